/*
 * Lists outsourcers fetched from the GetOutsourcers endpoint and lets the user approve one by
 * tapping its row. getData sends the request on a new thread. Its success callback parses the JSON
 * with Gson, keeps the result list and calls setAdapter, which creates the
 * SubCheckContractorAdapter once and afterwards only swaps its list. A row tap arrives through
 * onClickChild, which sends ApproveOutsourcer for that row and, on success, calls getData(true) to
 * reload the list. isOnDestory is set in onDestroy and makes late success callbacks return early.
 */
package com.rallalia.struqtur.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.SubCheckContractorAdapter;
import com.rallalia.struqtur.custominterface.OnClickChild;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.outsourcers.ClsBestallareResponse;
import com.rallalia.struqtur.modelclass.outsourcers.Result;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class FragmentBestallare extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnClickChild {

    protected RecyclerView recyclerView;

    protected TextView txtDinaUnerl;

    protected ImageView imgQuestion;

    protected SwipeRefreshLayout swipeRefreshLayout;

    protected ProgressBar progressBar;

    private View view;
    /**
     * Holds the last list the server returned. A successful response with no result leaves it
     * unchanged.
     */
    private ArrayList<Result> list;
    /**
     * Created on the first setAdapter call and reused after that.
     */
    private SubCheckContractorAdapter adapter;
    private boolean isOnDestory;

    /**
     * Sets an empty arguments bundle, which this class never reads.
     */
    public static FragmentBestallare newInstance() {
        Bundle args = new Bundle();
        FragmentBestallare fragment = new FragmentBestallare();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_underleverntor, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_bestallare));
    }

    private void init() {
        txtDinaUnerl.setText(R.string.label_bestallare);

        Utility.giveTintEffect(imgQuestion, Utility.getColor(getContext(), R.color.app_default_yellow_dark));

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_default_yellow));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.titlebar_color);


        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The first load passes false so the progress bar shows. Pull-to-refresh passes true
        // because the swipe spinner is already visible.
        getData(false);
    }

    /**
     * Shared by the title and the question icon. The placeholder APP_NAME in the message is
     * replaced with the app's name.
     */
    public void onClick() {
        Utility.openAlertDialog(getActivity(), getString(R.string.label_bestallare), getString(R.string.msg_Customer).replace("APP_NAME", getString(R.string.app_name)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }


    /**
     * The child click listener is attached only when the adapter is created, and later list swaps
     * keep it.
     */
    public void setAdapter() {
        if (adapter == null) {
            adapter = new SubCheckContractorAdapter(list);
            recyclerView.setAdapter(adapter);
            adapter.setOnClickChild(this);
        } else {
            adapter.setOutSourcersList(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * When mIsSingle is true (a refresh or a reload after approval), the progress bar is skipped.
     * When offline, any progress dialog and the swipe spinner are cleared before the alert, which
     * closes the dialog that onClickChild opened.
     */
    public void getData(boolean mIsSingle) {
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            Utility.cancelProgress();
            swipeRefreshLayout.setRefreshing(false);
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            return;
        }

        if (!mIsSingle)
            progressBar.setVisibility(View.VISIBLE);


        PostObject object = new PostObject(getActivity(), null, null);
        object.setParam("GetOutsourcers");
        object.setType(4);
        object.setQueryParameter("apiKey=" + Utility.getApiKey());
        object.setMaxTryOuts(12);


        object.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View v, Object mainObject, Object subObject, int ResponseCode) {

                if (isOnDestory){
                    return;
                }

                // Returns when the fragment is detached, because the alerts below need the
                // Activity.
                if (getActivity() == null)
                    return;

                // The spinners and dialog are reset before the null check, so even an empty
                // response stops them. This also closes the dialog opened by an approval.
                Utility.cancelProgress();
                swipeRefreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);

                if (mainObject == null)
                    return;

                String Response = (String) mainObject;

                ClsBestallareResponse mResponse = new Gson().fromJson(Response, ClsBestallareResponse.class);
                // On success, a null result keeps the previous list but still refreshes the
                // adapter. On failure, the server's msg is shown, or a generic error when parsing
                // gave null.
                if (mResponse != null && mResponse.getSuccess()) {
                    if (mResponse.getResult() != null)
                        list = (ArrayList<Result>) mResponse.getResult();


                    setAdapter();
                } else if (mResponse != null)
                    Utility.openAlertDialog(getActivity(), mResponse.getMsg());
                else
                    Utility.openAlertDialog(getActivity(), R.string.msg_server_error_something_went_wrong);

            }

            @Override
            public void onUploadFail(View v, Object ErrorMsg, int ResponseCode) {

                progressBar.setVisibility(View.GONE);
                Utility.cancelProgress();
                swipeRefreshLayout.setRefreshing(false);

                // ErrorMsg is either a ClsCommonResponse, whose msg is shown, or it is treated as
                // a String.
                if (ErrorMsg instanceof ClsCommonResponse)
                    Utility.openAlertDialog(getActivity(), ((ClsCommonResponse) ErrorMsg).getMsg());
                else
                    Utility.openAlertDialog(getActivity(), (String) ErrorMsg);
            }
        });

        new Thread(object).start();
    }

    @Override
    public void onRefresh() {
        getData(true);
    }

    @Override
    public void onClickChild(Object object) {

        // When offline, the rows are redrawn from unchanged data and no request is sent.
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            adapter.notifyDataSetChanged();
            return;
        }

        // The adapter's object is cast to Result, so it must be one.
        final Result result = (Result) object;

        String query =
                "apiKey=" + Utility.getApiKey() +
                        "&id=" + result.getId();

        // A row whose approvedByCompanyId is not null, as judged by Utility.isValueNull, adds
        // approvedByCompanyId=-1. An approved row with id 7 sends
        // apiKey=…&id=7&approvedByCompanyId=-1, while an unapproved row sends only apiKey and id.
        if (!Utility.isValueNull(result.getApprovedByCompanyId()))
            query = query + "&approvedByCompanyId=-1";

        // On success this dialog stays up until the reload's callback cancels it. The failure
        // paths below cancel it directly.
        Utility.showProgress(getString(R.string.progress_loading), getActivity());

        PostObject object1 = new PostObject(getActivity(), null, null);
        object1.setParam("ApproveOutsourcer");
        object1.setType(4);
        object1.setQueryParameter(query);
        object1.setMaxTryOuts(12);

        object1.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View v, Object mainObject, Object subObject, int ResponseCode) {


                if (isOnDestory){
                    return;
                }

                if (getActivity() == null)
                    return;

                if (mainObject == null) {
                    Utility.cancelProgress();
                    return;
                }

                String Response = (String) mainObject;


                ClsBestallareResponse mResponse = new Gson().fromJson(Response, ClsBestallareResponse.class);

                // Success reloads with getData(true), which skips the progress bar and closes the
                // dialog in its own callbacks.
                if (mResponse != null && mResponse.getSuccess()) {
                    getData(true);
                } else {
                    Utility.cancelProgress();
                    if (mResponse != null)
                        Utility.openAlertDialog(getActivity(), mResponse.getMsg());
                    else
                        Utility.openAlertDialog(getActivity(), R.string.msg_server_error_something_went_wrong);
                }
            }

            @Override
            public void onUploadFail(View v, Object ErrorMsg, int ResponseCode) {

                Utility.cancelProgress();

                if (ErrorMsg instanceof ClsCommonResponse)
                    Utility.openAlertDialog(getActivity(), ((ClsCommonResponse) ErrorMsg).getMsg());
                else
                    Utility.openAlertDialog(getActivity(), (String) ErrorMsg);
            }
        });

        new Thread(object1).start();
    }

}
