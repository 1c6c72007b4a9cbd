/*
 * Covers the history screen, which lists data stored locally in StruqturApp.database and waiting
 * for upload. Each test logs in through TestHost, inserts rows straight into the database, opens
 * HistoryActivity and then uploads, deletes or syncs the rows through the row icons, the delete
 * dialog, onClickChild or onRefresh. Results are checked in three places: the row's status text,
 * the database's stored and pending data, and the test server's REST replies via TestHost.rest.
 * The tests take a null HistoryActivity.objectHashMap as the sign that a sync run has finished.
 */
package com.rallalia.struqtur.ui.activity;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.modelclass.databaseclass.ClsComment;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseDocument;
import com.rallalia.struqtur.modelclass.databaseclass.ClsProjectComment;
import com.rallalia.struqtur.modelclass.databaseclass.ClsStoredObject;
import com.rallalia.struqtur.modelclass.product.ClsProduct;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void theRefreshIconUploadsAStoredNoticeAndTheListShowsItUploaded() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        storeNotice("Container för avfall står vid grinden");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // A freshly stored notice shows as pending before any upload.
        assertEquals(history.getString(R.string.label_Pending), statusText(history));

        row(history).findViewById(R.id.imgRefresh).performClick();

        // The test treats status 3 as uploaded: once the stored row reaches it, the list row must
        // show the uploaded label.
        TestHost.await(() -> StruqturApp.database.getCommentsStoredData(Utility.getUserName()).get(0).getStatus() == 3);
        assertEquals(history.getString(R.string.label_Uploaded), statusText(history));
        assertTrue(TestHost.rest("getInternalForumPosts").contains("Container för avfall står vid grinden"));
    }

    @Test
    public void deletingAStoredRowRemovesItFromTheDatabase() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        storeNotice("Glöm inte hjälmen");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        row(history).findViewById(R.id.imgDelete).performClick();
        // Confirming the dialog carries out the delete; idling the main looper lets the list
        // update before the checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // With its only row gone, the stored-data query is expected to return null rather than an
        // empty list.
        assertNull(StruqturApp.database.getCommentsStoredData(Utility.getUserName()));
        assertEquals(View.VISIBLE, history.findViewById(R.id.txtNoData).getVisibility());
    }

    @Test
    public void deletedProductAndDocumentRowsStayDeletedAndAreNotSent() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        ClsProduct product = new ClsProduct();
        product.setName("Trallvirke 28x120");
        product.setQty("10");
        product.setExtra("false");
        product.setProjectId("13");
        product.setCreated(Utility.getDate());
        StruqturApp.database.insertProductDataTable(product);
        ClsDatabseDocument document = new ClsDatabseDocument();
        document.setFilePath("/sdcard/ritning.pdf");
        document.setProjectId("13");
        document.setCreated(Utility.getDate());
        StruqturApp.database.insertDocumentDataTable(document);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        // A product and a document were inserted; each pass deletes whichever row is now first, so
        // both are gone after two passes.
        for (int i = 0; i < 2; i++) {
            row(history).findViewById(R.id.imgDelete).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A refresh would send any row still pending; the server check below shows the deleted
        // product was not sent.
        history.onRefresh();

        // A second activity reads the database afresh, showing the deletions were stored and not
        // only hidden in the first list.
        HistoryActivity again = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.txtNoData).getVisibility());
        assertFalse(TestHost.rest("GetProjectProducts?projectId=13").contains("Trallvirke 28x120"));
    }

    @Test
    public void pullToRefreshUploadsThePendingRowsOfEveryTable() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        storeNotice("Fikarasten flyttas till 9.30");
        ClsProjectComment note = new ClsProjectComment();
        note.setProjectId("11");
        note.setProjectName("Kontorshus Hamnen");
        note.setComment("Fönstren till plan 3 försenade en vecka");
        note.setCreated(Utility.getDate());
        StruqturApp.database.insertProjectComentsDataTable(note);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();

        history.onRefresh();

        // Waits until neither table has pending rows for the user and the sync has cleared
        // objectHashMap.
        TestHost.await(() -> StruqturApp.database.getPendingCount("comment", Utility.getUserName()) == 0
                && StruqturApp.database.getPendingCount("projectcomment", Utility.getUserName()) == 0
                && HistoryActivity.objectHashMap == null);
        // Notices and project comments go to different endpoints, so each is checked where it
        // should land.
        assertTrue(TestHost.rest("getInternalForumPosts").contains("Fikarasten flyttas till 9.30"));
        assertTrue(TestHost.rest("getProject?projectId=11").contains("Fönstren till plan 3 försenade en vecka"));
    }

    @Test
    public void aRowSentByHandDuringASyncLetsTheSyncFinish() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        storeNotice("Bodarna töms på fredag");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        history.onRefresh();

        // a notice stored while the sync runs is sent from its row
        storeNotice("Ställningen besiktas i morgon");
        // Both notices are stored now; only the one with the second text is sent by hand, and the
        // first is left to the running sync.
        for (ClsStoredObject stored : StruqturApp.database.getCommentsStoredData(Utility.getUserName())) {
            if (stored.getComment().equals("Ställningen besiktas i morgon")) {
                history.onClickChild(stored);
            }
        }

        // The sync must still reach its end and clear objectHashMap even though one row was
        // uploaded outside it, with no comment left pending.
        TestHost.await(() -> HistoryActivity.objectHashMap == null
                && StruqturApp.database.getPendingCount("comment", Utility.getUserName()) == 0);
    }

    /**
     * Inserts a comment with an empty heading and the current date straight into the database, so
     * it appears as pending data on the history screen.
     */
    private static void storeNotice(String text) {
        ClsComment notice = new ClsComment();
        notice.setComment(text);
        notice.setHeading("");
        notice.setCreated(Utility.getDate());
        StruqturApp.database.insertComentsDataTable(notice);
    }

    /** The first row of the list, once laid out. */
    private static View row(HistoryActivity history) {
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // Waits until position 0 has a bound view holder, which stays null until the list has been
        // laid out.
        TestHost.await(() -> list.findViewHolderForAdapterPosition(0) != null);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static String statusText(HistoryActivity history) {
        return ((TextView) row(history).findViewById(R.id.txtStatus)).getText().toString();
    }
}
