/*
 * Calls DataManager and ApiClient against the server the tests run with and checks the answers.
 * The tests cover gender filtering of an intention's quotes, the counting of survey votes,
 * full-text search, and how a failed call reaches a Callback. The helper first turns an Observable
 * into its first value, and votersIn reads the voter count out of a vote result's text.
 */
package com.test.quotegenerator.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.model.HuggyQuestion;
import com.test.quotegenerator.model.SearchResultItem;
import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.texts.ChatMessage;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;

/** The app's calls to its servers, answered by the server stand-in. */
public class DataManagerTest extends AppTest {

    /**
     * Blocks the test until the subscriber has received one value, then returns it. The value is
     * set before done, so waitUntil never sees done without the value; an observable that
     * completes without emitting leaves done false.
     */
    private static <T> T first(Observable<T> observable) throws Exception {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        observable.subscribe(v -> {
            value.set(v);
            done.set(true);
        });
        waitUntil(done::get);
        return value.get();
    }

    @Test
    public void quotesOfAnIntentionLeaveOutThoseWrittenForTheOtherGender() throws Exception {
        // The gender is stored before requestQuotes is called, since every returned quote is
        // checked against it.
        PrefManager.instance().setSelectedGender(1);
        List<Quote> quotes = first(DataManager.requestQuotes("030FD0"));
        assertFalse(quotes.isEmpty());
        for (Quote quote : quotes) {
            assertEquals("030FD0", quote.getIntentionId());
            assertEquals("F", quote.getSender());
        }
    }

    @Test
    public void aVoteIsCountedInTheSurveyResult() throws Exception {
        HuggyQuestion survey = AppConfiguration.getSurveyQuestions().get(0);
        HuggyQuestion choice = survey.getCommands().get(0);
        // Both results come from the same question and choice, and the second reports exactly one
        // more voter than the first, so each call adds one vote.
        int before = votersIn(first(DataManager.requestVotingResult(survey, choice)));
        int after = votersIn(first(DataManager.requestVotingResult(survey, choice)));
        assertEquals(before + 1, after);
    }

    private static int votersIn(ChatMessage.VoteMessage message) {
        // Takes the number after "of the" in the result text; for example, "... of the 12 people
        // ..." gives 12. The assertion message is the whole text, so a failed match shows what
        // came back.
        Matcher matcher = Pattern.compile("of the (\\d+) people").matcher(message.getStringResults());
        assertTrue(message.getStringResults(), matcher.find());
        return Integer.parseInt(matcher.group(1));
    }

    @Test
    public void searchFindsAQuoteByAWordOfIt() throws Exception {
        // Retrofit's execute() runs the call synchronously, so no waiting is needed here.
        List<SearchResultItem> found = ApiClient.getInstance().getSearchService().search("smile").execute().body();
        assertFalse(found.isEmpty());
        // Only the first result is checked, after lower-casing, to contain the word.
        assertTrue(found.get(0).getContent().toLowerCase().contains("smile"));
    }

    @Test
    public void aFailingCallReachesTheCallerAsNull() throws Exception {
        AtomicBoolean answered = new AtomicBoolean();
        AtomicReference<List<Intention>> data = new AtomicReference<>();
        // The call is made for an area name the server does not have, so it fails, and the test
        // expects onDataLoaded to receive null instead of the callback never being called.
        ApiClient.getInstance().getCoreApiService().getIntentions("NoSuchArea").enqueue(
                new Callback<List<Intention>>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onDataLoaded(List<Intention> intentions) {
                        data.set(intentions);
                        answered.set(true);
                    }
                });
        waitUntil(answered::get);
        assertNull(data.get());
    }
}
