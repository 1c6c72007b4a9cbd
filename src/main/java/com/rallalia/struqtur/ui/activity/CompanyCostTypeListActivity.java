/*
 * Shows a searchable list of company cost types and returns the tapped one to the calling screen.
 * On start it reads cost types from a cached JSON response. If the cache yields at least one
 * entry, the adapter is built right away; otherwise a request runs on a new thread, and on success
 * the cache is read again. Each change to the search text filters the full list and animates the
 * adapter's own copy to match. Tapping a row puts the item in the result and finishes the
 * activity.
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
import com.rallalia.struqtur.custominterface.OnCompanyCostItemClick;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.companycosttype.ClsCompanyCostResult;
import com.rallalia.struqtur.modelclass.companycosttype.ClsCompanyCostTypeResponse;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class CompanyCostTypeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    protected TextView txtTitle;

    protected RecyclerView recyclerView = null;

    protected EditText edtSearch = null;

    protected ImageView imgCancel = null;

    protected ProgressBar progressBar = null;

    protected SwipeRefreshLayout swipeRefreshLayout = null;

    private RecyclerViewAdapter adapter = null;
    /**
     * Set in onDestroy. Only the failure callback checks it, and it then skips all view updates
     * and dialogs.
     */
    private boolean isOnDestoryCall =false;

    /**
     * The full, unfiltered list. Searches always filter this list and never the shown subset, so
     * deleting characters brings rows back. It stays null until initAdapter runs.
     */
    private List<ClsCompanyCostResult> arrayListMain = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.activity_project_list);
        // Binding must come before init, because init and the code it calls use the bound view
        // fields.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isOnDestoryCall =true;
    }

    /**
     * Filters the full list and animates the adapter to the result. For names Painter and Plumber,
     * the query "pa" leaves Painter, and an empty query shows both again. The cancel icon shows
     * only while there is text.
     */
    public void textChanged(final CharSequence charSequence){
        if(arrayListMain == null){
            return;
        }

        final List<ClsCompanyCostResult> finalResult = filter(arrayListMain,charSequence.toString());
        // adapter cannot be null here, because initAdapter sets it together with arrayListMain,
        // which was just checked.
        adapter.animateTo(finalResult);
        recyclerView.scrollToPosition(0);

        if(charSequence.toString().length()>0){
            imgCancel.setVisibility(View.VISIBLE);
        }else{
            imgCancel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Clearing the text fires textChanged with an empty query, which restores the full list.
     */
    public void onClick(View view){
        edtSearch.setText("");
        imgCancel.setVisibility(View.INVISIBLE);
        Utility.hideKeyboard(this,getCurrentFocus());
    }

    private void init(){


        getCostTypes();

        Utility.showWalkThrough(
                this,
                CompanyCostTypeListActivity.class.getName(),
                R.drawable.img_pulldown,
                null,
                Utility.getTabBarHeight(this)+5);

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_default_yellow));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.titlebar_color);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        txtTitle.setText(R.string.label_select_profession);
    }

    @Override
    public void onRefresh() {
        getCostTypesFromNetwork(true);
    }

    /**
     * Keeps its own copy of the list, made in the constructor. Removals, additions and moves
     * therefore change only what is shown, never arrayListMain.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>{

        private OnCompanyCostItemClick onItemClick = null;
        private List<ClsCompanyCostResult> costTypeList = null;

        public RecyclerViewAdapter(List<ClsCompanyCostResult> costTypeList){
            this.costTypeList = new ArrayList<>(costTypeList);
        }

        public OnCompanyCostItemClick getOnItemClick() {
            return onItemClick;
        }
        public void setOnItemClick(OnCompanyCostItemClick onItemClick) {
            this.onItemClick = onItemClick;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, null, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.txtProjectName.setText(costTypeList.get(position).getName());
        }

        /**
         * Order matters. Current [A,B,C] with new [C,A]: the removal step drops B, giving [A,C].
         * The addition step finds nothing to add. The move step takes A from position 0 to
         * position 1, giving [C,A]. Matching uses the model's equals through contains and indexOf.
         */
        public void animateTo(List<ClsCompanyCostResult> models) {
            applyAndAnimateRemovals(models);
            applyAndAnimateAdditions(models);
            applyAndAnimateMovedItems(models);
        }

        private void applyAndAnimateRemovals(List<ClsCompanyCostResult> newModels) {
            // Walking from the end means removing index i never shifts an index that has not been
            // checked yet.
            for (int i = costTypeList.size() - 1; i >= 0; i--) {
                final ClsCompanyCostResult model = costTypeList.get(i);
                if (!newModels.contains(model)) {
                    removeItem(i);
                }
            }
        }

        private void applyAndAnimateAdditions(List<ClsCompanyCostResult> newModels) {
            for (int i = 0,length = newModels.size(); i < length; i++) {
                final ClsCompanyCostResult model = newModels.get(i);
                if (!costTypeList.contains(model)) {
                    // Each item is inserted at its index in the new list. Any order left wrong
                    // here is fixed by the move step that follows.
                    addItem(i, model);
                }
            }
        }

        private void applyAndAnimateMovedItems(List<ClsCompanyCostResult> newModels) {
            // Each pass puts the item for toPosition in place. Items already in place are skipped
            // because fromPosition equals toPosition.
            for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
                final ClsCompanyCostResult model = newModels.get(toPosition);
                final int fromPosition = costTypeList.indexOf(model);
                if (fromPosition >= 0 && fromPosition != toPosition) {
                    moveItem(fromPosition, toPosition);
                }
            }
        }

        public ClsCompanyCostResult removeItem(int position) {
            final ClsCompanyCostResult model = costTypeList.remove(position);
            notifyItemRemoved(position);
            return model;
        }

        public void addItem(int position, ClsCompanyCostResult model) {
            costTypeList.add(position, model);
            notifyItemInserted(position);
        }

        public void moveItem(int fromPosition, int toPosition) {
            final ClsCompanyCostResult model = costTypeList.remove(fromPosition);
            costTypeList.add(toPosition, model);
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public int getItemCount() {
            return costTypeList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

            TextView txtProjectName = null;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                itemView.setClickable(true);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {

                if(onItemClick !=null){
                    // Looks up the row's current position in the adapter's filtered list, so the
                    // item passed on is the one shown in that row.
                    onItemClick.onItemClick(costTypeList.get(getPosition()));
                }

            }
        }

    }

    /**
     * Keeps the input order. Both the query and each name are lowercased, so "PA" matches
     * "Painter". An empty query matches every item.
     */
    private List<ClsCompanyCostResult> filter(List<ClsCompanyCostResult> models, String query) {
        query = query.toLowerCase();

        final List<ClsCompanyCostResult> filteredModelList = new ArrayList<>();
        for (ClsCompanyCostResult model : models) {
            final String text = model.getName().toLowerCase();
            if (text.contains(query.toLowerCase())) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    /**
     * A cached response with no entries counts as missing. In that case the network path runs and
     * shows the centre progress bar.
     */
    private void getCostTypes(){

        ClsCompanyCostTypeResponse response = getCacheProductFromLocal();

        if(response != null && response.getResult() != null && response.getResult().size() >= 1){
            initAdapter(response.getResult());
            return;
        }

        getCostTypesFromNetwork(false);
    }

    /**
     * Gson returns null for null input, so a missing cache also ends in null here.
     */
    private ClsCompanyCostTypeResponse getCacheProductFromLocal(){
        try{

            Gson gson = new Gson();
            ClsCompanyCostTypeResponse clsCompanyProfileResponse = gson.fromJson(Utility.getCompanyCostType(),ClsCompanyCostTypeResponse.class);
            return clsCompanyProfileResponse;
        }catch (Exception ex){
            // an unreadable cache is treated as missing
        }
        return null;
    }

    /**
     * The flag decides which indicator appears and is later hidden: the pull-down spinner for a
     * refresh, the centre progress bar for the first load. The search box is not editable while
     * the request is in flight. Both callbacks make it editable again.
     */
    private void getCostTypesFromNetwork(final boolean isFromOnRefresh){

        Utility.setEditTextEditable(edtSearch,false);

        if(isFromOnRefresh){
            swipeRefreshLayout.setRefreshing(true);
        }else{
            progressBar.setVisibility(View.VISIBLE);
        }

        PostObject postObject = new PostObject(this,null,null);
        postObject.setType(4);
        postObject.setQueryParameter("apiKey="+Utility.getApiKey());
        postObject.setMaxTryOuts(12);
        postObject.setParam("getCompanyUserCostTypes");
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object, Object obj, int id) {

                // The list comes from the cache, not from the callback's arguments. The adapter is
                // replaced only if the cache has a result list, which may be empty here.
                ClsCompanyCostTypeResponse response = getCacheProductFromLocal();
                if(response != null && response.getResult() != null){
                    initAdapter(response.getResult());
                }

                Utility.setEditTextEditable(edtSearch,true);

                if(isFromOnRefresh){
                    swipeRefreshLayout.setRefreshing(false);
                }else{
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onUploadFail(View view, Object error, int id) {

                if(isOnDestoryCall) return;

                Utility.setEditTextEditable(edtSearch,true);

                if(isFromOnRefresh){
                    swipeRefreshLayout.setRefreshing(false);
                }else{
                    progressBar.setVisibility(View.GONE);
                }

                // A null error still resets the indicators and the search box, but shows no
                // dialog.
                if(error == null){
                    return;
                }

                // Any error that is not a ClsCommonResponse is cast to String for the dialog.
                if(error instanceof ClsCommonResponse){
                    Utility.openAlertDialog(CompanyCostTypeListActivity.this, ((ClsCommonResponse)error).getMsg());
                }else{
                    Utility.openAlertDialog(CompanyCostTypeListActivity.this, (String)error);
                }
            }
        });
        new Thread(postObject).start();
    }

    /**
     * The refresh listener is registered only here, so pull-to-refresh starts working once a list
     * has been loaded.
     */
    private void initAdapter(List<ClsCompanyCostResult> arrayList){
        this.arrayListMain = arrayList;

        adapter = new RecyclerViewAdapter(this.arrayListMain);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClick(new OnCompanyCostItemClick() {
            @Override
            public void onItemClick(ClsCompanyCostResult object) {

                Utility.hideKeyboard(CompanyCostTypeListActivity.this,getCurrentFocus());
                Intent intent = new Intent();
                intent.putExtra("MESSAGE",object);
                // The caller receives result code 400, with the chosen item under the key
                // "MESSAGE".
                setResult(400,intent);
                finish();
            }
        });
    }
}
