package com.rallalia.struqtur;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.LoginActivity;
import com.rallalia.struqtur.utility.Utility;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in the tests: starts the server stand-in (stubs/server) once and points the
 * app's server setting at it, waits for the app's background calls, and logs in as a person does.
 */
public final class TestHost {

    public static final String ADMIN = "admin@buildsite.example";

    private static StandInServer server;

    private TestHost() {
    }

    public static synchronized String startServer() throws Exception {
        if (server == null) {
            server = StandInServer.start();
            System.setProperty("struqtur.server", server.baseUrl());
        }
        return server.baseUrl();
    }

    /** Runs the main looper, moving its clock on, until the condition holds; fails after 30 s. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 300);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            LockSupport.parkNanos(100_000_000L);
        }
    }

    /** The next activity of the app that the activity started, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Opens FragmentContainerActivity on the given screen ("fragment" extra), as the app does. */
    public static FragmentContainerActivity container(int fragment, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("fragment", fragment);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
    }

    /** Logs in on LoginActivity with the given e-mail and password; returns the intent it starts. */
    public static Intent logIn(String user, String password) throws Exception {
        startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtEmail)).setText(user);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.relLoginButton).performClick();
        return nextStarted(login);
    }

    /** What the stand-in answers to a GET of its REST path (under /appApi10) with the app's apiKey. */
    public static String serverGet(String path) throws Exception {
        String url = startServer() + "/appApi10/" + path + (path.contains("?") ? "&" : "?") + "apiKey=" + Utility.getApiKey();
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Turns ButterKnife's click debouncing back on. A click turns it off until the main looper runs
     * the re-enable it queued; a test that ends before that (Robolectric empties the looper between
     * tests) leaves every later debounced click in the same JVM ignored.
     */
    public static void rearmClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
