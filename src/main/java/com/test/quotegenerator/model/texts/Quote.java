/*
 * A quote as the server sends it, read by Gson and passed between screens as a Parcelable. Most
 * fields come from JSON keys, while scoring has no key and is only set through setScoring.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * a Parcel carries no field names.
 */
package com.test.quotegenerator.model.texts;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.test.quotegenerator.model.WeightAble;

public class Quote implements Parcelable, WeightAble {

    @Expose
    @SerializedName("TextId")
    private String textId;
    @Expose
    @SerializedName("PrototypeId")
    private String prototypeId;
    @Expose
    @SerializedName("IntentionId")
    private String intentionId;
    @Expose
    @SerializedName("Content")
    private String content;
    @Expose
    @SerializedName("Culture")
    private String culture;
    /**
     * "F" or "H".
     */
    @Expose
    @SerializedName("Sender")
    private String sender;
    /**
     * Callers compare it with equals, so a quote without the key keeps this empty value.
     */
    @Expose
    @SerializedName("PoliteForm")
    private String politeForm = "";
    /**
     * Only popular texts carry it; null elsewhere.
     */
    @Expose
    @SerializedName("NbSharesForIntention")
    private Integer nbSharesForIntention;
    @Expose
    @SerializedName("ImageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("IntentionPrototypeSlug")
    private String intentionPrototypeSlug;
    /**
     * Relative chance of being picked by the weighted random choice; 1 when absent.
     */
    @Expose
    @SerializedName("Weight")
    private int weight = 1;

    /**
     * Not read from JSON; filled by setScoring and kept across parceling.
     */
    private double scoring;

    /**
     * Gson builds the object through this no-arg constructor and so runs the field initializers,
     * which is why politeForm and weight keep their defaults when their keys are absent.
     */
    public Quote() {
    }

    public String getTextId() {
        return textId;
    }

    public void setTextId(String textId) {
        this.textId = textId;
    }

    public String getPrototypeId() {
        return prototypeId;
    }

    public void setPrototypeId(String prototypeId) {
        this.prototypeId = prototypeId;
    }

    public String getIntentionId() {
        return intentionId;
    }

    public void setIntentionId(String intentionId) {
        this.intentionId = intentionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCulture() {
        return culture;
    }

    public String getSender() {
        return sender;
    }

    public String getPoliteForm() {
        return politeForm;
    }

    public Integer getNbSharesForIntention() {
        return nbSharesForIntention;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIntentionPrototypeSlug() {
        return intentionPrototypeSlug;
    }

    @Override
    public int getWeight() {
        return weight;
    }

    public void setScoring(double scoring) {
        this.scoring = scoring;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order below is the wire format. The Parcel constructor reads in exactly this order,
        // so a new field must be added at the same position in both.
        dest.writeString(this.textId);
        dest.writeString(this.prototypeId);
        dest.writeString(this.intentionId);
        dest.writeString(this.content);
        dest.writeString(this.culture);
        dest.writeString(this.sender);
        dest.writeString(this.politeForm);
        // writeValue rather than writeInt, so a null share count survives and comes back as null.
        dest.writeValue(this.nbSharesForIntention);
        dest.writeString(this.imageUrl);
        dest.writeString(this.intentionPrototypeSlug);
        dest.writeInt(this.weight);
        dest.writeDouble(this.scoring);
    }

    protected Quote(Parcel in) {
        this.textId = in.readString();
        this.prototypeId = in.readString();
        this.intentionId = in.readString();
        this.content = in.readString();
        this.culture = in.readString();
        this.sender = in.readString();
        this.politeForm = in.readString();
        // Reads back the value written by writeValue; the class loader argument lets it rebuild
        // the boxed Integer.
        this.nbSharesForIntention = (Integer) in.readValue(Integer.class.getClassLoader());
        this.imageUrl = in.readString();
        this.intentionPrototypeSlug = in.readString();
        // The two primitives come last, in the same order they were written.
        this.weight = in.readInt();
        this.scoring = in.readDouble();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild quotes from a Parcel, such as the
     * "quote" extra set in HuggyHelper.openMessagePreview.
     */
    public static final Parcelable.Creator<Quote> CREATOR = new Parcelable.Creator<Quote>() {
        @Override
        public Quote createFromParcel(Parcel source) {
            return new Quote(source);
        }

        @Override
        public Quote[] newArray(int size) {
            return new Quote[size];
        }
    };
}
