/*
 * Builds a time-report form as a stack of TimeReportView rows inside linContainer; the code treats
 * its last three children as non-row views that stay below the rows. A row asks this fragment to
 * open a picker screen through the OnTimeReport callbacks. The callback stores the asking row in
 * timeReportView, and onActivityResult later hands the picked value back to that row by request
 * code. Saving gathers the reports of all rows. It then either writes them to the local database
 * when offline, or uploads each one on its own thread with an eight-second fallback timer. After a
 * save ends, reset leaves a single cleared row.
 */
package com.rallalia.struqtur.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.customview.TimeReportView;
import com.rallalia.struqtur.modelclass.ClsOverTime;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.companycosttype.ClsCompanyCostResult;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoListItem;
import com.rallalia.struqtur.modelclass.timereport.ClsDbTimeReport;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.CompanyCostTypeListActivity;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.ProjectListActivity;
import com.rallalia.struqtur.ui.activity.UserListActivity;
import com.rallalia.struqtur.ui.fragment.tab.timereport.FragmentReports;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class DemoFragment extends BaseFragment implements TimeReportView.OnTimeReport {
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult. The
     * cost-type and day pickers use the literals 400 and 500 instead.
     */
    private static final int REQUEST_CODE = 150;
    private static final int REQUEST_CODE_ADDITIONAL = 151;
    private static final int REQUEST_CODE_REPORT = 152;
    private static final int REQUEST_CODE_COPY = 153;
    private static final int REQUEST_CODE_USER = 154;
    private static final int REQUEST_CODE_TO_DO_ITEM = 300;
    private static final int REQUEST_CODE_DATES = 200;
    private static final int REQUEST_OVER_TIME = 600;
    private static final int REQUEST_CODE_SINGLE_DATE = 700;
    protected LinearLayout linContainer;
    protected RelativeLayout relAddReport;
    protected ProgressBar progressBar = null;
    protected TextView txtViewSaveTime;
    private View view;
    /**
     * Flat list of the reports from every row for the save in progress; cleared at the start of
     * each save and by reset.
     */
    private ArrayList<ClsDbTimeReport> clsDbTimeReports = new ArrayList<>();
    /**
     * Row that last asked for a picker, so a result reaches the right row. It starts as the first
     * row created in init.
     */
    private TimeReportView timeReportView;
    /**
     * Set in onDestroy so upload callbacks that arrive later return before touching views.
     */
    private boolean isOnDestory;
    /**
     * Created anew on each online save. The upload callbacks and onDestroy use it to cancel
     * runnable.
     */
    private Handler handler;
    /**
     * Posted eight seconds after an online save. Unless an upload callback or onDestroy removes it
     * first, it toasts an uploading message and resets the form.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // Code 0 for a single report, 2 when several are saved; the offline path makes the
            // same choice.
            int code = 0;

            if (clsDbTimeReports.size() > 1) {
                code = 2;
            }
            String message = getString(R.string.msg_uploading) + " ";
            message += Utility.getMessageTitle("timeReport", code) + " ";
            message += getString(R.string.msg_three_dot);

            Utility.toast(getActivity(), message);

            reset();
        }
    };

    /**
     * Empty public constructor, which Android needs to recreate the fragment.
     */
    public DemoFragment() {
    }

    public static DemoFragment newInstance() {
        Bundle args = new Bundle();
        DemoFragment fragment = new DemoFragment();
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
        view = inflater.inflate(com.rallalia.struqtur.R.layout.fragment_time_reports, container, false);
        // Binding must run before init, because init adds the first row to linContainer, which
        // bind assigns.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {

        // The first row gets index 0 and no FragmentReports. Inserting it at position 0 keeps it
        // above the three trailing children.
        timeReportView = new TimeReportView(getActivity(), (FragmentReports) null, 0);
        timeReportView.setOnTimeReport(this);
        linContainer.addView(timeReportView, 0);
    }

    public void onClick(View v) {

        // Single click handler for the three views wired in bind; the view id picks the action.
        switch (v.getId()) {

            case R.id.relViewSaveTime:
                saveTimeReports();
                break;

            case R.id.relAddReport:
                addReport();
                break;

            case R.id.relRemove:
                removeReport();
                break;
        }
    }

    private void saveTimeReports() {

        if (clsDbTimeReports != null) {
            clsDbTimeReports.clear();
        }

        // Rows are the first childCount - 3 children. For example, 6 children means rows 0 to 2.
        for (int i = 0; i < linContainer.getChildCount() - 3; i++) {

            TimeReportView reportView = (TimeReportView) linContainer.getChildAt(i);
            ArrayList<ClsDbTimeReport> timeReportList = reportView
                    .getTimeReports();

            // A null list from any row ends the save here. No product is saved and nothing is
            // stored or uploaded. The list keeps earlier rows' reports until the next save or
            // reset clears it.
            if (timeReportList == null) {
                return;
            }

            clsDbTimeReports.addAll(timeReportList);
        }

        // Products are saved in a second pass, only after every row has returned a list.
        for (int i = 0; i < linContainer.getChildCount() - 3; i++) {

            TimeReportView reportView = (TimeReportView) linContainer.getChildAt(i);
            reportView.saveProduct();
        }

        // Offline, the whole batch goes to the local table in one call and the form resets at
        // once, skipping the progress state.
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            StruqturApp.database.insertTimeReportDataTable(clsDbTimeReports);

            int code = 0;

            if (clsDbTimeReports.size() > 1) {
                code = 2;
            }

            String message = Utility.getMessageTitle("timeReport", code);

            Toast.makeText(getActivity(), message + " " + getString(R.string.msg_stored_to_offline), Toast.LENGTH_LONG).show();
            reset();
            return;
        }

        // Online, the save area shows loading until reset, or a type 3 failure, restores the
        // label.
        progressBar.setVisibility(View.VISIBLE);
        txtViewSaveTime.setText(R.string.progress_loading);

        handler = new Handler();
        handler.postDelayed(runnable, 8000L);

        // One upload per report. With several reports, the first callback to arrive cancels the
        // timer and resets the form, and each later callback resets again.
        for (int i = 0; i < clsDbTimeReports.size(); i++) {
            uploadReportOnServer(clsDbTimeReports.get(i));
        }
    }

    private void uploadReportOnServer(ClsDbTimeReport report) {

        // The report is marked with status 2 and written to the local table before sending. A
        // non-zero returned id then replaces the report's id, narrowed to int.
        report.setCurrentStatus(2);

        long id = StruqturApp.database.insertTimeReportDataTable(report);
        if (id != 0) {
            report.setId((int) id);
        }

        PostObject postObject = new PostObject(getActivity(), report, null);
        postObject.setType(10);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object param, Object response, int type) {

                // Returns once the fragment is destroyed, so no view or handler call reaches a
                // dead fragment.
                if (isOnDestory) {
                    return;
                }

                handler.removeCallbacks(runnable);

                // Only a ClsPostObjectResponse produces a toast with its message; a null or other
                // response just resets.
                if (response != null) {
                    if (response instanceof ClsPostObjectResponse) {
                        ClsPostObjectResponse clsPostObjectResponse = (ClsPostObjectResponse) response;
                        Toast.makeText(getActivity(), clsPostObjectResponse.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }

                reset();
            }

            @Override
            public void onUploadFail(View view, Object param, int type) {

                if (isOnDestory) {
                    return;
                }

                handler.removeCallbacks(runnable);

                // Type 2 resets the form, then toasts an unable-to-upload message built from param
                // with code 0.
                if (type == 2) {
                    reset();
                    String message = getString(R.string.msg_unable_to_upload) + " ";
                    message += Utility.getMessageTitle(param, 0) + " ";
                    message += getString(R.string.msg_for_this_moment);
                    Utility.toast(getActivity(), message);
                }

                // Type 3 restores the save button but keeps the rows, and shows param, cast to
                // String, in an alert dialog. Any other type only cancels the timer.
                if (type == 3) {
                    progressBar.setVisibility(View.GONE);
                    txtViewSaveTime.setText(R.string.label_save_time);
                    String message = (String) param;
                    Utility.openAlertDialog(getActivity(), message);
                }
            }
        });

        // PostObject is run as a Runnable on a new thread for each report.
        Thread timeReportThread = new Thread(postObject);
        timeReportThread.start();
    }

    private void reset() {

        // Walk backwards so removing a view does not shift the ones still to visit
        for (int i = linContainer.getChildCount() - 4; i >= 0; i--) {

            // For example, with 3 rows (6 children) the loop starts at 2, removes rows 2 and 1,
            // and clears row 0, leaving one empty row.
            if (i == 0) {
                TimeReportView timeReportView = (TimeReportView) linContainer.getChildAt(i);
                timeReportView.reset();
            } else {
                linContainer.removeViewAt(i);
            }
        }

        if (clsDbTimeReports != null) {
            clsDbTimeReports.clear();
        }

        // Restores the save button from its loading state.
        progressBar.setVisibility(View.GONE);
        txtViewSaveTime.setText(R.string.label_save_time);
    }

    private void removeReport() {

        // Needs more than 4 children, that is at least two rows, so the first row is never
        // removed. The target is the last row, at childCount - 4.
        if (linContainer.getChildCount() > 4) {

            View view = linContainer.getChildAt(linContainer.getChildCount() - 4);
            view.animate()
                    .translationY(0)
                    .alpha(0.0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);

                            // The index is recomputed when the fade ends, so this removes
                            // whichever row is last at that moment.
                            linContainer.removeViewAt(linContainer.getChildCount() - 4);
                        }
                    });

        }
    }

    private void addReport() {

        // Caps the form at 10 rows: 13 children minus the 3 trailing ones. The new row's index is
        // the current row count; for example, 4 children gives index 1 at position 1.
        if (linContainer.getChildCount() < 13) {
            TimeReportView reportView = new TimeReportView(getActivity(), (FragmentReports) null, linContainer.getChildCount() - 3);
            reportView.setOnTimeReport(this);
            // Inserts just before the trailing children. The view added is a new, empty row.
            linContainer.addView(reportView, linContainer.getChildCount() - 3);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Together, the flag and the callback removal keep the upload callbacks and the fallback
        // runnable from touching views after destruction.
        isOnDestory = true;
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the row that last asked for a screen, for example after returning from the
        // product screens, which are started without a result.
        if (timeReportView != null) {
            timeReportView.setAdapter();
        }
    }

    @Override
    public void onGetDates(TimeReportView view) {
        // Every picker callback first stores the asking row, which onActivityResult relies on. The
        // row's currently selected dates are passed to the picker.
        timeReportView = view;
        Intent intent = new Intent(getActivity(),
                FragmentContainerActivity.class);
        intent.putExtra("fragment", 8);
        intent.putStringArrayListExtra("param", view.getSelectedDates());
        startActivityForResult(intent, REQUEST_CODE_DATES);
    }

    @Override
    public void onGetCostType(TimeReportView view) {
        timeReportView = view;
        Intent intent = new Intent(getActivity(),
                CompanyCostTypeListActivity.class);
        // No named constant exists for 400; onActivityResult matches the same literal.
        startActivityForResult(intent, 400);
    }

    @Override
    public void onGetProjectName(TimeReportView view) {

        timeReportView = view;

        Intent intent = new Intent(getActivity(), ProjectListActivity.class);
        intent.putExtra("code", REQUEST_CODE_REPORT);
        startActivityForResult(intent, REQUEST_CODE_REPORT);
    }

    @Override
    public void onGetUserName(TimeReportView view) {

        timeReportView = view;

        Intent intent = new Intent(getActivity(), UserListActivity.class);

        intent.putExtra("code", REQUEST_CODE_USER);
        startActivityForResult(intent, REQUEST_CODE_USER);
    }

    @Override
    public void onGetToDoItem(TimeReportView view) {
        timeReportView = view;
        Intent intent = new Intent(getActivity(),
                FragmentContainerActivity.class);
        intent.putExtra("fragment", 9);
        // The row's current to-do item goes to the picker under the key param_to_to_item.
        intent.putExtra("param_to_to_item", view.getClsToDo());
        startActivityForResult(intent, REQUEST_CODE_TO_DO_ITEM);
    }

    @Override
    public void onGetOverTime(TimeReportView view) {

        timeReportView = view;

        Intent intent = new Intent(getActivity(),
                FragmentContainerActivity.class);
        intent.putExtra("fragment", 19);
        startActivityForResult(intent, REQUEST_OVER_TIME);
    }

    @Override
    public void onGetDay(TimeReportView view) {

        timeReportView = view;

        Intent intent = new Intent(getActivity(),
                FragmentContainerActivity.class);
        intent.putExtra("fragment", 10);
        startActivityForResult(intent, 500);
    }

    @Override
    public void onGetDate(TimeReportView view) {
        timeReportView = view;

        Intent intent = new Intent(getActivity(),
                FragmentContainerActivity.class);
        intent.putExtra("fragment", 14);

        startActivityForResult(intent, REQUEST_CODE_SINGLE_DATE);
    }

    @Override
    public void onSearchProduct(TimeReportView view) {

        timeReportView = view;

        Intent intent = new Intent(getActivity(),
                FragmentContainerActivity.class);
        intent.putExtra("fragment",
                4);
        intent.putExtra("product_cache_type", 0);
        // Started without a result, so nothing comes back through onActivityResult; onResume
        // refreshes the row instead.
        startActivity(intent);
    }

    @Override
    public void onSearchTopProduct(TimeReportView view) {
        timeReportView = view;

        Intent intent = new Intent(getActivity(),
                FragmentContainerActivity.class);
        intent.putExtra("fragment",
                5);
        intent.putExtra("product_cache_type", 0);
        startActivity(intent);

    }

    @Override
    public void onAddNewProduct(TimeReportView view) {

        timeReportView = view;

        Intent intent = new Intent(getActivity(),
                FragmentContainerActivity.class);
        intent.putExtra("fragment",
                6);
        intent.putExtra("product_cache_type", 0);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is never checked: any result carrying data is routed by request code to the
        // row in timeReportView.
        if (data != null && requestCode == REQUEST_CODE_ADDITIONAL) {
            ClsProjectResult clsProjectResult = (ClsProjectResult) data
                    .getSerializableExtra("MESSAGE");
            timeReportView.setProject(clsProjectResult);
        } else if (data != null && requestCode == REQUEST_CODE_COPY) {

            ClsProjectResult clsProjectResult = (ClsProjectResult) data
                    .getSerializableExtra("MESSAGE");

        } else if (data != null && requestCode == REQUEST_CODE_REPORT) {

            ClsProjectResult clsProjectResult = (ClsProjectResult) data
                    .getSerializableExtra("MESSAGE");
            timeReportView.setProject(clsProjectResult);

        } else if (data != null && requestCode == REQUEST_CODE_DATES) {
            ArrayList<String> strings = data.getStringArrayListExtra("dates");
            timeReportView.setResultSelectedDates(strings);
        } else if (data != null && requestCode == REQUEST_CODE_TO_DO_ITEM) {

            ClsToDoListItem clsToDoListItem = (ClsToDoListItem) data.getSerializableExtra("item");
            timeReportView.setToDoListItem(clsToDoListItem);
        } else if (data != null && requestCode == 400) {
            ClsCompanyCostResult clsCompanyCostResult = (ClsCompanyCostResult) data
                    .getSerializableExtra("MESSAGE");
            timeReportView.setClsCostResult(clsCompanyCostResult);

        } else if (data != null && requestCode == 500) {
            // Falls back to the full-day id when the picker returns no id.
            int id = data.getIntExtra("id", R.id.cvFullDay);
            timeReportView.setDay(id);
        } else if (data != null && requestCode == REQUEST_OVER_TIME) {

            ClsOverTime clsOverTime = (ClsOverTime) data.getSerializableExtra("key");
            timeReportView.setOverTime(clsOverTime);

        } else if (data != null && requestCode == REQUEST_CODE_SINGLE_DATE) {
            String date = data.getStringExtra("date");
            timeReportView.setDate(date);
        }
    }

    public void getDates(ArrayList<String> strings) {

    }
}
