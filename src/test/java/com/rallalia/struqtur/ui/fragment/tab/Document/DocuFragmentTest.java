/*
 * Robolectric tests of filling in document templates. Each test opens the first folder's templates
 * from the Dokument tab in a FragmentContainerActivity, opens a template in EditDocumentFragment,
 * changes it, taps save and reads the saved JSON back over REST. The cases cover a checkbox plus a
 * text field, the prompt on back with unsaved changes, bold text in a rich-text field, and a
 * section moved by drag. EditDocumentFragment keeps its pending changes and loaded sections in
 * static fields, so the tests poll those fields. The screen is destroyed after every test to empty
 * them, and close relies on openFolder having stored its controller.
 */
package com.rallalia.struqtur.ui.fragment.tab.Document;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chinalwb.are.AREditor;
import com.google.gson.JsonParser;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.woxthebox.draglistview.DragListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DocuFragmentTest {

    /**
     * Set by openFolder; close destroys it after every test, so every test has to call openFolder
     * or close fails on null.
     */
    private ActivityController<FragmentContainerActivity> screen;

    @Before
    public void rearmClicks() throws Exception {
        TestHost.rearmClicks();
    }

    /** Closes the document screen, as leaving it does, so its shared section list is emptied. */
    @After
    public void close() {
        screen.pause().stop().destroy();
    }

    @Test
    public void fillingInATemplateSavesTheFormOnTheServer() throws Exception {
        FragmentContainerActivity details = openFolder();
        // The first template in the folder's list is opened.
        row((RecyclerView) details.findViewById(R.id.listTemplates), 0).findViewById(R.id.txtViewDocument).performClick();
        EditDocumentFragment document = loaded(details);

        // the first section, "Arbetsplatsen", holds the checkbox "Avspärrning klar"
        row(sections(document), 0).findViewById(R.id.cardSection).performClick();
        // The section's form opens in the same activity, so the test polls until its checkbox view
        // exists.
        TestHost.await(() -> details.findViewById(R.id.imgCheck) != null);
        details.findViewById(R.id.imgCheck).performClick();
        // Back returns to the section list, and waiting until the fragment is resumed makes sure
        // the next row tap reaches the list.
        details.onBackPressed();
        TestHost.await(document::isResumed);
        // the second section, "Signering", holds the field "Namn"
        row(sections(document), 1).findViewById(R.id.cardSection).performClick();
        TestHost.await(() -> details.findViewById(R.id.edtFormData) != null);
        ((EditText) details.findViewById(R.id.edtFormData)).setText("Anna Andersson");
        details.onBackPressed();
        TestHost.await(document::isResumed);
        // The current adapter is kept so the test can tell when the list is rebuilt after saving,
        // which shows up as a new adapter object.
        Object shown = sections(document).getAdapter();
        document.getView().findViewById(R.id.txtAddLog).performClick();

        // the change is done, and the sections are shown again as the server now has them
        TestHost.await(() -> EditDocumentFragment.changes.isEmpty() && sections(document).getAdapter() != shown);
        String saved = TestHost.rest("document/getJson/" + document.newDocumentId);
        assertTrue(saved.contains("Anna Andersson"));
        // The ticked checkbox is saved as the string "1" next to its label.
        assertTrue(saved.contains("\"label\":\"Avspärrning klar\",\"value\":\"1\""));
    }

    @Test
    public void leavingAFolderTemplateWithUnsavedChangesAsksFirst() throws Exception {
        FragmentContainerActivity details = openFolder();
        LinearLayout folders = details.findViewById(R.id.linFolders);
        // The last child of linFolders is opened here, instead of the first entry in the templates
        // list.
        folders.getChildAt(folders.getChildCount() - 1).findViewById(R.id.txtViewDocument).performClick();
        EditDocumentFragment document = loaded(details);
        // Ticking a section's selection box alone counts as an unsaved change.
        row(sections(document), 0).findViewById(R.id.checkSelection).performClick();

        details.onBackPressed();

        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertEquals(details.getString(R.string.leave_whitout_save), shadowOf(ask).getMessage().toString());
        // The editor must still be the fragment in the container, which shows the prompt held back
        // the back press instead of popping the editor.
        assertSame(document, details.getSupportFragmentManager().findFragmentById(R.id.frmContainer));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void boldTextInTheFirstOfTwoRichTextFieldsIsSaved() throws Exception {
        // the electrical template gets a second rich-text field after "Anmärkningar"
        List<Object> cols = (List<Object>) ((Map<String, Object>) ((List<Object>) TestHost.held("templates").get(1).get("rows")).get(0)).get("cols");
        Map<String, Object> field = new HashMap<>();
        // The new column is a textarea_cms field with id "4" in document row "1", wrapped under
        // "col" like the other entries.
        field.put("col", new HashMap<>(Map.of("id", "4", "documentRowId", "1", "inputType", "textarea_cms", "label", "Åtgärder", "value", "")));
        cols.add(field);
        // The try/finally removes the added field even if the test fails, because the held
        // templates are shared with other tests.
        try {
            FragmentContainerActivity details = openFolder();
            LinearLayout folders = details.findViewById(R.id.linFolders);
            folders.getChildAt(folders.getChildCount() - 1).findViewById(R.id.txtViewDocument).performClick();
            EditDocumentFragment document = loaded(details);
            row(sections(document), 0).findViewById(R.id.cardSection).performClick();
            // findViewById returns the first rich-text editor in the form, which is the field that
            // the test expects to be bold.
            TestHost.await(() -> details.findViewById(R.id.txtCmsValue) != null);
            AREditor remarks = details.findViewById(R.id.txtCmsValue);
            // Focus, text and select-all come first, so the bold toggle applies to the whole text.
            remarks.getARE().requestFocus();
            remarks.getARE().setText("Kabel skadad");
            remarks.getARE().selectAll();
            // the editor's toolbar button "B"
            ((ViewGroup) remarks.getChildAt(0)).getChildAt(0).performClick();
            details.onBackPressed();
            TestHost.await(document::isResumed);
            Object shown = sections(document).getAdapter();
            document.getView().findViewById(R.id.txtAddLog).performClick();

            TestHost.await(() -> EditDocumentFragment.changes.isEmpty() && sections(document).getAdapter() != shown);
            // Parsing and writing the reply again with Gson lets the check see the markup as Gson
            // writes it, not in whatever escaping the reply used.
            String saved = JsonParser.parseString(TestHost.rest("document/getJson/" + document.newDocumentId)).toString();
            assertTrue(saved, saved.contains("<b>Kabel skadad</b>"));
        } finally {
            // Removing the field puts templates[1] back as it was for other tests.
            cols.remove(field);
        }
    }

    @Test
    public void aSectionDraggedBelowTheNextIsSavedThere() throws Exception {
        FragmentContainerActivity details = openFolder();
        row((RecyclerView) details.findViewById(R.id.listTemplates), 0).findViewById(R.id.txtViewDocument).performClick();
        EditDocumentFragment document = loaded(details);
        // "Arbetsplatsen" dropped below "Signering", as the drag list reports the drop
        DragListView list = document.getView().findViewById(R.id.listTemplate);
        ((DragListView.DragListListener) ReflectionHelpers.getField(list, "mDragListListener")).onItemDragEnded(0, 1);
        Object shown = sections(document).getAdapter();
        document.getView().findViewById(R.id.txtAddLog).performClick();

        TestHost.await(() -> EditDocumentFragment.changes.isEmpty() && sections(document).getAdapter() != shown);
        String saved = TestHost.rest("document/getJson/" + document.newDocumentId);
        // In the saved JSON the former second section must now come first.
        assertTrue(saved, saved.indexOf("Signering") < saved.indexOf("Arbetsplatsen"));
    }

    /** Logs in, opens the Dokument tab and taps the first folder's templates. */
    private FragmentContainerActivity openFolder() throws Exception {
        // The tab activity is built with the admin login intent, and the documents fragment is
        // fetched from the tab pager adapter by name.
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class, TestHost.logIn(TestHost.ADMIN, "admin123")).setup().get();
        DocuFragment docu = (DocuFragment) tabs.getTabPagerAdapter().getFragment("DocuFragment");
        row((RecyclerView) docu.getView().findViewById(R.id.listDocuments), 0).findViewById(R.id.txtDocumentTemplates).performClick();
        // The controller is stored in screen so that close can destroy it after the test.
        screen = Robolectric.buildActivity(FragmentContainerActivity.class, TestHost.nextStarted(tabs)).setup();
        return screen.get();
    }

    /** The document screen once its copy is made and its sections are loaded. */
    private static EditDocumentFragment loaded(FragmentContainerActivity activity) {
        // The wait ends only when the container holds EditDocumentFragment and its static
        // rowColFormats is non-empty, which means the sections have loaded.
        TestHost.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.frmContainer) instanceof EditDocumentFragment
                && EditDocumentFragment.rowColFormats != null && !EditDocumentFragment.rowColFormats.isEmpty());
        return (EditDocumentFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frmContainer);
    }

    private static RecyclerView sections(EditDocumentFragment document) {
        // DragListView wraps a RecyclerView, and the section rows live in that inner view.
        return ((DragListView) document.getView().findViewById(R.id.listTemplate)).getRecyclerView();
    }

    private static View row(RecyclerView list, int position) {
        // Rows are bound lazily, so the test polls until a holder exists for the position.
        TestHost.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
