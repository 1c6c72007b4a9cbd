/*
 * Collects a new project's fields, validates them, saves a ClsProject row and, when online,
 * uploads it on a background thread while showing progress. onClick dispatches the bound rows: the
 * picker rows go through projectFragment, the date rows open a DatePickerDialog, and the create
 * row runs createProject. The progress bar's visibility is shared state. It is VISIBLE from the
 * start of the upload until a success or failure report is handled, and onClick and both
 * OnObjectUpload callbacks act only while it is VISIBLE. After a successful upload the form is
 * cleared and the project list is fetched again. The two isPendingToSave variants let the host ask
 * before discarding typed input.
 */
package com.rallalia.struqtur.ui.fragment.tab.project;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.contact.Contact;
import com.rallalia.struqtur.modelclass.databaseclass.ClsProject;
import com.rallalia.struqtur.modelclass.postproject.ClsPostObjectResponseWithResult;
import com.rallalia.struqtur.modelclass.projecttype.ClsProjectType;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;

import java.util.Calendar;

/**
 * Page 1 of ProjectFragment: a form for a new project. The project type and the two contacts are
 * picked through ProjectFragment, which hands the choices back through setProjectType and
 * setContact. The project is stored in the project table first and, when online, posted with
 * PostObject type 7 to /PostProject.
 */
public class ProjectSkapaFragment extends BaseFragment implements OnObjectUpload {

    protected EditText edtProjectName;
    protected FrameLayout frmProjectTypeSelect;
    protected TextView txtProjectType;
    protected TextView txtStartDate;
    protected TextView txtEndDate;
    protected EditText edtMadeBy;
    protected EditText edtConstructionSiteNumber;
    protected TextView txtEstablishContact;
    protected TextView txtClientContact;
    protected EditText edtOfferMaterial;
    protected EditText edtOfferWork;
    protected EditText edtOrderNumber;
    protected TextView txtCreateProject;
    protected ProgressBar progressBar;

    /**
     * Set through setProjectFragment; while it is null, onClick ignores the type and contact rows.
     */
    private ProjectFragment projectFragment;
    /**
     * The picked type and contacts live in fields rather than only in the views, so onCreateView
     * can show them again and createProject and hasInput can read them.
     */
    private ClsProjectType projectType;
    private Contact establishContact;
    private Contact clientContact;
    /**
     * The row being uploaded, so a rejected upload can be removed from the project table.
     */
    private ClsProject project;
    /**
     * Set in onDestroy; upload reports that arrive afterwards are dropped by both callbacks.
     */
    private boolean isOnDestory;

    public static ProjectSkapaFragment newInstance() {
        ProjectSkapaFragment fragment = new ProjectSkapaFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public void setProjectFragment(ProjectFragment projectFragment) {
        this.projectFragment = projectFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_skapa, container, false);
        ButterKnife.bind(this, view);
        Utility.setProgressStyle(getActivity(), progressBar);
        // The type row is only useful when the company has project types cached.
        if (Utility.isValueNull(Utility.getProjectType())) {
            frmProjectTypeSelect.setVisibility(View.GONE);
        }
        // Choices made before the view was recreated are shown again.
        setProjectType(projectType);
        setContactText(txtEstablishContact, establishContact);
        setContactText(txtClientContact, clientContact);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }

