/*
 * Records start, pause and stop activities per project against a live clock, keeps them in the app
 * database, and lets the user copy a project's summed time to the parent time report. Logs are
 * held twice, as one flat list sorted for the adapter and as per-project lists inside
 * selectedProjects, which are used for totals and the "running" check. A project is chosen through
 * the parent fragment, which calls setProject. Each logged activity clears that choice again.
 * Totals pair each start with the next pause or stop, and tapping a project in the hour list asks
 * to copy its time back to the parent. The parent must be set with setTimeReportFragment before
 * the view is created for refresh callbacks to be registered.
 */
package com.rallalia.struqtur.ui.fragment.tab.timereport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.CopyReportAdapter;
import com.rallalia.struqtur.custominterface.OnClickChild;
import com.rallalia.struqtur.custominterface.OnClickView;
import com.rallalia.struqtur.custominterface.OnRefreshView;
import com.rallalia.struqtur.customview.MyProjectHourList;
import com.rallalia.struqtur.customview.WrappingLinearLayoutManager;
import com.rallalia.struqtur.modelclass.activitylog.ClsLog;
import com.rallalia.struqtur.modelclass.activitylog.ClsProjectLog;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.Collections;

public class FragmentCopyReportTime extends BaseFragment implements OnRefreshView, OnClickView, OnClickChild {
    protected TextView txtStart;
    protected TextView txtPause;
    protected TextView txtStop;
    protected TextView txtCurrentTime;
    protected TextView txtProjectSelect;
    protected RecyclerView recyclerView;

    protected MyProjectHourList projectHourList;
    protected TextView txtAllProjectTotalTime;


    /**
     * Set in onDestroy; the clock runnable checks it to stop reposting itself.
     */
    private boolean isOnDestory;
    private Handler handler;
    private View view; // Store entire view object.
    /**
     * Flat list built from every project's logs, sorted, and shared with the adapter by reference.
     */
    private ArrayList<ClsLog> projectLogs; // All selected log.
    /**
     * Each entry holds one project, its own log list and its computed total in milliseconds.
     */
    private ArrayList<ClsProjectLog> selectedProjects; // All project selected.
    /**
     * Null means nothing is pending; resetButton clears it after each log, and isPendingToSave
     * relies on that.
     */
    private ClsProjectResult currentProject; // Currently selected project.
    private CopyReportAdapter adapter;
    private TimeReportFragment timeReportFragment = null;

    public static FragmentCopyReportTime newInstance() {
        Bundle args = new Bundle();
        FragmentCopyReportTime fragment = new FragmentCopyReportTime();
        fragment.setArguments(args);
        return fragment;
    }

    public TimeReportFragment getTimeReportFragment() {
        return timeReportFragment;
    }

    public void setTimeReportFragment(TimeReportFragment timeReportFragment) {
        this.timeReportFragment = timeReportFragment;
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
        view = inflater.inflate(R.layout.fragment_copy_report_time, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Registration only happens if the parent was set before onCreateView.
        if(timeReportFragment != null){
            timeReportFragment.setOnRefreshView(this);
        }
        txtAllProjectTotalTime.setText(R.string.total_tid_0h_0min_osek);
        projectHourList.setTxtTotalHour(txtAllProjectTotalTime);
        projectHourList.setOnClickChild(this);
        handler = new Handler();
        // Projects come back with their logs already attached, which is what calculateTotalHours
        // and setLogs read.
        selectedProjects = StruqturApp.database.getProjects(null);
        // Totals are computed from the per-project lists, so they do not depend on setLogs having
        // built the flat list yet.
        calculateTotalHours();
        setLogs();
        RecyclerView.LayoutManager mLayoutManager = new WrappingLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
        setAdapter();
        // The clock starts last, after handler has been created above.
        startTimmer();
    }

    /**
     * The first call creates the adapter; later calls hand it the current list references and
     * refresh, which is needed because onRefreshView replaces both lists.
     */
    private void setAdapter() {
        if (adapter == null) {
            adapter = new CopyReportAdapter(projectLogs, selectedProjects);
            recyclerView.setAdapter(adapter);
            adapter.setOnClickView(this);
        } else {
            adapter.setClsProjectLogs(projectLogs, selectedProjects);
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * An alpha of 0.5 marks a disabled button, so a tap on it does nothing. Starting while another
     * project's latest log is a start first asks for confirmation.
     */
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.txtStart:
            case R.id.txtPause:
            case R.id.txtStop:
                // An exact float compare works here because alpha is only ever set to 0.5f or 1.0f
                // in this class.
                if (view.getAlpha() == 0.5f) {
                    break;
                } else if (((TextView) view).getText().toString().equalsIgnoreCase("start")) {
                    // The dialog names the last project in selectedProjects whose latest log is a
                    // start; confirming only runs setLog for the tapped button.
                    ArrayList<ClsProjectLog> startProject = getStartProject();
                    if (startProject != null && startProject.size() > 0) {
                        ClsProjectLog clsProjectLog = startProject.get(startProject.size() - 1);
                        StringBuffer msg = new StringBuffer();
                        msg.append(getString(R.string.msg_stop_project_activity)
                                + " " + Utility.getProjectNameForDialog(clsProjectLog.getClsProjectResult()) + ", ");
                        msg.append(getString(R.string.msg_start_project_confirmation)
                                + " " + Utility.getProjectNameForDialog(currentProject) + "?");

                        new AlertDialog.Builder(getActivity()).setTitle(R.string.app_name).setMessage(msg.toString()).setCancelable(false)
                                .setPositiveButton(R.string.label_yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                        setLog(view);
                                    }
                                }).setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else {
                        setLog(view);
                    }
                } else {
                    setLog(view);
                }
                break;
            case R.id.frmProjectSelect:
                // The parent handles project choice and later reports it back through setProject.
                if(timeReportFragment!=null){
                    timeReportFragment.getProjectNameForCopy();
                }
                break;
        }
    }

