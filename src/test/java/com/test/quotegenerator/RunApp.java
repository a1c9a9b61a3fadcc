/*
 * Starts BackendServer, then runs the nested Launch test class through JUnitCore so that
 * Robolectric's runner sets up an Android environment from an ordinary main method. Launch finds
 * the package's LAUNCHER activity in the manifest, builds and shows it, drains the main looper and
 * hands the activity to Screenshots.save. Failures are printed as stack traces and turned into the
 * process exit code.
 */
package com.test.quotegenerator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.server.BackendServer;

/**
 * "Starts the program": starts the server stand-in, launches the app's LAUNCHER activity under
 * Robolectric and saves a screenshot of its window to target/screenshots/launcher.png. Run with
 * mvn test-compile exec:exec@run-app
 */
public final class RunApp {
    public static void main(String[] args) throws Exception {
        // The server is started in main, before JUnitCore runs, so it is already up when the
        // activity is created.
        BackendServer.start();
        // runClasses collects failures into the Result instead of throwing, so the loop below is
        // the only place they are reported.
        Result result = JUnitCore.runClasses(Launch.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Exit code 0 only when every test passed, 1 otherwise; System.exit ends the JVM even if
        // other threads are still running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The qualifiers give a 360 x 640 dp screen at xhdpi (density 2.0), so the window and the
     * screenshot come out at 720 x 1280 px.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Launch {
        @Test
        public void launch() throws Exception {
            android.content.Context context = RuntimeEnvironment.getApplication();
            // setPackage limits the query to this app's own activities, so launchers of other
            // installed packages can't match.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                throw new AssertionError("no LAUNCHER activity in the manifest");
            }
            // If several activities declare LAUNCHER, the first one the package manager returns is
            // used.
            String name = found.get(0).activityInfo.name;
            // The cast is not checked at runtime.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            // setClassName pins the MAIN/LAUNCHER intent to the resolved component, so the
            // activity receives the intent a real launch would carry; setup drives the lifecycle
            // up to resumed and visible attaches the window.
            Activity activity = Robolectric.buildActivity(cls, main.setClassName(context, name))
                    .setup().visible().get();
            // Idling the main looper runs posted work, such as layout passes and pending
            // callbacks, before the pixels are captured.
            shadowOf(Looper.getMainLooper()).idle();
            File png = Screenshots.save(activity, "launcher");
            System.out.println("Started " + name + "; screenshot: " + png.getAbsolutePath());
        }
    }
}
