/*
 * Keeps a list of time report rows, each a TimeReportView, inside linContainer, and saves them
 * either to the local database or to the server. Rows are inserted before the container's last two
 * children, which every loop skips; row 0 is created in init and is only reset, never removed. A
 * row's picker requests arrive through the OnTimeReport callbacks, which remember the row in
 * timeReportView so the matching onActivityResult branch can fill it later. Copied time entries
 * from the linked TimeReportFragment arrive through onTimeCopy. An online save uploads each report
 * on its own thread and ends in reset, either from the first upload callback or from an eight
 * second fallback runnable.
 */
package com.rallalia.struqtur.ui.fragment.tab.timereport;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.custominterface.OnTimeCopy;
import com.rallalia.struqtur.customview.TimeReportView;
import com.rallalia.struqtur.modelclass.ClsCompanyUser;
import com.rallalia.struqtur.modelclass.ClsOverTime;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.activitylog.ClsLog;
import com.rallalia.struqtur.modelclass.activitylog.ClsProjectLog;
import com.rallalia.struqtur.modelclass.companycosttype.ClsCompanyCostResult;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.initapp.Result;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoListItem;
import com.rallalia.struqtur.modelclass.timereport.ClsDbTimeReport;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class FragmentReports extends BaseFragment implements OnTimeCopy, TimeReportView.OnTimeReport {

    /**
     * Request codes match onActivityResult data to the row field it fills; codes 400 and 500 are
     * matched there as literals.
     */
    private static final int REQUEST_CODE = 150;
    private static final int REQUEST_CODE_ADDITIONAL = 151;
    private static final int REQUEST_CODE_REPORT = 152;
    private static final int REQUEST_CODE_COPY = 153;
    private static final int REQUEST_CODE_USER = 154;
    private static final int REQUEST_CODE_TO_DO_ITEM = 300;
    private static final int REQUEST_CODE_DATES = 200;
    private static final int REQUEST_CODE_SINGLE_DATE = 700;
    private static final int REQUEST_OVER_TIME = 600;
    protected TextView txtViewSaveTime;
    protected LinearLayout linContainer;
    protected ProgressBar progressBar = null;
    private View view;
    private TimeReportFragment timeReportFragment = null;
    private boolean isAddMultipleTimereports;
    /**
     * Created anew on each online save; it holds the delayed fallback runnable, which the upload
     * callbacks and onDestroy remove.
     */
    private Handler handler;
    /**
     * Row that last raised a picker callback; onActivityResult writes results into this row and
     * onResume refreshes its adapter.
     */
    private TimeReportView timeReportView;
    /**
     * Set in onDestroy so upload callbacks that arrive late return before touching the activity or
     * views.
     */
    private boolean isOnDestory;
    private int i;
    /**
     * Reports collected from all rows by the latest save; each save and each reset clears it.
     */
    ArrayList<ClsDbTimeReport> clsDbTimeReports = null;
    /**
     * Fallback posted when an online save starts; if no upload callback removes it within eight
     * seconds, it tells the user the reports are still uploading and resets the form anyway.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {

            int messageType = 0;

            // Message type 2 is used when more than one report was collected, otherwise 0; the
            // offline branch of saveTimeReports uses the same rule.
            if (clsDbTimeReports.size() > 1) {
                messageType = 2;
            }


            Utility.toast(getActivity(),
                    getString(R.string.msg_uploading)
                            + " " + Utility.getMessageTitle("timeReport", messageType)
                            + " " + getString(R.string.msg_three_dot));

            reset();
        }


    };

    /**
     * The argument bundle is empty; the fragment takes no input at creation.
     */
    public static FragmentReports newInstance() {
        Bundle bundle = new Bundle();
        FragmentReports fragmentReport = new FragmentReports();
        fragmentReport.setArguments(bundle);
        return fragmentReport;
    }

    public LinearLayout getLinContainer() {
        return linContainer;
    }

    public void setLinContainer(LinearLayout linContainer) {
        this.linContainer = linContainer;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_time_reports, container, false);
        // Binding must come before init, which uses progressBar and linContainer.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Styles the progress bar, adds the first row at index 0 ahead of the layout's trailing views,
     * and reads the multiple-reports flag from the stored project settings. If the settings or
     * their result are missing, the flag stays false and every copy goes into row 0. The local row
     * is not stored in the timeReportView field.
     */
    private void init() {
        Utility.setProgressStyle(getActivity(), progressBar);

        TimeReportView timeReportView = new TimeReportView(getActivity(), this, 0);
        timeReportView.setOnTimeReport(this);
        linContainer.addView(timeReportView, 0);

        ClsInitApp clsInitApp = Utility.getProjectSettingObject();

        if (clsInitApp == null) {
            return;
        }

        Result result = clsInitApp.getResult();

        if (result == null) {
            return;
        }

        isAddMultipleTimereports = result.isAddMultipleTimereports();
    }

    /**
     * Called by the view binder for both clickable rows; any other id does nothing.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.relShowOnReportTime:
                goToReportChart(null);
                break;

            case R.id.relViewSaveTime:
                saveTimeReports();
                break;

        }

    }

    /**
     * Opens FragmentContainerActivity with fragment selector 12, adding the project only when one
     * is given; the click handler passes null.
     */
    public void goToReportChart(ClsProjectResult clsProjectResult) {

        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);

        if (clsProjectResult != null)
            intent.putExtra("project", clsProjectResult);

        intent.putExtra("fragment", 12);
        startActivity(intent);
    }

    /**
     * Gathers the reports from every row, then either stores them offline or uploads them, and in
     * both cases clears copied time-clock logs through removeCopyProject.
     */
    private void saveTimeReports() {


        if (clsDbTimeReports != null)
            clsDbTimeReports.clear();
        else
            clsDbTimeReports = new ArrayList<ClsDbTimeReport>();

        long currentTime = System.currentTimeMillis();

        // Each row gets a distinct timestamp tag two seconds apart, starting one second per row
        // before now. Example: with 3 rows and now = T, startTime is T-3000 and the tags are
        // T-3000, T-1000 and T+1000.
        int timeReportDiff = (linContainer.getChildCount() - 2) * 1000;

        long startTime = currentTime - timeReportDiff;

        for (int i = 0; i < linContainer.getChildCount() - 2; i++) {

            TimeReportView timeReportView = (TimeReportView) linContainer.getChildAt(i);
            timeReportView.setTag(startTime + (i * 2 * 1000));
            Log.d("Time Stamp", "" + (startTime + (i * 2 * 1000)));
            ArrayList<ClsDbTimeReport> clsDbTimeReportArrayList = timeReportView.getTimeReports();

            // A row that returns null aborts the whole save: nothing is stored or uploaded, and
            // the reports already gathered stay in the list until the next save clears it.
            if (clsDbTimeReportArrayList == null) {
                return;
            }

            clsDbTimeReports.addAll(clsDbTimeReportArrayList);
        }

        // Without a connection the reports go straight to the local table, the user is told they
        // were stored offline, and the form is reset at once.
        if (!Utility.isInternetConnectionAvailable(getActivity())) {

            StruqturApp.database.insertTimeReportDataTable(clsDbTimeReports);

            int messageType = 0;

            if (clsDbTimeReports.size() > 1) {
                messageType = 2;
            }

            removeCopyProject();


            Toast.makeText(getActivity(),
                    Utility.getMessageTitle("timeReport", messageType)
                            + " " + getString(R.string.msg_stored_to_offline),
                    Toast.LENGTH_LONG).show();

            reset();

            return;
        }


        // The save button shows a loading text and the progress bar until reset or an upload
        // failure restores it.
        progressBar.setVisibility(View.VISIBLE);

        txtViewSaveTime.setText(R.string.progress_loading);

        handler = new Handler();


        // Fallback in case no upload callback arrives within 8000 ms; the first success or failure
        // callback cancels it.
        handler.postDelayed(runnable, 8000);

        // One upload thread per report, all started together without waiting for each other.
        for (int i = 0; i < clsDbTimeReports.size(); i++) {
            uploadReportOnServer(clsDbTimeReports.get(i));
        }

        // Runs right after the threads start, not after their results arrive.
        removeCopyProject();

    }

    /**
     * Calls saveProduct on every row, and deletes the stored project log for each row whose
     * project setDataIntoTimeReport marked as copied from the time clock. Afterwards the linked
     * TimeReportFragment, if any, is asked to refresh its copy list.
     */
    private void removeCopyProject() {
        for (int i = 0; i < linContainer.getChildCount() - 2; i++) {

            TimeReportView timeReportView = (TimeReportView) linContainer.getChildAt(i);
            timeReportView.saveProduct();
            ClsProjectResult clsProjectResult = timeReportView.getProject();

            if (clsProjectResult.isCopyFromTimeClock()) {
                StruqturApp.database.deleteProjectLog(clsProjectResult.getId());
            }
        }

        if (timeReportFragment != null) {
            timeReportFragment.refreshCopyTime();
        }
    }

    /**
     * Marks the report with status 2 and stores it locally first; a nonzero row id from the insert
     * is copied onto the report before it is posted. PostObject with type 10 runs on a new thread
     * and reports back through OnObjectUpload.
     */
    private void uploadReportOnServer(ClsDbTimeReport clsDbTimeReport) {
        clsDbTimeReport.setCurrentStatus(2);

        long id = StruqturApp.database.insertTimeReportDataTable(clsDbTimeReport);

        if (id != 0) {
            clsDbTimeReport.setId((int) id);
        }


        Log.d("Function Call " + (i + 1), new Gson().toJson(clsDbTimeReport));
        PostObject postObject = new PostObject(getActivity(), clsDbTimeReport, null);
        postObject.setType(10);
        postObject.setOnObjectUpload(new OnObjectUpload() {

            @Override
            public void onUploadSuccess(View view, Object objectRequest, Object objectResponse,
                                        int requestCode) {

                // The fragment may be destroyed before the thread finishes, so the callback
                // returns before using getActivity or views.
                if (isOnDestory) {
                    return;
                }

                // With several reports, the first callback to arrive cancels the fallback and
                // resets the form; later callbacks run on the already reset form.
                handler.removeCallbacks(runnable);

                if (objectResponse != null && (objectResponse instanceof ClsPostObjectResponse)) {
                    String msg = ((ClsPostObjectResponse) objectResponse).getMsg();
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                }

                reset();
            }

            @Override
            public void onUploadFail(View view, Object objectRequest, int requestCode) {

                if (isOnDestory) {
                    return;
                }

                handler.removeCallbacks(runnable);

                // Code 2 resets the form and shows a toast built from the request's message title;
                // codes other than 2 and 3 only cancel the fallback.
                if (requestCode == 2) {
                    reset();
                    Utility.toast(
                            getActivity(),
                            getString(R.string.msg_unable_to_upload) + " "
                                    + Utility.getMessageTitle(objectRequest, 0) + " "
                                    + getString(R.string.msg_for_this_moment));
                }

                // Code 3 keeps the rows, restores the save button and shows objectRequest in a
                // dialog, which requires it to be a String in this case.
                if (requestCode == 3) {

                    progressBar.setVisibility(View.GONE);

                    txtViewSaveTime.setText(R.string.label_save_time);

                    Utility.openAlertDialog(getActivity(),
                            (String) objectRequest);
                }
            }
        });
        Thread thread = new Thread(postObject);
        thread.start();
    }

    /**
     * Appends a new row only when every existing row reports itself valid; the first invalid row
     * stops the method.
     */
    private void addReport() {

        for (int i = 0; i < linContainer.getChildCount() - 2; i++) {

            TimeReportView timeReportView = (TimeReportView) linContainer.getChildAt(i);


            if (!timeReportView.isValidReport())
                return;
        }

        // With two trailing views, a limit of 12 children allows at most ten report rows; the new
        // row's index argument equals the number of rows before it is added.
        if (linContainer.getChildCount() < 12) {
            TimeReportView timeReportView = new TimeReportView(getActivity(), this,
                    linContainer.getChildCount() - 2);
            timeReportView.setOnTimeReport(this);
            linContainer.addView(timeReportView, linContainer.getChildCount() - 2);
        }
    }

    /**
     * Remembers the row, then asks TimeReportFragment to pick dates seeded with the row's current
     * selection; without a linked TimeReportFragment nothing opens.
     */
    @Override
    public void onGetDates(TimeReportView timeReportView) {
        this.timeReportView = timeReportView;

        if (timeReportFragment != null)
            timeReportFragment.getDates(timeReportView.getSelectedDates());
    }

    @Override
    public void onGetCostType(TimeReportView timeReportView) {
        this.timeReportView = timeReportView;

        if (timeReportFragment != null)
            timeReportFragment.getCostType();
    }

    @Override
    public void onGetProjectName(TimeReportView timeReportView) {
        this.timeReportView = timeReportView;
        if (timeReportFragment != null)
            timeReportFragment.getProjectNameForReport();
    }

    @Override
    public void onGetUserName(TimeReportView timeReportView) {
        this.timeReportView = timeReportView;
        if (timeReportFragment != null)
            timeReportFragment.getUserNameForReport();

    }

    @Override
    public void onGetToDoItem(TimeReportView timeReportView) {
        this.timeReportView = timeReportView;
        if (timeReportFragment != null)
            timeReportFragment.getToDoItem(timeReportView.getClsToDo());
    }

    @Override
    public void onGetOverTime(TimeReportView timeReportView) {
        this.timeReportView = timeReportView;

        if (timeReportFragment != null)
            timeReportFragment.getOverTime();
    }

    @Override
    public void onGetDay(TimeReportView timeReportView) {
        this.timeReportView = timeReportView;

        if (timeReportFragment != null)
            timeReportFragment.getDay();
    }

    /**
     * Unlike the other pickers, this one is started here with fragment selector 14, so its result
     * comes back to this fragment's onActivityResult under REQUEST_CODE_SINGLE_DATE.
     */
    @Override
    public void onGetDate(TimeReportView timeReportView) {
        this.timeReportView = timeReportView;
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 14);
        startActivityForResult(intent, REQUEST_CODE_SINGLE_DATE);
    }

    /**
     * Product screens are started without expecting a result; when the user returns, onResume
     * refreshes the remembered row's adapter.
     */
    @Override
    public void onSearchProduct(TimeReportView timeReportView) {
        this.timeReportView = timeReportView;
        searchProduct();
    }

    @Override
    public void onSearchTopProduct(TimeReportView timeReportView) {
        this.timeReportView = timeReportView;
        searchTopProduct();
    }

    @Override
    public void onAddNewProduct(TimeReportView timeReportView) {
        this.timeReportView = timeReportView;
        addNewProduct();
    }

    /**
     * Results are applied only when data is present, so a cancelled picker changes nothing. Apart
     * from REQUEST_CODE_ADDITIONAL, which fills row 0 through setProject, every branch writes into
     * the row stored by the last picker callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && requestCode == REQUEST_CODE_ADDITIONAL) {
            ClsProjectResult clsProjectResult = (ClsProjectResult) data.getSerializableExtra("MESSAGE");

            setProject(clsProjectResult);

        } else if (data != null && requestCode == REQUEST_CODE_COPY) {
            ClsProjectResult clsProjectResult = (ClsProjectResult) data.getSerializableExtra("MESSAGE");


        } else if (data != null && requestCode == REQUEST_CODE_REPORT) {
            ClsProjectResult clsProjectResult = (ClsProjectResult) data.getSerializableExtra("MESSAGE");
            timeReportView.setProject(clsProjectResult);

        } else if (data != null && requestCode == REQUEST_CODE_USER) {

            ClsCompanyUser clsUser = (ClsCompanyUser) data.getSerializableExtra("MESSAGE");

            timeReportView.setCompanyUser(clsUser);

        } else if (data != null && requestCode == REQUEST_CODE_DATES) {

            ArrayList<String> arrayList = data.getStringArrayListExtra("dates");

            timeReportView.setResultSelectedDates(arrayList);


        } else if (data != null && requestCode == REQUEST_CODE_TO_DO_ITEM) {

            ClsToDoListItem clsToDoListItem = (ClsToDoListItem) data.getSerializableExtra("item");

            timeReportView.setToDoListItem(clsToDoListItem);


        } else if (data != null && requestCode == 400) {


            ClsCompanyCostResult clsCompanyCostResult = (ClsCompanyCostResult) data.getSerializableExtra("MESSAGE");

            timeReportView.setClsCostResult(clsCompanyCostResult);

        } else if (data != null && requestCode == 500) {

            // Falls back to the full-day id when the extra is absent.
            int on_time = data.getIntExtra("id", R.id.cvFullDay);

            timeReportView.setDay(on_time);

        } else if (data != null && requestCode == REQUEST_OVER_TIME) {

            ClsOverTime clsOverTime = (ClsOverTime) data.getSerializableExtra("key");

            timeReportView.setOverTime(clsOverTime);

        } else if (data != null && requestCode == REQUEST_CODE_SINGLE_DATE) {

            String selectedDates = data.getStringExtra("date");

            timeReportView.setDate(selectedDates);
        }
    }

    /**
     * Always targets row 0, whichever row raised the request; does nothing when the container has
     * no child.
     */
    public void setProject(ClsProjectResult clsProjectResult) {
        TimeReportView timeReportView = (TimeReportView) linContainer.getChildAt(0);

        if (timeReportView != null) {
            timeReportView.setProject(clsProjectResult);
        }
    }

    /**
     * The flag stops pending upload callbacks from updating the UI, and removing the runnable
     * keeps the fallback from firing on a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    public TimeReportFragment getTimeReportFragment() {
        return timeReportFragment;
    }

    /**
     * Links the fragment that supplies pickers and copied entries, and registers this fragment as
     * its OnTimeCopy listener; passing null only clears the link.
     */
    public void setTimeReportFragment(TimeReportFragment timeReportFragment) {
        this.timeReportFragment = timeReportFragment;

        if (timeReportFragment == null) {
            return;
        }

        timeReportFragment.setOnTimeCopy(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        StruqturApp.getInstance().trackScreenView(getActivity(),getString(R.string.label_rapportera));

        // Refreshes the row that last opened a screen, so changes made there show up on return.
        if (timeReportView != null) {
            timeReportView.setAdapter();
        }
    }

    private void searchTopProduct() {

        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 5);
        intent.putExtra("product_cache_type", 0);
        startActivity(intent);
    }

    private void addNewProduct() {

        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 6);
        intent.putExtra("product_cache_type", 0);
        startActivity(intent);

    }

    private void searchProduct() {

        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 4);
        intent.putExtra("product_cache_type", 0);
        startActivity(intent);

    }

    /**
     * Returns the form to a single empty row: each row after index 0 is removed, row 0 is reset,
     * the collected list is cleared and the save button leaves its loading state. Example: with
     * rows 0 to 2 and two trailing views the count is 5, so the loop visits 2, 1 and then 0.
     */
    private void reset() {

        // Walk backwards so removing a view does not shift the ones still to visit
        for (int i = linContainer.getChildCount() - 3; i >= 0; i--) {

            if (i == 0) {
                TimeReportView timeReportView = (TimeReportView) linContainer.getChildAt(i);
                timeReportView.reset();
            } else {
                linContainer.removeViewAt(i);
            }
        }

        if (clsDbTimeReports != null)
            clsDbTimeReports.clear();

        progressBar.setVisibility(View.GONE);

        txtViewSaveTime.setText(R.string.label_save_time);
    }

    /**
     * When multiple reports are allowed, fills the last row if it is empty and otherwise adds a
     * new row before the trailing views and fills that one; when they are not allowed, row 0 is
     * overwritten. Afterwards the linked fragment's pager switches to page 0.
     */
    @Override
    public void onTimeCopy(ClsProjectResult clsProjectResult, long startDate, long endDate, String comments) {

        if (isAddMultipleTimereports) {

            // count - 3 is the last report row, because the final two children are not rows.
            TimeReportView timeReportView = (TimeReportView) linContainer.getChildAt(linContainer.getChildCount() - 3);
            if (timeReportView.isEmpty()) {
                timeReportView.setProject(clsProjectResult);
                timeReportView.setComments(comments);
                timeReportView.setStartAndEndDate(startDate, endDate);
            } else {
                // The index argument equals the number of rows before this one is added.
                TimeReportView timeReportViewCopy = new TimeReportView(getActivity(), this, linContainer.getChildCount() - 2);
                timeReportViewCopy.setOnTimeReport(this);
                linContainer.addView(timeReportViewCopy, linContainer.getChildCount() - 2);

                timeReportViewCopy.initializeView();

                timeReportViewCopy.setProject(clsProjectResult);
                timeReportViewCopy.setComments(comments);
                timeReportViewCopy.setStartAndEndDate(startDate, endDate);
            }

        } else {
            TimeReportView timeReportView = (TimeReportView) linContainer.getChildAt(0);
            timeReportView.setProject(clsProjectResult);
            timeReportView.setComments(comments);
            timeReportView.setStartAndEndDate(startDate, endDate);
        }

        if (timeReportFragment != null)
            timeReportFragment.viewPager.setCurrentItem(0, true);
    }


    /**
     * Uses the same placement rules as the other overload, but fills the row from a time-clock log
     * through setDataIntoTimeReport.
     */
    @Override
    public void onTimeCopy(ClsProjectLog clsProjectLog) {

        if (isAddMultipleTimereports) {

            TimeReportView timeReportViewCopy = (TimeReportView) linContainer.getChildAt(linContainer.getChildCount() - 3);
            if (timeReportViewCopy.isEmpty()) {
                setDataIntoTimeReport(timeReportViewCopy, clsProjectLog);
            } else {
                timeReportViewCopy = new TimeReportView(getActivity(), this, linContainer.getChildCount() - 2);
                timeReportViewCopy.setOnTimeReport(this);
                timeReportViewCopy.initializeView();
                linContainer.addView(timeReportViewCopy, linContainer.getChildCount() - 2);
                setDataIntoTimeReport(timeReportViewCopy, clsProjectLog);
            }

        } else {
            TimeReportView timeReportView = (TimeReportView) linContainer.getChildAt(0);
            setDataIntoTimeReport(timeReportView, clsProjectLog);
        }

        if (timeReportFragment != null)
            timeReportFragment.viewPager.setCurrentItem(0, true);
    }


    /**
     * Turns the row's timestamp settings off, marks the project as copied from the time clock,
     * selects the date of the first log's start time, and sets the timer to the log's total time
     * converted to hours.
     */
    public void setDataIntoTimeReport(TimeReportView timeReportViewCopy, ClsProjectLog clsProjectLog) {
        timeReportViewCopy.setTimeReportTimeStampSettings(false);

        // This flag makes removeCopyProject delete the project log once the report is saved.
        clsProjectLog.getClsProjectResult().setCopyFromTimeClock(true);
        timeReportViewCopy.setProject(clsProjectLog.getClsProjectResult());

        // Only the first log decides the selected date.
        ClsLog clsLog = clsProjectLog.getClsLogs().get(0);

        if (clsLog != null) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(Utility.getDateYYYYMMDD(clsLog.getStartTime()));
            timeReportViewCopy.setResultSelectedDates(arrayList);
        }

        timeReportViewCopy.setTimmer(String.valueOf(Utility.getHours(clsProjectLog.getTotalMilliseconds())));
    }


    /**
     * Only row 0 is checked. When it holds something savable, the confirm dialog is shown and true
     * is returned; the dialog then decides whether the action goes ahead.
     */
    public boolean isPendingToSave(View view, boolean isFromCallBackMethod, boolean isFinishing) {
        TimeReportView timeReportView = (TimeReportView) linContainer.getChildAt(0);

        if (timeReportView != null && timeReportView.canSaveReport()) {
            showAlert(view, isFromCallBackMethod, isFinishing);
            return true;
        }

        return false;
    }

    /**
     * The positive button is labelled No and cancels, clearing the view's tag. The negative button
     * is labelled Yes and goes ahead, either finishing the activity or passing the click on to
     * TimeReportFragment.
     */
    public void showAlert(View view, boolean isFromCallBackMethod, boolean isFinishing) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.changes_will_be_lost_sure_want_leave)
                .setPositiveButton(R.string.label_no, (dialog, which) -> {
                    // User cancelled the dialog
                    view.setTag(null);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.label_yes, (dialog, which) -> {
                    if (isFinishing) {
                        dialog.dismiss();
                        getActivity().finish();
                    } else {
                        // Needs a linked TimeReportFragment to carry out the click.
                        timeReportFragment.onClick(view);
                        dialog.dismiss();

                    }
                })
                .show();
    }


    /**
     * Same check as the View overload, but the dialog acts on the TabActivity tabs.
     */
    public boolean isPendingToSave(TabLayout.Tab tab, boolean isFromCallBackMethod, boolean isFinishing) {
        TimeReportView timeReportView = (TimeReportView) linContainer.getChildAt(0);

        if (timeReportView != null && timeReportView.canSaveReport()) {
            showAlert(tab, isFromCallBackMethod, isFinishing);
            return true;
        }

        return false;
    }

    /**
     * No tags the current tab with the string "null", tags the previous tab true and selects it
     * again. Yes, when finishing, shows the activity's popup if its menu flag is set and otherwise
     * finishes; when not finishing, it completes the tab change through onTabSelected. The hosting
     * activity must be a TabActivity.
     */
    public void showAlert(TabLayout.Tab tab, boolean isFromCallBackMethod, boolean isFinishing) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.changes_will_be_lost_sure_want_leave)
                .setPositiveButton(R.string.label_no, (dialog, which) -> {
                    // User cancelled the dialog
                    ((TabActivity) getActivity()).tab.setTag("null");
                    ((TabActivity) getActivity()).previousTab.setTag(true);
                    ((TabActivity) getActivity()).previousTab.select();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.label_yes, (dialog, which) -> {

                    if (isFinishing) {
                        dialog.dismiss();
                        if (((TabActivity) getActivity()).isForMenuOpen) {
                            ((TabActivity) getActivity()).showPopup();
                        } else {
                            getActivity().finish();
                        }
                    } else {
                        ((TabActivity) getActivity()).onTabSelected(tab);
                        dialog.dismiss();

                    }
                })
                .show();
    }
}
