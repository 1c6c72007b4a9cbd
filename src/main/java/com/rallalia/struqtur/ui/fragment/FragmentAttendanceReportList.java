/*
 * Shows attendance reports in a RecyclerView, either a list passed in through newInstance or one
 * fetched from the GetAttendanceReports endpoint. A fetch builds a PostObject with an apiKey
 * query, plus a from/to range when both dates are given, and runs it on a new thread. Its
 * callbacks hide the progress views, parse the JSON with Gson and hand the reports to setAdapter.
 * Each date text view holds either its placeholder label or a chosen date, and both the date
 * picker and pull-to-refresh read that text to decide whether to send a range. isOnDestory is set
 * in onDestroy and makes late callbacks return before they touch views.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.AttendanceReportAdapter;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.attendanceprojectresult.AttendanceReport;
import com.rallalia.struqtur.modelclass.attendanceprojectresult.ClsAttendanceProjectResult;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.AttendenceProjectListActivity;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.Calendar;

public class FragmentAttendanceReportList extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    protected TextView txtStartDate;

    protected TextView txtStopDate;

    protected RecyclerView recyclerView;

    protected ProgressBar progressBar;

    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set only in onDestroy, and checked first in both upload callbacks, so a response that
     * arrives after destruction is dropped.
     */
    private boolean isOnDestory;
    /**
     * Holds the reports currently shown. onCreate fills it from the arguments, and each non-null
     * setAdapter call replaces it.
     */
    private ArrayList<AttendanceReport> list;

    /**
     * Stores the list as a Serializable under "param", where onCreate reads it back. A null list
     * makes init fetch from the server instead.
     */
    public static FragmentAttendanceReportList newInstance(ArrayList<AttendanceReport> list) {
        Bundle args = new Bundle();
        args.putSerializable("param", list);
        FragmentAttendanceReportList fragment = new FragmentAttendanceReportList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            list = (ArrayList<AttendanceReport>) getArguments().getSerializable("param");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attendance_report_list, container, false);
        // Binding must come before init, because init uses the bound recyclerView and
        // swipeRefreshLayout.
        ButterKnife.bind(this, view);

        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_view_report_list));
    }

    private void init() {
        Utility.showWalkThrough(getActivity(), AttendenceProjectListActivity.class.getName(), R.drawable.img_pulldown, null, Utility.getTabBarHeight(getActivity()) + 5);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setOnRefreshListener(this);

        // With no list handed in, the initial fetch asks for all reports with no date range;
        // a list passed in is shown without a request.
        if (list == null)
            getAttendanceReport(null, null);
        else
            setAdapter(list, 5);
    }

    /**
     * Reached through the debounced listeners set in bind. Ids other than the two date views are
     * ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtStartDate:
            case R.id.txtStopDate:
                datePickerDialog((TextView) v);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }


    /**
     * The range is sent only when both from and to are non-null. If either is null, the query
     * carries just the apiKey and the server is asked for all reports.
     */
    private void getAttendanceReport(String from, String to) {

        PostObject object = new PostObject(getActivity(), null, null);
        object.setType(4);

        if (from != null && to != null)
            object.setQueryParameter("apiKey=" + Utility.getApiKey() + "&from=" + from + "&to=" + to);
        else
            object.setQueryParameter("apiKey=" + Utility.getApiKey());

        object.setMaxTryOuts(12);
        object.setParam("GetAttendanceReports");

        object.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View v, Object mainObject, Object subObject, int ResponseCode) {


                if (isOnDestory){
                    return;
                }

                if (mainObject == null)
                    return;

                progressBar.setVisibility(View.GONE);

                // Only a String body is parsed. An exception from Gson or the cast is printed and
                // the current list stays, but the refresh spinner is still stopped below.
                if (mainObject instanceof String) {
                    try {


                        ClsAttendanceProjectResult response = new Gson().fromJson((String) mainObject, ClsAttendanceProjectResult.class);
                        if (response != null && response.getResult() != null && response.getResult().getAttendanceReports() != null) {
                            // For fetched data the report count is the adapter's length, while a
                            // passed-in list uses a fixed 5.
                            setAdapter((ArrayList<AttendanceReport>) response.getResult().getAttendanceReports(), response.getResult().getAttendanceReports().size());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onUploadFail(View v, Object ErrorMsg, int ResponseCode) {

                if (isOnDestory){
                    return;
                }

                // A null error returns before the spinners are stopped, so they keep showing.
                if (ErrorMsg == null)
                    return;

                progressBar.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);

            }
        });
        // Each call starts its own thread, so a refresh and a date change can have two requests in
        // flight, and each calls setAdapter with its own result.
        new Thread(object).start();
    }

    /**
     * A null list is ignored and the current adapter stays. Otherwise a new adapter replaces the
     * old one on every call instead of updating it.
     */
    public void setAdapter(ArrayList<AttendanceReport> list, int Length) {
        if (list == null)
            return;

        this.list = list;

        AttendanceReportAdapter adapter = new AttendanceReportAdapter(getActivity(), this.list, Length);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {

        // With no connection, an alert is shown and no request is made.
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            return;
        }

        swipeRefreshLayout.setRefreshing(true);

        // If either view still shows its placeholder label, no range is sent: both dates must be
        // chosen before the from/to query is used.
        if (txtStartDate.getText().equals(getString(R.string.label_from_date)) || txtStopDate.getText().equals(getString(R.string.label_to_date)))
            getAttendanceReport(null, null);
        else
            getAttendanceReport(txtStartDate.getText().toString(), txtStopDate.getText().toString());

    }

    /**
     * Opens a date picker for one of the two date views. It starts at the view's current date, or
     * at today while the view still shows its placeholder.
     */
    private void datePickerDialog(final TextView mTextView) {

        final Calendar c = Calendar.getInstance();
        if (!mTextView.getText().toString().equalsIgnoreCase(getString(R.string.label_from_date)) && !mTextView.getText().toString().equalsIgnoreCase(getString(R.string.label_to_date))) {
            // The text is parsed back with Utility.getTimeOfDate, so the text written in onDateSet
            // must be in the form that method reads.
            long milis = Utility.getTimeOfDate(mTextView.getText().toString());
            c.setTimeInMillis(milis);
        }

        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        // Checked before the dialog is built, because the dialog needs the Activity as its
        // Context.
        if (getActivity() == null)
            return;

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.ThemeDialogCustom, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1. Picking year Y, month index 2
                // and day 7 builds "Y-3-7", which Utility.getDateYYYYMMDD then formats.
                mTextView.setText(Utility.getDateYYYYMMDD(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth));

                // Until both views hold dates, picking one only updates its text and sends no
                // request.
                if (txtStartDate.getText().equals(getString(R.string.label_from_date)) || txtStopDate.getText().equals(getString(R.string.label_to_date)))
                    return;

                // A start date after the stop date is rejected. The view just picked goes back to
                // its placeholder, the other view keeps its date, and no request is sent. Equal
                // dates pass.
                if (Utility.getTimeOfDate(txtStartDate.getText().toString()) > Utility.getTimeOfDate(txtStopDate.getText().toString())) {
                    Utility.openAlertDialog(getActivity(), getString(R.string.msg_from_to_date_validation));
                    if (mTextView.getId() == R.id.txtStartDate)
                        mTextView.setText(R.string.label_from_date);
                    else
                        mTextView.setText(R.string.label_to_date);

                    return;
                }

                // The progress bar is shown only for date-driven fetches, and both callbacks hide
                // it again.
                getAttendanceReport(txtStartDate.getText().toString(), txtStopDate.getText().toString());
                progressBar.setVisibility(View.VISIBLE);

            }
        }, mYear, mMonth, mDay);

        if (mTextView.getId() == R.id.txtStartDate)
            datePickerDialog.setTitle(R.string.label_from_date);
        else
            datePickerDialog.setTitle(R.string.label_to_date);

        // The negative button's listener does nothing. The dialog still dismisses itself when the
        // button is pressed.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.label_cancel_small), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        // The dialog itself is the positive listener. DatePickerDialog handles BUTTON_POSITIVE by
        // reporting the picked date to the OnDateSetListener above.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.label_ok_small), datePickerDialog);

        datePickerDialog.show();

    }

}
