/*
 * Gson-mapped and Parcelable description of one message intention, so it can be read from JSON and
 * handed between Android components. The public constructor sets only the id and the label, which
 * leaves the picture, icon, relation and keyword fields null. writeToParcel and the Parcel
 * constructor carry all six strings, and CREATOR rebuilds instances.
 */
package com.test.quotegenerator.model.intentions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What a message is meant to say, such as "Thank you" or "Good morning".
 */
public class Intention implements Parcelable {

    @Expose
    @SerializedName("IntentionId")
    private String intentionId;
    @Expose
    @SerializedName("Label")
    private String label;
    /**
     * Picture folder of the intention on the picture service.
     */
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    /**
     * Full URL of the intention's icon.
     */
    @Expose
    @SerializedName("MediaUrl")
    private String mediaUrl;
    /**
     * The relation type tags of the recipients this intention suits, e.g. "Sweetheart,Friend".
     */
    @Expose
    @SerializedName("RelationTypesString")
    private String relationTypesString;
    @Expose
    @SerializedName("SearchKeyword")
    private String searchKeyword;

    public Intention(String intentionId, String label) {
        this.intentionId = intentionId;
        this.label = label;
    }

    public String getIntentionId() {
        return intentionId;
    }

    public String getLabel() {
        return label;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getRelationTypesString() {
        return relationTypesString;
    }

    public String getSearchKeyword() {
        return searchKeyword;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so no content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor. Reordering a field,
        // or adding one on only one side, shifts every later string into the wrong field.
        dest.writeString(this.intentionId);
        dest.writeString(this.label);
        dest.writeString(this.imagePath);
        dest.writeString(this.mediaUrl);
        dest.writeString(this.relationTypesString);
        dest.writeString(this.searchKeyword);
    }

    /**
     * Reads the six strings in exactly the order writeToParcel wrote them; null strings come back
     * as null.
     */
    protected Intention(Parcel in) {
        this.intentionId = in.readString();
        this.label = in.readString();
        this.imagePath = in.readString();
        this.mediaUrl = in.readString();
        this.relationTypesString = in.readString();
        this.searchKeyword = in.readString();
    }

    /**
     * Android needs a public static field with this name to rebuild Intentions from a Parcel.
     */
    public static final Parcelable.Creator<Intention> CREATOR = new Parcelable.Creator<Intention>() {
        @Override
        public Intention createFromParcel(Parcel source) {
            return new Intention(source);
        }

        @Override
        public Intention[] newArray(int size) {
            return new Intention[size];
        }
    };
}
