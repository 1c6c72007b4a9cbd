package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.rallalia.struqtur.modelclass.ClsOverTime;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.companycosttype.ClsCompanyCostResult;
import com.rallalia.struqtur.modelclass.companycosttype.ClsCompanyCostTypeResponse;
import com.rallalia.struqtur.modelclass.days.Day;
import com.rallalia.struqtur.modelclass.days.Project;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.initapp.Result;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDo;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoListItem;
import com.rallalia.struqtur.modelclass.timereport.ClsEditTimeReport;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.CompanyCostTypeListActivity;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.ProjectListActivity;
import com.rallalia.struqtur.utility.SignedDecimalKeyListener;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;

/**
 * All picker results share one activity-result path. Request codes 400 and 500 are used as
 * literals beside the named constants.
 */
public class FragmentEditReport extends BaseFragment {

    private static final int REQUEST_CODE_TO_DO_ITEM = 300;
    /**
     * Request code for ProjectListActivity, whose result carries a ClsProjectResult under
     * "MESSAGE".
     */
    private static final int REQUEST_CODE = 150;
    private static final int REQUEST_CODE_DATES = 200;
    private static final int REQUEST_OVER_TIME = 600;
    private View view;
    protected TextView txtDateSelect;
    protected LinearLayout linDate;
    protected TextView txtProjectSelect;
    protected TextView txtProjectOperation;
    protected RelativeLayout frmProjectOperation;
    protected LinearLayout linTimeContainer;
    protected TextView txtStartTime;
    protected TextView txtEndTime;
    protected LinearLayout linCostType;
    protected TextView txtCostSelect;
    protected LinearLayout linTimmer;
    protected EditTextOpenSansLight edtTimmer;
    protected EditTextOpenSansLight edtMin;
    protected EditTextOpenSansLight edtPrivateMin;
    protected CheckBox chkExtra;
    protected TextView txtDay;
    protected CheckBox chkNatAllowance;
    protected EditText edtWorkPerformed;
    protected ProgressBar progressBar;
    protected TextView txtViewSaveTime;
    protected TextView txtStartDate;
    protected TextView txtEndDate;
    protected TextView txtOverTime;
    protected LinearLayout linOverTime;
    protected RelativeLayout frmTraktamente;
    LinearLayout linMile;
    LinearLayout linPrivateMile;
    protected LinearLayout linHourToInvoice;
    EditTextOpenSansLight edtHourToInvoice;
    /**
     * Cost type picked by the user or matched from the cache. It is sent only when isUserCostType
     * is on.
     */
    private ClsCompanyCostResult clsCostResult;
    /**
     * Extra projects passed in by the caller and forwarded to the project list; null when absent.
     */
    private ArrayList<ClsProjectResult> extraProjects;
    private Day day;
    /**
     * True when the Day has real start and stop timestamps. It switches both which views are shown
     * and which fields getTimeReport sends.
     */
    private boolean isTimer;
    /**
     * Work-step tree of the current project, or null when it has none. Saving is refused only when
     * this is non-null and the chosen step has index -1.
     */
    private ClsToDo clsToDo;
    private ClsOverTime clsOverTime;
    /**
     * Set in onDestroy; the upload callbacks return early once it is true.
     */
    private boolean isOnDestory;
    /**
     * Whether overtime may be picked at all. It is computed in setProjectInitial and reused
     * unchanged by setProject.
     */
    private boolean isOvertTime;
    /**
     * Read from the settings in setInitOperation. When false, the subsistence fields are left out
     * of the report.
     */
    private boolean showSubsistenceOnTimereport;
    private ArrayList<ClsOverTime> clsOverTimeArrayList;
    private boolean isUserCostType;
    private Project project;
    /**
     * Chosen work step. setProject clears it because steps belong to one project.
     */
    private ClsToDoListItem toDoListItem;

    public FragmentEditReport() {
    }

