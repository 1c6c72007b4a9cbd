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
        TestHost.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        ContactPagerAdapter pages = (ContactPagerAdapter) pager.getAdapter();

        // page 0, the staff: a search keeps the matching person
        ((EditText) contacts.findViewById(R.id.edtSearch)).setText("berg");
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
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        TestHost.click(detail.findViewById(R.id.relMobile));
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:070-200 20 00", call.getData().toString());
        TestHost.click(detail.findViewById(R.id.relEmail));
        Intent mail = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("styrelsen@solsidan.example", mail.getData().getSchemeSpecificPart());
        TestHost.click(detail.findViewById(R.id.relLocation));
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertTrue(map.getData().toString(), map.getData().toString().startsWith("geo:0,0?q=Solv"));
    }

    @Test
    public void aRefusedApiKeyLogsOut() throws Exception {
        TabActivity tabs = TestHost.openTabs(TestHost.ADMIN, "admin123");
        ContactFragment contacts = TestHost.tab(tabs, ContactFragment.class);
        TestHost.rest("logout");

        contacts.onRefresh();

        Intent login = TestHost.nextStarted(tabs);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(Utility.isLogIn());
        assertTrue(tabs.isFinishing());
    }
}
