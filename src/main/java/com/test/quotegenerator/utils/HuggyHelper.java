/*
 * Decides what the chat bots offer next, drawing questions, texts, pictures and user profiles from
 * AppConfiguration and server lists. One lazily created instance holds in-memory sets of ids
 * already asked or shown. Every get method consults those sets and records what it returns, while
 * the isHave methods only peek. Called back to back, each isHave/get pair therefore sees the same
 * question, and the sets empty only when the process restarts.
 */
package com.test.quotegenerator.utils;

import android.app.Activity;
import android.content.Intent;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.QuoteGeneratorApplication;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.TranslationActivity;
import com.test.quotegenerator.activities.recommendation.TextsRecommendationActivity;
import com.test.quotegenerator.model.DailySuggestion;
import com.test.quotegenerator.model.HuggyQuestion;
import com.test.quotegenerator.model.IntentionSmiles;
import com.test.quotegenerator.model.UserProfile;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.model.texts.ChatMessage;
import com.test.quotegenerator.model.texts.PopularTexts;
import com.test.quotegenerator.model.texts.Quote;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * What the chat bots say next. Within a run of the app each question is asked once and each
 * message, text, picture and user is shown once; the getFiltered methods return null when
 * everything offered has been shown.
 */
public class HuggyHelper {
    /**
     * Created on first use by instance(); nothing else replaces or resets it.
     */
    private static HuggyHelper instance;

    /**
     * Shared by the random question pick and the random picture pick.
     */
    private final Random random = new Random();
    /**
     * Empty until addMbtiQuestions runs, so no MBTI question is offered before then.
     */
    private final List<HuggyQuestion> mbtiQuestions = new ArrayList<>();
    /**
     * Shared by bot questions, commands and survey questions, so an id asked through either path
     * is skipped by both.
     */
    private final Set<String> askedQuestionIds = new HashSet<>();
    private final Set<String> shownMessageIds = new HashSet<>();
    /**
     * Shared by recommendations and popular texts, so a text shown through one is not offered
     * again by the other.
     */
    private final Set<String> shownTextIds = new HashSet<>();
    private final Set<String> shownPictures = new HashSet<>();
    private final Set<String> shownUserIds = new HashSet<>();

    public static HuggyHelper instance() {
        if (instance == null) {
            instance = new HuggyHelper();
        }
        return instance;
    }

    /**
     * The smiley added to the suggestions of the intention, or an empty string.
     */
    public String getSmileForIntention(String intentionId) {
        IntentionSmiles intentionSmiles = AppConfiguration.getIntentionSmiles();
        return intentionSmiles == null ? "" : intentionSmiles.getSmile(intentionId);
    }

    /**
     * The recipient the bot suggests messages for: the one of default_recipient_type, else the
     * first usual recipient, else the first recipient.
     */
    public Recipient getBotRecipient() {
        for (Recipient recipient : AppConfiguration.getRecipientsList()) {
            // Calls equals on the configured default type, so that value must be non-null.
            // Recipients are scanned in configuration order.
            if (AppConfiguration.getDefaultRecipientType().equals(recipient.getRelationTypeTag())) {
                return recipient;
            }
        }
        List<Recipient> activeRecipients = UtilsMessages.getActiveRecipients();
        if (activeRecipients.size() > 0) {
            return activeRecipients.get(0);
        }
        // Last resort, used when no recipient matches the default type and none is in use.
        return AppConfiguration.getRecipientsList().get(0);
    }

    /**
     * Questions are asked in this order: the MBTI questions once added, the server questions,
     * then the bot commands.
     */
    public boolean isHaveHuggyQuestions() {
        return nextHuggyQuestion() != null;
    }

    /**
     * Marks the question asked before returning it, so the next call moves on to the following
     * one.
     */
    public HuggyQuestion getHuggyCommandQuestion() {
        HuggyQuestion question = nextHuggyQuestion();
        if (question != null) {
            askedQuestionIds.add(question.getId());
        }
        return question;
    }

    public void addMbtiQuestions() {
        // Cleared first so repeated calls replace the MBTI questions instead of duplicating them;
        // ids already asked stay asked.
        mbtiQuestions.clear();
        mbtiQuestions.addAll(AppConfiguration.getMbtiQuestions());
    }

    private HuggyQuestion nextHuggyQuestion() {
        // The list is rebuilt from the current configuration on every call, so later changes there
        // take effect at once.
        List<HuggyQuestion> questions = new ArrayList<>(mbtiQuestions);
        questions.addAll(AppConfiguration.getHuggyQuestions());
        questions.addAll(AppConfiguration.getHuggyCommands());
        for (HuggyQuestion question : questions) {
            if (!askedQuestionIds.contains(question.getId())) {
                return question;
            }
        }
        return null;
    }

    /**
     * Survey questions the user has already answered are skipped.
     */
    public boolean isHaveSurveyQuestions() {
        return nextSurveyQuestion() != null;
    }

