/*
 * Adds 101 messages to a BotMessagesDatabase, alternating the boolean flag, and checks that the
 * history keeps only the last hundred in the order they were added. Message 1 is therefore dropped
 * and message 2 comes first.
 */
package com.test.quotegenerator.ghostanalytics;

import static org.junit.Assert.assertEquals;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.model.texts.ChatMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class BotMessagesDatabaseTest extends AppTest {

    @Test
    public void theHistoryHoldsTheLatestHundredMessagesOldestFirst() {
        BotMessagesDatabase database = new BotMessagesDatabase(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 101; i++) {
            database.addMessage(new ChatMessage("message " + i, i % 2 == 0));
        }
        List<ChatMessage> history = database.getHistoryMessages();
        assertEquals(100, history.size());
        assertEquals("message 2", history.get(0).getMessage());
        assertEquals("message 101", history.get(99).getMessage());
    }
}
