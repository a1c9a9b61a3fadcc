/*
 * Picks which configured trigger event should fire when the app resumes. getAppResumeTriggerEvents
 * keeps only the events from AppConfiguration that have an AppResume trigger.
 * checkTriggersOnAppResume walks those events in configuration order and asks isTriggerPassed
 * about each. An event passes when it is active and the current hour falls inside every TimePeriod
 * window it lists.
 */
package com.test.quotegenerator.utils;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.model.TriggerEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TriggerHelper {

    public interface TriggerTypes {
        public static final String APP_RESUME = "AppResume";
        public static final String TIME_PERIOD = "TimePeriod";
    }

    public interface TriggerAction {
        public static final String MORNING_MESSAGE = "ShowAskHuggyMorningMessage";
        public static final String EVENING_MESSAGE = "ShowAskHuggyEveningMessage";
    }

    /**
     * Returns the first passing event, so earlier configured events take priority; returns null
     * when none pass.
     */
    public static TriggerEvent checkTriggersOnAppResume() {
        List<TriggerEvent> triggerEvents = getAppResumeTriggerEvents();
        TriggerEvent trigger;
        for (int i = 0; i < triggerEvents.size(); i++) {
            trigger = triggerEvents.get(i);
            if (isTriggerPassed(trigger)) {
                return trigger;
            }
        }
        return null;
    }

    private static boolean isTriggerPassed(TriggerEvent trigger) {
        if (  !trigger.isActive()) {
            return false;
        }
        Calendar calendar;
        for (TriggerEvent.Trigger t : trigger.getTriggers()) {
            if (t.getTriggerType().equals(TriggerTypes.TIME_PERIOD)) {
                calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                // The window covers timeFrom up to but not including timeTo; with 6 and 12, hour 6
                // passes and hour 12 fails.
                if (hour < t.getTimeFrom() || hour >= t.getTimeTo()) {
                    return false;
                }
            }
        }

        // An active event with no TimePeriod entries passes at any hour.
        return true;
    }

    private static List<TriggerEvent> getAppResumeTriggerEvents() {
        List<TriggerEvent> appResumeTriggerEvents = new ArrayList<>();
        List<TriggerEvent> triggerEvents = AppConfiguration.getTriggerEvents();
        for (int i = 0; i < triggerEvents.size(); i++) {
            TriggerEvent event = triggerEvents.get(i);
            for (TriggerEvent.Trigger t : event.getTriggers()) {
                // An event listing AppResume twice is added twice, which only repeats its check
                // and leaves the first match unchanged.
                if (t.getTriggerType().equals(TriggerTypes.APP_RESUME)) {
                    appResumeTriggerEvents.add(event);
                }
            }
        }
        return appResumeTriggerEvents;
    }
}
