/*
 * Robolectric tests for StampalActivity, the staff ledger, run against TestHost's server. They
 * cover locking the device to attendance mode, stamping a person in and out of a project, refusing
 * a person already stamped in, and the question asked when leaving the IN tab with a person
 * chosen. The activity's adapter exposes fragmentIn and fragmentOut, whose views are clicked
 * directly. TestHost.rest calls read the server's open attendance reports to confirm each result.
 * choosePerson completes a person pick by building the person list from the started intent and
 * handing its result back to the ledger.
 */
package com.rallalia.struqtur.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StampalActivityTest {

    /** J13: the staff-ledger menu locks the device to attendance mode. */
    @Test
    public void lockingKeepsTheDeviceInTheStaffLedger() throws Exception {
        TabActivity tabs = TestHost.openTabs(TestHost.ADMIN, "admin123");
        TestHost.click(tabs.imgSetting);
        TestHost.pickMenuItem(R.id.personalliggare);
        Intent ledger = TestHost.nextStarted(tabs);
        assertEquals(StampalActivity.class.getName(), ledger.getComponent().getClassName());
        // Robolectric does not launch a started intent, so the ledger is built by hand from the
        // intent the menu produced.
        StampalActivity stampal = Robolectric.buildActivity(StampalActivity.class, ledger).setup().get();

        TestHost.click(stampal.imgSetting);
        TestHost.pickMenuItem(R.id.settings);
        assertTrue(Utility.isLockAttendance());

        // the menu now offers only contact and logout
        TestHost.click(stampal.imgSetting);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // With only two items left, every other ledger menu entry has been removed while the lock
        // is on.
        assertEquals(2, menu.getMenu().size());
        assertNotNull(menu.getMenu().findItem(R.id.contact));
        assertNotNull(menu.getMenu().findItem(R.id.logout));

        // the tabs close when they come back, and a new start opens the staff ledger
        assertTrue(Robolectric.buildActivity(TabActivity.class).setup().get().isFinishing());
        // Setting the intro flag makes the splash skip its intro and go straight to its
        // forwarding, which the lock sends to the ledger.
        StruqturApp.preferenceData.setBooleanValue("is_splash_intro_shown", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(StampalActivity.class.getName(), TestHost.nextStarted(splash).getComponent().getClassName());

        // only a new login unlocks it
        assertEquals(TabActivity.class.getName(), TestHost.logIn(TestHost.ADMIN, "admin123").getComponent().getClassName());
        assertFalse(Utility.isLockAttendance());
    }
    @Test
    public void stampAPersonInOnAProjectThenOutAgain() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        StampalActivity stampal = Robolectric.buildActivity(StampalActivity.class).setup().get();
        View in = stampal.adapter.fragmentIn.getView();

        in.findViewById(R.id.frmProjectSelect).performClick();
        // Altanbygge Gran is project 13, the id the REST checks below query.
        TestHost.pick(stampal, "Altanbygge Gran");
        choosePerson(stampal, "Holms El AB", "Hugo Holm");
        in.findViewById(R.id.relPostAttendanceTime).performClick();

        // UT now lists the open reports of the same project
        RecyclerView open = stampal.adapter.fragmentOut.getView().findViewById(R.id.recyclerView);
        TestHost.row(open, "Hugo Holm");
        // The server's open reports for project 13 must include the person just stamped in.
        assertTrue(TestHost.rest("GetNotClosedAttendanceReportsForProject?projectId=13").contains("Hugo"));
        TestHost.row(open, "Hugo Holm").findViewById(R.id.relClose).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Closing runs asynchronously, so the test polls until the confirmation toast appears
        // before asking the server again.
        TestHost.await(() -> "Du är utstämplad".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(TestHost.rest("GetNotClosedAttendanceReportsForProject?projectId=13").contains("Hugo"));
    }

    @Test
    public void noPersonIsAskedForAndAPersonAlreadyInIsRefused() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        // This seeds an open report for free user 602 directly on the server, for the person
        // chosen below as already in. Its reply is kept so the report's id can be sent back at the
        // end.
        String seeded = TestHost.rest("PostAttendanceReport?project=13&freeUserId=602");
        StampalActivity stampal = Robolectric.buildActivity(StampalActivity.class).setup().get();
        View in = stampal.adapter.fragmentIn.getView();
        in.findViewById(R.id.frmProjectSelect).performClick();
        TestHost.pick(stampal, "Altanbygge Gran");
        shadowOf(Looper.getMainLooper()).idle();

        in.findViewById(R.id.relPostAttendanceTime).performClick();
        // Posting with no person chosen only shows the select-person message.
        assertEquals(stampal.getString(R.string.label_select_person), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        shadowOf(Looper.getMainLooper()).idle();
        choosePerson(stampal, "VVS-Gruppen AB", "Ida Isaksson");
        in.findViewById(R.id.relPostAttendanceTime).performClick();

        TestHost.await(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().equals("Personen är redan instämplad"));
        String open = TestHost.rest("GetNotClosedAttendanceReportsForProject?projectId=13");
        // Equal first and last indexes mean "Ida" occurs at most once, so the refused post added
        // no second open report. The server text serves as the failure message.
        assertEquals(open, open.indexOf("Ida"), open.lastIndexOf("Ida"));
        // The regex keeps the digits after "result":, with or without a quote. For example,
        // {"result":"57"} gives 57, which is passed back as attendanceId.
        TestHost.rest("PostAttendanceReport?attendanceId=" + seeded.replaceAll(".*\"result\":\"?(\\d+).*", "$1"));
    }

    /** The tabs are told by their labels, which read the same in every language. */
    @Test
    @Config(qualifiers = "pl")
    public void leavingTheInTabWithAPersonChosenAsksFirst() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        StampalActivity stampal = Robolectric.buildActivity(StampalActivity.class).setup().get();
        stampal.adapter.fragmentIn.getView().findViewById(R.id.frmProjectSelect).performClick();
        TestHost.pick(stampal, "Altanbygge Gran");
        choosePerson(stampal, "Holms El AB", "Hugo Holm");

        // Tab 1 is OUT; the pager stays on IN while the question is open.
        stampal.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The question names the chosen person.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Hugo Holm"));
        assertEquals(0, stampal.viewPager.getCurrentItem());
    }

    /** On the IN tab, picks the person of the company from the person list as a person does. */
    private static void choosePerson(StampalActivity stampal, String company, String person) throws Exception {
        // Idling first lets the project pick finish before the person screen is opened.
        shadowOf(Looper.getMainLooper()).idle();
        stampal.adapter.fragmentIn.getView().findViewById(R.id.frmPersonSelect).performClick();
        Intent choose = TestHost.nextStarted(stampal);
        FragmentContainerActivity persons = Robolectric.buildActivity(FragmentContainerActivity.class, choose).setup().get();
        RecyclerView people = persons.findViewById(R.id.recyclerView);
        TestHost.row(people, company).performClick();
        TestHost.row(people, person).performClick();
        // The person list's result code and intent are delivered to the ledger as the platform
        // would return them, because Robolectric does not route results between activities built
        // by hand.
        shadowOf(stampal).receiveResult(choose, shadowOf(persons).getResultCode(), shadowOf(persons).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
