// Stand-in for the Facebook SDK's AppEventsLogger. App events go to an outside service; here they
// stay in memory, each as a Bundle of its parameters plus "_eventName" and "_valueToSum".
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    private final List<Bundle> events = new ArrayList<Bundle>();

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        // The context is ignored here, unlike the SDK.
        return new AppEventsLogger();
    }

    public synchronized void logEvent(String eventName, double valueToSum, Bundle parameters) {
        Bundle event = parameters == null ? new Bundle() : new Bundle(parameters);
        event.putString("_eventName", eventName);
        event.putDouble("_valueToSum", valueToSum);
        events.add(event);
    }
}
