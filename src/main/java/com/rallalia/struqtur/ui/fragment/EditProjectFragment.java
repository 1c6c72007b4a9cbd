/*
 * Lets the user edit an existing project's mark, maker and start and end dates, and sends the
 * change to a GraphQL backend. The project arrives through setProjectResult, survives recreation
 * as Gson JSON in the saved state, and fills the fields once the view is bound. Tapping either
 * date row opens a date picker that writes a formatted date into the matching text view. Tapping
 * save checks that all four fields are non-empty and posts an update mutation through Retrofit. On
 * a reported success with a message, it patches the cached project list and finishes the host
 * activity.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.modelclass.mutationsresponse.UpdateProjectResponse;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectListResponse;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.network.RetrofitInterface;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import type.ProjectTypeHyperionMutationInput;

/**
 * This fragment is for editing the project details
 */
public class EditProjectFragment extends BaseFragment {

    /**
     * Root of the inflated layout, kept from onCreateView.
     */
    private View view = null;
    private static final int REQUEST_CODE_PROJECT_TYPE = 1234;
    /**
     * Bundle key under which onSaveInstanceState stores the project as JSON and onCreate reads it
     * back.
     */
    private static final String KEY_PROJECT_RESULT = "key_project_result";
    /**
     * Shows and edits the project's mark; it is bound by the ViewBinder, so it stays null until
     * onCreateView runs.
     */
    protected EditText edtProject = null;
    /**
     * Shows and edits the project's madeBy value.
     */
    protected EditText edtMadeBy;
    /*Text view to show and edit the start date*/
    protected TextView txtStardDate;
    /*Text view to show and edit the end date */
    protected TextView txtEndDate;
    /*Text view to show the project type*/
    protected TextView txtProjectType;
    /*The project being edited*/
    private ClsProjectResult clsProjectResult;
    /*Handler bound to the main thread*/
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Constructor
     */
    public EditProjectFragment() {
    }

