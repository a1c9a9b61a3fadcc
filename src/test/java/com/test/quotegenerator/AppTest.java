package com.test.quotegenerator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import com.test.quotegenerator.utils.HuggyHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import stubs.server.BackendServer;

/** Base of the app's tests: the server stand-in runs before the application starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() {
        BackendServer.start();
    }

    /**
     * Each test is a new process of the app, but statics outlast a test: FileProvider's cache of the
     * files folder (each test has its own), AppConfiguration's test mode and restart request, and
     * what the chat bot remembers.
     */
    @Before
    public void forgetStaticsOfEarlierTests() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Field testMode = AppConfiguration.class.getDeclaredField("sIsTestMode");
        testMode.setAccessible(true);
        testMode.setBoolean(null, false);
        AppConfiguration.isRestartMainActivity();
        Field huggy = HuggyHelper.class.getDeclaredField("instance");
        huggy.setAccessible(true);
        huggy.set(null, null);
    }

    /** Runs the main looper until the condition holds; the server's answers arrive from OkHttp's threads. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }
}
