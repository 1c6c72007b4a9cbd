/*
 * A Robolectric test for the project edit screen, FCA 33, opened with cached project 13. It
 * changes the made-by field and the end date through the date picker, and saves. After saving it
 * checks the server's project record and the locally cached project, which must both carry the new
 * values.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditProjectFragmentTest {

    @Test
    public void savingSendsUpdateProjectAndUpdatesTheCachedList() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        TestHost.await(() -> Utility.getProjectResult("13") != null);
        // as ProjectVisaFragment.editProject opens it
        FragmentContainerActivity screen = TestHost.container(33, new Intent().putExtra("project", Utility.getProjectResult("13")));
        assertEquals("Altanbygge Gran", ((TextView) screen.findViewById(R.id.edtProject)).getText().toString());
        // The screen starts with the project's stored end date.
        assertEquals("2024-09-15", ((TextView) screen.findViewById(R.id.txtEndDate)).getText().toString());

        ((EditText) screen.findViewById(R.id.edtMadeBy)).setText("Cecilia Carlsson");
        screen.findViewById(R.id.relEndDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 9 is October and the screen then shows
        // 2024-10-31.
        picker.updateDate(2024, 9, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the picker's callback write the date into the text view.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-10-31", ((TextView) screen.findViewById(R.id.txtEndDate)).getText().toString());
        screen.findViewById(R.id.txtSave).performClick();

        // The screen finishes after the save. The server's record and the cached list must then
        // both hold the new values.
        TestHost.await(screen::isFinishing);
        String server = TestHost.rest("getProject?projectId=13");
        assertTrue(server, server.contains("\"madeBy\":\"Cecilia Carlsson\"") && server.contains("\"endDate\":\"2024-10-31\""));
        ClsProjectResult cached = Utility.getProjectResult("13");
        assertEquals("Cecilia Carlsson", cached.getMadeBy());
        assertEquals("2024-10-31", cached.getClsProjectData().getClsProject().getEndDate());
    }
}