    /**
     * Clears the chosen project and re-enables all three buttons, so each new log needs a fresh
     * project choice.
     */
    public void resetButton() {
        currentProject = null;
        txtProjectSelect.setText(R.string.label_select_project);
        reset();
    }

    private void reset() {
        txtStop.setAlpha(1.0f);
        txtPause.setAlpha(1.0f);
        txtStart.setAlpha(1.0f);
    }

    public void setLog(View view) {
        // Logging without a chosen project only shows an alert.
        if (currentProject == null) {
            Utility.openAlertDialog(getActivity(), R.string.msg_choose_project);
            return;
        }
        // This must come before addLog, because addLog attaches the log only to a project entry
        // that already exists in selectedProjects.
        addProjectIfNotExists(currentProject);
        TextView view1 = (TextView) view;

        // Prepare log.
        ClsLog log = new ClsLog();
        log.setStartTime(System.currentTimeMillis());
        log.setProjectId(currentProject.getId());
        log.setProjectName(Utility.getProjectName(currentProject));
        // The activity is the lowercased button text, for example "Paus" becoming "paus", which is
        // the spelling setButtonOption compares against.
        log.setActivity(view1.getText().toString().toLowerCase());
        Log.d("Log", new Gson().toJson(log));
        addLog(log);
        setAdapter();
        // After this, currentProject is null, so isPendingToSave reports nothing pending.
        resetButton();
        /*Recalculate totals after a short delay.*/
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                calculateTotalHours();
            }
        }, 1000l);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }

    /**
     * Called by the parent after a project is picked; the button states follow that project's
     * latest log.
     */
    public void setProject(ClsProjectResult project) {
        this.currentProject = project;
        txtProjectSelect.setText(Utility.getProjectName(project));
        setButtonOption();
    }

    /**
     * The newest log of the current project decides the buttons. After a start only pause and stop
     * stay enabled, after "paus" start and stop do, and after "stopp" only start does. With no
     * logs at all, or none for this project, only start is enabled.
     */
    private void setButtonOption() {
        if (projectLogs == null || projectLogs.size() < 1) {
            txtStop.setAlpha(0.5f);
            txtPause.setAlpha(0.5f);
            txtStart.setAlpha(1.0f);
            return;
        }
        // With logs present but no project id, the current alphas are left unchanged.
        if (currentProject == null || currentProject.getId() == null) {
            return;
        }
        // This walks backwards because the list is sorted, so the first match is that project's
        // most recent log. Any other activity value still ends the scan without changing alphas.
        for (int i = projectLogs.size() - 1; i >= 0; i--) {
            ClsLog clsLog = projectLogs.get(i);
            if (clsLog.getProjectId().equals(currentProject.getId())) {
                if (clsLog.getActivity().equals("start")) {
                    txtStart.setAlpha(0.5f);
                    txtPause.setAlpha(1.0f);
                    txtStop.setAlpha(1.0f);
                } else if (clsLog.getActivity().equals("paus")) {
                    txtStart.setAlpha(1.0f);
                    txtPause.setAlpha(0.5f);
                    txtStop.setAlpha(1.0f);
                } else if (clsLog.getActivity().equals("stopp")) {
                    txtStop.setAlpha(0.5f);
                    txtPause.setAlpha(0.5f);
                    txtStart.setAlpha(1.0f);
                }
                return;
            }
        }
        txtStop.setAlpha(0.5f);
        txtPause.setAlpha(0.5f);
        txtStart.setAlpha(1.0f);
    }

    /**
     * Projects are matched by id, which must be non-null. A new project gets an empty log entry in
     * memory and is also inserted into the database.
     */
    public void addProjectIfNotExists(ClsProjectResult newProjectResult) {
        if (newProjectResult == null) {
            return;
        }
        if (selectedProjects == null) {
            selectedProjects = new ArrayList<>();
        }
        for (ClsProjectLog clsProjectLog : selectedProjects) {
            if (clsProjectLog.getClsProjectResult() != null && newProjectResult.getId().equals(clsProjectLog.getClsProjectResult().getId())) {
                return;
            }
        }
        ClsProjectLog clsProjectLog = new ClsProjectLog();
        clsProjectLog.setClsProjectResult(newProjectResult);
        selectedProjects.add(clsProjectLog);
        StruqturApp.database.insertProject(newProjectResult); // Store project in database.
    }

    /*
    * Below method is used to store current object in database.
    * */
    public void addLog(ClsLog log) {
        // A log whose project has no entry in selectedProjects ends up only in the flat list, not
        // in any per-project list.
        if (log == null) {
            return;
        }
        if (projectLogs == null) {
            projectLogs = new ArrayList<>();
        }
        if (selectedProjects == null) {
            selectedProjects = new ArrayList<>();
        }
        projectLogs.add(log);
        // The database id is set on the same object already added to the flat list, so that list
        // sees it too.
        log.setId(StruqturApp.database.insertLog(log));/*Store every logs in database.*/
        /*Get log collection for given project.*/
        for (ClsProjectLog clsProjectLog : selectedProjects) {
            if (clsProjectLog.getClsProjectResult() != null && log.getProjectId().equals(clsProjectLog.getClsProjectResult().getId())) {
                clsProjectLog.getClsLogs().add(log);
                break;
            }
        }
    }

    /**
     * The runnable reposts itself on the field handler every 1000 ms until the fragment is
     * destroyed.
     */
    private void startTimmer() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isOnDestory)
                    return;
                txtCurrentTime.setText(Utility.getDateYYYYMMDDHHMMSS(System.currentTimeMillis()));
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    /**
     * Appends every project's logs to projectLogs and sorts by ClsLog's natural order. It never
     * clears the list, so callers null it first to avoid duplicates. If selectedProjects is null,
     * projectLogs is left as it was.
     */
    private void setLogs() {
        if (selectedProjects == null)
            return;
        if (projectLogs == null) {
            projectLogs = new ArrayList<>();
        }
        for (int i = 0; i < selectedProjects.size(); i++) {
            ClsProjectLog clsProjectLog = selectedProjects.get(i);
            ArrayList<ClsLog> clsLogs = clsProjectLog.getClsLogs();
            for (int j = 0; j < clsLogs.size(); j++) {
                ClsLog clsLog = clsLogs.get(j);
                projectLogs.add(clsLog);
            }
        }
        /*Sort all logs.*/
        Collections.sort(projectLogs);
    }

    @Override
    public void onClick(int position) {
        resetButton();
        calculateTotalHours();
    }

    /**
     * Calculate all project item total start and stop time to display total hours.
     */
    public void calculateTotalHours() {
        // An empty or null list is still passed on so the hour list shows nothing.
        if (selectedProjects == null || selectedProjects.size() < 1) {
            projectHourList.setList(selectedProjects);
            return;
        }
        /*Run loop for all projects.*/
        for (ClsProjectLog clsProjectLog : selectedProjects) {
            ArrayList<ClsLog> clsLogs = clsProjectLog.getClsLogs(); /*Get All logs for project.*/
            long timeInMilliseconds = 0; /*Reset total time for project.*/
            // A project without logs keeps its previous total, because the zero is never stored
            // for it.
            if (clsLogs == null || clsLogs.size() < 1) {
                continue;
            }
            /*
             * Run loop for all logs and calculate count difference between
             * start and stop time.
             * */
            for (int i = 0; i < clsLogs.size(); i++) {
                ClsLog currentLog = clsLogs.get(i);
                /*If we get start then search next stop report.*/
                if (currentLog.getActivity().equalsIgnoreCase("start")) {
                    for (int j = i + 1; j < clsLogs.size(); j++) {
                        ClsLog log1 = clsLogs.get(j);
                        /*Get related activity which is stop.*/
                        if (log1.getActivity().equalsIgnoreCase("stopp") || log1.getActivity().equalsIgnoreCase("paus")) {
                            timeInMilliseconds = timeInMilliseconds + (log1.getStartTime() - currentLog.getStartTime());
                            // This skips only the next index, not everything up to j, so the loop
                            // assumes each start is directly followed by its pause or stop.
                            i = i + 1;
                            break;
                        }
                    }
                }
            }
            /*Set total time for given project.*/
            clsProjectLog.setTotalMilliseconds(timeInMilliseconds);
            Log.d("Total hour for project ", clsProjectLog.getClsProjectResult().getMark() + " " + timeInMilliseconds);
        }
        projectHourList.setList(selectedProjects);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to the app's tracking each time the fragment resumes.
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_time_counter));
    }

    @Override
    public void onClickChild(Object object) {
        /*
         * Ask before copying the project's time.
         * */
        final ClsProjectLog clsProjectLog = (ClsProjectLog) object;
        // Projects with no logs are ignored. The message shows the total last stored by
        // calculateTotalHours.
        if (clsProjectLog == null || clsProjectLog.getClsProjectResult() == null || clsProjectLog.getClsLogs() == null || clsProjectLog.getClsLogs().size() < 1) {
            return;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(getString(R.string.label_save_confirmation) + Utility.getHours(clsProjectLog.getTotalMilliseconds()) +
                getString(R.string.h_pa_projekt) + Utility.getProjectNameForDialog(clsProjectLog.getClsProjectResult()) + "?");
        new AlertDialog.Builder(getActivity()).setTitle(R.string.app_name).setMessage(buffer.toString()).setCancelable(false)
                .setPositiveButton(R.string.label_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        if (timeReportFragment != null) {
                            // On confirmation, the parent receives the whole project entry and
                            // then switches to its first fragment.
                            timeReportFragment.copyTime(clsProjectLog);
                            timeReportFragment.setFragment(0);
                        }
                    }
                }).setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onRefreshView() {
        // Both lists are nulled so setLogs rebuilds the flat list from the reloaded projects
        // instead of appending duplicates.
        selectedProjects = null;
        projectLogs = null;
        selectedProjects = StruqturApp.database.getProjects(null);
        calculateTotalHours();
        setLogs();
        setAdapter();
    }

    /**
     * Returns the projects whose own latest log is a start, compared case-insensitively. It
     * returns null when there are no projects and an empty list when none is running.
     */
    public ArrayList<ClsProjectLog> getStartProject() {
        if (selectedProjects == null || selectedProjects.size() < 1) {
            return null;
        }
        ArrayList<ClsProjectLog> startProjectList = new ArrayList<>();
        for (ClsProjectLog clsProjectLog : selectedProjects) {
            if (clsProjectLog.getClsLogs() != null && clsProjectLog.getClsLogs().size() > 0) {
                ClsLog clsLog = clsProjectLog.getClsLogs().get(clsProjectLog.getClsLogs().size() - 1);
                if (clsLog.getActivity().equalsIgnoreCase("start")) {
                    startProjectList.add(clsProjectLog);
                }
            }
        }
        return startProjectList;
    }

    /**
     * Any chosen project counts as unsaved. The dialog is shown, and true tells the caller to hold
     * off on its own action.
     */
    public boolean isPendingToSave(final View view, final boolean select, final boolean finishActivity) {
        if (currentProject == null) {
            return false;
        } else {
            showAlert(view,select,finishActivity);
            return true;
        }
    }

    /**
     * The button labelled "no" keeps the user here and clears the view's tag. The "yes" button
     * either finishes the activity or forwards the view to the parent's onClick.
     */
    public void showAlert(final View view, final boolean select, final boolean finishActivity) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.changes_will_be_lost_sure_want_leave)
                .setPositiveButton(R.string.label_no, (dialog, which) -> {
                    view.setTag(null);
                    dialog.dismiss();
                }).setNegativeButton(R.string.label_yes, (dialog, which) -> {
            if (finishActivity) {
                dialog.dismiss();
                getActivity().finish();
            } else {
                timeReportFragment.onClick(view);
                dialog.dismiss();
            }

        }).show();
    }

    public boolean isPendingToSave(final TabLayout.Tab tab, final boolean select,final boolean finishActivity){
        if (currentProject == null) {
            return false;
        } else {
            showAlert(tab,select,finishActivity);
            return true;
        }
    }

    /**
     * The "no" button reselects TabActivity's previous tab and tags it true. The "yes" button
     * finishes the activity, or passes the tab to onTabSelected when select is set.
     */
    public void showAlert(final TabLayout.Tab tab,final boolean select,final boolean finishActivity){
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.changes_will_be_lost_sure_want_leave)
                .setPositiveButton(R.string.label_no, (dialog, which) -> {
                    ((TabActivity) getActivity()).previousTab.setTag(true);
                    ((TabActivity) getActivity()).previousTab.select();
                    dialog.dismiss();
                }).setNegativeButton(R.string.label_yes, (dialog, which) -> {
            if(finishActivity){
                dialog.dismiss();
                getActivity().finish();
            }else {
                // Send to parent method for select.
                if(select){
                    ((TabActivity) getActivity()).onTabSelected(tab);
                }
                dialog.dismiss();
            }

        }).show();
    }
}
