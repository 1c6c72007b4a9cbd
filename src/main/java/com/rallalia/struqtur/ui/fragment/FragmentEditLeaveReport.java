/*
 * Shows an existing day's time report for editing and posts the changed values back to the server.
 * newInstance packs the Day and optional extra projects into arguments, onCreate unpacks them, and
 * onCreateView binds the views and runs setData. setData resolves the project, picks the timer or
 * manual layout and fills the fields. Bound clicks all arrive in onClick, which steps numeric
 * fields by 0.5, opens pickers or other screens, or calls saveTimeReport. saveTimeReport validates
 * the input, builds the request with getTimeReport and uploads it on a new thread; its callbacks
 * check isOnDestory before touching views.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.customview.EditTextOpenSansLight;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.companycosttype.ClsCompanyCostTypeResponse;
import com.rallalia.struqtur.modelclass.days.Day;
import com.rallalia.struqtur.modelclass.days.Project;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDo;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoListItem;
import com.rallalia.struqtur.modelclass.timereport.ClsEditLeaveTimeReport;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.ProjectListActivity;
import com.rallalia.struqtur.utility.SignedDecimalKeyListener;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;

public class FragmentEditLeaveReport extends BaseFragment {
    protected TextView txtDateSelect, txtProjectSelect, txtProjectOperation, txtViewSaveTime;
    protected LinearLayout linDate, linTimmer;
    protected EditTextOpenSansLight edtTimmer, edtMin, edtPrivateMin;
    protected EditText edtWorkPerformed;
    protected ProgressBar progressBar;
    private View view;
    /**
     * Operation list for the current project; null when the project has no operations or loading
     * it threw.
     */
    private ClsToDo clsToDo;
    protected RelativeLayout frmProjectOperation;
    private Day day;
    private Project project;
    private ClsToDoListItem toDoListItem;
    /**
     * True when the day has real start and stop timestamps; setData sets it and saveTimeReport
     * reads it.
     */
    private boolean isTimer;
    /**
     * Set in onDestroy so that upload callbacks arriving after the fragment is gone return before
     * touching views.
     */
    private boolean isOnDestory;
    private ArrayList<ClsProjectResult> extraProjects;
    /**
     * Request codes that onActivityResult uses to tell results apart; getDay passes the literal
     * 500 instead.
     */
    private static final int REQUEST_CODE = 150;
    private static final int REQUEST_CODE_DATES = 200, REQUEST_CODE_TO_DO_ITEM = 300,REQUEST_OVER_TIME = 600;

    public FragmentEditLeaveReport() {
        // Required empty public constructor
    }

    /**
     * The keys "param" and "param2" must match the ones onCreate reads. Both values are stored as
     * Serializable so they survive recreation of the fragment.
     */
    public static FragmentEditLeaveReport newInstance(Day day, ArrayList<ClsProjectResult> extraProjects) {
        FragmentEditLeaveReport fragment = new FragmentEditLeaveReport();
        Bundle args = new Bundle();
        args.putSerializable("param", day);
        args.putSerializable("param2", extraProjects);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // setData dereferences day without a check, so the arguments must carry "param".
            day = (Day) getArguments().getSerializable("param");
            // extraProjects stays null when "param2" is absent. setData then skips the
            // extra-projects search when the project lookup misses.
            if (getArguments().getSerializable("param2") != null) {
                extraProjects = (ArrayList<ClsProjectResult>) getArguments().getSerializable("param2");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_edit_leave_report_time, container, false);
        // Binding has to come before init, because init and setData read the bound fields straight
        // away.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a screen view each time the fragment becomes visible, not just on first
        // creation.
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_edit_report));
    }

    private void init() {
        // The three numeric fields share one key listener instance.
        edtPrivateMin.setKeyListener(SignedDecimalKeyListener.getInstance());
        edtMin.setKeyListener(SignedDecimalKeyListener.getInstance());
        edtTimmer.setKeyListener(SignedDecimalKeyListener.getInstance());
        Utility.setProgressStyle(getActivity(), progressBar);
        setData();
    }

    private void setData() {
        // The cached project looked up by id replaces whatever project the day carried, even when
        // the lookup returns null.
        day.setProject(Utility.getProject(day.getProjectId()));
        if (day.getProject() == null && extraProjects != null) {
            for (int i = 0; i < extraProjects.size(); i++) {
                ClsProjectResult clsProjectResult = extraProjects.get(i);
                // Null entries are skipped, and the first entry whose id equals the day's project
                // id wins.
                if (clsProjectResult != null && clsProjectResult.getId().equals(day.getProjectId())) {
                    day.setProject(clsProjectResult.getProjectForDay());
                    break;
                }
            }
        }
        // A report counts as timed only when both timestamps are present and neither is the
        // all-zero placeholder. For example, a start of "0000-00-00 00:00:00" sends the day to the
        // manual branch even when a stop time exists. Timed reports hide the date and hours rows,
        // but the values are still filled so getTimeReport sends them back unchanged.
        if (!Utility.isValueNull(day.getStartTime()) && !Utility.isValueNull(day.getStopTime()) && !day.getStopTime().equals("0000-00-00 00:00:00") && !day.getStartTime().equals("0000-00-00 00:00:00")) {
            isTimer = true;
            edtTimmer.setText(day.getHours());
            txtDateSelect.setText(day.getDate());
            linDate.setVisibility(View.GONE);
            linTimmer.setVisibility(View.GONE);
        } else {
            edtTimmer.setText(day.getHours());
            linTimmer.setVisibility(View.VISIBLE);
            txtDateSelect.setText(day.getDate());
            linDate.setVisibility(View.VISIBLE);
            isTimer = false;
        }
        // Mileage and work text are filled the same way in both modes.
        edtMin.setText(day.getMile());
        edtPrivateMin.setText(day.getPrivMile());
        edtWorkPerformed.setText(day.getDoneWork());
        // A null project returns early there, so the project field stays unset and saving later
        // stops at the choose-project alert.
        setProjectInitial(day.getProject());
    }

    /**
     * Dispatches only by the clicked view's id, and every listener the view binder installs ends
     * up here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtStart:
            case R.id.txtStop:
                timePicker((TextView) view);
                break;
            case R.id.txtStartDate:
            case R.id.txtEndDate:
                datePicker((TextView) view);
                break;
            case R.id.frmSelectDate: {
                getDate();
                break;
            }
            case R.id.frmTraktamente: {
                getDay();
                break;
            }
            case R.id.frmOverTime: {
                getOverTime();
                break;
            }
            case R.id.txtTimmerMinus: {
                subtract(edtTimmer);
                break;
            }
            case R.id.txtTimmerPlus: {
                add(edtTimmer);
                break;
            }
            case R.id.txtMinMinus: {
                subtract(edtMin);
                break;
            }
            case R.id.txtMinPlus: {
                add(edtMin);
                break;
            }
            case R.id.txtPrivateMinus: {
                subtract(edtPrivateMin);
                break;
            }
            case R.id.txtPrivatePlus: {
                add(edtPrivateMin);
                break;
            }
            case R.id.relViewSaveTime: {
                saveTimeReport();
                break;
            }
            // The project of an existing report is fixed, so this shows a message instead of
            // opening the project list.
            case R.id.frmProjectSelect:
                Utility.openAlertDialog(getActivity(),getString(R.string.msg_can_not_change_project));
                break;
            case R.id.relShowOnReportTime:
                Intent intentDayForProject = new Intent(getActivity(), FragmentContainerActivity.class);
                // The container activity reads the "fragment" extra to pick which screen it hosts.
                intentDayForProject.putExtra("fragment", 12);
                startActivity(intentDayForProject);
                break;
        }
    }


    /**
     * Opens the overtime screen for a result under REQUEST_OVER_TIME.
     */
    public void getOverTime() {
        Intent intentOverTime = new Intent(getActivity(), FragmentContainerActivity.class);
        intentOverTime.putExtra("fragment", 19);
        startActivityForResult(intentOverTime, REQUEST_OVER_TIME);
    }

    /**
     * Checks the connection, then that a project is set, then that the work text is present. The
     * first failing check shows an alert and returns with nothing sent.
     */
    private void saveTimeReport() {
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            return;
        }
        if (project == null) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_choose_project));
            return;
        }

        if (!isTimer) {
            try {
                Float.parseFloat(edtTimmer.getText().toString().trim());
            } catch (Exception e) {
            }
        }

        if (Utility.isValueNull(edtWorkPerformed.getText().toString().trim())) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_ange_arbete));
            return;
        }

        ClsEditLeaveTimeReport clsEditLeaveTimeReport = getTimeReport();
        // The save button switches to a loading label with a spinner until a callback restores it.
        txtViewSaveTime.setText(R.string.progress_loading);
        progressBar.setVisibility(View.VISIBLE);
        PostObject postObject = new PostObject(getActivity(), clsEditLeaveTimeReport, null);
        postObject.setType(19);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object, Object response, int type) {
                // Callbacks can arrive after onDestroy, when the views and activity may be gone.
                if (isOnDestory) {
                    return;
                }
                // A null response returns here and leaves the activity open.
                if (response == null) {
                    return;
                }
                if (response != null && response instanceof ClsPostObjectResponse) {
                    Toast.makeText(getActivity(), ((ClsPostObjectResponse) response).getMsg(), Toast.LENGTH_LONG).show();
                }
                txtViewSaveTime.setText(R.string.label_spara_tid);
                progressBar.setVisibility(View.INVISIBLE);
                // Result code 50 carries needRefresh=true back to the caller. The getActivity
                // check covers a fragment that has already been detached.
                Intent returnIntent = new Intent();
                returnIntent.putExtra("needRefresh", true);
                if (getActivity() != null) {
                    getActivity().setResult(50, returnIntent);
                    getActivity().finish();
                }
            }

            @Override
            public void onUploadFail(View view, Object object, int type) {
                if (isOnDestory) {
                    return;
                }
                // Type 2 shows a toast and then falls into the else branch, so it also restores
                // the button and finishes. Type 3 treats object as a message string, shows it and
                // keeps the screen open.
                if (type == 2) {
                    Utility.toast(getActivity(), "Unable to update " + Utility.getMessageTitle(object, 0) + " for the moment, this will be done later");
                }
                if (type == 3) {
                    Utility.openAlertDialog(getActivity(), (String) object);
                } else {
                    txtViewSaveTime.setText(R.string.label_spara_tid);
                    progressBar.setVisibility(View.INVISIBLE);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            }
        });
        // The upload runs on its own thread so the UI stays responsive while the spinner shows.
        new Thread(postObject).start();
    }

    /**
     * The dialog always opens on today's date, not on the date already in txtView. The chosen date
     * is written back formatted by getDateYYYYMMDD.
     */
    private void datePicker(final TextView txtView) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar cal = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar's, so monthOfYear passes straight
                // through.
                cal.set(year, monthOfYear, dayOfMonth);
                txtView.setText(Utility.getDateYYYYMMDD(cal.getTimeInMillis()));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void timePicker(final TextView txtView) {
        final Calendar mcurrentTime = Calendar.getInstance();
        // "00:00" means no time has been chosen, so the dialog opens at the current time. Any
        // other text is parsed to seed the hour and minute.
        if (!txtView.getText().equals("00:00")) {
            mcurrentTime.setTimeInMillis(Utility.getTimeForHoursAndMin(txtView.getText().toString()));
        }
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(getActivity(), R.style.ThemeDialogCustom, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                mcurrentTime.set(Calendar.HOUR_OF_DAY, selectedHour);
                mcurrentTime.set(Calendar.MINUTE, selectedMinute);
                txtView.setText(Utility.getDateHHMMSS(mcurrentTime.getTimeInMillis()));
            }
        }, hour, minute, true);//Yes 24 hour time
        mTimePicker.setTitle(getString(R.string.valj_tid));
        // The cancel button's listener does nothing; the dialog closes on any button press anyway.
        mTimePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.label_cancel_small), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // The dialog itself is passed as the positive listener, so pressing OK runs its onTimeSet
        // callback above.
        mTimePicker.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.label_ok_small), mTimePicker);
        mTimePicker.show();
    }

    /**
     * Empty or unparsable text counts as 0. For example, "2" becomes "2.5" and "abc" becomes
     * "0.5".
     */
    private void add(EditTextOpenSansLight editText) {
        String value = editText.getTextValue();
        float f = 0;
        if (!Utility.isValueNull(value)) {
            try {
                f = Float.parseFloat(value);
            } catch (Exception ignored) {
            }
        }
        f = (float) (f + 0.5);
        editText.setText(String.valueOf(f));
    }

    /**
     * Has no lower bound, so "0" becomes "-0.5". Unparsable text again starts from 0.
     */
    private void subtract(EditTextOpenSansLight editText) {
        String value = editText.getTextValue();
        float f = 0;
        if (!Utility.isValueNull(value)) {
            try {
                f = Float.parseFloat(value);
            } catch (Exception ignored) {
            }
        }
        f = (float) (f - 0.5);
        editText.setText(String.valueOf(f));
    }

    /**
     * The picker's result comes back under REQUEST_CODE_TO_DO_ITEM with the chosen item in the
     * "item" extra.
     */
    public void getToDoItem(ClsToDo toDo) {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 9);
        intent.putExtra("param_to_to_item", toDo);
        startActivityForResult(intent, REQUEST_CODE_TO_DO_ITEM);
    }

    /**
     * The extra-projects list is passed only when it is non-empty, and the "extra" flag is set
     * with it.
     */
    public void getProjectName() {
        Intent intent = new Intent(getActivity(), ProjectListActivity.class);
        if (extraProjects != null && extraProjects.size() > 0) {
            intent.putExtra("extra", true);
            intent.putExtra("extraProject", extraProjects);
        }
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 500 is not one of the codes onActivityResult checks, so this screen's result has no effect
     * here.
     */
    public void getDay() {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 10);
        startActivityForResult(intent, 500);
    }

    public void setProjectInitial(Project project) {
        if (project == null) {
            return;
        }
        this.project = project;
        txtProjectSelect.setText(Utility.getProjectName(project));
        txtProjectOperation.setText(R.string.label_operation);
        try {
            clsToDo = Utility.getToDoList(String.valueOf(project.getId()), false);
            if (clsToDo != null && clsToDo.getDoItemses() != null && clsToDo.getDoItemses().size() > 0) {
                frmProjectOperation.setVisibility(View.VISIBLE);
            } else {
                clsToDo = null;
                frmProjectOperation.setVisibility(View.GONE);
                return;
            }
            if (day.getTodos() != null && day.getTodos().size() >= 1) {
                int listSize = clsToDo.getDoItemses().size();
                for (int i = 0; i < listSize; i++) {
                    if (clsToDo.getDoItemses().get(i) != null && clsToDo.getDoItemses().size() >= 1) {
                        // A null list counts as empty, so the inner loop is skipped.
                        int listItemsSize = clsToDo.getDoItemses().get(i).getListItems() == null ? 0 : clsToDo.getDoItemses().get(i).getListItems().size();
                        for (int j = 0; j < listItemsSize; j++) {
                            if (clsToDo.getDoItemses().get(i).getListItems() != null && clsToDo.getDoItemses().get(i).getListItems().size() >= 1 && (day.getTodos().get(0).getId().equals(clsToDo.getDoItemses().get(i).getListItems().get(j).getId()))) {
                                toDoListItem = clsToDo.getDoItemses().get(i).getListItems().get(j);
                                setToDoListItem(toDoListItem);
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A parse failure is treated like an empty operation list.
            clsToDo = null;
            frmProjectOperation.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    public void setProject(Project project) {
        this.project = project;
        txtProjectSelect.setText(Utility.getProjectName(project));
        txtProjectOperation.setText(R.string.label_operation);
        try {
            clsToDo = Utility.getToDoList(String.valueOf(project.getId()), false);

            if (clsToDo != null && clsToDo.getDoItemses() != null && clsToDo.getDoItemses().size() > 0) {
                frmProjectOperation.setVisibility(View.GONE);
            } else {
                clsToDo = null;
                frmProjectOperation.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            clsToDo = null;
            frmProjectOperation.setVisibility(View.GONE);
            e.printStackTrace();
        }

    }

    private void setDate(String date) {
        txtDateSelect.setText(date);
    }

    /**
     * Parses the cached cost-type JSON with Gson; any failure, including bad JSON, yields null.
     */
    private ClsCompanyCostTypeResponse getCacheProductFromLocal() {
        try {
            String jsonClsKitSet = Utility.getCompanyCostType();
            ClsCompanyCostTypeResponse clsCompanyCostTypeResponse = new Gson().fromJson(jsonClsKitSet, ClsCompanyCostTypeResponse.class);
            return clsCompanyCostTypeResponse;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * The calendar screen returns the chosen date string in the "date" extra, which setDate copies
     * into txtDateSelect.
     */
    public void getDate() {
        Intent calendarIntent = new Intent(getActivity(), FragmentContainerActivity.class);
        calendarIntent.putExtra("fragment", 14);
        startActivityForResult(calendarIntent, REQUEST_CODE_DATES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent, such as after a cancel, matches none of the branches and changes
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == REQUEST_CODE) {
            // The project list returns a ClsProjectResult under "MESSAGE", turned into a Project
            // for this day.
            Project project = ((ClsProjectResult) data.getSerializableExtra("MESSAGE")).getProjectForDay();
            setProject(project);
        }
        if (data != null && requestCode == REQUEST_CODE_DATES) {
            setDate(data.getStringExtra("date"));
        } else if (data != null && requestCode == REQUEST_CODE_TO_DO_ITEM) {
            setToDoListItem((ClsToDoListItem) data.getSerializableExtra("item"));
        }
    }

    /**
     * Only the description is shown; the stored item is not written into the request by
     * getTimeReport.
     */
    public void setToDoListItem(ClsToDoListItem toDoListItem) {
        this.toDoListItem = toDoListItem;
        txtProjectOperation.setText(toDoListItem.getDescription());
    }

    /**
     * saveTimeReport has already checked that project is set. Long.parseLong throws if the day id
     * is not numeric.
     */
    private ClsEditLeaveTimeReport getTimeReport() {
        ClsEditLeaveTimeReport clsEditTimeReport = new ClsEditLeaveTimeReport();
        clsEditTimeReport.setId(Long.parseLong(day.getId()));
        // Blank mileage is sent as "0": "  " sends "0", while " 12.5 " sends "12.5".
        if (edtMin.getText().toString().trim().isEmpty()) {
            clsEditTimeReport.setMile("0");
        } else {
            clsEditTimeReport.setMile(edtMin.getText().toString().trim());
        }
        if (edtPrivateMin.getText().toString().trim().isEmpty())
        {
            clsEditTimeReport.setPrivMile("0");
        }
        else  clsEditTimeReport.setPrivMile(edtPrivateMin.getText().toString().trim());
        clsEditTimeReport.setCreated(Utility.getDate());
        clsEditTimeReport.setHours(edtTimmer.getText().toString().trim());
        clsEditTimeReport.setTimmer(false);
        // The date is whatever txtDateSelect shows, filled by setData or by a calendar result.
        clsEditTimeReport.setDate(txtDateSelect.getText().toString());
        // This later setHours call keeps the untrimmed text, so that is the hours value sent.
        clsEditTimeReport.setHours(edtTimmer.getText().toString());
        clsEditTimeReport.setProjectId(String.valueOf(project.getId()));
        clsEditTimeReport.setCurrentStatus(0);
        clsEditTimeReport.setProjectName(project.getMark());
        clsEditTimeReport.setDoneWork(edtWorkPerformed.getText().toString().trim());

        return clsEditTimeReport;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The flag is set after super.onDestroy so upload callbacks that arrive later return
        // early.
        isOnDestory = true;
    }
    /**
     * Always shows the confirmation and reports pending changes; leaving happens only from the
     * dialog.
     */
    public boolean isPendingToSave() {
        showAlert();
        return true;
    }
    public void showAlert() {
        // The positive button is labelled "no" and just dismisses. The negative button is labelled
        // "yes" and finishes the activity, dropping unsaved edits.
        new android.app.AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.changes_will_be_lost_sure_want_leave)
                .setPositiveButton(R.string.label_no, (dialog, which) -> {
                            dialog.dismiss();
                        }
                )
                .setNegativeButton(R.string.label_yes, (dialog, which) -> {
                            getActivity().finish();
                            dialog.dismiss();
                        }
                )
                .show();
    }

}
