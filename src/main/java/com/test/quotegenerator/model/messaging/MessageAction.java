/*
 * Builds the records of what the user did with a received message pair, through three factories
 * that fill a private constructor. Every action lists two message ids in MessageIds, in the order
 * its factory receives them. The preference and guess actions also store a third id in Value.
 */
package com.test.quotegenerator.model.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * What the user did with a received pair of messages: viewed it, preferred one of the two, or
 * guessed which one the bot wrote. Value holds the preferred or guessed message id.
 */
public class MessageAction {

    @Expose
    @SerializedName("Action")
    private String action;
    @Expose
    @SerializedName("FacebookId")
    private String facebookId;
    @Expose
    @SerializedName("MessageIds")
    private List<String> messageIds = new ArrayList<>();
    @Expose
    @SerializedName("Value")
    private String value;

    /**
     * Always stores exactly two ids, in argument order; the list starts empty, so these two are
     * its only entries.
     */
    private MessageAction(String action, String facebookId, String messageId, String otherMessageId, String value) {
        this.action = action;
        this.facebookId = facebookId;
        this.messageIds.add(messageId);
        this.messageIds.add(otherMessageId);
        this.value = value;
    }

    public static MessageAction createViewedAction(String facebookId, String messageId, String botMessageId) {
        return new MessageAction("viewed", facebookId, messageId, botMessageId, null);
    }

    public static MessageAction createPreferedAction(String facebookId, String messageId, String botMessageId, String preferredMessageId) {
        return new MessageAction("preferredMessage", facebookId, messageId, botMessageId, preferredMessageId);
    }

    public static MessageAction createGuessAction(String facebookId, String selectedMessageId, String otherMessageId, String botMessageId) {
        // For example, if the user selects id A, the other message is B and the bot's message is
        // B, this gives MessageIds [A, B] and Value B.
        return new MessageAction("isBotMessage", facebookId, selectedMessageId, otherMessageId, botMessageId);
    }
}
