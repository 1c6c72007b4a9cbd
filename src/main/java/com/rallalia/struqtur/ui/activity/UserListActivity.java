/*
 * Shows a searchable list of company users fetched by a GraphQL query and returns the picked user
 * to the caller. onCreate binds the views and init starts the first query behind the full-screen
 * progress bar, and every onResume starts another as a swipe refresh. One shared callback builds a
 * fresh adapter from the response edges and hides whichever indicator isFromOnRefresh selects.
 * Typing filters the full list kept in arrayListMain and the adapter animates the change in place.
 * Tapping a row packs the user's id and names into the result and finishes the activity.
 */
package com.rallalia.struqtur.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.OnItemClickUsers;
import com.rallalia.struqtur.modelclass.ClsCompanyUser;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectListResponse;
import com.rallalia.struqtur.network.ApolloInterface;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import src.CompanyUsersQuery;

public class UserListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    protected RecyclerView recyclerView = null;
    protected EditText edtSearch = null;
    protected TextView txtTitle = null;
    protected ImageView imgCancel = null;
    protected ProgressBar progressBar = null;
    protected SwipeRefreshLayout swipeRefreshLayout = null;
    private RecyclerViewAdapter adapter = null;
    /**
     * Full unfiltered list from the latest successful response; it stays null until one arrives,
     * and textChanged checks for that.
     */
    private List<CompanyUsersQuery.Edge> arrayListMain = null;
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * isFromOnRefresh picks which indicator setProgress hides; all requests share it, so the most
     * recent call decides.
     */
    private boolean isFromOnRefresh = false, isOnDestoryCall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes null rather than savedInstanceState, so the base class gets no saved state to
        // restore.
        super.onCreate(null);
        setContentView(R.layout.activity_project_list);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after init has already queued a
        // query, which leaves isFromOnRefresh true.
        onRefresh();
        // The swipe spinner is shown only while the full-screen progress bar is not visible, so
        // the two indicators do not show together.
        if (progressBar.getVisibility() != View.VISIBLE) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isOnDestoryCall = true;
    }

    public void textChanged(CharSequence charSequence) {
        if (arrayListMain == null) return;

        // Filters from arrayListMain, not from the rows on screen, so deleting characters brings
        // hidden users back.
        List<CompanyUsersQuery.Edge> list = filter(arrayListMain, charSequence.toString());
        adapter.animateTo(list);
        recyclerView.scrollToPosition(0);
        if (charSequence.toString().length() > 0) {
            imgCancel.setVisibility(View.VISIBLE);
        } else {
            imgCancel.setVisibility(View.INVISIBLE);
        }
    }

    public void onClick(View view) {
        // Clearing the text fires the watcher, so textChanged runs with an empty query and every
        // user is shown again.
        edtSearch.setText("");
        imgCancel.setVisibility(View.INVISIBLE);
        Utility.hideKeyboard(this, getCurrentFocus());
    }

    private void init() {
        txtTitle.setText(R.string.label_select_user_2);

        Utility.showWalkThrough(this, UserListActivity.class.getName(), R.drawable.img_pulldown, null, Utility.getTabBarHeight(this) + 5);

        // The response is delivered through the main-thread handler after init returns, so the
        // layout manager set below is in place before initAdapter runs.
        getCompanyUsers();

        swipeRefreshLayout.setColorSchemeColors(this.getResources().getColor(R.color.app_default_yellow));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.titlebar_color);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onRefresh() {
        getCompanyUserFromNetwork(true);
    }

    // Case-insensitive match on the user's display name
    private List<CompanyUsersQuery.Edge> filter(List<CompanyUsersQuery.Edge> models, String query) {
        query = query.toLowerCase();
        final List<CompanyUsersQuery.Edge> filteredModelList = new ArrayList<>();
        // An empty query matches every user because any string contains "". Example: query "AN"
        // becomes "an" and matches the name "Dana".
        for (CompanyUsersQuery.Edge model : models) {
            final String text = Utility.getUserNameFromEdge(model).toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    private void getCompanyUsers() {
        getCompanyUserFromNetwork(false);
    }

    /**
     * Parses the cached project list JSON and returns null if parsing throws.
     */
    private ClsProjectListResponse getProjectListFromLocal() {
        try {
            return new Gson().fromJson(Utility.getCacheProjectList(), ClsProjectListResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Wrapped with uiHandler so that both callbacks run on the main thread, where the views can be
     * touched; the same callback serves every request.
     */
    ApolloCall.Callback<src.CompanyUsersQuery.Data> apolloCallbackUsers = new ApolloCallback<>(new ApolloCall.Callback<CompanyUsersQuery.Data>() {
        @Override
        public void onResponse(Response<CompanyUsersQuery.Data> response) {
                // The list is only shown when data, company and users are all present.
                if (response.data() != null && response.data().company() != null
                        && response.data().company().users() != null) {
                    // Each response replaces arrayListMain and the adapter, so the new list is
                    // unfiltered even if the search box still holds text.
                    initAdapter(response.data().company().users().edges());
                }
            // Runs whether or not the list was shown, so the indicator stops even when the data,
            // company or users are missing.
            setProgress();

        }

        @Override
        public void onFailure(ApolloException e) {
            Utility.log("failure Exception in Data callback " + e.getMessage());
            setProgress();

        }
    }, uiHandler);

    private void getCompanyUserFromNetwork(boolean isFromOnRefres) {
        isFromOnRefresh = isFromOnRefres;
        // The query is queued and runs asynchronously; its result reaches apolloCallbackUsers.
        new ApolloInterface().getApolloApiMethods(this,true).query(CompanyUsersQuery.builder().build()).enqueue(apolloCallbackUsers);
    }


    private void setProgress() {
        if (isFromOnRefresh) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }



    private void initAdapter(List<CompanyUsersQuery.Edge> userList) {
        arrayListMain = userList;
        adapter = new RecyclerViewAdapter(arrayListMain);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh is registered only here, so it has no listener until the first response
        // that carries users.
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickUsers(new OnItemClickUsers() {
            @Override
            public void onItemClickUser(CompanyUsersQuery.Edge edge) {
                Utility.hideKeyboard(UserListActivity.this, getCurrentFocus());
                ClsCompanyUser user = new ClsCompanyUser(edge.node().id(),edge.node().firstName(),
                        edge.node().lastName());
                Intent i = new Intent();
                i.putExtra("MESSAGE", user);
                // The result code comes from the caller's "code" extra and is 154 when that extra
                // is absent; the user travels in the "MESSAGE" extra.
                setResult(getIntent().getIntExtra("code", 154), i);
                UserListActivity.this.finish();
            }
        });
    }


    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

        private List<CompanyUsersQuery.Edge> projectList = null;
        private OnItemClickUsers onItemClickUsers = null;

        public OnItemClickUsers getOnItemClickUsers() {
            return onItemClickUsers;
        }

        public void setOnItemClickUsers(OnItemClickUsers onItemClickUsers) {
            this.onItemClickUsers = onItemClickUsers;
        }

        public RecyclerViewAdapter(List<CompanyUsersQuery.Edge> projectList) {
            // Copies the list so that the adapter's removals, insertions and moves never change
            // arrayListMain.
            this.projectList = new ArrayList<>(projectList);
        }

        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.list_item, null, false);
            RecyclerViewAdapter.ViewHolder vh = new RecyclerViewAdapter.ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerViewAdapter.ViewHolder viewHolder, int i) {
            viewHolder.txtProjectName.setText(Utility.getUserNameFromEdge(projectList.get(i)));
        }

        /**
         * Removals, then additions, then moves. Example: rows [A,B,C] and new list [C,A]: removal
         * drops B, giving [A,C]; nothing is added; the move pass at position 1 finds A at 0 and
         * moves it there, giving [C,A].
         */
        public void animateTo(List<CompanyUsersQuery.Edge> models) {
            applyAndAnimateRemovals(models);
            applyAndAnimateAdditions(models);
            applyAndAnimateMovedItems(models);
        }

        private void applyAndAnimateRemovals(List<CompanyUsersQuery.Edge> newModels) {
            // Runs backwards so that removing index i does not shift the indexes still to be
            // visited.
            for (int i = projectList.size() - 1; i >= 0; i--) {
                final CompanyUsersQuery.Edge model = projectList.get(i);
                if (!newModels.contains(model)) {
                    removeItem(i);
                }
            }
        }

        private void applyAndAnimateAdditions(List<CompanyUsersQuery.Edge> newModels) {
            // Runs forwards, so each missing model is inserted at its index in the new list;
            // contains relies on Edge equality.
            for (int i = 0, count = newModels.size(); i < count; i++) {
                final CompanyUsersQuery.Edge model = newModels.get(i);
                if (!projectList.contains(model)) {
                    addItem(i, model);
                }
            }
        }

        private void applyAndAnimateMovedItems(List<CompanyUsersQuery.Edge> newModels) {
            // By this point both lists hold the same models, so each model's index in projectList
            // is found and moved to its target position.
            for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
                final CompanyUsersQuery.Edge model = newModels.get(toPosition);
                final int fromPosition = projectList.indexOf(model);
                if (fromPosition >= 0 && fromPosition != toPosition) {
                    moveItem(fromPosition, toPosition);
                }
            }
        }

        public CompanyUsersQuery.Edge removeItem(int position) {
            final CompanyUsersQuery.Edge model = projectList.remove(position);
            // Every list change is paired with the matching notify call, so the RecyclerView
            // animates exactly that change.
            notifyItemRemoved(position);
            return model;
        }

        public void addItem(int position, CompanyUsersQuery.Edge model) {
            projectList.add(position, model);
            notifyItemInserted(position);
        }

        public void moveItem(int fromPosition, int toPosition) {
            final CompanyUsersQuery.Edge model = projectList.remove(fromPosition);
            projectList.add(toPosition, model);
            notifyItemMoved(fromPosition, toPosition);
        }


        @Override
        public int getItemCount() {
            return projectList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView txtProjectName = null;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                view.setClickable(true);
                view.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // The position indexes projectList, the filtered rows, so a tap returns the user
                // shown in that row.
                if (onItemClickUsers != null)
                    onItemClickUsers.onItemClickUser(projectList.get(getPosition()));
            }
        }
    }
}
