/*
 * Follows an EDI order from the product tab's EDI list into its order screen: fill in quantities,
 * get stopped for a missing project, choose one and save. It then checks that the saved row
 * reached project 13 and that the order left the EDI list. A second order is added to
 * TestHost.held("ediOrders") first, so the list still has an entry after the save. That order is
 * removed again before the server checks. At the end the saved project product is deleted so
 * project 13 is left with its seeded products.
 */
package com.rallalia.struqtur.ui.fragment.tab.product;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EDIProductFragmentTest {

    @Test
    public void savesTheDeliveredRowsOfAnEdiOrderOnTheChosenProject() throws Exception {
        // a second order of the supplier, still listed once the first is saved
        Map<String, Object> other = new HashMap<>(Map.of("supplierName", "Derome", "rows", new ArrayList<>(), "head", new HashMap<>(
                Map.of("id", "702", "created", "2024-06-11 07:30:00", "savedToProject", "0", "sellerOrderResponseNumber", "S-5002"))));
        // The outer maps are HashMaps around Map.of, so they are mutable, and this same instance
        // can be removed from the held list later.
        TestHost.held("ediOrders").add(other);
        ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class, TestHost.logIn(TestHost.ADMIN, "admin123")).setup();
        ProductFragment products = TestHost.tab(tabs.get(), ProductFragment.class);
        TestHost.click(products.getView().findViewById(R.id.txtEDI));
        // The EDI page is found by type among ProductFragment's child fragments; get() throws if
        // no such page exists.
        View edi = products.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EDIProductFragment).findFirst().get().getView();

        // FCA 23: the order's rows, amounts, a project, save
        TestHost.click(TestHost.row(edi.findViewById(R.id.recyclerView), "S-5001").findViewById(R.id.linContainer));
        FragmentContainerActivity order = Robolectric.buildActivity(FragmentContainerActivity.class, TestHost.nextStarted(tabs.get())).setup().get();
        ViewGroup rows = order.findViewById(R.id.listEdi);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Rows whose description starts with "Regel" get 100 and all others get 0, so only the
            // Regel rows carry an amount.
            boolean regel = ((TextView) row.findViewById(R.id.txtDescription)).getText().toString().startsWith("Regel");
            ((EditText) row.findViewById(R.id.edtQty)).setText(regel ? "100" : "0");
        }
        TestHost.click(order.findViewById(R.id.txtSave));
        // The first save has no project, so it must stop at the choose-project dialog.
        assertEquals(order.getString(R.string.msg_choose_project),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        TestHost.click(order.findViewById(R.id.frmProjectSelect));
        TestHost.pick(order, "Altanbygge Gran");
        TestHost.click(order.findViewById(R.id.txtSave));
        // The order screen finishing is awaited before the toast is read, since saving completes
        // asynchronously.
        TestHost.await(order::isFinishing);
        assertEquals("Ordern är sparad på projektet", ShadowToast.getTextOfLatestToast());

        // back on the list, which holds the other order only; tapping it opens that order
        tabs.pause().resume();
        RecyclerView list = edi.findViewById(R.id.recyclerView);
        TestHost.await(() -> list.getAdapter().getItemCount() == 1);
        TestHost.click(TestHost.row(list, "S-5002").findViewById(R.id.linContainer));
        FragmentContainerActivity next = Robolectric.buildActivity(FragmentContainerActivity.class, TestHost.nextStarted(tabs.get())).setup().get();
        // The date row joins the order's created time and its seller order response number with a
        // comma.
        assertEquals("2024-06-11 07:30:00, S-5002", ((TextView) next.findViewById(R.id.txtDate)).getText().toString());
        // Removed once used, so later tests see the held orders without this extra entry.
        TestHost.held("ediOrders").remove(other);

        JsonObject saved = null;
        for (JsonElement row : JsonParser.parseString(TestHost.rest("GetProjectProducts?projectId=13")).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonArray("projectProducts")) {
            // The last row that has an ediOrderRowId wins. If none has one, saved stays null and
            // the next assertion throws.
            if (row.getAsJsonObject().get("ediOrderRowId") != null) {
                saved = row.getAsJsonObject();
            }
        }
        assertEquals("711", saved.get("ediOrderRowId").getAsString());
        // Row 711 carries the amount 100 typed on the Regel row above.
        assertEquals("100", saved.get("antal").getAsString());
        // The saved order S-5001 must no longer be offered as an EDI product.
        assertFalse(TestHost.rest("GetEDIProducts").contains("S-5001"));
        // the project's products as seeded again, for other tests on the shared stand-in
        TestHost.rest("DeleteProjectProduct", "projectId=13&id=" + saved.get("id").getAsString());
    }
}
