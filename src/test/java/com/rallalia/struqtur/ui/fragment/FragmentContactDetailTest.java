/*
 * Tests the contact detail screen (15): a customer is deleted after confirmation, a worker sees
 * neither edit nor delete, and an edit that adds an address reveals the map row. The deletion test
 * creates its customer directly on the server by posting the create mutation. It then pauses and
 * resumes the tab so the new contact is loaded. openCustomer is shared by the first two tests: it
 * waits for the customer page to list the company, selects that page, searches and clicks the row,
 * and builds the detail screen from the started intent.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.adapter.ContactPagerAdapter;
import com.rallalia.struqtur.modelclass.contact.Contact;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.ui.fragment.tab.ContactFragment;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentContactDetailTest {

    @Test
    public void deletesACustomerContactAfterConfirming() throws Exception {
        ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class, TestHost.logIn(TestHost.ADMIN, "admin123")).setup();
        // A nanoTime-suffixed name guarantees that the absence check after deletion cannot be
        // satisfied or spoiled by another contact.
        String company = "Rivning " + System.nanoTime() + " AB";
        createContact(company);
        // Pause and resume makes the tab load contacts again, so the customer created behind its
        // back is listed.
        tabs.pause().resume();
        FragmentContainerActivity detail = openCustomer(tabs, company);

        TestHost.click(detail.findViewById(R.id.relDeleteContact));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking the dialog's positive button confirms the deletion; the screen then finishes
        // with RESULT_OK.
        TestHost.click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        TestHost.await(detail::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The name must be absent from the whole getContacts reply, not just from the customer
        // list.
        assertFalse(TestHost.rest("getContacts").contains(company));
    }

    @Test
    public void aWorkerCanNeitherEditNorDeleteACustomer() throws Exception {
        ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class, TestHost.logIn("snickare@buildsite.example", "snickare123")).setup();
        // "Fastighets AB Hamnen" is a customer the server data already holds, so no creation is
        // needed for the worker test.
        FragmentContainerActivity detail = openCustomer(tabs, "Fastighets AB Hamnen");

        assertEquals(View.GONE, detail.findViewById(R.id.relDeleteContact).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.relEditContact).getVisibility());
    }

    @Test
    public void anAddressAddedByAnEditShowsTheMapRow() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        Contact customer = new Contact();
        customer.setMap(new HashMap<>(Collections.singletonMap("orderBuisnessName", "Flytt AB")));
        FragmentContainerActivity detail = TestHost.container(15, new Intent().putExtra("label", "Kunder").putExtra("contact", customer));
        // With no address in the contact, the location row starts hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.relLocation).getVisibility());

        TestHost.click(detail.findViewById(R.id.relEditContact));
        Contact edited = new Contact();
        // The map is copied so the original customer stays without an address while the edited one
        // gains it.
        edited.setMap(new HashMap<>(customer.getMap()));
        edited.getMap().put("address", "Flyttgatan 2");
        // The result of the edit screen is simulated: RESULT_OK with the edited contact, matched
        // to the intent the edit tap recorded.
        shadowOf(detail).receiveResult(TestHost.nextStarted(detail), Activity.RESULT_OK, new Intent().putExtra("contact", edited));

        assertEquals(View.VISIBLE, detail.findViewById(R.id.relLocation).getVisibility());
    }

    /** Finds the customer on the contacts tab's customer page by a search and opens it (FCA 15). */
    private static FragmentContainerActivity openCustomer(ActivityController<TabActivity> tabs, String company) {
        View contacts = TestHost.tab(tabs.get(), ContactFragment.class).getView();
        ViewPager pager = contacts.findViewById(R.id.pager);
        // Waits for both the adapter and page 1's list to include the company before touching the
        // tab, search field or rows.
        TestHost.await(() -> pager.getAdapter() != null && ((ContactPagerAdapter) pager.getAdapter()).getList(1).stream()
                .anyMatch(c -> company.equals(c.getMap().get("orderBuisnessName"))));
        ((TabLayout) contacts.findViewById(R.id.layoutTab)).getTabAt(1).select();
        ((EditText) contacts.findViewById(R.id.edtSearch)).setText(company);
        // clickRow searches page 1's RecyclerView for the company text; the filtered search keeps
        // the row among those shown.
        TestHost.clickRow(((ContactPagerAdapter) pager.getAdapter()).getRecyclerView(1), company);
        return Robolectric.buildActivity(FragmentContainerActivity.class, TestHost.nextStarted(tabs.get())).setup().get();
    }

    /** A customer contact, created on the stand-in by the GraphQL mutation the app's create screen sends. */
    private static void createContact(String company) throws Exception {
        // Posts a JSON body holding a query and its variables to /hyperion/GraphQl on the base URL
        // from TestHost.startServer, with the app's API key as Authorization. The company name is
        // spliced raw into the JSON text, so it must not contain quotes.
        HttpURLConnection http = (HttpURLConnection) new URL(TestHost.startServer() + "/hyperion/GraphQl").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("Authorization", Utility.getApiKey());
        http.getOutputStream().write(("{\"query\":\"mutation c($o: ContactTypeHyperionMutationInput) { contactTypeHyperionMutation(createContact: $o) { id } }\","
                + "\"variables\":{\"o\":{\"contactType\":\"Företag\",\"orderBuisnessName\":\"" + company + "\",\"name\":\"Rune Riv\","
                + "\"address\":\"Rivgatan 1\",\"address2\":\"\",\"mail\":\"\",\"phone\":\"\",\"mobilePhone\":\"\"}}}").getBytes(StandardCharsets.UTF_8));
        // getResponseCode sends the request and reads the status; anything but 200 fails the
        // calling test.
        assertEquals(200, http.getResponseCode());
    }
}
