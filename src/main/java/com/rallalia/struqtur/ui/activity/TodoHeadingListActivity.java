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
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.OnObjectSelect;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectListResponse;
import com.rallalia.struqtur.network.ApolloInterface;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.internal.http2.Header;

import src.FetchCompanyTodoTopicsQuery;

public class TodoHeadingListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    protected RecyclerView recyclerView = null;

    protected EditText edtSearch = null;

    protected CheckBox chkSelectAll = null;

    protected ImageView imgCancel = null;

    protected TextView txtTitle;

    protected ProgressBar progressBar = null;

    protected RelativeLayout relSelectProject = null;

    protected SwipeRefreshLayout swipeRefreshLayout = null;

    private boolean isOnDestoryCall;

    /**
     * Set by each request and read by setProgress when that request's response or failure arrives.
     */
    private boolean isFromOnRefresh = false;

    private ApolloClient apolloClient;

    /**
     * Recreated by each response with data and null until the first one; it is set together with
     * arrayListMain, which textChanged checks.
     */
    private RecyclerViewAdapter adapter;

    /**
     * List holding all todo heading objects.
     */
    private List<FetchCompanyTodoTopicsQuery.Edge> arrayListMain = null;

    /**
     * Handler to switch on main thread
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_list);

        ButterKnife.bind(this);

        init();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts a refresh request on every resume, including the first, so opening the screen
        // sends two queries: this one and the non-refresh one from init.
        onRefresh();
        // This runs right after enqueuing, before any response, so the swipe spinner is stopped
        // here unless the progress bar is showing.
        if (progressBar.getVisibility() != View.VISIBLE)
            swipeRefreshLayout.setRefreshing(false);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isOnDestoryCall = true;
    }

    /**
     * Called whenever the text in edtSearch is changed.
     *
     * @param s CharSequence containing the changed string.
     */
    public void textChanged(CharSequence s) {
        // Before the first response with data there is nothing to filter and the adapter is still
        // null, so edits are ignored.
        if (arrayListMain == null)
            return;

        //Filter all headings according to the given string and give the list to the adapter.
        final List<FetchCompanyTodoTopicsQuery.Edge> filteredModelList = filter(arrayListMain, s.toString());
        adapter.animateTo(filteredModelList);
        recyclerView.scrollToPosition(0);
        // The cancel icon shows only while there is text to clear; INVISIBLE keeps its space in
        // the layout.
        if (s.toString().length() > 0)
            imgCancel.setVisibility(View.VISIBLE);
        else
            imgCancel.setVisibility(View.INVISIBLE);

    }


    /**
     * Click listener of the cancel button; clears the search text.
     *
     * @param view clicked view
     */
    public void onClick(View view) {
        // Setting empty text fires textChanged, which restores the full list; the icon is also
        // hidden here directly.
        edtSearch.setText("");
        imgCancel.setVisibility(View.INVISIBLE);
        Utility.hideKeyboard(TodoHeadingListActivity.this, getCurrentFocus());
    }

    /**
     * Initialise views and methods.
     */
    private void init() {
        String title_Str = getString(R.string.label_select) + " " + getString(R.string.label_heading);
        txtTitle.setText(title_Str);

        Utility.showWalkThrough(TodoHeadingListActivity.this, TodoHeadingListActivity.class.getName(), R.drawable.img_pulldown, null, (Utility.getTabBarHeight(this) + 5));

        // A heading is picked by a single tap that returns a result, so the select-all checkbox
        // and project selector row are hidden.
        chkSelectAll.setVisibility(View.GONE);
        relSelectProject.setVisibility(View.GONE);
        // Passing false marks this as the initial load, so its response hides only the progress
        // bar.
        getTodoWorkTaskHeading(false);

        swipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.app_default_yellow));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.titlebar_color);

        // Setting the layout manager after enqueuing works because the callback is posted to the
        // main thread and cannot run before init returns.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Make progress bar and swipe to refresh bar invisible.
     */
    private void setProgress() {
        // The flag belongs to the most recent request. If a refresh starts while an earlier load
        // is still pending, both responses clear the swipe spinner and the progress bar.
        if (isFromOnRefresh) {
            swipeRefreshLayout.setRefreshing(false);
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        getTodoWorkTaskHeading(true);
    }

    /**
     * Filter headings list with the given string.
     *
     * @param models list to filter
     * @param query  text the heading name must contain, case-insensitive
     * @return matching headings
     */
    private List<FetchCompanyTodoTopicsQuery.Edge> filter(List<FetchCompanyTodoTopicsQuery.Edge> models, String query) {
        // Both sides are lower-cased, so matching is case-insensitive, and an empty query keeps
        // every heading because every string contains the empty string. For example, "roof" keeps
        // "Roofing" and "Flat roof" but drops "Walls".
        final String lowerCaseQuery = query.toLowerCase();
        List<FetchCompanyTodoTopicsQuery.Edge> filterModeList = new ArrayList<>();
        String text;
        for (FetchCompanyTodoTopicsQuery.Edge model : models) {
            text = model.node().Name();
            if (text.toLowerCase().contains(lowerCaseQuery)) {
                filterModeList.add(model);
            }
        }
        return filterModeList;
    }

    private void getTodoWorkTaskHeading(boolean isFromOnRefresh) {
        // Stored so setProgress, which runs later in the callback, knows whether to also stop the
        // swipe spinner.
        this.isFromOnRefresh = isFromOnRefresh;
        new ApolloInterface();
        apolloClient = ApolloInterface.getApolloApiMethods(this, isFromOnRefresh);
        FetchCompanyTodoTopicsQuery fetchCompanyTodoTopicsQuery = FetchCompanyTodoTopicsQuery.builder().build();
        apolloClient.query(fetchCompanyTodoTopicsQuery).enqueue(apolloCallbackUsers);
    }

    /**
     * Field initialisers run in textual order, so uiHandler is already set here; ApolloCallback
     * delivers both callbacks through it on the main thread, which lets them touch views.
     */
    ApolloCall.Callback<FetchCompanyTodoTopicsQuery.Data> apolloCallbackUsers = new ApolloCallback<>(new ApolloCall.Callback<FetchCompanyTodoTopicsQuery.Data>() {

        @Override
        public void onResponse(Response<FetchCompanyTodoTopicsQuery.Data> response) {
            // Without data the current list and adapter are kept; the loading indicators are
            // hidden either way.
            if (response.data() != null)
                initAdapter(response.data().company().todotopics().edges());//Populate the recyclerview
            setProgress();
        }

        @Override
        public void onFailure(ApolloException e) {
            // Failures are only logged, and the screen keeps whatever list it last showed.
            Utility.log("failure Exception in Data callback " + e.getMessage());
            setProgress();

        }
    }, uiHandler);

    private HashMap<String, String> convertHeadersToHashMap(Header[] headers) {
        HashMap<String, String> result = new HashMap<>(headers.length);
        for (Header header : headers) {
        }

        return result;
    }

    private ClsProjectListResponse getProjectListFromLocal() {
        try {
            Gson gson = new Gson();
            String jsonString = Utility.getCacheProjectList();
            return gson.fromJson(jsonString, ClsProjectListResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Initialise the recycler view adapter with the heading objects and set up listeners.
     *
     * @param arrayList list of todo headings.
     */
    private void initAdapter(List<FetchCompanyTodoTopicsQuery.Edge> arrayList) {
        // The full list is kept for filtering; the adapter works on its own copy, so its add,
        // remove and move calls never change this list.
        this.arrayListMain = arrayList;

        adapter = new RecyclerViewAdapter(arrayListMain);
        recyclerView.setAdapter(adapter);
        // The pull-to-refresh listener is attached only here, after a response with data.
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter.setOnItemClick(new OnObjectSelect() {
            @Override
            public void onObjectClick(Object object) {
                FetchCompanyTodoTopicsQuery.Edge edge = (FetchCompanyTodoTopicsQuery.Edge) object;
                Utility.hideKeyboard(TodoHeadingListActivity.this, getCurrentFocus());
                Intent returnIntent = new Intent();
                // The edge is returned as JSON under "HEADING"; the result code is the caller's
                // "code" extra, or 150 when that extra is absent.
                returnIntent.putExtra("HEADING", new Gson().toJson(edge));
                setResult(getIntent().getIntExtra("code", 150), returnIntent);
                finish();
            }
        });
    }

    public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

        private OnObjectSelect onItemClick = null;

        /**
         * List of shown headings
         */
        private List<FetchCompanyTodoTopicsQuery.Edge> projectList = null;

        /**
         * Constructor for adapter.
         *
         * @param arraylist list of todo headings.
         */
        public RecyclerViewAdapter(List<FetchCompanyTodoTopicsQuery.Edge> arraylist) {
            this.projectList = new ArrayList<>(arraylist);
        }

        public OnObjectSelect getOnItemClick() {
            return onItemClick;
        }

        public void setOnItemClick(OnObjectSelect onClick) {
            this.onItemClick = onClick;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, null, false);
            TodoHeadingListActivity.RecyclerViewAdapter.ViewHolder viewHolder = new TodoHeadingListActivity.RecyclerViewAdapter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.txtProjectName.setText(projectList.get(position).node().Name());
            // The checkbox is hidden on every row, since a heading is picked by tapping the row
            // itself.
            holder.chkSelected.setVisibility(View.GONE);
        }


        /**
         * Order matters: removals first, then insertions at their target indices, then moves that
         * put the survivors in the new order. Example: shown [A,B,C], target [C,A]: B is removed,
         * giving [A,C]; nothing is added; then A moves from 0 to 1, giving [C,A].
         */
        public void animateTo(List<FetchCompanyTodoTopicsQuery.Edge> models) {
            applyAndAnimateRemovals(models);
            applyAndAnimateAdditions(models);
            applyAndAnimateMovedItems(models);
        }

        private void applyAndAnimateRemovals(List<FetchCompanyTodoTopicsQuery.Edge> newModels) {
            // Walking from the end keeps the indices of the items not yet visited valid after each
            // removal.
            for (int i = projectList.size() - 1; i >= 0; i--) {
                final FetchCompanyTodoTopicsQuery.Edge model = projectList.get(i);
                if (!newModels.contains(model)) {
                    removeItem(i);
                }
            }
        }

        private void applyAndAnimateAdditions(List<FetchCompanyTodoTopicsQuery.Edge> newModels) {
            // Each missing item is inserted at its index in the new list; for example, moving [A]
            // toward [A,B] inserts B at 1.
            for (int i = 0, count = newModels.size(); i < count; i++) {
                final FetchCompanyTodoTopicsQuery.Edge model = newModels.get(i);
                if (!projectList.contains(model)) {
                    addItem(i, model);
                }
            }
        }

        private void applyAndAnimateMovedItems(List<FetchCompanyTodoTopicsQuery.Edge> newModels) {
            for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
                final FetchCompanyTodoTopicsQuery.Edge model = newModels.get(toPosition);
                // indexOf is read again at each step because earlier moves shift positions; -1
                // (not shown) is skipped.
                final int fromPosition = projectList.indexOf(model);
                if (fromPosition >= 0 && fromPosition != toPosition) {
                    moveItem(fromPosition, toPosition);
                }
            }
        }

        public FetchCompanyTodoTopicsQuery.Edge removeItem(int position) {
            final FetchCompanyTodoTopicsQuery.Edge model = projectList.remove(position);
            // Each change is reported with the matching notify call, so RecyclerView animates that
            // one row instead of redrawing the whole list.
            notifyItemRemoved(position);
            return model;
        }

        public void addItem(int position, FetchCompanyTodoTopicsQuery.Edge model) {
            projectList.add(position, model);
            notifyItemInserted(position);
        }

        public void moveItem(int fromPosition, int toPosition) {
            final FetchCompanyTodoTopicsQuery.Edge model = projectList.remove(fromPosition);
            projectList.add(toPosition, model);
            notifyItemMoved(fromPosition, toPosition);
        }


        @Override
        public int getItemCount() {
            return projectList.size();
        }

        /**
         * Row holder in which both the whole row and its checkbox forward taps to the activity's
         * select listener, passing the heading at this holder's position in the shown list.
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            TextView txtProjectName = null;

            CheckBox chkSelected = null;


            View mainView;

            public ViewHolder(View itemView) {
                super(itemView);
                this.mainView = itemView;
                ButterKnife.bind(this, itemView);

                mainView.setClickable(true);
                mainView.setOnClickListener(this);
                chkSelected.setOnClickListener(this);

            }

            @Override
            public void onClick(View v) {
                // The position indexes the filtered list that is on screen, so the tapped row maps
                // to the heading it shows; nothing happens if no listener is set.
                if (onItemClick != null)
                    onItemClick.onObjectClick(projectList.get(getPosition()));
            }
        }
    }
}
