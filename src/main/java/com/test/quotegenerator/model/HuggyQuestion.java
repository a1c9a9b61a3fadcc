/*
 * Models one node of a JSON-defined question graph, filled by Gson from the keys given in each
 * @SerializedName. A node carries plain strings (id, type, step value, image URL), nested media
 * and parameter objects, a list of timed Steps, child nodes in Commands and a single follow-up
 * node in LinksTo, so one parsed root can describe a whole tree. Localized texts are kept as Label
 * objects holding en, fr and es strings and are only resolved when read, through
 * getLabelFromLabels, which asks LocaleManager for the app's selected language index on each call.
 * Two sets of string constants, MediaTypes and CommandActions, list the values that type strings
 * can be compared with.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.test.quotegenerator.QuoteGeneratorApplication;
import com.test.quotegenerator.utils.LocaleManager;

import java.util.List;

public class HuggyQuestion {

    @Expose
    @SerializedName("Id")
    private String id;
    @Expose
    @SerializedName("Type")
    private String type;
    @Expose
    @SerializedName("StepValue")
    private String stepValue;
    @Expose
    @SerializedName("OptionalFeedback")
    private OptionalFeedback optionalFeedback;
    /**
     * The prompt reuses the OptionalFeedback shape (type, source, path) rather than a type of its
     * own.
     */
    @Expose
    @SerializedName("OptionalPrompt")
    private OptionalFeedback optionalPrompt;
    /**
     * Kept as raw text; isRandomizeCommands turns it into a boolean.
     */
    @Expose
    @SerializedName("Randomize")
    private String randomize;

    public OptionalFeedback getOptionalPrompt() {
        return optionalPrompt;
    }

    /**
     * Latitude and longitude stay as the strings received and are never parsed to numbers here.
     */
    public class Coordinates {

        @SerializedName("Lat")
        @Expose
        private String lat;
        @SerializedName("Lng")
        @Expose
        private String lng;

        public String getLatitude() {
            return lat;
        }

        public String getLongitude() {
            return lng;
        }
    }


    /**
     * One timed entry of the Steps list; its numeric fields arrive as strings and are converted
     * only when read.
     */
    public class Step {

        @SerializedName("Delay")
        @Expose
        private String delay;
        @SerializedName("Path")
        @Expose
        private String path;
        @SerializedName("Coordinates")
        @Expose
        private Coordinates coordinates;
        @SerializedName("Id")
        @Expose
        private String id;
        @SerializedName("Label")
        @Expose
        private Label label;
        @SerializedName("Type")
        @Expose
        private String type;
        @SerializedName("TypingIndicator")
        @Expose
        private String typingIndicator;

        public Coordinates getCoordinates() {
            return coordinates;
        }

        public String getPath() {
            return path;
        }

        /**
         * Parses the string and multiplies it by 1000, so "3" gives 3000. A missing value gives 0,
         * and text that is not an integer makes Integer.parseInt throw NumberFormatException.
         */
        public long getDelay() {
            if (delay != null) {
                return Integer.parseInt(delay) * 1000;
            } else {
                return 0L;
            }
        }

        /**
         * Uses the same conversion as getDelay: "2" gives 2000 and null gives 0.
         */
        public long getTypingIndicator() {
            if (typingIndicator != null) {
                return Integer.parseInt(typingIndicator) * 1000;
            } else {
                return 0L;
            }
        }

        public String getType() {
            return type;
        }

        /**
         * The Step's Label must be present, because getLabelFromLabels calls its getters without a
         * null check.
         */
        public String getLabel() {
            return HuggyQuestion.getLabelFromLabels(label);
        }
    }

    /**
     * A single property/value string pair read from the Parameters key.
     */
    public class Parameters {
        @SerializedName("Property")
        @Expose
        private String property;
        @SerializedName("Value")
        @Expose
        private String value;

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Passes the stored Label straight on, as getTitle does, so ContinueQuestion must be present
     * in the JSON.
     */
    public String getContinueQuestion() {
        return getLabelFromLabels(continueQuestion);
    }

    /**
     * Describes an optional media item by type, source and path; both OptionalFeedback and
     * OptionalPrompt use this shape.
     */
    public class OptionalFeedback {

        @SerializedName("Type")
        @Expose
        private String type;
        @SerializedName("Source")
        @Expose
        private String source;
        @SerializedName("Path")
        @Expose
        private String path;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * An image reference; only path has a getter, and source is parsed but not exposed.
     */
    public class ChoiceImage {

        @SerializedName("Source")
        @Expose
        private String source;
        @SerializedName("Path")
        @Expose
        private String path;

        public String getPath() {
            return path;
        }
    }

    @Expose
    @SerializedName("ContinueQuestion")
    private Label continueQuestion;

    public List<Step> getSteps() {
        return steps;
    }

    @Expose
    @SerializedName("Steps")
    private List<Step> steps;


    @Expose
    @SerializedName("Title")
    private Label title;

    @Expose
    @SerializedName("ImageUrl")
    private String imageUrl;

    @Expose
    @SerializedName("Label")
    private Label label;


    public Carousel getCarousel() {
        return carousel;
    }

    @Expose
    @SerializedName("Carousel")
    private Carousel carousel;

    public Parameters getParameters() {
        return parameters;
    }

    @Expose
    @SerializedName("Parameters")
    private Parameters parameters;

    public String getImageUrl() {
        return imageUrl;
    }

    public ChoiceImage getChoiceImage() {
        return choiceImage;
    }

    @Expose
    @SerializedName("ChoiceImage")
    private ChoiceImage choiceImage;

    /**
     * Only the exact lowercase string "true" counts, so "True", "1" or a missing value all give
     * false.
     */
    public boolean isRandomizeCommands() {
        return randomize != null && randomize.equals("true");
    }

    /**
     * Child nodes, each a full HuggyQuestion; the list stays null unless Commands was present.
     */
    public List<HuggyQuestion> getCommands() {
        return commands;
    }

    @SerializedName("Commands")
    @Expose
    private List<HuggyQuestion> commands = null;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStepValue() {
        return stepValue;
    }

    public void setStepValue(String stepValue) {
        this.stepValue = stepValue;
    }

    /**
     * Picks the en, fr or es text for selected language index 0, 1 or 2, and gives null for any
     * other index. The label must be non-null, since its getters are called without a check. The
     * language is looked up again for each comparison, up to three times per call.
     */
    public static String getLabelFromLabels(Label label) {
        QuoteGeneratorApplication quoteGeneratorApplication = QuoteGeneratorApplication.getInstance();
        if (LocaleManager.getSelectedLanguage(quoteGeneratorApplication) == 0) {
            return label.getEn();
        } else if (LocaleManager.getSelectedLanguage(quoteGeneratorApplication) == 1) {
            return label.getFr();
        } else if (LocaleManager.getSelectedLanguage(quoteGeneratorApplication) == 2) {
            return label.getEs();
        }

        return null;
    }

    public String getTitle() {
        return getLabelFromLabels(title);
    }

    /**
     * A missing Label returns null here instead of reaching getLabelFromLabels.
     */
    public String getLabel() {
        if (label == null) {
            return null;
        }

        return getLabelFromLabels(label);
    }

    public OptionalFeedback getOptionalFeedback() {
        return optionalFeedback;
    }

    public void setOptionalFeedback(OptionalFeedback optionalFeedback) {
        this.optionalFeedback = optionalFeedback;
    }

    /**
     * A single follow-up node; together with Commands this lets questions nest to any depth.
     */
    @Expose
    @SerializedName("LinksTo")
    private HuggyQuestion linksTo;

    public HuggyQuestion getLinksTo() {
        return linksTo;
    }

    /**
     * Holds the per-language texts under the JSON keys en, fr and es, and getLabelFromLabels
     * chooses one of them.
     */
    public class Label {

        @SerializedName("en")
        @Expose
        private String en;
        @SerializedName("fr")
        @Expose
        private String fr;
        @SerializedName("es")
        @Expose
        private String es;

        public String getEn() {
            return en;
        }

        public void setEn(String en) {
            this.en = en;
        }

        public String getFr() {
            return fr;
        }

        public void setFr(String fr) {
            this.fr = fr;
        }

        public String getEs() {
            return es;
        }

        public void setEs(String es) {
            this.es = es;
        }
    }

    /**
     * Media type strings; the constant names differ from their values, so GIF is "AnimatedGif" and
     * MAP is "Maps".
     */
    public interface MediaTypes {
        String GIF = "AnimatedGif";
        String IMAGE = "Image";
        String MAP = "Maps";
        String TEXT = "Text";
    }

    /**
     * A carousel entry that pairs localized text with an image.
     */
    public class Carousel {

        @SerializedName("Text")
        @Expose
        private Label text;
        @SerializedName("Image")
        @Expose
        private ChoiceImage image;

        public ChoiceImage getImage() {
            return image;
        }

        /**
         * Returns null when no Text was parsed, otherwise the text in the selected language.
         */
        public String getText() {
            if (text != null) {
                return getLabelFromLabels(text);
            }

            return null;
        }
    }

    /**
     * Command type strings; several names differ from their values, so EXIT is "DoNothing",
     * OPEN_LINK is "EmbedLink" and SHOW_OTHER_COMMANDS is "ShowChoices".
     */
    public interface CommandActions {
        String ENABLE_SINGLE_MODE = "EnableSingleMode";
        String DISABLE_SINGLE_MODE = "DisableSingleMode";
        String OPEN_LINK = "EmbedLink";
        String EXIT = "DoNothing";
        String SHOW_CARDS = "ShowCards";
        String SHOW_IMAGES = "ShowImages";
        String SHOW_STEPS = "ShowSteps";
        String SHOW_OTHER_COMMANDS = "ShowChoices";
        String SHOW_QUESTION = "ShowQuestion";
        String CAROUSEL = "Carousel";
        String RATE_US = "RateUs";
        String STORY_CONTINUE = "ContinueStory";
        String SHOW_DAILY_IDEAS = "ShowDailyIdeas";
        String SHOW_PROFILE_QUESTIONS = "AskMBTIQuestions";
        String SHOW_USERS = "ShowUsers";
        String TALK_TO_ME = "TalkToMe";
        String SHOW_ADS = "ShowAdvert";
        String SET_USER_PROPERTY = "SetUserProperty";
        String MESSAGE_TO_RECIPIENT = "MessagesByRecipient";
        String SET_REMINDER = "SetReminder";
        String SHOW_TRENDING_MESSAGES = "ShowTrendingMessages";
        String SURVEY = "Survey";
        String SHOW_TRENDING_GIF = "ShowTrendingGifs";
        String REDIRECT_RECIPIENTS = "RedirectToReciptients";
        String SHOW_CREATE_GIF = "CreateAnimatedEmoji";
        String REDIRECT_STICKERS = "RedirectToStickers";
        String REDIRECT_EMOJI = "RedirectToEmoji";
        String PLAY_SOUND = "PlaySound";
    }

}
