/*
 * Robolectric test of the mail screen with no address filled in: the screen is opened in the
 * container activity with an empty project, send is tapped, and the latest alert dialog must carry
 * the "enter mail" message.
 */
package com.rallalia.struqtur.ui.fragment;

import android.content.Intent;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MailFragmentTest {

    @Test
    public void sendingWithoutAnAddressAsksForOne() {
        // The project extra is a newly built ClsProjectResult with no fields set, so the screen
        // gets no data from a real project.
        FragmentContainerActivity mail = TestHost.container(26, new Intent().putExtra("project", new ClsProjectResult()));

        mail.findViewById(R.id.relSend).performClick();

        assertEquals(mail.getString(R.string.msg_enter_mail), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
