/*
 * Models one bot-chat row, either built in memory from a single payload or rebuilt from a
 * BotMessagesDatabase row. The getters return whichever payload was set and null for the rest. The
 * nested BotMessage is Gson-mapped and carries a suggested text, a picture or both. VoteMessage
 * gathers survey percentages, and getStringResults turns them into text with the SurveyBotStrings
 * templates.
 */
package com.test.quotegenerator.model.texts;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.ghostanalytics.BotMessagesDatabase;
import com.test.quotegenerator.model.DailySuggestion;
import com.test.quotegenerator.model.FreeSoundModel;
import com.test.quotegenerator.model.GifImageModel;
import com.test.quotegenerator.model.GifResponse;
import com.test.quotegenerator.model.HuggyQuestion;
import com.test.quotegenerator.model.SurveyBotStrings;
import com.test.quotegenerator.model.UserProfile;

/**
 * One row of the bot chat. Each constructor sets exactly one payload: a plain text, a bot message
 * (text and/or picture), a GIF, a user, a link question, a sound or a vote result.
 */
public class ChatMessage {

    /**
     * Public and mutable; only the plain-text and cursor constructors set it, so every other kind
     * of message starts as false.
     */
    public boolean isSelf;

    /**
     * Each constructor sets one of these payloads and leaves the others null.
     */
    private String message;
    private BotMessage botMessage;
    private GifImageModel gifMessage;
    private UserProfile userProfile;
    private HuggyQuestion huggyQuestion;
    private FreeSoundModel sound;
    private VoteMessage voteMessage;

    public ChatMessage(String message, boolean isSelf) {
        this.message = message;
        this.isSelf = isSelf;
    }

    public ChatMessage(BotMessage botMessage) {
        this.botMessage = botMessage;
    }

    public ChatMessage(GifResponse.GifImage gifImage) {
        // Only the fixed-height rendition is kept, so the chat row stores its URL and size and
        // drops the rest of the GIF data.
        GifResponse.Rendition rendition = gifImage.getImages().getFixedHeight();
        this.gifMessage = new GifImageModel(gifImage.getId(), rendition.getUrl(), rendition.getWidth(), rendition.getHeight());
    }

