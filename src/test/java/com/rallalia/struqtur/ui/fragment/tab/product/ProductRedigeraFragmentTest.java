/*
 * Tests the Redigera page of the product tab: editing and then deleting a project product, an
 * offline edit kept in the local edit-product table, and a delete whose tabs are destroyed before
 * the reply arrives. withNewProduct seeds a product through postProductToProject, named with a
 * System.nanoTime suffix so repeated runs do not collide on the shared server data. The saved
 * helper looks a name up in GetProjectProducts to check the server side. Each test builds its own
 * TabActivity controller, and pause plus resume on it make the list load again after an edit
 * screen closes.
 */
package com.rallalia.struqtur.ui.fragment.tab.product;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.modelclass.product.ClsEditProduct;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.utility.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductRedigeraFragmentTest {

    @Test
    public void editsThenDeletesAProductOfTheChosenProject() throws Exception {
        ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class, TestHost.logIn(TestHost.ADMIN, "admin123")).setup();
        // The nanoTime suffix makes the name unique, so saved and TestHost.row match only this
        // test's product.
        String name = "Spik " + System.nanoTime();
        RecyclerView list = withNewProduct(tabs, name);

        // FCA 7: a new amount, save
        TestHost.click(TestHost.row(list, name).findViewById(R.id.imgEdit));
        // The edit icon starts a FragmentContainerActivity, and its captured intent is built into
        // a real activity to drive the form.
        FragmentContainerActivity edit = Robolectric.buildActivity(FragmentContainerActivity.class, TestHost.nextStarted(tabs.get())).setup().get();
        ((EditText) edit.findViewById(R.id.edtAmount)).setText("7");
        TestHost.click(edit.findViewById(R.id.relAddAsProduct));
        TestHost.await(edit::isFinishing);
        // The server stores the new amount as the string "7" under antal.
        assertEquals("7", saved("13", name).get("antal").getAsString());
        tabs.pause().resume();
        // The row's details text is expected to contain ": 7 " once the list has loaded again
        // after resume.
        TestHost.await(() -> ((TextView) TestHost.row(list, name).findViewById(R.id.txtDetails)).getText().toString().contains(": 7 "));

        TestHost.click(TestHost.row(list, name).findViewById(R.id.imgDelete));
        TestHost.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Deletion counts as done only when project 13 no longer lists the name and no progress
        // dialog remains open.
        TestHost.await(() -> saved("13", name) == null && !Utility.checkProgressOpen());
    }

    @Test
    public void anEditMadeOfflineWaitsInTheEditProductTable() throws Exception {
        ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class, TestHost.logIn(TestHost.ADMIN, "admin123")).setup();
        View redigera = redigera(tabs);
        TestHost.click(redigera.findViewById(R.id.frmProjectSelect));
        // The picked project is read back at the end as project id 11.
        TestHost.pick(tabs.get(), "Kontorshus Hamnen");
        View row = TestHost.row(redigera.findViewById(R.id.recyclerView), "Gipsskiva");

        // Switched offline only after the list has loaded, so only the edit itself takes the
        // offline path.
        TestHost.offline();
        TestHost.click(row.findViewById(R.id.imgEdit));
        FragmentContainerActivity edit = Robolectric.buildActivity(FragmentContainerActivity.class, TestHost.nextStarted(tabs.get())).setup().get();
        ((EditText) edit.findViewById(R.id.edtAmount)).setText("45");
        TestHost.await(() -> !Utility.checkProgressOpen()); // the amount's price lookup
        TestHost.click(edit.findViewById(R.id.relAddAsProduct));

        // Offline, the editor is finishing right after the click, with nothing awaited.
        assertTrue(edit.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(edit.getString(R.string.msg_stored_to_offline)));
        List<ClsEditProduct> pending = StruqturApp.database.getEditProductPendingData(Utility.getUserName());
        assertEquals(1, pending.size());
        // The pending row keeps the product's id, 121, and the typed amount as the string "45".
        assertEquals(121, pending.get(0).getId());
        assertEquals("45", pending.get(0).getQty());
        // The server still holds 40, so the offline edit was not sent.
        assertEquals("40", saved("11", "Gipsskiva 13 mm 1200x2500").get("antal").getAsString());
    }

    @Test
    public void leavingBeforeADeleteIsAnsweredClosesItsProgressQuietly() throws Exception {
        ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class, TestHost.logIn(TestHost.ADMIN, "admin123")).setup();
        String name = "Skruv " + System.nanoTime();
        RecyclerView list = withNewProduct(tabs, name);
        // deleteProduct takes an adapter position, so the row view is turned into its position
        // first.
        int row = list.getChildAdapterPosition(TestHost.row(list, name));

        // what the delete dialog's OK runs; the tabs close before the reply is handled
        TestHost.child(TestHost.tab(tabs.get(), ProductFragment.class), ProductRedigeraFragment.class).deleteProduct(row);
        // The activity goes through pause, stop and destroy in that order, as the lifecycle
        // requires, before the delete reply is handled.
        tabs.pause().stop().destroy();
        // The delete must still finish on the server, and the progress must still be closed, even
        // though its screen is gone.
        TestHost.await(() -> saved("13", name) == null && !Utility.checkProgressOpen());
    }

    /** Adds 3 kg of a product of that name to Altanbygge Gran (13) and lists that project's products on the Redigera page. */
    private static RecyclerView withNewProduct(ActivityController<TabActivity> tabs, String name) throws Exception {
        // The products parameter is a JSON array, URL-encoded as UTF-8 so quotes, brackets and the
        // name survive the form body. It holds amount 3, unit kg and agreed price 50.
        TestHost.rest("postProductToProject", "projectId=13&products=" + URLEncoder.encode("[{\"benamning\":\"" + name
                + "\",\"antal\":\"3\",\"avtalspris\":\"50\",\"enhet\":\"kg\",\"extra\":\"0\",\"date\":\"2024-08-10\"}]", "UTF-8"));
        View redigera = redigera(tabs);
        TestHost.click(redigera.findViewById(R.id.frmProjectSelect));
        TestHost.pick(tabs.get(), "Altanbygge Gran");
        return redigera.findViewById(R.id.recyclerView);
    }

    /** Shows the Redigera page as its tab button does. */
    private static View redigera(ActivityController<TabActivity> tabs) {
        ProductFragment products = TestHost.tab(tabs.get(), ProductFragment.class);
        // The page is shown by clicking its tab button and then found by type among the child
        // fragments.
        TestHost.click(products.getView().findViewById(R.id.txtRedigera));
        for (Fragment page : products.getChildFragmentManager().getFragments()) {
            if (page instanceof ProductRedigeraFragment) {
                return page.getView();
            }
        }
        // Fails the test when no child fragment is a ProductRedigeraFragment.
        throw new AssertionError("no Redigera page");
    }

    /** The product row of the project with the name, as the stand-in holds it, or null. */
    private static JsonObject saved(String project, String name) {
        for (JsonElement row : JsonParser.parseString(TestHost.rest("GetProjectProducts?projectId=" + project)).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonArray("projectProducts")) {
            // The name must match exactly, and every row is expected to carry a benamning field.
            if (row.getAsJsonObject().get("benamning").getAsString().equals(name)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }
}
