/*
 * Exercises account sign-up against the test server that TestHost starts. The first test goes from
 * the login screen to CreateAccountActivity and submits a filled form. It then hands the sign-up
 * screen's result back to the login activity and checks that the new account is logged in, the
 * tabs open, and the stored credentials and contact list match the form. The second test checks
 * two refusals on the same screen: a password mismatch caught before sending, and a server message
 * for an e-mail already in use.
 */
package com.rallalia.struqtur.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateAccountActivityTest {

    /**
     * Sets every form field to a valid value, so each test varies only the e-mail and the two
     * password fields.
     */
    private static void fill(CreateAccountActivity screen, String email, String password, String confirm) {
        ((EditText) screen.findViewById(R.id.edtCompanyName)).setText("Nya Bygg AB");
        ((EditText) screen.findViewById(R.id.edtCompanyNumber)).setText("559900-1122");
        ((EditText) screen.findViewById(R.id.edtFirstName)).setText("Nils");
        ((EditText) screen.findViewById(R.id.edtLastName)).setText("Nilsson");
        ((EditText) screen.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) screen.findViewById(R.id.edtPhoneNumber)).setText("070-111 22 33");
        ((EditText) screen.findViewById(R.id.edtPassword)).setText(password);
        ((EditText) screen.findViewById(R.id.edtConfirmPassword)).setText(confirm);
    }

    /**
     * Polls until the newest alert dialog shows exactly this message; an older alert with other
     * text does not count, so a second call waits for the dialog that replaces the first.
     */
    private static void awaitAlert(String message) {
        TestHost.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void signUpCreatesTheAccountAndLoginLogsItIn() throws Exception {
        TestHost.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestHost.click(login.findViewById(R.id.relCreateAccount));
        ShadowActivity.IntentForResult started;
        // Pops started activities in order and skips those with no component, until the explicit
        // intent for the sign-up screen is reached.
        do { // the permission request comes first
            started = shadowOf(login).getNextStartedActivityForResult();
        } while (started.intent.getComponent() == null);
        // 50 is the request code the login screen uses for sign-up; receiveResult below is matched
        // to this same started intent.
        assertEquals(50, started.requestCode);
        // Empties the queue so TestHost.nextStarted later sees only what the login activity starts
        // after receiving the result.
        shadowOf(login).clearNextStartedActivities();
        assertEquals(CreateAccountActivity.class.getName(), started.intent.getComponent().getClassName());

        CreateAccountActivity screen = Robolectric.buildActivity(CreateAccountActivity.class, started.intent).setup().get();
        fill(screen, "nils@nyabygg.example", "nils123", "nils123");
        TestHost.click(screen.findViewById(R.id.relCreateButton));
        TestHost.await(screen::isFinishing);

        // Delivers the sign-up screen's result code and data to the login activity as if the
        // screen had returned, which is what leads to the login.
        shadowOf(login).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Intent next = TestHost.nextStarted(login);

        assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(Utility.isLogIn());
        // InitApp answered for the new account, so the stand-in holds it
        assertEquals("nils@nyabygg.example", Utility.getProjectSettingObject().getResult().getUser().getUsename());
        assertEquals("nils123", Utility.getPassword());
        // the init-data chain's contact list holds the new person as the form gave them
        TestHost.await(() -> Utility.getContact() != null);
        // The checks match the JSON fragments as serialized: first and last name joined by one
        // space, and the phone number kept exactly as typed, spaces and dash included.
        assertTrue(Utility.getContact(), Utility.getContact().contains("\"name\":\"Nils Nilsson\""));
        assertTrue(Utility.getContact(), Utility.getContact().contains("\"phone\":\"070-111 22 33\""));
    }

    @Test
    public void mismatchedPasswordsAreRefusedAndAnEmailInUseShowsTheServerMessage() throws Exception {
        TestHost.startServer();
        CreateAccountActivity screen = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        // TestHost.ADMIN is already registered on the server, so once the passwords match, the
        // second submit hits the in-use refusal.
        fill(screen, TestHost.ADMIN, "secret1", "secret2");
        TestHost.click(screen.findViewById(R.id.relCreateButton));
        awaitAlert(screen.getString(R.string.msg_password_does_not_match));

        ((EditText) screen.findViewById(R.id.edtConfirmPassword)).setText("secret1");
        TestHost.click(screen.findViewById(R.id.relCreateButton));
        awaitAlert("E-postadressen används redan");
        // Unlike the successful path, the screen stays open after the server refuses.
        assertFalse(screen.isFinishing());
    }
}
