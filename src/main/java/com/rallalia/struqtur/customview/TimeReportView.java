/*
 * Builds one time-report entry form that a host fragment places in a vertical container, which can
 * hold up to ten such forms followed by two other children. On construction the form inflates its
 * layout, binds the views and reads company settings to decide which sections, such as mileage,
 * products, cost type, subsistence, overtime and timestamp mode, are shown. Picker taps are passed
 * to an OnTimeReport host, which writes its choice back through setters such as setProject,
 * setDay, setDate or setResultSelectedDates. Add and remove buttons insert or delete sibling forms
 * and renumber them. On save, the host calls getTimeReports, which validates the form and turns it
 * into one ClsDbTimeReport per selected date, or a single one in timestamp mode. saveProduct
 * stores the attached products locally and uploads them when online.
 */
package com.rallalia.struqtur.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.HorizontalDateAdapter;
import com.rallalia.struqtur.adapter.ProductAddAdapter;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnDeleteItem;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsCompanyUser;
import com.rallalia.struqtur.modelclass.ClsOverTime;
import com.rallalia.struqtur.modelclass.companycosttype.ClsCompanyCostResult;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.initapp.User;
import com.rallalia.struqtur.modelclass.product.ClsProduct;
import com.rallalia.struqtur.modelclass.product.ClsProductSearchReasult;
import com.rallalia.struqtur.modelclass.product.Result;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDo;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoListItem;
import com.rallalia.struqtur.modelclass.timereport.ClsDbTimeReport;
import com.rallalia.struqtur.network.ApolloInterface;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.fragment.tab.timereport.FragmentReports;
import com.rallalia.struqtur.utility.SignedDecimalKeyListener;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;

import src.CompanyUsersQuery;

/**
 * The class implements OnDeleteItem so the product adapter can report row deletions back to it.
 * Sibling forms are reached by casting the container's children, so every child except the last
 * two must be a TimeReportView.
 */
public class TimeReportView extends FrameLayout implements OnDeleteItem, KeyInterface {

    //Button ADD and Button Remove
    protected RelativeLayout relRemove;
    protected ImageView imgRemove;
    protected RelativeLayout relAddReport;
    protected LinearLayout linButtonContainer;
    //Title
    protected TextView txtTitle;
    //Top Header
    protected TextView txtHeader;
    protected TextView txtLine;
    //Date
    protected RelativeLayout relDatePicker;
    protected LinearLayout linTimeStampPicker;
    protected LinearLayout linTimmer;
    protected EditTextOpenSansLight edtMin;
    //User Select
    protected RelativeLayout frmUserSelect;
    protected TextView txtUserSelect;
    protected EditTextOpenSansLight edtPrivateMin;
    protected LinearLayout linMile;
    protected LinearLayout linPrivateMile;
    protected TextView txtProjectSelect;
    protected RelativeLayout frmTraktamente;
    protected RelativeLayout frmDateSelect;
    //OverTime
    protected TextView txtOverTime;
    protected LinearLayout linOverTime;
    //InvoiceHour
    protected LinearLayout linHourToInvoice;
    public EditText edtWorkPerformed;
    protected TextView txtAddReport;
    protected TextView txtRemove;
    protected RelativeLayout relViewSearchTopProduct = null;
    protected RecyclerView recyclerView = null;
    protected LinearLayout linDateContainer;
    private OnTimeReport onTimeReport;
    /**
     * index is the zero-based position of this form in the container. It drives the "Report n:"
     * title, numbered error messages, first-form layout in init and renumbering in adjustButton.
     */
    private int index;
    private Activity activity;
    /**
     * id holds the id of the date view last tapped, either start or stop. setDate uses it to
     * decide which field receives the host's chosen date.
     */
    private int id;
    /**
     * results holds the products shown in recyclerView and is shared with the ProductAddAdapter as
     * its list. setAdapter, onDelete, saveProduct and reset all change this same list in place.
     */
    public List<Result> results;
    EditTextOpenSansLight edtHourToInvoice;
    protected EditTextOpenSansLight edtTimmer;
    private ClsProjectResult project;
    protected TextView txtProjectOperation;
    protected TextView txtCostSelect;
    protected LinearLayout linAddProductContainer;
    protected LinearLayout linCostType;
    protected RelativeLayout frmProjectOperation;
    protected TextView txtDay;
    protected TextView txtStartDate;
    protected TextView txtStopDate;
    protected TextView txtStartTime;
    protected TextView txtStopTime;
    //Check Box
    protected CheckBox chkExtra;
    protected CheckBox chkNight;
    /**
     * clsDbTimeReports keeps the list built by the last getTimeReports call.
     */
    ArrayList<ClsDbTimeReport> clsDbTimeReports = null;
    private boolean isPrivMile;
    private boolean isMile;
    private boolean isTodo;
    private boolean isProductOnTimeSave;
    private boolean isUsePickUserCostTypeOnTimereport;
    private boolean isUseOnlyTimestampTimeReport;
    private ProductAddAdapter adapter;
    private ClsToDoListItem toDoListItem;
    private ClsToDo clsToDo;
    /**
     * selectedDates holds report dates as strings in the format of Utility.getDateYYYYMMDD. A null
     * list and an empty list are both treated as having no date.
     */
    private ArrayList<String> selectedDates;
    /**
     * The layout is inflated in a field initializer, which runs after the FrameLayout super
     * constructor and before any constructor body, so it already exists when init adds it.
     * Inflating with a null root drops the root element's layout_ attributes.
     */
    private View view = LayoutInflater.from(getContext()).inflate(R.layout.viewpager_report_time, null);
    private boolean isMultipleTimeReport;
    private ClsCompanyCostResult clsCostResult;
    private boolean isOvertTime;
    private ClsOverTime clsOverTime;
    /**
     * The handler on the main looper makes the Apollo user query deliver its callbacks on the UI
     * thread, where they can change views.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    private boolean showSubsistenceOnTimereport;
    private ClsCompanyUser clsCompanyUser;
    /**
     * clsEdgeResult caches the company users from the last successful query. reset uses it to
     * select the logged-in user again without a new request.
     */
    private List<CompanyUsersQuery.Edge> clsEdgeResult;
    /**
     * fragmentReports supplies the container that initializeView and adjustButton walk. It is set
     * only by the four-argument constructor, as are activity and index.
     */
    private FragmentReports fragmentReports;

    public TimeReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeReportView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TimeReportView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * This is the constructor used when adding reports. It sets activity, index and the fragment
     * before init, because init uses index to choose first-form or tenth-form styling and uses
     * activity for strings.
     */
    public TimeReportView(Context context, FragmentReports fragmentReports, int number) {
        super(context);
        this.activity = (Activity) context;
        this.index = number;
        this.fragmentReports = fragmentReports;
        init();
    }

