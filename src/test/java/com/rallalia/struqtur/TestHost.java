package com.rallalia.struqtur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.LoginActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.utility.Utility;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.HttpURLConnection;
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

    /**
     * The default user of timeReportPage.
     */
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
        // The condition is checked up to 301 times and the assertion fails on the 301st. Each
        // round moves the looper clock 100 ms and parks 100 ms of real time, so background threads
        // can answer.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            assertTrue("timed out", i < 300);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            LockSupport.parkNanos(100_000_000L);
        }
    }

    /** The next activity of the app that the activity started, waiting for it. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // Each intent checked is taken from the queue, so an intent without a component is dropped
        // rather than returned later.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** Opens FragmentContainerActivity on the given screen ("fragment" extra), as the app does. */
    public static FragmentContainerActivity container(int fragment, Intent extras) {
        // Re-enabled before the activity exists, so its first tap is not dropped.
        rearmClicks();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("fragment", fragment);
        // Extras are added after "fragment", so a "fragment" key in extras replaces the given one.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
    }

    /**
     * Taps the view as a person does, after what is due on the main looper has run. ButterKnife's
     * debouncing listener drops taps until a post after the last one has run; a person's taps are
     * that far apart, and a post left by an earlier test never runs, so taps are enabled here.
     */
    public static void click(View view) {
        // Pending posts run first, so the view is in its current state when tapped.
        shadowOf(Looper.getMainLooper()).idle();
        rearmClicks();
        // performClick returns false when the view has no listener, which fails the test.
        assertTrue("no click listener", view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the list (a RecyclerView) to show a row holding the text; returns that row. */
    public static View row(View list, String text) {
        RecyclerView recycler = (RecyclerView) list;
        View[] row = new View[1];
        await(() -> {
            // Only the attached children are searched, which are the rows laid out, and the first
            // match wins. A row scrolled out of view is not found.
            for (int i = 0; i < recycler.getChildCount() && row[0] == null; i++) {
                row[0] = holds(recycler.getChildAt(i), text) ? recycler.getChildAt(i) : null;
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Taps the row of the list that holds the text, once it shows. */
    public static void clickRow(View list, String text) {
        click(row(list, text));
    }

    /**
     * The picker the activity has just started for a result (a list activity such as
     * ProjectListActivity): opens it, taps the row holding the text and hands its result back.
     * Returns the request that started the picker.
     */
    public static Intent pick(Activity caller, String text) throws Exception {
        Intent request = nextStarted(caller);
        Activity picker = Robolectric.buildActivity(Class.forName(request.getComponent().getClassName())
                .asSubclass(Activity.class), request).setup().get();
        clickRow(picker.findViewById(R.id.recyclerView), text);
        // Hands the picker's result code and data to the caller as the result of this request.
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return request;
    }

    private static boolean holds(View view, String text) {
        // A substring match: "Proj" also matches "Project 11".
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Depth-first search through every descendant.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (holds(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Takes the device off the network: no Wi-Fi and no mobile connection. */
    public static void offline() {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
        // Both network types are set to disconnected, so the app sees no connection at all.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            connectivity.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
    }

    /**
     * What the stand-in answers to a REST call (e.g. "GetProjectProducts?projectId=11") made with
     * the app's apiKey: a GET, or with form fields ("a=1&b=2", URL-encoded) a POST.
     */
    public static String rest(String call, String... form) {
        try {
            // The apiKey is joined with "&" when the call already has a query, and with "?"
            // otherwise.
            URL url = new URL(startServer() + "/appApi10/" + call + (call.contains("?") ? "&" : "?") + "apiKey=" + Utility.getApiKey());
            HttpURLConnection http = (HttpURLConnection) url.openConnection();
            // Only form[0] is sent. Sending a body turns the request into a POST.
            if (form.length > 0) {
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                http.getOutputStream().write(form[0].getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = http.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any failure becomes an AssertionError, including an error status, on which
            // getInputStream throws.
            throw new AssertionError(e);
        }
    }

    /** Logs in on LoginActivity with the given e-mail and password; returns the intent it starts. */
    public static Intent logIn(String user, String password) throws Exception {
        startServer();
        rearmClicks();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtEmail)).setText(user);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        click(login.findViewById(R.id.relLoginButton));
        // Returns the intent the login started, usually the one for TabActivity.
        return nextStarted(login);
    }

    /** Logs in and opens the TabActivity that the login starts. */
    public static TabActivity openTabs(String user, String password) throws Exception {
        return Robolectric.buildActivity(TabActivity.class, logIn(user, password)).setup().get();
    }

    /** Chooses the item from the popup menu shown last (the settings menus). */
    public static void pickMenuItem(int itemId) {
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Invokes the menu's listener directly instead of tapping a view; a popup must have been
        // shown first.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }

    /**
     * ButterKnife drops clicks until a runnable it posts after each click has run; a test that ends
     * right after a click leaves that runnable in the looper Robolectric then resets, so the next
     * test's clicks would be lost.
     */
    public static void rearmClicks() {
        // A static flag, so a tap left pending by an earlier test would otherwise block this one.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The stand-in's reply to a GET made with rest, as JSON, e.g. restJson("getDays", "from=2024-06-01"). */
    public static JsonObject restJson(String name, String query) {
        // The query is appended after "?", and the reply must be a JSON object.
        return JsonParser.parseString(rest(name + "?" + query)).getAsJsonObject();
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
        // Index 0 is the Tidrapport tile of the home grid.
        tabs.onClick(0);
        Fragment timeReport = tabs.getTabPagerAdapter().getFragment("TimeReportFragment");
        for (Fragment f : timeReport.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return page.cast(f);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** All text shown in the view and its descendants. */
    public static String textOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        // Each child's text is followed by a newline; a lone TextView's text gets none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(textOf(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return text.toString();
    }

    /** Selects the tab showing the given fragment, as the home grid does, and returns that fragment. */
    public static <T extends Fragment> T tab(TabActivity tabs, Class<T> type) {
        // onClick takes the fragment id less one.
        tabs.onClick(tabs.getTabPagerAdapter().getFragmentID(type.getSimpleName()) - 1);
        return type.cast(tabs.getTabPagerAdapter().getFragment(type.getSimpleName()));
    }

    /** The parent's child fragment of the given type, waiting for its view. */
    public static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        Object[] found = new Object[1];
        await(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                // Only fragments whose view exists count, and the last matching one in the list is
                // taken.
                if (type.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }
}
