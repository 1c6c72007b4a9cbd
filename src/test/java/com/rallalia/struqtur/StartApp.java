package com.rallalia.struqtur;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.rallalia.struqtur.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: the host's part and no more. It launches the launcher activity under
 * Robolectric with the app's own Application, follows the activities the app starts and writes a
 * PNG of each screen it reaches to target/screens/. It starts the server stand-in first and
 * points the app at it. On the intro it taps "next"; on the login screen it types
 * -Duser/-Dpassword (when given) and taps the login button.
 *
 *     mvn -q test -Dtest=StartApp -Duser=admin@buildsite.example -Dpassword=admin123
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Numbers the screenshots, so files sort in the order reached, e.g. 01, 02.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // Started before any activity so that the struqtur.server property is set before the app
        // reads it.
        System.out.println("server stand-in: " + TestHost.startServer());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Follows at most 6 screens, and stops earlier when no activity is started.
        for (int screen = 0; activity != null && screen < 6; screen++) {
            for (int i = 0; i < 30; i++) {
                settle(100);
                Thread.sleep(100);
            }
            save(activity);
            act(activity);
            // Waits for up to 30 s for the screen to start the next activity.
            Intent next = waitForStart(activity, 30);
            if (next == null) {
                break;
            }
            // Built from the started intent, so its extras reach the next screen.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
    }

    /** What a person does on the screens that wait for one. */
    private void act(Activity activity) {
        View intro = activity.findViewById(R.id.linNext);
        // Tapped only when visible, so screens that keep the view hidden are left alone.
        if (intro != null && intro.isShown()) {
            intro.performClick();
        }
        View login = activity.findViewById(R.id.relLoginButton);
        // The login is filled in only when -Duser is given; -Dpassword defaults to empty.
        if (login != null && System.getProperty("user") != null) {
            ((EditText) activity.findViewById(R.id.edtEmail)).setText(System.getProperty("user"));
            ((EditText) activity.findViewById(R.id.edtPassword)).setText(System.getProperty("password", ""));
            login.performClick();
        }
    }

    private Intent waitForStart(Activity activity, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            settle(100);
            // Checked on the activity first, then on the application, since a start may go through
            // either context.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(activity.getApplication()).getNextStartedActivity();
            }
            // Intents without a component are skipped but already taken from the queue.
            if (intent != null && intent.getComponent() != null) {
                return intent;
            }
            Thread.sleep(100);
        }
        return null;
    }

    /** Runs what is due on the main looper, moving its clock on by the given milliseconds. */
    private static void settle(int millis) {
        // idleFor runs posts due within the window. idle then runs what those posts queued in
        // turn.
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example "03-LoginActivity.png".
        File file = new File("target/screens", String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
