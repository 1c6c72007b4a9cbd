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
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProductRedigeraFragmentTest {

    @Test
    public void editsThenDeletesAProductOfTheChosenProject() throws Exception {
        ActivityController<TabActivity> tabs = TestHost.openTab(TestHost.ADMIN, "admin123", ProductFragment.class);
        String name = "Spik " + System.nanoTime();
        TestHost.rest("postProductToProject", "projectId=13&products=" + URLEncoder.encode("[{\"benamning\":\"" + name
                + "\",\"antal\":\"3\",\"avtalspris\":\"50\",\"enhet\":\"kg\",\"extra\":\"0\",\"date\":\"2024-08-10\"}]", "UTF-8"));
        View redigera = redigera(tabs);
        TestHost.click(redigera.findViewById(R.id.frmProjectSelect));
        TestHost.pick(tabs.get(), "Altanbygge Gran");
        RecyclerView list = redigera.findViewById(R.id.recyclerView);

        // FCA 7: a new amount, save
        TestHost.click(TestHost.row(list, name).findViewById(R.id.imgEdit));
        FragmentContainerActivity edit = Robolectric.buildActivity(FragmentContainerActivity.class, TestHost.nextStarted(tabs.get())).setup().get();
        ((EditText) edit.findViewById(R.id.edtAmount)).setText("7");
        TestHost.click(edit.findViewById(R.id.relAddAsProduct));
        TestHost.await(edit::isFinishing);
        assertEquals("7", saved(name).get("antal").getAsString());
        tabs.pause().resume();
        TestHost.await(() -> ((TextView) TestHost.row(list, name).findViewById(R.id.txtDetails)).getText().toString().contains(": 7 "));

        TestHost.click(TestHost.row(list, name).findViewById(R.id.imgDelete));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestHost.await(() -> {
            try {
                return saved(name) == null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Shows the Redigera page as its tab button does. */
    private static View redigera(ActivityController<TabActivity> tabs) {
        ProductFragment products = (ProductFragment) tabs.get().getTabPagerAdapter().getFragment("ProductFragment");
        TestHost.click(products.getView().findViewById(R.id.txtRedigera));
        for (Fragment page : products.getChildFragmentManager().getFragments()) {
            if (page instanceof ProductRedigeraFragment) {
                return page.getView();
            }
        }
        throw new AssertionError("no Redigera page");
    }

    /** The product row of project 13 with the name, as the stand-in holds it, or null. */
    private static JsonObject saved(String name) throws Exception {
        for (JsonElement row : JsonParser.parseString(TestHost.rest("GetProjectProducts?projectId=13")).getAsJsonObject()
                .getAsJsonObject("result").getAsJsonArray("projectProducts")) {
            if (row.getAsJsonObject().get("benamning").getAsString().equals(name)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }
}
