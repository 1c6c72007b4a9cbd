/*
 * Checks two entries of the settings menu on the tabbed screen, opened as the admin user. The
 * contact dialog's call and mail rows must start the matching intents. Logout must open the login
 * screen, clear the stored login and cached settings, and make the server reject the old API key.
 */
package com.rallalia.struqtur.utility;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.ui.activity.LoginActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    /** J35: the support dialog of the settings menu calls or mails support. */
    @Test
    public void contactDialogCallsOrMailsSupport() throws Exception {
        TabActivity tabs = TestHost.openTabs(TestHost.ADMIN, "admin123");
        // CALL_PHONE is granted and an activity is registered for the call intent, so the package
        // manager resolves ACTION_CALL when the call row starts it.
        shadowOf(tabs.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent phone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:010-123 45 67"));
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new android.content.pm.ActivityInfo();
        dialer.activityInfo.packageName = "com.example.dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(tabs.getPackageManager()).addResolveInfoForIntent(phone, dialer);
        // Drops the activities started while the tabs were opened, so the next started activity is
        // the one the dialog starts.
        shadowOf(tabs).clearNextStartedActivities();

        TestHost.click(tabs.imgSetting);
        TestHost.pickMenuItem(R.id.contact);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.linCall).performClick();
        Intent call = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:010-123 45 67", call.getDataString());
        // Tapping the call row also dismisses the dialog.
        assertFalse(dialog.isShowing());

        // The menu is opened again because the first dialog has closed.
        TestHost.click(tabs.imgSetting);
        TestHost.pickMenuItem(R.id.contact);
        ShadowDialog.getLatestDialog().findViewById(R.id.linMail).performClick();
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser does, so the
        // SENDTO intent is read from that extra.
        Intent mail = shadowOf(tabs).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("support@buildsite.example", mail.getData().getSchemeSpecificPart());
    }

    /** J36: logging out ends the session on the server, clears the cache and opens the login. */
    @Test
    public void logoutEndsTheSessionAndReturnsToTheLogin() throws Exception {
        // startServer gives the base URL used at the end to query the server directly.
        String server = TestHost.startServer();
        TabActivity tabs = TestHost.openTabs(TestHost.ADMIN, "admin123");
        // The key is kept so it can be sent again after logout.
        String apiKey = Utility.getApiKey();
        shadowOf(tabs).clearNextStartedActivities();

        TestHost.click(tabs.imgSetting);
        TestHost.pickMenuItem(R.id.logout);
        // Logout asks for confirmation first, and the positive button goes ahead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals(LoginActivity.class.getName(), TestHost.nextStarted(tabs).getComponent().getClassName());
        assertTrue(tabs.isFinishing());
        assertFalse(Utility.isLogIn());
        assertNull(Utility.getProjectSettings());
        assertNull(Utility.getInternalForumPost());
        // the stand-in no longer accepts the old key
        try (InputStream in = new URL(server + "/appApi10/getProjects?apiKey=" + apiKey).openStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(reply, reply.contains("\"isAut\":false"));
        }
    }
}
