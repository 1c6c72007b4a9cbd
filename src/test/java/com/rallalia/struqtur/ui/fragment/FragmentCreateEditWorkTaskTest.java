package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoItems;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoListItem;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.TodoHeadingListActivity;
import com.rallalia.struqtur.ui.activity.UserListActivity;
import com.rallalia.struqtur.utility.Utility;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric runs the activities on the JVM, and posted work runs only when a test calls
 * shadowOf(Looper.getMainLooper()).idle() or waits with TestHost.await.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentCreateEditWorkTaskTest {

    /**
     * Takes one task in project 13 through creation under the heading Stomme, an edit that adds a
     * worker, and a delete confirmed in a dialog, reopening the screen from freshly cached data at
     * each stage.
     */
    @Test
    public void aWorkTaskIsCreatedEditedWithAWorkerAndDeleted() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        // The intent below carries Utility.getProjectResult("13"), which is null until the login's
        // project fetch has landed, so the test waits for it first.
        TestHost.await(() -> Utility.getProjectResult("13") != null);
        // as ProjectVisaFragment's relCreateWorkTask opens it
        FragmentContainerActivity create = TestHost.container(30, new Intent().putExtra("param2", Utility.getProjectResult("13")));
        create.findViewById(R.id.relWorkTaskHeading).performClick();
        // The heading tap starts a picker activity; TestHost.pick chooses the row Stomme, and the
        // assert checks which activity class was asked for.
        assertEquals(TodoHeadingListActivity.class.getName(), TestHost.pick(create, "Stomme").getComponent().getClassName());
        assertEquals("Stomme", text(create, R.id.txtWorkTaskHeading));
        ((EditText) create.findViewById(R.id.edtWorkTaskDescription)).setText("Montera takstolar");
        ((EditText) create.findViewById(R.id.edtOrder)).setText("3");
        ((EditText) create.findViewById(R.id.edtTime)).setText("16");
        create.findViewById(R.id.relCreateWorkTask).performClick();
        // done blocks until the screen has closed with a non-empty server message, so the server
        // read below already sees the new task.
        done(create);

        JsonObject todo = todo("13", "Montera takstolar");
        assertEquals("Stomme", todo.get("topicName").getAsString());
        assertEquals("3", todo.get("orderNr").getAsString());

        // as MyToDoList's edit icon opens it, with the item from the refreshed project list
        Utility.cacheProjectList(TestHost.rest("getProjects"));
        // The list is cached again first because edit searches Utility's cached to-do list, which
        // would not yet hold the task created above.
        FragmentContainerActivity edit = edit("13", "Montera takstolar");
        // The edit screen fills its fields after it opens, so the test waits for the description
        // before it reads the heading and the time (16, as typed at creation).
        TestHost.await(() -> "Montera takstolar".equals(text(edit, R.id.edtWorkTaskDescription)));
        assertEquals("Stomme", text(edit, R.id.txtWorkTaskHeading));
        assertEquals("16", text(edit, R.id.edtTime));
        edit.findViewById(R.id.frmSelectUser).performClick();
        assertEquals(UserListActivity.class.getName(), TestHost.pick(edit, "Cecilia Carlsson").getComponent().getClassName());
        // the worker is linked at once and the task loaded again from the server
        ViewGroup workers = edit.findViewById(R.id.linUserContainer);
        // Each linked worker adds one child view, and the task had none before, so one child means
        // the pick was stored.
        TestHost.await(() -> workers.getChildCount() == 1);
        ((EditText) edit.findViewById(R.id.edtWorkTaskDescription)).setText("Montera takstolar och råspont");
        // Runs the work posted to the main looper before Save is tapped, so none of it runs after
        // the click.
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.relCreateWorkTask).performClick();
        done(edit);
        // The task must now be found under its edited description.
        assertNotNull(todo("13", "Montera takstolar och råspont"));

        // The list is cached again so that edit can find the task under its new description;
        // without it, edit throws an AssertionError.
        Utility.cacheProjectList(TestHost.rest("getProjects"));
        FragmentContainerActivity delete = edit("13", "Montera takstolar och råspont");
        // The delete control is tapped only after it is shown on the loaded edit screen.
        TestHost.await(() -> delete.findViewById(R.id.relDeleteWorkTask).isShown());
        delete.findViewById(R.id.relDeleteWorkTask).performClick();
        // Idling lets the confirm dialog be built, so getLatestAlertDialog returns it; its
        // positive button confirms the delete.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        done(delete);
        assertNull(todo("13", "Montera takstolar och råspont"));
    }

    /**
     * A heading made on screen 32 is returned as that screen's result, becomes the create screen's
     * heading, and the task is saved under it in project 12.
     */
    @Test
    public void aNewHeadingIsCreatedAndTheWorkTaskFiledUnderIt() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        TestHost.await(() -> Utility.getProjectResult("12") != null);
        FragmentContainerActivity create = TestHost.container(30, new Intent().putExtra("param2", Utility.getProjectResult("12")));
        create.findViewById(R.id.txtSelectWorkTaskHeading).performClick();
        // nextStarted gives the intent the create screen launched; its fragment extra 32 selects
        // the heading screen, which is then built by hand from that intent.
        Intent request = TestHost.nextStarted(create);
        assertEquals(32, request.getIntExtra("fragment", -1));
        FragmentContainerActivity heading = Robolectric.buildActivity(FragmentContainerActivity.class, request).setup().get();
        ((EditText) heading.findViewById(R.id.edtTopicName)).setText("Slutbesiktning");
        heading.findViewById(R.id.relCreateTopic).performClick();
        // The heading screen finishes after the server replies, and receiveResult hands its code
        // and intent to the create screen, since Robolectric does not deliver results between
        // activities by itself.
        TestHost.await(heading::isFinishing);
        shadowOf(create).receiveResult(request, shadowOf(heading).getResultCode(), shadowOf(heading).getResultIntent());
        assertEquals("Slutbesiktning", text(create, R.id.txtWorkTaskHeading));

        ((EditText) create.findViewById(R.id.edtWorkTaskDescription)).setText("Boka besiktningsman");
        // Pending main-looper work is run before Save, as in the first test.
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(R.id.relCreateWorkTask).performClick();
        done(create);
        // The saved task's topicName ties it to the new heading.
        assertEquals("Slutbesiktning", todo("12", "Boka besiktningsman").get("topicName").getAsString());
    }

    /**
     * The heading screen is torn down straight after the create tap, before the reply arrives; the
     * test checks that the topic is still stored and that the late reply is absorbed without an
     * error.
     */
    @Test
    public void leavingTheNewHeadingScreenBeforeTheReplyClosesItQuietly() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        ActivityController<FragmentContainerActivity> heading = Robolectric.buildActivity(FragmentContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class).putExtra("fragment", 32)).setup();
        ((EditText) heading.get().findViewById(R.id.edtTopicName)).setText("Rivningsplan");
        heading.get().findViewById(R.id.relCreateTopic).performClick();
        // pause, stop and destroy take the activity through the lifecycle of leaving the screen
        // while the create request is still open.
        heading.pause().stop().destroy();

        List<Map<String, Object>> topics = TestHost.held("todotopics");
        TestHost.await(() -> topics.stream().anyMatch(topic -> "Rivningsplan".equals(topic.get("Name"))));
        // The one-slot array lets the lambda count; because of the post-increment, the check is
        // true only on the eleventh call, when it compares 10.
        int[] polls = {0};
        // the reply reaches the main looper within these ten rounds
        TestHost.await(() -> polls[0]++ == 10);
    }

    /**
     * A second tap made while the first create is in flight must not send another request, so
     * exactly one Markarbete topic may exist.
     */
    @Test
    public void aSecondTapWhileTheHeadingIsCreatedMakesNoSecondHeading() throws Exception {
        TestHost.logIn(TestHost.ADMIN, "admin123");
        // Opens screen 32 with no extra intent.
        FragmentContainerActivity heading = TestHost.container(32, null);
        ((EditText) heading.findViewById(R.id.edtTopicName)).setText("Markarbete");
        heading.findViewById(R.id.relCreateTopic).performClick();
        TestHost.rearmClicks();
        heading.findViewById(R.id.relCreateTopic).performClick();

        TestHost.await(heading::isFinishing);
        // A count of 1 shows that the second tap added no topic.
        assertEquals(1, TestHost.held("todotopics").stream().filter(topic -> "Markarbete".equals(topic.get("Name"))).count());
    }

    /** Screen 31 for the project's cached to-do with the description. */
    private static FragmentContainerActivity edit(String projectId, String description) throws Exception {
        // The search runs over Utility's cache, not the server, so the list must be recached after
        // any change; if two descriptions are equal, the first match wins.
        for (ClsToDoItems topic : Utility.getToDoList(projectId, false).getDoItemses()) {
            for (ClsToDoListItem item : topic.getListItems()) {
                if (description.equals(item.getDescription())) {
                    return TestHost.container(31, new Intent().putExtra("param1", item).putExtra("param2", Utility.getProjectResult(projectId)));
                }
            }
        }
        // Fails the test at once when no cached item matches, instead of opening an edit screen
        // without an item.
        throw new AssertionError(description + " not cached");
    }

    /** Waits for the screen to close with RESULT_OK and the server's message as "response". */
    private static void done(FragmentContainerActivity screen) {
        // isFinishing turns true once finish is called, and only then are the result code and
        // intent read.
        TestHost.await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // If the response extra were missing, getStringExtra would return null and length() would
        // throw.
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra("response").length() > 0);
    }

    /** The stand-in's to-do with the description in the project, with its topic's name; or null. */
    private static JsonObject todo(String projectId, String description) {
        JsonObject project = JsonParser.parseString(TestHost.rest("getProject?projectId=" + projectId)).getAsJsonObject()
                .getAsJsonArray("result").get(0).getAsJsonObject();
        for (String topic : project.getAsJsonObject("todo").keySet()) {
            JsonObject group = project.getAsJsonObject("todo").getAsJsonObject(topic);
            for (JsonElement todo : group.getAsJsonArray("todos")) {
                if (description.equals(todo.getAsJsonObject().get("description").getAsString())) {
                    // The object comes from a fresh parse on each call, so adding topicName
                    // changes nothing that is stored.
                    todo.getAsJsonObject().add("topicName", group.get("topicName"));
                    return todo.getAsJsonObject();
                }
            }
        }
        // No topic holds the description.
        return null;
    }

    /**
     * Works for EditText too, because it extends TextView; a view of another type makes the cast
     * throw ClassCastException.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
