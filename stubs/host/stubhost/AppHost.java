/*
 * Stand-in for the Android device that runs the app: under Robolectric it starts the stand-in
 * server, points the app at it, creates App and starts the launcher activity as Android would,
 * then prints the screen that shows after the splash. Run it with the README's start command.
 */
package stubhost;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start();
        System.out.println("[host] server " + server.url() + ", application " + RuntimeEnvironment.getApplication().getClass().getName());
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        Activity launcher = start(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        Activity screen = start(next);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("[host] after " + launcher.getClass().getSimpleName() + ": " + screen.getClass().getName()
                + (screen.isFinishing() ? " (finishing)" : ""));
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
