/*
 * Tests the Spara page of the product tab, where products are gathered into a list and then saved
 * to a chosen project. One test searches, opens a product's detail, adds one unit with a cost type
 * and saves online. Another adds from the top list, is stopped by the missing project, then saves
 * offline so the products go to the local product table. A third checks the plus button under a
 * Swedish locale. Child activities are built from the intents that TestHost.nextStarted returns,
 * and tabs.pause().resume() updates the page's list after one of them closes.
 */
package com.rallalia.struqtur.ui.fragment.tab.product;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.modelclass.product.ClsProduct;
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

import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductSparaFragmentTest {

    @Test
    public void savesASearchedProductWithItsCostTypeOnTheChosenProject() throws Exception {
        ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class, TestHost.logIn(TestHost.ADMIN, "admin123")).setup();
        View spara = spara(tabs).getView();
        TestHost.click(spara.findViewById(R.id.frmProjectSelect));
        TestHost.pick(tabs.get(), "Stambyte Brf Solsidan");

        // FCA 4: search, tap a hit; FCA 6: the product's detail, a cost type, one unit, add
        TestHost.click(spara.findViewById(R.id.relViewSearchProduct));
        // This intent is needed only to build the search screen. The detail intent below is kept
        // as well, because the search screen must receive its result.
        Intent searchIntent = TestHost.nextStarted(tabs.get());
        FragmentContainerActivity search = Robolectric.buildActivity(FragmentContainerActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.edtSearch)).setText("gips");
        TestHost.clickRow(search.findViewById(R.id.recyclerView), "Gipsskiva");
        Intent detailIntent = TestHost.nextStarted(search);
        FragmentContainerActivity detail = Robolectric.buildActivity(FragmentContainerActivity.class, detailIntent).setup().get();
        // One tap on plus sets the amount to one unit, which starts the price lookup awaited
        // below.
        TestHost.click(detail.findViewById(R.id.txtPlus));
        // the amount's lookup (GET /productDetails/{source}/{id}) shows the list price
        EditText listPrice = detail.findViewById(R.id.edtProductUnitPrice);
        // The list price is shown with two decimals followed by " kr".
        TestHost.await(() -> listPrice.getText().toString().equals("119.00 kr"));
        TestHost.click(detail.findViewById(R.id.relAddAsProduct));
        // Adding without a cost type must be refused with a dialog whose message mentions the cost
        // type.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("cost type"));
        TestHost.click(detail.findViewById(R.id.relCostType));
        TestHost.pick(detail, "Material");
        TestHost.click(detail.findViewById(R.id.relAddAsProduct));
        assertTrue(detail.isFinishing());
        // Robolectric does not pass results between separately built activities, so the detail's
        // result is delivered to search by hand. With RESULT_CANCELED and no data, search must
        // then be finishing.
        shadowOf(search).receiveResult(detailIntent, Activity.RESULT_CANCELED, null);
        assertTrue(search.isFinishing());
        tabs.pause().resume();
        // After resume the page must list exactly the one added product.
        assertEquals(1, ((RecyclerView) spara.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        TestHost.click(spara.findViewById(R.id.relViewSaveProduct));
        // The save button hiding itself is the signal that saving has ended.
        TestHost.await(() -> spara.findViewById(R.id.relViewSaveProduct).getVisibility() == View.GONE);

        JsonObject saved = null;
        for (JsonElement row : JsonParser.parseString(TestHost.rest("GetProjectProducts?projectId=12")).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonArray("projectProducts")) {
            // A row added by user id "1" is taken as the one saved here; if there are several, the
            // last one wins.
            if (row.getAsJsonObject().get("userId").getAsString().equals("1")) {
                saved = row.getAsJsonObject();
            }
        }
        assertEquals("Gipsskiva 13 mm 1200x2500", saved.get("benamning").getAsString());
        // The amount reaches the server with two decimals, "1.00".
        assertEquals("1.00", saved.get("antal").getAsString());
        // Material, picked above, must arrive as cost type id 31, along with the product's source
        // id D2002.
        assertEquals("31", saved.get("projectCostTypeId").getAsString());
        assertEquals("D2002", saved.get("sourceId").getAsString());
        // uploaded, so nothing waits in the local product table
        assertNull(StruqturApp.database.getProductPendingData(Utility.getUserName()));
        // the project's products as seeded again, for other tests on the shared stand-in
        TestHost.rest("DeleteProjectProduct", "projectId=12&id=" + saved.get("id").getAsString());
    }

    @Test
    public void savingNeedsAProjectAndOfflineKeepsTheProductsInTheProductTable() throws Exception {
        ActivityController<TabActivity> tabs = Robolectric.buildActivity(TabActivity.class, TestHost.logIn(TestHost.ADMIN, "admin123")).setup();
        View spara = spara(tabs).getView();

        // FCA 5: an amount on a top-list row, then add
        TestHost.click(spara.findViewById(R.id.relViewSearchTopProduct));
        FragmentContainerActivity top = Robolectric.buildActivity(FragmentContainerActivity.class, TestHost.nextStarted(tabs.get())).setup().get();
        RecyclerView list = top.findViewById(R.id.recyclerView);
        // The top list is awaited until it has laid out rows, because plus is tapped on the first
        // child.
        TestHost.await(() -> list.getChildCount() > 0);
        TestHost.click(list.getChildAt(0).findViewById(R.id.txtPlus));
        TestHost.click(top.findViewById(R.id.relAddProducts));
        assertTrue(top.isFinishing());
        tabs.pause().resume();

        TestHost.click(spara.findViewById(R.id.relViewSaveProduct));
        // Without a project, saving shows the choose-project dialog and does not hide the button.
        assertEquals(tabs.get().getString(R.string.msg_choose_project),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        TestHost.click(spara.findViewById(R.id.frmProjectSelect));
        TestHost.pick(tabs.get(), "Altanbygge Gran");
        // Switched offline only after the project is picked, so the project list loaded online.
        TestHost.offline();
        TestHost.click(spara.findViewById(R.id.relViewSaveProduct));

        assertTrue(ShadowToast.getTextOfLatestToast().contains(tabs.get().getString(R.string.msg_stored_to_offline)));
        List<ClsProduct> stored = StruqturApp.database.getProductPendingData(Utility.getUserName());
        assertEquals(1, stored.size());
        assertEquals("13", stored.get(0).getProjectId());
        // The stored quantity reads "1.0", unlike the "1.00" sent in the online test.
        assertEquals("1.0", stored.get(0).getQty());
        // The save button hides offline just as it does after an online save.
        assertEquals(View.GONE, spara.findViewById(R.id.relViewSaveProduct).getVisibility());
    }

    @Test
    public void plusCountsOnWhereTheLocaleWritesADecimalComma() throws Exception {
        Locale before = Locale.getDefault();
        // sv_SE writes a decimal comma, yet after two taps the field must read "2.00" with a dot.
        Locale.setDefault(new Locale("sv", "SE"));
        try {
            TestHost.logIn(TestHost.ADMIN, "admin123");
            FragmentContainerActivity detail = TestHost.container(6, null);
            TestHost.click(detail.findViewById(R.id.txtPlus));
            TestHost.click(detail.findViewById(R.id.txtPlus));
            assertEquals("2.00", ((EditText) detail.findViewById(R.id.edtAmount)).getText().toString());
        } finally {
            // Restored in finally so that a failed assertion does not leave the Swedish default
            // locale for later tests in the same JVM.
            Locale.setDefault(before);
        }
    }

    private static ProductSparaFragment spara(ActivityController<TabActivity> tabs) {
        ProductFragment products = TestHost.tab(tabs.get(), ProductFragment.class);
        // No tab button is clicked here, unlike the Redigera helper, because the Spara page is
        // expected among the child fragments as soon as the tab is set up.
        for (Fragment page : products.getChildFragmentManager().getFragments()) {
            if (page instanceof ProductSparaFragment) {
                return (ProductSparaFragment) page;
            }
        }
        throw new AssertionError("no Spara page");
    }
}
