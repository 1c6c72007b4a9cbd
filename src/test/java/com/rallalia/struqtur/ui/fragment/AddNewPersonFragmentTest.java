/*
 * Robolectric tests for the add-person and edit-person screens, both opened in
 * FragmentContainerActivity. A "fragment" intent extra selects the screen: 25 is add, 15 is detail
 * and 38 is edit. One test creates an employee from the contacts tab, finds it by search, edits
 * its phone number, and checks both the detail view and the server's contact list. The other
 * checks that a missing first name is refused locally and that a server refusal is shown without
 * closing the screen. The user helper looks a person up by e-mail in TestHost.rest("getContacts").
 */
package com.rallalia.struqtur.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.adapter.ContactPagerAdapter;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.ui.fragment.tab.ContactFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddNewPersonFragmentTest {

    @Test
    public void addsAnEmployeeThenEditsThePersonFromTheDetail() throws Exception {
        // The controller is kept, not just the activity, so the tabs can be paused and resumed
        // later.
        ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class, TestHost.logIn(TestHost.ADMIN, "admin123")).setup();
        View contacts = TestHost.tab(tabs.get(), ContactFragment.class).getView();
        ViewPager pager = contacts.findViewById(R.id.pager);
        // The contact pager gets its adapter asynchronously, with two pages.
        TestHost.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);

        // FCA 25, from the add button on the staff page
        String email = "david" + System.nanoTime() + "@buildsite.example";
        TestHost.click(contacts.findViewById(R.id.relAddPerson));
        Intent addIntent = TestHost.nextStarted(tabs.get());
        // getIntExtra returns the default 0 if the extra is missing, which fails the check.
        assertEquals(25, addIntent.getIntExtra("fragment", 0));
        FragmentContainerActivity add = Robolectric.buildActivity(FragmentContainerActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.edtFirstName)).setText("David");
        ((EditText) add.findViewById(R.id.edtLastName)).setText("Dahl");
        ((EditText) add.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) add.findViewById(R.id.edtPhoneNumber)).setText("070-444 44 44");
        TestHost.click(add.findViewById(R.id.frmProjectSelect));
        PopupMenu types = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the medarbetare item. The created user's
        // type is then "1".
        shadowOf(types).getOnMenuItemClickListener().onMenuItemClick(types.getMenu().findItem(R.id.medarbetare));
        TestHost.click(add.findViewById(R.id.relCreateButton));
        // The screen finishes only after the server accepts the create.
        TestHost.await(add::isFinishing);
        JsonObject created = user(email);
        assertEquals("David", created.get("firstName").getAsString());
        assertEquals("1", created.get("type").getAsString());
        assertEquals("070-444 44 44", created.get("mobilePhone").getAsString());

        // back on the staff page, found by a search; FCA 15, then the edit screen FCA 38
        tabs.pause().resume();
        TestHost.await(() -> ((ContactPagerAdapter) pager.getAdapter()).getList(0).stream()
                .anyMatch(c -> email.equals(c.getMap().get("mail"))));
        ((EditText) contacts.findViewById(R.id.edtSearch)).setText("David Dahl");
        // Clicking the row starts the detail screen, FCA 15, which is built from the next started
        // intent.
        TestHost.clickRow(((ContactPagerAdapter) pager.getAdapter()).getRecyclerView(0), "David Dahl");
        FragmentContainerActivity detail = Robolectric.buildActivity(FragmentContainerActivity.class, TestHost.nextStarted(tabs.get())).setup().get();
        TestHost.click(detail.findViewById(R.id.relEditContact));
        Intent editIntent = TestHost.nextStarted(detail);
        assertEquals(38, editIntent.getIntExtra("fragment", 0));
        FragmentContainerActivity edit = Robolectric.buildActivity(FragmentContainerActivity.class, editIntent).setup().get();
        assertEquals("Dahl", ((EditText) edit.findViewById(R.id.edtLastName)).getText().toString());
        ((EditText) edit.findViewById(R.id.edtPhoneNumber)).setText("070-555 55 55");
        TestHost.click(edit.findViewById(R.id.relCreateButton));
        TestHost.await(edit::isFinishing);
        // The edit screen's result is delivered to the detail screen by hand, which then shows the
        // new number.
        shadowOf(detail).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        assertTrue(((TextView) detail.findViewById(R.id.txtMobileNo)).getText().toString().endsWith("070-555 55 55"));
        JsonObject edited = user(email);
        // The same id shows that the edit updated the person rather than creating a second one.
        assertEquals(created.get("id").getAsString(), edited.get("id").getAsString());
        assertEquals("070-555 55 55", edited.get("mobilePhone").getAsString());
        assertEquals("Dahl", edited.get("lastName").getAsString());
    }

    @Test
    public void aPersonNeedsAFirstNameAndARefusedCreateShowsTheServersMessage() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        // Opens the add-person screen directly, with no extras.
        FragmentContainerActivity add = TestHost.container(25, null);
        ((EditText) add.findViewById(R.id.edtLastName)).setText("Dahl");
        ((EditText) add.findViewById(R.id.edtEmail)).setText(TestHost.ADMIN);
        TestHost.click(add.findViewById(R.id.relCreateButton));
        // Without a first name, the message comes from the screen itself before any request is
        // sent.
        assertEquals(add.getString(R.string.msg_enter_user_name), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ((EditText) add.findViewById(R.id.edtFirstName)).setText("David");
        TestHost.click(add.findViewById(R.id.relCreateButton));
        TestHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "E-postadressen används redan".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // A refused create leaves the screen open.
        assertFalse(add.isFinishing());
    }

    /** The staff member with the e-mail address, as the stand-in's getContacts lists it. */
    private static JsonObject user(String email) throws Exception {
        for (JsonElement row : JsonParser.parseString(TestHost.rest("getContacts")).getAsJsonObject().getAsJsonObject("result")
                .getAsJsonObject("contacts").getAsJsonObject("users").getAsJsonArray("data")) {
            if (row.getAsJsonObject().get("mail").getAsString().equals(email)) {
                return row.getAsJsonObject();
            }
        }
        throw new AssertionError("no user " + email);
    }
}
