/*
 * Runs one attendance session on screen: the user picks a project, starts a clock, stops it, adds
 * a comment and saves it, with the latest attendance reports listed below. The session lives in
 * StruqturApp.preferenceData under keys such as start_time, stop_time and is_timer_schedule, so
 * onResume can rebuild a running, a stopped-but-unsaved or an idle screen. Starting posts
 * PostAttendanceReport, then GetNotClosedAttendanceReport fetches the open report, getProjectById
 * loads its project, and setTimer stores the start time and begins a one-second refresh; stopping
 * stores stop_time and saving posts the stop before cancel resets the screen. Each request runs a
 * PostObject on a new thread and its callbacks return early once isOnDestory is set. The alpha of
 * the start and stop buttons doubles as state that onClick and isPendingToSave read.
 */
package com.rallalia.struqtur.ui.fragment.tab.personalligare;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.AttendanceReportAdapter;
import com.rallalia.struqtur.alarmmanager.AlarmHelper;
import com.rallalia.struqtur.alarmmanager.AlarmOptions;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.customview.WrappingLinearLayoutManager;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.attandanceproject.ClsAttandanceProjectResult;
import com.rallalia.struqtur.modelclass.attandanceproject.ClsAttandanceResult;
import com.rallalia.struqtur.modelclass.attandanceproject.ClsPostStartTimeResult;
import com.rallalia.struqtur.modelclass.attendanceprojectresult.AttendanceReport;
import com.rallalia.struqtur.modelclass.attendanceprojectresult.ClsAttendanceProjectResult;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.modelclass.timereport.ClsGetNotAttendanceReportResult;
import com.rallalia.struqtur.modelclass.timereport.ClsNoAttendanceReportResult;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.AttendenceProjectListActivity;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.FusedLocationClass;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentAdditional extends BaseFragment
{
    /**
     * Views below are filled by ButterKnife.bind in onCreateView; none may be touched before that.
     */
    protected NestedScrollView nestedScrollView;

    protected RecyclerView recyclerView;


    protected TextView txtProjectSelect;

    protected RelativeLayout frmProjectSelect;

    protected TextView txtStart;
    protected TextView txtStop;
    protected RelativeLayout relBtnStart;
    protected RelativeLayout relBtnStop;
    protected TextView txtBtnStart;
    protected TextView txtBtnStop;
    protected TextView txtTotalTime;
    protected EditText edtComment;
    protected LinearLayout linTimeLayout;

    protected TextView txtCancel;

    protected TextView txtLabelTotalTime;

    protected LinearLayout linCommenter;

    protected ProgressBar progressBarStart;

    protected ProgressBar progressBarSaveTime;


    protected TextView txtSaveTime = null;

    protected TextView txtlebelForFiveReport;

    /**
     * The project the user chose, or the one rebuilt from the cached record. Starting is refused
     * while it is null, and getMapForStartProject reads its id.
     */
    private ClsProjectResult project;
    /**
     * Full project record returned by the getProject request. Stop is ignored while it is null,
     * getMapForStopProject reads its id, and it is cached as temp_stored_project while a timer
     * runs.
     */
    private ClsAttandanceResult clsAttandanceProject;
    private AttendanceReportAdapter adapter;
    /**
     * Set in onDestroy; every network callback and the timer runnable check it first so they stop
     * touching views after teardown.
     */
    private boolean isOnDestory;
    private FusedLocationClass fusedLocationClass = null;
    /**
     * True only when the settings ask for coordinates and, on API 23+, both stored
     * location-permission flags are true; otherwise the start and stop maps send 0 for latitude
     * and longitude.
     */
    private boolean needToSetLocation;
    /**
     * Set when the user agrees to copy the session into a time report; the next isPendingToSave
     * call consumes it and returns false once.
     */
    private boolean isCopyTimeReport;

    /**
     * The server's open attendance report. Its start time drives the timer, and its attendanceId
     * is sent with the stop, so saving is refused while it is null.
     */
    private ClsNoAttendanceReportResult clsNoAttendanceReportResult;
    private FragmentPersonalligare personalligareFragment;

    /**
     * Sent both as the "code" extra and as the request code, and onActivityResult only accepts
     * results carrying this same value.
     */
    private static final int REQUEST_CODE_ADDITIONAL = 151;
    private View view;

    public static FragmentAdditional newInstance() {
        // The arguments bundle is empty; all state comes from preferences and network calls.
        Bundle args = new Bundle();
        FragmentAdditional fragmentAdditional = new FragmentAdditional();
        fragmentAdditional.setArguments(args);
        return fragmentAdditional;
    }

    public ClsProjectResult getProject() {
        return project;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_additional, container, false);
        // Binding must come before init, because init uses recyclerView and the progress bars.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init()
    {
        Utility.setProgressStyle(getActivity(), progressBarStart);
        Utility.setProgressStyle(getActivity(), progressBarSaveTime);

        WrappingLinearLayoutManager linearLayoutManager = new WrappingLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        /**
         * Because of Scroll view
         * */
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        // Also called from onResume; once a location client exists the first guard makes repeated
        // calls do nothing.
        checkNeedPermission();
    }

    private void checkNeedPermission()
    {
        // Stops a second FusedLocationClass being created on every resume.
        if (fusedLocationClass != null) {
            return;
        }
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        if (clsInitApp == null) {
            return;
        }
        // Coordinates are gathered only when the app settings ask for them on attendance reports.
        if (clsInitApp.getResult() != null && clsInitApp.getResult().getAddCoordinatesToAttendanceReport()) {
            /**
             * Check fine and coarse location
             * */
            if (Build.VERSION.SDK_INT >= 23) {
                if (!StruqturApp.preferenceData.getBooleanValueFromKey(android.Manifest.permission.ACCESS_FINE_LOCATION) ||
                        !StruqturApp.preferenceData.getBooleanValueFromKey(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    return;
                }
            }
            needToSetLocation = true;
            fusedLocationClass = new FusedLocationClass(getActivity());
        }
    }

    public void onClick(View view)
    {
        // The ids here are the ones the ViewBinder wires to this method.
        switch (view.getId()) {

            case R.id.frmProjectSelect:
                // Alpha 1 means the project can still be changed. startTimer and the stopped-state
                // restore set it to 0.5, which locks the choice for a running or unsaved session.
                if(frmProjectSelect.getAlpha() == 1f)
                    getProjectNameForAdditional();
                break;

            case R.id.relStart:
                if (!Utility.isInternetConnectionAvailable(getActivity())) {
                    Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
                    return;
                }

                // A visible comment panel means a stopped session is waiting to be saved or
                // cancelled, so a new start is ignored.
                if (linCommenter.getVisibility() == View.VISIBLE) {
                    return;
                }

                // The start spinner is visible while a start request is in flight; this stops a
                // second PostAttendanceReport being sent.
                if (progressBarStart.getVisibility() == View.VISIBLE) {
                    return;
                }

                if (project == null) {
                    Utility.openAlertDialog(getActivity(), R.string.msg_enter_project);
                    return;
                }

                // Acts only when no timer is running. With no open report known, it posts a new
                // start and shows the spinner, which the getProjectById reply hides; with one
                // known, it reuses that report's start time and posts nothing.
                if (!StruqturApp.preferenceData.getBooleanValueFromKey("is_timer_schedule")) {
                    if (clsNoAttendanceReportResult == null) {
                        postStartTime();
                        progressBarStart.setVisibility(View.VISIBLE);
                    } else {
                        setTimer(clsNoAttendanceReportResult.getStartTime());
                    }
                }
                break;

            case R.id.relStop:
                // The stop map reads clsAttandanceProject, so stopping waits until the project
                // record has loaded.
                if (clsAttandanceProject == null) {
                    return;
                }

                if (linCommenter.getVisibility() == View.VISIBLE) {
                    return;
                }
                // Stopping only has an effect while a timer is running.
                if (StruqturApp.preferenceData.getBooleanValueFromKey("is_timer_schedule")) {
                    stopTimer();
                }
                break;

            case R.id.txtcancel:
                // After the local reset the server is asked again with checkCall false. If a
                // report is still open there, the getProjectById(true) chain restores the timer
                // instead of leaving the screen idle.
                cancel();
                getNotClosedAttendanceReport(false);
                break;

            case R.id.txtSaveTime:
                if (!Utility.isInternetConnectionAvailable(getActivity())) {
                    Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
                    return;
                }
                // The save spinner shows while a stop request is in flight; this blocks a
                // duplicate save.
                if (progressBarSaveTime.getVisibility() == View.VISIBLE) {
                    return;
                }

                saveTime();
                break;

            case R.id.relShowOnReportTime:
                showReportList();
                break;
        }
    }

    public void showReportList()
    {
        // The adapter's full result list goes under "param" and screen number 24 under "fragment".
        // Before the reports have loaded there is no adapter, so only the number is sent.
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);

        if (adapter != null) {
            intent.putExtra("param", (ArrayList) adapter.getResults());
        }
        intent.putExtra("fragment", 24);
        startActivity(intent);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (fusedLocationClass != null) {
            fusedLocationClass.onStart();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Every pending callback and timer tick reads this flag and returns early from now on.
        isOnDestory = true;
        if (fusedLocationClass != null) {
            fusedLocationClass.onDestroy();
            // Nulled so a later checkNeedPermission builds a new client instead of returning
            // early.
            fusedLocationClass = null;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_personalliggare));
        // The report list is refreshed on every resume, whichever state branch follows.
        getAttendanceReport();

        // Running branch: both cached records must exist, or the method returns early and also
        // skips checkNeedPermission at the end.
        if (StruqturApp.preferenceData.getBooleanValueFromKey("is_timer_schedule")) {
            clsAttandanceProject = Utility.getCacheProject();
            if (clsAttandanceProject == null) {
                return;
            }
            project = clsAttandanceProject.getProjectResult();
            clsNoAttendanceReportResult = Utility.getNotAttendanceCacheProject();
            if(clsNoAttendanceReportResult == null)
                return;
            txtProjectSelect.setText(Utility.getProjectName(clsAttandanceProject));
            // The tick loop resumes from the stored start_time, so the elapsed time carries on
            // across screen changes.
            startTimer();
            // checkCall true: if the server no longer has an open report, or its reply can't be
            // read, the callback calls cancel and the local running state is reset.
            getNotClosedAttendanceReport(true);
        } else if (StruqturApp.preferenceData.getLongValue("stop_time") != 0) {

            clsAttandanceProject = Utility.getCacheProject();
            if(clsAttandanceProject == null)
                return;
            clsNoAttendanceReportResult = Utility.getNotAttendanceCacheProject();
            if(clsNoAttendanceReportResult == null)
                return;
            txtProjectSelect.setText(Utility.getProjectName(clsAttandanceProject));
            txtTotalTime.setVisibility(View.VISIBLE);
            txtLabelTotalTime.setVisibility(View.VISIBLE);
            frmProjectSelect.setAlpha(0.5f);
            relBtnStart.setAlpha(0.5f);
            relBtnStop.setAlpha(0.5f);
            txtStart.setText(Utility.getTime(StruqturApp.preferenceData.getLongValue("start_time")));
            txtStop.setText(Utility.getTime(System.currentTimeMillis()));
            // Both values come from preferences, e.g. start 1,000,000 and stop 4,600,000 give
            // 3,600,000 ms; Utility.getTimeAsString formats it.
            long totalTime = StruqturApp.preferenceData.getLongValue("stop_time") - StruqturApp.preferenceData.getLongValue("start_time");
            txtTotalTime.setText(Utility.getTimeAsString(getActivity(), totalTime));
            txtStop.setText(Utility.getTime(StruqturApp.preferenceData.getLongValue("stop_time")));
            // The comment panel must be shown so the user can either save or cancel the stopped
            // session.
            linCommenter.setVisibility(View.VISIBLE);
        }else {
            Log.d("Asdasd", "onResume: getNotClosedAttendanceReport(false);");
            // Idle branch: asks the server for an open report, so a session started earlier but
            // missing from local state is picked up and resumed.
            getNotClosedAttendanceReport(false);
            relBtnStop.setAlpha(0.5f);
            relBtnStart.setAlpha(1.0f);
        }
        // Only reached when none of the branches above returned early.
        checkNeedPermission();
    }

    private void setTimer(String startTime)
    {
        // An empty or null start time leaves every stored value untouched and starts nothing.
        if (Utility.isValueNull(startTime)) {
            return;
        }
        // Stored in the same units as System.currentTimeMillis, because setTimerInfo subtracts it
        // from that value.
        StruqturApp.preferenceData.setLongValue("start_time", Utility.getTimeStamp(startTime));
        // The flag must be set before startTimer, because setTimerInfo and the tick loop return or
        // stop when it is false.
        StruqturApp.preferenceData.setBooleanValue("is_timer_schedule", true);

        /**
         * Cache project
         * */
        cacheProject();
        startTimer();
    }

    private void cacheProject()
    {
        // Nothing is cached until getProjectById has filled the project record.
        if (clsAttandanceProject == null) {
            return;
        }
        // Keeps project in step with the record, so a resumed session has a non-null project.
        project = clsAttandanceProject.getProjectResult();
        Gson gson = new Gson();
        // Both records are kept as JSON strings in preferences, so a running session can be
        // rebuilt after the fragment is recreated.
        String projectString = gson.toJson(clsAttandanceProject);
        StruqturApp.preferenceData.setValue("temp_stored_project", projectString);

        String notClosedCache = gson.toJson(clsNoAttendanceReportResult, ClsNoAttendanceReportResult.class);
        StruqturApp.preferenceData.setValue("temp_stored_not_attendance_report", notClosedCache);
    }


    private void startTimer()
    {
        // Locks project selection for as long as the session lasts.
        frmProjectSelect.setAlpha(0.5f);
        // A Handler created with no arguments posts to the looper of the calling thread.
        final Handler handler = new Handler();
        txtTotalTime.setVisibility(View.VISIBLE);
        txtLabelTotalTime.setVisibility(View.VISIBLE);
        relBtnStart.setAlpha(0.5f);
        relBtnStop.setAlpha(1.0f);
        txtStart.setText(Utility.getTime(StruqturApp.preferenceData.getLongValue("start_time")));
        // Paints the elapsed time at once instead of waiting for the first one-second tick.
        setTimerInfo();
        // The runnable posts itself again every 1000 ms while is_timer_schedule is true. stopTimer
        // clears that flag, so the loop ends on the next tick, and isOnDestory ends it after
        // teardown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnDestory) {
                    return;
                }
                setTimerInfo();

                if (StruqturApp.preferenceData.getBooleanValueFromKey("is_timer_schedule")) {
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    private void stopTimer()
    {
        // Both buttons at 0.5 is the stopped-but-unsaved state that isPendingToSave looks for.
        relBtnStart.setAlpha(0.5f);
        relBtnStop.setAlpha(0.5f);
        linCommenter.setVisibility(View.VISIBLE);
        // Clearing the flag ends the tick loop and makes setTimerInfo a no-op.
        StruqturApp.preferenceData.setBooleanValue("is_timer_schedule", false);
        // A nonzero stop_time is what routes onResume into the stopped branch.
        StruqturApp.preferenceData.setLongValue("stop_time", System.currentTimeMillis());

        // Drops the reminder data setAlarm stored and cancels that reminder, since the session is
        // no longer open.
        StruqturApp.preferenceData.setValue("cache_not_closed_report", null);
        StruqturApp.preferenceData.setValue("cache_not_closed_project_name", null);
        new AlarmHelper(getActivity()).cancelAlarm("SHOW_CLOCKOUT_REMINDER");
    }

    private void cancel()
    {
        // Returns to idle. start_time and stop_time are set to 0 so onResume takes the idle
        // branch; clsAttandanceProject and the cached open report are not cleared here.
        project = null;
        clsNoAttendanceReportResult = null;
        txtProjectSelect.setText(R.string.label_select_project);
        StruqturApp.preferenceData.setLongValue("start_time", 0L);
        StruqturApp.preferenceData.setLongValue("stop_time", 0L);
        StruqturApp.preferenceData.setBooleanValue("is_timer_schedule", false);
        StruqturApp.preferenceData.setValue("temp_stored_project", null);
        edtComment.setText("");
        frmProjectSelect.setAlpha(1.0f);
        relBtnStart.setAlpha(1.0f);
        relBtnStop.setAlpha(0.5f);
        txtStart.setText("00:00:00");
        txtStop.setText("00:00:00");
        txtLabelTotalTime.setVisibility(View.GONE);
        txtTotalTime.setVisibility(View.GONE);
        linCommenter.setVisibility(View.GONE);
        // Scrolls back to the top so the project picker is in view again.
        nestedScrollView.smoothScrollTo(0, 0);
    }

    private void setTimerInfo()
    {
        // Does nothing unless a timer is running.
        if (!StruqturApp.preferenceData.getBooleanValueFromKey("is_timer_schedule")) {
            return;
        }
        // Elapsed time in ms: e.g. start 1,000,000 and now 4,661,000 give 3,661,000, which is 1 h
        // 1 min 1 s before Utility formatting.
        long diff = (System.currentTimeMillis() - StruqturApp.preferenceData.getLongValue("start_time"));
        txtTotalTime.setText(Utility.getTimeAsString(getActivity(), diff));
        // While running, the stop label shows the current time and is refreshed every tick.
        txtStop.setText(Utility.getTime(System.currentTimeMillis()));
    }

    public void setProject(ClsProjectResult clsProjectResult)
    {
        // Called with the project chosen on the list screen.
        project = clsProjectResult;
        txtProjectSelect.setText(Utility.getProjectName(clsProjectResult));
        // isCall false only loads and, when a timer runs, caches the project record; it does not
        // start a timer.
        getProjectById(String.valueOf(clsProjectResult.getId()), false);
    }

    public void getProjectById(final String projectId, final boolean isCall)
    {
        PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setType(4);
        // The project id and API key are passed in the query string; the type, try count and
        // "getProject" name are read by PostObject.
        postObject.setQueryParameter("projectId=" + projectId + "&apiKey=" + Utility.getApiKey());
        postObject.setMaxTryOuts(12);
        postObject.setParam("getProject");

        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object response, Object additionalData, int successFrom) {
                if (isOnDestory) {
                    return;
                }
                if (response == null) {
                    return;
                }
                if (response instanceof String) {
                    try {
                        ClsAttandanceProjectResult searchResult = new Gson().fromJson((String) response, ClsAttandanceProjectResult.class);
                        if (searchResult != null && searchResult.getResult() != null) {
                            // Takes the first result. An empty list throws here, the catch
                            // swallows it, and the spinner is still hidden below.
                            clsAttandanceProject = searchResult.getResult().get(0);
                            // Re-caches while a timer runs, so the stored record matches the new
                            // project.
                            if (StruqturApp.preferenceData.getBooleanValueFromKey("is_timer_schedule")) {
                                cacheProject();
                            }
                            // isCall is true only when reached from getNotClosedAttendanceReport
                            // with an open report. The screen then shows its project, locks
                            // selection, starts the timer from the server's start time and
                            // schedules the clock-out reminder.
                            if(isCall && clsNoAttendanceReportResult != null)
                            {
                                txtProjectSelect.setText(Utility.getProjectName(clsAttandanceProject));
                                frmProjectSelect.setAlpha(0.5f);
                                setTimer(clsNoAttendanceReportResult.getStartTime());
                                setAlarm();
                            }
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // Hides the start spinner after any String reply, whether or not it parsed.
                    progressBarStart.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onUploadFail(View view, Object response, int errorStatusCode) {
                if (isOnDestory) {
                    return;
                }
                if (response == null) {
                    return;
                }
                // A failure with a null response returns above and leaves the spinner as it was.
                progressBarStart.setVisibility(View.INVISIBLE);
                if (response instanceof ClsCommonResponse) {
                    Utility.openAlertDialog(getActivity(), ((ClsCommonResponse) response).getMsg());
                } else {
                    Utility.openAlertDialog(getActivity(), (String) response);
                }
            }
        });

        new Thread(postObject).start();
    }

    private void setAlarm() {

        Gson gson = new Gson();
        // Stores the report and project name that stopTimer later clears.
        StruqturApp.preferenceData.setValue("cache_not_closed_report", gson.toJson(clsNoAttendanceReportResult));
        StruqturApp.preferenceData.setValue("cache_not_closed_project_name", txtProjectSelect.getText().toString());

        // The reminder is scheduled only when the notification preference is on.
        if(StruqturApp.preferenceData.getBooleanValueFromKey("enable_personaliger_notification")) {
            AlarmOptions options = new AlarmOptions();
            options.setClsNoAttendanceReportResult(clsNoAttendanceReportResult);
            options.setProjectName(txtProjectSelect.getText().toString());

            AlarmHelper alarmHelper = new AlarmHelper(getActivity());
            // Cancelling first keeps at most one clock-out reminder pending.
            alarmHelper.cancelAlarm("SHOW_CLOCKOUT_REMINDER");
            // If the returned time has already passed, one day interval is added; e.g. a returned
            // 1,000 with now at 2,000 schedules 1,000 plus getOneDayInterval().
            if (Utility.getTimeToNotification() > System.currentTimeMillis()) {
                alarmHelper.addAlarm(options, Utility.getTimeToNotification());
            } else {
                alarmHelper.addAlarm(options, Utility.getTimeToNotification() +  Utility.getOneDayInterval());
            }
        }
    }

    private void getNotClosedAttendanceReport(final boolean checkCall)
    {
        // With no connection it returns silently; even with checkCall true the local state is left
        // as is.
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            return;
        }
        PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setType(4);
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        postObject.setMaxTryOuts(12);
        postObject.setParam("GetNotClosedAttendanceReport");

        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object response, Object additionalData, int successFrom) {
                if (isOnDestory) {
                    return;
                }
                if (response == null) {
                    return;
                }
                if (response instanceof String) {
                    try {
                        ClsGetNotAttendanceReportResult searchResult = new Gson().fromJson((String) response, ClsGetNotAttendanceReportResult.class);
                        if (searchResult != null) {
                            if (searchResult.getResult() != null) {
                                // An open report exists, so it is stored and its project loaded
                                // with isCall true, which continues on to setTimer.
                                clsNoAttendanceReportResult = searchResult.getResult();
                                Log.d("Start time :", clsNoAttendanceReportResult.getStartTime() + "  " + Utility.getTimeStamp(clsNoAttendanceReportResult.getStartTime()));
                                getProjectById(clsNoAttendanceReportResult.getProject(),true);
                            } else {
                                // checkCall is true only from onResume's running branch. There, a
                                // missing open report means the locally stored session is stale,
                                // so it is reset.
                                if (checkCall) {
                                    cancel();
                                }
                            }
                        } else {
                            if (checkCall) {
                                cancel();
                            }
                        }
                    } catch (Exception exception) {
                        if (checkCall) {
                            cancel();
                        }
                        exception.printStackTrace();
                    }
                }
            }

            @Override
            public void onUploadFail(View view, Object response, int errorStatusCode) {
                if (isOnDestory) {
                    return;
                }
                if (response == null) {
                    return;
                }
                progressBarStart.setVisibility(View.INVISIBLE);
                if (response instanceof ClsCommonResponse) {
                    Utility.openAlertDialog(getActivity(), ((ClsCommonResponse) response).getMsg());
                } else {
                    Utility.openAlertDialog(getActivity(), (String) response);
                }
            }
        });

        new Thread(postObject).start();
    }

    private void postStartTime()
    {
        PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setType(4);
        postObject.setMaxTryOuts(12);
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        // getMapForStartProject reads project.getId(); onClick has already rejected a null
        // project.
        postObject.setMap(getMapForStartProject());
        postObject.setParam("PostAttendanceReport");
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object response, Object additionalData, int successFrom) {
                if (isOnDestory) {
                    return;
                }
                if (response == null) {
                    return;
                }
                try {
                    // The cast sits inside the try, so a non-String response lands in the catch
                    // and only hides the spinner.
                    ClsPostStartTimeResult postStartTimeResult = new Gson().fromJson((String) response, ClsPostStartTimeResult.class);
                    if (postStartTimeResult != null && postStartTimeResult.getResult() != null) {
                       // Success does not start the timer directly. Fetching the open report runs
                       // getProjectById(true), then setTimer, which starts it and hides the
                       // spinner.
                       getNotClosedAttendanceReport(false);
                    } else {
                        progressBarStart.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception exception) {
                    progressBarStart.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onUploadFail(View view, Object response, int errorStatusCode) {
                if (isOnDestory) {
                    return;
                }
                if (response == null) {
                    return;
                }
                progressBarStart.setVisibility(View.INVISIBLE);
                if (response instanceof ClsCommonResponse) {
                    Utility.openAlertDialog(getActivity(), ((ClsCommonResponse) response).getMsg());
                } else {
                    Utility.openAlertDialog(getActivity(), (String) response);
                }
            }
        });

        new Thread(postObject).start();
    }

    private void saveTime()
    {
        // Hides the keyboard left open by the comment field.
        Utility.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
        // The stop map needs the open report's attendanceId, so saving is refused without it.
        if (clsNoAttendanceReportResult == null) {
            Utility.openAlertDialog(getActivity(), "No project added.");
            return;
        }
        postStopTime();
    }

    private void postStopTime()
    {
        // The comment is locked while the request is in flight, so the text sent can't change
        // under it.
        Utility.setEditTextEditable(edtComment, false);
        txtSaveTime.setText(R.string.progress_loading);
        progressBarSaveTime.setVisibility(View.VISIBLE);
        PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setType(4);
        postObject.setMaxTryOuts(12);
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        postObject.setMap(getMapForStopProject());
        postObject.setParam("PostAttendanceReport");
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object response, Object additionalData, int successFrom) {
                if (isOnDestory) {
                    return;
                }
                if (response == null) {
                    return;
                }
                // Controls are restored before parsing, so they come back even if parsing throws.
                Utility.setEditTextEditable(edtComment, true);
                txtSaveTime.setText(R.string.label_save_time);
                progressBarSaveTime.setVisibility(View.GONE);
                try {
                    if (response instanceof String) {
                        ClsCommonResponse commonResponse = new Gson().fromJson((String) response, ClsCommonResponse.class);
                        // A successful save moves on to the copy prompt, which ends in cancel.
                        if (commonResponse != null && commonResponse.isSuccess()) {
                            Toast.makeText(getActivity(), commonResponse.getMsg(), Toast.LENGTH_LONG).show();

                            /**
                             * Show popup for time report add as attendance report;
                             */
                            copyTimeReport();
                        } else {
                            // A reply that isn't a success resets the session as well as showing
                            // the message.
                            cancel();
                            Toast.makeText(getActivity(), R.string.msg_cound_not_save_report, Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception exception) {
                    // A parse error only shows the message; the stopped state is kept so the user
                    // can retry.
                    Toast.makeText(getActivity(), R.string.msg_cound_not_save_report, Toast.LENGTH_LONG).show();
                }
                // After any non-null reply, the open-report state and the report list are
                // refreshed.
                getNotClosedAttendanceReport(false);
                getAttendanceReport();
            }

            @Override
            public void onUploadFail(View view, Object response, int errorStatusCode) {
                if (isOnDestory) {
                    return;
                }
                if (response == null) {
                    return;
                }
                Utility.setEditTextEditable(edtComment, true);
                txtSaveTime.setText(R.string.label_save_time);
                progressBarSaveTime.setVisibility(View.GONE);

                if (response instanceof ClsCommonResponse) {
                    ClsCommonResponse clsCommonResponse = (ClsCommonResponse) response;
                    // A failure that carries a list shows its first entry and resets the session.
                    // Otherwise only the message is shown and the stopped session stays, so it can
                    // be saved again.
                    if (clsCommonResponse.getArrayList() != null && clsCommonResponse.getArrayList().size() >= 1) {
                        Utility.openAlertDialog(getActivity(), (String) clsCommonResponse.getArrayList().get(0));
                        cancel();
                    } else {
                        Utility.openAlertDialog(getActivity(), clsCommonResponse.getMsg());
                    }
                } else {
                    Utility.openAlertDialog(getActivity(), (String) response);
                }
            }
        });
        new Thread(postObject).start();
    }

    private void copyTimeReport()
    {
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        // The copy prompt needs time reports and the copy ability both enabled; otherwise the
        // session is reset at once.
        if (clsInitApp == null || clsInitApp.getResult() == null || !clsInitApp.getResult().getTimeReport() || !clsInitApp.getResult().getCopyAttendanceReportToTimeReportAbility()) {
            cancel();
            return;
        }
        // Shows the dialog 2000 ms later, after the success toast.
        txtSaveTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.msg_copy_to_time_report)
                        .setCancelable(false)
                        .setPositiveButton(R.string.label_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Set so the next isPendingToSave returns false once and doesn't
                                // warn about this session.
                                isCopyTimeReport = true;
                                if (personalligareFragment != null) {
                                    // Reads start_time and stop_time before cancel below sets both
                                    // to 0, so this order must stay.
                                    personalligareFragment.copyTime(clsAttandanceProject, StruqturApp.preferenceData.getLongValue("start_time"),
                                            StruqturApp.preferenceData.getLongValue("stop_time"), edtComment.getText().toString().trim());
                                }
                                cancel();
                            }
                        })
                        .setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                cancel();
                            }
                        })
                        .show();
            }
        },2000);
    }

    private HashMap<String, Object> getMapForStopProject()
    {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("api_key", Utility.getApiKey());
        // stop_time was written by stopTimer, or is still there from the stopped-state restore in
        // onResume.
        hashMap.put("stopTime", Utility.getDate(StruqturApp.preferenceData.getLongValue("stop_time")));
        // Uses the fetched project record, which onClick requires before a stop can happen.
        hashMap.put("project", clsAttandanceProject.getId());
        hashMap.put("doneWork", edtComment.getText().toString().trim());
        hashMap.put("attendanceId", clsNoAttendanceReportResult.getAttendanceId());
        // Zero coordinates are sent when location is off or no fix is available yet.
        if (!needToSetLocation) {
            hashMap.put("latitude", 0);
            hashMap.put("longitude", 0);
        } else if (fusedLocationClass == null || fusedLocationClass.getCurrentLocation() == null) {
            hashMap.put("latitude", 0);
            hashMap.put("longitude", 0);
        } else {
            hashMap.put("latitude", fusedLocationClass.getCurrentLocation().getLatitude());
            hashMap.put("longitude", fusedLocationClass.getCurrentLocation().getLongitude());
        }
        return hashMap;
    }

    private HashMap<String, Object> getMapForStartProject()
    {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("api_key", Utility.getApiKey());
        hashMap.put("startTime", Utility.getDate());
        // Uses the id of the selected project, not the fetched record's id used by the stop map.
        hashMap.put("project", project.getId());

        if (!needToSetLocation) {
            hashMap.put("latitude", 0);
            hashMap.put("longitude", 0);
        } else if (fusedLocationClass == null || fusedLocationClass.getCurrentLocation() == null) {
            hashMap.put("latitude", 0);
            hashMap.put("longitude", 0);
        } else {
            hashMap.put("latitude", fusedLocationClass.getCurrentLocation().getLatitude());
            hashMap.put("longitude", fusedLocationClass.getCurrentLocation().getLongitude());
        }
        return hashMap;
    }

    public void getAttendanceReport()
    {
        PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setType(4);
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        postObject.setMaxTryOuts(12);
        postObject.setParam("GetAttendanceReports");
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object response, Object additionalData, int successFrom) {
                if (isOnDestory) {
                    return;
                }
                if (response == null) {
                    return;
                }
                if (response instanceof String) {
                    try {
                        ClsAttendanceProjectResult searchResult = new Gson().fromJson((String) response, ClsAttendanceProjectResult.class);
                        // The list is replaced only when every level of the reply is present;
                        // otherwise the old list stays.
                        if (searchResult != null && searchResult.getResult() != null && searchResult.getResult().getAttendanceReports() != null) {
                            setAdapter(searchResult.getResult().getAttendanceReports(), searchResult.getExtraProjects());
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }

            @Override
            public void onUploadFail(View view, Object response, int errorStatusCode) {
                // Failures leave the current list as it is and show nothing.
                if (isOnDestory) {
                    return;
                }
            }
        });

        new Thread(postObject).start();
    }

    public void setAdapter(List<AttendanceReport> list, ArrayList<ClsProjectResult> mArrayList)
    {

        txtlebelForFiveReport.setVisibility(View.VISIBLE);
        // The adapter is given a limit of 5, and the matching label is shown.
        int limit = 5;

        // The first reply creates the adapter, and later replies swap its list and refresh it. The
        // adapter field and the RecyclerView's adapter stay the same object.
        if (recyclerView.getAdapter() == null) {
            adapter = new AttendanceReportAdapter(getActivity(), list, limit);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setList(list);
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isPendingToSave(TabLayout.Tab tab, boolean isForMenu, boolean isOnBackPree) {
        // A one-shot pass right after the user chose to copy the session.
        if(isCopyTimeReport)
        {
            isCopyTimeReport = false;
            return false;
        }
        // Only stopTimer and the stopped branch of onResume put both buttons at 0.5, so together
        // with a chosen project this means a stopped session not yet saved. Returning true tells
        // the caller that the dialog now decides whether to leave.
        if(!txtProjectSelect.getText().toString().equals(getString(R.string.label_select_project)) && relBtnStart.getAlpha() == 0.5F && relBtnStop.getAlpha() == 0.5F)
        {
            showAlert(tab,isForMenu,isOnBackPree);
            return true;
        }
        return false;
    }

    public void showAlert(TabLayout.Tab tab, boolean isForMenu, boolean isBackPress)
    {
        // The positive button carries label_no: it stays here by reselecting previousTab with a
        // true tag. The negative one carries label_yes: it leaves.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.changes_will_be_lost_sure_want_leave)
                .setPositiveButton(R.string.label_no, (dialog, which) -> {
                    ((TabActivity)getActivity()).previousTab.setTag(true);
                    ((TabActivity)getActivity()).previousTab.select();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.label_yes, (dialog, which) -> {
                    // On back press, leaving shows the menu popup when isForMenuOpen is set, and
                    // otherwise finishes the activity.
                    if (isBackPress) {
                        dialog.dismiss();
                        if(((TabActivity)getActivity()).isForMenuOpen)
                            ((TabActivity)getActivity()).showPopup();
                        else
                            getActivity().finish();
                    } else {
                        // The tab switch is forwarded only when isForMenu is true; otherwise the
                        // dialog just closes.
                        if (isForMenu)
                            ((TabActivity) getActivity()).onTabSelected(tab);
                        dialog.dismiss();
                    }


                })
                .show();
    }

    public void getProjectNameForAdditional()
    {
        Intent mIntent = new Intent(getActivity(), AttendenceProjectListActivity.class);
        mIntent.putExtra("code",REQUEST_CODE_ADDITIONAL);
        startActivityForResult(mIntent, REQUEST_CODE_ADDITIONAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any returned data with this request code is accepted, whatever the result code.
        if(data != null && requestCode == REQUEST_CODE_ADDITIONAL)
        {
            ClsProjectResult projectResult = (ClsProjectResult)data.getSerializableExtra("MESSAGE");
            setProject(projectResult);
        }
    }

    /**
     * Same check as the tab overload, for navigation started from a view click.
     */
    public boolean isPendingToSave(View view, boolean isForMenu, boolean isOnBackPree) {
        if(isCopyTimeReport)
        {
            isCopyTimeReport = false;
            return false;
        }
        if(!txtProjectSelect.getText().toString().equals(getString(R.string.label_select_project)) && relBtnStart.getAlpha() == 0.5F && relBtnStop.getAlpha() == 0.5F)
        {
            showAlert(view,isForMenu,isOnBackPree);
            return true;
        }
        return false;
    }

    public void showAlert(View view, boolean isForMenu, boolean isBackPress)
    {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.changes_will_be_lost_sure_want_leave)
                .setPositiveButton(R.string.label_no, (dialog, which) -> {
                    // "No" clears the view's tag and keeps the user on this screen.
                    view.setTag(null);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.label_yes, (dialog, which) -> {
                    if (isBackPress) {
                        dialog.dismiss();
                        getActivity().finish();
                    } else {
                        // "Yes" without back press hands the original click to the parent
                        // fragment's onClick.
                        personalligareFragment.onClick(view);
                        dialog.dismiss();
                    }

                })
                .show();
    }

    /**
     * Called by the parent, which copyTimeReport and the view overload of showAlert then use.
     */
    public void setPersonalligareFragment(FragmentPersonalligare fragmentPersonalligare) {
        this.personalligareFragment = fragmentPersonalligare;
    }

}
