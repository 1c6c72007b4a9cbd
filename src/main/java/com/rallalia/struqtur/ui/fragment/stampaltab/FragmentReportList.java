/*
 * Shows the not-closed attendance reports for one chosen project in a list. A project arrives
 * either from the picker screen through onActivityResult or from the host activity through
 * setProjectFromActivity. Both paths update the header texts, decide whether the mail row is
 * shown, clear the list and start a background request. The request's callbacks fill
 * reportArrayList, the record count and the adapter, and do nothing once onDestroy has set
 * isOnDestory. clsProjectResult holds the current project for openMail and is cleared by reset.
 */
package com.rallalia.struqtur.ui.fragment.stampaltab;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.NotClosedReportAdapterID6;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.freeuser.notclosedreportid6.ClsNotClosedReportId6;
import com.rallalia.struqtur.modelclass.freeuser.notclosedreportid6.ResultID6;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.initapp.Result;
import com.rallalia.struqtur.modelclass.initapp.User;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.AttendenceProjectListActivity;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.StampalActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class FragmentReportList extends BaseFragment {
    // Views are bound by FragmentReportList$$ViewBinder
    protected TextView txtProjectSelect;
    protected RecyclerView recyclerView;
    protected TextView txtInform;
    protected TextView txtNoOfRecord;
    protected LinearLayout linMail;

    /**
     * Set in onDestroy and checked first in both request callbacks, so a late response does not
     * touch the views of a destroyed fragment.
     */
    private boolean isOnDestory;
    private View view;



    private NotClosedReportAdapterID6 adapter;
    /**
     * Shared with the adapter through setAdapter; null means no data, which is how every error
     * path and each new project selection clears the list.
     */
    private ArrayList<ResultID6> reportArrayList;
    private static final int REQUEST_CODE = 150;
    private ClsProjectResult clsProjectResult;
    /**
     * Both flags are only ever set to true, in the two project setters, and together with a site
     * number they gate the mail row.
     */
    private boolean isAbilityToSendMail;
    private boolean isUsertType2And3;

    public static FragmentReportList newInstance() {
        Bundle args = new Bundle();
        FragmentReportList fragment = new FragmentReportList();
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
        view = inflater.inflate(R.layout.fragment_report_list, container, false);
        // Binding must come before init, which uses recyclerView.
        ButterKnife.bind(this, view);
        init();

        return view;
    }

    public boolean isPendingToSave(TabLayout.Tab currentTab, boolean isChangingPage) {
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_st_mpla_ut));
    }

    /**
     * Setting the adapter to null here makes the next setAdapter call build a fresh adapter
     * instead of updating the old one.
     */
    public void reset()
    {
        txtProjectSelect.setText(R.string.label_select_project);
        clsProjectResult = null;

        txtInform.setVisibility(View.GONE);

        adapter = null;
        recyclerView.setAdapter(adapter);

        txtNoOfRecord.setVisibility(View.GONE);

    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Reached through the listeners the view binder sets on the two clickable ids; any other id
     * falls through the switch.
     */
    public void onClickView(View view) {
        switch (view.getId()) {

            case R.id.frmProjectSelect:
                getProjectName();
                break;

            case R.id.relSendEmail:
                openMail();
                break;
        }
    }


    private void openMail() {
        Intent intent=new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment",26);
        // clsProjectResult is null until a project is chosen and again after reset, and it is
        // passed as it is.
        intent.putExtra("project", clsProjectResult);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }


    public void getProjectName() {
        Intent intent = new Intent(getActivity(), AttendenceProjectListActivity.class);
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Called with the project picked on the list screen; clsProjectResult must be non-null, since
     * its site number and id are read below.
     */
    public void setProjectResult(ClsProjectResult clsProjectResult) {
        this.clsProjectResult = clsProjectResult;
        txtProjectSelect.setText(Utility.getProjectName(clsProjectResult));
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();

        if (clsInitApp != null) {
            Result result = clsInitApp.getResult();
            if (result != null && result.isAbilityToSendAttendanceToMail()) {
                isAbilityToSendMail = true;
            }

            User user= result != null ? result.getUser() : null;
            // User types "2" and "3" both qualify; any other value leaves the flag as it was.
            if(user != null && (user.getType().equals("2") || user.getType().equals("3"))){
                isUsertType2And3=true;
            }
        }

        // The mail row shows only when sending is allowed, the user type qualifies and the project
        // has a site number; otherwise it is hidden, so switching to a project without a site
        // number hides it again.
        if (isAbilityToSendMail && isUsertType2And3 && !Utility.isValueNull(clsProjectResult.getConstructionSiteNumber())) {
            linMail.setVisibility(View.VISIBLE);
        } else
            linMail.setVisibility(View.GONE);

        txtInform.setVisibility(View.VISIBLE);
        // For a site number of 1234 the text reads the info string, then ", ", the job-id label, a
        // space and 1234.
        txtInform.setText(getString(R.string.atersamlinfslista)+", "+getString(R.string.label_Job_Id)+" "+clsProjectResult.getConstructionSiteNumber());

        //clear arraylist here
        reportArrayList = null;
        txtNoOfRecord.setVisibility(View.GONE);
        // With reportArrayList null, this empties the list before the new request starts, so rows
        // of the previous project are not left on screen.
        setAdapter();
        getNotClosedReport(String.valueOf(clsProjectResult.getId()));
        // Only this path reports the choice back to a StampalActivity host; setProjectFromActivity
        // skips this step.
        if (getActivity() != null && getActivity() instanceof StampalActivity) {
            ((StampalActivity) getActivity()).setProject(clsProjectResult, true, true, false);
        }

    }


    /**
     * Runs the same steps as setProjectResult for a project set by the host activity, except that
     * it does not call back into StampalActivity.
     */
    public void setProjectFromActivity(ClsProjectResult clsProjectResult) {
        this.clsProjectResult = clsProjectResult;
        txtProjectSelect.setText(Utility.getProjectName(clsProjectResult));
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();

        if (clsInitApp != null) {
            Result result = clsInitApp.getResult();
            if (result != null && result.isAbilityToSendAttendanceToMail()) {
                isAbilityToSendMail = true;
            }

            User user= result != null ? result.getUser() : null;
            if(user != null && (user.getType().equals("2") || user.getType().equals("3"))){
                isUsertType2And3=true;
            }
        }

        if (isAbilityToSendMail && isUsertType2And3 && !Utility.isValueNull(clsProjectResult.getConstructionSiteNumber())) {
            linMail.setVisibility(View.VISIBLE);
        } else
            linMail.setVisibility(View.GONE);

        txtInform.setVisibility(View.VISIBLE);
        txtInform.setText(getString(R.string.atersamlinfslista)+", "+getString(R.string.label_Job_Id)+" "+clsProjectResult.getConstructionSiteNumber());
        //clear arraylist here
        reportArrayList = null;
        txtNoOfRecord.setVisibility(View.GONE);
        setAdapter();
        getNotClosedReport(String.valueOf(clsProjectResult.getId()));


    }

    /**
     * The RecyclerView's attached adapter, not the adapter field, decides the branch: with none
     * attached a new adapter wraps reportArrayList, otherwise the existing one gets the list and
     * redraws. After reset both are null, so the first branch runs.
     */
    private void setAdapter() {
        if (recyclerView.getAdapter() == null) {
            adapter = new NotClosedReportAdapterID6(reportArrayList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setList(reportArrayList);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked: any returned intent under REQUEST_CODE is applied, and a null
        // intent leaves the current project unchanged.
        if (data != null && requestCode == REQUEST_CODE) {
            ClsProjectResult clsProjectResult = (ClsProjectResult) data.getSerializableExtra("MESSAGE");

            setProjectResult(clsProjectResult);
        }
    }


    /**
     * Builds a request for the not-closed reports of projectId and runs it on a new thread;
     * results come back through the OnObjectUpload callbacks below.
     */
    public void getNotClosedReport(String projectId) {
        PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setType(4);
        String apiKey= Utility.getApiKey();
        // For projectId 42 the query becomes projectId=42&apiKey= followed by the stored key; the
        // values are concatenated as they are, without encoding.
        postObject.setQueryParameter("projectId="+projectId+"&apiKey="+apiKey);
        postObject.setMaxTryOuts(12);
        postObject.setParam("GetNotClosedAttendanceReportsId06ForProject");

        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object response, Object status, int pos) {
                if (isOnDestory)
                    return;

                if (response == null)
                    return;
                // Only a String response is parsed as JSON; any other non-null type is ignored and
                // leaves the list as it was.
                if (response instanceof String) {
                    try {
                        ClsNotClosedReportId6 cls = new Gson().fromJson((String) response, ClsNotClosedReportId6.class);
                        if (cls != null && cls.getSuccess() && cls.getResult() != null) {

                            reportArrayList = (ArrayList<ResultID6>) cls.getResult();

                            // An empty result still shows the count, as the label followed by "
                            // 0", and clears the rows through setAdapter.
                            if (reportArrayList.size()<1) {
                                setAdapter();
                                txtNoOfRecord.setText(getString(R.string.label_Number_Inloggade)+" 0");
                                txtNoOfRecord.setVisibility(View.VISIBLE);
                            } else {
                                // For 5 reports the count text is the label followed by " 5".
                                txtNoOfRecord.setText(getString(R.string.label_Number_Inloggade)+" " + reportArrayList.size());
                                txtNoOfRecord.setVisibility(View.VISIBLE);
                                setAdapter();


                            }


                        } else {

                            // An unsuccessful or result-less response clears the list and shows a
                            // count of 0, then shows the server's message, or a generic error text
                            // when Gson returned null.
                            reportArrayList = null;
                            txtNoOfRecord.setText(getString(R.string.label_Number_Inloggade)+" 0");
                            txtNoOfRecord.setVisibility(View.VISIBLE);

                            setAdapter();
                            if(cls==null){
                                Utility.openAlertDialog(getActivity(),getString(R.string.msg_server_error_something_went_wrong));
                            }else {
                                Utility.openAlertDialog(getActivity(),cls.getMsg());
                            }

                        }
                    } catch (Exception e) {
                        // Any parse or cast failure is logged and treated like an empty result,
                        // without an alert.
                        e.printStackTrace();
                        txtNoOfRecord.setText(getString(R.string.label_Number_Inloggade)+" 0");
                        txtNoOfRecord.setVisibility(View.VISIBLE);

                        reportArrayList = null;

                        setAdapter();
                    }

                }

            }

            @Override
            public void onUploadFail(View view, Object response, int pos) {
                if (isOnDestory)
                    return;

                // A null failure response leaves the list and count untouched and shows no alert.
                if (response == null)
                    return;

                // Unlike the error branch of the success callback, a failure hides the count
                // instead of showing 0.
                txtNoOfRecord.setVisibility(View.GONE);
                reportArrayList = null;

                setAdapter();
                if (response instanceof ClsCommonResponse) {
                    Utility.openAlertDialog(getActivity(), ((ClsCommonResponse) response).getMsg());
                } else {
                    Utility.openAlertDialog(getActivity(), (String) response);
                }
            }
        });
        // The request runs off the calling thread and nothing waits for it, so the list fills in
        // whenever a callback arrives.
        new Thread(postObject).start();


    }
}