    /**
     * Stores the Day under "param" and the extra list under "param2", the same keys onCreate reads
     * back. The Day must be non-null, since setData dereferences it during onCreateView.
     */
    public static FragmentEditReport newInstance(Day cls, ArrayList<ClsProjectResult> extra) {
        Bundle args = new Bundle();
        args.putSerializable("param", cls);
        args.putSerializable("param2", extra);
        FragmentEditReport fragment = new FragmentEditReport();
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
        if (getArguments() != null) {
            day = (Day) getArguments().getSerializable("param");
            // The extra list is optional. A missing "param2" leaves extraProjects null, which
            // getProjectName treats as no extras.
            if (getArguments().getSerializable("param2") != null) {
                extraProjects = (ArrayList<ClsProjectResult>) getArguments().getSerializable("param2");
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_edit_report_time, container, false);
        // Binding must come before init, because init and everything it calls use the bound view
        // fields.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_edit_report));
    }

    /**
     * The overtime list is loaded before setData because setData looks up the Day's overtime code
     * in it. setInitOperation runs after setData; it sets the settings flags used at save time and
     * hides the optional rows.
     */
    private void init() {
        clsOverTimeArrayList = Utility.getOverTime();
        edtPrivateMin.setKeyListener(SignedDecimalKeyListener.getInstance());
        edtMin.setKeyListener(SignedDecimalKeyListener.getInstance());
        edtTimmer.setKeyListener(SignedDecimalKeyListener.getInstance());
        Utility.setProgressStyle(getActivity(), progressBar);
        setData();
        setInitOperation();
    }

    private void setInitOperation() {
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        // Missing settings or a missing result return early. This leaves isUserCostType and
        // showSubsistenceOnTimereport false and every optional row visible, so the report then
        // omits cost type and subsistence.
        if (clsInitApp == null) return;
        Result result = clsInitApp.getResult();
        if (result == null) return;
        showSubsistenceOnTimereport = result.isShowSubsistenceOnTimereport();

        isUserCostType = result.getUsePickUserCostTypeOnTimereport();
        // Each setting only hides its row; nothing here makes a row visible again.
        if (!isUserCostType) {
            linCostType.setVisibility(View.GONE);
        }

        if (!showSubsistenceOnTimereport) {
            frmTraktamente.setVisibility(View.GONE);
            chkNatAllowance.setVisibility(View.GONE);
        }
        if (!clsInitApp.getResult().getSetPrivMile()) {
            linPrivateMile.setVisibility(View.GONE);
        }

        if (!clsInitApp.getResult().getSetMile()) {
            linMile.setVisibility(View.GONE);
        }
    }


    private void setData() {

        // Timer mode needs both timestamps present and neither equal to the all-zero date-time
        // text, which the code treats as unset. A Day with a start time but an all-zero stop
        // therefore opens in manual mode with hours.
        if (!Utility.isValueNull(day.getStartTime()) && !Utility.isValueNull(day.getStopTime())
                && !day.getStopTime().equals("0000-00-00 00:00:00")
                && !day.getStartTime().equals("0000-00-00 00:00:00")) {
            isTimer = true;
            // Each timestamp is split into a date text and a time text. getTimeReport later joins
            // them again.
            long start = Utility.getTimeStamp(day.getStartTime());
            long end = Utility.getTimeStamp(day.getStopTime());
            linDate.setVisibility(View.GONE);
            linTimeContainer.setVisibility(View.VISIBLE);
            txtStartDate.setText(Utility.getDateYYYYMMDD(start));
            txtStartTime.setText(Utility.getDateHHMMSS(start));
            txtEndDate.setText(Utility.getDateYYYYMMDD(end));
            txtEndTime.setText(Utility.getDateHHMMSS(end));
            linTimmer.setVisibility(View.GONE);
        } else {
            // Manual mode: the hours text goes into the stepper field and the Day's date into the
            // date row.
            edtTimmer.setText(day.getHours());
            linTimmer.setVisibility(View.VISIBLE);
            txtDateSelect.setText(day.getDate());
            linDate.setVisibility(View.VISIBLE);
            linTimeContainer.setVisibility(View.GONE);
            isTimer = false;
        }
        edtMin.setText(day.getMile());
        edtPrivateMin.setText(day.getPrivMile());


        // Maps the stored overtime code to its display name by linear search, where a code of "0"
        // means none. With no matching code the label is set to empty and clsOverTime stays null,
        // so the report sends an empty overtime code.
        if (!Utility.isValueNull(day.getOvertimeHardCoded()) && !day.getOvertimeHardCoded().equals("0") && clsOverTimeArrayList != null) {
            String name = "";
            for (int i = 0; i < clsOverTimeArrayList.size(); i++) {
                if (day.getOvertimeHardCoded().equals(clsOverTimeArrayList.get(i).getCode())) {
                    name = clsOverTimeArrayList.get(i).getName();
                    clsOverTime = clsOverTimeArrayList.get(i);
                    break;
                }
            }
            txtOverTime.setText(name);
        }

        // An empty cost type id or "0" means none. The match compares the Day's nested cost type
        // id, not getCostTypeId itself, against the cached list ids, and the first match wins.
        if (!Utility.isValueNull(day.getCostTypeId()) && !day.getCostTypeId().equals("0")) {
            ClsCompanyCostTypeResponse cacheData = getCacheProductFromLocal();
            if (cacheData != null) {
                if (cacheData != null && cacheData.getSuccess() && cacheData.getResult() != null && cacheData.getResult().size() > 0) {
                    List<ClsCompanyCostResult> listCostType = cacheData.getResult();
                    for (int i = 0; i < listCostType.size(); i++) {
                        if (day.getClsCompanyCostType().getCompanyCostTypeId().equals(listCostType.get(i).getId())) {
                            clsCostResult = listCostType.get(i);
                            break;
                        }
                    }
                }
            }
        }

        if (clsCostResult != null) txtCostSelect.setText(clsCostResult.getName());

        // Flags arrive as the strings "1" and "0"; any value other than "1" leaves the box
        // unchecked.
        if (day.getExtra().equals("1")) {
            chkExtra.setChecked(true);
        } else {
            chkExtra.setChecked(false);
        }

        // Half day wins when both flags are "1". With neither flag set, txtDay is left untouched.
        if (day.getSubsistenceHalfDay() != null && day.getSubsistenceHalfDay().equals("1")) {
            txtDay.setText(R.string.label_half_day);
        } else if (day.getSubsistenceDay() != null && day.getSubsistenceDay().equals("1")) {
            txtDay.setText(R.string.label_full_day);
        }

        if (day.getSubsistenceNight() != null && day.getSubsistenceNight().equals("1")) {
            chkNatAllowance.setChecked(true);
        } else {
            chkNatAllowance.setChecked(false);
        }
        edtWorkPerformed.setText(day.getDoneWork());

        // Only users whose type is "3" see the hours-to-invoice row. For others the row is hidden,
        // but getTimeReport still reads the field's text.
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        if (clsInitApp != null && clsInitApp.getResult() != null
                && clsInitApp.getResult().getUser().getType().equals("3")) {
            linHourToInvoice.setVisibility(View.VISIBLE);
            if (day.getHoursToInvoice() != null)
                edtHourToInvoice.setText(day.getHoursToInvoice());
        } else {
            linHourToInvoice.setVisibility(View.GONE);
        }

        // Runs last, so the project label, overtime row and work step are set after everything
        // else from the Day.
        setProjectInitial(day.getProject());
    }

    /**
     * One handler for every bound click, chosen by view id. The date and time cases cast to
     * TextView because those ids are bound to TextView fields.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtHourToInvoicePlus:
                add(edtHourToInvoice);
                break;
            case R.id.txtHourToInvoiceMinus:
                subtract(edtHourToInvoice);
                break;
            case R.id.frmSelectDate:
                getDate();
                break;
            case R.id.frmOverTime:
                getOverTime();
                break;
            case R.id.frmProjectSelect:
                getProjectName();
                break;
            case R.id.frmYrkestyp:
                getCostType();
                break;
            case R.id.frmTraktamente:
                getDay();
                break;
            case R.id.txtTimmerMinus:
                subtract(edtTimmer);
                break;
            case R.id.txtTimmerPlus:
                add(edtTimmer);
                break;
            case R.id.txtMinMinus:
                subtract(edtMin);
                break;
            case R.id.txtMinPlus:
                add(edtMin);
                break;
            case R.id.txtPrivateMinus:
                subtract(edtPrivateMin);
                break;
            case R.id.txtPrivatePlus:
                add(edtPrivateMin);
                break;
            case R.id.frmProjectOperation:
                getToDoItem(clsToDo);
                break;
            case R.id.relViewSaveTime:
                saveTimeReport();
                break;
            case R.id.txtStartDate:
            case R.id.txtEndDate:
                datePicker((TextView) view);
                break;
            case R.id.txtStart:
            case R.id.txtStop:
                timePicker((TextView) view);
                break;
            case R.id.relShowOnReportTime:
                Intent intentToggle = new Intent(getActivity(), FragmentContainerActivity.class);
                intentToggle.putExtra("fragment", 12);
                startActivity(intentToggle);
                break;
        }
    }

    /**
     * Opens screen 19 of the container activity. The chosen ClsOverTime comes back under "key"
     * with REQUEST_OVER_TIME.
     */
    public void getOverTime() {
        Intent intentDialog = new Intent(getActivity(), FragmentContainerActivity.class);
        intentDialog.putExtra("fragment", 19);
        startActivityForResult(intentDialog, REQUEST_OVER_TIME);
    }

    /**
     * Checks run in a fixed order, and the first failure shows an alert and stops. The order is:
     * connectivity, a project chosen, a real work step when the chosen one has index -1, no future
     * dates on a status "1" project, then a non-empty work description. Only after all pass is the
     * report built and posted.
     */
    public void saveTimeReport() {
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            return;
        }
        if (project == null) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_choose_project));
            return;
        }

        if (clsToDo != null && toDoListItem != null && toDoListItem.getIndex() == -1) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_ange_arbetsmoment));
            return;
        }
        if (!isTimer) {
            // Manual mode compares the single date with today. A later date is refused only when
            // the project status is "1".
            if (Utility.getTimeOfDate(txtDateSelect.getText().toString().trim()) > Utility.getCurrentTimeYYYYMMDD()) {
                if ("1".equals(project.getStatus())) {

                    Utility.openAlertDialog(getActivity(), getString(R.string.label_date_validation) + " " + project.getTrueId() + " " + getString(R.string.label_pre));
                    return;
                }
            }
        } else {
            // Timer mode refuses when either the start or the end date is after today, again only
            // for status "1".
            if ("1".equals(project.getStatus())) {
                if (Utility.getTimeOfDate(txtStartDate.getText().toString()) > Utility.getCurrentTimeYYYYMMDD() || Utility.getTimeOfDate(txtEndDate.getText().toString()) > Utility.getCurrentTimeYYYYMMDD()) {
                    Utility.openAlertDialog(getActivity(), getString(R.string.label_date_validation) + " " + project.getTrueId() + " " + getString(R.string.label_pre));
                    return;
                }
            }
        }
        if (Utility.isValueNull(edtWorkPerformed.getText().toString().trim())) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_ange_arbete));
            return;
        }
        ClsEditTimeReport reporting = getTimeReport();
        txtViewSaveTime.setText(R.string.progress_loading);
        progressBar.setVisibility(View.VISIBLE);
        // PostObject runs on a new Thread with type 11, and the listener below is its only way
        // back to this screen.
        PostObject object = new PostObject(getActivity(), reporting, null);
        object.setType(11);
        object.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object data, Object message, int requestCode) {
                // Both callbacks return at once if isOnDestory is set.
                if (isOnDestory)
                    return;
                // A null message returns before the progress row is reset and before the activity
                // is finished.
                if (message == null)
                    return;

                if (message != null && message instanceof ClsPostObjectResponse)
                    Toast.makeText(getActivity(), ((ClsPostObjectResponse) message).getMsg(), Toast.LENGTH_LONG).show();
                txtViewSaveTime.setText(R.string.label_spara_tid);
                progressBar.setVisibility(View.INVISIBLE);
                // Result code 50 with needRefresh set is handed to the caller before this activity
                // closes.
                Intent intentContainer = new Intent();
                intentContainer.putExtra("needRefresh", true);
                getActivity().setResult(50, intentContainer);
                getActivity().finish();
            }

            @Override
            public void onUploadFail(View view, Object data, int requestCode) {
                if (isOnDestory)
                    return;
                // Code 2 shows a toast and then also takes the else branch below, since it is not
                // 3. So code 2 and every other non-3 code reset the button and finish. Code 3
                // shows data as an alert and keeps the screen open with the progress still
                // visible.
                if (requestCode == 2) {
                    Utility.toast(getActivity(), getString(R.string.msg_unable_to_upload) + " " + Utility.getMessageTitle(data, 0) + " " + getString(R.string.msg_for_this_moment));
                }
                if (requestCode == 3) {
                    Utility.openAlertDialog(getActivity(), (String) data);
                } else {
                    txtViewSaveTime.setText(R.string.label_spara_tid);
                    progressBar.setVisibility(View.INVISIBLE);
                    getActivity().finish();
                }
            }
        });
        new Thread(object).start();
    }

    /**
     * The dialog always opens on today, not on the date already shown. The chosen date is written
     * back in the same format setData uses.
     */
    private void datePicker(final TextView txtView) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog pd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker dp, int year, int monthOfYear, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, monthOfYear, dayOfMonth);
                txtView.setText(Utility.getDateYYYYMMDD(calendar.getTimeInMillis()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        pd.show();
    }

    /**
     * Seeds the dialog from the current text unless it reads "00:00", in which case the current
     * time is used. The dialog uses the 24-hour format.
     */
    private void timePicker(final TextView txtView) {
        final Calendar mcurrentTime = Calendar.getInstance();
        if (!txtView.getText().equals("00:00"))
            mcurrentTime.setTimeInMillis(Utility.getTimeForHoursAndMin(txtView.getText().toString()));
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog tp = new TimePickerDialog(getActivity(), R.style.ThemeDialogCustom, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                mcurrentTime.set(Calendar.HOUR_OF_DAY, i);
                mcurrentTime.set(Calendar.MINUTE, i1);
                txtView.setText(Utility.getDateHHMMSS(mcurrentTime.getTimeInMillis()));
            }
        }, hour, minute, true);
        tp.setTitle(R.string.valj_tid);
        tp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.label_cancel_small),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // Passing the dialog itself as the positive listener makes OK apply the time through
        // onTimeSet. The negative button only closes the dialog.
        tp.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.label_ok_small),
                tp);
        tp.show();
    }

    /**
     * Empty or unparsable text counts as 0. So "2.5" becomes "3.0" and an empty field becomes
     * "0.5", since String.valueOf of a float always writes a decimal point.
     */
    private void add(EditTextOpenSansLight edt) {
        String value = edt.getTextValue();
        float val = 0;
        if (!Utility.isValueNull(value)) {
            try {
                val = Float.parseFloat(value);
            } catch (Exception e) {
            }
        }
        val = (float) (val + 0.5);
        edt.setText(String.valueOf(val));
    }

    private void subtract(EditTextOpenSansLight edt) {
        String value = edt.getTextValue();
        float val = 0;
        if (!Utility.isValueNull(value)) {
            try {
                val = Float.parseFloat(value);
            } catch (Exception e) {
            }
        }
        // There is no lower bound: "0" becomes "-0.5", which the signed key listener also lets the
        // user type.
        val = (float) (val - 0.5);
        edt.setText(String.valueOf(val));
    }

    /**
     * Screen 9 receives the current project's step tree, and the picked ClsToDoListItem comes back
     * under "item".
     */
    public void getToDoItem(ClsToDo clsToDo) {
        Intent intentToDoItem = new Intent(getActivity(), FragmentContainerActivity.class);
        intentToDoItem.putExtra("fragment", 9);
        intentToDoItem.putExtra("param_to_to_item", clsToDo);
        startActivityForResult(intentToDoItem, REQUEST_CODE_TO_DO_ITEM);
    }

    /**
     * Extras are forwarded only when the list is non-empty.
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
     * Screen 10 returns the chosen option's view id under "id", and setDay maps it to a label.
     */
    public void getDay() {
        Intent intentDialog = new Intent(getActivity(), FragmentContainerActivity.class);
        intentDialog.putExtra("fragment", 10);
        startActivityForResult(intentDialog, 500);
    }

    /**
     * Called from setData. It computes isOvertTime, which setProject later reuses, and settings
     * missing entirely count as overtime allowed.
     */
    public void setProjectInitial(Project project) {
        this.project = project;
        txtProjectSelect.setText(Utility.getProjectName(project));
        txtProjectOperation.setText(R.string.label_operation);
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        if (clsInitApp != null && clsInitApp.getResult() != null) {
            if (clsInitApp.getResult().getUsePickOvertimeOnTimereport()) {
                isOvertTime = true;
            } else {
                isOvertTime = false;
            }
        } else {
            isOvertTime = true;
        }
        linOverTime.setVisibility(View.GONE);
        // The overtime row shows for a numeric status below 4 or exactly 6: status "2" shows it,
        // "5" hides it. A non-numeric status makes parseInt throw.
        if (isOvertTime) {
            if (project.getStatus() != null) {
                if (Integer.parseInt(project.getStatus()) < 4 || Integer.parseInt(project.getStatus()) == 6) {
                    linOverTime.setVisibility(View.VISIBLE);
                } else {
                    linOverTime.setVisibility(View.GONE);
                }
            } else {
                linOverTime.setVisibility(View.GONE);
            }
        } else {
            linOverTime.setVisibility(View.GONE);
        }
        try {
            // A JSONException from the step list hides the step row, just as an empty list does.
            clsToDo = Utility.getToDoList(String.valueOf(project.getId()), false);
            if (clsToDo != null && clsToDo.getDoItemses() != null && clsToDo.getDoItemses().size() > 0) {
                frmProjectOperation.setVisibility(View.VISIBLE);
                // Preselect the work step that matches the day's first todo
                if (day.getTodos() != null && day.getTodos().size() >= 1)
                    for (int i = 0; i < clsToDo.getDoItemses().size(); i++) {
                        if (clsToDo.getDoItemses().get(i) == null || clsToDo.getDoItemses().size() < 1)
                            continue;
                        // The loop condition checks the inner list for null before reading its
                        // size.
                        for (int idx = 0; clsToDo.getDoItemses().get(i).getListItems() != null && idx < clsToDo.getDoItemses().get(i).getListItems().size(); idx++) {
                            if (clsToDo.getDoItemses().get(i).getListItems() == null || clsToDo.getDoItemses().get(i).getListItems().size() < 1)
                                continue;
                            if (day.getTodos().get(0).getId().equals(clsToDo.getDoItemses().get(i).getListItems().get(idx).getId())) {
                                toDoListItem = clsToDo.getDoItemses().get(i).getListItems().get(idx);
                                setToDoListItem(toDoListItem);
                            }
                        }
                    }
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

    /**
     * Called when the user picks another project. The old work step is dropped, and unlike
     * setProjectInitial no step is preselected and isOvertTime is not recomputed.
     */
    public void setProject(Project project) {
        this.project = project;
        this.toDoListItem = null;
        txtProjectSelect.setText(Utility.getProjectName(project));
        txtProjectOperation.setText(R.string.label_operation);
        if (isOvertTime) {
            if (project.getStatus() != null) {
                if (Integer.parseInt(project.getStatus()) < 4 || Integer.parseInt(project.getStatus()) == 6) {
                    linOverTime.setVisibility(View.VISIBLE);
                } else {
                    linOverTime.setVisibility(View.GONE);
                }
            } else {
                linOverTime.setVisibility(View.GONE);
            }
        } else {
            linOverTime.setVisibility(View.GONE);
        }
        try {
            clsToDo = Utility.getToDoList(String.valueOf(project.getId()), false);
            if (clsToDo != null && clsToDo.getDoItemses() != null && clsToDo.getDoItemses().size() > 0) {
                frmProjectOperation.setVisibility(View.VISIBLE);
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
     * Parses the cached cost-type JSON with Gson. Any exception yields null, which setData treats
     * as having no cache.
     */
    private ClsCompanyCostTypeResponse getCacheProductFromLocal() {
        try {
            String resultCode = Utility.getCompanyCostType();
            ClsCompanyCostTypeResponse costTypeResponse = new Gson().fromJson(resultCode, ClsCompanyCostTypeResponse.class);
            return costTypeResponse;
        } catch (Exception e1) {
            return null;
        }
    }

    public void getDate() {
        Intent intentDate = new Intent(getActivity(), FragmentContainerActivity.class);
        intentDate.putExtra("fragment", 14);
        startActivityForResult(intentDate, REQUEST_CODE_DATES);
    }

    /**
     * resultCode is ignored, so any returned Intent is applied. The project branch is a separate
     * if, but all request codes differ, so only one branch runs per result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == REQUEST_CODE) {
            setProject(((ClsProjectResult) data.getSerializableExtra("MESSAGE")).getProjectForDay());
        }
        if (data != null && requestCode == REQUEST_CODE_DATES) {
            setDate(data.getStringExtra("date"));
        } else if (data != null && requestCode == REQUEST_CODE_TO_DO_ITEM) {
            setToDoListItem((ClsToDoListItem) data.getSerializableExtra("item"));
        } else if (data != null && requestCode == 400) {
            setClsCostResult((ClsCompanyCostResult) data.getSerializableExtra("MESSAGE"));
        } else if (data != null && requestCode == 500) {
            // Without an "id" extra, the full-day label is chosen.
            setDay(data.getIntExtra("id", R.id.cvFullDay));
        } else if (data != null && requestCode == REQUEST_OVER_TIME) {
            // The picked overtime replaces clsOverTime, whose code getTimeReport sends.
            clsOverTime = (ClsOverTime) data.getSerializableExtra("key");
            setOverTime(clsOverTime.getName());
        }
    }

    public void setOverTime(String name) {
        txtOverTime.setText(name);
    }

    public void setToDoListItem(ClsToDoListItem toDoListItem) {
        this.toDoListItem = toDoListItem;
        txtProjectOperation.setText(toDoListItem.getDescription());
    }

    /**
     * Reads the current view state at save time. The Day contributes only its id, parsed as a
     * long.
     */
    private ClsEditTimeReport getTimeReport() {
        ClsEditTimeReport timeReport = new ClsEditTimeReport();
        // Index -1 marks a placeholder step. Both it and having no step send a null id and an
        // empty name.
        if (toDoListItem != null && toDoListItem.getIndex() != -1) {
            timeReport.setTodoId(toDoListItem.getId());
            timeReport.setToDoName(toDoListItem.getDescription());
        } else {
            timeReport.setTodoId(null);
            timeReport.setToDoName("");
        }
        timeReport.setId(Long.parseLong(day.getId()));
        if (clsCostResult != null && isUserCostType) {
            timeReport.setUserCostTypeId(clsCostResult.getId());
            timeReport.setUserCostTypeName(clsCostResult.getName());
        }
        // Empty mileage fields are sent as "0".
        String min = edtMin.getText().toString().trim();
        if (min.isEmpty()) {
            timeReport.setMile("0");
        } else {
            timeReport.setMile(edtMin.getText().toString().trim());
        }
        String priavteMile = edtPrivateMin.getText().toString().trim();
        if (priavteMile.isEmpty()) {
            timeReport.setPrivMile("0");
        } else {
            timeReport.setPrivMile(edtPrivateMin.getText().toString().trim());
        }
        String extra;
        if (chkExtra.isChecked()) {
            extra = "1";
        } else {
            extra = "0";
        }
        timeReport.setExtra(extra);

        // The day and half-day flags come from comparing txtDay's text with the two labels. The
        // no-subsistence label therefore yields "0" for both.
        if (showSubsistenceOnTimereport) {
            if (chkNatAllowance.isChecked()) {
                timeReport.setSubsistenceNight("1");
            } else {
                timeReport.setSubsistenceNight("0");
            }
            String day;
            if (txtDay.getText().equals(getString(R.string.label_full_day))) {
                day = "1";
            } else {
                day = "0";
            }
            String halfDay;
            if (txtDay.getText().equals(getString(R.string.label_half_day))) {
                halfDay = "1";
            } else {
                halfDay = "0";
            }
            timeReport.setSubsistenceDay(day);
            timeReport.setSubsistenceHalfDay(halfDay);
        }
        timeReport.setCreated(Utility.getDate());
        if (isTimer) {
            // Each date text and time text are joined with a space, and ":00" is appended. Hours
            // are sent as null in this mode.
            timeReport.setStartDate(txtStartDate.getText() + " " + txtStartTime.getText().toString().trim() + ":00");
            timeReport.setEndDate(txtEndDate.getText() + " " + txtEndTime.getText().toString().trim() + ":00");
            timeReport.setHours(null);
            timeReport.setTimmer(true);
        } else {
            timeReport.setTimmer(false);
            timeReport.setDate(txtDateSelect.getText().toString());
            timeReport.setHours(edtTimmer.getText().toString().trim());
        }

        // A blank hours-to-invoice field is sent as null rather than as empty text.
        if (edtHourToInvoice.getText().toString().trim().length() > 0) {
            timeReport.setHoursToInvoice(edtHourToInvoice.getText().toString().trim());
        } else {
            timeReport.setHoursToInvoice(null);
        }

        timeReport.setProjectId(String.valueOf(project.getId()));
        timeReport.setCurrentStatus(0);
        timeReport.setProjectName(project.getMark());
        timeReport.setDoneWork(edtWorkPerformed.getText().toString().trim());
        // With no picked or matched overtime, an empty code is sent.
        if (clsOverTime == null) {
            Log.d("Overt Time Set ", "false");
            timeReport.setOverTime("");
        } else {
            Log.d("Overt Time Set ", "true");
            timeReport.setOverTime(clsOverTime.getCode());
        }

        return timeReport;
    }

    public void setClsCostResult(ClsCompanyCostResult clsCostResult) {
        this.clsCostResult = clsCostResult;
        txtCostSelect.setText(clsCostResult.getName());
    }

    /**
     * Any id other than full day or none, including the half-day option, shows the half-day label.
     */
    public void setDay(int id) {
        if (id == R.id.cvFullDay) {
            txtDay.setText(R.string.label_full_day);
        } else if (id == R.id.cvNoDay) {
            txtDay.setText(R.string.inget_traktamente);
        } else {
            txtDay.setText(R.string.label_half_day);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }

    /**
     * Always shows the dialog and always returns true, so leaving happens only through the
     * dialog's buttons.
     */
    public boolean isPendingToSave() {
        showAlert();
        return true;
    }

    /**
     * The positive button is labelled no and only closes the dialog. The negative button, labelled
     * yes, finishes the activity and drops the edits.
     */
    public void showAlert() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.changes_will_be_lost_sure_want_leave)
                .setPositiveButton(R.string.label_no, (di, i) -> {
                    di.dismiss();
                }).setNegativeButton(R.string.label_yes, (di, i) -> {
            getActivity().finish();
            di.dismiss();
        })
                .show();
    }

    /**
     * Uses the literal request code 400, which onActivityResult hands to setClsCostResult.
     */
    public void getCostType() {
        Intent intentWeider = new Intent(getActivity(), CompanyCostTypeListActivity.class);
        startActivityForResult(intentWeider, 400);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null through the binder's unbind.
        ButterKnife.unbind(this);
    }
}
