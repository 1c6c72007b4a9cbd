/*
 * Drives the forum page (HomeFragment) inside a Robolectric-built TabActivity where the admin is
 * logged in. Each test posts notices through the heading and text fields, then checks both the
 * rendered RecyclerView row and the getInternalForumPosts reply read through TestHost.rest. The
 * comment rows stored per user in StruqturApp.database show whether a post went out or is still
 * waiting. The offline test changes the shadow ConnectivityManager and broadcasts
 * CONNECTIVITY_ACTION so the pending post is sent. The helpers are static and share no fields, and
 * each test opens its own forum.
 */
package com.rallalia.struqtur.ui.fragment.tab;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.adapter.PostNoteAdapter;
import com.rallalia.struqtur.modelclass.databaseclass.ClsStoredObject;
import com.rallalia.struqtur.modelclass.postnote.ClsDocuments;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Called before every test, so whatever TestHost.rearmClicks sets up does not depend on which
     * test ran earlier.
     */
    @Before
    public void rearmClicks() throws Exception {
        TestHost.rearmClicks();
    }

    @Test
    public void postingANoticeSendsItToTheForumAndListsIt() throws Exception {
        HomeFragment forum = openForum();

        post(forum, "Byggmöte", "Byggmöte måndag kl 7 i boden");

        shown(forum, "Byggmöte måndag kl 7 i boden");
        // The list row alone does not prove the post was uploaded, so the server's post list must
        // also hold the text.
        assertTrue(TestHost.rest("getInternalForumPosts").contains("Byggmöte måndag kl 7 i boden"));
        // Only the first stored row is read, so the test relies on this post being the user's only
        // stored comment row.
        assertEquals(3, storedNotices().get(0).getStatus()); // the comment row is marked uploaded
    }

    @Test
    public void theEditIconEditsAndDeletesThePostOnTheServer() throws Exception {
        HomeFragment forum = openForum();
        post(forum, "", "Ställningen monteras på tisdag");

        // The edit icon starts a FragmentContainerActivity. Its intent is captured so the same
        // editor can be built twice: once to edit and once to delete.
        shown(forum, "Ställningen monteras på tisdag").findViewById(R.id.imgEditComment).performClick();
        Intent edit = TestHost.nextStarted(forum.getActivity());
        FragmentContainerActivity editor = Robolectric.buildActivity(FragmentContainerActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.edtPost)).setText("Ställningen monteras på onsdag");
        editor.findViewById(R.id.txtSave).performClick();
        // The editor finishing is awaited before the server is read, so the saved text can be
        // checked.
        TestHost.await(editor::isFinishing);
        String posts = TestHost.rest("getInternalForumPosts");
        assertTrue(posts.contains("Ställningen monteras på onsdag"));
        // The edit must replace the old text, not add a second post beside it.
        assertFalse(posts.contains("Ställningen monteras på tisdag"));

        // A fresh editor is built from the same intent because the first one has already finished.
        FragmentContainerActivity deleter = Robolectric.buildActivity(FragmentContainerActivity.class, edit).setup().get();
        deleter.findViewById(R.id.txtDeleteComment).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog wires its buttons once shown
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestHost.await(deleter::isFinishing);
        // The old and the edited text share the prefix "Ställningen monteras", so this checks that
        // no version of the post remains.
        assertFalse(TestHost.rest("getInternalForumPosts").contains("Ställningen monteras"));
    }

    @Test
    public void aNoticePostedOfflineIsKeptAndSentWhenTheConnectionReturns() throws Exception {
        HomeFragment forum = openForum();
        // Only the network state changes here, after the forum has opened, so the first load still
        // ran online.
        setConnected(false);

        post(forum, "Leverans", "Gipsen levereras vid port 2");

        assertTrue(ShadowToast.getTextOfLatestToast().contains(forum.getString(R.string.msg_stored_to_offline)));
        assertEquals(0, storedNotices().get(0).getStatus()); // pending in the comment table
        // Posted offline, the text must not have reached the server yet.
        assertFalse(TestHost.rest("getInternalForumPosts").contains("Gipsen levereras vid port 2"));

        setConnected(true);
        // Restoring the network info alone does not notify the app; the broadcast does. Status 3
        // on the stored row is then awaited before the server is checked.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestHost.await(() -> storedNotices().get(0).getStatus() == 3);
        assertTrue(TestHost.rest("getInternalForumPosts").contains("Gipsen levereras vid port 2"));
    }

    private static HomeFragment openForum() throws Exception {
        // setup() runs the activity through create and resume, so the forum fragment already has a
        // view when it is returned.
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class, TestHost.logIn(TestHost.ADMIN, "admin123")).setup().get();
        // Fragments are looked up by the name string the tab pager adapter was given.
        return (HomeFragment) tabs.getTabPagerAdapter().getFragment("HomeFragment");
    }

    private static void post(HomeFragment forum, String heading, String text) {
        ((EditText) forum.getView().findViewById(R.id.edtHeading)).setText(heading);
        ((EditText) forum.getView().findViewById(R.id.edtPost)).setText(text);
        // Clicking relPostNote submits both fields. Nothing is awaited here, so each caller waits
        // for the result itself.
        forum.getView().findViewById(R.id.relPostNote).performClick();
    }

    /** The forum list's row of the post with this text, waiting until it is shown. */
    private static View shown(HomeFragment forum, String text) {
        RecyclerView list = forum.getView().findViewById(R.id.documentRecylcerView);
        // A one-element array lets the lambda hand back the holder it found, because a captured
        // local must be effectively final.
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        TestHost.await(() -> {
            // The adapter may not be set before the first load, so a null adapter counts as an
            // empty list.
            List<ClsDocuments> posts = list.getAdapter() == null ? new ArrayList<>() : ((PostNoteAdapter) list.getAdapter()).getResults();
            for (int i = 0; i < posts.size(); i++) {
                if (text.equals(posts.get(i).getText())) {
                    // A matching item is not enough: findViewHolderForAdapterPosition returns null
                    // until that position is laid out, so the wait goes on until the row is bound.
                    return (row[0] = list.findViewHolderForAdapterPosition(i)) != null;
                }
            }
            return false;
        });
        return row[0].itemView;
    }

    private static List<ClsStoredObject> storedNotices() {
        // Rows are filtered by the logged-in user's name, so a log-in must have run first.
        return StruqturApp.database.getCommentsStoredData(Utility.getUserName());
    }

    private static void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        // Both the coarse State and the DetailedState are set, so either kind of check gets the
        // same answer. The entry uses type mobile, subtype 0 and isAvailable true.
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, state));
    }
}