    public ClsToDo getClsToDo() {
        return clsToDo;
    }

    public void setClsToDo(ClsToDo clsToDo) {
        this.clsToDo = clsToDo;
    }

    /**
     * Runs once per construction. The order matters: views must be bound before any of them is
     * touched, and setInitOperation runs last so the settings can hide sections that the earlier
     * steps set up.
     */
    public void init() {
        addView(view);
        ButterKnife.bind(this, view);
        Utility.giveTintEffect(imgRemove, ContextCompat.getColor(getContext(), R.color.bg_remove_report_color));
        Utility.log("index :: " + index);
        // Only the first form shows the header and has no remove button. Its add button gets zero
        // right margin because it sits alone in the button row.
        if (index == 0) {
            txtHeader.setVisibility(VISIBLE);
            relRemove.setVisibility(GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relAddReport.getLayoutParams();
            layoutParams.rightMargin = 0;
            relAddReport.setLayoutParams(layoutParams);
            // isUseOnlyTimestampTimeReport still holds its default false at this point, since
            // setInitOperation reads the settings only at the end of init, so the first form
            // always gets today's date here.
            if (!isUseOnlyTimestampTimeReport)
                setInitialDates();
            if (isUserViewVisible()) {
                getCompanyUsersFromServer();
            } else {
                setUserViewVisibility(View.GONE);
            }
        } else if (index == 9)
            setButtonGray(true);

        if (!isUserViewVisible()) {
            setUserViewVisibility(View.GONE);
        }

        edtPrivateMin.setKeyListener(SignedDecimalKeyListener.getInstance());
        edtMin.setKeyListener(SignedDecimalKeyListener.getInstance());
        edtTimmer.setKeyListener(SignedDecimalKeyListener.getInstance());

        // The title shows index plus one, so index 0 reads "Report 1:". adjustButton rewrites it
        // after a removal.
        txtTitle.setText(activity.getString(R.string.label_Report) + " " + (index + 1) + ":");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);

        // The top-products button is hidden when no top product list is cached.
        if (Utility.isValueNull(Utility.getProductTopList())) {
            relViewSearchTopProduct.setVisibility(GONE);
        }
        setInitOperation();
    }

    /**
     * Returns false when settings or their result are missing, and when the logged-in user's type
     * is "1" or "2". Any other type may pick a user for the report.
     */
    private boolean isUserViewVisible() {
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        if (clsInitApp == null) {
            return false;
        } else {
            if (clsInitApp.getResult() == null)
                return false;
        }

        if (clsInitApp != null && clsInitApp.getResult() != null) {
            String userType = clsInitApp.getResult().getUser().getType();
            Utility.log("User Type : " + userType);
            if (userType.equals("1") || userType.equals("2"))
                return false;
            else
                return true;
        } else
            return false;
    }

    public void initializeView() {

        // Called after a new form is inserted. The form just before it loses its add button, and
        // this one takes over both the add and remove buttons, so only the last form can add.
        if (index != 0) {
            TimeReportView timeReportView = (TimeReportView) fragmentReports.getLinContainer().getChildAt(index - 1);
            timeReportView.hideAddButton();
            showAddButton();
            showRemoveButton();
        }
    }

    private void getCompanyUsersFromServer() {
        Utility.log("get Company User from server Time report view");
        new ApolloInterface();
        ApolloClient apolloClient = ApolloInterface.getApolloApiMethods(getContext(), true);

        apolloClient.query(CompanyUsersQuery.builder().build()).
                enqueue(apolloCallbackUsers);
    }

    /**
     * This is an instance field initializer, so the callback exists before any constructor body
     * runs init, which may start the query. ApolloCallback posts onResponse and onFailure to
     * uiHandler.
     */
    ApolloCall.Callback<CompanyUsersQuery.Data> apolloCallbackUsers = new ApolloCallback<>(new ApolloCall.Callback<CompanyUsersQuery.Data>() {
        @Override
        public void onResponse(Response<CompanyUsersQuery.Data> response) {
            setDefaultUserInTextView(response);
        }

        @Override
        public void onFailure(ApolloException e) {
            Utility.log("failure Exception in Data callback " + e.getMessage());
            setUserViewVisibility(View.GONE);
        }
    }, uiHandler);

    /**
     * A response without data or company hides the user picker. A response with an empty or
     * missing edge list leaves the picker as it was.
     */
    private void setDefaultUserInTextView(Response<CompanyUsersQuery.Data> response) {
        if (response.data() == null || response.data().company() == null) {
            setUserViewVisibility(View.GONE);
            return;
        }
        clsEdgeResult = response.data().company().users().edges();
        if (clsEdgeResult != null && clsEdgeResult.size() > 0)
            setClsUserFromEdge();
    }

    /**
     * Picks the logged-in user's own edge as the default selection; with an empty or null edge
     * list it queries the server again, which calls back into here only when it gets users.
     */
    private void setClsUserFromEdge() {
        if (clsEdgeResult != null && clsEdgeResult.size() > 0) {
            ClsInitApp clsInitApp = Utility.getProjectSettingObject();
            String userId = "";
            if (clsInitApp != null && clsInitApp.getResult() != null && clsInitApp.getResult().getUser() != null) {
                User user = clsInitApp.getResult().getUser();
                if (user != null)
                    userId = user.getId();
            }

            // The loop stops at the first edge whose node id equals the logged-in user's id. If
            // settings carry no user, userId stays empty and the isNotEmpty check rejects every
            // edge, so no default is chosen.
            for (CompanyUsersQuery.Edge edge : clsEdgeResult) {
                String id = edge.node().id();
                if (Utility.isNotEmpty(id) && Utility.isNotEmpty(userId) && id.equals(userId)) {
                    setUserViewVisibility(View.VISIBLE);
                    if (txtUserSelect != null)
                        txtUserSelect.setText(Utility.getUserNameFromEdge(edge));

                    clsCompanyUser = new ClsCompanyUser(edge.node().id(), edge.node().firstName(), edge.node().lastName());
                    break;
                }
            }
        } else {
            // An empty cache here starts another query, for example when reset runs before the
            // first response has arrived.
            getCompanyUsersFromServer();
        }
    }


    private void setUserViewVisibility(int visibility) {
        if (frmUserSelect != null)
            frmUserSelect.setVisibility(visibility);
    }

    /**
     * Appends today's date to the list rather than replacing it. reset therefore nulls
     * selectedDates first, so the list ends up holding only today.
     */
    public void setInitialDates() {
        String currentDate = Utility.getDateYYYYMMDD(System.currentTimeMillis());
        if (selectedDates == null)
            selectedDates = new ArrayList<>();
        selectedDates.add(currentDate);
        setDates();
    }

