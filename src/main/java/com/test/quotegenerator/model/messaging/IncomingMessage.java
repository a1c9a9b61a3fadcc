/*
 * Gson-mapped shape of a received message pair: the other user's message, a bot message on the
 * same theme, and who sent it. Both halves share the nested Message type. The actions list of a
 * Message records what the recipient did with it.
 */
package com.test.quotegenerator.model.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A message another user sent, paired with a bot message on the same theme.
 */
public class IncomingMessage {

    /**
     * Each part is null when its key is missing from the JSON.
     */
    @Expose
    @SerializedName("Message")
    private Message message;
    @Expose
    @SerializedName("BotMessage")
    private Message botMessage;
    @Expose
    @SerializedName("Sender")
    private Sender sender;

    public Message getMessage() {
        return message;
    }

    public Message getBotMessage() {
        return botMessage;
    }

    public Sender getSender() {
        return sender;
    }

    public static class Message {
        /**
         * Every field is optional in the JSON: absent strings stay null, an absent timestamp stays
         * 0, and the actions list starts empty.
         */
        @Expose
        @SerializedName("MessageId")
        private String messageId;
        @Expose
        @SerializedName("Content")
        private String content;
        /**
         * Picture name, relative to the image host.
         */
        @Expose
        @SerializedName("ImageName")
        private String imageName;
        /**
         * "game" for a message of the sticker battle.
         */
        @Expose
        @SerializedName("Type")
        private String type;
        /**
         * What the recipient has done with the message so far.
         */
        @Expose
        @SerializedName("Actions")
        private List<MessageAction> actions = new ArrayList<>();
        /**
         * When the sender sent it, in milliseconds since the epoch.
         */
        @Expose
        @SerializedName("LocalTimestamp")
        private long localTimestamp;
        /**
         * When the server received it, in the form the messages request takes as "start".
         */
        @Expose
        @SerializedName("ServerTime")
        private String serverTime;

        public String getMessageId() {
            return messageId;
        }

        public String getContent() {
            return content;
        }

        public String getImageName() {
            return imageName;
        }

        public String getType() {
            return type;
        }

        /**
         * Returns the list itself, so a caller's changes show up on this message.
         */
        public List<MessageAction> getActions() {
            return actions;
        }

        public long getLocalTimestamp() {
            return localTimestamp;
        }

        public String getServerTime() {
            return serverTime;
        }
    }

    /**
     * Only the sender's Facebook id is mapped.
     */
    public static class Sender {
        @Expose
        @SerializedName("FacebookId")
        private String facebookId;

        public String getFacebookId() {
            return facebookId;
        }
    }
}
