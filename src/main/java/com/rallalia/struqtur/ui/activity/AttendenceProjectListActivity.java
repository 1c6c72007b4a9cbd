/*
 * Shows a searchable, pull-to-refresh list of active projects and hands the tapped project back to
 * the calling screen as an activity result. On create it shows the cached list if there is one,
 * and otherwise fetches from the network with a progress bar; each resume fetches again with the
 * swipe indicator. A successful fetch rereads the cache rather than using the callback's objects,
 * then rebuilds the adapter. Typing filters arrayListMain by project name and animates the adapter
 * toward the matches; tapping a row sets the result and finishes.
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
import com.rallalia.struqtur.custominterface.OnItemClick;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectListResponse;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class AttendenceProjectListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    // Views are bound by AttendenceProjectListActivity$$ViewBinder.
    protected RecyclerView recyclerView = null;
    protected EditText edtSearch = null;
    protected ImageView imgCancel = null;
    protected ProgressBar progressBar = null;
    protected SwipeRefreshLayout swipeRefreshLayout = null;


    /**
     * Replaced with a new instance each time initAdapter runs.
     */
    private RecyclerViewAdapter adapter = null;
    /**
     * Holds the full list of active projects that every search filters from. It stays null until
     * the first load, so typing before then does nothing.
     */
    private List<ClsProjectResult> arrayListMain = null;
    /**
     * Set in onDestroy and checked in the failure callback, so a failure that arrives after the
     * screen is gone does not touch its views or open a dialog.
     */
    private boolean isOnDestoryCall = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null means no saved instance state is restored by the superclass.
        super.onCreate(null);
        setContentView(R.layout.activity_project_list);
        // Views must be bound before init, which uses recyclerView, swipeRefreshLayout and
        // edtSearch.
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, including the one right after onCreate, so each return to this
        // screen fetches the list again.
        onRefresh();
        if (progressBar.getVisibility() != View.VISIBLE)
            swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isOnDestoryCall = true;
    }

    /**
     * Called by the view binder on each text change in the search box.
     */
    public void textChanged(CharSequence text) {
        if(arrayListMain == null)
            return;

        final List<ClsProjectResult> filteredModelList = filter(arrayListMain, text.toString());
        // animateTo edits only the adapter's own copy, so arrayListMain keeps the full list for
        // the next query.
        adapter.animateTo(filteredModelList);
        // Scrolls to the top so the first match is visible after the list changes.
        recyclerView.scrollToPosition(0);

        // INVISIBLE rather than GONE keeps the icon's space, so the search box does not shift when
        // the icon toggles.
        if (text.toString().length() > 0)
            imgCancel.setVisibility(View.VISIBLE);
        else
            imgCancel.setVisibility(View.INVISIBLE);
    }

    /**
     * Clearing the text fires textChanged with an empty query; since every name contains "", the
     * full list comes back.
     */
    public void onClick(View view) {
        edtSearch.setText("");
        imgCancel.setVisibility(View.INVISIBLE);
        Utility.hideKeyboard(this, getCurrentFocus());
    }


    private void init() {

        Utility.showWalkThrough(this, AttendenceProjectListActivity.class.getName(), R.drawable.img_pulldown, null, Utility.getTabBarHeight(this) + 5);

        getProjects();

        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_default_yellow));

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.titlebar_color);  //Setting the background color for Progress.

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void onRefresh() {
        // Runs for both pull-to-refresh and onResume, always using the swipe indicator instead of
        // the progress bar.
        getProjectsFromNetwork(true);
    }

    /**
     * Case-insensitive substring match on the project name; for example, the query "TOW" matches
     * "Main Tower", and an empty query keeps every project.
     */
    private List<ClsProjectResult> filter(List<ClsProjectResult> projectList, String query) {
        query = query.toLowerCase();
        final List<ClsProjectResult> filteredModelList = new ArrayList<>();
        for (ClsProjectResult model : projectList) {
            final String name = Utility.getProjectName(model).toLowerCase();
            if (name.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    /**
     * This method is used for get the project list
     * from local or from server whether local list empty or not.
     * */
    private void getProjects() {

        // A missing, unreadable or empty cache falls through to a network fetch that shows the
        // progress bar.
        ClsProjectListResponse projectListResponse = getProjectListFromLocal();
        if (projectListResponse == null ||
                projectListResponse.getResultList() == null ||
                projectListResponse.getResultList().size() < 1) {

            getProjectsFromNetwork(false);
        } else {
            List<ClsProjectResult> projectList = projectListResponse.getResultList();
            initAdapter(projectList);
        }
    }

    /**
     * This method is used for getting the response from the local cache if response saved,
     * else it returns null.
     */
    private ClsProjectListResponse getProjectListFromLocal() {
        // Returns null when the cache string is null or cannot be parsed; parse exceptions are
        // printed and swallowed.
        ClsProjectListResponse projectListResponse = null;
        try {
            Gson gson = new Gson();
            projectListResponse = gson.fromJson(Utility.getCacheProjectListAttendance(), ClsProjectListResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return projectListResponse;
    }

    /**
     * This method is used for getting the project details form server.
     * */
    private void getProjectsFromNetwork(final boolean isFromOnRefresh) {
        final Gson gson = new Gson();

        // Search is locked while loading and unlocked again in both callbacks, so arrayListMain is
        // not filtered halfway through a reload.
        Utility.setEditTextEditable(edtSearch, false);
        // The same flag later chooses which indicator to hide, so each fetch hides only the one it
        // showed.
        if (isFromOnRefresh) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Builds a request for the getAttendanceProjects action with the API key as its query
        // parameter.
        PostObject postObject = new PostObject(this,null,null);
        postObject.setType(4);
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        postObject.setMaxTryOuts(12);
        postObject.setParam("getAttendanceProjects");
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object, Object object1, int success) {
                // The list is taken from the local cache, not from the callback's objects, and an
                // empty or missing cache leaves the current list as it is.
                ClsProjectListResponse projectListResponse = getProjectListFromLocal();
                if (projectListResponse != null && projectListResponse.getResultList() != null) {
                    initAdapter(projectListResponse.getResultList());
                }

                Utility.setEditTextEditable(edtSearch, true);
                if (isFromOnRefresh) {
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onUploadFail(View view, Object object, int error) {
                // Returning here leaves the indicators untouched, which is harmless once the
                // screen is destroyed.
                if (isOnDestoryCall)
                    return;

                Utility.setEditTextEditable(edtSearch, true);
                if (isFromOnRefresh) {
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    progressBar.setVisibility(View.GONE);
                }

                if (object == null)
                    return;

                // The dialog text is the message of a ClsCommonResponse; any other object is cast
                // to String and used directly.
                if (object instanceof ClsCommonResponse) {
                    ClsCommonResponse commonResponse = (ClsCommonResponse) object;
                    Utility.openAlertDialog(AttendenceProjectListActivity.this, commonResponse.getMsg());
                } else {
                    Utility.openAlertDialog(AttendenceProjectListActivity.this, (String) object);
                }
            }
        });

        // PostObject runs as a Runnable on its own thread, so this method returns before the
        // request finishes.
        new Thread(postObject).start();
    }

    /**
     * This method is used to init the project list.
     * */
    private void initAdapter(List<ClsProjectResult> projectList) {
        // Only projects whose status is "1" are kept.
        arrayListMain = getFilteredList(projectList);
        adapter = new RecyclerViewAdapter(arrayListMain);
        recyclerView.setAdapter(adapter);

        // Registered only here, so pull-to-refresh starts to work once a list has loaded.
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClick(new OnItemClick() {
            @Override
            public void onItemClick(ClsProjectResult result) {
                // Hide keyboard...
                Utility.hideKeyboard(AttendenceProjectListActivity.this, getCurrentFocus());
                Intent intent = new Intent();
                intent.putExtra("MESSAGE", result);
                // The caller's "code" extra becomes the result code (150 if absent), and the
                // chosen project is put under "MESSAGE".
                setResult(getIntent().getIntExtra("code", 150), intent);
                finish();
            }
        });
    }

    /**
     * This method is used for get the status is active
     * project list.
     * */
    private List<ClsProjectResult> getFilteredList(List<ClsProjectResult> requestList) {
        ArrayList<ClsProjectResult> filteredList = new ArrayList<ClsProjectResult>();
        if (requestList != null) {

            for (int i = 0; i < requestList.size(); i++) {
                // A null status is replaced with "0" on the shared object itself, so that project
                // is dropped here and on every later reload. For example, statuses ["1", null,
                // "2"] keep only the first project.
                if (requestList.get(i).getStatus() == null) {
                    requestList.get(i).setStatus("0");
                }
                if (requestList.get(i).getStatus().equalsIgnoreCase("1")) {
                    filteredList.add(requestList.get(i));
                }
            }
        }
        return filteredList;
    }


    /**
     * This class is used for the adapter of recyclerview.
     * */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

        private List<ClsProjectResult> projectList              = null;
        private OnItemClick onItemClick                         = null;

        public RecyclerViewAdapter(List<ClsProjectResult> conversations) {
            // Copies the list so that animateTo's removals and insertions never change
            // arrayListMain.
            this.projectList = new ArrayList<>(conversations);
        }

        public OnItemClick getOnItemClick () {
            return onItemClick;
        }

        public void setOnItemClick (OnItemClick onItemClick) {
            this.onItemClick = onItemClick;
        }

        @Override
        public RecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, null, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerViewAdapter.ViewHolder holder, int position) {
            holder.txtProjectName.setText(Utility.getProjectName(projectList.get(position)));
        }

        /**
         * The order matters: removals, then insertions, then moves. For example, going from
         * [A,B,C] to [C,A] removes B to give [A,C], adds nothing, then moves A from 0 to 1, giving
         * [C,A].
         */
        public void animateTo(List<ClsProjectResult> projects) {
            applyAndAnimateRemovals(projects);
            applyAndAnimateAdditions(projects);
            applyAndAnimateMovedItems(projects);
        }

        private void applyAndAnimateRemovals(List<ClsProjectResult> newModels) {
            // Goes from the end so that each removal does not shift indices still to be visited.
            for (int i = projectList.size() - 1; i >= 0; i--) {
                final ClsProjectResult model = projectList.get(i);
                if (!newModels.contains(model)) {
                    removeItem(i);
                }
            }
        }

        private void applyAndAnimateAdditions(List<ClsProjectResult> newModels) {
            for (int i = 0, count = newModels.size(); i < count; i++) {
                final ClsProjectResult model = newModels.get(i);
                if (!projectList.contains(model)) {
                    // Once removals are done, inserting at the item's index in the new list keeps
                    // earlier positions aligned with newModels.
                    addItem(i, model);
                }
            }
        }

        private void applyAndAnimateMovedItems(List<ClsProjectResult> newModels) {
            // Walks target positions from the end, moving each item to its index in newModels when
            // it sits anywhere else.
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
            // Removes and reinserts the item so projectList matches the single move reported to
            // the RecyclerView.
            final ClsProjectResult model = projectList.remove(fromPosition);
            projectList.add(toPosition, model);
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public int getItemCount() {
            return projectList.size();
        }

        /**
         * This class is used for the hold the views of recycler view.
         * */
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
                if (onItemClick != null) {
                    // Looks the item up in the adapter's current, possibly filtered, list, so the
                    // tapped row's project is the one returned.
                    onItemClick.onItemClick(projectList.get(getPosition()));
                }
            }
        }
    }
}
