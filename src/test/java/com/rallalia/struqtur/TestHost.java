package com.rallalia.struqtur;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.LoginActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.utility.Utility;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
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
        enableClicks();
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
        enableClicks();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtEmail)).setText(user);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        login.findViewById(R.id.relLoginButton).performClick();
        return nextStarted(login);
    }

    /** Logs in and opens the TabActivity that the login starts. */
    public static TabActivity tabs(String user, String password) throws Exception {
        return Robolectric.buildActivity(TabActivity.class, logIn(user, password)).setup().get();
    }

    /** Selects the tab showing the given fragment, as the home grid does, and returns that fragment. */
    public static <T extends Fragment> T tab(TabActivity tabs, Class<T> type) {
        tabs.onClick(tabs.getTabPagerAdapter().getFragmentID(type.getSimpleName()) - 1);
        return type.cast(tabs.getTabPagerAdapter().getFragment(type.getSimpleName()));
    }

    /** The parent's child fragment of the given type, waiting for its view. */
    public static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        Object[] found = new Object[1];
        await(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /**
     * Opens the list screen that the activity started (request), taps the row of its recyclerView
     * showing the text, and hands the screen's result back to the activity.
     */
    @SuppressWarnings("unchecked")
    public static void choose(Activity activity, Intent request, String row) throws Exception {
        Activity list = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(request.getComponent().getClassName()), request)
                .setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> rows.getChildCount() > 0);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), row)) {
                rows.getChildAt(i).performClick();
            }
        }
        assertTrue(row + " not chosen", list.isFinishing());
        shadowOf(activity).receiveResult(request, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * ButterKnife's DebouncingOnClickListener ignores clicks until a runnable it posts has run; a
     * test that ends right after a click leaves that flag (static, shared by the tests) off.
     */
    private static void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The stand-in's reply to GET /appApi10/{call} with the app's apiKey, e.g. get("getProjects"). */
    public static String get(String call) {
        try (InputStream in = new URL(server.baseUrl() + "/appApi10/" + call + (call.contains("?") ? "&" : "?")
                + "apiKey=" + Utility.getApiKey()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
