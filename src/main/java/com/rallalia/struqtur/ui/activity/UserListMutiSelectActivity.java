/*
 * Shows the company's users in a searchable list and returns the picked user or users to the
 * calling activity as a result. Users come from a GraphQL query whose callback runs on the main
 * thread; it builds ClsCompanyUser models, marks those whose ids appear in selectedIds, and
 * installs a fresh adapter. In single-select mode a row tap returns that user at once. With the
 * multiselect extra, row taps and the select-all box update each model's selected flag and the
 * selectedIds string, and the select-project bar returns all selected users. The search field
 * narrows the adapter's own copy of the list with animated removes, inserts and moves, while
 * arrayListMain keeps the full set.
 */
package com.rallalia.struqtur.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.rallalia.struqtur.custominterface.OnObjectSelect;
import com.rallalia.struqtur.modelclass.ClsCompanyUser;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectListResponse;
import com.rallalia.struqtur.network.ApolloInterface;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import src.CompanyUsersQuery;

public class UserListMutiSelectActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    protected RecyclerView recyclerView = null;
    protected EditText edtSearch = null;
    protected CheckBox chkSelectAll = null;

    protected TextView txtTitle = null;
    protected TextView txtViewsSearchProduct = null;

    protected ImageView imgCancel = null;
    protected ProgressBar progressBar = null;
    protected SwipeRefreshLayout swipeRefreshLayout = null;

    protected RelativeLayout relSelectProject = null;

    /**
     * Replaced with a new instance on every response that carries users; null until the first one.
     */
    private RecyclerViewAdapter adapter;
    /**
     * Read once from the multiselect extra in init and copied into the adapter; it decides between
     * returning a single user and toggling selection.
     */
    private boolean isMultiSelectUnabled;
    /**
     * Full, unfiltered user list from the latest response. The adapter holds its own copy of the
     * list but the same model objects, so a selection set through either is seen by both.
     */
    private List<ClsCompanyUser> arrayListMain = null;
    private boolean isOnDestoryCall;
    /**
     * The query callback is delivered through this main-looper handler, which is why it can touch
     * views directly.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Shared by every query in flight: the latest call to getCompanyUserFromNetwork decides which
     * indicator setProgress clears when any response arrives.
     */
    private boolean isFromOnRefresh = false;
    // Comma-separated ids of the selected users
    String selectedIds = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes null rather than savedInstanceState to the base class, so the base class receives
        // no saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_project_list);
        // The fields must be bound before init, which uses them straight away.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume starts another query marked as a refresh, in addition to the one init
        // started in onCreate.
        onRefresh();
        // The swipe spinner is shown only when the full-screen progress bar is not, so the first
        // load shows just the progress bar.
        if (progressBar.getVisibility() != View.VISIBLE) {
            swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isOnDestoryCall = true;
    }


    /**
     * Ignored until a response has filled arrayListMain. Example: typing "An" keeps the users
     * whose display name contains "an" in any case, animates the adapter to that subset and
     * scrolls back to the top.
     */
    public void textChanged(CharSequence text) {
        if (arrayListMain == null) return;

        final List<ClsCompanyUser> filteredModelList = filter(arrayListMain, text.toString());

        adapter.animateTo(filteredModelList);
        recyclerView.scrollToPosition(0);

        // The cancel icon shows only while the field holds text; INVISIBLE keeps its space in the
        // layout.
        if (text.toString().length() > 0)
            imgCancel.setVisibility(View.VISIBLE);
        else
            imgCancel.setVisibility(View.INVISIBLE);
    }

    /**
     * Clearing the text fires textChanged with an empty query, which restores the full list; the
     * keyboard is then hidden for the focused view.
     */
    public void onClick(View v) {
        edtSearch.setText("");
        imgCancel.setVisibility(View.INVISIBLE);
        Utility.hideKeyboard(this, getCurrentFocus());
    }

    /**
     * Copies the select-all box's new state to every user, including ones the search hides, and
     * updates selectedIds for each. Example: checking it with users a and b appends "a,b," even if
     * either id is already there; unchecking removes every copy of both.
     */
    public void onClickSelectAll(View view) {
        if (arrayListMain != null) {
            for (int i = 0; i < arrayListMain.size(); i++) {
                arrayListMain.get(i).setSelected(chkSelectAll.isChecked());
                addRemoveItemInSelectedIds(arrayListMain.get(i));
            }
            // The adapter shares the model objects, so a full redraw is enough to show the new
            // checkbox states.
            adapter.notifyDataSetChanged();
        }
    }


    private void init() {
        txtTitle.setText(R.string.label_select_user_2);
        txtViewsSearchProduct.setText(R.string.label_select_user_2);
        Utility.showWalkThrough(this, UserListMutiSelectActivity.class.getName(), R.drawable.img_pulldown, null, Utility.getTabBarHeight(this) + 5);
        // The assignment inside the condition both stores the multiselect extra and branches on
        // it; without the extra the screen is single-select.
        if (isMultiSelectUnabled = getIntent().getBooleanExtra("multiselect", false)) {
            relSelectProject.setVisibility(View.VISIBLE);
            chkSelectAll.setVisibility(View.VISIBLE);
            // The caller passes the preselected ids as one comma-separated string; a missing extra
            // becomes empty so later split calls never see null.
            selectedIds = getIntent().getStringExtra("selectedIds");
            if (selectedIds == null) {
                selectedIds = "";
            }
        } else {
            chkSelectAll.setVisibility(View.GONE);
            relSelectProject.setVisibility(View.GONE);
        }
        // This first query runs with isOnRefresh false, so its response hides the progress bar
        // unless a later call has changed the shared flag.
        getCompanyUsers();
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_default_yellow));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.titlebar_color);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The bar is visible only in multiselect mode. It collects the selected users from the
        // full list, not just the filtered rows, and returns them under selectedUsers with the
        // result code from the code extra (default 150). With no users loaded the tap does
        // nothing.
        relSelectProject.setOnClickListener(view -> {
            List<ClsCompanyUser> clsCompanyUserList = new ArrayList<>();
            try {
                if (arrayListMain != null && arrayListMain.size() > 0) {
                    for (int i = 0; i < arrayListMain.size(); i++) {
                        if (arrayListMain.get(i).isSelected()) {
                            clsCompanyUserList.add(arrayListMain.get(i));
                        }
                    }
                    Intent intent = new Intent();
                    // Casting the List to ArrayList makes putExtra resolve to its Serializable
                    // overload.
                    intent.putExtra("selectedUsers", (ArrayList) clsCompanyUserList);
                    setResult(getIntent().getIntExtra("code", 150), intent);
                    finish();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    @Override
    public void onRefresh() {
        // Each refresh, from a swipe or from onResume, queries the network again and marks the
        // call as a refresh.
        getCompanyUserFromNetwork(true);
    }

    /**
     * Case-insensitive substring match on the display name from Utility; an empty query matches
     * every user, and the result keeps the source order.
     */
    private List<ClsCompanyUser> filter(List<ClsCompanyUser> modelList, String query) {
        query = query.toLowerCase();
        final List<ClsCompanyUser> filteredModelList = new ArrayList<>();
        for (ClsCompanyUser model : modelList) {
            final String text = Utility.getUserNameClsCompanyUser(model).toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    /**
     * Wrapping the callback in ApolloCallback with uiHandler delivers onResponse and onFailure on
     * the main thread. A response lacking data, company or users leaves the current list in place;
     * in every case the loading indicator is cleared.
     */
    ApolloCall.Callback<CompanyUsersQuery.Data> apolloCallbackUsers = new ApolloCallback<>(new ApolloCall.Callback<CompanyUsersQuery.Data>() {
        @Override
        public void onResponse(Response<CompanyUsersQuery.Data> response) {
            if (response.data() != null && response.data().company() != null
                    && response.data().company().users() != null) {
                initAdapter(response.data().company().users().edges());
            }
            setProgress();
        }

        @Override
        public void onFailure(ApolloException e) {
            Utility.log("failure Exception in Data callback " + e.getMessage());
            setProgress();
        }
    }, uiHandler);

    private void getCompanyUsers() {
        getCompanyUserFromNetwork(false);
    }

    /**
     * Parses the cached project-list JSON with Gson; any exception is printed and null is
     * returned.
     */
    private ClsProjectListResponse getProjectListFromLocal() {
        ClsProjectListResponse clsProjectListResponseLocal = null;
        try {
            clsProjectListResponseLocal = new Gson().fromJson(Utility.getCacheProjectList(), ClsProjectListResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clsProjectListResponseLocal;
    }

    /**
     * Each call builds a new ApolloInterface and enqueues the users query with the shared
     * callback. It returns at once, and the result arrives later on the main thread.
     */
    private void getCompanyUserFromNetwork(boolean isOnRefresh) {
        isFromOnRefresh = isOnRefresh;
        ApolloInterface apolloInterface = new ApolloInterface();
        apolloInterface.getApolloApiMethods(this, true).query(CompanyUsersQuery.builder().build()).enqueue(apolloCallbackUsers);
    }

    /**
     * Clears only the indicator chosen by the shared refresh flag: the swipe spinner for
     * refreshes, the progress bar otherwise.
     */
    private void setProgress() {
        if (isFromOnRefresh) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the models from the response edges in order, restoring each one's selection from
     * selectedIds, then replaces arrayListMain and the adapter. Example: with selectedIds "a,c,"
     * the split drops the trailing empty piece and gives [a, c], so of users a, b and c only a and
     * c start checked.
     */
    private void initAdapter(List<CompanyUsersQuery.Edge> companyUsersQueryDataList) {
        String[] idArray = selectedIds.split(",");
        List<String> list = new ArrayList<String>(Arrays.asList(idArray));
        ArrayList<ClsCompanyUser> clsCompanyUserArrayList = new ArrayList<>();
        for (int i = 0; i < companyUsersQueryDataList.size(); i++) {
            CompanyUsersQuery.Edge edge = companyUsersQueryDataList.get(i);
            ClsCompanyUser clsCompanyUser = new ClsCompanyUser(edge.node().id(), edge.node().firstName(), edge.node().lastName());
            clsCompanyUserArrayList.add(clsCompanyUser);
            clsCompanyUser.setSelected(list.contains(clsCompanyUser.getId()));
        }
        arrayListMain = clsCompanyUserArrayList;
        adapter = new RecyclerViewAdapter(arrayListMain);
        adapter.setMultiSelectUnabled(isMultiSelectUnabled);
        recyclerView.setAdapter(adapter);
        // The swipe listener is set only here, so a pull triggers no query before the first
        // response that carries users.
        swipeRefreshLayout.setOnRefreshListener(this);
        // In single-select mode a tap returns the user under MESSAGE with the result code from the
        // code extra (default 154) and closes the screen. In multiselect mode the holder has
        // already updated the model's flag, so this keeps selectedIds and the select-all box in
        // step.
        adapter.setOnItemClickUsers(new OnObjectSelect() {
            @Override
            public void onObjectClick(Object object) {
                Utility.hideKeyboard(UserListMutiSelectActivity.this, getCurrentFocus());
                ClsCompanyUser clsCompanyUser = (ClsCompanyUser) object;
                if (!isMultiSelectUnabled) {
                    Intent intent = new Intent();
                    intent.putExtra("MESSAGE", clsCompanyUser);
                    setResult(getIntent().getIntExtra("code", 154), intent);
                    finish();
                } else {
                    addRemoveItemInSelectedIds(clsCompanyUser);
                    checkForAllSelected();
                }
            }
        });
        // Sets the select-all box from the restored selection; for example, it is checked when
        // every loaded user's id was in selectedIds.
        checkForAllSelected();
    }

    /**
     * Selecting appends the id and a comma without checking for an existing copy. Deselecting
     * splits the string, removes every copy of the id, and rebuilds the string with a comma after
     * each remaining id. Example: "a,b,a," minus a becomes "b,".
     */
    private void addRemoveItemInSelectedIds(ClsCompanyUser clsCompanyUser) {
        if (clsCompanyUser.isSelected()) {
            selectedIds += clsCompanyUser.getId() + ",";
        } else {
            String[] idArray = selectedIds.split(",");
            List<String> list = new ArrayList<String>(Arrays.asList(idArray));
            list.removeAll(Collections.singleton(clsCompanyUser.getId()));
            selectedIds = "";
            for (int i = 0; i < list.size(); i++) {
                selectedIds += list.get(i) + ",";
            }
        }
    }

    /**
     * Checks the select-all box only when every user in the full list is selected; an empty list
     * counts as all selected.
     */
    private void checkForAllSelected() {

        if (arrayListMain != null) {
            boolean allSelect = true;
            for (int i = 0; i < arrayListMain.size(); i++) {
                if (!arrayListMain.get(i).isSelected()) {
                    allSelect = false;
                    break;
                }
            }
            chkSelectAll.setChecked(allSelect);
        }
    }


    /**
     * Holds its own copy of the list it is given, which animateTo reshapes to a filtered subset;
     * holders index positions in that copy, not in arrayListMain.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
        private OnObjectSelect onItemClickUsers = null;
        private List<ClsCompanyUser> projectList = null;
        private boolean isMultiSelectUnabled;

        public OnObjectSelect getOnItemClickUsers() {
            return onItemClickUsers;
        }


        public RecyclerViewAdapter(List<ClsCompanyUser> projectList) {
            // Copying the list means removals and inserts here leave arrayListMain whole; the
            // model objects themselves are shared.
            this.projectList = new ArrayList<>(projectList);
        }

        public void setOnItemClickUsers(OnObjectSelect onItemClickUsers) {
            this.onItemClickUsers = onItemClickUsers;
        }

        public boolean isMultiSelectUnabled() {
            return isMultiSelectUnabled;
        }

        public void setMultiSelectUnabled(boolean multiSelectUnabled) {
            isMultiSelectUnabled = multiSelectUnabled;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item, null, false);

            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.txtProjectName.setText(Utility.getUserNameClsCompanyUser(projectList.get(position)));
            // The checkbox shows the model's flag only in multiselect mode; in single-select mode
            // it is GONE and rows show just the name.
            if (isMultiSelectUnabled) {
                holder.chkSelected.setVisibility(View.VISIBLE);
                holder.chkSelected.setChecked(projectList.get(position).isSelected());
            } else {
                holder.chkSelected.setVisibility(View.GONE);
            }
        }

        /**
         * Order matters: removals leave only kept items, additions insert new ones at their target
         * index, and moves put the rest in place, with membership decided by the model's equals.
         * Example: [a,b,c] to [c,a]: b is removed, giving [a,c]; nothing is added; then a moves
         * from 0 to 1, giving [c,a].
         */
        public void animateTo(List<ClsCompanyUser> projects) {

            applyAndAnimateRemovals(projects);
            applyAndAnimateAdditions(projects);
            applyAndAnimateMovedItems(projects);
        }

        private void applyAndAnimateRemovals(List<ClsCompanyUser> newModels) {
            // Walks from the end so that removing index i does not shift the indices still to be
            // checked.
            for (int i = projectList.size() - 1; i >= 0; i--) {
                final ClsCompanyUser model = projectList.get(i);
                if (!newModels.contains(model)) {
                    removeItem(i);
                }
            }
        }

        private void applyAndAnimateAdditions(List<ClsCompanyUser> newModels) {
            for (int i = 0, count = newModels.size(); i < count; i++) {
                final ClsCompanyUser model = newModels.get(i);
                if (!projectList.contains(model)) {
                    addItem(i, model);
                }
            }
        }

        private void applyAndAnimateMovedItems(List<ClsCompanyUser> newModels) {
            // Works from the last target position down; each move removes the item and re-inserts
            // it, and notifyItemMoved lets RecyclerView animate the change.
            for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
                final ClsCompanyUser model = newModels.get(toPosition);
                final int fromPosition = projectList.indexOf(model);
                if (fromPosition >= 0 && fromPosition != toPosition) {
                    moveItem(fromPosition, toPosition);
                }
            }
        }

        /**
         * Each of these helpers changes the copy and sends the matching notify call for the same
         * position, keeping RecyclerView's view of the list in step.
         */
        public ClsCompanyUser removeItem(int position) {
            final ClsCompanyUser model = projectList.remove(position);
            notifyItemRemoved(position);
            return model;
        }

        public void addItem(int position, ClsCompanyUser model) {
            projectList.add(position, model);
            notifyItemInserted(position);
        }

        public void moveItem(int fromPosition, int toPosition) {
            final ClsCompanyUser model = projectList.remove(fromPosition);
            projectList.add(toPosition, model);
            notifyItemMoved(fromPosition, toPosition);
        }


        @Override
        public int getItemCount() {
            return projectList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView txtProjectName = null;
            CheckBox chkSelected = null;
            View mainView;

            public ViewHolder(View itemView) {
                super(itemView);
                mainView = itemView;
                ButterKnife.bind(this, mainView);
                mainView.setClickable(true);
                // Both the whole row and its checkbox send clicks to onClick, so a tap anywhere on
                // the row is handled.
                mainView.setOnClickListener(this);
                chkSelected.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // isMultiSelectUnabled here is the adapter's field, set from the activity's field
                // in initAdapter. With a listener set and multiselect off, the tapped user is
                // reported at once.
                if (onItemClickUsers != null && !isMultiSelectUnabled)
                    onItemClickUsers.onObjectClick(projectList.get(getPosition()));
                else {
                    // A row tap flips the checkbox by hand, while a tap on the checkbox itself has
                    // already flipped it, so on either path the box shows the new state.
                    if (v.getId() != R.id.chkSelected)
                        chkSelected.setChecked(!chkSelected.isChecked());
                    // getAdapterPosition is NO_POSITION (-1) while the list is changing; the tap
                    // is not recorded then.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    // The model takes the box's state before the listener runs, because the
                    // activity's listener reads isSelected to update selectedIds and the
                    // select-all box.
                    projectList.get(getAdapterPosition()).setSelected(chkSelected.isChecked());
                    onItemClickUsers.onObjectClick(projectList.get(getPosition()));
                }
            }
        }
    }

}
