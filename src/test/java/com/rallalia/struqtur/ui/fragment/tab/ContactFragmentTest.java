/*
 * Robolectric tests of the contacts tab in TabActivity. The first test searches both pages of the
 * ContactPagerAdapter, staff and customers, through one shared search box. It then opens a
 * customer's detail screen and checks the intents that screen starts for calling, mailing and
 * showing the address on a map. The second test creates a company contact through a GraphQL
 * mutation and finds it with a lower-case search and by its address. The third logs out on the
 * server so that the next refresh is refused, and checks that the app goes back to login.
 */
package com.rallalia.struqtur.ui.fragment.tab;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.adapter.ContactPagerAdapter;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.LoginActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactFragmentTest {

    @Test
    public void searchesAPageOpensAContactAndCallsMailsAndMapsIt() throws Exception {
        TabActivity tabs = TestHost.openTabs(TestHost.ADMIN, "admin123");
        View contacts = TestHost.tab(tabs, ContactFragment.class).getView();
        ViewPager pager = contacts.findViewById(R.id.pager);
        // The adapter is set only after the contacts load, so the test polls until it exists and
        // has both pages.
        TestHost.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        ContactPagerAdapter pages = (ContactPagerAdapter) pager.getAdapter();

        // page 0, the staff: a search keeps the matching person
        ((EditText) contacts.findViewById(R.id.edtSearch)).setText("berg");
        // Filtering updates the page's adapter asynchronously, so the count is polled until "berg"
        // leaves exactly one match.
        TestHost.await(() -> pages.getAdapter(0).getItemCount() == 1);
        TestHost.row(pages.getRecyclerView(0), "Bertil Berg");

        // page 1, the customers, filtered by the same box
        ((TabLayout) contacts.findViewById(R.id.layoutTab)).getTabAt(1).select();
        ((EditText) contacts.findViewById(R.id.edtSearch)).setText("solsidan");
        TestHost.await(() -> pages.getAdapter(1).getItemCount() == 1);
        TestHost.clickRow(pages.getRecyclerView(1), "Brf Solsidan");

        // FCA 15
        FragmentContainerActivity detail = Robolectric.buildActivity(FragmentContainerActivity.class, TestHost.nextStarted(tabs)).setup().get();
        assertEquals("Frida Fors", ((TextView) detail.findViewById(R.id.txtName)).getText().toString());
        // CALL_PHONE is granted first, so the mobile tap starts an ACTION_CALL intent with a tel:
        // URI directly.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TestHost.click(detail.findViewById(R.id.relMobile));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:070-200 20 00", call.getData().toString());
        TestHost.click(detail.findViewById(R.id.relEmail));
        // The mail tap wraps the mail intent in EXTRA_INTENT, and the address is read from the
        // scheme-specific part of the inner intent's data.
        Intent mail = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("styrelsen@solsidan.example", mail.getData().getSchemeSpecificPart());
        TestHost.click(detail.findViewById(R.id.relLocation));
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The map query is "geo:0,0?q=" followed by the address, and the full URI is passed as the
        // failure message.
        assertTrue(map.getData().toString(), map.getData().toString().startsWith("geo:0,0?q=Solv"));
    }

    @Test
    public void aCompanyWithNoContactPersonIsListedAndFoundByASearch() throws Exception {
        ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class, TestHost.logIn(TestHost.ADMIN, "admin123")).setup();
        // The nanoTime part makes the name unique on every run, so the search can match exactly
        // one company even when earlier runs left theirs behind.
        String company = "Ängens Måleri " + System.nanoTime() + " AB";
        createContact("{\"contactType\":\"Företag\",\"orderBuisnessName\":\"" + company + "\",\"address\":\"Ängsvägen 1\"}");
        // The activity is paused and resumed after the contact is created, and the test then polls
        // until the new company shows up in page 1's list.
        tabs.pause().resume();
        View contacts = TestHost.tab(tabs.get(), ContactFragment.class).getView();
        ViewPager pager = contacts.findViewById(R.id.pager);
        TestHost.await(() -> pager.getAdapter() != null && ((ContactPagerAdapter) pager.getAdapter()).getList(1).stream()
                .anyMatch(c -> company.equals(c.getMap().get("orderBuisnessName"))));

        ((TabLayout) contacts.findViewById(R.id.layoutTab)).getTabAt(1).select();
        ((EditText) contacts.findViewById(R.id.edtSearch)).setText(company.toLowerCase());
        TestHost.row(((ContactPagerAdapter) pager.getAdapter()).getRecyclerView(1), "Ängsvägen 1");
        assertEquals(1, ((ContactPagerAdapter) pager.getAdapter()).getAdapter(1).getItemCount());
    }

    @Test
    public void aRefusedApiKeyLogsOut() throws Exception {
        TabActivity tabs = TestHost.openTabs(TestHost.ADMIN, "admin123");
        ContactFragment contacts = TestHost.tab(tabs, ContactFragment.class);
        // Logging out over REST makes the server refuse the API key that the app still holds.
        TestHost.rest("logout");

        // The refresh is called directly, without a swipe, so the refused request runs at once.
        contacts.onRefresh();

        Intent login = TestHost.nextStarted(tabs);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(Utility.isLogIn());
        // The tab activity must also be finishing, so it is not left behind the login screen.
        assertTrue(tabs.isFinishing());
    }

    /** A customer contact holding only the given fields, created on the stand-in by the GraphQL create mutation. */
    private static void createContact(String fields) throws Exception {
        // The fields string is inserted unescaped as the value of variable o, so it must already
        // be a JSON object; the request carries the app's current API key, and any status other
        // than 200 fails the test.
        HttpURLConnection http = (HttpURLConnection) new URL(TestHost.startServer() + "/hyperion/GraphQl").openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        http.setRequestProperty("Authorization", Utility.getApiKey());
        http.getOutputStream().write(("{\"query\":\"mutation c($o: ContactTypeHyperionMutationInput) { contactTypeHyperionMutation(createContact: $o) { id } }\","
                + "\"variables\":{\"o\":" + fields + "}}").getBytes(StandardCharsets.UTF_8));
        assertEquals(200, http.getResponseCode());
    }
}
