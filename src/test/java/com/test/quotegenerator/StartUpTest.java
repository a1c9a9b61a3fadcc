/*
 * Checks startup in two phases: values that must be set as soon as the application exists, then
 * values that appear only later and are therefore checked through the inherited waitUntil instead
 * of asserted directly.
 */
package com.test.quotegenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.test.quotegenerator.utils.PrefManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J1: the application reads its settings from res and assets, then its remote configuration. */
public class StartUpTest extends AppTest {

    @Test
    public void applicationLoadsLocalAndRemoteConfiguration() throws Exception {
        // The application's static instance must be the very object Robolectric created, not a
        // second copy.
        assertSame(RuntimeEnvironment.getApplication(), QuoteGeneratorApplication.getInstance());
        // The area id is compared with the string resource read through the application, so the
        // same resource qualifiers apply to both.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_area_id), AppConfiguration.getAppAreaId());
        assertFalse(AppConfiguration.getRecipientsList().isEmpty());
        assertFalse(AppConfiguration.getHuggyCommands().isEmpty());
        assertEquals(DeviceSettingsShadow.DEVICE_ID, AppConfiguration.getDeviceId());

        // The four checks are ANDed in one condition, so the test goes on only once every later
        // value is present; the country must equal "France" exactly.
        waitUntil(() -> "France".equals(PrefManager.instance().getUserCountry())
                && !AppConfiguration.getAppPromos().isEmpty()
                && AppConfiguration.getTriggerEvents() != null
                && PrefManager.instance().getExperimentId() != null);
        // Advert placements only have to be non-null, and they are checked only after the
        // condition above holds.
        assertNotNull(AppConfiguration.getAdvertPlacements());
    }
}
