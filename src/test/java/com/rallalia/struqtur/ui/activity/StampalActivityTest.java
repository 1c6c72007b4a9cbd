package com.rallalia.struqtur.ui.activity;

import android.content.Intent;
import android.widget.PopupMenu;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
        StampalActivity stampal = Robolectric.buildActivity(StampalActivity.class, ledger).setup().get();

        TestHost.click(stampal.imgSetting);
        TestHost.pickMenuItem(R.id.settings);
        assertTrue(Utility.isLockAttendance());

        // the menu now offers only contact and logout
        TestHost.click(stampal.imgSetting);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(2, menu.getMenu().size());
        assertNotNull(menu.getMenu().findItem(R.id.contact));
        assertNotNull(menu.getMenu().findItem(R.id.logout));

        // the tabs close when they come back, and a new start opens the staff ledger
        assertTrue(Robolectric.buildActivity(TabActivity.class).setup().get().isFinishing());
        StruqturApp.preferenceData.setBooleanValue("is_splash_intro_shown", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(StampalActivity.class.getName(), TestHost.nextStarted(splash).getComponent().getClassName());

        // only a new login unlocks it
        assertEquals(TabActivity.class.getName(), TestHost.logIn(TestHost.ADMIN, "admin123").getComponent().getClassName());
        assertFalse(Utility.isLockAttendance());
    }
}
