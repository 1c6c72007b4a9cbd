/*
 * Shows a date range of time-report days grouped per user and lets the user attest, un-attest or
 * edit them. getDays posts the range and the selected user ids on a background thread. Its success
 * fills dayArrayList, and setAdapter then adds user names from the company-users query and
 * per-user hour totals, and regroups everything into modifiedDayArrayList, which AttestTimeAdapter
 * displays. Adapter callbacks and the attest-all button map grouped reports back to Day objects by
 * id and post them, after which the range is fetched again. Both lists are shared by all these
 * paths, the grouped one is rebuilt in place whenever the not-attested switch or the data changes,
 * and network callbacks do nothing once isOnDestroy is set.
 */
package com.rallalia.struqtur.ui.fragment.tab.timereport;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.AttestTimeAdapter;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.custominterface.UpdateAttestCallable;
import com.rallalia.struqtur.custominterface.UpdateAttestValues;
import com.rallalia.struqtur.modelclass.ClsCompanyUser;
import com.rallalia.struqtur.modelclass.ClsGetDays;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.days.ClsDaysResponse;
import com.rallalia.struqtur.modelclass.days.Day;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.modelclass.timereport.attesttime.AttestTimeModel;
import com.rallalia.struqtur.modelclass.timereport.attesttime.AttestTimeReportModel;
import com.rallalia.struqtur.modelclass.timereport.attesttime.ClsEditTimeReportForAttest;
import com.rallalia.struqtur.modelclass.timereport.attesttime.NotarizeDays;
import com.rallalia.struqtur.modelclass.timereport.attesttime.NotarizedUser;
import com.rallalia.struqtur.network.ApolloInterface;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.UserListMutiSelectActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;

import java.text.ParseException;
import java.util.ArrayList;

import org.joda.time.IllegalFieldValueException;

import src.CompanyUsersQuery;

/**
 * Passes itself to AttestTimeAdapter as both callback interfaces, so onValueUpdate,
 * onReportValueUpdate and onTimeReportUpdated below are reached from rows in the list.
 */
public class FragmentAttestTime extends BaseFragment implements UpdateAttestCallable, UpdateAttestValues {

    /**
     * Filled by FragmentAttestTime$$ViewBinder in onCreateView and cleared by its unbind; null
     * before binding.
     */
    protected TextView txtNoUserSelected;
    protected TextView txtStartDate;
    protected TextView txtStopDate;
    protected FrameLayout progressBar;
    TextView txtTill;
    LinearLayout linNoUserSelected;
    RelativeLayout relSelectUser;
    protected RecyclerView rvAttestTime;
    protected SwitchMaterial switchNotAttestedTimeReort;
    protected TextView txtAttestTime;
    private View view;
    /**
     * Used both as the request code and as the "code" extra for the user picker; onActivityResult
     * matches it to read "selectedUsers".
     */
    private static final int SELECT_USERS = 9966;
    private DatePickerDialog dpd;
    /**
     * Set true in init, after a failed day fetch and after an edit whose result asks for a
     * refresh; setEntry reads it when deciding to store currentMonth.
     */
    private boolean needToRefresh;
    /**
     * Week and year come from Utility in setCurrentWeekAndYear and feed setEntry; currentMonth
     * starts at 0 and is set from the week's start date.
     */
    private int currentWeek, currentYear, currentMonth;
    private TimeReportFragment timeReportFragment = null;
    private AttestTimeAdapter attestTimeAdapter = null;
    /**
     * Set in onDestroy; every network callback checks it first and returns without touching views.
     */
    private boolean isOnDestroy;
    /**
     * Empty until the date picker returns; while either is empty setEntry derives the range from
     * the current week, and once both are set the picked range is kept on later resumes.
     */
    private String startDate = "", endDate = "";
    private ClsDaysResponse clsDaysResponse;
    /**
     * Raw days from the last successful fetch, one per time report; their ids link grouped reports
     * back to the Day objects that get posted.
     */
    private ArrayList<Day> dayArrayList = new ArrayList<>();
    /**
     * Per-user groups built from dayArrayList; this same list object is handed to every
     * AttestTimeAdapter, and prepareListByUser clears and refills it in place.
     */
    private ArrayList<AttestTimeModel> modifiedDayArrayList = new ArrayList<>();

    /**
     * Replaced wholesale by the picker result; its ids go out with every day fetch, and an empty
     * list sends "[]".
     */
    ArrayList<ClsCompanyUser> selectedUserList = new ArrayList<>();

