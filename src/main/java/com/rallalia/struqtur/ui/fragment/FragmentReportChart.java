/*
 * Shows the time reports of one week, or of a chosen date range, as a stacked bar chart with a
 * list below it, filtered by the chosen projects and users. The user can page weeks, pick dates,
 * open one report on a card, and edit or delete it. On view creation, init loads cached settings,
 * sets the current week and year, and queries company users. onResume then calls setEntry, which
 * turns week and year into start and stop dates and calls getDays. getDays' callback fills map by
 * date, builds the chart through setEntity, which also refills dayArrayList, and then setAdapter
 * names, sorts and totals that list for the adapter. The fields currentWeek, currentYear, the two
 * date views, dayArrayList and clsDaysResponse carry state between these steps, and isOnDestory
 * stops callbacks from touching views after onDestroy.
 */
package com.rallalia.struqtur.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.DayAdapter;
import com.rallalia.struqtur.adapter.HorizontalProjectAdapter;
import com.rallalia.struqtur.adapter.HorizontalUserAdapter;
import com.rallalia.struqtur.custominterface.OnDeleteObject;
import com.rallalia.struqtur.custominterface.OnObjectSelect;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.customview.TextFontAwsome;
import com.rallalia.struqtur.modelclass.ClsCompanyUser;
import com.rallalia.struqtur.modelclass.ClsDeleteTimeReportResponse;
import com.rallalia.struqtur.modelclass.ClsGetDays;
import com.rallalia.struqtur.modelclass.ClsOverTime;
import com.rallalia.struqtur.modelclass.companycosttype.ClsCompanyCostResult;
import com.rallalia.struqtur.modelclass.companycosttype.ClsCompanyCostTypeResponse;
import com.rallalia.struqtur.modelclass.days.ClsDaysResponse;
import com.rallalia.struqtur.modelclass.days.Day;
import com.rallalia.struqtur.modelclass.days.LeaveDay;
import com.rallalia.struqtur.modelclass.days.Todo;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.initapp.User;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoListItem;
import com.rallalia.struqtur.network.ApolloInterface;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.network.RetrofitInterface;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.ProjectListActivity;
import com.rallalia.struqtur.ui.activity.UserListMutiSelectActivity;
import com.rallalia.struqtur.utility.Utility;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeSet;

import org.jetbrains.annotations.NotNull;
import org.joda.time.IllegalFieldValueException;

import retrofit.Callback;
import retrofit.RetrofitError;

import src.CompanyUsersQuery;

/**
 * OnObjectSelect routes list taps to onObjectClick, which opens the editor. OnDeleteObject routes
 * list deletes to deleteObject, which uses the same confirmation dialog as the card's delete icon.
 */
@SuppressLint("DefaultLocale")
public class FragmentReportChart extends BaseFragment implements OnObjectSelect, OnDeleteObject {

    /**
     * Request codes for the project and user pickers. onActivityResult matches them to replace the
     * matching selection list, and uses 50 for the report editor started by editDay.
     */
    private static final int SELECT_USERS = 996;
    private static final int SELECT_PROJECTS = 995;
    /**
     * Project filter row. setProjectList shows frmSelectProject while no project is chosen, and
     * otherwise shows horizontalProjectListView holding one chip per chosen project in
     * linProjectContainer.
     */
    @Bind(R.id.relProjectPicker)
    RelativeLayout relProjectPicker;

    @Bind(R.id.horizontalProjectListView)
    HorizontalScrollView horizontalProjectListView;
    @Bind(R.id.linProjectContainer)
    LinearLayout linProjectContainer;
    @Bind(R.id.rdProject)
    RadioButton rdProject;
    @Bind(R.id.frmSelectProject)
    RelativeLayout frmSelectProject;
    @Bind(R.id.imgAddProject)
    ImageView imgAddProject;
    @Bind(R.id.txtProjectSelect)
    TextView txtProjectSelect;

    /**
     * User filter row, laid out like the project row and driven by setUserList. init makes it
     * visible only for users whose type is "3".
     */
    @Bind(R.id.relUserPicker)
    RelativeLayout relUserPicker;
    @Bind(R.id.horizontalUserListView)
    HorizontalScrollView horizontalUserListView;
    @Bind(R.id.linUserContainer)
    LinearLayout linUserContainer;
    @Bind(R.id.rdUser)
    RadioButton rdUser;
    @Bind(R.id.frmSelectUser)
    RelativeLayout frmSelectUser;
    @Bind(R.id.txtUserSelect)
    TextView txtUserSelect;
    @Bind(R.id.imgAddUser)
    ImageView imgAddUser;

    /**
     * rdProject and rdUser in this group decide whether setAdapter sorts the list by project or by
     * user. Tapping either one re-sorts the current list without reloading it.
     */
    @Bind(R.id.rgFilter)
    RadioGroup rgFilter;

    @Bind(R.id.txtCost)
    protected TextView txtCost;
    @Bind(R.id.txtProjectToDo)
    protected TextView txtProjectToDo;
    @Bind(R.id.txtTime)
    protected TextView txtTime;
    @Bind(R.id.txtReportDate)
    protected TextView txtReportDate;
    @Bind(R.id.txtMil)
    protected TextView txtMil;
    @Bind(R.id.txtPrivateMil)
    protected TextView txtPrivateMil;
    @Bind(R.id.txtDescription)
    protected TextView txtDescription;
    @Bind(R.id.txtProjectName)
    protected TextView txtProjectName;
    @Bind(R.id.txtWeek)
    protected TextView txtWeek;
    @Bind(R.id.txtYear)
    protected TextView txtYear;
    @Bind(R.id.txtStartDate)
    protected TextView txtStartDate;
    @Bind(R.id.txtStopDate)
    protected TextView txtStopDate;

    @Bind(R.id.imgPrevious)
    protected ImageView imgPrevious;

    @Bind(R.id.imgNext)
    protected ImageView imgNext;

    /**
     * Rebuilt from scratch by setChart after every load. Bar x indexes are positions in the date
     * list that getDays passes to setEntity.
     */
    @Bind(R.id.chart)
    protected BarChart mChart;

    /**
     * Made visible when paging by week and made invisible after a custom date is picked in
     * datePickerDialog.
     */
    @Bind(R.id.linMenu)
    protected LinearLayout linMenu;

    @Bind(R.id.txtTraktamente)
    protected TextView txtTraktamente;
    @Bind(R.id.txtExtra)
    protected TextView txtExtra;

    @Bind(R.id.recyclerView)
    protected RecyclerView recyclerView;
    @Bind(R.id.txtReportUser)
    protected TextView txtReportUser;

    /**
     * cardView sits inside relCardContainer and shows one report chosen from the chart.
     * isCardShown reads the container's visibility, not the card's.
     */
    @Bind(R.id.card_view)
    protected CardView cardView;
    @Bind(R.id.imgEdit)
    protected ImageView imgEdit;
    @Bind(R.id.imgDelete)
    protected ImageView imgDelete;
    @Bind(R.id.relCardContainer)
    protected RelativeLayout relCardContainer;
    private View view;
    @Bind(R.id.txtTill)
    TextView txtTill;
    @Bind(R.id.txtNarovarType)
    TextFontAwsome txtNarovarType;
    @Bind(R.id.txtTotalMonthlyHour)
    protected TextView txtTotalMonthlyHour;
    /**
     * currentWeek and currentYear are the range setEntry loads, and every reload path goes back to
     * them. currentMonth is taken from the start date in setEntry and indexes monthLabel.
     */
    private int currentWeek, currentYear, currentMonth;

    /**
     * Latest response from getDays. Its extra projects go to the adapter, to the editor in
     * editDay, and to setDay when a report has no project attached.
     */
    private ClsDaysResponse clsDaysResponse;
    /**
     * Groups reports and leave days by the millisecond value Utility.getDayInMilliseconds gives
     * for their date. setMap clears it, setLeaveDays adds to it, and setEntity reads it.
     */
    private HashMap<Long, ArrayList<Day>> map;

    private float position;

    private DayAdapter dayAdapter;

    /**
     * Set in onDestroy. Every network callback checks it first so it does not touch views after
     * the fragment is gone.
     */
    private boolean isOnDestory;
    /**
     * The same list instance is handed to DayAdapter. getDays' callback clears it, setEntity
     * appends every report and leave day of the range to it, and the sort methods reorder it in
     * place.
     */
    private ArrayList<Day> dayArrayList = new ArrayList<>();

