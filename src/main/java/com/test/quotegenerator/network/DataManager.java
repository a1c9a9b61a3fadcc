/*
 * Fetches app content from remote services (quotes, intentions, themes, survey sequences, vote
 * counters, daily suggestions and images) and hands each result to callers as an RxJava Observable
 * that runs its blocking network calls on a new thread and delivers on the Android main thread.
 * Results are built by combining several endpoints, filtering quotes by the user's selected gender
 * through UtilsMessages, and shuffling or capping lists. Failures inside a request are caught and
 * become a single null item followed by onCompleted, so subscribers must check for null rather
 * than wait for onError. Static state holds quiz answers, the vote total of the last survey read,
 * and the full category list built by requestStickersMenuItems.
 */
package com.test.quotegenerator.network;

import android.content.Context;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.model.DailySuggestion;
import com.test.quotegenerator.model.DailySuggestionItem;
import com.test.quotegenerator.model.HuggyQuestion;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.model.PopularImages;
import com.test.quotegenerator.model.Prototypes;
import com.test.quotegenerator.model.SearchResultItem;
import com.test.quotegenerator.model.SequencesResponse;
import com.test.quotegenerator.model.SequencesResponse2;
import com.test.quotegenerator.model.ThemeResponse;
import com.test.quotegenerator.model.VotingCounter;
import com.test.quotegenerator.model.VotingCounters;
import com.test.quotegenerator.model.WeightedIntention;
import com.test.quotegenerator.model.WeightedIntentions;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.model.texts.ChatMessage;
import com.test.quotegenerator.model.texts.PopularTexts;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.model.texts.QuoteShareComparator;
import com.test.quotegenerator.utils.HuggyHelper;
import com.test.quotegenerator.utils.Logger;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsMessages;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DataManager {

    /**
     * Suffix for the positive vote counter of a card; requestLikesCounter builds ids of the form
     * "card-" + tag + this suffix.
     */
    public static final String LIKES = "-like-yes";
    /**
     * Suffix for the negative vote counter of a card, paired with LIKES so the two counts can be
     * summed into a like percentage.
     */
    public static final String DISLIKES = "-like-no";

    /**
     * Set by saveQuizPassed the first time an intention's quiz is answered, and cleared only by
     * resetQuizPassed; the lists below are not cleared with it.
     */
    private static boolean quizPassed;
    /**
     * Intention ids whose quiz has been answered at least once; each id is added only once,
     * guarded by isQuizIntentionPassed.
     */
    private static List<String> quizIntentionsPassed = new ArrayList<>();
    /**
     * Latest answer id per intention id; answering again for the same intention overwrites the
     * earlier answer.
     */
    private static HashMap<String, String> quizAnswers = new HashMap<>();
    /**
     * Vote total written by every getSurveyResult call, so it only reflects the most recent survey
     * read; requestVotingResult copies it right after the overall read before later reads
     * overwrite it.
     */
    private static int countVotes;
    /**
     * Every menu entry from the last successful requestStickersMenuItems run, including locked
     * bonus content; it stays an empty list until that request completes.
     */
    private static List<MoodMenuItem> categoryItems = new ArrayList<>();

    public static boolean isQuizPassed() {
        return quizPassed;
    }

    public static void resetQuizPassed() {
        quizPassed = false;
    }

    /**
     * Emits the gender-filtered quotes for one intention; loadQuotes already catches network
     * errors and returns an empty list, so this stream has no error path of its own.
     */
    public static Observable<List<Quote>> requestQuotes(final String intentionId) {
        return Observable.create(new Observable.OnSubscribe<List<Quote>>() {
            @Override
            public void call(Subscriber<? super List<Quote>> subscriber) {
                List<Quote> allQuotes = loadQuotes(intentionId, PrefManager.instance());
                subscriber.onNext(allQuotes);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts the user's survey choice and returns how the chosen answer compares with the other one
     * overall, per country, per gender and per age group. Four counter ids are built for the
     * chosen quote and sent in one vote call, then getSurveyResult reads both answers' counters
     * for each dimension. Any failure, including a sequence with fewer than two commands, emits
     * null.
     */
    public static Observable<ChatMessage.VoteMessage> requestVotingResult(final HuggyQuestion sequence, final HuggyQuestion quote) {
        return Observable.create(new Observable.OnSubscribe<ChatMessage.VoteMessage>() {
            @Override
            public void call(Subscriber<? super ChatMessage.VoteMessage> subscriber) {
                try {
                    String quoteId = quote.getId();
                    // The overall counter has no trailing dimension, so its suffix is empty while
                    // the other three read back with "-" plus the dimension value.
                    String overallSuffix = "";
                    String gender;
                    // Gender 0 maps to "Men" and any other value to "Women"; the same string must
                    // be used for the vote id and the read-back suffix or the counters won't
                    // match.
                    if (PrefManager.instance().getSelectedGender() == 0) {
                        gender = "Men";
                    } else {
                        gender = "Women";
                    }
                    List<String> votes = new ArrayList<>();
                    // Ids follow prefix-sequenceId-quoteId[-dimension], for example sequence S,
                    // quote Q and country C give "surveyPerCountry-S-Q-C".
                    votes.add("survey" + "-" + sequence.getId() + "-" + quoteId);
                    votes.add("surveyPerCountry" + "-" + sequence.getId() + "-" + quoteId + "-" + PrefManager.instance().getUserCountry());
                    votes.add("surveyPerGender" + "-" + sequence.getId() + "-" + quoteId + "-" + gender);
                    String maturity;
                    if (PrefManager.instance().isUserOld()) {
                        maturity = "40AndOver";
                    } else {
                        maturity = "LessThan40";
                    }
                    votes.add("surveyPerMaturity" + "-" + sequence.getId() + "-" + quoteId + "-" + maturity);

                    VotingCounters counters = new VotingCounters(votes);
                    // The vote is sent before any counters are read back, so all four reads below
                    // happen after it.
                    ApiClient.getInstance().votingService.vote(counters).execute();

                    // A null percent here means neither answer has any votes yet in the overall
                    // counters.
                    Integer selectedPercentTotal = getSurveyResult("survey", sequence, quoteId, overallSuffix);
                    // Total number of votes of the overall survey
                    int totalVotes = countVotes;
                    Integer selectedPercentTotalMyCountry = getSurveyResult("surveyPerCountry", sequence, quoteId, "-" + PrefManager.instance().getUserCountry());
                    Integer selectedPercentTotalMyGender = getSurveyResult("surveyPerGender", sequence, quoteId, "-" + gender);
                    Integer selectedPercentTotalMyMaturity = getSurveyResult("surveyPerMaturity", sequence, quoteId, "-" + maturity);
                    ChatMessage.VoteMessage message = new ChatMessage.VoteMessage(sequence, quote, selectedPercentTotal, totalVotes);
                    message.setPercentCountry(selectedPercentTotalMyCountry);
                    message.setPercentGender(selectedPercentTotalMyGender);
                    message.setPercentMaturity(selectedPercentTotalMyMaturity);
                    subscriber.onNext(message);
                } catch (Exception e) {
                    Logger.e(e.toString());
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the counters of a sequence's first two commands for one survey dimension and returns
     * the chosen quote's share as a whole percent, or null if both counters are zero. Side effect:
     * stores their sum in countVotes. Example: 30 votes for command 0 and 10 for command 1 give
     * countVotes 40; if quoteId is command 0's id the result is (int)(30*100f/40) = 75, otherwise
     * 25.
     */
    private static Integer getSurveyResult(String prefix, HuggyQuestion sequence, String quoteId, String suffix) throws IOException {
        Integer percent;
        // The counter id is built from the command id, not the quote passed in, so both answers'
        // counters are read whichever one was chosen; the sequence must have at least two commands
        // or get(1) throws.
        String votesId = prefix + "-" + sequence.getId() + "-" + sequence.getCommands().get(0).getId() + suffix;
        String votesId2 = prefix + "-" + sequence.getId() + "-" + sequence.getCommands().get(1).getId() + suffix;
        VotingCounter votesCounters = ApiClient.getInstance().votingService.getVotes(votesId).execute().body();
        VotingCounter votesCounters2 = ApiClient.getInstance().votingService.getVotes(votesId2).execute().body();
        // A null response body throws here, and the exception goes to the caller's catch block,
        // which emits null.
        countVotes = (votesCounters.getValue() + votesCounters2.getValue());
        percent = null;
        if (countVotes > 0) {
            if (sequence.getCommands().get(0).getId().equals(quoteId)) {
                // Float division then an int cast truncates, so 2 votes of 3 gives 66, not 67; the
                // two percentages may sum to 99.
                percent = (int) (votesCounters.getValue() * 100f / countVotes);
            } else {
                percent = (int) (votesCounters2.getValue() * 100f / countVotes);
            }
        }
        return percent;
    }

    /**
     * Emits the like percentage of a card, derived from its like and dislike counters. Example: 7
     * likes and 3 dislikes give (int)(7*100f/10) = 70; with no votes at all it emits null, and a
     * failed read also emits null.
     */
    public static Observable<Integer> requestLikesCounter(final String tag) {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                try {
                    String votesId = "card-" + tag + LIKES;
                    String votesId2 = "card-" + tag + DISLIKES;
                    VotingCounter votesCounters = ApiClient.getInstance().votingService.getVotes(votesId).execute().body();
                    VotingCounter votesCounters2 = ApiClient.getInstance().votingService.getVotes(votesId2).execute().body();
                    Integer likesPercent = null;
                    // Local total, separate from the static countVotes, so this request never
                    // disturbs survey results.
                    int countVotes = (votesCounters.getValue() + votesCounters2.getValue());
                    if (countVotes > 0) {
                        likesPercent = (int) (votesCounters.getValue() * 100f / countVotes);
                    }
                    subscriber.onNext(likesPercent);
                } catch (Exception e) {
                    Logger.e(e.toString());
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Combines every bonus-area intention with every bonus theme into one shuffled menu; a null
     * body from either call throws inside the loop and the whole request emits null.
     */
    public static Observable<List<MoodMenuItem>> requestBonusContent() {

        return Observable.create(new Observable.OnSubscribe<List<MoodMenuItem>>() {
            @Override
            public void call(Subscriber<? super List<MoodMenuItem>> subscriber) {
                try {
                    List<MoodMenuItem> items = new ArrayList<>();
                    List<Intention> intentions = ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaBonus()).execute().body();
                    for (Intention intention : intentions) {
                        items.add(new MoodMenuItem(intention));
                    }
                    ThemeResponse themesResponse = ApiClient.getInstance().getStaticApiService().getBonusThemes().execute().body();
                    for (ThemeResponse.Theme theme : themesResponse.getThemes()) {
                        items.add(new MoodMenuItem(theme));
                    }
                    // Shuffling mixes intentions and themes, so the order differs on every call.
                    Collections.shuffle(items);
                    subscriber.onNext(items);
                } catch (Exception e) {
                    Logger.e(e.toString());
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads survey questions by reading the survey index, taking its second entry, and fetching
     * each sequence file it lists. Files whose body comes back null are skipped, but any
     * exception, such as an index with fewer than two entries, drops the whole list and emits
     * null.
     */
    public static Observable<List<HuggyQuestion>> requestSurveyQuestions() {


        return Observable.create(new Observable.OnSubscribe<List<HuggyQuestion>>() {
            @Override
            public void call(Subscriber<? super List<HuggyQuestion>> subscriber) {
                try {

                    List<HuggyQuestion> surveyQuestions = new ArrayList<>();
                    List<SequencesResponse> sequencesResponseList = ApiClient.getInstance().getConfigService().getSurveyEndpoints().execute().body();
                    // Only the entry at index 1 of the index list is used; the others are ignored.
                    SequencesResponse sequencesResponse = sequencesResponseList.get(1);
                    List<String> sequenceFiles = sequencesResponse.getSequenceFiles();
                    //Read all sequence files
                    for (int i = 0; i < sequenceFiles.size(); i++) {
                        String sequenceFile = sequenceFiles.get(i);
                        // The first character of each listed path is dropped before it is passed
                        // to getHuggyQuestions, for example "/a.json" becomes "a.json".
                        sequenceFile = sequenceFile.substring(1);
                        HuggyQuestion surveyQuestion = ApiClient.getInstance().getConfigService().getHuggyQuestions(sequenceFile).execute().body();
                        if (surveyQuestion != null) {
                            surveyQuestions.add(surveyQuestion);
                        }
                    }
                    subscriber.onNext(surveyQuestions);


                } catch (Exception e) {
                    Logger.e("Load sequence error : " + e.toString());
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());


    }

    /**
     * Same flow as requestSurveyQuestions but driven by the compiled sequences index: takes the
     * file list of the entry at index 1, fetches each file, skips null bodies, and emits null on
     * any exception.
     */
    public static Observable<List<HuggyQuestion>> requestHuggyQuestions() {


        return Observable.create(new Observable.OnSubscribe<List<HuggyQuestion>>() {
            @Override
            public void call(Subscriber<? super List<HuggyQuestion>> subscriber) {
                try {

                    List<HuggyQuestion> huggyQuestions = new ArrayList<HuggyQuestion>();
                    //Load all sequences index
                    List<SequencesResponse> sequencesResponseList = ApiClient.getInstance().getConfigService().getCompiledSequences().execute().body();


                    List<String> sequenceFiles = new ArrayList<>();

                    // Copied into a new list so the loop below can reassign each path without
                    // touching the response object.
                    sequenceFiles.addAll(sequencesResponseList.get(1).getSequenceFiles());

                    for (String sequenceFile : sequenceFiles) {
                        Logger.e("Load : " + sequenceFile);
                        sequenceFile = sequenceFile.substring(1);
                        HuggyQuestion quote = ApiClient.getInstance().getConfigService().getHuggyQuestions(sequenceFile).execute().body();
                        if (quote != null) {
                            huggyQuestions.add(quote);
                        }
                    }

                    subscriber.onNext(huggyQuestions);


                } catch (Exception e) {
                    Logger.e("Load sequence error : " + e.toString());
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());


    }

    /**
     * Variant that reads the second compiled-sequences index format, where each response entry
     * holds SequenceFile objects; files from every entry are gathered, not just one, then fetched
     * in order.
     */
    public static Observable<List<HuggyQuestion>> requestHuggyQuestions2() {


        return Observable.create(new Observable.OnSubscribe<List<HuggyQuestion>>() {
            @Override
            public void call(Subscriber<? super List<HuggyQuestion>> subscriber) {
                try {

                    List<HuggyQuestion> huggyQuestions = new ArrayList<HuggyQuestion>();
                    //Load all sequences index
                    List<SequencesResponse2> sequencesResponseList = ApiClient.getInstance().getConfigService().getCompiledSequences2().execute().body();


                    List<String> sequenceFiles = new ArrayList<>();
                    // Flattens all entries into one list of file paths, keeping the response order
                    // so the emitted questions follow the index order.
                    for (SequencesResponse2 response : sequencesResponseList) {
                        for (SequencesResponse2.SequenceFile sq : response.getSequenceFiles()) {
                            sequenceFiles.add(sq.getFile());
                        }
                    }

                    for (String sequenceFile : sequenceFiles) {
                        Logger.e("Load : " + sequenceFile);
                        // The leading character is stripped as in the other sequence loaders
                        // before the file is requested.
                        sequenceFile = sequenceFile.substring(1);
                        HuggyQuestion quote = ApiClient.getInstance().getConfigService().getHuggyQuestions(sequenceFile).execute().body();
                        if (quote != null) {
                            huggyQuestions.add(quote);
                        }
                    }

                    subscriber.onNext(huggyQuestions);


                } catch (Exception e) {
                    Logger.e("Load sequence error : " + e.toString());
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());


    }


    /**
     * Builds the daily suggestion feed: for each recipient group enabled in preferences
     * (sweetheart, friend, mother, other friends, in that order) a header item followed by at most
     * five suggestions, then a general header if any group was added, then up to five general
     * suggestions. The context supplies the header strings.
     */
    public static Observable<List<DailySuggestionItem>> requestDailySuggestions(final Context context) {

        return Observable.create(new Observable.OnSubscribe<List<DailySuggestionItem>>() {
            @Override
            public void call(Subscriber<? super List<DailySuggestionItem>> subscriber) {
                try {

                    List<DailySuggestionItem> quotes = new ArrayList<>();
                    if (PrefManager.instance().isDailySweetheart()) {
                        // The header is a DailySuggestionItem built from text only, placed before
                        // the group's suggestions so the list shows them as a section.
                        quotes.add(new DailySuggestionItem(context.getString(R.string.ideas_for) + " " + context.getString(R.string.recipient_sweetheart)));
                        // Selected gender 0 asks for the male sweetheart set, any other value for
                        // the female one.
                        String sweetheart = PrefManager.instance().getSelectedGender() == 0 ? "SweetheartM" : "SweetheartF";
                        List<DailySuggestion> suggestions = ApiClient.getInstance().getSuggestionsService().getDailySuggestions(sweetheart, AppConfiguration.getDeviceId()).execute().body();
                        quotes.addAll(getSublist(suggestions));
                    }
                    if (PrefManager.instance().isDailyFriend()) {
                        quotes.add(new DailySuggestionItem(context.getString(R.string.ideas_for) + " " + context.getString(R.string.recipient_friend)));
                        List<DailySuggestion> suggestions = ApiClient.getInstance().getSuggestionsService().getDailySuggestions("CloseFriends", AppConfiguration.getDeviceId()).execute().body();
                        quotes.addAll(getSublist(suggestions));
                    }
                    if (PrefManager.instance().isDailyMother()) {
                        quotes.add(new DailySuggestionItem(context.getString(R.string.ideas_for) + " " + context.getString(R.string.recipient_mother)));
                        List<DailySuggestion> suggestions = ApiClient.getInstance().getSuggestionsService().getDailySuggestions("Mother", AppConfiguration.getDeviceId()).execute().body();
                        quotes.addAll(getSublist(suggestions));
                    }
                    if (PrefManager.instance().isDailyFacebookFriend()) {
                        quotes.add(new DailySuggestionItem(context.getString(R.string.ideas_for) + " " + context.getString(R.string.recipient_facebook_friends)));
                        List<DailySuggestion> suggestions = ApiClient.getInstance().getSuggestionsService().getDailySuggestions("OtherFriends", AppConfiguration.getDeviceId()).execute().body();
                        quotes.addAll(getSublist(suggestions));
                    }
                    // The general header is added only when a group section precedes it; with no
                    // groups enabled the list starts straight with the general suggestions.
                    if (quotes.size() > 0) {
                        quotes.add(new DailySuggestionItem(context.getString(R.string.daily_suggestions)));
                    }

                    Random rn = new Random();
                    // A random version from 0 to 9 inclusive is passed with the request, so
                    // repeated calls may ask for different versions of the general suggestions.
                    int version = rn.nextInt(10);
                    List<DailySuggestion> suggestions = ApiClient.getInstance().getSuggestionsService().getDailySuggestionsWithVersion(AppConfiguration.getDeviceId(), version).execute().body();

                    List<DailySuggestionItem> topQuotes = getSublist(suggestions);
                    quotes.addAll(topQuotes);

                    subscriber.onNext(quotes);
                } catch (Exception e) {
                    Logger.e(e.toString());
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns the first five suggestions, or fewer if the list is shorter, into list items,
     * appending the emoji that HuggyHelper gives for each suggestion's intention. The content is
     * changed on the DailySuggestion object itself, so calling this twice on the same list appends
     * the emoji twice. A null list throws.
     */
    public static List<DailySuggestionItem> getSublist(List<DailySuggestion> dailySuggestions) {
        List<DailySuggestionItem> quotes = new ArrayList<>();
        for (int i = 0; i < Math.min(dailySuggestions.size(), 5); i++) {
            DailySuggestion suggestion = dailySuggestions.get(i);
            String smile = HuggyHelper.instance().getSmileForIntention(suggestion.getIntentionId());
            suggestion.setContent(suggestion.getContent() + smile);
            quotes.add(new DailySuggestionItem(suggestion));
        }
        return quotes;
    }


    /**
     * Emits quotes for an intention, preferring its popular texts the first time and falling back
     * to a random sample of its regular quotes. Popular texts are requested only if PrefManager
     * says they have not been shown for this intention; they are sorted by QuoteShareComparator
     * and then gender-filtered.
     */
    public static Observable<List<Quote>> requestPopularTextsForIntention(final String intentionId) {
        return Observable.create(new Observable.OnSubscribe<List<Quote>>() {
            @Override
            public void call(Subscriber<? super List<Quote>> subscriber) {
                try {
                    List<Quote> items = null;
                    if (!PrefManager.instance().isPopularWasShown(intentionId)) {
                        List<PopularTexts> itemsResponse = ApiClient.getInstance().getPopularService().getPopularTexts(AppConfiguration.getAppAreaId(), intentionId).execute().body();
                        if (itemsResponse != null && itemsResponse.size() > 0) {
                            items = itemsResponse.get(0).getTexts();
                            Collections.sort(items, new QuoteShareComparator());
                            items = UtilsMessages.filterQuotes(items, PrefManager.instance().getSelectedGender());
                        }
                    }
                    // Fallback when popular texts were skipped, missing or fewer than five after
                    // filtering, for example four popular texts are discarded and replaced by the
                    // random sample.
                    if (items == null || items.size() < 5) {
                        items = ApiClient.getInstance().getCoreApiService().getQuotes(AppConfiguration.getAppAreaId(), intentionId).execute().body();
                        items = UtilsMessages.filterQuotes(items, PrefManager.instance().getSelectedGender());
                        //Select random 30 elements
                        Collections.shuffle(items);
                        List<Quote> allItems = new ArrayList<>();
                        for (int i = 0; i < Math.min(items.size(), 30); i++) {
                            allItems.add(items.get(i));
                        }
                        items = allItems;
                    }
                    subscriber.onNext(items);
                } catch (Exception e) {
                    Logger.e(e.toString());
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the quotes shown on first launch: the welcome prototype ids from the static config are
     * resolved into quotes and gender-filtered. If the config body is null, the empty list is
     * passed to filterQuotes instead.
     */
    public static Observable<List<Quote>> requestFirstLaunchQuotes() {

        return Observable.create(new Observable.OnSubscribe<List<Quote>>() {
            @Override
            public void call(Subscriber<? super List<Quote>> subscriber) {
                try {
                    int gender = PrefManager.instance().getSelectedGender();
                    List<Quote> allItems = new ArrayList<>();

                    Prototypes prototypes = ApiClient.getInstance().getStaticApiService().getWelcomeTexts().execute().body();
                    if (prototypes != null) {
                        allItems = ApiClient.getInstance().getCoreApiService().getQuotesFromPrototypes(AppConfiguration.getAppAreaId(), prototypes.getPrototypeIds()).execute().body();
                    }
                    allItems = UtilsMessages.filterQuotes(allItems, gender);
                    subscriber.onNext(allItems);
                } catch (Exception e) {
                    Logger.e(e.toString());
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits texts for an image: its popular texts, gender-filtered and passed through
     * filterPopularTexts, topped up with weighted random quotes from a fixed intention when there
     * are fewer than ten. The final list is shuffled unless PrefManager reports this is the first
     * time for that image name.
     */
    public static Observable<List<Quote>> loadPopularTexts(final String imageName) {
        return Observable.create(new Observable.OnSubscribe<List<Quote>>() {
            @Override
            public void call(Subscriber<? super List<Quote>> subscriber) {
                try {
                    List<Quote> allItems = new ArrayList<>();
                    List<PopularTexts> popularTexts = ApiClient.getInstance().getPopularService().getPopularTextsForImage(AppConfiguration.getAppAreaId(), imageName).execute().body();
                    if (popularTexts != null && popularTexts.size() > 0) {
                        List<Quote> items = popularTexts.get(0).getTexts();
                        items = UtilsMessages.filterQuotes(items, PrefManager.instance().getSelectedGender());
                        allItems.addAll(UtilsMessages.filterPopularTexts(items));
                    }
                    // The top-up adds up to ten more quotes rather than exactly enough to reach
                    // ten, so 4 popular texts plus 10 picks give 14 items.
                    if (allItems.size() < 10) {
                        List<Quote> itemsToFilter = ApiClient.getInstance().getCoreApiService().getQuotes(AppConfiguration.getAppAreaId(), "2E2986").execute().body();
                        itemsToFilter = UtilsMessages.filterQuotes(itemsToFilter, PrefManager.instance().getSelectedGender());
                        // quoteWeights starts as a copy of itemsToFilter and both lists drop the
                        // same index on each pick, keeping them aligned so the chosen index always
                        // names the same quote in both.
                        List<Quote> quoteWeights = new ArrayList<>();
                        quoteWeights.addAll(itemsToFilter);
                        // With fewer than ten quotes left after filtering, every one of them is
                        // picked, in weighted random order.
                        int count = Math.min(10, itemsToFilter.size());
                        for (int i = 0; i < count; i++) {
                            // Each pick removes the chosen quote, so picks never repeat and later
                            // picks are weighted among the remaining quotes only.
                            int randomIndex = UtilsMessages.getRandomIndexBasedOnWeight(quoteWeights);
                            Quote quote = itemsToFilter.get(randomIndex);
                            allItems.add(quote);
                            quoteWeights.remove(randomIndex);
                            itemsToFilter.remove(randomIndex);
                        }
                    }

                    if (!PrefManager.instance().isFirstTimeAction(imageName)) {
                        Collections.shuffle(allItems);
                    }

                    subscriber.onNext(allItems);
                } catch (Exception e) {
                    Logger.e(e.toString());
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Emits up to ten quotes for an intention, chosen one by one by weight without repeats; the
     * full list is gender-filtered first, and if fewer than ten remain, all of them come back in
     * weighted random order.
     */
    public static Observable<List<Quote>> loadPopularTextsForIntention(final String id) {
        return Observable.create(new Observable.OnSubscribe<List<Quote>>() {
            @Override
            public void call(Subscriber<? super List<Quote>> subscriber) {
                try {
                    List<Quote> allItems = new ArrayList<>();

                    List<Quote> items = ApiClient.getInstance().getCoreApiService().getQuotes(AppConfiguration.getAppAreaId(), id).execute().body();
                    items = UtilsMessages.filterQuotes(items, PrefManager.instance().getSelectedGender());
                    // Parallel copy used only for weighting; removing the same index from both
                    // lists after each pick keeps their indexes in step.
                    List<Quote> quoteWeights = new ArrayList<>();
                    quoteWeights.addAll(items);
                    int count = Math.min(10, items.size());
                    for (int i = 0; i < count; i++) {
                        int randomIndex = UtilsMessages.getRandomIndexBasedOnWeight(quoteWeights);
                        Quote quote = items.get(randomIndex);
                        allItems.add(quote);
                        quoteWeights.remove(randomIndex);
                        items.remove(randomIndex);
                    }

                    subscriber.onNext(allItems);
                } catch (Exception e) {
                    Logger.e(e.toString());
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the special-area intentions that have at least one quote. Each intention costs one
     * quote request through loadQuotes, which turns its own failures into an empty list, so a
     * failing quote request also removes that intention.
     */
    public static Observable<List<Intention>> requestIntentionsWithQuotes() {
        return Observable.create(new Observable.OnSubscribe<List<Intention>>() {
            @Override
            public void call(Subscriber<? super List<Intention>> subscriber) {
                try {
                    List<Intention> intentions = ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial()).execute().body();
                    for (int i = 0; i < intentions.size(); i++) {
                        Intention intention = intentions.get(i);
                        List<Quote> quotes = loadQuotes(intention.getIntentionId(), PrefManager.instance());
                        if (quotes != null) {
                            // Only an empty list removes the intention; a null list keeps it.
                            if (quotes.size() == 0) {
                                intentions.remove(i);
                                // Stepping the index back after remove makes the next iteration
                                // visit the item that shifted into this slot; without it every
                                // item after a removed one would be skipped.
                                i--;
                            }
                        }
                    }
                    subscriber.onNext(intentions);
                } catch (Exception e) {
                    subscriber.onNext(null);
                    Logger.e(e.toString());
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the mood menu from the active recipients and, unless onlyRecipients is set, the
     * special-area intentions and three random themes. With onlyRecipients every active recipient
     * is listed in its original order; otherwise the recipients are shuffled and at most five are
     * taken, then everything is shuffled together. Errors emit null without being logged.
     */
    public static Observable<List<MoodMenuItem>> requestChooseMoodMenuItems(final boolean onlyRecipients) {
        return Observable.create(new Observable.OnSubscribe<List<MoodMenuItem>>() {
            @Override
            public void call(Subscriber<? super List<MoodMenuItem>> subscriber) {
                try {
                    List<MoodMenuItem> items = new ArrayList<>();
                    List<Recipient> allRecipients = UtilsMessages.getActiveRecipients();

                    if (!onlyRecipients) {
                        // Shuffling before the cap makes the five recipients a random subset; with
                        // onlyRecipients the list keeps its order and size.
                        Collections.shuffle(allRecipients);
                    }

                    int recipientsNumber = onlyRecipients ? allRecipients.size() : Math.min(allRecipients.size(), 5);
                    for (int i = 0; i < recipientsNumber; i++) {
                        Recipient recipient = allRecipients.get(i);
                        items.add(new MoodMenuItem(recipient));
                    }
                    // This branch calls onCompleted itself and returns, so the onCompleted at the
                    // end of call is not reached twice.
                    if (onlyRecipients) {
                        subscriber.onNext(items);
                        subscriber.onCompleted();
                        return;
                    }

                    List<Intention> intentions = ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial()).execute().body();
                    if (intentions != null) {
                        // Filtered against the full active-recipient list, not just the five
                        // shown, so intentions for recipients left out of the menu can still stay.
                        UtilsMessages.filterIntentionsByActiveRelationTypes(intentions, allRecipients);
                        for (int i = 0; i < intentions.size(); i++) {
                            Intention intention = intentions.get(i);
                            items.add(new MoodMenuItem(intention));
                        }
                    }

                    //THEMES
                    ThemeResponse themesResponse = ApiClient.getInstance().getStaticApiService().getThemes().execute().body();
                    if (themesResponse != null) {
                        // Shuffling the response list in place and then taking the first min(size,
                        // 3) themes picks up to three distinct themes at random.
                        Collections.shuffle(themesResponse.getThemes());
                        for (int i = 0; i < Math.min(themesResponse.getThemes().size(), 3); i++) {
                            items.add(new MoodMenuItem(themesResponse.getThemes().get(i)));
                        }
                    }

                    Collections.shuffle(items);
                    subscriber.onNext(items);
                } catch (Exception e) {
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the live list stored by requestStickersMenuItems, not a copy, so changes made by the
     * caller alter the shared list.
     */
    public static List<MoodMenuItem> getCategoryItems() {
        return categoryItems;
    }

    /**
     * Collects images for a text: searches it, takes up to the first four search results, and
     * gathers each result's filtered popular images. Duplicate links are dropped, keeping the
     * first occurrence, and the list is topped up to 16 with shuffled default pictures when short.
     * Errors emit null without being logged.
     */
    public static Observable<List<PopularImages.Image>> requestCatalystImages(final String text) {
        return Observable.create(new Observable.OnSubscribe<List<PopularImages.Image>>() {
            @Override
            public void call(Subscriber<? super List<PopularImages.Image>> subscriber) {
                try {
                    List<PopularImages.Image> images = new ArrayList<>();
                    List<SearchResultItem> searchResult = ApiClient.getInstance().getSearchService().search(text).execute().body();
                    for (int i = 0; i < Math.min(4, searchResult.size()); i++) {
                        SearchResultItem item = searchResult.get(i);
                        List<PopularImages> popularImages = ApiClient.getInstance().getPopularService().getPopularImagesForText(AppConfiguration.getAppAreaId(), item.getPrototypeId()).execute().body();
                        if (popularImages != null && popularImages.size() > 0) {
                            List<PopularImages.Image> imageList = popularImages.get(0).getImages();
                            imageList = UtilsMessages.filterPopularImages(imageList);
                            images.addAll(imageList);
                        }
                    }

                    List<PopularImages.Image> allImages = new ArrayList<>();
                    for (PopularImages.Image image : images) {
                        // Linear search against the kept images, so deduplication compares links
                        // pairwise; with n images this is about n*n/2 comparisons.
                        if (!isContainsItem(image, allImages)) {
                            allImages.add(image);
                        }
                    }

                    // Example: 11 unique images give def = 5, so five random default pictures are
                    // added, or fewer if the default list is shorter; default pictures are not
                    // checked against the found links.
                    if (allImages.size() < 16) {
                        int def = 16 - allImages.size();
                        List<String> strImages = ApiClient.getInstance().getPictureService().getDefaultPictures(AppConfiguration.getPictureArea()).execute().body();
                        Collections.shuffle(strImages);
                        for (int i = 0; i < Math.min(strImages.size(), def); i++) {
                            String link = strImages.get(i);
                            PopularImages.Image img = new PopularImages.Image();
                            // Default pictures come back as relative names, so a fixed prefix is
                            // put before each to make a full image link.
                            img.setImageLink("http://images.example/" + link);
                            allImages.add(img);
                        }
                    }

                    subscriber.onNext(allImages);
                } catch (Exception e) {
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * True if any image in the list has the same link as the given image, by String.equals; a null
     * link on the given image throws.
     */
    private static boolean isContainsItem(PopularImages.Image image, List<PopularImages.Image> list) {
        for (PopularImages.Image image1 : list) {
            if (image.getImageLink().equals(image1.getImageLink())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds two menus in one pass over the same sources: items, which shows only unlocked bonus
     * intentions and themes, and itemsForMenu, which includes every bonus entry and is stored in
     * categoryItems. Order: leading themes, bonus intentions, bonus themes, special-area
     * intentions, trailing themes. A null body for the leading or trailing themes throws and the
     * request emits null, leaving categoryItems unchanged.
     */
    public static Observable<List<MoodMenuItem>> requestStickersMenuItems() {
        return Observable.create(new Observable.OnSubscribe<List<MoodMenuItem>>() {
            @Override
            public void call(Subscriber<? super List<MoodMenuItem>> subscriber) {
                try {
                    List<MoodMenuItem> items = new ArrayList<>();
                    List<MoodMenuItem> itemsForMenu = new ArrayList<>();

                    ThemeResponse themesResponse = ApiClient.getInstance().getStaticApiService().getThemesBefore().execute().body();
                    for (ThemeResponse.Theme theme : themesResponse.getThemes()) {
                        items.add(new MoodMenuItem(theme));
                        // Separate MoodMenuItem objects are made for each list, so the two lists
                        // share no item instances.
                        itemsForMenu.add(new MoodMenuItem(theme));
                    }

                    List<Intention> bonusIntentions = ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaBonus()).execute().body();
                    if (bonusIntentions != null) {
                        for (Intention intention : bonusIntentions) {
                            // Bonus intentions are unlocked by intention id, while bonus themes
                            // below are unlocked by theme path; both use the same PrefManager
                            // check.
                            if (PrefManager.instance().isIntentionUnlocked(intention.getIntentionId())) {
                                items.add(new MoodMenuItem(intention));
                            }
                            itemsForMenu.add(new MoodMenuItem(intention));
                        }
                    }

                    themesResponse = ApiClient.getInstance().getStaticApiService().getBonusThemes().execute().body();
                    if (themesResponse != null) {
                        for (ThemeResponse.Theme theme : themesResponse.getThemes()) {
                            if (PrefManager.instance().isIntentionUnlocked(theme.getPath())) {
                                items.add(new MoodMenuItem(theme));
                            }
                            itemsForMenu.add(new MoodMenuItem(theme));
                        }
                    }

                    List<Intention> intentions = ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial()).execute().body();
                    if (intentions != null) {
                        for (int i = 0; i < intentions.size(); i++) {
                            Intention intention = intentions.get(i);
                            items.add(new MoodMenuItem(intention));
                            itemsForMenu.add(new MoodMenuItem(intention));
                        }
                    }

                    themesResponse = ApiClient.getInstance().getStaticApiService().getThemesAfter().execute().body();
                    for (ThemeResponse.Theme theme : themesResponse.getThemes()) {
                        items.add(new MoodMenuItem(theme));
                        itemsForMenu.add(new MoodMenuItem(theme));
                    }

                    subscriber.onNext(items);
                    // categoryItems is replaced only after a full successful run, since an
                    // exception before this line skips it.
                    categoryItems = itemsForMenu;
                } catch (Exception e) {
                    Logger.e(e.toString());
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the category picker: leading themes, trailing themes, unlocked bonus themes,
     * special-area intentions and unlocked bonus intentions, in that order and unshuffled. Unlike
     * requestStickersMenuItems it stores nothing in categoryItems, and locked bonus content is
     * left out entirely.
     */
    public static Observable<List<MoodMenuItem>> requestPickCategoryItems() {
        return Observable.create(new Observable.OnSubscribe<List<MoodMenuItem>>() {
            @Override
            public void call(Subscriber<? super List<MoodMenuItem>> subscriber) {
                try {
                    List<MoodMenuItem> items = new ArrayList<>();

                    ThemeResponse themesResponse = ApiClient.getInstance().getStaticApiService().getThemesBefore().execute().body();
                    for (ThemeResponse.Theme theme : themesResponse.getThemes()) {
                        items.add(new MoodMenuItem(theme));
                    }

                    themesResponse = ApiClient.getInstance().getStaticApiService().getThemesAfter().execute().body();
                    for (ThemeResponse.Theme theme : themesResponse.getThemes()) {
                        items.add(new MoodMenuItem(theme));
                    }

                    themesResponse = ApiClient.getInstance().getStaticApiService().getBonusThemes().execute().body();
                    if (themesResponse != null) {
                        for (ThemeResponse.Theme theme : themesResponse.getThemes()) {
                            // A bonus theme appears only once unlocked, checked with its path as
                            // the key.
                            if (PrefManager.instance().isIntentionUnlocked(theme.getPath())) {
                                items.add(new MoodMenuItem(theme));
                            }
                        }
                    }

                    List<Intention> intentions = ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial()).execute().body();
                    if (intentions != null) {
                        for (int i = 0; i < intentions.size(); i++) {
                            Intention intention = intentions.get(i);
                            items.add(new MoodMenuItem(intention));
                        }
                    }

                    List<Intention> bonusIntentions = ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaBonus()).execute().body();
                    if (bonusIntentions != null) {
                        for (Intention intention : bonusIntentions) {
                            // A bonus intention appears only once unlocked, checked with its
                            // intention id as the key.
                            if (PrefManager.instance().isIntentionUnlocked(intention.getIntentionId())) {
                                items.add(new MoodMenuItem(intention));
                            }
                        }
                    }

                    subscriber.onNext(items);
                } catch (Exception e) {
                    Logger.e(e.toString());
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits every special-area intention plus every theme in one shuffled list; a null body from
     * either call just leaves that part out.
     */
    public static Observable<List<MoodMenuItem>> requestMoodMenuItems() {
        return Observable.create(new Observable.OnSubscribe<List<MoodMenuItem>>() {
            @Override
            public void call(Subscriber<? super List<MoodMenuItem>> subscriber) {
                try {
                    List<MoodMenuItem> items = new ArrayList<>();
                    List<Intention> intentions = ApiClient.getInstance().getCoreApiService().getIntentions(AppConfiguration.getAppAreaIdSpecial()).execute().body();
                    if (intentions != null) {
                        for (Intention intention : intentions) {
                            items.add(new MoodMenuItem(intention));
                        }
                    }

                    ThemeResponse themesResponse = ApiClient.getInstance().getStaticApiService().getThemes().execute().body();
                    if (themesResponse != null) {
                        for (ThemeResponse.Theme theme : themesResponse.getThemes()) {
                            items.add(new MoodMenuItem(theme));
                        }
                    }

                    Collections.shuffle(items);
                    subscriber.onNext(items);
                } catch (Exception e) {
                    Logger.e(e.toString());
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the quotes of every weighted intention in the static config, concatenated in config
     * order; each intention costs one quote request, and a failing one adds nothing since
     * loadQuotes returns an empty list.
     */
    public static Observable<List<Quote>> loadDailySuggestions() {
        return Observable.create(new Observable.OnSubscribe<List<Quote>>() {
            @Override
            public void call(Subscriber<? super List<Quote>> subscriber) {
                try {
                    List<Quote> allItems = new ArrayList<>();
                    WeightedIntentions weightedIntentions = ApiClient.getInstance().getStaticApiService().getWeightedIntentions().execute().body();
                    if (weightedIntentions != null) {
                        for (WeightedIntention intention : weightedIntentions.getWeigthedIntentions()) {
                            List<Quote> quotes = loadQuotes(intention.getId(), PrefManager.instance());
                            allItems.addAll(quotes);
                        }
                    }
                    subscriber.onNext(allItems);
                } catch (Exception e) {
                    Logger.e(e.toString());
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Records an answer for an intention and marks the quiz as passed the first time that
     * intention is answered. A repeat answer updates quizAnswers but leaves quizPassed unchanged,
     * so after resetQuizPassed only a new intention sets it again.
     */
    public static void saveQuizPassed(String intentionId, String answerId) {
        quizAnswers.put(intentionId, answerId);
        if (!isQuizIntentionPassed(intentionId)) {
            quizPassed = true;
            quizIntentionsPassed.add(intentionId);
        }
    }

    /**
     * Returns the last answer saved for the intention, or null if none was saved.
     */
    public static String getQuizAnswer(String intentionId) {
        return quizAnswers.get(intentionId);
    }

    /**
     * Linear search by String.equals; a null intentionId returns false because equals on a
     * non-null item never matches null.
     */
    public static boolean isQuizIntentionPassed(String intentionId) {
        for (String item : quizIntentionsPassed) {
            if (item.equals(intentionId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first theme whose path contains themeName as a substring, or null if none
     * matches; a short name can match a longer path that merely includes it.
     */
    private static ThemeResponse.Theme findThemeByName(ThemeResponse themesResponse, String themeName) {
        ThemeResponse.Theme result = null;
        for (int i = 0; i < themesResponse.getThemes().size(); i++) {
            ThemeResponse.Theme theme = themesResponse.getThemes().get(i);
            if (theme.getPath().contains(themeName)) {
                result = theme;
                break;
            }
        }
        return result;
    }

    /**
     * Fetches quotes for an intention tag in the main app area and filters them by the given
     * preferences' selected gender. Any exception is logged and becomes an empty list, so callers
     * never see the failure, only no quotes.
     */
    private static List<Quote> loadQuotes(String tag, PrefManager pref) {
        try {
            List<Quote> items = ApiClient.getInstance().getCoreApiService().getQuotes(AppConfiguration.getAppAreaId(), tag).execute().body();
            int gender = pref.getSelectedGender();
            items = UtilsMessages.filterQuotes(items, gender);
            return items;
        } catch (Exception e) {
            Logger.e(e.toString());
        }
        return new ArrayList<>();
    }

}
