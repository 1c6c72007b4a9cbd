/*
 * Lets the user pick one or several projects from a searchable, pull-to-refresh list and returns
 * them as the activity result. The list is first read from cached JSON text, and it is loaded from
 * the server when that yields nothing. Every onResume also starts a server refresh; its success
 * reads the cache again and rebuilds the adapter. Intent extras choose single or multi select,
 * preselected ids, the result code and extra filters. arrayListMain holds the filtered full list
 * and each item's selection flag, the adapter shows a copy that shares the same items, and
 * selectedIds mirrors the selection as text.
 */
package com.rallalia.struqtur.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.OnItemClick;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectListResponse;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProjectListActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener {


    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null before it.
     */
    protected RecyclerView recyclerView = null;

    protected EditText edtSearch = null;

    protected CheckBox chkSelectAll = null;

    protected ImageView imgCancel = null;

    protected ProgressBar progressBar = null;

    protected RelativeLayout relSelectProject = null;

    protected SwipeRefreshLayout swipeRefreshLayout = null;

    private RecyclerViewAdapter adapter;
    /**
     * Copied from the "multiselect" extra: true shows checkboxes and the confirm bar, false
     * returns on the first tap.
     */
    private boolean isMultiSelectUnabled;
    /**
     * Null until the first list arrives, and while null, search, select-all and confirm do
     * nothing. Search always filters this list, not what the adapter shows.
     */
    private List<ClsProjectResult> arrayListMain = null;
    /**
     * Comma-terminated ids such as "3,7,". initAdapter restores checks from it each time the list
     * is rebuilt, so a refresh keeps the selection.
     */
    String selectedIds = "";
    /**
     * Set in onDestroy so that network callbacks arriving later return before touching views.
     */
    private boolean isOnDestoryCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null means the framework restores no saved view or fragment state, and init
        // loads the list again.
        super.onCreate(null);
        setContentView(R.layout.activity_project_list);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so on the first open with an empty cache both a progress-bar
        // load and this refresh load run.
        onRefresh();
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
     * Matching is a case-insensitive substring test on the project name; for example, "ab" keeps
     * "Lab Tower". Text typed before the first load is not applied until the next edit after it.
     */
    public void textChanged(CharSequence charSequence) {
        if (arrayListMain == null) {
            return;
        }
        List<ClsProjectResult> filteredModelList = filter(arrayListMain, charSequence.toString());
        adapter.animateTo(filteredModelList);

        recyclerView.scrollToPosition(0);

        if (charSequence.toString().length() > 0) {
            imgCancel.setVisibility(View.VISIBLE);
        } else {
            imgCancel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Setting empty text triggers textChanged, which restores the full list. The icon is also
     * hidden here because textChanged returns early before the first load.
     */
    public void onClick(View view) {
        edtSearch.setText("");
        imgCancel.setVisibility(View.INVISIBLE);
        Utility.hideKeyboard(this, getCurrentFocus());
    }

    /**
     * Applies the box's new state to every item in arrayListMain, including items hidden by
     * search. Checking appends each id again, so an already selected id then appears twice in
     * selectedIds; unchecking later removes every copy.
     */
    public void onClickSelectAll(View view) {
        if (arrayListMain != null) {
            for (int i = 0; i < arrayListMain.size(); i++) {
                arrayListMain.get(i).setSelected(chkSelectAll.isChecked());
                addRemoveItemInSelectedIds(arrayListMain.get(i));
            }
            // The adapter's list holds the same item objects, so a full redraw shows the new
            // flags.
            adapter.notifyDataSetChanged();
        }
    }

    private void init() {
        Utility.showWalkThrough(this, ProjectListActivity.class.getName(), R.drawable.img_pulldown, null,
                Utility.getTabBarHeight(this) + 5);
        isMultiSelectUnabled = getIntent().getBooleanExtra("multiselect", false);
        // A missing preselection extra becomes an empty string, so later splits and appends work
        // on a non-null value.
        if (isMultiSelectUnabled) {
            relSelectProject.setVisibility(View.VISIBLE);
            chkSelectAll.setVisibility(View.VISIBLE);
            selectedIds = getIntent().getStringExtra("selectedIds");
            if (selectedIds == null) {
                selectedIds = "";
            }
        } else {
            chkSelectAll.setVisibility(View.GONE);
            relSelectProject.setVisibility(View.GONE);
        }
        getProjects();
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_default_yellow));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.titlebar_color);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The confirm bar returns every selected item of arrayListMain under "selectedprojects",
        // including items hidden by the current search.
        relSelectProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects only the selected items from arrayListMain; a tap before the first
                // load, while arrayListMain is still null, is ignored.
                if (arrayListMain == null) {
                    return;
                }
                ArrayList<ClsProjectResult> list = new ArrayList<>();
                for (int i = 0; i < arrayListMain.size(); i++) {
                    if (arrayListMain.get(i).isSelected()) {
                        list.add(arrayListMain.get(i));
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("selectedprojects", list);
                // The "code" extra, or 150 when it is absent, is used as the result code, as it is
                // for a single tap.
                setResult(getIntent().getIntExtra("code", 150), intent);
                finish();
            }
        });
    }

    /**
     * A pull, and every onResume, reloads from the server with the swipe spinner instead of the
     * cache.
     */
    @Override
    public void onRefresh() {
        getProjectsFromNetwork(true);
    }

    /**
     * An empty query keeps every item, since every string contains the empty string; the source
     * order is kept.
     */
    private List<ClsProjectResult> filter(List<ClsProjectResult> models, String query) {
        final String lowerCaseQuery = query.toLowerCase();

        final List<ClsProjectResult> filteredModelList = new ArrayList<>();
        for (ClsProjectResult model : models) {
            final String text = Utility.getProjectName(model).toLowerCase();
            if (text.contains(lowerCaseQuery)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    /**
     * A null, unreadable or empty cached list falls back to a server load shown with the progress
     * bar.
     */
    private void getProjects() {
        ClsProjectListResponse clsProjectListResponse = getProjectListFromLocal();
        if (clsProjectListResponse == null || clsProjectListResponse.getResultList() == null
                || clsProjectListResponse.getResultList().size() < 1) {
            getProjectsFromNetwork(false);
        } else {
            initAdapter(clsProjectListResponse.getResultList());
        }
    }


    /**
     * Returns null when the cached text parses to nothing or parsing throws, so callers check for
     * null.
     */
    private ClsProjectListResponse getProjectListFromLocal() {
        ClsProjectListResponse clsProjectListResponse;
        try {
            Gson gson = new Gson();
            clsProjectListResponse = gson.fromJson(Utility.getCacheProjectList(), ClsProjectListResponse.class);
        } catch (Exception e) {
            clsProjectListResponse = null;
            e.printStackTrace();
        }
        return clsProjectListResponse;
    }

    /**
     * isFromOnRefresh picks the indicator to show and hide: the swipe spinner for refreshes, the
     * progress bar for first loads. When the project settings parse to null, no request starts and
     * no indicator changes.
     */
    private void getProjectsFromNetwork(final boolean isFromOnRefresh) {
        String method;
        Gson gson;
        ClsInitApp clsInitApp = null;
        gson = new Gson();
        clsInitApp = gson.fromJson(Utility.getProjectSettings(), ClsInitApp.class);

        if (clsInitApp != null) {
            // When the settings allow attendance only, the server method switches to the
            // attendance project list.
            if (clsInitApp.getResult().getUseOnlyAttendance()) {
                method = "getAttendanceProjects";
            } else {
                method = "getProjects";
            }
            // Search is locked while loading so that filtering does not run on a list about to be
            // replaced; the callbacks unlock it.
            Utility.setEditTextEditable(edtSearch, false);
            if (isFromOnRefresh) {
                swipeRefreshLayout.setRefreshing(true);
            } else {
                progressBar.setVisibility(View.VISIBLE);
            }
            PostObject postObject = new PostObject(this, null, null);
            postObject.setType(4);
            postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
            postObject.setMaxTryOuts(12);
            postObject.setParam(method);
            postObject.setOnObjectUpload(new OnObjectUpload() {
                @Override
                public void onUploadSuccess(View view, Object commonResponse, Object model, int actionType) {
                    if (isOnDestoryCall) {
                        return;
                    }
                    // The list is read back from the same cache as getProjectListFromLocal, not
                    // taken from the callback arguments.
                    ClsProjectListResponse clsProjectListResponse = getProjectListFromLocal();
                    if (clsProjectListResponse == null) {
                        Utility.openAlertDialog(ProjectListActivity.this, R.string.msg_server_error_something_went_wrong);
                        return;
                    }
                    initAdapter(clsProjectListResponse.getResultList());
                    Utility.setEditTextEditable(edtSearch, true);
                    if (isFromOnRefresh) {
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onUploadFail(View view, Object commonResponse, int actionType) {
                    if (isOnDestoryCall) {
                        return;
                    }
                    Utility.setEditTextEditable(edtSearch, true);
                    if (isFromOnRefresh) {
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                    // A null response hides the indicator without an alert. Otherwise the message
                    // comes from a ClsCommonResponse, or the response itself is shown as a String.
                    if (commonResponse == null) return;
                    if (commonResponse instanceof ClsCommonResponse) {
                        Utility.openAlertDialog(ProjectListActivity.this, ((ClsCommonResponse) commonResponse).getMsg());
                    } else {
                        Utility.openAlertDialog(ProjectListActivity.this, (String) commonResponse);
                    }
                }
            });
            Thread thread = new Thread(postObject);
            thread.start();
        }
    }

    /**
     * Builds arrayListMain in steps: take the given list, append extra projects, keep time-report
     * projects for code 152, keep status below 4 for visa use, then restore checks from
     * selectedIds and install a new adapter.
     */
    private void initAdapter(List<ClsProjectResult> resultList) {
        int key = getIntent().getIntExtra("code", 0);
        arrayListMain = resultList;

        // Projects passed in "extraProject" are appended to the same list object that was passed
        // in.
        if (getIntent().getBooleanExtra("extra", false)) {
            ArrayList<ClsProjectResult> arrayListProject = (ArrayList<ClsProjectResult>) getIntent().getSerializableExtra("extraProject");
            if (arrayListProject != null) {
                arrayListMain.addAll(arrayListProject);
            }
        }

        // Request code 152 keeps only projects available for time reports
        if (152 == key) {
            ArrayList<ClsProjectResult> arrayList = new ArrayList<ClsProjectResult>();
            for (int i = 0; i < arrayListMain.size(); i++) {
                if (arrayListMain.get(i).getAvailableForTimeReport() != null && arrayListMain.get(i).getAvailableForTimeReport().equals(("1"))) {
                    arrayList.add(arrayListMain.get(i));
                }
            }
            this.arrayListMain.clear();
            this.arrayListMain = null;
            this.arrayListMain = arrayList;
        }
        if (getIntent().getBooleanExtra("is_visa", false)) {
            ArrayList<ClsProjectResult> arrayList = new ArrayList<ClsProjectResult>();
            for (int i = 0; i < arrayListMain.size(); i++) {
                // The status is parsed as an integer, so a non-numeric status throws; for example,
                // "3" is kept and "4" is dropped.
                if (Integer.parseInt(arrayListMain.get(i).getStatus()) < 4) {
                    arrayList.add(arrayListMain.get(i));
                }
            }
            this.arrayListMain.clear();
            this.arrayListMain = null;
            this.arrayListMain = arrayList;
        }
        // split drops trailing empty parts, so "3,7," gives ids "3" and "7". Each item is checked
        // exactly when its id is among them, and all others are unchecked.
        String[] items = selectedIds.split(",");
        List<String> selectedList = new ArrayList<>(Arrays.asList(items));
        for (int i = 0; i < arrayListMain.size(); i++) {
            arrayListMain.get(i).setSelected(selectedList.contains(arrayListMain.get(i).getId()));
        }
        // The adapter copies the list into its own, but the items are shared, so flags set through
        // either list show in both.
        adapter = new RecyclerViewAdapter(arrayListMain);
        adapter.setMultiSelectUnabled(isMultiSelectUnabled);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh reaches onRefresh only after a first list has been shown and this
        // listener has been set.
        swipeRefreshLayout.setOnRefreshListener(ProjectListActivity.this);

        adapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(ClsProjectResult clsProjects) {
                // Single select returns the tapped project under "MESSAGE"; multi select only
                // updates selectedIds and the select-all box.
                if (!isMultiSelectUnabled) {
                    Utility.hideKeyboard(ProjectListActivity.this, getCurrentFocus());
                    Intent intent = new Intent();
                    intent.putExtra("MESSAGE", clsProjects);
                    setResult(getIntent().getIntExtra("code", 150), intent);
                    finish();
                } else {
                    addRemoveItemInSelectedIds(clsProjects);
                    checkForAllSelected();
                }

            }
        });
        checkForAllSelected();
    }

    /**
     * Keeps selectedIds as a comma-terminated list of ids. For example, "3,7," with 7 unchecked
     * becomes "3,". Unchecking drops every copy of a duplicated id.
     */
    private void addRemoveItemInSelectedIds(ClsProjectResult clsProjects) {
        // isSelected already holds the new state when this runs, set by the row click or by
        // select-all.
        if (clsProjects.isSelected()) {
            selectedIds += clsProjects.getId() + ",";
        } else {
            String[] items = selectedIds.split(",");
            List<String> selectedList = new ArrayList<>(Arrays.asList(items));
            selectedList.removeAll(Collections.singleton(clsProjects.getId()));
            selectedIds = "";
            for (int i = 0; i < selectedList.size(); i++) {
                selectedIds += selectedList.get(i) + ",";
            }
        }
    }

    /**
     * Checks the select-all box only when every item is selected; an empty list leaves
     * isAllSelected true, so the box is checked.
     */
    private void checkForAllSelected() {
        if (arrayListMain != null) {
            boolean isAllSelected = true;
            for (int i = 0; i < arrayListMain.size(); i++) {
                if (!arrayListMain.get(i).isSelected()) {
                    isAllSelected = false;
                    break;
                }
            }
            chkSelectAll.setChecked(isAllSelected);
        }
    }

    /**
     * Holds its own copy of the displayed projects and edits it in place through animateTo, so row
     * animations follow each change.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

        /**
         * Set from the activity's flag in initAdapter; row clicks read this copy, not the
         * activity's field.
         */
        private boolean isMultiSelectUnabled;

        public boolean isMultiSelectUnabled() {
            return isMultiSelectUnabled;
        }

        public void setMultiSelectUnabled(boolean multiSelectUnabled) {
            isMultiSelectUnabled = multiSelectUnabled;
        }

        private OnItemClick onItemClick = null;
        private List<ClsProjectResult> projectList = null;

        public OnItemClick getOnItemClick() {
            return onItemClick;
        }

        public void setOnItemClick(OnItemClick onItemClick) {
            this.onItemClick = onItemClick;
        }

        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, null, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        public RecyclerViewAdapter(List<ClsProjectResult> projectList) {
            this.projectList = new ArrayList<>(projectList);
        }

        @Override
        public void onBindViewHolder(RecyclerViewAdapter.ViewHolder holder, int position) {
            holder.txtProjectName.setText(Utility.getProjectName(projectList.get(position)));
            if (isMultiSelectUnabled) {
                holder.chkSelected.setVisibility(View.VISIBLE);
                holder.chkSelected.setChecked(projectList.get(position).isSelected());
            } else {
                holder.chkSelected.setVisibility(View.GONE);
            }
        }

        /**
         * The three passes run in order: after removals and additions, projectList holds the same
         * items as models, and the move pass puts them into models' order. Membership uses
         * contains and indexOf, so it follows the items' equals.
         */
        public void animateTo(List<ClsProjectResult> models) {
            applyAndAnimateRemovals(models);
            applyAndAnimateAdditions(models);
            applyAndAnimateMovedItems(models);
        }

        /**
         * Walks backward so that removing index i does not shift the indices still to visit.
         */
        private void applyAndAnimateRemovals(List<ClsProjectResult> newModels) {
            for (int i = projectList.size() - 1; i >= 0; i--) {
                final ClsProjectResult model = projectList.get(i);
                if (!newModels.contains(model)) {
                    removeItem(i);
                }
            }
        }

        /**
         * Each missing item is inserted at its index in newModels; items already present may sit
         * elsewhere until the move pass.
         */
        private void applyAndAnimateAdditions(List<ClsProjectResult> newModels) {
            for (int i = 0, count = newModels.size(); i < count; i++) {
                final ClsProjectResult model = newModels.get(i);
                if (!projectList.contains(model)) {
                    addItem(i, model);
                }
            }
        }

        /**
         * Fills target slots from the end. For example, [A,B,C] toward [C,A,B] moves B from 1 to
         * 2, giving [A,C,B], then A from 0 to 1, giving [C,A,B].
         */
        private void applyAndAnimateMovedItems(List<ClsProjectResult> newModels) {
            for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
                final ClsProjectResult model = newModels.get(toPosition);
                final int fromPosition = projectList.indexOf(model);
                if (fromPosition >= 0 && fromPosition != toPosition) {
                    moveItem(fromPosition, toPosition);
                }
            }
        }

        public ClsProjectResult removeItem(int position) {
            final ClsProjectResult model = projectList.remove(position);

            notifyItemRemoved(position);

            return model;
        }

        public void addItem(int position, ClsProjectResult model) {
            projectList.add(position, model);

            notifyItemInserted(position);
        }

        public void moveItem(int fromPosition, int toPosition) {
            final ClsProjectResult model = projectList.remove(fromPosition);

            projectList.add(toPosition, model);

            notifyItemMoved(fromPosition, toPosition);

        }

        @Override
        public int getItemCount() {
            return projectList.size();
        }

        /**
         * The row and its checkbox both use this holder as their click listener, so either tap
         * lands in onClick.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            View mainView = null;
            TextView txtProjectName = null;

            CheckBox chkSelected = null;

            public ViewHolder(View view) {
                super(view);
                this.mainView = view;
                ButterKnife.bind(this, view);
                view.setClickable(true);
                view.setOnClickListener(this);
                chkSelected.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (onItemClick != null && !isMultiSelectUnabled) {
                    onItemClick.onItemClick(projectList.get(getPosition()));
                } else {
                    // A tap on the row flips the checkbox here; a tap on the checkbox itself has
                    // already flipped it.
                    if (view.getId() != R.id.chkSelected) {
                        chkSelected.setChecked(!chkSelected.isChecked());
                    }
                    // getAdapterPosition is NO_POSITION (-1) while the list is changing; the tap
                    // is not recorded then.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The flag is written to the shared item, so arrayListMain sees it, and the
                    // activity then updates selectedIds and the select-all box.
                    projectList.get(getAdapterPosition()).setSelected(chkSelected.isChecked());
                    onItemClick.onItemClick(projectList.get(getPosition()));
                }
            }
        }
    }
}
