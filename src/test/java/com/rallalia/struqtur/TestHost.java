package com.rallalia.struqtur;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.struqtur.ui.activity.AttendenceProjectListActivity;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.LoginActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.utility.Utility;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallalia.struqtur.ui.activity.ProjectListActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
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

    /** The rows the stand-in holds in a table, e.g. "mails". */
    public static List<Map<String, Object>> held(String table) throws Exception {
        startServer();
        return server.table(table);
    }

    /** Runs the main looper, moving its clock on, until the condition holds; fails after 30 s. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 300);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            LockSupport.parkNanos(100_000_000L);
        }
    }

    /** Taps the view (it must take the tap) and runs what the tap posted; see rearmClicks. */
    public static void tap(View view) {
        rearmClicks();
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
        rearmClicks();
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
        rearmClicks();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtEmail)).setText(user);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        tap(login.findViewById(R.id.relLoginButton));
        return nextStarted(login);
    }

    /**
     * Clicks the view and runs the main looper's due tasks. ButterKnife's debounced click listeners
     * block all clicks (a static flag) until a runnable they post has run; a test that ends before
     * it runs would leave later tests in the same sandbox unable to click.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and opens the TabActivity that the login starts. */
    public static TabActivity openTabs(String user, String password) throws Exception {
        return Robolectric.buildActivity(TabActivity.class, logIn(user, password)).setup().get();
    }

    /** Chooses the item from the popup menu shown last (the settings menus). */
    public static void pickMenuItem(int itemId) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    /** What the stand-in answers to a REST call (GET /appApi10/name?query) made with the app's apiKey. */
    public static String rest(String name, String query) throws Exception {
        try (InputStream in = new URL(startServer() + "/appApi10/" + name + "?apiKey=" + Utility.getApiKey()
                + (query == null ? "" : "&" + query)).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The row of the list that shows the text, or null while there is none. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Answers the project list the host started (AttendenceProjectListActivity) by picking the named project. */
    public static void pickAttendanceProject(Activity host, String project) {
        Intent pick = nextStarted(host);
        AttendenceProjectListActivity list = Robolectric.buildActivity(AttendenceProjectListActivity.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        await(() -> row(rows, project) != null);
        row(rows, project).performClick();
        shadowOf(host).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    /**
     * ButterKnife drops clicks until a runnable it posts after each click has run; a test that ends
     * right after a click leaves that runnable in the looper Robolectric then resets, so the next
     * test's clicks would be lost.
     */
    public static void rearmClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stand-in's reply to a REST call made with the app's apiKey, e.g. rest("getDays", "from=2024-06-01"). */
    public static JsonObject restJson(String name, String query) throws Exception {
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
