/*
 * Tests the login screen against the TestHost server. A correct login runs InitApp and the
 * follow-up init-data requests, then opens the tabs. A wrong password and a blocked company are
 * each refused with an alert, and the forgot-password dialog checks its e-mail field. Success is
 * read from Utility's stored login state, API key, project settings and project type.
 */
package com.rallalia.struqtur.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void logInRunsInitAppAndTheInitDataChainThenOpensTheTabs() throws Exception {
        // The returned intent is the next activity the login screen started, expected to be the
        // tabs.
        Intent next = TestHost.logIn(TestHost.ADMIN, "admin123");

        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Utility.isLogIn());
        assertNotNull(Utility.getApiKey());
        assertNotNull(Utility.getProjectSettings());
        // the last link of the init-data chain has cached its reply
        TestHost.await(() -> Utility.getProjectType() != null);
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheLoginFailMessage() throws Exception {
        TestHost.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtEmail)).setText(TestHost.ADMIN);
        ((EditText) login.findViewById(R.id.edtPassword)).setText("wrong-password");
        TestHost.click(login.findViewById(R.id.relLoginButton));

        String fail = login.getString(R.string.msg_login_fail);
        TestHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && fail.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertFalse(Utility.isLogIn());
        // A refused login stores no API key, so nothing afterwards can act as logged in.
        assertNull(Utility.getApiKey());
        // the form is usable again
        assertTrue(login.findViewById(R.id.edtPassword).isFocusable());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aBlockedCompanysLoginShowsTheServersReason() throws Exception {
        // Edits the server's held company record in place, so the next login sees the company as
        // blocked.
        Map<String, Object> company = TestHost.held("company").get(0);
        Map<String, Object> settings = (Map<String, Object>) company.get("settings");
        settings.put("block", true);
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) login.findViewById(R.id.edtEmail)).setText(TestHost.ADMIN);
            ((EditText) login.findViewById(R.id.edtPassword)).setText("admin123");
            TestHost.click(login.findViewById(R.id.relLoginButton));

            TestHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && company.get("blockMsg").equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
            assertFalse(Utility.isLogIn());
            // After a block the e-mail field is expected to be cleared.
            assertEquals("", ((EditText) login.findViewById(R.id.edtEmail)).getText().toString());
        } finally {
            // Runs even when an assertion fails, so later tests that log in with the same held
            // company are not blocked.
            settings.put("block", false);
        }
    }

    /** J2: the forgot-password dialog asks for the e-mail and closes once one is given. */
    @Test
    public void forgotPasswordAsksForTheEmailAndClosesOnceGiven() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestHost.click(login.findViewById(R.id.txtForgotPassword));

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(login.getString(R.string.label_forgot_password_title), shadowOf(dialog).getTitle().toString());
        // The dialog's custom view is a FrameLayout with the e-mail field as its first child.
        EditText email = (EditText) ((FrameLayout) shadowOf(dialog).getView()).getChildAt(0);

        // Pressing the positive button with an empty field keeps the dialog open and sets an error
        // on the field.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(login.getString(R.string.msg_enter_email), email.getError().toString());

        email.setText("admin@buildsite.example");
        // With an address filled in, the same button closes the dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
    }
}