    /**
     * Set in init, by failed loads and by an editor result that asks for a refresh; setEntry reads
     * it.
     */
    private boolean needToRefresh;

    /**
     * Kept so that a second tap while a date dialog is open does not stack another dialog.
     */
    private DatePickerDialog dpd;

    /**
     * Month names for the current language, indexed by currentMonth.
     */
    private String[] monthLabel;

    @Bind(R.id.progressBarSmall)
    protected ProgressBar progressBarSmall;
    @Bind(R.id.progressBar)
    protected ProgressBar progressBar;
    /**
     * Overtime code and name pairs used by setOverTimeHardcoaded. While this is null, that line
     * stays hidden on the card.
     */
    private ArrayList<ClsOverTime> clsOverTimeArrayList;
    private ClsInitApp clsInitApp;
    @Bind(R.id.relContainer)
    protected RelativeLayout relContainer;
    /**
     * Cached company cost types that setCostType looks up by id.
     */
    private ClsCompanyCostTypeResponse clsCompanyCostTypeResponse;
    /**
     * Main-looper handler given to ApolloCallback so that user query results are delivered on the
     * UI thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Chosen filters. They are sent to getDays as JSON id arrays and to the pickers as
     * comma-joined ids, and the pickers' results replace them whole.
     */
    ArrayList<ClsProjectResult> selectedProjectList = new ArrayList<>();
    ArrayList<ClsCompanyUser> selectedUserList = new ArrayList<>();


    public FragmentReportChart() {
        // Required empty public constructor
    }

    /**
     * The project may be null. onCreate then selects no project, and the first load is not limited
     * by project.
     */
    public static FragmentReportChart newInstance(ClsProjectResult clsProject) {
        FragmentReportChart fragmentReportChart = new FragmentReportChart();
        Bundle bundle = new Bundle();
        bundle.putSerializable("clsProject", clsProject);
        fragmentReportChart.setArguments(bundle);
        return fragmentReportChart;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A project passed to newInstance becomes the first selected project, so init's
        // setProjectList shows its chip and the first load filters by it.
        if (getArguments().getSerializable("clsProject") != null) {
            ClsProjectResult clsProject = (ClsProjectResult) getArguments().getSerializable("clsProject");
            selectedProjectList.add(clsProject);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_report_chart, container, false);
        // Views must be bound before init, because init writes to them straight away.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_weekly_report));
        // Reloads the shown week on every resume. Android delivers onActivityResult before
        // onResume, so new picker selections are included here. A custom range picked in the date
        // dialog is replaced by the week's own dates.
        setEntry(currentWeek, currentYear);

    }

    private void init() {
        // Draws the chip for a project taken from the arguments in onCreate.
        setProjectList();
        // The rest of init dereferences this object's result and user without null checks, so the
        // cached settings must exist before this fragment is shown.
        clsInitApp = Utility.getProjectSettingObject();
        if (txtTill != null) {
            txtTill.setText(" " + getString(R.string.label_To) + " ");
        }
        clsCompanyCostTypeResponse = Utility.getCacheProductFromLocal();
        Utility.giveTintEffect(imgNext, Utility.getColor(getActivity(), R.color.app_default_gray));
        Utility.giveTintEffect(imgPrevious, Utility.getColor(getActivity(), R.color.app_default_gray));
        needToRefresh = true;
        monthLabel = Utility.getResourcesBasedOnLanguage(getActivity()).getStringArray(R.array.month_label);
        // The cached overtime list is used when present. When it is missing or empty,
        // refreshOverTime fetches it in the background, and the card's overtime line stays hidden
        // until that fetch finishes.
        clsOverTimeArrayList = Utility.getOverTime();
        if (null == clsOverTimeArrayList || clsOverTimeArrayList.size() < 1) {
            refreshOverTime();
        }
        setChartViewHeight();
        setDayLabel();
        // Must run before onResume, whose setEntry call reads currentWeek and currentYear.
        setCurrentWeekAndYear();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        // The type is compared as a string ignoring case. Other user types never see the user
        // filter, but a user is still preselected from the company list.
        if (clsInitApp.getResult().getUser().getType().equalsIgnoreCase("3")) {
            relUserPicker.setVisibility(View.VISIBLE);
        } else {
            relUserPicker.setVisibility(View.GONE);
        }
        // The user list is needed for two things: setAdapter takes names from it, and
        // setClsUserFromEdge takes the preselected user from it.
        getCompanyUserFromNetwork();
    }

    private void getCompanyUserFromNetwork() {
        ApolloInterface.getApolloApiMethods(getActivity(), true).query(CompanyUsersQuery.builder().build())
                .enqueue(apolloCallbackUsers);
    }

    /**
     * On success it copies the edges into userList and preselects the signed-in user. On failure
     * it only logs, so userList stays null and setAdapter skips the name lookup.
     */
    ApolloCall.Callback<CompanyUsersQuery.Data> apolloCallbackUsers = new ApolloCallback<>(new ApolloCall.Callback<CompanyUsersQuery.Data>() {
        @Override
        public void onResponse(@NotNull Response<CompanyUsersQuery.Data> response) {
            userList = new ArrayList<>(response.data().company().users().edges());
            setClsUserFromEdge();
        }

        @Override
        public void onFailure(@NotNull ApolloException e) {
            Utility.log("failure Exception in Data callback " + e.getMessage());
        }
    }, uiHandler);

    /**
     * Company user edges from the GraphQL query, read by setAdapter to put names on reports.
     */
    ArrayList<CompanyUsersQuery.Edge> userList;

    /**
     * Finds the edge whose id equals the signed-in user's id, appends that user to
     * selectedUserList and redraws the chips. It does not reload; the new filter is sent with the
     * next getDays call.
     */
    private void setClsUserFromEdge() {
        if (userList != null && userList.size() > 0) {
            String id = "";
            ClsInitApp clsInitApp = Utility.getProjectSettingObject();
            if (clsInitApp != null && clsInitApp.getResult() != null && clsInitApp.getResult().getUser() != null) {
                User user = clsInitApp.getResult().getUser();
                if (user != null) {
                    id = user.getId();
                }
            }
            for (CompanyUsersQuery.Edge edge : userList) {
                // Both ids must be non-empty to count as a match. The loop stops at the first
                // match, so at most one user is added per call.
                if (Utility.isNotEmpty(edge.node().id()) && Utility.isNotEmpty(id)) {
                    if (edge.node().id().equals(id)) {
                        ClsCompanyUser user = new ClsCompanyUser(edge.node().id(), edge.node().firstName(), edge.node().lastName());
                        if (selectedUserList == null) {
                            selectedUserList = new ArrayList<>();
                        }
                        selectedUserList.add(user);
                        setUserList();
                        break;
                    }
                }
            }
        }
    }


    private void setChartViewHeight() {
        // Example: screen 1920, status bar 63 and action bar 168 leave 1689. Integer math then
        // gives 1689 * 80 / 100 = 1351 pixels for relContainer.
        int chartHeight = (Utility.getScreenHeight() - (Utility.getStatusBarHeight(getActivity()) + Utility.getActionBarHeight(getActivity())));
        chartHeight = chartHeight * 80 / 100;
        Log.d("Screen Height", Utility.getScreenHeight() + "");
        Log.d("Statusbar Height", Utility.getStatusBarHeight(getActivity()) + "");
        Log.d("Actionbar Height", Utility.getActionBarHeight(getActivity()) + "");
        Log.d("Chart Height", chartHeight + "");
        // The cast needs relContainer's parent to be a LinearLayout. Any other parent throws
        // ClassCastException during init.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relContainer.getLayoutParams();
        layoutParams.height = chartHeight;
        relContainer.setLayoutParams(layoutParams);
    }

    public void setCurrentWeekAndYear() {
        // Index 0 holds the week and index 1 holds the year. currentMonth is reset here and set
        // for real in setEntry.
        int weekNoAndYear[] = Utility.getCurrentWeekMonthAndYearNo();
        currentWeek = weekNoAndYear[0];
        currentYear = weekNoAndYear[1];
        currentMonth = 0;
        txtYear.setText(getString(R.string.label_Year) + " " + currentYear);
        txtWeek.setText(getString(R.string.label_Week) + " " + currentWeek);
    }

    public int getCurrentYear() {
        // Calendar year in the default time zone, used as the middle of the year picker's range.
        Calendar rightNow = Calendar.getInstance();
        rightNow.setTimeZone(TimeZone.getDefault());
        int currentYear = rightNow.get(Calendar.YEAR);
        return currentYear;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }

