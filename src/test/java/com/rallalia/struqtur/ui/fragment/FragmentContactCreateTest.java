/*
 * Tests the contact create screen (29) and edit screen (37), logged in as the admin. The main test
 * starts on the contacts tab and waits for the two-page pager, then creates a company customer
 * under a name made unique with System.nanoTime. It checks the stored record, then reloads the
 * tab, searches for the customer and opens its detail (15). From there it opens the edit screen
 * and changes the phone. Activity results are handed back by hand, since Robolectric never
 * delivers them. The other tests check refusals: a nameless contact gets the server's message, and
 * decimal hourly rates or material markups get a local alert quoting the value, with nothing
 * stored.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.adapter.ContactPagerAdapter;
import com.rallalia.struqtur.modelclass.contact.Contact;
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

import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentContactCreateTest {

    @Test
    public void createsACompanyContactThenEditsItFromItsDetail() throws Exception {
        ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class, TestHost.logIn(TestHost.ADMIN, "admin123")).setup();
        View contacts = TestHost.tab(tabs.get(), ContactFragment.class).getView();
        ViewPager pager = contacts.findViewById(R.id.pager);
        // The pager's adapter appears only after the contacts load, so the test waits for it and
        // for both pages before selecting the customers' tab at index 1.
        TestHost.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        ((TabLayout) contacts.findViewById(R.id.layoutTab)).getTabAt(1).select();

        // FCA 29, from the add button on the customers' page
        String company = "Takläggarna " + System.nanoTime() + " AB";
        // The add button on the customers' page must start screen 29, which the next assert
        // confirms from the recorded intent.
        TestHost.click(contacts.findViewById(R.id.relAddPerson));
        Intent createIntent = TestHost.nextStarted(tabs.get());
        assertEquals(29, createIntent.getIntExtra("fragment", 0));
        FragmentContainerActivity create = Robolectric.buildActivity(FragmentContainerActivity.class, createIntent).setup().get();
        ((EditText) create.findViewById(R.id.edtCompanyName)).setText(company);
        ((EditText) create.findViewById(R.id.edtContactName)).setText("Tore Tak");
        ((EditText) create.findViewById(R.id.edtPhoneNumber)).setText("031-400 40 00");
        // Opens the payment-terms popup; its listener is then called directly with the fifth item
        // (index 4), which the assert below expects to store "30" as betalningsvillkor.
        TestHost.click(create.findViewById(R.id.relTermsOfPayment));
        PopupMenu terms = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(terms).getOnMenuItemClickListener().onMenuItemClick(terms.getMenu().getItem(4));
        TestHost.click(create.findViewById(R.id.relCreateButton));
        TestHost.await(create::isFinishing);
        // The create screen reports success to its caller as RESULT_OK before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        JsonObject created = contact(company);
        // A contact created from the customers' page is stored with contactType "Företag".
        assertEquals("Företag", created.get("contactType").getAsString());
        assertEquals("Tore Tak", created.get("name").getAsString());
        assertEquals("30", created.get("betalningsvillkor").getAsString());

        // back on the list, found by a search; FCA 15, then the edit screen FCA 37
        tabs.pause().resume();
        // Waits until the reloaded customer page (index 1) holds the new company, so the search
        // and row click below act on loaded data.
        TestHost.await(() -> ((ContactPagerAdapter) pager.getAdapter()).getList(1).stream()
                .anyMatch(c -> company.equals(c.getMap().get("orderBuisnessName"))));
        ((EditText) contacts.findViewById(R.id.edtSearch)).setText(company);
        // The row is found by the unique company text on page 1's RecyclerView, and the click
        // starts the detail screen built on the next line.
        TestHost.clickRow(((ContactPagerAdapter) pager.getAdapter()).getRecyclerView(1), company);
        FragmentContainerActivity detail = Robolectric.buildActivity(FragmentContainerActivity.class, TestHost.nextStarted(tabs.get())).setup().get();
        TestHost.click(detail.findViewById(R.id.relEditContact));
        Intent editIntent = TestHost.nextStarted(detail);
        assertEquals(37, editIntent.getIntExtra("fragment", 0));
        FragmentContainerActivity edit = Robolectric.buildActivity(FragmentContainerActivity.class, editIntent).setup().get();
        assertEquals("031-400 40 00", ((EditText) edit.findViewById(R.id.edtPhoneNumber)).getText().toString());
        ((EditText) edit.findViewById(R.id.edtPhoneNumber)).setText("031-500 50 00");
        TestHost.click(edit.findViewById(R.id.relCreateButton));
        TestHost.await(edit::isFinishing);
        // Robolectric does not deliver results, so the edit screen's code and intent are passed to
        // the detail screen as returning from it would.
        shadowOf(detail).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        // Only the end of the detail's phone text is compared, so whatever precedes the number
        // does not matter.
        assertTrue(((TextView) detail.findViewById(R.id.txtPhone)).getText().toString().endsWith("031-500 50 00"));
        JsonObject edited = contact(company);
        // The same id before and after shows the edit updated the existing contact instead of
        // adding one.
        assertEquals(created.get("id").getAsString(), edited.get("id").getAsString());
        assertEquals("031-500 50 00", edited.get("phone").getAsString());
        // The payment terms chosen at creation survive an edit that only changed the phone.
        assertEquals("30", edited.get("betalningsvillkor").getAsString());
    }

    @Test
    public void aContactWithNoNameIsRefusedWithTheServersMessage() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        // Held contact count before the attempt; an equal count afterwards shows nothing was
        // stored.
        int held = TestHost.held("contacts").size();
        FragmentContainerActivity create = TestHost.container(29, null);
        ((EditText) create.findViewById(R.id.edtPhoneNumber)).setText("031-600 60 00");
        TestHost.click(create.findViewById(R.id.relCreateButton));

        // This refusal comes back from the server asynchronously, so the test polls until the
        // latest alert carries the server's message rather than asserting at once.
        TestHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Ange ett namn eller ett företagsnamn"
                .equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertFalse(create.isFinishing());
        assertEquals(held, TestHost.held("contacts").size());
    }

    @Test
    public void anHourlyRateWithDecimalsIsRefusedWithAnAlert() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        int held = TestHost.held("contacts").size();
        FragmentContainerActivity create = TestHost.container(29, null);
        ((EditText) create.findViewById(R.id.edtContactName)).setText("Olle Ort");
        ((EditText) create.findViewById(R.id.edtHourlyRate)).setText("12.5");
        TestHost.click(create.findViewById(R.id.relCreateButton));

        // A rate of "12.5" is refused locally with an alert naming the typed value, before any
        // contact is stored.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("12.5"));
        assertFalse(create.isFinishing());
        assertEquals(held, TestHost.held("contacts").size());
    }

    @Test
    public void anEditedMaterialMarkupWithDecimalsIsRefusedWithAnAlert() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        // A contact whose map holds only id "201" is enough to open edit screen 37 with isFromEdit
        // set.
        Contact hamnen = new Contact();
        hamnen.setMap(new HashMap<>(Collections.singletonMap("id", "201")));
        FragmentContainerActivity edit = TestHost.container(37, new Intent().putExtra("isFromEdit", true).putExtra("contact", hamnen));
        ((EditText) edit.findViewById(R.id.edtContactName)).setText("Erik Ek");
        ((EditText) edit.findViewById(R.id.edtMaterialMarkup)).setText("7.5");
        TestHost.click(edit.findViewById(R.id.relCreateButton));

        // The markup "7.5" is refused the same way as the hourly rate, and the edit screen stays
        // open.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("7.5"));
        assertFalse(edit.isFinishing());
    }

    /** The customer contact with the company name, as the stand-in's getContacts lists it. */
    private static JsonObject contact(String company) throws Exception {
        // Walks result.contacts.costumerContacts.data in the getContacts reply and returns the
        // first row whose orderBuisnessName equals the company; the nanoTime suffix keeps that
        // match unique.
        for (JsonElement row : JsonParser.parseString(TestHost.rest("getContacts")).getAsJsonObject().getAsJsonObject("result")
                .getAsJsonObject("contacts").getAsJsonObject("costumerContacts").getAsJsonArray("data")) {
            if (row.getAsJsonObject().get("orderBuisnessName").getAsString().equals(company)) {
                return row.getAsJsonObject();
            }
        }
        // Fails the test when no row matches, so callers never receive null.
        throw new AssertionError("no contact " + company);
    }
}
