/*
 * Shows a pickable list of project types and hands the chosen one back to the hosting activity as
 * its result, which finishes that activity. The list is read from a locally stored JSON string
 * parsed with Gson; if that yields nothing usable, a background PostObject request runs. On
 * success the list is re-read from local storage rather than taken from the callback.
 * Pull-to-refresh repeats the request, and the isOnDestory flag keeps late callbacks from touching
 * views.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.ProjectTypeAdapter;
import com.rallalia.struqtur.custominterface.OnClickChild;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.projecttype.ClsProjectType;
import com.rallalia.struqtur.modelclass.projecttype.ClsProjectTypeResponse;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class FragmentProjectType extends BaseFragment implements OnClickChild, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Assigned by the generated view binder during onCreateView, so these are only usable after
     * binding.
     */
    protected SwipeRefreshLayout swipeRefresh;
    protected RecyclerView recyclerView;
    protected ProgressBar progressBar;
    private View view;
    private ArrayList<ClsProjectType> projectTypeArrayList;
    private ProjectTypeAdapter adapter;
    /**
     * Set in onDestroy; both network callbacks check it before updating views or showing dialogs.
     */
    private boolean isOnDestory;

    public static FragmentProjectType newInstance() {
        Bundle args = new Bundle();
        FragmentProjectType fragment = new FragmentProjectType();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_project_type, container, false);
        // Binding has to come before init, which immediately uses the bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_project_type));
    }

    private void init() {
        Utility.showWalkThrough(getActivity(), FragmentProjectType.class.getName(), R.drawable.img_pulldown, null, Utility.getTabBarHeight(getActivity()) + 5);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.app_default_yellow));
        swipeRefresh.setProgressBackgroundColorSchemeResource(R.color.titlebar_color);
        ClsProjectTypeResponse projectTypeResponse = getProjectTypeFromLocal();
        // A null response, a null result or a list of size 0 all start a first load that uses the
        // progress bar. For example, a stored response with an empty list goes to the network
        // instead of showing an empty list.
        if (projectTypeResponse == null || projectTypeResponse.getResult() == null || projectTypeResponse.getResult().size() < 1) {
            getProjectTypesFromNetwork(false);
        } else {
            setAdapter((ArrayList<ClsProjectType>) projectTypeResponse.getResult());
        }
    }

    /**
     * The flag picks the busy indicator: true uses the swipe spinner, false uses the progress bar.
     * Both callbacks undo the same choice.
     */
    private void getProjectTypesFromNetwork(final boolean isFromOnRefresh) {
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            // On a pull gesture the spinner is already showing, so it is stopped here when
            // offline.
            if (isFromOnRefresh) {
                swipeRefresh.setRefreshing(false);
            }
            return;
        }
        if (isFromOnRefresh) {
            swipeRefresh.setRefreshing(true);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        // The request asks for GetProjectTypes with the API key as a query parameter and allows up
        // to 12 tries. It then runs on its own thread.
        PostObject post = new PostObject(getActivity(), null, null);
        post.setType(4);
        post.setQueryParameter("apiKey=" + Utility.getApiKey());
        post.setMaxTryOuts(12);
        post.setParam("GetProjectTypes");
        post.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View v, Object successObj, Object arrayLis, int statuCode) {
                if (!isOnDestory) {
                    // The success object is ignored and the list is re-read from local storage, so
                    // the displayed data always comes from the same source as init.
                    ClsProjectTypeResponse projectTypeResponse = getProjectTypeFromLocal();
                    setAdapter((ArrayList<ClsProjectType>) projectTypeResponse.getResult());
                    if (isFromOnRefresh) {
                        swipeRefresh.setRefreshing(false);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onUploadFail(View v, Object setError, int statuCode) {
                if (!isOnDestory) {
                    if (isFromOnRefresh) {
                        swipeRefresh.setRefreshing(false);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                    // With a null error the indicator is still hidden, but no dialog is shown.
                    if (setError == null)
                        return;
                    // The error is shown from a ClsCommonResponse message when it is one, and
                    // otherwise it is cast to String.
                    if (setError instanceof ClsCommonResponse)
                        Utility.openAlertDialog(getActivity(), ((ClsCommonResponse) setError).getMsg());
                    else
                        Utility.openAlertDialog(getActivity(), (String) setError);
                }
            }
        });
        Thread thread = new Thread(post);
        thread.start();
    }

    /**
     * Any parse failure is caught and returned as null, which callers treat like missing data.
     * Gson also returns null for a null input string.
     */
    private ClsProjectTypeResponse getProjectTypeFromLocal() {
        ClsProjectTypeResponse projectTypeResponse;
        try {
            String jsonLogin = Utility.getProjectType();
            Gson gson = new Gson();
            projectTypeResponse = gson.fromJson(jsonLogin, ClsProjectTypeResponse.class);
        } catch (Exception e) {
            projectTypeResponse = null;
        }
        return projectTypeResponse;
    }

    private void setAdapter(ArrayList<ClsProjectType> projectTypeArrayList) {
        this.projectTypeArrayList = projectTypeArrayList;
        // The adapter is created only on the first call. Later calls give it the new list and
        // notify it, so the click listener is attached once.
        if (recyclerView.getAdapter() == null) {
            adapter = new ProjectTypeAdapter(getActivity(), this.projectTypeArrayList);
            adapter.setOnClickChild(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setProjectType(this.projectTypeArrayList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }

    @Override
    public void onClickChild(Object position) {
        // The value is cast to ClsProjectType, so whatever calls onClickChild must pass the list
        // item itself.
        ClsProjectType projectType = (ClsProjectType) position;
        Intent returnIntent = new Intent();
        returnIntent.putExtra("MESSAGE", projectType);
        // The item is returned under the key "MESSAGE" with result code 152 before the activity
        // closes.
        getActivity().setResult(152, returnIntent);
        getActivity().finish();
    }

    @Override
    public void onRefresh() {
        // The refresh path uses the swipe spinner, which the callbacks stop again.
        getProjectTypesFromNetwork(true);
    }
}