    @OnClick({R.id.frmSelectProject, R.id.frmSelectUser, R.id.txtStartDate, R.id.txtStopDate, R.id.txtWeek, R.id.txtYear, R.id.imgEdit, R.id.imgDelete, R.id.imgCancel, R.id.imgNext, R.id.imgPrevious, R.id.txtTill,
            R.id.imgEditIconFrom, R.id.imgEditIconTo, R.id.rdProject, R.id.rdUser, R.id.txtProjectSelect, R.id.txtUserSelect, R.id.imgAddProject, R.id.imgAddUser, R.id.linProjectContainer, R.id.linUserContainer})
    public void onClick(View v) {
        // Several ids share one action: the placeholder, the add icon and the chip row all open
        // the same picker.
        switch (v.getId()) {
            case R.id.frmSelectProject:
            case R.id.imgAddProject:
            case R.id.linProjectContainer:
                addProject();
                break;
            case R.id.frmSelectUser:
            case R.id.imgAddUser:
            case R.id.linUserContainer:
                addUsers();
                break;
            case R.id.imgCancel:
                hideCard();
                break;
            // Paging moves one week from currentWeek and currentYear, even after a custom range
            // was picked, and shows linMenu again.
            case R.id.imgPrevious:
                linMenu.setVisibility(View.VISIBLE);
                setWeek(-1);
                break;
            case R.id.imgNext:
                linMenu.setVisibility(View.VISIBLE);
                setWeek(1);
                break;
            case R.id.imgEditIconFrom:
                datePickerDialog(txtStartDate);
            case R.id.imgEditIconTo:
            case R.id.txtTill:
                datePickerDialog(txtStopDate);
                break;
            // The card icons carry the Day that setDay tagged them with. hideCard runs before the
            // tag check, so the card closes even when no report is attached.
            case R.id.imgDelete:
                hideCard();
                if (v.getTag() == null) return;
                final Day day = (Day) v.getTag();
                showAlertForDeleteReport(day);
                break;
            case R.id.imgEdit:
                hideCard();
                if (v.getTag() == null) return;
                editDay((Day) v.getTag());
                break;
            // Checking the radio here also covers taps on its label text, which the group would
            // not check by itself.
            case R.id.rdProject:
            case R.id.txtProjectSelect:
                rdProject.setChecked(true);
                projectWiseFilter();
                break;
            case R.id.rdUser:
            case R.id.txtUserSelect:
                rdUser.setChecked(true);
                userWiseFilter();
                break;
            case R.id.txtStartDate:
            case R.id.txtStopDate:
                datePickerDialog((TextView) v);
                break;
            case R.id.txtWeek:
                openWeekPicker();
                break;
            case R.id.txtYear:
                openYearPicker();
                break;
        }
    }

    private void projectWiseFilter() {
        sortbyProject();
    }

    private void userWiseFilter() {
        sortByUser();
    }

    private void addProject() {
        // The current selection goes along as comma-joined ids. The result comes back to
        // onActivityResult under SELECT_PROJECTS.
        Intent intent = new Intent(getActivity(), ProjectListActivity.class);
        intent.putExtra("code", SELECT_PROJECTS);
        intent.putExtra("multiselect", true);
        intent.putExtra("selectedIds", getSelectedProjectIds());
        startActivityForResult(intent, SELECT_PROJECTS);
    }

    private String getSelectedProjectIds() {
        // Example: ids "4" and "9" build "4,9," and the last comma is cut, giving "4,9". An empty
        // or null list gives "".
        StringBuilder idS = new StringBuilder();
        if (selectedProjectList != null && selectedProjectList.size() > 0) {
            for (int index = 0; index < selectedProjectList.size(); index++) {
                idS.append(selectedProjectList.get(index).getId());
                idS.append(",");
            }
        }
        if (idS.toString().length() > 0) {
            return idS.toString().substring(0, idS.toString().length() - 1);
        }
        return idS.toString();
    }

    private String getSelectedProjectIdsJson() {
        // Gson writes the ids as a JSON string array, for example ["4","9"]. An empty or null
        // selection gives "[]".
        ArrayList<String> idS = new ArrayList<>();
        if (selectedProjectList != null && selectedProjectList.size() > 0) {
            for (int index = 0; index < selectedProjectList.size(); index++) {
                idS.add(selectedProjectList.get(index).getId());
            }
        }
        Gson gson = new Gson();
        return gson.toJson(idS);
    }


    private void addUsers() {
        // Mirrors addProject for users. The result comes back under SELECT_USERS with the key
        // "selectedUsers".
        Intent intent = new Intent(getActivity(), UserListMutiSelectActivity.class);
        intent.putExtra("code", SELECT_USERS);
        intent.putExtra("multiselect", true);
        intent.putExtra("selectedIds", getSelectedUserIds());
        startActivityForResult(intent, SELECT_USERS);
    }

    private String getSelectedUserIds() {
        // Same joining as getSelectedProjectIds: ids "7" and "12" give "7,12", and no users give
        // "".
        StringBuilder idS = new StringBuilder();
        if (selectedUserList != null && selectedUserList.size() > 0) {
            for (int index = 0; index < selectedUserList.size(); index++) {
                idS.append(selectedUserList.get(index).getId());
                idS.append(",");
            }
        }
        if (idS.toString().length() > 0) {
            return idS.toString().substring(0, idS.toString().length() - 1);
        }
        return idS.toString();
    }

    private String getSelectedUserIdsInJson() {
        // JSON array of the chosen user ids for getDays, or "[]" when none are chosen.
        ArrayList<String> idS = new ArrayList<>();
        if (selectedUserList != null && selectedUserList.size() > 0) {
            for (int index = 0; index < selectedUserList.size(); index++) {
                idS.add(selectedUserList.get(index).getId());
            }
        }
        Gson gson = new Gson();
        return gson.toJson(idS);
    }


