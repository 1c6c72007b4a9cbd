/*
 * Drives the add-person screen end to end under Robolectric, logged in as the admin. One test
 * starts on list screen 16 and taps its add button. Because Robolectric only records started
 * intents, it builds the add screen from the recorded intent, fills four fields and saves. It then
 * checks the server's free-user listing and the reloaded list, and finally removes the new person
 * from TestHost's held "freeUsers" data. The other test leaves the first name empty and checks
 * that an alert asks for it, the screen stays open and the server listing is unchanged.
 */
package com.rallalia.struqtur.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentAddPersonTest {

    @Test
    public void aPersonAddedFromThePersonListIsStoredAndListedUnderItsCompany() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        ActivityController<FragmentContainerActivity> list = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent().putExtra("fragment", 16)).setup();
        RecyclerView people = list.get().findViewById(R.id.recyclerView);
        // The company row must already be listed before the add button is tapped; the same row is
        // expanded later to find the new person.
        TestHost.row(people, "VVS-Gruppen AB");

        list.get().findViewById(R.id.relAddPerson).performClick();
        // The list's click only records an intent, so the add screen is built and set up here from
        // the intent the list started.
        FragmentContainerActivity add = Robolectric.buildActivity(FragmentContainerActivity.class,
                TestHost.nextStarted(list.get())).setup().get();
        fill(add, "556300-4000", "Jonas", "Jakobsson", "19950707-7777");
        add.findViewById(R.id.relAddAsPerson).performClick();
        // Saving finishes the screen asynchronously, so the server is read only once isFinishing
        // turns true.
        TestHost.await(add::isFinishing);

        // contains compares raw JSON text, so these keys must appear adjacent and in this order,
        // with the company name "VVS-Gruppen AB" attached to org number "556300-4000".
        assertTrue(TestHost.rest("GetAttendanceFreeUsers").contains("\"firstName\":\"Jonas\",\"lastName\":\"Jakobsson\","
                + "\"personalNumber\":\"19950707-7777\",\"companyOrgNr\":\"556300-4000\",\"subcontractorName\":\"VVS-Gruppen AB\""));
        // back on the list, which loads again
        list.pause().resume();
        // Pausing and resuming makes the list load again; the row lookups below wait for the
        // progress bar to be gone so they see the reloaded data.
        TestHost.await(() -> list.get().findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // Tapping the company row expands it, and only then is "Jonas Jakobsson" expected among
        // the rows.
        TestHost.row(people, "VVS-Gruppen AB").performClick();
        TestHost.row(people, "Jonas Jakobsson");
        // Drops the added person from the held server data so the seeded free users are what the
        // next test starts from.
        TestHost.held("freeUsers").removeIf(person -> "Jonas".equals(person.get("firstName")));
    }

    @Test
    public void aMissingFirstNameIsAskedForAndNothingIsSent() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        FragmentContainerActivity add = TestHost.container(17, null);
        // Snapshot of the listing before the attempt; equality at the end shows no request added
        // anyone.
        String before = TestHost.rest("GetAttendanceFreeUsers");

        fill(add, "556300-4000", "", "Jakobsson", "19950707-7777");
        add.findViewById(R.id.relAddAsPerson).performClick();

        // The refusal is local: the latest alert carries the app's own msg_add_firstname string,
        // with no waiting.
        assertEquals(add.getString(R.string.msg_add_firstname),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(add.isFinishing());
        assertEquals(before, TestHost.rest("GetAttendanceFreeUsers"));
    }

    /**
     * Sets the four fields by id; passing an empty string leaves that field blank, which is how
     * the validation test triggers the first-name alert.
     */
    private static void fill(FragmentContainerActivity add, String orgNr, String firstName, String lastName, String civic) {
        ((EditText) add.findViewById(R.id.edtOrganationNumber)).setText(orgNr);
        ((EditText) add.findViewById(R.id.edtFirstName)).setText(firstName);
        ((EditText) add.findViewById(R.id.edtSurname)).setText(lastName);
        ((EditText) add.findViewById(R.id.edtCivic)).setText(civic);
    }
}
