/*
 * Puts one of several tile sources behind a single set of accessors, so the menus can show
 * intentions, themes, recipients and custom items alike. Each constructor fills only its own
 * fields. Every getter checks the sources in a fixed priority (intention, theme, recipient, custom
 * item) before it falls back to the plain values from the three-string constructor.
 */
package com.test.quotegenerator.model;

import com.test.quotegenerator.model.intentions.Intention;
import com.test.quotegenerator.model.recipients.Recipient;

/**
 * A tile of the mood menus and category grids. It stands for an intention, a theme, a recipient,
 * a custom item, or a plain picture/label/path triple.
 */
public class MoodMenuItem {

    /**
     * At most one of these four is non-null, since each constructor sets one and there are no
     * setters; that one decides every getter's result.
     */
    private Intention intention;
    private ThemeResponse.Theme theme;
    private Recipient recipient;
    private MoodMenuCustomItem moodMenuCustomItem;
    /**
     * Set only by the three-string constructor and used as the fallback of the getters.
     */
    private String imageAsset;
    private String label;
    private String imagePath;

    public MoodMenuItem(Intention intention) {
        this.intention = intention;
    }

    public MoodMenuItem(ThemeResponse.Theme theme) {
        this.theme = theme;
    }

    public MoodMenuItem(Recipient recipient) {
        this.recipient = recipient;
    }

    public MoodMenuItem(MoodMenuCustomItem moodMenuCustomItem) {
        this.moodMenuCustomItem = moodMenuCustomItem;
    }

    public MoodMenuItem(String imageAsset, String label, String imagePath) {
        this.imageAsset = imageAsset;
        this.label = label;
        this.imagePath = imagePath;
    }

    public Intention getIntention() {
        return intention;
    }

    public ThemeResponse.Theme getTheme() {
        return theme;
    }

    public Recipient getRecipient() {
        return recipient;
    }

    public MoodMenuCustomItem getMoodMenuCustomItem() {
        return moodMenuCustomItem;
    }

    /**
     * The intention id, the theme path (bonus themes are unlocked by it), the recipient id, the
     * custom label, or the image path.
     */
    public String getId() {
        // For a tile built from three strings, the image path doubles as the id, so two such tiles
        // with the same path share an id.
        if (intention != null) {
            return intention.getIntentionId();
        } else if (theme != null) {
            return theme.getPath();
        } else if (recipient != null) {
            return recipient.getId();
        } else if (moodMenuCustomItem != null) {
            // A custom item's label doubles as its id, so custom items with the same label cannot
            // be told apart by id.
            return moodMenuCustomItem.customLabel;
        }
        return imagePath;
    }

    public String getLabel() {
        if (intention != null) {
            return intention.getLabel();
        } else if (theme != null) {
            return theme.getLocalizedLabel();
        } else if (recipient != null) {
            return recipient.getLocalizedLabel();
        } else if (moodMenuCustomItem != null) {
            return moodMenuCustomItem.customLabel;
        }
        return label;
    }

    /**
     * The picture of the tile.
     */
    public String getImageAsset() {
        if (intention != null) {
            return intention.getMediaUrl();
        } else if (theme != null) {
            // Theme pictures are held as names, so a fixed host is put in front; for example a
            // DefaultImage of "love.jpg" becomes that host followed by "love.jpg".
            return "http://cdn.example/" + theme.getDefaultImage();
        } else if (recipient != null) {
            return recipient.getImageUrl();
        } else if (moodMenuCustomItem != null) {
            return moodMenuCustomItem.customImageUrl;
        }
        return imageAsset;
    }

    /**
     * The picture folder on the picture service: the intention's image path or the theme's path.
     * Null for recipients and custom items.
     */
    public String getImagePath() {
        if (intention != null) {
            return intention.getImagePath();
        } else if (theme != null) {
            return theme.getPath();
        }
        // A three-string tile returns its own path here, the same value that getId gives for it.
        return imagePath;
    }

    /**
     * The word to search pictures and GIFs with. Null for recipients and custom items.
     */
    public String getKeyword() {
        if (intention != null) {
            return intention.getSearchKeyword();
        } else if (theme != null) {
            return theme.getSearchKeyword();
        }
        // Three-string tiles also end here, so they have no keyword either.
        return null;
    }
}