    ArrayList<ClsProjectResult> selectedProjectList = new ArrayList<>();
    /**
     * Null until the company-users query answers; setUserNameInList skips naming while it is null.
     */
    ArrayList<CompanyUsersQuery.Edge> userList;
    private ClsInitApp clsInitApp;
    /**
     * Main-looper handler given to ApolloCallback so the users callback runs on the UI thread and
     * may touch views.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * The arguments bundle is empty; all state comes from settings and the network after creation.
     */
    public static FragmentAttestTime newInstance() {

        Bundle args = new Bundle();

        FragmentAttestTime fragment = new FragmentAttestTime();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_attest_time, container, false);
        // Binding must come before init, which reads the bound views and sets their visibility.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_attest_time));

        // Refetches the range on every resume, including the first one right after onCreateView,
        // so returning from another screen always reloads days.
        setEntry(currentWeek, currentYear);
        // Only re-shows the selection views for user type "3"; hiding them for other types happens
        // once in init.
        if (clsInitApp != null && clsInitApp.getResult() != null
                && clsInitApp.getResult().getUser().getType().equalsIgnoreCase("3")) {
            relSelectUser.setVisibility(View.VISIBLE);
            linNoUserSelected.setVisibility(View.VISIBLE);
        }
    }

    private void init() {

        // Without settings, or with settings that have no result, init returns before the week
        // setup, the user query and the switch listener, so the switch then has no effect and the
        // week stays at zero.
        clsInitApp = Utility.getProjectSettingObject();
        if (clsInitApp == null) {
            return;
        }

        if (clsInitApp.getResult() == null) {
            return;
        }

        // The label is padded with a space on each side to sit between the two dates.
        if (txtTill != null)
            txtTill.setText(" " + getString(R.string.label_Till) + " ");

        needToRefresh = true;

        setCurrentWeekAndYear();

        if (clsInitApp.getResult().getUser().getType().equalsIgnoreCase("3")) {
            relSelectUser.setVisibility(View.VISIBLE);
            linNoUserSelected.setVisibility(View.VISIBLE);
        } else {
            relSelectUser.setVisibility(View.GONE);
            linNoUserSelected.setVisibility(View.GONE);
        }

        // Runs once per view creation; the answer lands in apolloCallbackUsers on the UI thread.
        getCompanyUserFromNetwork();

        // Toggling regroups the days already fetched without a network call; the adapter is
        // created here only if no fetch has completed yet.
        switchNotAttestedTimeReort.setOnCheckedChangeListener((buttonView, isChecked) -> {

            prepareListByUser(isChecked);

            if (attestTimeAdapter == null) {
                attestTimeAdapter = new AttestTimeAdapter(getContext(), getActivity(), modifiedDayArrayList, this::UpdateReportParams, this, this);
                rvAttestTime.setAdapter(attestTimeAdapter);
                rvAttestTime.setNestedScrollingEnabled(false);
            } else {
                attestTimeAdapter.setAttestTimeModelArrayList(modifiedDayArrayList);
            }
        });
    }

    public TimeReportFragment getTimeReportFragment() {
        return timeReportFragment;
    }

    public void setTimeReportFragment(TimeReportFragment timeReportFragment) {
        this.timeReportFragment = timeReportFragment;
    }

    public void setCurrentWeekAndYear() {

        // Only the first two entries of the returned array, week and year, are read.
        int[] currentWeekMonthAndYearNo = Utility.getCurrentWeekMonthAndYearNo();
        currentWeek = currentWeekMonthAndYearNo[0];
        currentYear = currentWeekMonthAndYearNo[1];
        // Reset to 0 so the next setEntry records the month of the week's first day.
        currentMonth = 0;

    }

    /**
     * The picker's answer is recognised in onActivityResult by result code 2001 with "startDate"
     * and "endDate" extras, not by this request code.
     */
    public void getDates() {

        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 40);
        startActivityForResult(intent, 2001);
    }

    /**
     * Method is responsible to get company user's details.
     */
    private void getCompanyUserFromNetwork() {
        ApolloInterface apolloInterface = new ApolloInterface();
        apolloInterface.getApolloApiMethods(getActivity(), true)
                .query(CompanyUsersQuery.builder().build())
                .enqueue(apolloCallbackUsers);
    }

    ApolloCall.Callback<CompanyUsersQuery.Data> apolloCallbackUsers = new ApolloCallback<>(new ApolloCall.Callback<CompanyUsersQuery.Data>() {
        @Override
        public void onResponse(Response<CompanyUsersQuery.Data> response) {

            // Days grouped before this list arrives get no user names; setUserList reloads them.
            if (response.data() == null) {
                Utility.log("No data in company users response");
                return;
            }
            // Edges are copied into a new list that setUserNameInList walks on each regroup.
            userList = new ArrayList<>(response.data().company().users().edges());
            // setUserList refetches days, so the newly arrived names are applied in that fetch's
            // setAdapter.
            setUserList();
        }

        @Override
        public void onFailure(ApolloException e) {
            Utility.log("failure Exception in Data callback " + e.getMessage());
        }
    }, uiHandler);

    /**
     * Both branches refetch the current range with the current selection and differ only in
     * whether the list is shown: with 3 users picked the label is formatted with "3" and the list
     * is visible, with none it uses "0" and the list is hidden.
     */
    private void setUserList() {
        if (selectedUserList != null && selectedUserList.size() > 0) {
            rvAttestTime.setVisibility(View.VISIBLE);
            txtNoUserSelected.setText(getString(R.string.no_selected_users, String.valueOf(selectedUserList.size())));
            setEntry(currentWeek, currentYear);
        } else if (selectedUserList.size() == 0) {
            txtNoUserSelected.setText(getString(R.string.no_selected_users, String.valueOf(selectedUserList.size())));
            setEntry(currentWeek, currentYear);
            rvAttestTime.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the three clicks wired by the binder; any other id falls through and does nothing.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.relViewAttestTime:
                attestAllNotAttestedTimeReports();
                break;
            case R.id.imgEditIconTo:
                getDates();
                break;

            case R.id.relSelectUser:
                addUsers();
                break;
        }
    }

    /**
     * Method is responsible to give attestation to all not attested time reports
     */
    private void attestAllNotAttestedTimeReports() {

        // Works from the grouped and possibly filtered list, so only the reports currently shown
        // are collected. Their ids are matched back to Day objects in dayArrayList because the
        // request posts Days, not report models; if nothing is unattested, an empty list is still
        // posted once confirmed.
        ArrayList<String> idList = new ArrayList<>();
        for (int i = 0; i < modifiedDayArrayList.size(); i++) {
            ArrayList<AttestTimeReportModel> reportModels = modifiedDayArrayList.get(i).getAttestTimeReports();
            if (reportModels != null) {
                for (int j = 0; j < reportModels.size(); j++) {
                    if (!reportModels.get(j).isAttested()) {
                        idList.add(reportModels.get(j).getId());
                    }
                }
            }
        }

        ArrayList<Day> dayList = new ArrayList<>();
        for (int i = 0; i < idList.size(); i++) {
            for (int j = 0; j < dayArrayList.size(); j++) {
                if (idList.get(i).equals(dayArrayList.get(j).getId())) {
                    dayList.add(dayArrayList.get(j));
                }
            }
        }


        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The Yes label sits on the negative button and is the one that posts; the No label on the
        // positive button only dismisses.
        builder
                .setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.attest_all_time_report_message))
                .setNegativeButton(R.string.label_yes, (dialog, id) -> {
                    dialog.dismiss();
                    prepateSelectedTimeReportAndCallWS(dayList, true);
                })
                .setPositiveButton(R.string.label_no, (dialog, id) -> dialog.dismiss());
        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Tag "1" attests and "0" removes attestation for every day in dayList, in one request of type
     * 12.
     */
    private void prepateSelectedTimeReportAndCallWS(ArrayList<Day> dayList, boolean isAttested) {
        NotarizeDays notarizeDays = new NotarizeDays();
        notarizeDays.setDays(dayList);
        notarizeDays.setTag(isAttested ? "1" : "0");

        progressBar.setVisibility(View.VISIBLE);
        PostObject postObject = new PostObject(getActivity(), notarizeDays, null);
        postObject.setType(12);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object, Object response, int id) {
                // Returns before any view work once the fragment is destroyed, since the upload
                // can finish after its views are gone.
                if (isOnDestroy)
                    return;

                if (response == null)
                    return;

                if (response instanceof ClsPostObjectResponse) {
                    Toast.makeText(getActivity(), ((ClsPostObjectResponse) response).getMsg(), Toast.LENGTH_LONG).show();
                }

                progressBar.setVisibility(View.GONE);

                // Refetches the displayed range; the local update below shows the change at once,
                // and the fetch's setAdapter later rebuilds the list from server data.
                getDays(txtStartDate.getText().toString(), txtStopDate.getText().toString());
                updateViewsAfterAttestTimeReports(dayList);

            }

            @Override
            public void onUploadFail(View view, Object object, int type) {

                if (isOnDestroy)
                    return;

                // Type 2 shows a generic upload-failure toast built from the payload's title; type
                // 3 treats object as the error text and shows it in a dialog.
                if (type == 2) {
                    Utility.toast(getActivity(), getString(R.string.msg_unable_to_upload) + " "
                            + Utility.getMessageTitle(object, 0)
                            + " " + getString(R.string.msg_for_this_moment));
                }
                if (type == 3) {
                    Utility.openAlertDialog(getActivity(), (String) object);
                }
                progressBar.setVisibility(View.GONE);
            }
        });
        // PostObject runs on a new plain thread; its result comes back through the OnObjectUpload
        // set above.
        Thread t1 = new Thread(postObject);
        t1.start();
    }


    /**
     * Sets notarized to "1" on each day whose id was sent, then regroups with the current switch
     * state so rows reflect it before the refetch answers.
     */
    private void updateViewsAfterAttestTimeReports(ArrayList<Day> dayList) {

        for (int i = 0; i < dayList.size(); i++) {
            Day day = dayList.get(i);
            for (int j = 0; j < dayArrayList.size(); j++) {
                if (day.getId().equals(dayArrayList.get(j).getId())) {
                    dayArrayList.get(j).setNotarized("1");
                }
            }
        }

        prepareListByUser(switchNotAttestedTimeReort.isChecked());

        // Reuses the adapter when one exists, handing it the refilled list.
        if (attestTimeAdapter == null) {
            attestTimeAdapter = new AttestTimeAdapter(getContext(), getActivity(), modifiedDayArrayList, this::UpdateReportParams, this, this);
            rvAttestTime.setAdapter(attestTimeAdapter);
            rvAttestTime.setNestedScrollingEnabled(false);
        } else {
            attestTimeAdapter.setAttestTimeModelArrayList(modifiedDayArrayList);
        }
    }

    private void addUsers() {

        // Current ids go out as a comma-separated "selectedIds" string; the answer arrives in
        // onActivityResult under SELECT_USERS.
        Intent intent = new Intent(getActivity(), UserListMutiSelectActivity.class);
        intent.putExtra("code", (int) SELECT_USERS);
        intent.putExtra("multiselect", true);
        intent.putExtra("selectedIds", getSelectedUserIds());
        startActivityForResult(intent, SELECT_USERS);
    }

    /**
     * Joins ids with commas and trims the trailing one: ids 4 and 7 build "4,7," and return "4,7";
     * no selection returns an empty string.
     */
    private String getSelectedUserIds() {
        StringBuilder builder = new StringBuilder();
        if (selectedUserList != null && selectedUserList.size() > 0) {
            for (int index = 0; index < selectedUserList.size(); index++) {
                builder.append(selectedUserList.get(index).getId());
                builder.append(",");
            }
        }
        if (builder.toString().length() > 0) {
            return builder.toString().substring(0, builder.toString().length() - 1);
        }
        return builder.toString();
    }

    /**
     * Derives the range from week and year only while no picked range is set; either way it
     * fetches whatever the two date views show. A parse or field error is printed and skips the
     * fetch.
     */
    private void setEntry(int week, int year) {

        try {
            if (startDate.equals("") || endDate.equals("")) {

                String[] dates = Utility.getWeekStartEndDay(week, year);
                txtStartDate.setText(dates[0]);
                txtStopDate.setText(dates[1]);

                // Stores the month of the range's first day.
                if (currentMonth != Utility.getMonth(dates[0]) || needToRefresh) {
                    currentMonth = Utility.getMonth(dates[0]);
                }
            }
            getDays(txtStartDate.getText().toString(), txtStopDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IllegalFieldValueException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Posts the range and the selected ids as type 26 with up to 12 attempts; startDate and
     * endDate here are the parameters, not the fields.
     */
    private void getDays(String startDate, String endDate) {

        progressBar.setVisibility(View.VISIBLE);
        ClsGetDays clsGetDays = new ClsGetDays();
        clsGetDays.setFrom(startDate);
        clsGetDays.setTo(endDate);
        clsGetDays.setUserids(getSelectedUserIdsInJson());
        final PostObject postObject = new PostObject(getActivity(), clsGetDays, null);
        postObject.setType(26);
        postObject.setMaxTryOuts(12);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object, Object response, int id) {
                if (isOnDestroy)
                    return;

                progressBar.setVisibility(View.GONE);
                Utility.cancelProgress();
                // A null response clears the list and shows a no-data toast, yet setAdapter still
                // runs, so the screen empties rather than keeping the old rows.
                clsDaysResponse = (ClsDaysResponse) response;
                if (dayArrayList != null)
                    dayArrayList.clear();

                if (clsDaysResponse != null) {

                    if (dayArrayList == null)
                        dayArrayList = new ArrayList<>();

                    dayArrayList.addAll(clsDaysResponse.getResult().getDays());

                } else
                    Utility.toast(getActivity(), R.string.msg_no_data_found);

                setAdapter();
            }

            @Override
            public void onUploadFail(View view, Object object, int type) {
                if (isOnDestroy)
                    return;

                // On failure the previous days stay in place and needToRefresh is raised.
                needToRefresh = true;
                progressBar.setVisibility(View.GONE);
            }
        });
        Thread t1 = new Thread(postObject);
        t1.start();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // The three checks below are independent, and each needs a non-null intent.
        super.onActivityResult(requestCode, resultCode, intent);
        // The picker's list replaces the selection, then setUserList updates the label and
        // refetches.
        if (intent != null && requestCode == SELECT_USERS) {
            selectedUserList = (ArrayList<ClsCompanyUser>) intent.getSerializableExtra("selectedUsers");
            setUserList();
        }
        // Request 50 comes from onTimeReportUpdated; the range is refetched only when the editor
        // sets "needRefresh".
        if (intent != null && requestCode == 50 && intent.getBooleanExtra("needRefresh", false)) {
            needToRefresh = true;
            getDays(txtStartDate.getText().toString(), txtStopDate.getText().toString());
        }

        // Matched on the result code, not the request code; storing startDate and endDate makes
        // later setEntry calls keep this range instead of the current week.
        if (intent != null && resultCode == 2001) {
            startDate = intent.getStringExtra("startDate");
            endDate = intent.getStringExtra("endDate");

            txtStartDate.setText(startDate);
            txtStopDate.setText(endDate);
            getDays(txtStartDate.getText().toString(), txtStopDate.getText().toString());


        }
    }

    /**
     * Order matters: names and totals must be on each Day before grouping, because
     * prepareListByUser copies them from a user's first day into the group. A new adapter is made
     * on every fetch.
     */
    private void setAdapter() {
        setUserNameInList();
        calculateHoursByUser();
        prepareListByUser(switchNotAttestedTimeReort.isChecked());
        attestTimeAdapter = new AttestTimeAdapter(getContext(), getActivity(), modifiedDayArrayList, this::UpdateReportParams, this, this);
        rvAttestTime.setAdapter(attestTimeAdapter);
        rvAttestTime.setNestedScrollingEnabled(false);
    }

    /**
     * Called by the adapter with an edited report; when offline it shows an alert and returns, so
     * nothing is sent.
     */
    private void UpdateReportParams(AttestTimeReportModel model) {

        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            return;
        }

        ClsEditTimeReportForAttest clsEditTimeReportForAttest = new ClsEditTimeReportForAttest();
        // The id is parsed as a long, so a non-numeric id throws NumberFormatException here before
        // any request.
        clsEditTimeReportForAttest.setId(Long.parseLong(model.getId()));

        clsEditTimeReportForAttest.setUserId(model.getUserId());
        clsEditTimeReportForAttest.setProjectId(model.getProjectId());
        clsEditTimeReportForAttest.setDoneWork(model.getWorkPerformed());
        clsEditTimeReportForAttest.setHours(model.getH());
        clsEditTimeReportForAttest.setHoursToInvoice(model.getHi());
        clsEditTimeReportForAttest.setMile(model.getM());
        clsEditTimeReportForAttest.setMileToInvoice(model.getMi());
        clsEditTimeReportForAttest.setExtra(model.getExtra());
        clsEditTimeReportForAttest.setStartDate(model.getStartTime());
        clsEditTimeReportForAttest.setEndDate(model.getStopTime());
        clsEditTimeReportForAttest.setSubsistenceHalfDay(model.getSubsistenceHalfDay());
        clsEditTimeReportForAttest.setSubsistenceDay(model.getSubsistenceDay());
        clsEditTimeReportForAttest.setSubsistenceNight(model.getSubsistenceNight());
        clsEditTimeReportForAttest.setTodoId(model.getTodoId());

        progressBar.setVisibility(View.VISIBLE);
        PostObject postObject = new PostObject(getActivity(), clsEditTimeReportForAttest, null);
        // Type 11 is the edit request; on success the sent payload is cast back to recompute
        // totals.
        postObject.setType(11);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object, Object response, int id) {
                if (isOnDestroy)
                    return;

                if (response == null)
                    return;

                if (response instanceof ClsPostObjectResponse) {
                    Toast.makeText(getActivity(), ((ClsPostObjectResponse) response).getMsg(), Toast.LENGTH_LONG).show();
                }

                progressBar.setVisibility(View.GONE);

                // object is the payload built above, so its user id picks which groups get a new
                // total.
                updateViewsAfterEditHHIMMI((ClsEditTimeReportForAttest) object);
            }

            @Override
            public void onUploadFail(View view, Object object, int type) {

                if (isOnDestroy)
                    return;

                if (type == 2) {
                    Utility.toast(getActivity(), getString(R.string.msg_unable_to_upload) + " "
                            + Utility.getMessageTitle(object, 0)
                            + " " + getString(R.string.msg_for_this_moment));
                }
                if (type == 3) {
                    Utility.openAlertDialog(getActivity(), (String) object);
                }
                progressBar.setVisibility(View.GONE);
            }
        });
        Thread t1 = new Thread(postObject);
        t1.start();
    }

    /**
     * Recomputes the total of each group with the edited user id from the hours strings of its
     * reports, e.g. "2,5" and "3" give 5.5 and the total becomes "5.5"; dayArrayList keeps its old
     * hours until the next fetch.
     */
    private void updateViewsAfterEditHHIMMI(ClsEditTimeReportForAttest clsEditTimeReportForAttest) {

        Log.e("UPdate_TOTAL_HOUR", "updateViewsAfterEditHHIMMI");

        if (clsEditTimeReportForAttest != null) {

            for (int i = 0; i < modifiedDayArrayList.size(); i++) {
                if (modifiedDayArrayList.get(i).getUserId().equals(clsEditTimeReportForAttest.getUserId())) {

                    double totalHours = 0.0;
                    ArrayList<AttestTimeReportModel> attestTimeReportModels = modifiedDayArrayList.get(i).getAttestTimeReports();

                    if (attestTimeReportModels != null) {
                        for (int j = 0; j < attestTimeReportModels.size(); j++) {
                            // Throws NumberFormatException on a null or non-numeric hours string;
                            // a typed decimal comma is read as a point.
                            totalHours += Double.parseDouble(attestTimeReportModels.get(j).getH().replace(',', '.'));
                        }
                    }


                    modifiedDayArrayList.get(i).setTotal(String.valueOf(totalHours));
                }
            }

            // The adapter may still be null if no fetch has finished; then only the list changes.
            if (attestTimeAdapter != null)
                attestTimeAdapter.setAttestTimeModelArrayList(modifiedDayArrayList);

        }
    }

    /**
     * Matches user ids case-insensitively against each edge's node id; a day with no matching user
     * keeps its previous name.
     */
    private void setUserNameInList() {
        if (userList == null)
            return;
        for (int i = 0; i < dayArrayList.size(); i++) {
            for (int j = 0; j < userList.size(); j++) {
                if (dayArrayList.get(i).getUserId().equalsIgnoreCase(userList.get(j).node().id())) {
                    dayArrayList.get(i).setUserName(Utility.getUserNameFromEdge(userList.get(j)));
                }
            }
        }
    }

    /**
     * Every day of a user gets that user's total over the whole fetched range: days of user A with
     * 3 and 4.5 hours both get 7.5. The nested loop is quadratic in the number of days.
     */
    private void calculateHoursByUser() {

        Log.e("UPdate_TOTAL_HOUR", "calculateHoursByUser");

        for (int i = 0; i < dayArrayList.size(); i++) {
            Day day = dayArrayList.get(i);
            double totalHours = 0;
            for (int j = 0; j < dayArrayList.size(); j++) {

                // Hours that Utility.isValueNull flags are skipped; any other non-numeric string
                // throws NumberFormatException.
                if (day.getUserId().equalsIgnoreCase(dayArrayList.get(j).getUserId()) && !Utility.isValueNull(dayArrayList.get(j).getHours())) {
                    totalHours += Double.parseDouble(dayArrayList.get(j).getHours());
                }
            }
            day.setTotalHours(totalHours);
        }
    }

    /**
     * Groups days by exact user id in order of first appearance: days for A, B, A give group A
     * with two reports and group B with one. It then derives each group's attested flag, writes
     * report states back to the days, and drops fully attested groups when filtering.
     */
    private void prepareListByUser(boolean showOnlyNotAttested) {

        if (modifiedDayArrayList != null)
            modifiedDayArrayList.clear();

        if (modifiedDayArrayList == null)
            modifiedDayArrayList = new ArrayList<>();

        for (int i = 0; i < dayArrayList.size(); i++) {
            int isExists = 0;
            int index = 0;

            // The inner loop finds the first group with this user id; no match, or an empty list,
            // starts a new group.
            if (modifiedDayArrayList.size() != 0) {
                for (int j = 0; j < modifiedDayArrayList.size(); j++) {
                    if (dayArrayList.get(i).getUserId().equals(modifiedDayArrayList.get(j).getUserId())) {
                        isExists = 1;
                        index = j;
                        break;
                    }
                }
                if (isExists != 0) {
                    addDataIntoModifiedList(i, index, true, showOnlyNotAttested);
                } else {
                    addDataIntoModifiedList(i, -1, false, showOnlyNotAttested);
                }
            } else {
                addDataIntoModifiedList(i, -1, false, showOnlyNotAttested);
            }

        }

        // Must run before the filter, which reads the flag it sets.
        handleUserLevelAttested();
        updateOriginalDayList();
        handleShowOnlyNotAttestedFilter(showOnlyNotAttested);
    }

    /**
     * Writes each grouped report's attested state back to its Day as "1" or "0", so a notarized
     * value of "2" becomes "1".
     */
    private void updateOriginalDayList() {

        for (int i = 0; i < modifiedDayArrayList.size(); i++) {
            ArrayList<AttestTimeReportModel> attestTimeReportModels = modifiedDayArrayList.get(i).getAttestTimeReports();

            if (attestTimeReportModels == null)
                continue;

            for (int j = 0; j < attestTimeReportModels.size(); j++) {
                AttestTimeReportModel reportModel = attestTimeReportModels.get(j);
                for (int k = 0; k < dayArrayList.size(); k++) {
                    if (reportModel.getId().equals(dayArrayList.get(k).getId())) {
                        dayArrayList.get(k).setNotarized(reportModel.isAttested() ? "1" : "0");
                    }
                }
            }
        }
    }

    /**
     * Filters whole groups; single reports were already filtered while grouping. With the filter
     * on, only groups whose attested flag is false stay; with it off, the list is rebuilt
     * unchanged.
     */
    private void handleShowOnlyNotAttestedFilter(boolean showOnlyNotAttested) {

        ArrayList<AttestTimeModel> filteredList = new ArrayList<>();

        for (int i = 0; i < modifiedDayArrayList.size(); i++) {
            boolean isNotAttested = !modifiedDayArrayList.get(i).isAttested();
            if (showOnlyNotAttested) {
                if (isNotAttested) {
                    filteredList.add(modifiedDayArrayList.get(i));
                }
            } else {
                filteredList.add(modifiedDayArrayList.get(i));
            }
        }

        modifiedDayArrayList.clear();
        modifiedDayArrayList.addAll(filteredList);
    }

    /**
     * A group counts as attested only if none of its reports is unattested, and a group with no
     * report list counts as attested. With the filter on, a user whose days are all attested gets
     * no reports, stays attested and is later dropped.
     */
    private void handleUserLevelAttested() {
        for (int i = 0; i < modifiedDayArrayList.size(); i++) {
            AttestTimeModel model = modifiedDayArrayList.get(i);
            ArrayList<AttestTimeReportModel> attestTimeReportModels = model.getAttestTimeReports();

            boolean isAttested = true;
            if (attestTimeReportModels != null) {
                for (int j = 0; j < attestTimeReportModels.size(); j++) {
                    if (!attestTimeReportModels.get(j).isAttested()) {
                        isAttested = false;
                        break;
                    }
                }
            }
            model.setAttested(isAttested);
        }
    }

    /**
     * The group's user fields, total, attested, paid and attester flags are taken from the user's
     * first day only; handleUserLevelAttested later overwrites attested.
     */
    private void addDataIntoModifiedList(int i, int index, boolean isExist, boolean showOnlyNotAttested) {
        Day day = dayArrayList.get(i);

        AttestTimeModel timeModel;
        if (isExist) {
            timeModel = modifiedDayArrayList.get(index);
        } else {
            timeModel = new AttestTimeModel();
            timeModel.setUserId(day.getUserId());
            timeModel.setFullName(day.getUserName());
            timeModel.setTotal(String.valueOf(day.getTotalHours()));

            // Integer.parseInt throws on a non-numeric notarized value; any value above 0 counts
            // as attested.
            if (day.getNotarized() != null)
                timeModel.setAttested(Integer.parseInt(day.getNotarized()) > 0);

            if (day.getPayslipId() != null) {
                timeModel.setPaid(true);
            } else {
                timeModel.setPaid(false);
            }

            NotarizedUser notarizedUser = day.getNotarizedUser();
            if (notarizedUser != null) {
                String firstName = notarizedUser.getFirstName();
                String lastName = notarizedUser.getLastName();
                // The attester is the first letter of the first name followed by the first letter
                // of the last name; an empty name throws StringIndexOutOfBoundsException.
                timeModel.setAttester(firstName.substring(0, 1) + lastName.substring(0, 1));
            } else {
                timeModel.setAttester("");
            }

            timeModel.setMarked(false);
            timeModel.setExpanded(false);
        }

        // With the filter on, only days whose notarized value parses to 0 or less add a report; a
        // null value adds none.
        if (showOnlyNotAttested) {
            if (day.getNotarized() != null && Integer.parseInt(day.getNotarized()) <= 0) {
                prepareTimeReportForUser(index, isExist, day, timeModel);
            }
        } else {
            prepareTimeReportForUser(index, isExist, day, timeModel);
        }

        // An existing group is written back at the same index, and a new one is appended at the
        // end.
        if (isExist) {
            modifiedDayArrayList.set(index, timeModel);
        } else {
            modifiedDayArrayList.add(timeModel);
        }
    }

    /**
     * Appends one report built from the day to the group's report list, creating the list when the
     * group is new or has none.
     */
    private void prepareTimeReportForUser(int index, boolean isExist, Day day, AttestTimeModel timeModel) {
        ArrayList<AttestTimeReportModel> reportArrayList;
        if (isExist) {
            reportArrayList = modifiedDayArrayList.get(index).getAttestTimeReports();
            if (reportArrayList == null)
                reportArrayList = new ArrayList<>();
        } else {
            reportArrayList = new ArrayList<>();
        }

        AttestTimeReportModel reportModel = new AttestTimeReportModel();

        reportModel.setId(day.getId());
        reportModel.setUserId(day.getUserId());
        reportModel.setExtra(day.getExtra());
        reportModel.setStartTime(day.getStartTime());
        reportModel.setStopTime(day.getStopTime());
        reportModel.setSubsistenceDay(day.getSubsistenceDay());
        reportModel.setSubsistenceHalfDay(day.getSubsistenceHalfDay());
        reportModel.setSubsistenceNight(day.getSubsistenceNight());
        reportModel.setTodoId("");
        reportModel.setDate(day.getDate().toString());
        reportModel.setProjectId(day.getProject().getId());
        // The project label joins the project's true id and its mark with a comma and a space.
        reportModel.setProjectFullName(day.getProject().getTrueId() + ", " + day.getProject().getMark());

        if (day.getNotarized() != null)
            reportModel.setAttested(Integer.parseInt(day.getNotarized()) > 0);

        NotarizedUser notarizedUser = day.getNotarizedUser();
        if (notarizedUser != null) {
            String firstName = notarizedUser.getFirstName();
            String lastName = notarizedUser.getLastName();
            reportModel.setAttester(firstName.substring(0, 1) + lastName.substring(0, 1));
        } else {
            reportModel.setAttester("");
        }

        if (day.getPayslipId() != null) {
            reportModel.setPaid(true);
        } else {
            reportModel.setPaid(false);
        }

        reportModel.setH(day.getHours());
        reportModel.setHi(day.getHoursToInvoice());
        reportModel.setM(day.getMile());
        reportModel.setMi(day.getMileToInvoice());
        reportModel.setWorkPerformed(day.getDoneWork());
        reportModel.setMarked(false);
        reportModel.setExpanded(false);
        reportArrayList.add(reportModel);

        // Needed for new groups and for existing ones whose list was just created.
        timeModel.setAttestTimeReports(reportArrayList);

    }

    /**
     * Serialises the selected ids as a JSON string array, e.g. ids 4 and 7 give ["4","7"]; no
     * selection gives "[]".
     */
    private String getSelectedUserIdsInJson() {

        ArrayList<String> list = new ArrayList<>();
        if (selectedUserList != null && selectedUserList.size() > 0) {
            for (int index = 0; index < selectedUserList.size(); index++) {
                list.add(selectedUserList.get(index).getId());
            }
        }
        return new Gson().toJson(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set after super, so network callbacks that arrive later return early.
        isOnDestroy = true;
    }

    /**
     * Toggles a whole group: collects the Day of each report shown in it and posts the opposite of
     * the group's attested flag. With the filter on, hidden reports of that user are left out.
     */
    @Override
    public void onValueUpdate(AttestTimeModel attestTimeModel) {

        ArrayList<Day> dayList = new ArrayList<>();

        ArrayList<AttestTimeReportModel> reportModels = attestTimeModel.getAttestTimeReports();
        for (int i = 0; i < reportModels.size(); i++) {
            for (int j = 0; j < dayArrayList.size(); j++) {
                if (reportModels.get(i).getId().equals(dayArrayList.get(j).getId())) {
                    dayList.add(dayArrayList.get(j));
                }
            }
        }
        prepateSelectedTimeReportAndCallWS(dayList, !attestTimeModel.isAttested());
    }

    /**
     * Copies the row's edited hours, invoiced hours, miles and work text onto the matching Day
     * before posting, so the request carries the edits; the tag is the opposite of the report's
     * current state.
     */
    @Override
    public void onReportValueUpdate(AttestTimeReportModel reportModel) {

        ArrayList<Day> dayList = new ArrayList<>();
        for (int i = 0; i < dayArrayList.size(); i++) {
            if (reportModel.getId().equals(dayArrayList.get(i).getId())) {
                dayArrayList.get(i).setHours(reportModel.getH());
                dayArrayList.get(i).setHoursToInvoice(reportModel.getHi());
                dayArrayList.get(i).setMile(reportModel.getM());
                dayArrayList.get(i).setMileToInvoice(reportModel.getMi());
                dayArrayList.get(i).setDoneWork(reportModel.getWorkPerformed());
                dayList.add(dayArrayList.get(i));
            }
        }
        prepateSelectedTimeReportAndCallWS(dayList, !reportModel.isAttested());
    }

    /**
     * Opens the editor screen (container code 13) with the matching Day; its result returns under
     * request 50 and is handled in onActivityResult.
     */
    @Override
    public void onTimeReportUpdated(AttestTimeReportModel reportModel, int updatedPosition) {
        for (int j = 0; j < dayArrayList.size(); j++) {
            if (reportModel.getId().equals(dayArrayList.get(j).getId())) {
                Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
                intent.putExtra("fragment", 13);
                intent.putExtra("day", dayArrayList.get(j));
                startActivityForResult(intent, 50);
            }
        }
    }
}
