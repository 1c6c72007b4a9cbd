package com.rallalia.struqtur.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.TestHost;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.utility.Utility;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FragmentToDoListTest {

    @Test
    public void aSearchKeepingOnlyTheSecondTaskOfAHeadingShowsThatHeading() throws Exception {
        // orderNr 2 makes this the second task of its heading; the copy into a HashMap gives a
        // mutable row.
        Map<String, Object> second = new HashMap<>(Map.of("id", "6902", "projectId", "11", "type", "81", "description", "Montera bjälklag",
                "orderNr", "2", "estimatedTime", "8", "done", "0", "created", "2024-03-01 07:00:00"));
        TestHost.held("todos").add(second);
        TestHost.logIn(TestHost.ADMIN, "admin123");
        TestHost.await(() -> Utility.getProjectResult("11") != null);
        // as a time report's to-do field opens it
        FragmentContainerActivity list = TestHost.container(9, new Intent().putExtra("param_to_to_item", Utility.getToDoList("11", false)));
        // Removed from the server rows once the list has been handed over, so the screen still
        // shows it.
        TestHost.held("todos").remove(second);
        RecyclerView rows = list.findViewById(R.id.recyclerView);

        ((EditText) list.findViewById(R.id.edtSearch)).setText("bjälklag");

        // One child after filtering means the search left only this row.
        TestHost.await(() -> rows.getChildCount() == 1);
        assertEquals(View.VISIBLE, TestHost.row(rows, "Montera bjälklag").findViewById(R.id.txtToDoHeader).getVisibility());
    }
}
