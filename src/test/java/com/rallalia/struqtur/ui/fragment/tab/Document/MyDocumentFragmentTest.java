/*
 * Robolectric test of "my documents" as a non-admin user. It copies a document over REST and opens
 * the list, where the last row must show the copy's name. Tapping that row starts a viewing intent
 * whose URL serves content containing the name. The edit icon starts the editor with the copy's
 * id, and the editor is then built and waited on until its sections load. The editor's controller
 * is destroyed after the test to clear the shared static section state.
 */
package com.rallalia.struqtur.ui.fragment.tab.Document;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyDocumentFragmentTest {

    /**
     * Stays null unless the test reaches the edit step, which is why close checks it before
     * destroying.
     */
    private ActivityController<FragmentContainerActivity> editor;

    @Test
    public void myDocumentsListsTheCopyAndOpensItForViewingAndEditing() throws Exception {
        TestHost.logIn("ledare@buildsite.example", "ledare123");
        // Every non-digit is stripped from the reply, so a reply such as {"result":"915"} gives
        // 915 as the copy's id.
        String id = TestHost.rest("copyDocument/id/811/status/-3").replaceAll("\\D", "");

        FragmentContainerActivity mine = TestHost.container(36, null);
        RecyclerView list = mine.findViewById(R.id.userDocumentRecylcerView);
        // The copy is expected in the last row, so the test polls until the adapter exists and the
        // last holder is bound.
        TestHost.await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1) != null);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        assertEquals("Egenkontroll före start", ((TextView) last.itemView.findViewById(R.id.txtDocument)).getText().toString());

        last.itemView.findViewById(R.id.linContainer).performClick();
        Intent view = shadowOf(mine).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent's data string is fetched as a URL, and its body, read as UTF-8, must
        // contain the document's name.
        try (InputStream pdf = new URL(view.getDataString()).openStream()) {
            assertTrue(new String(pdf.readAllBytes(), StandardCharsets.UTF_8).contains("Egenkontroll före start"));
        }

        last.itemView.findViewById(R.id.imgEdit).performClick();
        // The intent started by the edit tap must carry the copy's id as new_document_id.
        Intent edit = TestHost.nextStarted(mine);
        assertEquals(id, edit.getStringExtra("new_document_id"));
        editor = Robolectric.buildActivity(FragmentContainerActivity.class, edit).setup();
        TextView name = editor.get().findViewById(R.id.txtTemplateName);
        // The editor counts as loaded once the template name is shown and rowColFormats holds
        // exactly two sections.
        TestHost.await(() -> "Egenkontroll före start".equals(name.getText().toString())
                && EditDocumentFragment.rowColFormats != null && EditDocumentFragment.rowColFormats.size() == 2);
    }

    /** Closes the document screen, as leaving it does, so its shared section list is emptied. */
    @After
    public void close() {
        if (editor != null) {
            editor.pause().stop().destroy();
        }
    }
}
