/*
 * Shows a searchable list of cost types and returns the tapped one to the caller. On create it
 * parses cost types from a cached JSON string, and falls back to a network request on a background
 * thread when the cache is empty or unreadable. The loaded list feeds a RecyclerViewAdapter.
 * Typing in the search box filters the full list, and the adapter animates its own copy to match.
 * Pull-to-refresh reloads from the network, and a tapped row goes back in the result intent before
 * the activity finishes.
 */
package com.rallalia.struqtur.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.OnCostItemClick;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.costtype.ClsCostResult;
import com.rallalia.struqtur.modelclass.costtype.ClsCostType;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class CostTypeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * These view fields are filled by ButterKnife.bind in onCreate from the matching layout ids
     * and stay null before that call.
     */
    protected RecyclerView recyclerView = null;

    protected EditText edtSearch = null;

    protected ImageView imgCancel = null;

    protected ProgressBar progressBar = null;

    protected SwipeRefreshLayout swipeRefreshLayout = null;

    protected TextView txtTitle;

    private RecyclerViewAdapter adapter;
    /**
     * Set when onDestroy runs; the failure callback checks it so that it neither touches views nor
     * opens a dialog for a destroyed activity.
     */
    private boolean isOnDestoryCall;
    /**
     * Full, unfiltered list from the last load, and every filter starts from it while the adapter
     * edits its own copy. It stays null until a load succeeds, so typing before then does nothing.
     */
    private List<ClsCostResult> arrayListMain = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.activity_project_list);
        // Must come before init, which uses the bound views straight away.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isOnDestoryCall = true;
    }

    /**
     * Search Change listener
     *
     * @param s Search String
     */
    public void textChanged(CharSequence s) {
        if (arrayListMain == null) return;

        // Example: with 10 loaded items and the text "lab", filter returns the matching subset and
        // animateTo reshapes the adapter's current rows into exactly that subset. Scrolling to 0
        // brings the first match into view.
        List<ClsCostResult> filteredModelList = filter(arrayListMain, s.toString());
        adapter.animateTo(filteredModelList);
        recyclerView.scrollToPosition(0);

        // The cancel icon shows only while there is text; INVISIBLE rather than GONE keeps its
        // space, so the search box does not shift.
        if (s.toString().length() > 0)
            imgCancel.setVisibility(View.VISIBLE);
        else
            imgCancel.setVisibility(View.INVISIBLE);
    }

    /**
     * Cancel search text
     *
     * @param view View
     */
    public void onClick(View view) {
        // Setting empty text fires textChanged through the watcher, and that restores the full
        // list by way of animateTo.
        edtSearch.setText("");
        imgCancel.setVisibility(View.INVISIBLE);
        Utility.hideKeyboard(this, getCurrentFocus());
    }

    /**
     * init and Setup
     */
    private void init() {
        Utility.showWalkThrough(this, CostTypeListActivity.class.getName(), R.drawable.img_pulldown, null, Utility.getTabBarHeight(this) + 5);

        // Either shows cached data at once or starts the network load with the progress bar
        // visible.
        getCostTypes();

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_default_yellow));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.titlebar_color);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        txtTitle.setText(R.string.label_select_cost);
    }

    @Override
    public void onRefresh() {
        // Reloads from the network and shows the swipe spinner instead of the progress bar.
        getCostTypesFromNetwork(true);
    }

    /**
     * Filter List
     *
     * @param models Array List
     * @param query  Search String
     * @return Filtered list
     */
    private List<ClsCostResult> filter(List<ClsCostResult> models, String query) {
        // Matching ignores case and runs over "name, percent", so a query can hit the percent
        // value too. For name Labour and procent 20 the text is "labour, 20", so both "lab" and
        // "20" match. An empty query keeps every item.
        String lowerCaseQuery = query.toLowerCase();
        final List<ClsCostResult> filteredModelList = new ArrayList<>();
        for (ClsCostResult model : models) {
            String text = model.getName() + ", " + model.getProcent().toString();
            if (text.toLowerCase().contains(lowerCaseQuery.toLowerCase())) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    /**
     * Get Cost Types
     */
    private void getCostTypes() {
        ClsCostType responseApiKeyResult = getCacheProductFromLocal();

        // A missing, unparsable or empty cache leads to the network. Otherwise the cached list is
        // shown and no request is made until the user pulls to refresh.
        if (responseApiKeyResult == null || responseApiKeyResult.getResult() == null || responseApiKeyResult.getResult().size() < 1) {
            getCostTypesFromNetwork(false);
        } else {
            initAdapter(responseApiKeyResult.getResult());
        }
    }

    /**
     * Get Cost Type Details from Cache
     *
     * @return ClsCostType if cache available else return null
     */
    private ClsCostType getCacheProductFromLocal() {
        ClsCostType responseApiKeyResult;

        // Any parse failure is treated the same as having no cache.
        try {
            responseApiKeyResult = new Gson().fromJson(Utility.getCostType(), ClsCostType.class);
        } catch (Exception e) {
            responseApiKeyResult = null;
        }
        return responseApiKeyResult;
    }

    /**
     * Get Cost Types From Network
     *
     * @param isFromOnRefresh On Refresh
     */
    private void getCostTypesFromNetwork(final boolean isFromOnRefresh) {
        // Search is locked while loading, so no filter runs against a list that the response is
        // about to replace.
        Utility.setEditTextEditable(edtSearch, false);
        // The flag decides which indicator is shown here and hidden again in both callbacks: the
        // swipe spinner for a pull, the progress bar for the first load.
        if (isFromOnRefresh) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }

        PostObject object = new PostObject(CostTypeListActivity.this, null, null);
        object.setType(4);
        object.setQueryParameter("apiKey=" + Utility.getApiKey());
        object.setMaxTryOuts(12);
        object.setParam("GetCostTypes");
        object.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object, Object object1, int i) {
                // The response is not read from the callback arguments; the list is re-read from
                // the cache, so this relies on PostObject having stored the cost types there
                // first. A missing cache or result leaves the list as it is.
                ClsCostType costType = getCacheProductFromLocal();
                if (costType != null && costType.getResult() != null) {
                    initAdapter(costType.getResult());
                }

                Utility.setEditTextEditable(edtSearch, true);
                if (isFromOnRefresh) {
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onUploadFail(View view, Object object, int i) {
                // After onDestroy this returns before touching any view, and the indicators are
                // left as they are.
                if (isOnDestoryCall) return;

                Utility.setEditTextEditable(edtSearch, true);
                if (isFromOnRefresh) {
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                // A null error only hides the indicators. Otherwise the error is either a
                // ClsCommonResponse, whose message is shown, or it is cast to String and shown as
                // is.
                if (object == null) {
                    return;
                }
                if (object instanceof ClsCommonResponse) {
                    Utility.openAlertDialog(CostTypeListActivity.this, ((ClsCommonResponse) object).getMsg());
                } else {
                    Utility.openAlertDialog(CostTypeListActivity.this, (String) object);
                }
            }
        });

        // PostObject runs as a Runnable on a new thread, so this method returns at once and the
        // results come only through the callbacks above.
        Thread thread = new Thread(object);
        thread.start();
    }

    /**
     * Initialize Adapter
     *
     * @param arrayListMain Original Cost Type List
     */
    private void initAdapter(final List<ClsCostResult> arrayListMain) {
        // Replaces the base list that filtering reads from; the new adapter shows the whole list
        // whatever text is in the search box.
        this.arrayListMain = arrayListMain;

        adapter = new RecyclerViewAdapter(this.arrayListMain);
        recyclerView.setAdapter(adapter);
        // The refresh listener is attached only here, so pull-to-refresh does nothing until a list
        // has loaded once.
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClick(new OnCostItemClick() {
            @Override
            public void onItemClick(ClsCostResult item) {
                Utility.hideKeyboard(CostTypeListActivity.this, getCurrentFocus());
                /* Success */
                Intent intent = new Intent();
                intent.putExtra("MESSAGE", item);
                // The chosen ClsCostResult goes back under the key MESSAGE with result code 400,
                // which is the code the caller has to test for.
                setResult(400, intent);
                finish();
            }
        });
    }

    /**
     * Recyclerview adapter
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        private OnCostItemClick onItemClick = null;
        /**
         * Rows on screen, changed in place by animateTo; arrayListMain stays whole.
         */
        private List<ClsCostResult> costTypeList = null;

        /**
         * Constructor
         *
         * @param arrayListMain array List
         */
        public RecyclerViewAdapter(List<ClsCostResult> arrayListMain) {
            // Copied, so removals made while filtering never change the caller's full list.
            costTypeList = new ArrayList<>(arrayListMain);
        }

        /**
         * Get Item Click
         *
         * @return recycler view item Click
         */
        public OnCostItemClick getOnItemClick() {
            return onItemClick;
        }

        /**
         * Set Item Click
         *
         * @param onItemClick recycler view item click
         */
        public void setOnItemClick(OnCostItemClick onItemClick) {
            this.onItemClick = onItemClick;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, null, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.txtProjectName.setText(costTypeList.get(position).getName());
        }

        /**
         * Animate To Search
         *
         * @param models Filtered List
         */
        public void animateTo(List<ClsCostResult> models) {
            // The order matters. Removals leave only kept items, additions insert missing ones at
            // their target index, and moves fix the order, so costTypeList ends equal to models.
            // Example: [A,B,C] to [C,A]. Removing B gives [A,C], and nothing is added. At
            // toPosition 1, A moves from 0 to 1, giving [C,A].
            applyAndAnimateRemovals(models);
            applyAndAnimateAdditions(models);
            applyAndAnimateMovedItems(models);
        }

        private void applyAndAnimateRemovals(List<ClsCostResult> newModels) {
            // Walks backwards so that removing index i never shifts indexes still to be visited.
            for (int i = costTypeList.size() - 1; i >= 0; i--) {
                final ClsCostResult model = costTypeList.get(i);
                if (!newModels.contains(model)) {
                    removeItem(i);
                }
            }
        }

        private void applyAndAnimateAdditions(List<ClsCostResult> newModels) {
            // Items that are missing are inserted at their index in newModels; both contains and
            // indexOf match by ClsCostResult.equals.
            for (int i = 0, count = newModels.size(); i < count; i++) {
                final ClsCostResult model = newModels.get(i);
                if (!costTypeList.contains(model)) {
                    addItem(i, model);
                }
            }
        }

        private void applyAndAnimateMovedItems(List<ClsCostResult> newModels) {
            // Each move puts one model at its final index. Walking from the end settles the later
            // positions first.
            for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
                final ClsCostResult model = newModels.get(toPosition);
                final int fromPosition = costTypeList.indexOf(model);
                if (fromPosition >= 0 && fromPosition != toPosition) {
                    moveItem(fromPosition, toPosition);
                }
            }
        }

        /**
         * remove item from Cost Type
         *
         * @param position Position of Cost Type
         * @return Cost Type
         */
        public ClsCostResult removeItem(int position) {
            final ClsCostResult model = costTypeList.remove(position);
            // Each change notifies its exact position, so RecyclerView animates that row instead
            // of redrawing the whole list.
            notifyItemRemoved(position);
            return model;
        }

        /**
         * Add item into Cost Type
         *
         * @param position Position of Cost Type
         * @param model    Cost Type
         */
        public void addItem(int position, ClsCostResult model) {
            costTypeList.add(position, model);
            notifyItemInserted(position);
        }

        /**
         * Move item Cost Type
         *
         * @param fromPosition From Position
         * @param toPosition   To Position
         */
        public void moveItem(int fromPosition, int toPosition) {
            final ClsCostResult model = costTypeList.remove(fromPosition);
            costTypeList.add(toPosition, model);
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public int getItemCount() {
            return costTypeList.size();
        }

        /**
         * View Holder
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView txtProjectName = null;

            /**
             * Constructor
             *
             * @param itemView Root View
             */
            public ViewHolder(View itemView) {
                super(itemView);
                // Fills txtProjectName from this row view.
                ButterKnife.bind(this, itemView);
                itemView.setClickable(true);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getPosition is -1 for a row being removed by a filter; its tap is ignored.
                if (onItemClick != null && getPosition() != RecyclerView.NO_POSITION) {
                    // The index reads the adapter's filtered list, so the item matches the row
                    // tapped rather than an entry of arrayListMain.
                    onItemClick.onItemClick(costTypeList.get(getPosition()));
                }
            }
        }
    }
}
