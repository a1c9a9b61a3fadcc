/*
 * Gson target for one configured action, whether it is active, and the list of triggers that can
 * fire it. Each Trigger names its kind and, for a time period, an hour window.
 */
package com.test.quotegenerator.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An action the app takes when its triggers fire, e.g. "ShowAskHuggyMorningMessage" on an app
 * resume between 6 and 12 o'clock.
 */
public class TriggerEvent {

    @Expose
    @SerializedName("Action")
    private String action;
    /**
     * Stays false when the JSON lacks "Active", so an event must be marked active explicitly.
     */
    @Expose
    @SerializedName("Active")
    private boolean active;
    @Expose
    @SerializedName("Triggers")
    private List<Trigger> triggers = new ArrayList<>();

    public String getAction() {
        return action;
    }

    public boolean isActive() {
        return active;
    }

    public List<Trigger> getTriggers() {
        return triggers;
    }

    /**
     * "AppResume", or "TimePeriod" with hours of the day from TimeFrom (inclusive) to TimeTo
     * (exclusive).
     */
    public static class Trigger {
        @Expose
        @SerializedName("TriggerType")
        private String triggerType;
        /**
         * Both hours stay 0 when absent, as for an AppResume trigger, which carries no window.
         */
        @Expose
        @SerializedName("TimeFrom")
        private int timeFrom;
        @Expose
        @SerializedName("TimeTo")
        private int timeTo;

        public String getTriggerType() {
            return triggerType;
        }

        public int getTimeFrom() {
            return timeFrom;
        }

        public int getTimeTo() {
            return timeTo;
        }
    }
}
