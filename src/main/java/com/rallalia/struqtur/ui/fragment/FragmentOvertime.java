/*
 * Lists overtime entries and returns the one the user taps to the hosting activity. init shows the
 * list from Utility.getOverTime when it has entries, otherwise it fetches from the server with the
 * progress bar showing. refreshData runs the request on a new thread. Its success callback ignores
 * the response object and reloads the list from Utility.getOverTime, while its failure callback
 * shows an alert. Both callbacks first hide the spinners, after checking isOnDestory and the
 * activity. Tapping a row sets result 600 with the entry and finishes the activity.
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

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.OverTimeAdapter;
import com.rallalia.struqtur.custominterface.OnObjectSelect;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.ClsOverTime;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class FragmentOvertime extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnObjectSelect {

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected RecyclerView recyclerView;
    protected ProgressBar progressBar;

    private View view;

    private ArrayList<ClsOverTime> clsOverTimeArrayList;

    private OverTimeAdapter adapter;
    /**
     * Set in onDestroy; the request callbacks check it so they stop before touching views of a
     * destroyed fragment.
     */
    private boolean isOnDestory;

    public static FragmentOvertime newInstance() {

        Bundle args = new Bundle();
        FragmentOvertime fragment = new FragmentOvertime();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_over_time, container,
                false);
        ButterKnife.bind(this, view);
        init();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_select_navtype));
    }

    private void init() {

        Utility.showWalkThrough(getActivity(), FragmentOvertime.class.getName(), R.drawable.img_pulldown, null, Utility.getTabBarHeight(getActivity()) + 5);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_default_yellow));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.titlebar_color);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        clsOverTimeArrayList = Utility.getOverTime();

        // A null or empty list starts a fetch. A non-empty one is shown as is, with no request,
        // until the user pulls to refresh.
        if(clsOverTimeArrayList != null && clsOverTimeArrayList.size() > 0){
            setAdapter();
        }else{
            progressBar.setVisibility(View.VISIBLE);
            refreshData();
        }
    }

    public void setAdapter() {

        // The first call creates the adapter and registers this fragment for row clicks. Later
        // calls hand the existing adapter the new list and set it again, so the RecyclerView binds
        // its rows afresh.
        if (recyclerView.getAdapter() == null) {
            adapter = new OverTimeAdapter(clsOverTimeArrayList);
            recyclerView.setAdapter(adapter);
            adapter.setOnObjectSelect(this);
        } else {
            adapter.setClsOverTimeArrayList(clsOverTimeArrayList);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }

    /**
     * Returns at once when offline, after hiding the progress bar and refresh spinner.
     */
    public void refreshData() {

        // Offline, no message is shown and the list keeps whatever it already displays.
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        final PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setParam("GetTimeTransactions");
        postObject.setType(4);
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        postObject.setMaxTryOuts(12);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object, Object extraObject, int code) {

                // Both guards return early when the fragment is destroyed or detached, since the
                // views and getActivity would no longer be usable.
                if (isOnDestory) return;
                if (getActivity() == null) return;
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                // The callback's object is not read; the list comes from Utility.getOverTime,
                // exactly as in init.
                clsOverTimeArrayList = Utility.getOverTime();
                setAdapter();
            }

            @Override
            public void onUploadFail(View view, Object object, int code) {

                if (isOnDestory) return;
                if (getActivity() == null) return;
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

                // Picks the message: the first element of the response list when it has one, else
                // getMsg. Any other object is shown as a String. For example, a response whose
                // list is ["Closed"] shows "Closed".
                if (object instanceof ClsCommonResponse) {
                    ClsCommonResponse response = (ClsCommonResponse) object;
                    if(response.getArrayList()!= null && response.getArrayList().size() >= 1){
                        Utility.openAlertDialog(getActivity(), (String) response.getArrayList().get(0));
                    }else{

                        Utility.openAlertDialog(getActivity(), response.getMsg());
                    }
                } else {
                    Utility.openAlertDialog(getActivity(), (String) object);
                }
            }
        });
        // Every call starts its own thread, so pulling while a request is running starts a second
        // one.
        new Thread(postObject).start();
    }

    @Override
    public void onRefresh() {
        // The spinner is shown before the request starts; the callbacks hide it again.
        swipeRefreshLayout.setRefreshing(true);
        refreshData();
    }

    @Override
    public void onObjectClick(Object object) {

        // The entry goes back under "key" with result code 600; the cast selects the putExtra
        // overload for the entry type.
        Intent intent = new Intent();
        intent.putExtra("key", (ClsOverTime) object);
        getActivity().setResult(600, intent);
        getActivity().finish();
    }

}
