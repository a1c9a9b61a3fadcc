/*
 * Immutable body of one analytics request. GhostAnalytics fills every field through the
 * constructor, and Gson writes each one under its capitalised JSON key. There are no getters,
 * because the object exists only to be serialised.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One analytics event, with the context it was sent in and who sent it.
 */
public class AnalyticsEvent {

    @Expose
    @SerializedName("Area")
    private final String area;
    @Expose
    @SerializedName("Category")
    private final String category;
    @Expose
    @SerializedName("Action")
    private final String action;
    @Expose
    @SerializedName("Label")
    private final String label;
    @Expose
    @SerializedName("Value")
    private final String value;
    @Expose
    @SerializedName("ImageTextContext")
    private final String imageTextContext;
    /**
     * Null while no intention has been selected.
     */
    @Expose
    @SerializedName("IntentionId")
    private final String intentionId;
    /**
     * True when the event ended a bot sequence, as set through AnalyticsHelper.setIsLast.
     */
    @Expose
    @SerializedName("IsLast")
    private final boolean isLast;
    /**
     * Filled from AppConfiguration.getDeviceId() in GhostAnalytics.
     */
    @Expose
    @SerializedName("DeviceId")
    private final String deviceId;
    @Expose
    @SerializedName("FacebookId")
    private final String facebookId;

    public AnalyticsEvent(String area, String category, String action, String label, String value,
                          String imageTextContext, String intentionId, boolean isLast,
                          String deviceId, String facebookId) {
        this.area = area;
        this.category = category;
        this.action = action;
        this.label = label;
        this.value = value;
        this.imageTextContext = imageTextContext;
        this.intentionId = intentionId;
        this.isLast = isLast;
        this.deviceId = deviceId;
        this.facebookId = facebookId;
    }
}
