/*
 * A Robolectric shadow for Settings.Secure: getString answers ANDROID_ID with the fixed DEVICE_ID
 * and passes every other name to the stock ShadowSecure lookup. It applies only to tests whose
 * config lists it.
 */
package com.test.quotegenerator;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/** The device's part of the host: every device has an ANDROID_ID, Robolectric's has none. */
@Implements(Settings.Secure.class)
public class DeviceSettingsShadow extends ShadowSettings.ShadowSecure {
    public static final String DEVICE_ID = "a1b2c3d4e5f60001";

    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        return Settings.Secure.ANDROID_ID.equals(name) ? DEVICE_ID : ShadowSettings.ShadowSecure.getString(resolver, name);
    }
}