    public ChatMessage(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public ChatMessage(HuggyQuestion huggyQuestion) {
        this.huggyQuestion = huggyQuestion;
    }

    public ChatMessage(FreeSoundModel sound) {
        this.sound = sound;
    }

    public ChatMessage(VoteMessage voteMessage) {
        this.voteMessage = voteMessage;
    }

    /**
     * Rebuilds a message stored by BotMessagesDatabase.addMessage from its row.
     */
    public ChatMessage(Cursor cursor) {
        // Reads every column first; the row's type then decides which of them are used.
        String type = getString(cursor, BotMessagesDatabase.TABLE_MESSAGES.MESSAGE_TYPE);
        String id = getString(cursor, BotMessagesDatabase.TABLE_MESSAGES.MESSAGE_ID);
        String text = getString(cursor, BotMessagesDatabase.TABLE_MESSAGES.MESSAGE_TEXT);
        String path = getString(cursor, BotMessagesDatabase.TABLE_MESSAGES.MESSAGE_PATH);
        // IS_SELF is stored as an integer, with 1 meaning the user's own message; any other value
        // reads as false.
        this.isSelf = cursor.getInt(cursor.getColumnIndex(BotMessagesDatabase.TABLE_MESSAGES.IS_SELF)) == 1;
        // The constant is the receiver of equals, so a null type falls through to plain text
        // instead of throwing.
        if (BotMessagesDatabase.MESSAGE_TYPES.GIF_MESSAGE.equals(type)) {
            // GIF rows keep the image URL in the path column and the size in the WIDTH and HEIGHT
            // columns, both read as strings.
            this.gifMessage = new GifImageModel(id, path,
                    getString(cursor, BotMessagesDatabase.TABLE_MESSAGES.WIDTH),
                    getString(cursor, BotMessagesDatabase.TABLE_MESSAGES.HEIGHT));
        } else if (BotMessagesDatabase.MESSAGE_TYPES.TEXT_IMAGE_MESSAGE.equals(type)) {
            // Text-and-picture rows reuse the path column for the image link. The prototype id and
            // image name are not restored, so they come back null.
            this.botMessage = new BotMessage(id, text, path);
        } else {
            // Any other type, including an unknown one, becomes a plain text message.
            this.message = text;
        }
    }

    /**
     * Looks up the column index by name on every call.
     */
    private static String getString(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }

    public String getMessage() {
        return message;
    }

    public BotMessage getBotMessage() {
        return botMessage;
    }

    public GifImageModel getGifMessage() {
        return gifMessage;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public HuggyQuestion getHuggyQuestion() {
        return huggyQuestion;
    }

    public FreeSoundModel getSound() {
        return sound;
    }

    public VoteMessage getVoteMessage() {
        return voteMessage;
    }

    /**
     * A message suggested by the bot: a text, a picture, or both.
     */
    public static class BotMessage {
        /**
         * Gson fills all five fields when it parses a bot message; the constructors below set only
         * the subsets they take.
         */
        @Expose
        @SerializedName("TextId")
        private String textId;
        @Expose
        @SerializedName("PrototypeId")
        private String prototypeId;
        @Expose
        @SerializedName("Content")
        private String content;
        @Expose
        @SerializedName("ImageLink")
        private String imageLink;
        @Expose
        @SerializedName("ImageName")
        private String imageName;

        /**
         * A picture alone.
         */
        public BotMessage(String imageLink) {
            this.imageLink = imageLink;
        }

        /**
         * A text alone.
         */
        public BotMessage(Quote quote) {
            // The picture fields stay null, which makes this a text-only message.
            this.textId = quote.getTextId();
            this.prototypeId = quote.getPrototypeId();
            this.content = quote.getContent();
        }

        /**
         * Copies both the text and the picture from a daily suggestion; it is the only constructor
         * that sets imageName.
         */
        public BotMessage(DailySuggestion suggestion) {
            this.textId = suggestion.getTextId();
            this.prototypeId = suggestion.getPrototypeId();
            this.content = suggestion.getContent();
            this.imageLink = suggestion.getImageLink();
            this.imageName = suggestion.getImageName();
        }

        /**
         * Used only by the cursor constructor to rebuild a stored message, so prototypeId and
         * imageName stay null.
         */
        private BotMessage(String textId, String content, String imageLink) {
            this.textId = textId;
            this.content = content;
            this.imageLink = imageLink;
        }

        public String getTextId() {
            return textId;
        }

        public String getPrototypeId() {
            return prototypeId;
        }

        public String getContent() {
            return content;
        }

        public String getImageLink() {
            return imageLink;
        }

        public String getImageName() {
            return imageName;
        }
    }

    /**
     * How the other users answered a survey question: the share, in percent, of those who gave
     * the same answer, overall and among the user's country, gender and age group. A percentage is
     * null where nobody has voted yet.
     */
    public static class VoteMessage {
        /**
         * Fixed at construction; the three breakdown percentages below are set later through
         * setters and stay null until then.
         */
        private final HuggyQuestion answer;
        private final Integer percentTotal;
        private final int totalVotes;
        private Integer percentCountry;
        private Integer percentGender;
        private Integer percentMaturity;

        public VoteMessage(HuggyQuestion sequence, HuggyQuestion answer, Integer percentTotal, int totalVotes) {
            this.answer = answer;
            this.percentTotal = percentTotal;
            this.totalVotes = totalVotes;
        }

        public void setPercentCountry(Integer percentCountry) {
            this.percentCountry = percentCountry;
        }

        public void setPercentGender(Integer percentGender) {
            this.percentGender = percentGender;
        }

        public void setPercentMaturity(Integer percentMaturity) {
            this.percentMaturity = percentMaturity;
        }

        /**
         * The result as chat text, one line per known percentage, worded by surveybotresults.json.
         */
        public String getStringResults() {
            SurveyBotStrings strings = AppConfiguration.getSurveyBotStrings();
            // With no total percentage, only the first-vote text is returned, and any breakdown
            // percentages are ignored.
            if (percentTotal == null) {
                return strings.getFirstVote();
            }
            // The total template receives the percent, the vote count and the chosen answer's
            // label in that order; for example, 40, 25 and "Yes" fill its three placeholders.
            StringBuilder results = new StringBuilder(String.format(strings.getTotal(), percentTotal, totalVotes, answer.getLabel()));
            // Each known breakdown adds one line; for example, country 55, gender null and
            // maturity 30 give three lines: total, country, maturity.
            if (percentCountry != null) {
                results.append("\n").append(String.format(strings.getCountry(), percentCountry));
            }
            if (percentGender != null) {
                results.append("\n").append(String.format(strings.getGender(), percentGender));
            }
            if (percentMaturity != null) {
                results.append("\n").append(String.format(strings.getMaturity(), percentMaturity));
            }
            return results.toString();
        }
    }
}