    /**
     * To get the instance of EditProjectFragment
     *
     * @return fragment instance of EditProjectFragment
     */
    public static EditProjectFragment newInstance() {
        // The bundle is empty; the project to edit is not passed as an argument but through
        // setProjectResult, and is kept across recreation through the saved instance state.
        Bundle bundle = new Bundle();
        EditProjectFragment fragment = new EditProjectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Restores the project only if the saved state holds it; on a first creation clsProjectResult
     * keeps whatever setProjectResult stored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_PROJECT_RESULT)) {
            clsProjectResult = new Gson().fromJson(savedInstanceState.getString(KEY_PROJECT_RESULT), ClsProjectResult.class);
        }
    }

    /**
     * Without this the project would be lost on recreation, since newInstance puts nothing in the
     * arguments; a null project is simply not saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (clsProjectResult != null) {
            outState.putString(KEY_PROJECT_RESULT, new Gson().toJson(clsProjectResult));
        }
    }

    /**
     * ButterKnife.bind must run before init, because setData writes into the bound views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_edit_project, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view on every resume, not only the first.
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_project));
    }

    /**
     * To set the data to fields
     */
    private void init() {
        // With no project set, the fields stay as the layout defines them.
        if (clsProjectResult != null) {
            setData();
        }
    }

    /**
     * To fill the fields with the project data
     */
    private void setData() {
        // getClsProjectData() and getClsProject() must be non-null for the date lines; the dates
        // are shown as stored, without reformatting.
        edtProject.setText(clsProjectResult.getMark());
        edtMadeBy.setText(clsProjectResult.getMadeBy());
        txtStardDate.setText(clsProjectResult.getClsProjectData().getClsProject().getStartDate());
        txtEndDate.setText(clsProjectResult.getClsProjectData().getClsProject().getEndDate());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Opens the start or end date picker, or checks the details and sends them to the server
     *
     * @param view is instance of View
     */
    public void onClick(View view) {
        // Both date rows share one branch, and openDatePicker receives the row id to know which
        // text view to fill.
        switch (view.getId()) {
            case R.id.relEndDate:
            case R.id.relStartDate:
                openDatePicker(view.getId());
                break;
            case R.id.txtSave:
                Utility.hideKeyboard(getActivity(), view);
                // Save needs all four values after trimming; only then is the mutation input
                // built, which also requires clsProjectResult to be set.
                if (Utility.checkNullValue(edtProject.getText().toString().trim())
                        && Utility.checkNullValue(edtMadeBy.getText().toString().trim())
                        && Utility.checkNullValue(txtStardDate.getText().toString().trim())
                        && Utility.checkNullValue(txtEndDate.getText().toString().trim())) {
                    editProject(editProjectObject());
                } else {
                    Utility.toast(getActivity(), "Please provide all the details");
                }
                break;
        }
    }

    /**
     * To open date picker
     *
     * @param type unique id for check which view is clicked
     */
    private void openDatePicker(final int type) {
        // The picker opens on today's date each time, not on the date already shown in the field.
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Calendar months are zero-based, the same as what the picker passes, so month 0
                // is January and needs no adjustment; the time of day stays at the current time
                // and does not affect the formatted day.
                Calendar calendarNow = Calendar.getInstance();
                calendarNow.set(Calendar.YEAR, year);
                calendarNow.set(Calendar.MONTH, month);
                calendarNow.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Any type other than relStartDate is treated as the end date.
                if (type == R.id.relStartDate) {
                    txtStardDate.setTextColor(Utility.getColor(getActivity(), R.color.app_font_color));
                    txtStardDate.setText(Utility.getDateYYYYMMDD(calendarNow.getTimeInMillis()));
                } else {
                    txtEndDate.setTextColor(Utility.getColor(getActivity(), R.color.app_font_color));
                    txtEndDate.setText(Utility.getDateYYYYMMDD(calendarNow.getTimeInMillis()));
                }
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Send request to server for editing the project data
     * @param projectHyperTinput the edited project values
     */
    private void editProject(ProjectTypeHyperionMutationInput projectHyperTinput) {
        // The values actually sent are read again from the fields and from clsProjectResult; the
        // parameter only decides whether a request is made or the alert is shown.
        if (projectHyperTinput != null) {
            Utility.showProgress(null, getActivity());
            Utility.log("createTask");
            String mutationType = "update";
            String modelName = "Project";
            boolean returnMutationDetails = true;
            // Names of the fields requested back from the mutation; they are passed with the
            // values to Utility.constructQueryAndExecuteMutation to build the request body.
            ArrayList<String> requstParamLst = new ArrayList<>();
            requstParamLst.add("startDate");
            requstParamLst.add("endDate");
            requstParamLst.add("mark");
            requstParamLst.add("madeBy");
            requstParamLst.add("id");
            requstParamLst.add("constructionSiteNumber");

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mark", edtProject.getText().toString().trim());
            // id and constructionSiteNumber come from the loaded project, not from the user, so
            // the update targets the same record.
            jsonObject.addProperty("id", clsProjectResult.getId());
            jsonObject.addProperty("madeBy", edtMadeBy.getText().toString().trim());
            jsonObject.addProperty("startDate", txtStardDate.getText().toString().trim());
            jsonObject.addProperty("endDate", txtEndDate.getText().toString().trim());
            jsonObject.addProperty("endDate", txtEndDate.getText().toString().trim());
            jsonObject.addProperty("constructionSiteNumber", clsProjectResult.getConstructionSiteNumber());

            JsonObject jsonObjectParam = Utility.constructQueryAndExecuteMutation(mutationType,
                    modelName,
                    returnMutationDetails,
                    jsonObject,
                    requstParamLst);

            RetrofitInterface.getGraphQLRestMethods().updateProject(jsonObjectParam, new Callback<UpdateProjectResponse>() {

                @Override
                public void success(UpdateProjectResponse objProjectAdded, Response response) {
                    Utility.cancelProgress();
                    Utility.log(objProjectAdded.toString());
                    // Only the first entry of the mutation details is inspected.
                    if (objProjectAdded.getData().getProjectTypeHyperionMutation().getMutationDetails().get(0).isMutationSucceeded()) {
                        // The cache update and the finish happen only when the returned message
                        // passes Utility.checkNullValue; a success without a message leaves the
                        // screen open and the cache untouched.
                        if (Utility.checkNullValue(objProjectAdded.getData().getProjectTypeHyperionMutation().getMutationDetails().get(0).getMsg())) {
                            setProjectToCache();
                            Utility.toast(getActivity(), objProjectAdded.getData().getProjectTypeHyperionMutation().getMutationDetails().get(0).getMsg());
                            // The callback can run after the fragment is detached, in which case
                            // getActivity() is null and nothing is finished.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    } else {
                        // On a reported failure the first error message is shown and the screen
                        // stays open for another try.
                        Utility.toast(getActivity(), objProjectAdded.getData().getProjectTypeHyperionMutation().getMutationDetails().get(0).getErrorsMsgs().get(0));
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // The progress shown in editProject is cancelled on both outcomes.
                    Utility.cancelProgress();
                    Utility.toast(getActivity(), error.getMessage());
                }
            });

        } else {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_enter_header));
        }

    }

    /**
     * To set the cache
     */
    private void setProjectToCache() {
        // Applies the saved values to the matching project in the cached list JSON and writes the
        // list back.
        Gson gson = new Gson();
        ClsProjectListResponse objProjectListResponse = gson.fromJson(Utility.getCacheProjectList(), ClsProjectListResponse.class);
        // If the cache is empty or parses to no list, nothing is written.
        if (objProjectListResponse != null && objProjectListResponse.getResultList() != null) {
            for (int i = 0; i < objProjectListResponse.getResultList().size(); i++) {
                // Null entries are skipped and the loop stops at the first entry whose id equals
                // the edited project's id; with no match, the list is written back unchanged.
                if (objProjectListResponse.getResultList().get(i) != null && objProjectListResponse.getResultList().get(i).getId().equals(clsProjectResult.getId())) {
                    objProjectListResponse.getResultList().get(i).setMark(edtProject.getText().toString().trim());
                    objProjectListResponse.getResultList().get(i).setMadeBy(edtMadeBy.getText().toString().trim());
                    objProjectListResponse.getResultList().get(i).getClsProjectData().getClsProject().setStartDate(txtStardDate.getText().toString().trim());
                    objProjectListResponse.getResultList().get(i).getClsProjectData().getClsProject().setEndDate(txtEndDate.getText().toString().trim());
                    break;
                }
            }
            Utility.cacheProjectList(gson.toJson(objProjectListResponse, ClsProjectListResponse.class));
        }
    }

    /**
     * added value to the object
     *
     * @return object of ProjectTypeHyperionMutationInput
     */
    private ProjectTypeHyperionMutationInput editProjectObject() {
        // Integer.parseInt requires the project id to be a decimal integer string, for example
        // "42" gives 42; any other text throws NumberFormatException.
        ProjectTypeHyperionMutationInput projectTypeHyperionMutationInput = ProjectTypeHyperionMutationInput.builder()
                .id(Integer.parseInt(clsProjectResult.getId()))
                .madeBy(edtMadeBy.getText().toString().trim())
                .mark(edtProject.getText().toString().trim())
                .startDate(txtStardDate.getText().toString().trim())
                .endDate(txtEndDate.getText().toString().trim())
                .constructionSiteNumber(clsProjectResult.getConstructionSiteNumber())
                .build();
        return projectTypeHyperionMutationInput;
    }


    /**
     * Must be called before the view is created for the fields to be filled; later calls only
     * change what save sends and what is kept in the saved state.
     */
    public void setProjectResult(ClsProjectResult clsProjectResult) {
        this.clsProjectResult = clsProjectResult;
    }
}
