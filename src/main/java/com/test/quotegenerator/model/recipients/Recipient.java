/*
 * Gson-mapped, Serializable kind of recipient, with localized labels, a picture, a tag for
 * matching intentions and two ranking numbers. Only the id, the relation tag and the
 * usual-recipient flag can change after parsing. Popularity and importance feed
 * RecipientsPopularAndImportanceComparator.
 */
package com.test.quotegenerator.model.recipients;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.test.quotegenerator.model.ThemeResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Someone a message can be meant for, such as a sweetheart or a mother.
 */
public class Recipient implements Serializable {

    @Expose
    @SerializedName("Id")
    private String id;
    /**
     * Matched against Intention.getRelationTypesString.
     */
    @Expose
    @SerializedName("RelationTypeTag")
    private String relationTypeTag;
    /**
     * Starts empty, so getLocalizedLabel returns an empty string when no labels were parsed.
     */
    @Expose
    @SerializedName("Labels")
    private List<ThemeResponse.Label> labels = new ArrayList<>();
    @Expose
    @SerializedName("ImageUrl")
    private String imageUrl;
    /**
     * Whether the user counts this recipient among the usual ones.
     */
    @Expose
    @SerializedName("UsualRecipient")
    private boolean usualRecipient;
    /**
     * Both ranking numbers stay 0 when absent; the higher value sorts first in the comparator.
     */
    @Expose
    @SerializedName("Popularity")
    private int popularity;
    @Expose
    @SerializedName("Importance")
    private int importance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRelationTypeTag() {
        return relationTypeTag;
    }

    public void setRelationTypeTag(String relationTypeTag) {
        this.relationTypeTag = relationTypeTag;
    }

    /**
     * Returns the first label whose Language contains the device language code, or an empty
     * string.
     */
    public String getLocalizedLabel() {
        for (ThemeResponse.Label lbl : labels) {
            // A substring match in list order: with the device language "de", a Language of
            // "de-AT" matches, and the first such label wins.
            if (lbl.getLanguage().contains(Locale.getDefault().getLanguage())) {
                return lbl.getLabel();
            }
        }
        // Also returned for an empty label list, so callers cannot tell "no labels" apart from "no
        // label in this language".
        return "";
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean getUsualRecipient() {
        return usualRecipient;
    }

    public void setUsualRecipient(boolean usualRecipient) {
        this.usualRecipient = usualRecipient;
    }

    public int getPopularity() {
        return popularity;
    }

    public int getImportance() {
        return importance;
    }
}
