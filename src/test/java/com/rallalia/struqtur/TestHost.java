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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.LoginActivity;
import com.rallalia.struqtur.ui.activity.ProjectListActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.utility.Utility;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import server.StandInServer;

import static org.junit.Assert.assertEquals;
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

    /**
     * Taps the view and runs what the tap posted. ButterKnife's click listeners share one static
     * flag that a tap clears until its posted re-enable runs; a test that ended before that post
     * ran leaves it cleared for the next tests, so it is set here first.
     */
    public static void tap(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        assertTrue("cannot tap", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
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
        tap(login.findViewById(R.id.relLoginButton));
        return nextStarted(login);
    }

    /** The stand-in's reply to a REST call made with the app's apiKey, e.g. rest("getDays", "from=2024-06-01"). */
    public static JsonObject rest(String name, String query) throws Exception {
        URL url = new URL(startServer() + "/appApi10/" + name + "?apiKey=" + Utility.getApiKey() + "&" + query);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /**
     * Logs in as the admin, opens the Tidrapport tab as the home grid does and returns the tab's
     * page of the given class (FragmentReports, FragmentCopyReportTime or FragmentAttestTime).
     */
    public static <T extends Fragment> T timeReportPage(Class<T> page) throws Exception {
        return timeReportPage(ADMIN, "admin123", page);
    }

    /** The same for the given user. */
    public static <T extends Fragment> T timeReportPage(String user, String password, Class<T> page) throws Exception {
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class, logIn(user, password)).setup().get();
        tabs.onClick(0);
        Fragment timeReport = tabs.getTabPagerAdapter().getFragment("TimeReportFragment");
        for (Fragment f : timeReport.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return page.cast(f);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** Answers the ProjectListActivity the activity has just started by tapping the named project. */
    public static void pickProject(Activity host, String name) {
        Intent pick = nextStarted(host);
        assertEquals(ProjectListActivity.class.getName(), pick.getComponent().getClassName());
        ProjectListActivity projects = Robolectric.buildActivity(ProjectListActivity.class, pick).setup().get();
        RecyclerView list = projects.findViewById(R.id.recyclerView);
        await(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textOf(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
                shadowOf(host).receiveResult(pick, shadowOf(projects).getResultCode(), shadowOf(projects).getResultIntent());
                return;
            }
        }
        throw new AssertionError("no project " + name);
    }

    /** All text shown in the view and its descendants. */
    public static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(textOf(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return text.toString();
    }
}