    /**
     * Returns true when the date list is null or empty, or holds exactly one entry equal to today.
     * Any other date, or more than one date, counts as a user change.
     */
    private boolean isCurrentDateSelected() {
        if (selectedDates != null && selectedDates.size() > 0) {
            if (selectedDates.size() == 1) {
                String currentDate = Utility.getDateYYYYMMDD(System.currentTimeMillis());
                if (!selectedDates.get(0).equals(currentDate))
                    return false;
            } else if (selectedDates.size() > 1)
                return false;
        }
        return true;
    }

    public void hideAddButton() {
        relAddReport.setVisibility(GONE);
    }

    public void hideRemoveButton() {
        relRemove.setVisibility(GONE);
    }

    /**
     * In a row with both buttons, the add button gets a 4dp right margin. The first form standing
     * alone uses zero instead, as set in init and adjustButton.
     */
    public void showAddButton() {
        relAddReport.setVisibility(VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) relAddReport.getLayoutParams();
        layoutParams.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.margin_default_4dp);
        relAddReport.setLayoutParams(layoutParams);
    }

    /**
     * Gray marks the add button of the tenth form as unusable. adjustButton resets every form to
     * normal after a removal.
     */
    public void setButtonGray(boolean isGray) {
        if (isGray) {
            relAddReport.setBackgroundResource(R.drawable.bg_disable_add_report);
            txtAddReport.setTextColor(ContextCompat.getColor(getContext(), R.color.status_pending));
        } else {
            relAddReport.setBackgroundResource(R.drawable.bg_add_button);
            txtAddReport.setTextColor(ContextCompat.getColor(getContext(), R.color.bg_add_report_color));
        }
    }

    public void showRemoveButton() {
        relRemove.setVisibility(VISIBLE);
    }

    public void setComments(String comments) {
        edtWorkPerformed.setText(comments);
    }

    public void setTimmer(String minute) {
        edtTimmer.setText(minute);
    }

    /**
     * In timestamp mode both instants fill the date and time fields. Otherwise only the start
     * instant's day becomes the single selected date, and the span between end and start, in
     * milliseconds, goes through Utility.getHours into the hours field.
     */
    public void setStartAndEndDate(long startInMillis, long endInMillis) {

        if (isUseOnlyTimestampTimeReport) {
            txtStartDate.setText(Utility.getDateYYYYMMDD(startInMillis));
            txtStopDate.setText(Utility.getDateYYYYMMDD(endInMillis));
            txtStartTime.setText(Utility.getDateHHMMSS(startInMillis));
            txtStopTime.setText(Utility.getDateHHMMSS(endInMillis));
        } else {
            ArrayList<String> mSelectedDates = new ArrayList<>();
            String dateStr = Utility.getDateYYYYMMDD(startInMillis);
            mSelectedDates.add(dateStr);
            setResultSelectedDates(mSelectedDates);
            edtTimmer.setText(String.valueOf(Utility.getHours(endInMillis - startInMillis)));
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * A single handler serves every clickable view from the binder and branches on its id. Picker
     * cases only call the host when onTimeReport is set, so a form without a host ignores those
     * taps.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relAddReport:
                addReport();
                break;
            case R.id.relRemove:
                removeReport();
                break;
            case R.id.frmProjectSelect:
                if (onTimeReport != null)
                    onTimeReport.onGetProjectName(this);
                break;
            case R.id.frmProjectOperation:
                if (onTimeReport != null) {
                    onTimeReport.onGetToDoItem(this);
                }
                break;
            case R.id.frmUserSelect:
                Utility.log("UserSelect");
                if (onTimeReport != null) {
                    onTimeReport.onGetUserName(this);
                }
                break;
            case R.id.frmYrkestyp:
                if (onTimeReport != null) {
                    onTimeReport.onGetCostType(this);
                }
                break;
            case R.id.frmSelectDate:
            case R.id.imgAddDate:
                if (onTimeReport != null) {
                    onTimeReport.onGetDates(this);
                }
                break;
            case R.id.frmTraktamente:
                if (onTimeReport != null) {
                    onTimeReport.onGetDay(this);
                }
                break;
            case R.id.txtHourToInvoicePlus:
                add(edtHourToInvoice);
                break;
            case R.id.txtHourToInvoiceMinus:
                subtract(edtHourToInvoice);
                break;
            case R.id.txtTimmerPlus:
                add(edtTimmer);
                break;
            case R.id.txtTimmerMinus:
                subtract(edtTimmer);
                break;
            case R.id.txtMinPlus:
                add(edtMin);
                break;
            case R.id.txtMinMinus:
                subtract(edtMin);
                break;
            case R.id.txtPrivatePlus:
                add(edtPrivateMin);
                break;
            case R.id.txtPrivateMinus:
                subtract(edtPrivateMin);
                break;
            case R.id.relViewSearchProduct:
                if (onTimeReport != null) {
                    onTimeReport.onSearchProduct(this);
                }
                break;
            case R.id.relViewAddNewProduct:
                if (onTimeReport != null) {
                    onTimeReport.onAddNewProduct(this);
                }
                break;
            case R.id.relViewSearchTopProduct:
                if (onTimeReport != null) {
                    onTimeReport.onSearchTopProduct(this);
                }
                break;
            case R.id.frmOverTime:
                if (onTimeReport != null) {
                    onTimeReport.onGetOverTime(this);
                }
                break;
            case R.id.txtStartDate:
            case R.id.txtStopDate:
                if (onTimeReport != null) {
                    // The tapped view's id is stored before the host is asked for a date, so that
                    // setDate later writes the chosen value into the start or the stop field.
                    id = view.getId();
                    onTimeReport.onGetDate(this);
                }
                break;
            case R.id.txtStartTime:
            case R.id.txtStopTime:
                timePicker((TextView) view);
                break;
        }
    }

    /**
     * Before adding, the existing forms are validated in order, at most the first nine. The first
     * invalid one shows its own alert, and no form is added.
     */
    private void addReport() {
        LinearLayout container = (LinearLayout) getParent();
        for (int cnt = 0; cnt < container.getChildCount() - 2; cnt++) {
            if (cnt < 9) {
                TimeReportView timeReportView = (TimeReportView) container.getChildAt(cnt);
                if (!timeReportView.isValidReport()) {
                    return;
                }
            } else
                break;
        }

        // Child count minus two is the number of forms, so a limit below 12 allows ten. For
        // example, with three forms the count is 5: the new form gets index 3, copies from child 2
        // and is inserted at position 3, ahead of the two trailing children.
        if (container.getChildCount() < 12) {
            TimeReportView timeReportView = new TimeReportView(activity, fragmentReports, container.getChildCount() - 2);
            timeReportView.setOnTimeReport(fragmentReports);
            // The previous last form is read before addView. After the insert, the same position
            // would point to a different child.
            TimeReportView timeReportView1 = (TimeReportView) container.getChildAt(container.getChildCount() - 3);
            container.addView(timeReportView, container.getChildCount() - 2);
            // initializeView must run after addView, because it looks up the sibling at index
            // minus one in the fragment's container.
            timeReportView.initializeView();
            timeReportView.setProject(timeReportView1.getProject());
            timeReportView.setCompanyUser(timeReportView1.getClsCompanyUser());
            timeReportView.setComments(timeReportView1.getComments());
        } else
            Utility.openAlertDialog(getContext(), getContext().getString(R.string.msg_maximum_10_report));
    }

    /**
     * The form fades out after confirmation and is removed only when the animation ends.
     * adjustButton then renumbers the remaining forms, so it must run after removeView.
     */
    private void removeReport() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(activity.getString(R.string.vill_du_ta_bort_rapport_) + " " + (index + 1) + "?")
                .setCancelable(false)
                .setPositiveButton(R.string.label_yes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        animate()
                                .translationY(0)
                                .alpha(0.0f)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        LinearLayout containers = (LinearLayout) getParent();
                                        containers.removeView(TimeReportView.this);
                                        adjustButton();
                                    }
                                });
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    /**
     * The first branch handles the case where only one form remains and restores its first-form
     * button layout. Otherwise every form is renumbered from zero and loses the add button, and
     * only the last form, at child count minus three, shows add and remove.
     */
    private void adjustButton() {
        //checkButton for first report only 1 report shown
        if ((fragmentReports.getLinContainer().getChildCount() - 2) == 1) {
            ((TimeReportView) fragmentReports.getLinContainer().getChildAt(0)).showAddButton();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((TimeReportView) fragmentReports.getLinContainer().getChildAt(0)).relAddReport.getLayoutParams();
            layoutParams.rightMargin = 0;
            ((TimeReportView) fragmentReports.getLinContainer().getChildAt(0)).relAddReport.setLayoutParams(layoutParams);
            ((TimeReportView) fragmentReports.getLinContainer().getChildAt(0)).hideRemoveButton();
            return;
        }
        for (int cnt = 0; cnt < fragmentReports.getLinContainer().getChildCount() - 2; cnt++) {
            TimeReportView timeReportView = (TimeReportView) fragmentReports.getLinContainer().getChildAt(cnt);
            timeReportView.hideAddButton();
            timeReportView.setTitle(activity.getString(R.string.label_Report) + " " + (cnt + 1) + ":");
            timeReportView.setIndex(cnt);
            timeReportView.setButtonGray(false);
            if (cnt == fragmentReports.getLinContainer().getChildCount() - 3) {
                timeReportView.showAddButton();
                timeReportView.showRemoveButton();
            }
        }
    }

    /**
     * Any id other than the full-day or no-day choice falls through to the half-day text.
     * getTimeReport and canSaveReport later read the subsistence choice back by comparing this
     * text.
     */
    public void setDay(int id) {
        if (id == R.id.cvFullDay)
            txtDay.setText(R.string.label_full_day);
        else if (id == R.id.cvNoDay)
            txtDay.setText(R.string.inget_traktamente);
        else
            txtDay.setText(R.string.label_half_day);
    }

    /**
     * Depends on id having been set by the last date tap in onClick. If no such tap happened, the
     * value goes to the stop date.
     */
    public void setDate(String date) {
        if (id == R.id.txtStartDate)
            txtStartDate.setText(date);
        else
            txtStopDate.setText(date);
    }

    public void setOverTime(ClsOverTime overTime) {
        txtOverTime.setText(overTime.getName());
        clsOverTime = overTime;
    }

    //Add Product on view
    public void setAdapter() {
        String productJsonStr = Utility.getTempCacheProductsTimeReport();
        if (Utility.isValueNull(productJsonStr) && results == null) {
            recyclerView.setVisibility(GONE);
            return;
        }
        ClsProductSearchReasult clsProductSearchReasult = new Gson().fromJson(productJsonStr, ClsProductSearchReasult.class);
        Utility.cacheTempProductsTimeReport("");
        if (clsProductSearchReasult == null || clsProductSearchReasult.getResult() == null || clsProductSearchReasult.getResult().size() < 1) {
            recyclerView.setVisibility(GONE);
        } else
            recyclerView.setVisibility(VISIBLE);

        // When nothing new is cached but products exist, they are copied into a fresh result and
        // the shared list is cleared. The adapter branch below then adds the copy back, so the
        // list ends up as it was.
        if (results != null && results.size() > 0) {
            recyclerView.setVisibility(VISIBLE);
            if (clsProductSearchReasult == null) {
                clsProductSearchReasult = new ClsProductSearchReasult();
                clsProductSearchReasult.setResult((ArrayList<Result>) ((ArrayList<Result>) results).clone());
                results.clear();
            }
        }

        try {
            if (adapter == null) {
                results = clsProductSearchReasult.getResult();
                adapter = new ProductAddAdapter(activity, results);
                adapter.setOnDeleteItem(this);
                recyclerView.setAdapter(adapter);
            } else {
                results.addAll(clsProductSearchReasult.getResult());
                adapter.setList(results);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            //Do nothing
        }
    }

    /**
     * pos comes from the adapter and indexes the same shared results list. The list is hidden once
     * the last product is removed.
     */
    @Override
    public void onDelete(int pos) {
        Result result = results.get(pos);
        results.remove(result);
        adapter.notifyDataSetChanged();
        if (results.size() < 1)
            recyclerView.setVisibility(GONE);
    }

    //Add Method
    private void add(EditTextOpenSansLight editText) {
        String valueStr = editText.getTextValue();
        float value = 0;
        if (!Utility.isValueNull(valueStr)) {
            try {
                value = Float.parseFloat(valueStr);
            } catch (Exception e) {
            }
        }
        editText.setText(String.valueOf(value + (float) 0.5));
    }

    //Method Subtract
    private void subtract(EditTextOpenSansLight editText) {
        String valueStr = editText.getTextValue();
        float value = 0;
        if (!Utility.isValueNull(valueStr)) {
            try {
                value = Float.parseFloat(valueStr);
            } catch (Exception e) {
            }
        }
        editText.setText(String.valueOf(value - (float) 0.5));
    }

    /**
     * A field still showing "00:00" counts as unset, so the picker opens at the current time.
     * Otherwise it opens at the time parsed from the field.
     */
    private void timePicker(final TextView txtView) {
        final Calendar mcurrentTime = Calendar.getInstance();

        if (!txtView.getText().equals("00:00")) {
            mcurrentTime.setTimeInMillis(Utility.getTimeForHoursAndMin(txtView.getText().toString()));
        }

        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(getContext(), R.style.ThemeDialogCustom, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                mcurrentTime.set(Calendar.HOUR_OF_DAY, selectedHour);
                mcurrentTime.set(Calendar.MINUTE, selectedMinute);
                txtView.setText(Utility.getDateHHMMSS(mcurrentTime.getTimeInMillis()));
            }
        }, hour, minute, true);//Yes 24 hour time

        mTimePicker.setTitle("Välj tid");
        mTimePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(R.string.label_cancel_small), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // The dialog itself is passed as the positive-button listener. Its own click handling is
        // what calls onTimeSet with the chosen hour and minute.
        mTimePicker.setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.label_ok_small), mTimePicker);
        mTimePicker.show();
    }

    /**
     * Without settings or a result, the method returns before any flag is read. All flags then
     * stay false, and every section keeps its layout default.
     */
    private void setInitOperation() {
        //Init operation
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        if (clsInitApp == null)
            return;
        com.rallalia.struqtur.modelclass.initapp.Result clsInitAppResult = clsInitApp.getResult();

        if (clsInitAppResult == null)
            return;

        //All values from setting object
        isMultipleTimeReport = clsInitAppResult.isAddMultipleTimereports();
        if (!isMultipleTimeReport) {
            txtTitle.setVisibility(GONE);
            txtLine.setVisibility(GONE);
            linButtonContainer.setVisibility(GONE);
        }
        isTodo = clsInitAppResult.getSetTodoType();
        isMile = clsInitAppResult.getSetMile();
        isPrivMile = clsInitAppResult.getSetPrivMile();
        isProductOnTimeSave = clsInitAppResult.getAddProductsOnTimeSave();
        isUseOnlyTimestampTimeReport = clsInitAppResult.getUseOnlyTimestampTimeReport();
        isUsePickUserCostTypeOnTimereport = clsInitAppResult.getUsePickUserCostTypeOnTimereport();
        isOvertTime = clsInitAppResult.getUsePickOvertimeOnTimereport();
        showSubsistenceOnTimereport = clsInitAppResult.isShowSubsistenceOnTimereport();

        // Products are offered only when both this setting and the products module are enabled.
        if (isProductOnTimeSave) {
            isProductOnTimeSave = clsInitAppResult.isUseModuleProducts();
        }

        //setOverTimeSave
        linOverTime.setVisibility(GONE);
        //setSubsistenceTimeReport
        if (!showSubsistenceOnTimereport) {
            frmTraktamente.setVisibility(GONE);
            chkNight.setVisibility(GONE);
        } else {
            frmTraktamente.setVisibility(VISIBLE);
            chkNight.setVisibility(VISIBLE);
        }
        if (!isMile) {
            linMile.setVisibility(GONE);
        }
        if (!isPrivMile) {
            linPrivateMile.setVisibility(GONE);
        }
        if (!isProductOnTimeSave) {
            linAddProductContainer.setVisibility(GONE);
        }
        setTimeReportTimeStampSettings(isUseOnlyTimestampTimeReport);
        //Cost type
        if (!isUsePickUserCostTypeOnTimereport) {
            linCostType.setVisibility(GONE);
        }

        // Invoice hours are shown only to user type "3". getTimeReport applies the same test
        // before reading them.
        if (clsInitApp.getResult().getUser().getType().equalsIgnoreCase("3")) {
            linHourToInvoice.setVisibility(VISIBLE);
        } else {
            linHourToInvoice.setVisibility(GONE);
        }
    }

    public void setTimeReportTimeStampSettings(boolean isUseOnlyTimestampTimeReport) {
        if (isUseOnlyTimestampTimeReport) {
            linTimmer.setVisibility(GONE);
            relDatePicker.setVisibility(GONE);
            linTimeStampPicker.setVisibility(VISIBLE);
            txtStartDate.setText(Utility.getDateYYYYMMDD(Calendar.getInstance().getTimeInMillis()));
            txtStopDate.setText(Utility.getDateYYYYMMDD(System.currentTimeMillis()));
        } else {
            linTimmer.setVisibility(VISIBLE);
            relDatePicker.setVisibility(VISIBLE);
            linTimeStampPicker.setVisibility(GONE);
        }
    }

    public ArrayList<String> getSelectedDates() {
        return selectedDates;
    }

    public void setSelectedDates(ArrayList<String> dates) {
        selectedDates = dates;
    }

    public ClsProjectResult getProject() {
        return project;
    }

    public ClsCompanyUser getClsCompanyUser() {
        return clsCompanyUser;
    }

    public String getComments() {
        return edtWorkPerformed.getText().toString();
    }

    /**
     * A null project is ignored, so the previous choice stays. Choosing a project resets the
     * operation label and recomputes overtime and operation visibility.
     */
    public void setProject(ClsProjectResult project) {
        if (project == null)
            return;
        this.project = project;
        txtProjectSelect.setText(Utility.getProjectName(project));
        txtProjectOperation.setText(R.string.label_operation);

        //setOverTimeSave
        if (isOvertTime && project.getStatus() != null && (Integer.parseInt(project.getStatus()) < 4 || Integer.parseInt(project.getStatus()) == 6)) {
            linOverTime.setVisibility(VISIBLE);
        } else {
            linOverTime.setVisibility(GONE);
        }

        //Todo List for the Project
        try {
            // The operation picker is shown only when the project's cached to-do list has items.
            // Otherwise clsToDo is cleared, so validation does not require an operation.
            clsToDo = Utility.getToDoList(String.valueOf(project.getId()), false);
            if (clsToDo == null || clsToDo.getDoItemses() == null || clsToDo.getDoItemses().size() <= 0) {
                clsToDo = null;
                frmProjectOperation.setVisibility(GONE);
            } else
                frmProjectOperation.setVisibility(VISIBLE);
        } catch (JSONException e) {
            clsToDo = null;
            frmProjectOperation.setVisibility(GONE);
            e.printStackTrace();
        }
    }

    public void setCompanyUser(ClsCompanyUser clsCompanyUser) {
        Utility.log("setCompanyUser");
        if (clsCompanyUser == null)
            return;
        this.clsCompanyUser = clsCompanyUser;
        txtUserSelect.setText(getCompanyUserName(clsCompanyUser));
    }

    /**
     * Builds "first last". A missing first name gives just the last name, and a missing last name
     * leaves a trailing space.
     */
    private String getCompanyUserName(ClsCompanyUser clsCompanyUser) {
        String name = "";
        if (clsCompanyUser == null)
            return "";
        if (Utility.isNotEmpty(clsCompanyUser.firstName()))
            name = clsCompanyUser.firstName() + " ";
        if (Utility.isNotEmpty(clsCompanyUser.lastName()))
            name = name + clsCompanyUser.lastName();
        return name;
    }

    public void setClsCostResult(ClsCompanyCostResult clsCostResult) {
        this.clsCostResult = clsCostResult;
        txtCostSelect.setText(clsCostResult.getName());
    }

    public void setToDoListItem(ClsToDoListItem toDoListItem) {
        this.toDoListItem = toDoListItem;
        txtProjectOperation.setText(toDoListItem.getDescription());
    }

    public OnTimeReport getOnTimeReport() {
        return onTimeReport;
    }

    public void setOnTimeReport(OnTimeReport onTimeReport) {
        this.onTimeReport = onTimeReport;
    }

    public void setResultSelectedDates(ArrayList<String> mSelectedDates) {
        selectedDates = mSelectedDates;
        setDates();
    }

    /**
     * Rebuilds one chip per selected date. Each chip is tagged with its date string, so a tap
     * fades it out over 600 ms and then drops that date. When the last date goes, the "select
     * date" button reappears.
     */
    private void setDates() {
        linDateContainer.removeAllViews();
        if (selectedDates == null || selectedDates.size() < 1) {
            frmDateSelect.setVisibility(VISIBLE);
            return;
        }
        frmDateSelect.setVisibility(GONE);
        HorizontalDateAdapter adapter = new HorizontalDateAdapter(getContext(), selectedDates);
        for (int count = 0; count < adapter.getCount(); count++) {
            View VIEW = adapter.getView(count, null, null);
            VIEW.setTag(selectedDates.get(count));
            VIEW.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ObjectAnimator anim = ObjectAnimator.ofFloat(v, "alpha", 1f, 0f);
                    anim.setDuration(600);
                    anim.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The chip view is removed together with its date. Its tag is the key
                            // for the entry in selectedDates.
                            linDateContainer.removeView(v);
                            selectedDates.remove(selectedDates.remove((String) v.getTag()));
                            if (selectedDates.size() < 1)
                                frmDateSelect.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                    anim.start();
                }
            });
            linDateContainer.addView(VIEW);
        }
        linDateContainer.postInvalidate();
    }

    /**
     * Single-report companies use the unnumbered validation messages. Otherwise each message names
     * this form's number. A null return means validation failed and an alert is already showing,
     * or no report was built.
     */
    public ArrayList<ClsDbTimeReport> getTimeReports() {
        if (!isMultipleTimeReport) {
            if (!isValidReportForSingle())
                return null;
        } else if (!isValidReport())
            return null;

        // Timestamp mode gives exactly one report from the start and stop fields. Otherwise each
        // selected date gives its own report, so three dates yield three reports sharing every
        // other value.
        if (isUseOnlyTimestampTimeReport) {
            ClsDbTimeReport clsDbTimeReport = getTimeReport(0);
            clsDbTimeReports = new ArrayList<>();
            clsDbTimeReports.add(clsDbTimeReport);
        } else
            clsDbTimeReports = generateTimeReport();
        if (clsDbTimeReports.size() < 1)
            return null;

        return clsDbTimeReports;
    }

    /**
     * The checks run in order, and the first failure shows an alert and returns false. In date
     * mode a date must exist and a project must be chosen. An unparsable date, signalled by -1, is
     * always rejected. A future date is rejected only for projects with status "1".
     */
    public boolean isValidReportForSingle() {
        if (!isUseOnlyTimestampTimeReport) {
            if (selectedDates == null || selectedDates.size() < 1) {
                Utility.openAlertDialog(getContext(), getContext().getString(R.string.msg_choose_date));
                return false;
            }
            if (project == null) {
                Utility.openAlertDialog(getContext(), getContext().getString(R.string.msg_choose_project));
                return false;
            }

            for (String date : selectedDates) {

                if (Utility.isValueNull(date)) {
                    Utility.openAlertDialog(getContext(), getContext().getString(R.string.msg_choose_date));
                    return false;
                }


                if (Utility.getTimeStampYYYYMMDD(date) == -1 || (Utility.getTimeStampYYYYMMDD(date) > Utility.getCurrentTimeYYYYMMDD()) && "1".equals(project.getStatus())) {
                    Utility.openAlertDialog(getContext(), getContext().getString(R.string.label_date_validation) + " " + project.getTrueId() + " " + project.getMark() + " " + getContext().getString(R.string.label_pre) + ".");
                    return false;
                }
            }
        } else {
            if (project == null) {
                Utility.openAlertDialog(getContext(), getContext().getString(R.string.msg_choose_project));
                return false;
            }
            if (project.getStatus() != null && (project.getStatus().equals("1") && (Utility.getTimeOfDate(txtStartDate.getText().toString()) > Utility.getCurrentTimeYYYYMMDD() || Utility.getTimeOfDate(txtStopDate.getText().toString()) > Utility.getCurrentTimeYYYYMMDD()))) {
                Utility.openAlertDialog(getContext(), getContext().getString(R.string.label_date_validation) + " " + project.getTrueId() + " " + getContext().getString(R.string.label_pre));
                return false;
            }
        }
        if (project == null) {
            Utility.openAlertDialog(getContext(), getContext().getString(R.string.msg_choose_project));
            return false;
        }
        // An operation is required only when the to-do setting is on and the operation picker is
        // visible. A to-do item with index -1 counts as not chosen.
        if (isTodo) {
            if ((toDoListItem == null || toDoListItem.getIndex() == -1) && frmProjectOperation.getVisibility() == VISIBLE) {
                Utility.openAlertDialog(getContext(), getContext().getString(R.string.msg_ange_arbetsmoment));
                return false;
            }
        }
        if (Utility.isValueNull(edtWorkPerformed.getText().toString().trim())) {
            Utility.openAlertDialog(getContext(), getContext().getString(R.string.msg_ange_arbete));
            return false;
        }

        return true;
    }

    /**
     * Has the same rules as isValidReportForSingle, but each alert appends the form's number so
     * the user can find the faulty form among several.
     */
    public boolean isValidReport() {
        if (!isUseOnlyTimestampTimeReport) {
            if (selectedDates == null || selectedDates.size() < 1) {
                Utility.openAlertDialog(getContext(), getContext().getString(R.string.msg_valid_date) + " " + (index + 1) + ".");
                return false;
            }
            if (project == null) {
                Utility.openAlertDialog(getContext(), getContext().getString(R.string.msg_choose_project) + " " + getContext().getString(R.string.label_in_report) + " " + (index + 1) + ".");
                return false;
            }

            for (String date : selectedDates)
                if (Utility.getTimeStampYYYYMMDD(date) == -1 || (Utility.getTimeStampYYYYMMDD(date) > Utility.getCurrentTimeYYYYMMDD() && "1".equals(project.getStatus()))) {
                    Utility.openAlertDialog(getContext(), getContext().getString(R.string.label_date_validation) + " " + project.getTrueId() + " " + project.getMark() + " " + getContext().getString(R.string.label_pre) + " " + getContext().getString(R.string.label_in_report) + " " + (index + 1) + ".");
                    return false;
                }
        } else {
            if (project == null) {
                Utility.openAlertDialog(getContext(), getContext().getString(R.string.msg_choose_project) + " " + getContext().getString(R.string.label_in_report) + " " + (index + 1) + ".");
                return false;
            }

            if ("1".equals(project.getStatus()) && (Utility.getTimeOfDate(txtStartDate.getText().toString()) > Utility.getCurrentTimeYYYYMMDD() || Utility.getTimeOfDate(txtStopDate.getText().toString()) > Utility.getCurrentTimeYYYYMMDD())) {
                Utility.openAlertDialog(getContext(), getContext().getString(R.string.label_date_validation) + " " + project.getTrueId() + " " + getContext().getString(R.string.label_pre) + " " + getContext().getString(R.string.label_in_report) + " " + (index + 1) + ".");
                return false;
            }
        }

        if (project == null) {
            Utility.openAlertDialog(getContext(), getContext().getString(R.string.msg_choose_project) + " " + getContext().getString(R.string.label_in_report) + " " + (index + 1) + ".");
            return false;
        }
        if (isTodo) {
            if ((toDoListItem == null || toDoListItem.getIndex() == -1) && frmProjectOperation.getVisibility() == VISIBLE) {
                Utility.openAlertDialog(getContext(), getContext().getString(R.string.msg_ange_arbetsmoment) + " " + getContext().getString(R.string.label_in_report) + " " + (index + 1) + ".");
                return false;
            }
        }
        if (Utility.isValueNull(edtWorkPerformed.getText().toString().trim())) {
            Utility.openAlertDialog(getContext(), getContext().getString(R.string.msg_ange_arbete) + " " + getContext().getString(R.string.label_in_report) + " " + (index + 1) + ".");
            return false;
        }

        return true;
    }

    /**
     * Builds one report from the current inputs. dateIndex selects the date in date mode and is
     * ignored in timestamp mode. Disabled or empty mileage fields are sent as "0", and a blank
     * hours field is sent as "0".
     */
    private ClsDbTimeReport getTimeReport(int dateIndex) {
        ClsDbTimeReport report = new ClsDbTimeReport();

        if (toDoListItem == null || toDoListItem.getIndex() == -1) {
            report.setTodoId(null);
            report.setToDoName("");
        } else {
            report.setTodoId(toDoListItem.getId());
            report.setToDoName(toDoListItem.getDescription());
        }

        if (isUsePickUserCostTypeOnTimereport) {
            if (clsCostResult != null) {
                report.setUserCostTypeId(clsCostResult.getId());
                report.setUserCostTypeName(clsCostResult.getName());
            }
        }
        if (isUseOnlyTimestampTimeReport) {
            // Start and stop are joined as the date field text, a space, the time field text and a
            // trailing ":00".
            String startDateTime = txtStartDate.getText().toString() + " " + txtStartTime.getText() + ":00";
            String stopDateTime = txtStopDate.getText().toString() + " " + txtStopTime.getText() + ":00";
            report.setStartDate(startDateTime);
            report.setEndDate(stopDateTime);
            report.setIsTimeStamp("true");
        } else {
            report.setIsTimeStamp("false");
            report.setDate(selectedDates.get(dateIndex));

            if (Utility.isValueNull(edtTimmer.getText().toString())) {
                report.setHours("0");
            } else {
                report.setHours(edtTimmer.getText().toString().trim());
            }
        }

        if (isMile) {
            if (edtMin.getText().toString().trim().equals("")) {
                report.setMile("0");

            } else {
                report.setMile(edtMin.getText().toString().trim());
            }
        } else {
            report.setMile("0");
        }
        if (isPrivMile) {
            if (edtPrivateMin.getText().toString().trim().equals("")) {
                report.setPrivMile("0");
            } else {
                report.setPrivMile(edtPrivateMin.getText().toString().trim());
            }
        } else {
            report.setPrivMile("0");
        }
        if (chkExtra.isChecked()) {
            report.setExtra("1");
        } else {
            report.setExtra("0");
        }
        //Subsitence time report
        if (showSubsistenceOnTimereport) {
            if (chkNight.isChecked()) {
                report.setSubsistenceNight("1");
            } else {
                report.setSubsistenceNight("0");
            }

            // The subsistence day is derived from txtDay's text. Full day gives day "1", half day
            // gives half-day "1", and the no-day or placeholder text gives "0" for both.
            String fullDay = txtDay.getText().equals(getContext().getString(R.string.label_full_day)) ? "1" : "0";
            String halfDay = txtDay.getText().equals(getContext().getString(R.string.label_half_day)) ? "1" : "0";
            report.setSubsistenceDay(fullDay);
            report.setSubsistenceHalfDay(halfDay);
        }

        if (clsCompanyUser != null) {
            report.setUsersIdGraphQL(clsCompanyUser.id());
            report.setUserFirstName(clsCompanyUser.firstName());
            report.setUsersLastName(clsCompanyUser.lastName());
        }

        // The creation time comes from this view's tag, which must hold a Long, or the cast fails.
        report.setCreated(Utility.getDate(((Long) getTag()).longValue()));
        report.setProjectId(String.valueOf(project.getId()));
        report.setCurrentStatus(0);
        report.setProjectName(Utility.getProjectName(project));
        report.setDoneWork(edtWorkPerformed.getText().toString().trim());
        if (isOvertTime) {
            if (clsOverTime == null) {
                report.setOverTime("");
            } else {
                report.setOverTime(clsOverTime.getCode());
            }
        } else {
            report.setOverTime("");
        }

        if (Utility.getProjectSettingObject().getResult().getUser().getType().equals("3")) {
            if (edtHourToInvoice.getText().toString().trim().equals("")) {
                report.setHoursToInvoice(null);
            } else {
                report.setHoursToInvoice(edtHourToInvoice.getText().toString().trim());
            }
        } else {
            report.setHoursToInvoice(null);
        }

        return report;
    }

    private ArrayList<ClsDbTimeReport> generateTimeReport() {
        ArrayList<ClsDbTimeReport> reports = new ArrayList<>();

        for (int cnt = 0; cnt < selectedDates.size(); cnt++)
            reports.add(getTimeReport(cnt));
        return reports;
    }

    /**
     * Needs both a project and at least one product. Each product is inserted into the local
     * database first, with status 2 when online and 0 otherwise, and the database id is copied
     * back onto it.
     */
    public void saveProduct() {
        if (project == null)
            return;
        if (results == null || results.size() < 1)
            return;
        ArrayList<ClsProduct> productArrayList = new ArrayList<>();

        for (Result result : results) {
            ClsProduct clsProduct = getProduct(result);
            if (Utility.isInternetConnectionAvailable(getContext()))
                clsProduct.setStatus(2);
            long id = StruqturApp.database.insertProductDataTable(clsProduct);
            clsProduct.setId(id);
            productArrayList.add(clsProduct);
        }

        // When offline, the products stay only in the database, and the form's list is emptied so
        // they are not inserted again on the next save.
        if (!Utility.isInternetConnectionAvailable(getContext())) {
            results.clear();
            adapter.setList(results);
            adapter.notifyDataSetChanged();
            return;
        }

        // When online, the saved products are posted as type 8 on a new thread. The upload
        // listener ignores both the success and the failure result.
        PostObject postObject = new PostObject(activity, new ClsProduct(), null);
        postObject.setProducts(productArrayList);
        postObject.setType(8);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object, Object jsonResult, int position) {

            }

            @Override
            public void onUploadFail(View view, Object object, int position) {

            }
        });
        new Thread(postObject).start();
    }

    /**
     * Copies a product search result into a database product tied to this form's project. The
     * status starts at 0, and saveProduct may raise it.
     */
    private ClsProduct getProduct(Result result) {
        ClsProduct clsProduct = new ClsProduct();
        clsProduct.setName(result.getBenamning());
        clsProduct.setPrice(result.getAvtalspris());
        clsProduct.setQty(result.getValue());
        clsProduct.setExtra(String.valueOf(result.isChecked()));

        if (result.getClsCostResult() != null) {
            clsProduct.setCostTypeName(String.valueOf(result.getClsCostResult().getName()));
            clsProduct.setCostTypeId(String.valueOf(result.getClsCostResult().getId()));
        }

        clsProduct.setProjectName(Utility.getProjectName(project));
        clsProduct.setProjectId(String.valueOf(project.getId()));
        clsProduct.setCreated(result.getDate());
        clsProduct.setEnhet(result.getEnhet());
        clsProduct.setStatus(0);
        clsProduct.setSource(result.getSource());
        clsProduct.setSourceId(result.getSourceId());
        return clsProduct;
    }

    /**
     * Returns the form to its fresh state: today as the only date, and no project, operation, cost
     * type, overtime, products or text. The user picker falls back to the logged-in user from the
     * cached company users.
     */
    public void reset() {
        if (selectedDates != null)
            selectedDates.clear();
        selectedDates = null;

        setInitialDates();
        project = null;
        if (isUserViewVisible())
            setClsUserFromEdge();
        chkExtra.setChecked(false);
        chkNight.setChecked(false);
        txtStartDate.setText(Utility.getDateYYYYMMDD(System.currentTimeMillis()));
        txtStopDate.setText(Utility.getDateYYYYMMDD(System.currentTimeMillis()));
        txtStartTime.setText("00:00");
        txtStopTime.setText("00:00");
        txtProjectSelect.setText(R.string.label_select_project);
        txtProjectOperation.setText(R.string.label_operation);
        frmProjectOperation.setVisibility(GONE);
        txtCostSelect.setText(R.string.label_select_profession);
        txtOverTime.setText(R.string.label_select_navtype);
        clsToDo = null;
        toDoListItem = null;
        clsCostResult = null;
        clsOverTime = null;
        edtTimmer.setText("");
        edtMin.setText("");
        edtPrivateMin.setText("");
        edtHourToInvoice.setText("");
        if (results != null)
            results.clear();
        if (adapter != null) {
            adapter.setList(results);
            adapter.notifyDataSetChanged();
        }
        txtDay.setText(R.string.label_day_select);
        edtWorkPerformed.setText("");
        relAddReport.setVisibility(View.VISIBLE);
    }

    /**
     * A form counts as empty when its date is still only today, no project is chosen, and hours
     * are blank or parse to zero, so "0.0" still counts as empty.
     */
    public boolean isEmpty() {
        if (!isCurrentDateSelected()) return false;
        if (project != null) return false;
        if (!Utility.isValueNull(edtTimmer.getText().toString()) && !(Double.parseDouble(edtTimmer.getText().toString()) == 0)) {
            return false;
        }
        return true;
    }

    /**
     * Returns true as soon as any input differs from the fresh state, such as a changed date set,
     * a project, an operation, a cost type, hours, mileage, products, a description, or a checked
     * box or subsistence choice. Date changes are checked only outside timestamp mode.
     */
    public boolean canSaveReport() {

        if (!isUseOnlyTimestampTimeReport) {
            if (selectedDates != null && selectedDates.size() > 0) {
                if (selectedDates.size() == 1) {
                    String currentDate = Utility.getDateYYYYMMDD(System.currentTimeMillis());
                    if (!selectedDates.get(0).equals(currentDate))
                        return true;
                } else if (selectedDates.size() > 1)
                    return true;
            }
            if (project != null) return true;
        } else {
            if (project != null) return true;
        }

        if (project != null) return true;
        if (isTodo) {
            if (toDoListItem != null && toDoListItem.getIndex() != -1 && frmProjectOperation.getVisibility() == VISIBLE)
                return true;
        }
        if (clsCostResult != null) return true;
        if (!Utility.isValueNull(edtTimmer.getText().toString().trim())) return true;
        if (!Utility.isValueNull(edtMin.getText().toString().trim())) return true;
        if (!Utility.isValueNull(edtTimmer.getText().toString().trim())) return true;

        if (results != null && results.size() > 0) return true;
        if (!Utility.isValueNull(edtWorkPerformed.getText().toString().trim())) return true;
        if (chkExtra.isChecked()) return true;
        //subsistenceCheckbox

        if (showSubsistenceOnTimereport) {
            if (chkNight.isChecked()) {
                return true;
            }
            if (txtDay.getText().equals(getContext().getString(R.string.label_full_day))) {
                return true;
            }

            if (txtDay.getText().equals(getContext().getString(R.string.label_half_day))) {
                return true;
            }
        }
        return false;
    }


    /**
     * The host implements these callbacks to open pickers. Each receives the requesting form, so
     * the host can write the result back through that form's setters, for example setDate after
     * onGetDate or setDay after onGetDay.
     */
    public interface OnTimeReport {
        void onGetProjectName(TimeReportView timeReportView);

        void onGetUserName(TimeReportView timeReportView);

        void onGetDates(TimeReportView timeReportView);

        void onGetDay(TimeReportView timeReportView);

        void onGetDate(TimeReportView timeReportView);

        void onSearchProduct(TimeReportView timeReportView);

        void onSearchTopProduct(TimeReportView timeReportView);

        void onAddNewProduct(TimeReportView timeReportView);

        void onGetOverTime(TimeReportView timeReportView);

        void onGetCostType(TimeReportView timeReportView);

        void onGetToDoItem(TimeReportView timeReportView);
    }
}
