/*
 * Robolectric test of the report list in StampalActivity for a single site. It creates an ID06
 * project over REST, stamps one user in, selects that project in the list, and checks the
 * logged-in count and that the mail bar is shown. It then opens the mail screen from the list and
 * sends with a trailing comma after the address and spaces around the text. It checks that the
 * last held mail has both trimmed and carries the project id. Finally it stamps the user out and
 * removes the project, so the shared held data is as it was before the test.
 */
package com.rallalia.struqtur.ui.fragment.stampaltab;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.StampalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentReportListTest {

    @Test
    public void theCollectionListOfASiteShowsWhoIsInAndIsMailed() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        // an ongoing ID06 site with a construction site number, where Ida Isaksson is stamped in
        String created = TestHost.rest("PostProject?project=" + URLEncoder.encode(
                "{\"mark\":\"Skola Backa\",\"typeId\":\"51\",\"isId06\":\"1\",\"constructionSiteNumber\":\"AH-2010\"}", "UTF-8"));
        // The greedy leading .* makes the regex capture the last "id" number in the reply, quoted
        // or not; for a reply ending in "id":"915"} the result is 915.
        String projectId = created.replaceAll(".*\"id\":\"?(\\d+).*", "$1");
        // The reply is kept so that its attendance id can stamp the user out at the end of the
        // test.
        String stamped = TestHost.rest("PostAttendanceReport?project=" + projectId + "&freeUserId=602");
        StampalActivity stampal = Robolectric.buildActivity(StampalActivity.class).setup().get();
        View list = null;
        for (Fragment fragment : stampal.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentReportList) {
                list = fragment.getView();
            }
        }

        list.findViewById(R.id.frmProjectSelect).performClick();
        TestHost.pick(stampal, "Skola Backa");
        RecyclerView people = list.findViewById(R.id.recyclerView);
        TestHost.row(people, "Ida Isaksson");
        // The label is the string resource, then one space, then the count, which is 1 for the one
        // user stamped in.
        assertEquals(stampal.getString(R.string.label_Number_Inloggade) + " 1", ((TextView) list.findViewById(R.id.txtNoOfRecord)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewById(R.id.linMail).getVisibility());

        // Pending main-looper tasks are run before the tap, so the tap acts on the screen once it
        // has settled.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewById(R.id.relSendEmail).performClick();
        // Robolectric does not launch started activities by itself, so the mail screen is built
        // from the intent that the tap started.
        FragmentContainerActivity mail = Robolectric.buildActivity(FragmentContainerActivity.class,
                TestHost.nextStarted(stampal)).setup().get();
        ((EditText) mail.findViewById(R.id.edtMail)).setText("bas@backa.example,");
        ((EditText) mail.findViewById(R.id.edtDescription)).setText(" Dagens lista ");
        shadowOf(Looper.getMainLooper()).idle();
        mail.findViewById(R.id.relSend).performClick();
        // Sending asks for confirmation first, and the dialog's positive button gives it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The send finishes asynchronously, and the success toast is the signal the test waits
        // for.
        TestHost.await(() -> "Mailet har skickats".equals(ShadowToast.getTextOfLatestToast()));

        List<Map<String, Object>> mails = TestHost.held("mails");
        // The newest mail is taken from the end of the list, because earlier tests may have left
        // mails in the same held list.
        Map<String, Object> sent = mails.get(mails.size() - 1);
        assertEquals("bas@backa.example", sent.get("to"));
        assertEquals("Dagens lista", sent.get("body"));
        assertEquals(projectId, sent.get("projectId"));

        // leaves the stand-in as it was for other tests
        TestHost.rest("PostAttendanceReport?attendanceId=" + stamped.replaceAll(".*\"result\":\"?(\\d+).*", "$1"));
        TestHost.held("projects").removeIf(project -> projectId.equals(project.get("id")));
    }
}
