/*
 * Gson-mapped outgoing message to another user. It holds the sender's device id, the recipient's
 * device and Facebook ids, and a message given by type, text id and picture name.
 */
package com.test.quotegenerator.model.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.test.quotegenerator.AppConfiguration;

/**
 * A message for another user of the app.
 */
public class SendMessage {

    @Expose
    @SerializedName("SenderDeviceId")
    private String senderDeviceId;
    @Expose
    @SerializedName("Recipient")
    private Recipient recipient;
    @Expose
    @SerializedName("Message")
    private Message message;

    public SendMessage(Recipient recipient, Message message) {
        // Read from AppConfiguration when the object is built, not when it is serialized, so the
        // sender is whichever device builds it.
        this.senderDeviceId = AppConfiguration.getDeviceId();
        this.recipient = recipient;
        this.message = message;
    }

    public static class Recipient {
        @Expose
        @SerializedName("DeviceId")
        private String deviceId;
        @Expose
        @SerializedName("FacebookId")
        private String facebookId;

        /**
         * Gson's default skips null fields, so an id passed as null is left out of the JSON.
         */
        public Recipient(String deviceId, String facebookId) {
            this.deviceId = deviceId;
            this.facebookId = facebookId;
        }
    }

    public static class Message {
        @Expose
        @SerializedName("Type")
        private String type;
        @Expose
        @SerializedName("TextId")
        private String textId;
        /**
         * Picture name, relative to the image host.
         */
        @Expose
        @SerializedName("ImageName")
        private String imageName;

        public Message(String type, String textId, String imageName) {
            this.type = type;
            this.textId = textId;
            this.imageName = imageName;
        }
    }
}
