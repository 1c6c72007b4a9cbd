/*
 * Robolectric test of the sharing tab in StampalActivity, run as the admin user. It finds the
 * orderer and subcontractor lists inside the child pages of FragmentDelning. It taps one orderer
 * row twice and checks that each tap flips both the server-held approvedByCompanyId and the row's
 * checkbox. It then checks which subcontractor rows show a checkbox. Each tap starts a request, so
 * the test waits for the progress dialog to close before it reads any result.
 */
package com.rallalia.struqtur.ui.fragment.stampaltab;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.ui.activity.StampalActivity;
import com.rallalia.struqtur.ui.fragment.FragmentBestallare;
import com.rallalia.struqtur.ui.fragment.FragmentUnderleverantor;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentDelningTest {

    @Test
    public void ordererIsApprovedAndUnapprovedAndSubcontractorsAreListed() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        StampalActivity stampal = Robolectric.buildActivity(StampalActivity.class).setup().get();
        RecyclerView orderers = null, subcontractors = null;
        // The walk goes two levels deep because the pages are children of FragmentDelning, not of
        // the activity; if either page is missing, its list stays null and the later row lookups
        // fail.
        for (Fragment fragment : stampal.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentDelning) {
                for (Fragment page : fragment.getChildFragmentManager().getFragments()) {
                    if (page instanceof FragmentBestallare) {
                        orderers = page.getView().findViewById(R.id.recyclerView);
                    } else if (page instanceof FragmentUnderleverantor) {
                        subcontractors = page.getView().findViewById(R.id.recyclerView);
                    }
                }
            }
        }
        RecyclerView list = orderers;
        // The held outsourcer map with id "622" is looked up once, and the assertions re-read this
        // same map object after each tap.
        Map<String, Object> stora = TestHost.held("outsourcers").stream().filter(row -> "622".equals(row.get("id"))).findFirst().get();

        TestHost.row(list, "Stora Bygg AB");
        assertFalse(((CheckBox) TestHost.row(list, "Stora Bygg AB").findViewById(R.id.chkBox)).isChecked());
        TestHost.row(list, "Stora Bygg AB").performClick();
        // Waiting for the progress dialog to close places the assertion after the request
        // finishes; reading right after the click could still see the old value.
        TestHost.await(() -> !Utility.checkProgressOpen());
        assertEquals("1", stora.get("approvedByCompanyId"));
        assertTrue(((CheckBox) TestHost.row(list, "Stora Bygg AB").findViewById(R.id.chkBox)).isChecked());

        // a second tap withdraws the approval
        TestHost.row(list, "Stora Bygg AB").performClick();
        TestHost.await(() -> !Utility.checkProgressOpen());
        // A withdrawn approval leaves an empty string in approvedByCompanyId, not a missing key.
        assertEquals("", stora.get("approvedByCompanyId"));
        assertFalse(((CheckBox) TestHost.row(list, "Stora Bygg AB").findViewById(R.id.chkBox)).isChecked());

        RecyclerView subs = subcontractors;
        TestHost.row(subs, "VVS-Gruppen AB");
        // One subcontractor row shows its checkbox and the other keeps it INVISIBLE, so it still
        // takes its space; the test tells the two cases apart only by visibility.
        assertEquals(View.VISIBLE, TestHost.row(subs, "Holms El AB").findViewById(R.id.chkBox).getVisibility());
        assertEquals(View.INVISIBLE, TestHost.row(subs, "VVS-Gruppen AB").findViewById(R.id.chkBox).getVisibility());
    }
}