    public HuggyQuestion getSurveyQuestion() {
        HuggyQuestion question = nextSurveyQuestion();
        if (question != null) {
            askedQuestionIds.add(question.getId());
        }
        return question;
    }

    private HuggyQuestion nextSurveyQuestion() {
        for (HuggyQuestion question : AppConfiguration.getSurveyQuestions()) {
            // A question is skipped if it was asked in this run or if PrefManager holds a stored
            // answer for its id.
            if (!askedQuestionIds.contains(question.getId())
                    && PrefManager.instance().getUserAnswer(question.getId()) == null) {
                return question;
            }
        }
        return null;
    }

    /**
     * A random plain-text question from the server, or a general one while there are none.
     */
    public String getStringRandomQuestion() {
        List<Quote> questions = AppConfiguration.getHuggyBotQuestions();
        if (questions.isEmpty()) {
            return QuoteGeneratorApplication.getInstance().getString(R.string.what_you_like_to_hear);
        }
        // nextInt gives an index from 0 to size - 1, so with 3 questions each of the three is
        // equally likely.
        return questions.get(random.nextInt(questions.size())).getContent();
    }

    /**
     * True when one of the quotes has the message's prototype id.
     */
    public boolean messageContainQuote(ChatMessage.BotMessage message, List<Quote> quotes) {
        for (Quote quote : quotes) {
            // A quote without a prototype id never matches, even when the message's id is null
            // too.
            if (quote.getPrototypeId() != null && quote.getPrototypeId().equals(message.getPrototypeId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first message not shown yet, in the bot's order.
     */
    public ChatMessage.BotMessage getFilteredMessage(List<ChatMessage.BotMessage> messages) {
        for (ChatMessage.BotMessage message : messages) {
            // Set.add both tests and records, returning false for an id already present. With ids
            // A and B where A was already shown, B is returned and marked shown.
            if (shownMessageIds.add(message.getPrototypeId())) {
                return message;
            }
        }
        return null;
    }

    /**
     * The first suggestion not shown yet, as a bot message; null also for a null list.
     */
    public ChatMessage.BotMessage getFilteredRecommendation(List<DailySuggestion> suggestions) {
        if (suggestions == null) {
            return null;
        }
        for (DailySuggestion suggestion : suggestions) {
            // Recommendations are keyed by text id, not by prototype id.
            if (shownTextIds.add(suggestion.getTextId())) {
                return new ChatMessage.BotMessage(suggestion);
            }
        }
        return null;
    }

    /**
     * The most popular text not shown yet.
     */
    public Quote getFilteredText(List<PopularTexts.Text> texts) {
        for (PopularTexts.Text text : texts) {
            // Entries without a quote are skipped and not marked.
            if (text.quote != null && shownTextIds.add(text.quote.getTextId())) {
                return text.quote;
            }
        }
        return null;
    }

    /**
     * A random picture name not shown yet.
     */
    public String getFilteredPicture(List<String> pictures) {
        // Unlike the other filters, the pick is random among the unseen pictures. With a, b and c
        // where a was shown, b or c is chosen, and only the chosen one is marked.
        List<String> available = new ArrayList<>();
        for (String picture : pictures) {
            if (!shownPictures.contains(picture)) {
                available.add(picture);
            }
        }
        if (available.isEmpty()) {
            return null;
        }
        String picture = available.get(random.nextInt(available.size()));
        shownPictures.add(picture);
        return picture;
    }

    /**
     * The first user not shown yet.
     */
    public UserProfile getFilteredUserProfile(List<UserProfile> userProfiles) {
        for (UserProfile userProfile : userProfiles) {
            // Users are told apart by getFacebookId.
            if (shownUserIds.add(userProfile.getFacebookId())) {
                return userProfile;
            }
        }
        return null;
    }

    /**
     * Opens the send preview for the message's text and picture; a picture without a text opens
     * the texts suggested for it.
     */
    public void openMessagePreview(Activity activity, ChatMessage.BotMessage botMessage) {
        Intent intent;
        // A message with no text id carries only a picture, so it opens the screen of texts
        // suggested for that picture.
        if (botMessage.getTextId() == null) {
            intent = new Intent(activity, TextsRecommendationActivity.class);
        } else {
            // Only text id, prototype id and content are copied; the other Quote fields keep their
            // defaults, such as weight 1 and politeForm "".
            Quote quote = new Quote();
            quote.setTextId(botMessage.getTextId());
            quote.setPrototypeId(botMessage.getPrototypeId());
            quote.setContent(botMessage.getContent());
            intent = new Intent(activity, TranslationActivity.class);
            // Sent under "quote" as a Parcelable, using Quote.writeToParcel.
            intent.putExtra("quote", quote);
        }
        // Added on both branches; the picture link may be null.
        intent.putExtra("image_url", botMessage.getImageLink());
        activity.startActivity(intent);
    }
}
