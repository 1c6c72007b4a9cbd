/*
 * Shows the attendance reports of the selected project that are not closed yet, and lets the user
 * close one. A project comes from the picker activity through onActivityResult, or from the host
 * through setProjectFromActivity. Either way the old list is cleared and a background PostObject
 * fetches the reports, whose JSON callback fills reportArrayList and the adapter. Tapping a row
 * opens a confirmation dialog, after which stopTime posts a close record from getCloseReport, with
 * coordinates from FusedLocationClass when the project settings ask for them. Every upload
 * callback checks isOnDestory first, so no UI work runs after onDestroy.
 */
package com.rallalia.struqtur.ui.fragment.stampaltab;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.NotClosedReportAdapter;
import com.rallalia.struqtur.custominterface.OnClickChild;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.freeuser.ClsCloseReport;
import com.rallalia.struqtur.modelclass.freeuser.notclosedreport.ClsNotClosedReport;
import com.rallalia.struqtur.modelclass.freeuser.notclosedreport.ClsReport;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.AttendenceProjectListActivity;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.StampalActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.FusedLocationClass;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class FragmentOut extends BaseFragment implements OnClickChild{

    /**
     * Pairs the startActivityForResult call in getProjectName with the check in onActivityResult.
     */
    private static final int REQUEST_CODE = 150;

    protected TextView txtNoPerson;
    protected RecyclerView recyclerView;
    protected TextView txtProjectSelect;
    /**
     * Null before any project is loaded, after reset, and after a failed or unparseable load;
     * setAdapter hands whatever it holds to the adapter.
     */
    private ArrayList<ClsReport> reportArrayList;
    private NotClosedReportAdapter adapter;
    private ClsProjectResult clsProjectResult;

    private View view;

    /**
     * Set in onDestroy and checked by each upload callback, because the request threads can finish
     * after the fragment is gone.
     */
    private boolean isOnDestory;
    private FusedLocationClass fusedLocation;
    /**
     * True only once checkNeedPermission has created fusedLocation; getCloseReport uses it to
     * decide whether the close record carries coordinates.
     */
    private boolean needToSetLocation;

    public static FragmentOut newInstance(){
        Bundle args = new Bundle();

        FragmentOut fragment = new FragmentOut();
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
        view = inflater.inflate(R.layout.fragment_out, container, false);
        // Binding must come before init, which uses recyclerView.
        ButterKnife.bind(this,view);
        init();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // fusedLocation stays null unless the settings require coordinates and the permission
        // check passed.
        if(fusedLocation != null) {
            fusedLocation.onStart();
        }
    }

    private void init(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs on every onCreateView, but returns at once once fusedLocation exists, so it is
        // retried after a permission request.
        checkNeedPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_st_mpla_ut));
    }

    /**
     * Returns the screen to the no-project state; adapter is null if no project was ever loaded.
     */
    public void reset(){
        txtProjectSelect.setText(R.string.label_select_project);
        txtNoPerson.setVisibility(View.GONE);
        clsProjectResult = null;
        reportArrayList = null;
        if(adapter != null) {
            adapter.setList(null);
            adapter.notifyDataSetChanged();
        }
    }

    private void setAdapter(){
        // The first call creates the adapter with the current list, which may be null, and
        // registers this fragment as the row click handler; later calls only swap the list and
        // refresh.
        if(recyclerView.getAdapter() == null) {
            adapter = new NotClosedReportAdapter(reportArrayList);
            adapter.setOnClickChild(FragmentOut.this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setList(reportArrayList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        this.isOnDestory = true;
        if(fusedLocation != null) {
            fusedLocation.onDestroy();
        }
    }

    public void onClickView(View view){
        switch (view.getId()){
            case R.id.frmProjectSelect:
                getProjectName();
                break;
        }

    }

    public void getProjectName(){
        startActivityForResult(new Intent(getActivity(),AttendenceProjectListActivity.class),REQUEST_CODE);
    }

    /**
     * Used for picker results; unlike setProjectFromActivity it also pushes the project to
     * StampalActivity with the flags true, false, true.
     */
    public void setProjectResult(ClsProjectResult clsProjectResult) {
        this.clsProjectResult = clsProjectResult;
        txtProjectSelect.setText(Utility.getProjectName(clsProjectResult));
        // Clearing the list first removes the previous project's rows while the new request runs.
        reportArrayList = null;
        setAdapter();
        getNotClosedReport(String.valueOf(clsProjectResult.getId()));

        if(getActivity() != null && getActivity() instanceof StampalActivity) {
            ((StampalActivity)getActivity()).setProject(clsProjectResult,true,false, true);
        }
    }

    public void setProjectFromActivity(ClsProjectResult clsProjectResult) {
        this.clsProjectResult = clsProjectResult;
        txtProjectSelect.setText(Utility.getProjectName(clsProjectResult));
        reportArrayList = null;
        setAdapter();
        getNotClosedReport(String.valueOf(clsProjectResult.getId()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that finishes without a result leaves the current project unchanged; resultCode
        // itself is never checked.
        if(data == null)
            return;

        if (requestCode == REQUEST_CODE) {
            // The picker is expected to put a serializable ClsProjectResult under the "MESSAGE"
            // extra.
            setProjectResult((ClsProjectResult) data.getSerializableExtra("MESSAGE"));
        }

    }

    /**
     * The query is built by plain concatenation, e.g. projectId 42 gives "projectId=42&apiKey="
     * followed by the key. The empty label stays hidden while the request is pending.
     */
    public void getNotClosedReport(String projectId) {
        txtNoPerson.setVisibility(View.GONE);

        PostObject postObject = new PostObject(getActivity(),null,null);
        postObject.setType(4);
        postObject.setQueryParameter("projectId=" + projectId + "&apiKey=" + Utility.getApiKey());
        postObject.setMaxTryOuts(12);
        postObject.setParam("GetNotClosedAttendanceReportsForProject");
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object,Object extra, int position) {
                if(FragmentOut.this.isOnDestory)
                    return;

                // A null payload is ignored, so the list shown before is kept.
                if(object == null)
                    return;

                // Only String payloads are parsed as ClsNotClosedReport JSON; any other type
                // changes nothing.
                if(object instanceof String) {
                    try {
                        ClsNotClosedReport clsNotClosedReport = new Gson().fromJson((String)object,ClsNotClosedReport.class);
                        if(clsNotClosedReport != null && clsNotClosedReport.getSuccess() && clsNotClosedReport.getResult() != null){
                            reportArrayList = (ArrayList<ClsReport>) clsNotClosedReport.getResult();
                            // An empty result still refreshes the adapter, which clears any old
                            // rows, and shows the no-person label.
                            if(reportArrayList.size() < 1) {
                                txtNoPerson.setVisibility(View.VISIBLE);
                                setAdapter();
                            } else {
                                setAdapter();
                                txtNoPerson.setVisibility(View.GONE);
                            }
                        } else {
                            // Reached when the server reports failure or sends no result: the list
                            // is cleared, and the alert shows the server message, or a generic
                            // error if the JSON parsed to null.
                            reportArrayList = null;
                            setAdapter();
                            if(clsNotClosedReport == null)
                                Utility.openAlertDialog(getActivity(), getString(R.string.msg_server_error_something_went_wrong));
                            else
                                Utility.openAlertDialog(getActivity(),clsNotClosedReport.getMsg());

                            txtNoPerson.setVisibility(View.VISIBLE);
                        }

                    }catch (Exception ignored){
                        // Any parse or cast failure shows the empty state without an alert.
                        reportArrayList = null;
                        setAdapter();
                        txtNoPerson.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onUploadFail(View view, Object object, int position) {
                if(FragmentOut.this.isOnDestory)
                    return;

                if(object == null)
                    return;
                // A non-null failure clears the list and shows the label. The alert text is the
                // message of a ClsCommonResponse, or otherwise the payload read as a String.
                reportArrayList = null;
                setAdapter();
                txtNoPerson.setVisibility(View.VISIBLE);
                if(object instanceof ClsCommonResponse)
                    Utility.openAlertDialog(getActivity(),((ClsCommonResponse)object).getMsg());
                else
                    Utility.openAlertDialog(getActivity(),(String)object);

            }
        });
        // The PostObject is run on its own thread, so this method returns before the reports
        // arrive.
        Thread thread = new Thread(postObject);
        thread.start();
    }

    /**
     * Location tracking starts only if it isn't running, the project settings ask for coordinates,
     * and on API 23+ both location permissions are recorded as granted. If a permission is missing
     * and the host is a FragmentContainerActivity, the host is asked to request them and tracking
     * starts on a later call. With any other host the check falls through and tracking starts
     * anyway.
     */
    private void checkNeedPermission(){
        if(fusedLocation != null)
            return;

        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        if(clsInitApp.getResult() == null || !clsInitApp.getResult().getAddCoordinatesToAttendanceReport()) {
            return;
        }


        if(Build.VERSION.SDK_INT >= 23  && (!StruqturApp.preferenceData.getBooleanValueFromKey(Manifest.permission.ACCESS_FINE_LOCATION) || !StruqturApp.preferenceData.getBooleanValueFromKey(Manifest.permission.ACCESS_COARSE_LOCATION))
                && getActivity() instanceof FragmentContainerActivity) {
            ((FragmentContainerActivity) getActivity()).requestMultiplePermissions(0);
            return;
        }

        needToSetLocation = true;

        fusedLocation = new FusedLocationClass(getActivity());
    }
    /**
     * Builds the close record from the report's attendance id and the current time from
     * Utility.getDate.
     */
    private ClsCloseReport getCloseReport(ClsReport clsReport){
        ClsCloseReport newClsReport = new ClsCloseReport();
        newClsReport.setAttendanceId(clsReport.getReport().getId());
        newClsReport.setStopTime(Utility.getDate());

        newClsReport.setLocation(needToSetLocation);
        // Coordinates are sent as strings, e.g. a latitude of 45.5 gives "45.5". Without a fix
        // yet, both are "0".
        if(needToSetLocation) {
            if(fusedLocation != null && fusedLocation.getCurrentLocation() != null) {
                newClsReport.setLatitude("" + fusedLocation.getCurrentLocation().getLatitude());
                newClsReport.setLongitude("" + fusedLocation.getCurrentLocation().getLongitude());
            } else {
                newClsReport.setLatitude(""+0);
                newClsReport.setLongitude(""+0);
            }
        }

        return newClsReport;
    }
    /**
     * A project must be selected and a connection available; otherwise an alert is shown and
     * nothing is sent.
     */
    private void stopTime(final ClsReport clsReport) {
        if(clsProjectResult == null) {
            Utility.openAlertDialog(getActivity(),getString(R.string.label_select_project));
            return;
        }

        if(!Utility.isInternetConnectionAvailable(getActivity())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            return;
        }

        PostObject postObject = new PostObject(getActivity(), getCloseReport(clsReport), null);
        postObject.setType(14);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object,Object baseObject, int position) {
                if(FragmentOut.this.isOnDestory)
                    return;

                // The server's message is shown as a toast only when a ClsPostObjectResponse is
                // passed back.
                if(baseObject != null && (baseObject instanceof ClsPostObjectResponse))
                    Toast.makeText(getActivity(),((ClsPostObjectResponse)baseObject).getMsg(),Toast.LENGTH_LONG).show();

                // This removes by object identity from the list the adapter is showing. The list
                // may be null when a reset() or a new project load happened during the upload.
                if(reportArrayList != null)
                    reportArrayList.remove(clsReport);
                setAdapter();
                // Tells StampalActivity about the project again, this time with the flags false,
                // false, true.
                if(getActivity() != null && getActivity() instanceof StampalActivity) {
                    ((StampalActivity)getActivity()).setProject(clsProjectResult,false,false, true);
                }
            }

            @Override
            public void onUploadFail(View view, Object object, int position) {
                if(FragmentOut.this.isOnDestory)
                    return;
                // A String failure is shown in an alert. Otherwise a toast appears only when
                // position is 2, and other failures pass silently.
                if(object != null && (object instanceof String)){
                    Utility.openAlertDialog(getActivity(),(String)object);
                } else if(position == 2) {
                    Utility.toast(getActivity(), getString(R.string.msg_unable_to_upload) + " " + Utility.getMessageTitle(object, 0) + " " + getString(R.string.msg_for_this_moment));
                }
            }
        });
        Thread thread = new Thread(postObject);
        thread.start();
    }

    @Override
    public void onClickChild(Object object) {
        // Each row click asks for confirmation first; the dialog shows the person's first and last
        // name and can't be cancelled by tapping outside, so one of its buttons must be pressed.
        final ClsReport clsReport = (ClsReport) object;

        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.label_st_mpla_ut)
                .setMessage(clsReport.getRealUser().getFirstName() +" "+clsReport.getRealUser().getLastName())
                .setCancelable(false)
                .setPositiveButton(R.string.label_ok,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closing starts only on OK; Cancel just dismisses the dialog.
                        stopTime(clsReport);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.label_cancel,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * Reports nothing pending for every tab and ignores clearData.
     */
    public boolean isPendingToSave(TabLayout.Tab tab,boolean clearData) {
        return false;
    }

}
