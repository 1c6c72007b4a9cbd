/*
 * Robolectric tests for TabActivity, the tab host behind a home grid. They cover which grid
 * entries and tabs the settings and user allow, the forum badge, layout on a phone-sized screen,
 * the calendar button with and without the planner module, and the upload of pending images on
 * start. Small helpers read the grid's item names, resolve expected labels in the current locale,
 * tap a grid position, and read a tab's badge visibility. Each test logs in through TestHost
 * first. Server-side effects are checked with TestHost.rest or TestHost.held.
 */
package com.rallalia.struqtur.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.adapter.HomeAdapter;
import com.rallalia.struqtur.modelclass.ClsHomeItem;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseImage;
import com.rallalia.struqtur.ui.fragment.tab.HomeFragment;
import com.rallalia.struqtur.utility.Utility;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {

    /**
     * Names come from the adapter's list, not from views, so items scrolled off screen are
     * included.
     */
    private static List<String> grid(TabActivity tabs) {
        RecyclerView grid = tabs.homeFragment.getView().findViewById(R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (ClsHomeItem item : ((HomeAdapter) grid.getAdapter()).getClsHomeItemList()) {
            names.add(item.getName());
        }
        return names;
    }

    /**
     * Labels are resolved through the activity's resources, so comparisons hold in any locale.
     */
    private static List<String> names(TabActivity tabs, int... ids) {
        List<String> names = new ArrayList<>();
        for (int id : ids) {
            names.add(tabs.getString(id));
        }
        return names;
    }

    private static void tapGrid(TabActivity tabs, int position) {
        // The idle before the lookup lets the grid lay out. findViewHolderForAdapterPosition
        // returns null for items that are not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = tabs.homeFragment.getView().findViewById(R.id.recyclerView);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int badge(TabActivity tabs, int tab) {
        // Returns View.VISIBLE or View.GONE as set on the tab's custom view.
        return tabs.layoutTab.getTabAt(tab).getCustomView().findViewById(R.id.imgBadge).getVisibility();
    }

    @Test
    public void homeGridOpensTheTabsTheSettingsAllowAndShowsTheForumBadgeUntilTheForumIsSeen() throws Exception {
        TabActivity tabs = TestHost.openTabs(TestHost.ADMIN, "admin123");

        assertEquals(names(tabs, R.string.label_time_report, R.string.label_personalliggare_small, R.string.label_produkter,
                R.string.label_project, R.string.label_contact, R.string.label_internforum, R.string.document_header), grid(tabs));
        // Eight tabs means the home tab plus one for each of the seven grid entries.
        assertEquals(8, tabs.layoutTab.getTabCount());
        // unseen forum posts: badge on the home tab and the forum tab
        TestHost.await(() -> badge(tabs, 6) == View.VISIBLE);
        assertEquals(View.VISIBLE, badge(tabs, 0));

        // Grid position 4 is the contact entry, which opens tab 5. Each grid entry sits one tab
        // after the home tab.
        tapGrid(tabs, 4);
        assertEquals(5, tabs.layoutTab.getSelectedTabPosition());
        assertEquals(5, tabs.viewPager.getCurrentItem());
        assertEquals(tabs.getString(R.string.label_contact), tabs.txtTitle.getText().toString());
        assertEquals(View.GONE, tabs.homeFragmentContainer.getVisibility());

        tabs.layoutTab.getTabAt(6).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, tabs.viewPager.getCurrentItem());
        // the forum remembers the newest post as seen, so the next refresh shows no badge
        TestHost.await(() -> StruqturApp.preferenceData.getValueFromKey("last_interforum_date") != null);
        // Clearing the cached post makes the wait below pass only after the refresh has fetched
        // again.
        Utility.clearInternalForumPost();
        tabs.homeFragment.refreshForum();
        TestHost.await(() -> Utility.getInternalForumPost() != null);
        assertEquals(View.GONE, badge(tabs, 6));
        assertEquals(View.GONE, badge(tabs, 0));
    }

    /** J4: on a 360x640dp phone the last card shows whole above the tab bar, whose icons are 24dp. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void onAPhoneTheHomeCardsShowWholeAboveTabIconsOfRealSize() throws Exception {
        TabActivity tabs = TestHost.openTabs(TestHost.ADMIN, "admin123");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = tabs.homeFragment.getView().findViewById(R.id.recyclerView);
        // The last position is itemCount - 1. A null holder means the card was never laid out,
        // which the assertion reports.
        RecyclerView.ViewHolder last = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1);
        assertTrue("the last card is not laid out", last != null);
        View card = last.itemView.findViewById(R.id.card1);
        int[] cardTop = new int[2];
        int[] barTop = new int[2];
        card.getLocationOnScreen(cardTop);
        tabs.layoutTab.getLocationOnScreen(barTop);
        // The failure message shows the card's bottom and the tab bar's top in pixels.
        assertTrue(cardTop[1] + card.getHeight() + " > " + barTop[1], cardTop[1] + card.getHeight() <= barTop[1]);
        // 24dp times the density. At xhdpi the density is 2, so icons must be at least 48px.
        int icon = Math.round(24 * tabs.getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabs.layoutTab.getTabCount(); i++) {
            View image = tabs.layoutTab.getTabAt(i).getCustomView().findViewById(R.id.imgTabImage);
            // Padding is subtracted so only the drawable area is measured against the icon size.
            assertTrue("tab " + i + " icon " + image.getWidth() + "x" + image.getHeight(),
                    image.getWidth() - image.getPaddingLeft() - image.getPaddingRight() >= icon
                    && image.getHeight() - image.getPaddingTop() - image.getPaddingBottom() >= icon);
        }
    }

    @Test
    public void anAdminsOpenForumKeepsItsBadgesOffAndTakesANewerPostAsSeenOnARefresh() throws Exception {
        TabActivity tabs = TestHost.openTabs(TestHost.ADMIN, "admin123");
        // The badge must first be on, so the check below shows that opening the forum turns it
        // off.
        TestHost.await(() -> badge(tabs, 6) == View.VISIBLE);

        // Internforum is not the last tab (Dokument is): opening it leaves both badges off
        HomeFragment forum = TestHost.tab(tabs, HomeFragment.class);
        TestHost.await(() -> StruqturApp.preferenceData.getValueFromKey("last_interforum_date") != null);
        assertEquals(View.GONE, badge(tabs, 6));
        assertEquals(View.GONE, badge(tabs, 0));

        // a newer post, pulled in while the forum is open, is the one seen
        Map<String, Object> post = new HashMap<>(Map.of("id", "402", "head", "", "text", "Besiktning i morgon kl 9",
                "userId", "2", "created", "2099-01-01 08:00:00", "projectId", ""));
        TestHost.held("forum").add(post);
        forum.onRefresh();
        TestHost.await(() -> "2099-01-01 08:00:00".equals(StruqturApp.preferenceData.getValueFromKey("last_interforum_date")));
        // The post is removed from the held forum list so later tests do not see it.
        TestHost.held("forum").remove(post);
    }

    @Test
    public void aWorkerGetsNoDocumentTab() throws Exception {
        TabActivity tabs = TestHost.openTabs("snickare@buildsite.example", "snickare123");

        // The worker's grid is the admin's list without document_header.
        assertEquals(names(tabs, R.string.label_time_report, R.string.label_personalliggare_small, R.string.label_produkter,
                R.string.label_project, R.string.label_contact, R.string.label_internforum), grid(tabs));
    }

    /** J5: with the planner module the calendar opens the user's planned work in the browser. */
    @Test
    public void calendarOpensThePlannedWorkInTheBrowser() throws Exception {
        // startServer returns the base address that the expected browser URL is built from.
        String server = TestHost.startServer();
        TabActivity tabs = TestHost.openTabs(TestHost.ADMIN, "admin123");
        // Clearing activities started while opening means the next one read is the calendar's.
        shadowOf(tabs).clearNextStartedActivities();

        TestHost.click(tabs.findViewById(R.id.imgCalendar));

        Intent browser = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Example: server + "/appApi10/UserPlannedWorkPDF/apiKey/" + the stored api key.
        assertEquals(server + "/appApi10/UserPlannedWorkPDF/apiKey/" + Utility.getApiKey(), browser.getDataString());
    }

    @Test
    public void withoutThePlannerTheCalendarTellsAnAdminToActivateIt() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        // The cached settings JSON is edited by exact text, so this only takes effect if the
        // settings contain "useModulePlanner":true in that form.
        Utility.cacheProjectSettings(Utility.getProjectSettings().replace("\"useModulePlanner\":true", "\"useModulePlanner\":false"));
        // TabActivity is built after the edit so it reads the planner as off.
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        shadowOf(tabs).clearNextStartedActivities();

        TestHost.click(tabs.findViewById(R.id.imgCalendar));
        // The message appears in a popup window, which is waited for instead of a started
        // activity.
        TestHost.await(() -> shadowOf(tabs.getApplication()).getLatestPopupWindow() != null);

        assertNull(shadowOf(tabs).getNextStartedActivity());
        View tip = shadowOf(tabs.getApplication()).getLatestPopupWindow().getContentView();
        assertTrue(tip.toString(), hasText(tip, tabs.getString(R.string.msg_other_user_schema)));
    }

    /**
     * Depth-first search of the view tree. It returns true for the first TextView whose text
     * equals the given text exactly, recurses into each ViewGroup's children, and returns false
     * otherwise.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
    @Test
    public void openingTheTabsUploadsPendingImages() throws Exception {
        android.content.Intent tabs = TestHost.logIn(TestHost.ADMIN, "admin123");
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "vagg.jpg");
        // The first two bytes are the JPEG start-of-image marker, followed by a few filler bytes.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ClsDatabseImage image = new ClsDatabseImage();
        image.setImagePath(photo.getPath());
        image.setProjectId("11");
        image.setProjectName("Kontorshus Hamnen");
        image.setComment("Väggen på plan 2 före gips");
        image.setCreated(Utility.getDate());
        // The row is stored for project 11, whose server record is checked after the upload.
        StruqturApp.database.insertImageDataTable(image);

        // Only create is run: starting the upload needs no further lifecycle steps.
        Robolectric.buildActivity(TabActivity.class, tabs).create();

        assertEquals(2, status()); // marked as uploading while the upload runs
        // The status moves from 2 to 3 once the upload finishes. After that, the server's project
        // 11 must carry the image comment.
        TestHost.await(() -> status() == 3);
        assertTrue(TestHost.rest("getProject?projectId=11").contains("Väggen på plan 2 före gips"));
    }

    private static int status() {
        // Reads the first stored image row for the logged-in user. This test inserts only one.
        return StruqturApp.database.getImageStoredData(Utility.getUserName()).get(0).getStatus();
    }
}