    /**
     * Clicks are ignored while an upload shows the progress bar.
     */
    public void onClick(View view) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        switch (view.getId()) {
            case R.id.frmProjectTypeSelect:
                if (projectFragment != null)
                    projectFragment.getProjectType();
                break;
            case R.id.frmEstablishContactSelect:
            case R.id.frmClientContactSelect:
                // The view id tells ProjectFragment which field the chosen contact belongs to.
                if (projectFragment != null)
                    projectFragment.getContact(view.getId());
                break;
            case R.id.relStartDate:
                openDatePicker(txtStartDate);
                break;
            case R.id.relEndDate:
                openDatePicker(txtEndDate);
                break;
            case R.id.relCreateProject:
                Utility.hideKeyboard(getActivity(), view);
                createProject();
                break;
        }
    }

    private void openDatePicker(final TextView textView) {
        // The picker always opens on today's date, not on the date already shown in the field.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getActivity(), (picker, year, month, dayOfMonth) -> {
            Calendar chosen = Calendar.getInstance();
            // DatePickerDialog and Calendar both count months from 0, so the month passes through
            // unchanged; the time of day stays the current one and only the date is formatted.
            chosen.set(year, month, dayOfMonth);
            textView.setText(Utility.getDateYYYYMMDD(chosen.getTimeInMillis()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * clearForm passes null to drop the choice; the label is only updated while the view is bound.
     */
    public void setProjectType(ClsProjectType projectType) {
        this.projectType = projectType;
        if (txtProjectType != null)
            txtProjectType.setText(Utility.getProjectTypeName(projectType));
    }

    /**
     * type is the id of the row that asked for the contact, as passed to ProjectFragment.getContact.
     */
    public void setContact(int type, Contact contact) {
        // Any other id, not just the client row's, goes to the client contact.
        if (type == R.id.frmEstablishContactSelect) {
            establishContact = contact;
            setContactText(txtEstablishContact, contact);
        } else {
            clientContact = contact;
            setContactText(txtClientContact, contact);
        }
    }

    private void setContactText(TextView textView, Contact contact) {
        if (textView != null)
            textView.setText(contact == null ? "" : getContactValue(contact, "name"));
    }

    /**
     * Reads a value from the contact's map as text; a missing contact, map or key gives "", so an
     * unpicked contact is stored as an empty id.
     */
    private String getContactValue(Contact contact, String key) {
        if (contact == null || contact.getMap() == null || contact.getMap().get(key) == null)
            return "";
        return String.valueOf(contact.getMap().get(key));
    }

    private String getText(TextView textView) {
        // Trimmed, so input of only spaces counts as empty in createProject and hasInput.
        return textView.getText().toString().trim();
    }

    private void createProject() {
        // The project name is the only required field.
        if (Utility.isValueNull(getText(edtProjectName))) {
            Utility.openAlertDialog(getActivity(), R.string.msg_enter_project_name);
            return;
        }
        // Either date may be empty; the order is checked only when both are set, and equal dates
        // pass.
        String startDate = getText(txtStartDate);
        String endDate = getText(txtEndDate);
        // yyyy-MM-dd strings sort in date order.
        if (startDate.length() > 0 && endDate.length() > 0 && startDate.compareTo(endDate) > 0) {
            Utility.openAlertDialog(getActivity(), R.string.msg_from_to_date_validation);
            return;
        }

        project = new ClsProject();
        project.setProjectName(getText(edtProjectName));
        project.setStartDate(startDate);
        project.setEndDate(endDate);
        project.setMadeBy(getText(edtMadeBy));
        project.setConstructionSiteNumber(getText(edtConstructionSiteNumber));
        project.setEstablishMentId(getContactValue(establishContact, "id"));
        project.setCliendId(getContactValue(clientContact, "id"));
        project.setTypeId(projectType == null ? "" : projectType.getId());
        // A new project starts as ongoing (status 1).
        project.setProjectStatus("1");
        project.setOfferedMatireal(getText(edtOfferMaterial));
        project.setOfferedWork(getText(edtOfferWork));
        project.setCustOrderNumber(getText(edtOrderNumber));
        project.setApiKey(Utility.getApiKey());
        project.setUserId(Utility.getUserName());
        project.setCreated(Utility.getDate());
        project.setStatus(0);
        // The first insert, with status 0, returns the row id, which is kept on the object so the
        // later write and the delete in onUploadFail refer to the same row.
        project.setId(StruqturApp.database.insertProjectDataTable(project));

        // Offline, the row keeps status 0, the form is cleared at once and no progress is shown,
        // since no upload is started.
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            Toast.makeText(getActivity(), Utility.getMessageTitle(project, 0) + " " + getString(R.string.msg_stored_to_offline), Toast.LENGTH_LONG).show();
            clearForm();
            return;
        }

        // Online, the row is written again with status 2 and the same id before the upload starts.
        project.setStatus(2);
        StruqturApp.database.insertProjectDataTable(project);
        // PostObject runs on its own thread and reports back through this fragment's
        // onUploadSuccess and onUploadFail.
        PostObject postObject = new PostObject(getActivity(), project, null);
        postObject.setType(7);
        postObject.setOnObjectUpload(this);
        new Thread(postObject).start();

        // The label change and the VISIBLE bar mark the upload as running; this state blocks
        // onClick, and the callbacks require it before acting.
        txtCreateProject.setText(R.string.progress_loading);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void clearForm() {
        // The eight typed fields are emptied here; the type and contact labels are cleared through
        // their setters, which also drop the stored choices.
        for (TextView textView : new TextView[]{edtProjectName, txtStartDate, txtEndDate, edtMadeBy,
                edtConstructionSiteNumber, edtOfferMaterial, edtOfferWork, edtOrderNumber}) {
            textView.setText("");
        }
        setProjectType(null);
        // Passing each row's id routes the null to the establishment field and then to the client
        // field.
        setContact(R.id.frmEstablishContactSelect, null);
        setContact(R.id.frmClientContactSelect, null);
    }

    private void stopProgress() {
        txtCreateProject.setText(R.string.label_skapa);
        // Any state other than VISIBLE counts as idle, so once this runs, further reports for the
        // same upload are ignored.
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Type 3 is the posted project; the project list refresh also reports here, with type 0.
     * Reports after the upload was handed to the background (no progress shown) are ignored.
     */
    @Override
    public void onUploadSuccess(View view, Object object, Object response, int type) {
        if (isOnDestory || getActivity() == null || type != 3 || progressBar.getVisibility() != View.VISIBLE) {
            return;
        }
        // stopProgress runs before refreshProjects, so the list refresh's own reports fail the
        // visibility check and are dropped.
        stopProgress();
        // A response of any other class ends the upload without a message.
        if (response instanceof ClsPostObjectResponseWithResult) {
            Toast.makeText(getActivity(), ((ClsPostObjectResponseWithResult) response).getMsg(), Toast.LENGTH_LONG).show();
        }
        clearForm();
        refreshProjects();
    }

    /**
     * Type 1: offline, the row stays queued (PostObject has told the user). Type 2: it is
     * retried in the background. Type 3: the server refused it with the message in object, so
     * the row is dropped and the form is kept for correcting. Type 0 is a failed list refresh.
     */
    @Override
    public void onUploadFail(View view, Object object, int type) {
        if (isOnDestory || getActivity() == null || type == 0 || progressBar.getVisibility() != View.VISIBLE) {
            return;
        }
        stopProgress();
        // Returning before clearForm keeps the typed input; the row is deleted by the id from the
        // first insert.
        if (type == 3) {
            if (project != null)
                StruqturApp.database.deleteTableRaw("project", project.getId());
            Utility.openAlertDialog(getActivity(), String.valueOf(object));
            return;
        }
        // Type 1 and any other type clear the form without a message here; only type 2 adds a
        // toast.
        if (type == 2) {
            Utility.toast(getActivity(), getString(R.string.msg_unable_to_upload) + " "
                    + Utility.getMessageTitle(project, 0) + " " + getString(R.string.msg_for_this_moment));
        }
        clearForm();
    }

    /**
     * Reloads the cached project list so the new project can be picked on the Visa page.
     */
    private void refreshProjects() {
        // No object is posted: type 4 with the getProjects parameter and the API key as query
        // fetches the list.
        PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setType(4);
        postObject.setParam("getProjects");
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        postObject.setOnObjectUpload(this);
        new Thread(postObject).start();
    }

    /**
     * Checks the same eight text fields as clearForm plus the three picked choices; any one of
     * them being set counts as input.
     */
    private boolean hasInput() {
        for (TextView textView : new TextView[]{edtProjectName, txtStartDate, txtEndDate, edtMadeBy,
                edtConstructionSiteNumber, edtOfferMaterial, edtOfferWork, edtOrderNumber}) {
            if (getText(textView).length() > 0)
                return true;
        }
        return projectType != null || establishContact != null || clientContact != null;
    }

    /**
     * Returns true and asks for confirmation when the form holds unsaved input.
     */
    public boolean isPendingToSave(View v, boolean isSelected, boolean isFromPressBack) {
        // A null edtProjectName means the view is not bound, so there is no input to lose.
        if (edtProjectName == null || !hasInput()) {
            return false;
        }
        // The dialog is only shown here; true is returned at once, and a confirmed leave happens
        // later in the Yes handler.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.changes_will_be_lost_sure_want_leave)
                .setPositiveButton(R.string.label_no, (dialog, which) -> {
                    v.setTag(null);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.label_yes, (dialog, which) -> {
                    dialog.dismiss();
                    // Yes after Back finishes the activity; otherwise the original click is passed
                    // on to projectFragment.onClick.
                    if (isFromPressBack)
                        getActivity().finish();
                    else
                        projectFragment.onClick(v);
                }).show();
        return true;
    }

    public boolean isPendingToSave(TabLayout.Tab tab, boolean isSelected, boolean isFromPressBack) {
        if (edtProjectName == null || !hasInput()) {
            return false;
        }
        // The host must be a TabActivity, or this cast throws ClassCastException.
        final TabActivity activity = (TabActivity) getActivity();
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.changes_will_be_lost_sure_want_leave)
                .setPositiveButton(R.string.label_no, (dialog, which) -> {
                    activity.previousTab.setTag(true);
                    activity.previousTab.select();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.label_yes, (dialog, which) -> {
                    dialog.dismiss();
                    // Yes after Back shows the popup when isForMenuOpen is set and otherwise
                    // finishes the activity. After a tab change it continues through onTabSelected
                    // only when isSelected is true, and otherwise just closes the dialog.
                    if (isFromPressBack) {
                        if (activity.isForMenuOpen)
                            activity.showPopup();
                        else
                            activity.finish();
                    } else if (isSelected) {
                        activity.onTabSelected(tab);
                    }
                }).show();
        return true;
    }
}
