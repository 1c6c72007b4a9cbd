/*
 * Shows a list of subcontractors fetched from the server in a RecyclerView, with pull-to-refresh
 * and a help dialog. onCreateView inflates and binds the layout, then init styles the views and
 * calls getData(false). getData builds a PostObject request and runs it on a new thread. Its
 * success callback parses the JSON reply with Gson and hands the result list to setAdapter. A
 * swipe calls getData(true), and onDestroy sets a flag that the success callback checks before
 * touching any views.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.SubContractorAdapter;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.subcontract.ClsSubContractResponse;
import com.rallalia.struqtur.modelclass.subcontract.Result;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class FragmentUnderleverantor extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    protected RecyclerView recyclerView;

    protected SwipeRefreshLayout swipeRefreshLayout;

    protected ImageView imgQuestion;

    protected ProgressBar progressBar;
    /**
     * Set in onDestroy; the success callback returns early when it is true, so replies that arrive
     * late leave the views alone.
     */
    private boolean isOnDestory;

    /**
     * Null until the first successful reply carries a result list; it is replaced by each later
     * one.
     */
    private ArrayList<Result> list;

    /**
     * Created on the first setAdapter call and reused after that.
     */
    private SubContractorAdapter adapter;

    private View view;

    public static FragmentUnderleverantor newInstance() {
        Bundle args = new Bundle();
        FragmentUnderleverantor fragment = new FragmentUnderleverantor();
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
        view = inflater.inflate(R.layout.fragment_underleverntor, container, false);
        // Binding has to come before init, because init uses the bound views.
        ButterKnife.bind(this, view);

        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_underleverantorer));
    }

    private void init() {

        Utility.giveTintEffect(imgQuestion, Utility.getColor(getContext(), R.color.app_default_yellow_dark));
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_default_yellow));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.titlebar_color);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Passes false for the first load, so the centre progress bar is shown.
        getData(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }


    public void onClick() {
        Utility.openAlertDialog(getActivity(), getString(R.string.label_underleverantorer), getString(R.string.msg_Sub_Contractor));
    }

    /**
     * On the first call it creates the adapter and attaches it to the RecyclerView. Later calls
     * give the existing adapter the current list and redraw everything with notifyDataSetChanged.
     * When a successful reply has no result, list keeps its earlier value, which may still be
     * null.
     */
    public void setAdapter() {

        if (adapter == null) {
            adapter = new SubContractorAdapter(list);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setContractArrayList(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * isRefresh is true only when the call comes from a swipe. With no connection it shows an
     * alert and returns without sending a request.
     */
    public void getData(boolean isRefresh) {
        if (!(Utility.isInternetConnectionAvailable(getActivity()))) {
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            return;
        }

        // On a refresh the swipe layout already shows its own spinner, so the progress bar is
        // shown only for the first load.
        if (!isRefresh)
            progressBar.setVisibility(View.VISIBLE);
        PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setParam("GetSubcontractors");
        postObject.setType(4);

        // The API key goes in the query string; 12 is passed as the try-out limit to PostObject.
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        postObject.setMaxTryOuts(12);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View v, Object responseObject, Object postedObject, int id) {
                if (isOnDestory)
                    return;
                if (getActivity() == null)
                    return;
                // Both loading indicators are hidden before the null check, so a null reply still
                // ends the loading state.
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                if (responseObject == null)
                    return;

                // The reply is expected to be a JSON string here.
                String response = (String) responseObject;

                ClsSubContractResponse clsEmployee = new Gson().fromJson(response, ClsSubContractResponse.class);

                if (clsEmployee != null && clsEmployee.getSuccess()) {
                    if (clsEmployee != null && clsEmployee.getResult() != null) {
                        list = (ArrayList<Result>) clsEmployee.getResult();
                    }

                    setAdapter();
                } else {
                    // A parsed reply that is not successful shows its own message; the generic
                    // server error is shown only when parsing gave null.
                    if (clsEmployee != null)
                        Utility.openAlertDialog(getActivity(), clsEmployee.getMsg());
                    else
                        Utility.openAlertDialog(getActivity(), R.string.msg_server_error_something_went_wrong);
                }
            }

            @Override
            public void onUploadFail(View v, Object postedObject, int id) {
                // A ClsCommonResponse failure shows its message; any other failure object is cast
                // to String and shown as it is.
                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                if (postedObject instanceof ClsCommonResponse) {
                    Utility.openAlertDialog(getActivity(), ((ClsCommonResponse) postedObject).getMsg());
                } else {
                    Utility.openAlertDialog(getActivity(), (String) postedObject);
                }
            }
        });
        // PostObject is run as a Runnable on a new thread, so getData returns straight away and
        // results come back only through the callbacks above.
        Thread thread = new Thread(postObject);
        thread.start();
    }

    @Override
    public void onRefresh() {
        getData(true);
    }
}