    /**
     * Reports with a non-empty invoice id are not opened; an alert is shown instead. Otherwise the
     * editor starts after 300 ms, the same length as hideCard's slide.
     */
    private void editDay(final Day day) {
        if (day == null) return;

        if (!Utility.isValueNull(day.getInvoiceId())) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_invoiced_time_report));
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
                // The fragment extra is 13 for work reports and 22 for leave days. Request code 50
                // lets onActivityResult reload when the editor reports a change. clsDaysResponse
                // must be set by then, because its extra projects are read here.
                if (!day.isLeaveDay()) {
                    intent.putExtra("fragment", 13);
                } else {
                    intent.putExtra("fragment", 22);
                }
                intent.putExtra("day", day);
                intent.putExtra("extraproject", clsDaysResponse.getExtraProjects());
                startActivityForResult(intent, 50);
            }
        }, 300);
    }

    /**
     * The week range is 1 to the week count Utility gives for currentYear. OK stores the week,
     * updates the label and reloads with the current year.
     */
    private void openWeekPicker() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_number_picker);

        dialog.setCancelable(true);
        final NumberPicker fromWeekPicker = dialog.findViewById(R.id.numberPicker);
        TextView txtOk = dialog.findViewById(R.id.txtOk);
        TextView txtTitle = dialog.findViewById(R.id.frontLabel);
        txtTitle.setText(R.string.label_choose_week);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentWeek = fromWeekPicker.getValue();
                txtWeek.setText(getString(R.string.label_Week) + " " + currentWeek);
                setEntry(currentWeek, currentYear);
                dialog.dismiss();

            }
        });
        fromWeekPicker.setMinValue(1);
        fromWeekPicker.setMaxValue(Utility.getNoOfWeekDateTime(currentYear));
        fromWeekPicker.setValue(currentWeek);
        fromWeekPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dialog.show();
    }

    /**
     * Offers 41 years, from 20 before to 20 after the calendar year. OK keeps the current week
     * number and reloads that week in the new year.
     */
    private void openYearPicker() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_number_picker);

        dialog.setCancelable(true);
        final NumberPicker fromYearPicker = dialog.findViewById(R.id.numberPicker);
        TextView txtOk = dialog.findViewById(R.id.txtOk);
        TextView txtTitle = dialog.findViewById(R.id.frontLabel);
        txtTitle.setText(R.string.label_choose_year);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentYear = fromYearPicker.getValue();
                txtYear.setText(getString(R.string.label_Year) + " " + currentYear);
                setEntry(currentWeek, currentYear);
                dialog.dismiss();

            }
        });
        fromYearPicker.setMinValue(getCurrentYear() - 20);
        fromYearPicker.setMaxValue(getCurrentYear() + 20);
        fromYearPicker.setValue(currentYear);
        fromYearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        dialog.show();
    }

    private void setWeek(int i) {
        try {
            // Utility returns the stepped week at [0] and its year at [1]. A ParseException leaves
            // both fields and the labels unchanged and loads nothing.
            int weekYear[] = Utility.getWeekAndYear(currentWeek, currentYear, i);
            currentWeek = weekYear[0];
            currentYear = weekYear[1];
            txtWeek.setText(getString(R.string.label_Week) + " " + currentWeek);
            txtYear.setText(getString(R.string.label_Year) + " " + currentYear);
            setEntry(currentWeek, currentYear);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The buttons are built with null listeners, and their real listeners are attached in onShow.
     * AlertDialog.getButton returns buttons only once the dialog exists, so both listeners are set
     * there. Yes starts deleteDay and closes the dialog.
     */
    private void showAlertForDeleteReport(final Day day) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.msg_delete_record);
        builder.setTitle(R.string.app_name);
        builder.setPositiveButton(R.string.label_yes, null);
        builder.setNegativeButton(R.string.label_no, null);
        final AlertDialog mAlertDialog = builder.create();
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                final Button b = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        deleteDay(day);
                        mAlertDialog.dismiss();
                    }
                });
                final Button c = mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                c.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAlertDialog.dismiss();
                    }
                });

            }
        });
        mAlertDialog.show();
    }


    /*set chart entities*/

    private int[] getColors() {

        // have as many colors as stack-values per entry

        int[] colors = new int[]{

                Color.parseColor("#efdcb3"), Color.parseColor("#edc668")
        };
        // Used by both the hour set and the empty set. The chart library gives stack segments
        // these colors in order and repeats them, so adjacent segments alternate between the two.
        return colors;
    }

    /**
     * A single zero-height stacked entry at x index 0, labelled as no data. getDays' callback uses
     * it when the response is null, so the chart is redrawn empty instead of keeping the previous
     * week.
     */
    private ArrayList<IBarDataSet> getEmptyDataSet() {

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        yVals1.add(new BarEntry(new float[]{0}, 0));

        BarDataSet set1;


        set1 = new BarDataSet(yVals1, getString(R.string.label_no_data_available));

        set1.setBarSpacePercent(15f);
        set1.setValueTextColor(Color.WHITE);
        set1.setStackLabels(new String[]{
                ""
        });

        set1.setColors(getColors());

        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        return dataSets;
    }

    private ClsDaysResponse getDaysResponse(String response) {

        if (Utility.isValueNull(response)) return null;

        Gson gson = new Gson();
        ClsDaysResponse clsDaysResponse = gson.fromJson(response, ClsDaysResponse.class);
        if (clsDaysResponse == null) return null;

        if (!clsDaysResponse.getSuccess()) return null;

        if ((clsDaysResponse.getResult() == null || (clsDaysResponse.getResult().getDays() == null || clsDaysResponse.getResult().getDays().size() <= 0)) && (clsDaysResponse.getResult().getLeaveDays() == null || clsDaysResponse.getResult().getLeaveDays().size() <= 0))
            return null;

        return clsDaysResponse;
    }

    /**
     * setEntry writes the week's start and stop dates (index 0 and 1) into the date views before
     * getDays runs. getDays' callback compares its own range against those views. A ParseException
     * or Joda IllegalFieldValueException from the date helpers is logged, and nothing is loaded.
     */
    private void setEntry(int weekNo, int year) {

        try {
            String startAndEndDays[] = Utility.getWeekStartEndDay(weekNo, year);
            txtStartDate.setText(startAndEndDays[0]);
            txtStopDate.setText(startAndEndDays[1]);
            if (currentMonth != Utility.getMonth(startAndEndDays[0]) || needToRefresh) {
                currentMonth = Utility.getMonth(startAndEndDays[0]);
            }
            getDays(startAndEndDays[0], startAndEndDays[1]);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (IllegalFieldValueException e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("UseSparseArrays")
    private void setMap(ArrayList<Day> days) {
        // The map is cleared rather than replaced, so setLeaveDays, which runs next, adds to the
        // same instance.
        if (map != null) {
            map.clear();
        } else {
            map = new HashMap<>();
        }
        for (int index = 0; index < days.size(); index++) {
            Day day = days.get(index);
            try {
                // A report whose date fails to parse is logged and left out of the map, so it
                // appears in neither the chart nor the list. Two reports with the same date share
                // one key and one list.
                long date = Utility.getDayInMilliseconds(day.getDate());
                ArrayList<Day> arrayList = map.get(date);
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                    map.put(date, arrayList);
                }
                arrayList.add(day);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds to map without clearing, so it must run after setMap, as getDays' callback does. Each
     * leave day's inner Day is stored, which puts leave entries in the same per-date lists as work
     * reports.
     */
    private void setLeaveDays(ArrayList<LeaveDay> leaveDays) {
        if (map == null) {
            map = new HashMap<>();
        }
        for (int index = 0; index < leaveDays.size(); index++) {
            Day day = leaveDays.get(index).getDay();
            try {
                long date = Utility.getDayInMilliseconds(day.getDate());
                ArrayList<Day> arrayList = map.get(date);
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                    map.put(date, arrayList);
                }
                arrayList.add(day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one x slot per value in date, in order. For each date, leave days go to a leave
     * stack, reports with empty or "0" hours become -1.5 placeholder segments, and other reports
     * go to the hour stack. Example: reports of 2, 3.5 and "0" plus an 8 h leave day give an hour
     * stack [2, 3.5], a placeholder [-1.5] and a leave stack [8] at the same index. Each entry's
     * data list is built in the same order as its values, so a tapped stack index finds its Day.
     */
    private ArrayList<IBarDataSet> setEntity(ArrayList<Long> date) {

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<BarEntry> leaveNoHrdEntities = new ArrayList<>();
        ArrayList<BarEntry> leaveCompensation = new ArrayList<>();

        TreeSet<Long> sortedSet = new TreeSet<>(map.keySet());

        for (int i = 0; i < date.size(); i++) {
            Log.d("Date", Utility.getDateYYYYMMDD(date.get(i)));
            ArrayList<Day> days = map.get(date.get(i));

            // A date with nothing reported still gets a zero bar with null data. The first set
            // then has an entry for every x index, and tapping such a bar selects nothing.
            if (days == null || days.size() < 1) {
                BarEntry barEntry = new BarEntry(new float[]{0}, i);
                barEntry.setData(null);
                yVals1.add(barEntry);
                continue;
            }
            List<Float> timeNoHours = new ArrayList<>();
            List<Float> time = new ArrayList<>();
            List<Day> someDay = new ArrayList<>();
            List<Day> someDay2 = new ArrayList<>();
            List<Day> someDayLeaveCompensation = new ArrayList<>();
            List<Float> leaveCompensationHours = new ArrayList<>();
            for (int j = 0; j < days.size(); j++) {
                // Side effect: every report and leave day of the range is appended here. The list
                // must already be empty, which getDays' callback ensures before calling setEntity.
                dayArrayList.add(days.get(j));
                if (days.get(j).isLeaveDay()) {
                    // Leave hours are parsed without a check. A non-numeric value throws out of
                    // setEntity, and getDays' callback catches it, so neither the chart nor the
                    // list is updated.
                    leaveCompensationHours.add(Float.parseFloat(days.get(j).getHours()));
                    someDayLeaveCompensation.add(days.get(j));
                } else if (Utility.isValueNull(days.get(j).getHours()) || days.get(j).getHours().equals("0")) {
                    timeNoHours.add(-1.5f);
                    someDay2.add(days.get(j));
                } else {
                    time.add(Float.parseFloat(days.get(j).getHours()));
                    someDay.add(days.get(j));
                }
            }


            float[] valsNoHour = new float[time.size()];
            for (int j = 0; j < time.size(); j++) {
                valsNoHour[j] = time.get(j);
            }

            float[] valsHour2 = new float[timeNoHours.size()];
            for (int j = 0; j < timeNoHours.size(); j++) {
                valsHour2[j] = timeNoHours.get(j);
            }
            float[] valsLeaveCompensation = new float[leaveCompensationHours.size()];
            for (int j = 0; j < leaveCompensationHours.size(); j++) {
                valsLeaveCompensation[j] = leaveCompensationHours.get(j);
            }
            /**
             * For hours value.
             */
            BarEntry barEntry = new BarEntry(valsNoHour, i);
            barEntry.setData(someDay);
            yVals1.add(barEntry);
            /**
             * For leave hours value.
             */
            if (valsLeaveCompensation.length > 0) {
                BarEntry barEntryLeaveCompensation = new BarEntry(valsLeaveCompensation, i);
                barEntryLeaveCompensation.setData(someDayLeaveCompensation);
                leaveCompensation.add(barEntryLeaveCompensation);
            }


            /**
             * for no hours entities.
             */
            if (valsHour2.length > 0) {
                BarEntry barEntryNoHr = new BarEntry(valsHour2, i);
                barEntryNoHr.setData(someDay2);
                leaveNoHrdEntities.add(barEntryNoHr);
            }

        }
        // Runs once after all dates, putting the newest reports first before setAdapter applies
        // its own sort.
        descendingDaySort();

        BarDataSet noHourSet, noHourDays, leaveCompensationSet;

        // Holds every date's hour bar. Its value labels are 16 sp only when there are no
        // placeholder or leave entries.
        noHourSet = new BarDataSet(yVals1, null);

        /*for empty days*/
        noHourSet.setValueTextColor(Color.BLACK);
        noHourSet.setColors(getColors());
        noHourSet.setHighlightEnabled(false);

        if (leaveNoHrdEntities.size() <= 0 && leaveCompensation.size() <= 0) {
            noHourSet.setValueTextSize(16);
        }

        noHourSet.setStackLabels(new String[]{
                ""
        });

        /*for blank days */
        noHourDays = new BarDataSet(leaveNoHrdEntities, null);
        noHourDays.setStackLabels(null);
        // Color 0 is fully transparent, so the -1.5 placeholder values get no visible label.
        noHourDays.setValueTextColor(0);
        int colors[] = {Color.parseColor("#fcedce"), Color.parseColor("#f4e7cb")};
        noHourDays.setColors(colors);
        noHourDays.setStackLabels(new String[]{
                ""
        });


        /*for leave days*/
        leaveCompensationSet = new BarDataSet(leaveCompensation, null);
        leaveCompensationSet.setValueTextColor(Color.BLACK);
        int colorsCompensation[] = {Color.parseColor("#eba90a"), Color.parseColor("#d69b0c")};
        leaveCompensationSet.setColors(colorsCompensation);
        leaveCompensationSet.setStackLabels(new String[]{
                ""
        });


        // The hour set is always first. The placeholder and leave sets are added only when they
        // have entries, so the chart gets one to three sets.
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(noHourSet);
        if (leaveNoHrdEntities.size() > 0) {
            dataSets.add(noHourDays);
        }
        if (leaveCompensation.size() > 0) {
            dataSets.add(leaveCompensationSet);
        }

        return dataSets;
    }

    private void descendingDaySort() {


        // Dates have their dashes removed and are compared as numbers, newest first; a yyyy-MM-dd
        // date becomes an eight-digit number. A date that cannot be parsed compares as equal to
        // everything.
        if (dayArrayList.size() > 1)
            Collections.sort(dayArrayList, new Comparator<Day>()
            {
                public int compare(Day day, Day day2)
                {
                    try
                    {
                        Double aDouble = Double.parseDouble(day.getDate().replaceAll("-", ""));
                        Double bDouble = Double.parseDouble(day2.getDate().replaceAll("-", ""));
                        return bDouble.compareTo(aDouble);
                    }catch (NumberFormatException e){
                        Utility.log("NumberFormat Ex : " + e);
                    }

                    return 0;

                }

            });


    }


    /*Sort day Resource*/
    private void setAdapter() {

        // Each report takes its userName from the user edge with the same id. With several matches
        // the last one wins, and with no user list, names stay as they are. getUserId must be
        // non-null for every report.
        for (int i = 0; i < dayArrayList.size(); i++) {
            for (int j = 0; userList != null && j < userList.size(); j++) {
                if (dayArrayList.get(i).getUserId().equalsIgnoreCase(userList.get(j).node().id())) {
                    dayArrayList.get(i).setUserName(Utility.getUserNameFromEdge(userList.get(j)));
                }
            }
        }
        // The sort follows the radio state, so a reload keeps the order the user chose.
        if (rdProject.isChecked()) {
            sortbyProject();
        } else {
            sortByUser();
        }

        // The adapter is built once and later fed the same list with new extra projects. The
        // delete listener is set again on every call.
        if (dayAdapter == null) {
            if (clsDaysResponse != null) {
                dayAdapter = new DayAdapter(dayArrayList, clsDaysResponse.getExtraProjects());
            } else {
                dayAdapter = new DayAdapter(dayArrayList, null);
            }
            dayAdapter.setOnObjectSelect(this);
            recyclerView.setAdapter(dayAdapter);
        } else {
            dayAdapter.setArrayList(dayArrayList);
            if (clsDaysResponse != null) {
                dayAdapter.setExtraProject(clsDaysResponse.getExtraProjects());
            } else {
                dayAdapter.setExtraProject(null);
            }
            dayAdapter.notifyDataSetChanged();
        }
        dayAdapter.setOnDeleteObject(this);


    }

    private void sortByUser() {

        // Names are compared in reverse order, and named reports come before reports with a blank
        // name. If either name is null, the pair compares as equal.
        Collections.sort(dayArrayList, (day, day2) -> {

            if (day.getUserName() != null && day2.getUserName() != null) {
                if (!Utility.isValueNull(day.getUserName().trim()) && !Utility.isValueNull(day2.getUserName().trim())) {
                    return day2.getUserName().compareTo(day.getUserName());
                } else if (!Utility.isValueNull(day.getUserName().trim()) && Utility.isValueNull(day2.getUserName().trim())) {
                    return -1;
                } else if (Utility.isValueNull(day.getUserName().trim()) && !Utility.isValueNull(day2.getUserName().trim())) {
                    return 1;
                }
            }

            return 0;
        });
        calculateHoursByUser();

        if (dayAdapter != null) {
            // After a user sort the adapter is handed 627; sortbyProject hands it 628. It redraws
            // only if it already exists, because setAdapter handles the first build.
            dayAdapter.setSortBy(627);
            dayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every report gets the total hours of all listed reports with the same user id. Example: user
     * A with 2 and 3.5 and user B with 4 gives 5.5 on both of A's rows and 4 on B's. This is
     * quadratic in list size.
     */
    private void calculateHoursByUser() {
        for (int i = 0; i < dayArrayList.size(); i++) {
            Day day = dayArrayList.get(i);
            double sum = 0d;
            for (int j = 0; j < dayArrayList.size(); j++) {
                if (day.getUserId().equalsIgnoreCase(dayArrayList.get(j).getUserId()) && !Utility.isValueNull(dayArrayList.get(j).getHours())) {
                    // Reports without hours are skipped; any other hours string must be numeric
                    // here.
                    sum = sum + Double.parseDouble(dayArrayList.get(j).getHours());
                }
            }
            day.setTotalHours(sum);
        }
    }

    private void sortbyProject() {

        // Sorts by project mark in reverse order. Every listed report needs a project with a
        // non-null mark here, or the sort throws.
        Collections.sort(dayArrayList, new Comparator<Day>() {
            public int compare(Day day, Day s1) {
                return s1.getProject().getMark().compareTo(day.getProject().getMark());
            }
        });
        calculateHoursByProject();


        if (dayAdapter != null) {
            dayAdapter.setSortBy(628);
            dayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same summing as calculateHoursByUser, keyed on project id. Hours must be numeric, and
     * project ids must be non-null.
     */
    private void calculateHoursByProject() {

        for (int i = 0; i < dayArrayList.size(); i++) {
            Day day = dayArrayList.get(i);
            double sum = 0d;
            for (int j = 0; j < dayArrayList.size(); j++) {
                if (day.getProjectId().equalsIgnoreCase(dayArrayList.get(j).getProjectId()) && !Utility.isValueNull(dayArrayList.get(j).getHours())) {
                    sum = sum + Double.parseDouble(dayArrayList.get(j).getHours());
                }
            }
            day.setTotalHours(sum);
        }
    }


    private void setChart(BarData data, boolean isDataAvailable) {

        // Clears the old data before setting the new data. The description shows the weekly label
        // or the no-data label depending on isDataAvailable, and values are drawn inside the bars.
        mChart.clear();
        data.setValueTypeface(StruqturApp.openSansLight);
        data.setHighlightEnabled(false);
        mChart.setData(data);

        mChart.getLegend().setEnabled(false);
        mChart.setDescription("");
        if (isDataAvailable) {
            mChart.setDescription(getString(R.string.label_weekly_report));
        } else {
            mChart.setDescription(getString(R.string.label_no_data_available));
        }
        mChart.animateXY(1000, 1000);
        mChart.setDrawValueAboveBar(false);

        // The stack index picks the Day at the same position in the tapped entry's data list, and
        // an index of -1 takes the first Day. Any failure, such as an empty date whose entry
        // carries null data, is caught and logged, and no card is shown.
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                BarEntry barEntry = (BarEntry) entry;
                Day day = null;
                try {

                    // This local list is the tapped entry's own data, which hides the field of the
                    // same name.
                    ArrayList<Day> dayArrayList = (ArrayList<Day>) barEntry.getData();

                    if (highlight.getStackIndex() != -1) {
                        day = dayArrayList.get(highlight.getStackIndex());
                        setDay(day);
                    } else {
                        if (dayArrayList != null && dayArrayList.size() > 0) {
                            day = dayArrayList.get(0);
                            setDay(day);
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onNothingSelected() {

            }
        });
        mChart.invalidate();

    }


    private void getMonthlyHours(final String startDate, final String endDate) {
        progressBarSmall.setVisibility(View.VISIBLE);
        PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setType(26);
        postObject.setMaxTryOuts(12);
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey() + "&from=" + startDate + "&to=" + endDate);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object data, Object extra, int what) {


                if (isOnDestory)
                    return;

                progressBarSmall.setVisibility(View.GONE);
                clsDaysResponse = getDaysResponse((String) data);

                needToRefresh = false;

                txtTotalMonthlyHour.setText(getString(R.string.total_i) + monthLabel[currentMonth] + ": " + getTotal(clsDaysResponse) + " h");

            }

            @Override
            public void onUploadFail(View view, Object data, int what) {


                if (isOnDestory)
                    return;

                needToRefresh = true;

                progressBarSmall.setVisibility(View.GONE);

                txtTotalMonthlyHour.setText(getString(R.string.total_i) + monthLabel[currentMonth] + ": " + getTotal(null) + " h");
            }
        });
        new Thread(postObject).start();
    }

    /**
     * Returns "0" when the response or its day list is missing or empty. Otherwise it sums day and
     * leave hours as floats, skipping values that fail to parse. Example: 7.5 + 8 + 0.25 = 15.75
     * formats to one decimal as "15,8"; the format uses the default locale, and any dot is
     * replaced with a comma.
     */
    private String getTotal(ClsDaysResponse clsDaysResponse) {

        if (clsDaysResponse == null
                || clsDaysResponse.getResult() == null
                || clsDaysResponse.getResult().getDays() == null
                || clsDaysResponse.getResult().getDays().size() < 1) {
            return "0";
        }
        List<Day> days = clsDaysResponse.getResult().getDays();
        List<LeaveDay> leaveDay = clsDaysResponse.getResult().getLeaveDays();


        float total = 0f;
        for (int i = 0; i < days.size(); i++) {
            Day day = days.get(i);
            try {
                total = total + Float.parseFloat(day.getHours());
            } catch (Exception e) {

            }
        }
        for (int i = 0; i < leaveDay.size(); i++) {
            LeaveDay day = leaveDay.get(i);
            try {
                total = total + Float.parseFloat(day.getHours());
            } catch (Exception e) {

            }
        }
        return String.format("%.1f", total).replace(".", ",");


    }

    /**
     * An empty selection sends "[]" for that filter. The request runs on a new thread through
     * PostObject, and its callback receives the parsed response in extra.
     */
    private void getDays(final String startDate, final String endDate) {
         progressBar.setVisibility(View.VISIBLE);
        ClsGetDays clsGetDays = new ClsGetDays();
        clsGetDays.setFrom(startDate);
        clsGetDays.setTo(endDate);
        clsGetDays.setUserids(getSelectedUserIdsInJson());
         clsGetDays.setProjectids(getSelectedProjectIdsJson());


        PostObject postObject = new PostObject(getActivity(), clsGetDays, null);
        postObject.setType(26);
        postObject.setMaxTryOuts(12);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object data, Object extra, int what) {


                if (isOnDestory)
                    return;
                // A reply for a range no longer shown (an earlier week or year pick) is dropped, so
                // it cannot replace the list of the range shown now.
                if (!startDate.equals(txtStartDate.getText().toString()) || !endDate.equals(txtStopDate.getText().toString()))
                    return;

                progressBar.setVisibility(View.GONE);
                Utility.cancelProgress();
                // The list is cleared before anything else, so a null response also leaves the
                // list empty once setAdapter runs.
                clsDaysResponse = (ClsDaysResponse) extra;
                if (dayArrayList != null) {
                    dayArrayList.clear();
                }
                // An empty result still redraws: the list empties, the chart gets the single zero
                // entry, a toast appears and the total resets.
                if (clsDaysResponse == null) {
                    setAdapter();
                    try {
                        BarData barData = new BarData(Utility.getXAxisValues(getActivity()), getEmptyDataSet());

                        setChart(barData, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Utility.toast(getActivity(), R.string.msg_no_data_found);
                    txtTotalMonthlyHour.setText(R.string.totalt_0_h);

                    return;
                }
                // setMap must run before setLeaveDays, because only setMap clears the map.
                setMap((ArrayList<Day>) clsDaysResponse.getResult().getDays());
                setLeaveDays((ArrayList<LeaveDay>) clsDaysResponse.getResult().getLeaveDays());
                try {
                    txtTotalMonthlyHour.setText(getString(R.string.label_total) + ": " + getTotal(clsDaysResponse) + " h");
                    // setEntity looks each of these values up in map, so they must equal what
                    // Utility.getDayInMilliseconds gives for the same date. strings gives one x
                    // label per value.
                    ArrayList<Long> date = Utility.dateBetweenIntervalInMilliseconds(startDate, endDate);
                    ArrayList<String> strings = Utility.dateBetweenInterval(getActivity(), startDate, endDate);

                    BarData barData = new BarData(strings, setEntity(date));
                    setChart(barData, true);
                    // Runs after setEntity, because setEntity is what refills dayArrayList.
                    setAdapter();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUploadFail(View view, Object data, int what) {


                if (isOnDestory)
                    return;

                // On failure the chart and list keep the previous range. The server message is
                // shown only when data is a String.
                needToRefresh = true;
                if (data instanceof String) {
                    Utility.openAlertDialog(getActivity(), (String) data);
                }
                progressBar.setVisibility(View.GONE);


            }
        });
        new Thread(postObject).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An editor result reloads the range currently shown in the date views, including a custom
        // range. It does so only when the editor returns needRefresh set to true.
        if (data != null && requestCode == 50) {

            boolean needToRefresh = data.getBooleanExtra("needRefresh", false);

            if (needToRefresh) {
                this.needToRefresh = true;
                getDays(txtStartDate.getText().toString(), txtStopDate.getText().toString());
            }
        } else if (data != null && requestCode == SELECT_PROJECTS) {
            // Picker results replace the whole selection and redraw the chips. The data itself
            // reloads in onResume, which follows.
            selectedProjectList = (ArrayList<ClsProjectResult>) data.getSerializableExtra("selectedprojects");
            setProjectList();
        } else if (data != null && requestCode == SELECT_USERS) {
            selectedUserList = (ArrayList<ClsCompanyUser>) data.getSerializableExtra("selectedUsers");
            setUserList();

        }
    }

    /**
     * Rebuilds all chips from the adapter's views, tagging each cancel icon with its user. Tapping
     * one fades the chip out over 600 ms, then removes the view and the user, shows the
     * placeholder if no user is left, and reloads the week held in currentWeek.
     */
    private void setUserList() {
        if (selectedUserList != null && selectedUserList.size() > 0) {
            frmSelectUser.setVisibility(View.GONE);
            horizontalUserListView.setVisibility(View.VISIBLE);
            linUserContainer.removeAllViews();
            HorizontalUserAdapter adapter = new HorizontalUserAdapter(getContext(), selectedUserList);
            for (int pos = 0; pos < adapter.getCount(); pos++) {
                final View itemView = adapter.getView(pos, null, null);
                ImageView imgCancel = itemView.findViewById(R.id.imgCancel);
                imgCancel.setTag(selectedUserList.get(pos));
                imgCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(itemView, "alpha", 1, 0);
                        objectAnimator.setDuration(600);
                        objectAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                linUserContainer.removeView(itemView);
                                selectedUserList.remove(v.getTag());
                                if (selectedUserList.size() < 1) {
                                    frmSelectUser.setVisibility(View.VISIBLE);
                                }
                                setEntry(currentWeek, currentYear);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                        objectAnimator.start();
                    }
                });
                linUserContainer.addView(itemView);
            }
            linUserContainer.postInvalidate();
        } else {
            frmSelectUser.setVisibility(View.VISIBLE);
            horizontalUserListView.setVisibility(View.GONE);

        }
    }

    /**
     * Mirrors setUserList for projects: the chips are rebuilt each time, and removing one reloads
     * currentWeek and currentYear.
     */
    private void setProjectList() {
        if (selectedProjectList != null && selectedProjectList.size() > 0) {
            frmSelectProject.setVisibility(View.GONE);
            horizontalProjectListView.setVisibility(View.VISIBLE);
            linProjectContainer.removeAllViews();
            HorizontalProjectAdapter adapter = new HorizontalProjectAdapter(getContext(), selectedProjectList);
            for (int pos = 0; pos < adapter.getCount(); pos++) {
                final View itemView = adapter.getView(pos, null, null);
                ImageView imgCancel = itemView.findViewById(R.id.imgCancel);
                imgCancel.setTag(selectedProjectList.get(pos));
                imgCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(itemView, "alpha", 1, 0);
                        objectAnimator.setDuration(600);
                        objectAnimator.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                linProjectContainer.removeView(itemView);
                                selectedProjectList.remove(v.getTag());
                                if (selectedProjectList.size() < 1) {
                                    frmSelectProject.setVisibility(View.VISIBLE);
                                }
                                setEntry(currentWeek, currentYear);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                        objectAnimator.start();
                    }
                });
                linProjectContainer.addView(itemView);
            }
            linProjectContainer.postInvalidate();

        } else {
            frmSelectProject.setVisibility(View.VISIBLE);
            horizontalProjectListView.setVisibility(View.GONE);

        }
    }

    private void setDay(Day day) {

        // A report without a project gets the matching extra project attached by id, so later
        // calls such as setProjectInitial can read it. In that case clsDaysResponse and its extra
        // projects must be non-null.
        if (day.getProject() == null) {
            for (int index = 0; index < clsDaysResponse.getExtraProjects().size(); index++) {
                ClsProjectResult extraProject = (ClsProjectResult) clsDaysResponse.getExtraProjects().get(index);
                if (extraProject != null && extraProject.getId().equals(day.getProjectId())) {
                    day.setProject(extraProject.getProjectForDay());
                    break;
                }
            }
        }
        // Tags the icons with this Day, which the edit and delete cases in onClick read back.
        imgEdit.setTag(day);
        imgDelete.setTag(day);
        relCardContainer.setVisibility(View.VISIBLE);

        // Start and stop lines are shown only when both times are present and neither equals the
        // all-zero timestamp text. Otherwise the card shows the report date.
        if (!Utility.isValueNull(day.getStartTime()) && !Utility.isValueNull(day.getStopTime()) && !day.getStopTime().equals("0000-00-00 00:00:00") && !day.getStartTime().equals("0000-00-00 00:00:00")) {
            long startTime = Utility.getTimeStamp(day.getStartTime());
            long endTime = Utility.getTimeStamp(day.getStopTime());
            String startTimeText = getString(R.string.label_start) + ": " + Utility.getDateYYYYMMDD(startTime) + " " + Utility.getDateHHMMSS(startTime);
            String endTimeText = getString(R.string.label_stopp) + ": " + Utility.getDateYYYYMMDD(endTime) + " " + Utility.getDateHHMMSS(endTime);
            String dateTimeText = startTimeText + "\n" + endTimeText;
            txtReportDate.setText(dateTimeText);
        } else {
            txtReportDate.setText(getString(R.string.label_date) + ": " + day.getDate());
        }
        if (!Utility.isValueNull(day.getUserName())) {
            txtReportUser.setText(getString(R.string.label_user) + ": " + day.getUserName());
            txtReportUser.setVisibility(View.VISIBLE);
        } else {
            txtReportUser.setVisibility(View.GONE);
        }


        txtTime.setText(getString(R.string.label_timmar) + ": " + day.getHours());
        // The mile and private mile lines follow the company settings in clsInitApp, not the
        // values on the report.
        if (clsInitApp.getResult().getSetMile()) {
            txtMil.setText(getString(R.string.label_minute_short) + ": " + day.getMile());
            txtMil.setVisibility(View.VISIBLE);

        } else {
            txtMil.setVisibility(View.GONE);
        }
        if (clsInitApp.getResult().getSetPrivMile()) {
            txtPrivateMil.setText(getString(R.string.label_privata_mil) + ": " + day.getPrivMile());
            txtPrivateMil.setVisibility(View.VISIBLE);
        } else {
            txtPrivateMil.setVisibility(View.GONE);
        }
        txtDescription.setText(getString(R.string.label_work_performed) + ": " + day.getDoneWork());
        // Leave days hide these four lines here. The to-do and cost lines below are then set again
        // by their own checks.
        if (day.isLeaveDay()) {
            txtExtra.setVisibility(View.GONE);
            txtTraktamente.setVisibility(View.GONE);
            txtCost.setVisibility(View.GONE);
            txtProjectToDo.setVisibility(View.GONE);
        } else {

            String strExtraHardCodeSubsistance = "";
            // getExtra is compared without a null check, so work reports must carry it. A night
            // subsistence flag is added only when the company setting allows it.
            if (day.getExtra().equals("1")) {
                strExtraHardCodeSubsistance = getString(R.string.label_extra_arbete) + ": " + getString(R.string.label_yes);
            } else {
                strExtraHardCodeSubsistance = getString(R.string.label_extra_arbete) + ": " + getString(R.string.label_no);
            }
            if (clsInitApp.getResult().isShowSubsistenceOnTimereport()) {
                if (day.getSubsistenceNight() != null && day.getSubsistenceNight().equals("1")) {
                    strExtraHardCodeSubsistance = strExtraHardCodeSubsistance + "    " + getString(R.string.label_natt_traktamente) + ": " + getString(R.string.label_yes);
                } else {
                    strExtraHardCodeSubsistance = strExtraHardCodeSubsistance + "    " + getString(R.string.label_natt_traktamente) + ": " + getString(R.string.label_no);
                }
            }
            txtExtra.setText(strExtraHardCodeSubsistance);
            txtExtra.setVisibility(View.VISIBLE);

            // Half-day takes precedence over full-day when both flags are "1".
            if (day.getSubsistenceHalfDay() != null && day.getSubsistenceHalfDay().equals("1")) {
                txtTraktamente.setText(R.string.label_half_day);
                txtTraktamente.setVisibility(View.VISIBLE);
            } else if (day.getSubsistenceDay() != null && day.getSubsistenceDay().equals("1")) {
                txtTraktamente.setText(R.string.label_full_day);
                txtTraktamente.setVisibility(View.VISIBLE);
            } else {
                txtTraktamente.setVisibility(View.GONE);
            }
        }
        String toDoLabel = "";
        if (day.getTodos() != null && day.getTodos().size() > 0) {
            // Only the first to-do is shown. Text over 40 characters is cut to 40 and "..." is
            // added, so 55 characters become 43.
            toDoLabel = ((Todo) day.getTodos().get(0)).getDescription();
            toDoLabel = toDoLabel.length() > 40 ? toDoLabel.substring(0, 40) + "..." : toDoLabel;
            txtProjectToDo.setText(getString(R.string.label_arbetsmoment_day) + toDoLabel);
            txtProjectToDo.setVisibility(View.VISIBLE);
        } else {
            txtProjectToDo.setVisibility(View.GONE);
        }
        setProjectInitial(day);
        setOverTimeHardcoaded(day, txtNarovarType);
        if (clsInitApp.getResult().getUsePickUserCostTypeOnTimereport()) {
            setCostType(day, txtCost);
        } else {
            txtCost.setVisibility(View.GONE);
        }
        showCard();

    }

    public void setProjectInitial(Day day) {
        // Needs a project on the report; setDay attaches one from the extra projects first when it
        // is missing.
        txtProjectName.setText(getString(R.string.label_project) + ": " + day.getProject().getTrueId() + ", " + day.getProject().getMark());

    }

    public void setToDoListItem(ClsToDoListItem day) {
        txtProjectToDo.setText(getString(R.string.label_arbetsmoment_day) + day.getDescription());
        txtProjectToDo.setVisibility(View.VISIBLE);
    }


    private void showCard() {
        // The card is made invisible first and animated in a posted runnable, so getHeight returns
        // its laid-out height. It slides down from its own height over 300 ms while fading in over
        // 200 ms.
        cardView.setVisibility(View.INVISIBLE);
        cardView.post(new Runnable() {
            @Override
            public void run() {
                Animation translateAnimation = new TranslateAnimation(0, 0, -cardView.getHeight(), 0);
                translateAnimation.setDuration(300);
                translateAnimation.setInterpolator(new DecelerateInterpolator());
                translateAnimation.setFillAfter(true);
                cardView.startAnimation(translateAnimation);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(cardView, "alpha", 0, 1);
                objectAnimator.setDuration(200);
                objectAnimator.start();
                relCardContainer.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.VISIBLE);

            }
        });
    }

    public void hideCard() {
        cardView.post(new Runnable() {
            @Override
            public void run() {
                // Slides the card up by its height. The container is hidden after 300 ms, which is
                // the slide's duration.
                Animation translateAnimation = new TranslateAnimation(0, 0, 0, -cardView.getHeight());
                translateAnimation.setDuration(300);
                translateAnimation.setInterpolator(new DecelerateInterpolator());
                translateAnimation.setFillAfter(true);
                cardView.startAnimation(translateAnimation);
                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(cardView, "alpha", 1, 0);
                objectAnimator.setDuration(200);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relCardContainer.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
    }

    public boolean isCardShown() {
        return relCardContainer.getVisibility() == View.VISIBLE;
    }


    public void refreshOverTime() {
        // Does nothing offline. On success it reloads the overtime list from Utility's cache; on
        // failure the list stays as it was. Both paths stop early once the fragment is destroyed
        // or detached.
        if (!Utility.isInternetConnectionAvailable(getActivity())) return;

        PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setParam("GetTimeTransactions");
        postObject.setType(4);
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        postObject.setMaxTryOuts(12);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object data, Object extra, int what) {
                if (isOnDestory) return;
                if (getActivity() == null) return;
                clsOverTimeArrayList = Utility.getOverTime();
            }

            @Override
            public void onUploadFail(View view, Object data, int what) {
                if (isOnDestory) return;
                if (getActivity() == null) return;
            }
        });
        new Thread(postObject).start();
    }

    @Override
    public void onObjectClick(Object o) {
        editDay((Day) o);
    }

    /**
     * Only one dialog is open at a time. The calendar starts at the date in the tapped view, or at
     * today when the view's text contains "datum".
     */
    public void datePickerDialog(final TextView textView) {
        if (dpd != null && dpd.isShowing()) return;

        Calendar calendar = Calendar.getInstance();

        if (!textView.getText().toString().toLowerCase().contains("datum")) {
            long getGetTimeOfReport = Utility.getTimeOfDate(textView.getText().toString());
            calendar.setTimeInMillis(getGetTimeOfReport);
        }

        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        dpd = new DatePickerDialog(getActivity(), R.style.ThemeDialogCustom, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {


                // DatePicker months start at 0, hence month + 1. The reload starts before the
                // range check, so an inverted range is still requested and the alert then follows
                // it.
                textView.setText(Utility.getDateYYYYMMDD(year + "-" + (month + 1) + "-" + day));
                long fromDateTimeInMilliSecond = Utility.getTimeOfDate(txtStartDate.getText().toString());
                long toDateInMiliSecond = Utility.getTimeOfDate(txtStopDate.getText().toString());
                getDays(txtStartDate.getText().toString(), txtStopDate.getText().toString());
                linMenu.setVisibility(View.INVISIBLE);

                if (fromDateTimeInMilliSecond > toDateInMiliSecond) {
                    Utility.openAlertDialog(getActivity(), getString(R.string.msg_from_to_date_validation));
                }
            }
        }, currentYear, currentMonth, currentDay);
        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.label_cancel_small), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // keep at least one day between the start and stop dates
        if (textView.getId() == txtStartDate.getId()) {
            // The stop picker's minimum is the start date plus one day, so the two views cannot be
            // set to the same day.
            dpd.getDatePicker().setMaxDate(Utility.getTimeOfDate(txtStopDate.getText().toString()) - 86400000L);
        } else {
            dpd.getDatePicker().setMinDate(Utility.getTimeOfDate(txtStartDate.getText().toString()) + 86400000L);
        }

        // DatePickerDialog is its own click listener and reports the picked date to onDateSet on
        // the positive button. The negative button only closes the dialog.
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.label_ok_small), dpd);
        dpd.show();
    }

    /**
     * Shows the name of the first overtime entry whose code equals the report's code. The line is
     * hidden when the code is empty or "0", the list is not loaded, or nothing matches.
     */
    public void setOverTimeHardcoaded(Day cost, TextView view) {
        if (Utility.isValueNull(cost.getOvertimeHardCoded()) || cost.getOvertimeHardCoded().equals("0")) {
            view.setVisibility(View.GONE);
            return;
        }
        if (clsOverTimeArrayList == null) {

            view.setVisibility(View.GONE);
            return;
        }
        String costText = "";
        for (int index = 0; index < clsOverTimeArrayList.size(); index++) {
            if (cost.getOvertimeHardCoded().equals(clsOverTimeArrayList.get(index).getCode())) {
                costText = clsOverTimeArrayList.get(index).getName();
                break;
            }
        }
        if (costText.equals("")) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(view.getResources().getString(R.string.label_hardcoaded) + costText);

    }

    /**
     * The visibility check reads the cost type id, but the match uses the report's company cost
     * type id, which must then be non-null. The line is hidden when the id is empty or "0", the
     * cache is missing, unsuccessful or empty, or nothing matches.
     */
    public void setCostType(Day cost, TextView view) {
        ClsCompanyCostResult clsCompanyCostResult = null;
        if (Utility.isValueNull(cost.getCostTypeId()) || cost.getCostTypeId().equals("0")) {
            view.setVisibility(View.GONE);
            return;
        }
        if (clsCompanyCostTypeResponse == null || !clsCompanyCostTypeResponse.getSuccess() || clsCompanyCostTypeResponse.getResult() == null || clsCompanyCostTypeResponse.getResult().size() <= 0) {
            view.setVisibility(View.GONE);
            return;
        }
        List<ClsCompanyCostResult> clsCompanyCostResults = clsCompanyCostTypeResponse.getResult();
        for (int index = 0; index < clsCompanyCostResults.size(); index++) {
            if (cost.getClsCompanyCostType().getCompanyCostTypeId().equals(clsCompanyCostResults.get(index).getId())) {
                clsCompanyCostResult = clsCompanyCostResults.get(index);
                break;
            }
        }
        if (clsCompanyCostResult == null) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setText(view.getContext().getString(R.string.label_cost_type) + clsCompanyCostResult.getName());
        view.setVisibility(View.VISIBLE);

    }

    @Override
    public void deleteObject(Object o) {
        // List deletes go through the same confirmation dialog as the card's delete icon.
        final Day day = (Day) o;
        showAlertForDeleteReport(day);
    }

    /**
     * Sends a GraphQL delete mutation for type Day carrying only the report id. The first mutation
     * detail decides the outcome: success with a message shows it and reloads the week, and
     * failure shows the first error. A network error shows its message, and the progress dialog is
     * closed in both callbacks.
     */
    private void deleteDay(Day day) {
        Utility.showProgress(null, getActivity());
        ArrayList<String> arrayList = new ArrayList<>();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", day.getId());
        JsonObject jsonObject1 = Utility.constructQueryAndExecuteMutation("delete", "Day", true, jsonObject, arrayList);
        RetrofitInterface.getGraphQLRestMethods().deleteTimeReport(jsonObject1, new Callback<ClsDeleteTimeReportResponse>() {
            @Override
            public void success(ClsDeleteTimeReportResponse clsDeleteTimeReportResponse, retrofit.client.Response response) {
                Utility.cancelProgress();
                Utility.log(clsDeleteTimeReportResponse.toString());
                ClsDeleteTimeReportResponse.MutationDetail detail = (ClsDeleteTimeReportResponse.MutationDetail) clsDeleteTimeReportResponse.getData().getDayTypeHyperionMutation().getMutationDetails().get(0);
                if (detail.getMutationSucceeded()) {
                    if (Utility.checkNullValue(detail.getMsg())) {
                        Utility.toast(getActivity(), detail.getMsg());
                        setEntry(currentWeek, currentYear);
                    }
                } else {
                    Utility.toast(getActivity(), detail.getErrorsMsgs().get(0).toString());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Utility.cancelProgress();
                Utility.toast(getActivity(), error.getMessage());
            }
        });
    }

    private void setDayLabel() {
    }


}
