/*
 * Shows one project inside a tab. setProject receives a project and fills the header, to-do list,
 * contact blocks, document and picture counts and the comment list. It then starts two network
 * reads: a PostObject request for invoice data that fills the collapsible hours, miles, products
 * and invoice sections, and a GraphQL query whose document count is added to the documents label.
 * Clicks from the bound views arrive in onClick, which dispatches by view id to calling, maps,
 * email, note posting, or screens opened in FragmentContainerActivity through a numeric "fragment"
 * extra. Posting a note, or an OK result from a child screen, triggers refreshProject, which
 * fetches the project list and then reloads the current project from the cache. clsProjectResult
 * and isOnDestory are shared by all these paths.
 */
package com.rallalia.struqtur.ui.fragment.tab.project;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.ProjectCommentAdapter;
import com.rallalia.struqtur.adapter.ToDoAdapter;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.customview.MyToDoList;
import com.rallalia.struqtur.customview.WrappingLinearLayoutManager;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.databaseclass.ClsProjectComment;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.initapp.User;
import com.rallalia.struqtur.modelclass.projectresponse.ClsClientContact;
import com.rallalia.struqtur.modelclass.projectresponse.ClsEstablishmentContact;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectListResponse;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDo;
import com.rallalia.struqtur.network.ApolloInterface;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.ui.fragment.tab.product.ProductFragment;
import com.rallalia.struqtur.utility.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import src.FetchUserDocumentsQuery;

/**
 * Implements OnObjectUpload so that it can itself receive the result of the note upload started in
 * postProjectNote. Implements OnRefreshListener so that the pull-to-refresh gesture calls
 * onRefresh. The other network requests use anonymous OnObjectUpload listeners instead.
 */
public class ProjectVisaFragment extends BaseFragment implements OnObjectUpload, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "FragmentCreateEditWorkT";

    /**
     * The view fields below are assigned by the binder during onCreateView and set back to null by
     * its unbind. The "= null" initialisers add nothing to that, and any code touching these views
     * before onCreateView finds them null.
     */
    protected LinearLayout linDocumentContainer;
    protected RelativeLayout relViewDocument;
    protected TextView txtBilderLabel;
    protected TextView txtLabelToDo = null;
    protected SwipeRefreshLayout swipeRefreshLayout = null;
    protected NestedScrollView scrollView;
    protected RecyclerView recyclerView = null;
    protected MyToDoList myToDoList;
    protected RelativeLayout relCreateWorkTask;
    protected TextView txtWorkTask = null;
    protected TextView txtProjectSelect = null;
    protected RelativeLayout relViewImages;
    protected LinearLayout linContainer = null;
    protected TextView txtPostNote = null;
    protected RelativeLayout relPostNote = null;
    protected ProgressBar progressBar = null;
    protected EditText edtPost = null;
    protected LinearLayout linContact = null;
    protected TextView txtName = null;
    protected TextView txtCompanyName = null;
    protected TextView txtMobileNo = null;
    protected RelativeLayout relMobileNo = null;
    protected TextView txtPhoneNo = null;
    protected TextView txtAddress = null;
    protected RelativeLayout relAddress = null;
    protected TextView txtEmailAddress;
    protected RelativeLayout relEmailAddress;
    protected TextView txtCity;
    protected TextView txtRing = null;
    protected TextView txtEmail = null;
    protected TextView txtMap = null;
    protected LinearLayout linClientContact = null;
    protected TextView txtClientName = null;
    protected TextView txtClientCompanyName = null;
    protected TextView txtClientMobileNo = null;
    protected RelativeLayout relClientMobileNo = null;
    protected TextView txtClientPhoneNo = null;
    protected TextView txtClientAddress = null;
    protected RelativeLayout relClientAddress = null;
    protected TextView txtClientEmailAddress;
    protected RelativeLayout relClientEmailAddress;
    protected TextView txtClientCity;
    protected TextView txtClientRing = null;
    protected TextView txtClientEmail = null;
    protected TextView txtClientMap = null;
    protected LinearLayout linProjectSummary = null;
    protected TextView txtShortMessages = null;
    protected TextView txtWorkHours = null;
    protected LinearLayout linWorkHours = null;
    protected TextView txtMiles = null;
    protected LinearLayout linMiles = null;
    protected TextView txtProduct = null;
    protected LinearLayout linProduct = null;
    protected TextView txtProjectInvoice = null;
    protected LinearLayout linProjectInvoice = null;
    protected TextView txtViewDocument;
    /**
     * The project currently shown. It is null until the first setProject call, and
     * setProjectFromCache replaces it with the matching entry from the cache. Most click actions
     * check it, and the intents they launch carry it.
     */
    private ClsProjectResult clsProjectResult = null;
    /**
     * Created on the first setAdapter call and reused afterwards, so a reload only swaps its list.
     */
    private ProjectCommentAdapter adapter = null;
    private ToDoAdapter toDoAdapter = null;
    protected ImageView imgCamera;
    protected ImageView imgGallery;
    protected TextView txtProjectDate;
    private View rootView;
    /**
     * The parent that receives project-selection taps in onClick, and the replayed click in the
     * View version of showAlert.
     */
    private ProjectFragment projectFragment = null;
    protected ImageView imgEdit;
    protected TextView txtDeromeProject;
    protected LinearLayout linDeromeProject;
    /**
     * The call dialog currently shown by showDialogForCall. Each of its buttons sets this back to
     * null after dismissing.
     */
    private AlertDialog alertDialog = null;
    /**
     * Set to true in onDestroy and not reset anywhere in this class. postProjectNote, getComment,
     * both upload callbacks and refreshProject check it, so work that finishes after the fragment
     * is destroyed does not touch its views.
     */
    private boolean isOnDestory;
    /**
     * Main-thread handler given to ApolloCallback, so the document query's onResponse and
     * onFailure run on the UI thread, where they may update txtViewDocument.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the last GraphQL documents result, or null after a response without data or company.
     * viewDocuments serialises it into its intent.
     */
    private FetchUserDocumentsQuery.Documents documents;
    /**
     * Held as a field so that every getUserDocuments call reuses the same callback, which is
     * already wrapped for the UI thread.
     */
    ApolloCall.Callback<FetchUserDocumentsQuery.Data> apolloCallbackDoc = new ApolloCallback<>(
            new ApolloCall.Callback<FetchUserDocumentsQuery.Data>() {

                @Override
                public void onResponse(Response<FetchUserDocumentsQuery.Data> response) {

                    // Skips when the fragment has no context any more, since getString and the
                    // view update need one.
                    if (getContext() != null) {

                        // A response without data or company drops the documents of an earlier
                        // project, and the label keeps the count that setProject set.
                        if (response.data() == null || response.data().company() == null) {
                            documents = null;
                            return;
                        }
                        documents = response.data().company().documents();
                        // The label adds the project's own documents to the query's edges. For
                        // example, 3 project documents and 2 edges read "(5)". Without a project
                        // document list only the edges count, e.g. "(2)". When edges are null the
                        // label keeps the count that setProject wrote.
                        if (documents != null && documents.edges() != null) {
                            if (clsProjectResult != null &&
                                    clsProjectResult.getClsProjectData() != null &&
                                    clsProjectResult.getClsProjectData().getDocumentsList() != null) {
                                txtViewDocument.setText(getString(R.string.label_granska_dokument) + " (" + (clsProjectResult.getClsProjectData().getDocumentsList().size() + documents.edges().size()) + ")");
                            } else {
                                txtViewDocument.setText(getString(R.string.label_granska_dokument) + " (" + documents.edges().size() + ")");
                            }
                        }
                    }
                }

                @Override
                public void onFailure(ApolloException e) {
                    // Closes any progress dialog shown through Utility and logs the error. The
                    // label keeps the setProject count, and documents keeps its previous value.
                    Utility.cancelProgress();
                    Utility.log("failure Exception in Data callback " + e.getMessage());
                }
            }, uiHandler);

    public ProjectVisaFragment() {
    }

    /**
     * Passes an empty Bundle, so the project has to be supplied later through setProject.
     */
    public static ProjectVisaFragment newInstance() {
        ProjectVisaFragment fragment = new ProjectVisaFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public ProjectFragment getProjectFragment() {
        return projectFragment;
    }

    /**
     * Set by the owner of this tab. The frmProjectSelect case in onClick skips when it is still
     * null.
     */
    public void setProjectFragment(ProjectFragment projectFragment) {
        this.projectFragment = projectFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A project shown before the pause is re-read from the project-list cache, so the screen
        // reflects the cached list as it is now. Without a project nothing is loaded here.
        if (clsProjectResult != null) {
            setProjectFromCache();
        }
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.track_visa_project));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only sets the flag. Uploads, refreshes and queries already started are not cancelled;
        // they check this flag, or getContext/getActivity, when they finish.
        isOnDestory = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_project_visa, container, false);
        // Binding must come before init, because init and everything after it read the bound
        // views.
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {
        // Pull-to-refresh calls onRefresh on this fragment.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_default_yellow));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.titlebar_color);

        Utility.setProgressStyle(getActivity(), progressBar);
        Utility.setTintColor(imgCamera, Utility.getColor(getActivity(), R.color.app_default_yellow));
        Utility.setTintColor(imgGallery, Utility.getColor(getActivity(), R.color.app_default_yellow));

        // Nested scrolling is turned off, so the outer NestedScrollView handles scrolling for the
        // comment list.
        WrappingLinearLayoutManager mLayoutManager = new WrappingLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // Hidden until setProject checks the user type.
        imgEdit.setVisibility(View.GONE);
    }

    /**
     * The single click entry for every view the binder wires. Taps are matched by view id, and an
     * id without a case does nothing.
     */
    public void onClick(View view) {

        // While progressBar is VISIBLE, which happens while a note upload is running, every tap is
        // dropped. The upload callbacks set the bar to INVISIBLE, and this check lets that
        // through.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }

        switch (view.getId()) {
            case R.id.relCamera:
            case R.id.relGallery:
            // The three image taps share viewImages, which passes the tapped id on in the intent.
            case R.id.relViewImages: {
                viewImages(view.getId());
                break;
            }

            case R.id.frmProjectSelect: {
                if (projectFragment != null) {
                    projectFragment.getProjectName(true);
                }
                break;
            }
            case R.id.ivCallMobileNo:
            case R.id.txtRing:
                showDialogForCall(false); // for establishment
                break;
            case R.id.ivMapAddress:
            case R.id.txtMap:
                // Line breaks in the shown address become a backslash followed by a comma before
                // the map query is built. For example, "Road 5\nBox 9" becomes "Road 5\,Box 9".
                // The city text is then appended after a comma in openMap.
                openMap(txtAddress.getText().toString().replace("\n", "\\,"), txtCity.getText().toString());
                break;
            case R.id.ivEmailAddress:
            case R.id.txtEmail:
                // The mail address comes from the project data rather than the screen text, which
                // carries a label prefix. This case therefore needs a loaded project with an
                // establishment contact.
                sentEmail(clsProjectResult.getClsProjectData().getClsEstablishmentContact().getMail());
                break;
            case R.id.ivCallClientMobileNo:
            case R.id.txtClientRing:
                showDialogForCall(true); // for client
                break;
            case R.id.ivClientMapAddress:
            case R.id.txtClientMap:
                openMap(txtClientAddress.getText().toString().replace("\n", "\\,"), txtClientCity.getText().toString());
                break;
            case R.id.ivClientEmailAddress:
            case R.id.txtClientEmail:
                sentEmail(clsProjectResult.getClsProjectData().getClientContact().getMail());
                break;
            // The four summary headers use setSelected as their expanded flag: selected shows the
            // matching lin container, unselected hides it. The set*Data methods reset the flag to
            // false and collapse the container whenever invoice data is reloaded.
            case R.id.txtMiles: {

                if (txtMiles.isSelected()) {
                    linMiles.setVisibility(View.GONE);
                    txtMiles.setSelected(false);
                } else {
                    linMiles.setVisibility(View.VISIBLE);
                    txtMiles.setSelected(true);
                }
                break;
            }

            case R.id.txtWorkHours: {
                if (txtWorkHours.isSelected()) {
                    linWorkHours.setVisibility(View.GONE);
                    txtWorkHours.setSelected(false);
                } else {
                    linWorkHours.setVisibility(View.VISIBLE);
                    txtWorkHours.setSelected(true);
                }
                break;
            }

            case R.id.txtProjectInvoice: {
                if (txtProjectInvoice.isSelected()) {
                    linProjectInvoice.setVisibility(View.GONE);
                    txtProjectInvoice.setSelected(false);
                } else {
                    linProjectInvoice.setVisibility(View.VISIBLE);
                    txtProjectInvoice.setSelected(true);
                }
                break;
            }

            case R.id.txtProduct: {

                if (txtProduct.isSelected()) {
                    linProduct.setVisibility(View.GONE);
                    txtProduct.setSelected(false);
                } else {
                    linProduct.setVisibility(View.VISIBLE);
                    txtProduct.setSelected(true);
                }
                break;
            }

            case R.id.relPostNote:
                /****** SAVE THE NOTE ********/
                postProjectNote();
                break;

            case R.id.imgEdit: {
                editProject();
                break;
            }

            case R.id.relViewDocument: {
                viewDocuments();
                break;
            }

            case R.id.relCreateWorkTask: {

                openCreateWorkTask();
                break;
            }
        }
    }

    /**
     * Launches the screen for fragment code 30 with the whole project under "param2". Request code
     * 100 sends its result to onActivityResult.
     */
    private void openCreateWorkTask() {

        Intent mIntent = new Intent(getContext(), FragmentContainerActivity.class);
        mIntent.putExtra("param2", clsProjectResult);
        mIntent.putExtra("fragment", 30);
        startActivityForResult(mIntent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Serves both screens started with request code 100: this one and onClickOfEdit. On
        // RESULT_OK it logs the "response" string, shows it in an alert and refreshes the project.
        // Any other result, such as RESULT_CANCELED, changes nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String response = data.getStringExtra("response");
            Utility.log(response);
            Utility.openAlertDialog(getActivity(), response);
            refreshProject();
        }
    }

    /*
     * Shows a dialog to call the mobile and/or phone number of the client or establishment contact.
     * */
    private void showDialogForCall(final Boolean isClient) {
        // On API 23 and above this reads a flag stored in preferences under the CALL_PHONE
        // permission name, rather than asking the system. When the flag is false it asks
        // TabActivity to request permissions and returns, so the user has to tap again. call
        // checks the real permission a second time before dialling.
        if (Build.VERSION.SDK_INT >= 23) {
            boolean permission = StruqturApp.preferenceData.
                    getBooleanValueFromKey(Manifest.permission.CALL_PHONE);
            if (!permission) {
                if (getActivity() instanceof TabActivity) {
                    ((TabActivity) getActivity()).requestMultiplePermissions();
                }
                return;
            }
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setTitle(R.string.label_ring);
        final String mobile;
        final String phone;
        // isClient chooses which contact's two numbers are offered; both are read without null
        // checks on the project data.
        if (isClient) {
            mobile = clsProjectResult.getClsProjectData().getClientContact().getMobilePhone();
            phone = clsProjectResult.getClsProjectData().getClientContact().getPhone();
        } else {
            mobile = clsProjectResult.getClsProjectData().getClsEstablishmentContact().getMobilePhone();
            phone = clsProjectResult.getClsProjectData().getClsEstablishmentContact().getPhone();
        }
        // Both numbers give Mobile, Telephone and Cancel buttons. A mobile alone gives Mobile and
        // Cancel. Every other case offers the telephone number with Cancel.
        if (!Utility.isValueNull(mobile) && !Utility.isValueNull(phone)) {
            alertDialogBuilder.
                    setMessage(getString(R.string.label_mobile) + " " + mobile + "\n" + getString(R.string.label_telephone_short) + " " + phone);
            alertDialogBuilder
                    .setCancelable(false)
                    .setPositiveButton(R.string.label_mobil, (dialog, id1) -> {
                        dialog.dismiss();
                        call(mobile);
                        alertDialog = null;
                    })
                    .setNegativeButton(R.string.label_telephone, (dialog, id1) -> {
                        dialog.dismiss();
                        call(phone);
                        alertDialog = null;
                    })
                    .setNeutralButton(R.string.label_cancel, (dialog, id) -> {
                        dialog.dismiss();
                        alertDialog = null;
                    });
        } else if (!Utility.isValueNull(mobile)) {
            alertDialogBuilder.setMessage(getString(R.string.label_mobile) + " " + mobile);
            alertDialogBuilder
                    .setCancelable(false)
                    .setPositiveButton(R.string.label_mobil, (dialog, id) -> {
                        dialog.dismiss();
                        call(mobile);
                        alertDialog = null;
                    })
                    .setNegativeButton(R.string.label_cancel, (dialog, id) -> {
                        dialog.dismiss();
                        alertDialog = null;
                    });
        } else {
            alertDialogBuilder.setMessage(getString(R.string.label_telephone_short) + " " + phone);
            alertDialogBuilder
                    .setCancelable(false)
                    .setPositiveButton(R.string.label_telephone, (dialog, id) -> {
                        dialog.dismiss();
                        call(phone);
                        alertDialog = null;
                    })
                    .setNegativeButton(R.string.label_cancel, (dialog, id) -> {
                        dialog.dismiss();
                        alertDialog = null;
                    });
        }
        // Kept in alertDialog so the fragment holds a reference to the open call dialog.
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * ACTION_SENDTO with a mailto: Uri addresses mail apps. The subject is the app name, the body
     * is left empty, and the user picks the app from a chooser.
     */
    public void sentEmail(String mail) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", mail, null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }

    /**
     * Address and city are joined into a maps URL without URL-encoding. For example, "Road 5" and
     * "123 Town" give a path ending in "place/Road 5,123 Town".
     */
    public void openMap(String address, String city) {
        String uri = "http://www.google.com/maps/place/" + address + "," + city;
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse(uri));
        startActivity(intent);
    }

    public void call(String phone) {
        // This is the real permission check. Without the permission it asks TabActivity, when that
        // is the host, to request permissions and returns without dialling.
        if (Build.VERSION.SDK_INT >= 23) {
            if (getActivity().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                if (getActivity() instanceof TabActivity) {
                    ((TabActivity) getActivity()).requestMultiplePermissions();
                }
                return;
            }
        }
        // Only outer spaces are trimmed. " 070 12 " becomes "tel:070 12", and inner spaces stay in
        // the Uri. ACTION_CALL dials directly, which is why the permission is needed.
        String uri = "tel:" + phone.trim();
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    /**
     * Unlike the other launches here, this one sends no "fragment" code. It passes the project and
     * the tapped view id (relCamera, relGallery or relViewImages) under "id".
     */
    public void viewImages(int id) {

        if (clsProjectResult == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("project", clsProjectResult);
        intent.putExtra("id", id);
        startActivity(intent);
    }

    public void editProject() {

        if (clsProjectResult == null) {
            return;
        }

        // Fragment code 33 with the project. The edit icon that calls this is visible only to user
        // types 2 and 3.
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("project", clsProjectResult);
        intent.putExtra("fragment", 33);
        startActivity(intent);
    }

    public void viewDocuments() {

        if (clsProjectResult == null) {
            return;
        }

        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        // Fragment code 3 with the project.
        intent.putExtra("fragment", 3);
        intent.putExtra("project", clsProjectResult);
        Gson gson = new Gson();
        // documents, from the last GraphQL answer, travels as a JSON string. When no answer has
        // arrived, or the last one had no data or company, Gson writes the text "null".
        String json = gson.toJson(documents);
        intent.putExtra("user_documets", json);

        startActivity(intent);
    }

    /**
     * Fills the whole screen for a project. The caller must pass a non-null project with an
     * integer id, and the app settings must hold a user, because the user type, the id and the
     * settings are read without null checks. isFromCache is used only by setToDoInfo, which passes
     * it to Utility.getToDoList.
     */
    public void setProject(ClsProjectResult clsProjectResult, boolean isFromCache) {

        // The user type string decides three things here. Types 3 and 2 see the edit icon. Every
        // type except 1 loads the invoice summary. Only type 3 gets invoice links in
        // parceInvoiceData.
        String value = Utility.getProjectSettingObject().getResult().getUser().getType();
        Utility.log("User Type : " + value);

        if (value.equals("3") || value.equals("2")) {
            imgEdit.setVisibility(View.VISIBLE);
        } else {
            imgEdit.setVisibility(View.GONE);
        }

        // Stored before the helper calls below, because setToDoInfo, setContactInfo and setAdapter
        // read the field, not the parameter.
        this.clsProjectResult = clsProjectResult;
        txtProjectSelect.setText(Utility.getProjectName(clsProjectResult));

        if (clsProjectResult.getClsProjectData() != null && clsProjectResult.getClsProjectData().getClsProject() != null) {
            String startDate = clsProjectResult.getClsProjectData().getClsProject().getStartDate();
            String endDate = clsProjectResult.getClsProjectData().getClsProject().getEndDate();

            txtProjectDate.setText(startDate + " - " + endDate);

        }

        setToDoInfo(isFromCache);
        setContactInfo();

        // A missing data object or list throws NullPointerException inside the try, and the count
        // stays 0. For example, a project without a pictures list shows "(0)".
        int documentSize = 0;
        try {
            documentSize = clsProjectResult.getClsProjectData().getDocumentsList().size();
        } catch (NullPointerException e) {
        }
        int pictureSize = 0;
        try {
            pictureSize = clsProjectResult.getClsProjectData().getPicturesList().size();
        } catch (NullPointerException e) {
        }

        // Uses the same null check as the dates above before reading the short message.
        if (clsProjectResult.getClsProjectData() != null && clsProjectResult.getClsProjectData().getClsProject() != null
                && Utility.checkNullValue(clsProjectResult.getClsProjectData().getClsProject().getShortMessage())) {
            // A short message that passes Utility.checkNullValue is shown; otherwise the row is
            // hidden so the previous project's text does not remain.
            txtShortMessages.setVisibility(View.VISIBLE);
            txtShortMessages.setText(clsProjectResult.getClsProjectData().getClsProject().getShortMessage());
        } else {
            txtShortMessages.setVisibility(View.GONE);
        }

        // These counts cover only the project data. The documents query started below later
        // replaces the documents label with the project documents plus the query's edges.
        txtViewDocument.setText(getString(R.string.label_granska_dokument) + " (" + documentSize + ")");
        txtBilderLabel.setText(getString(R.string.label_granska_bilder) + " (" + pictureSize + ")");

        setAdapter();

        // User type 1 skips the invoice request, so its summary sections keep whatever they last
        // showed.
        if (!value.equals("1"))
            getInvoice(clsProjectResult.getId());
        // Integer.parseInt throws NumberFormatException for an id that is not a plain integer,
        // such as "12a". That ends setProject before the document query and the first-load steps.
        int projectId = Integer.parseInt(clsProjectResult.getId());
        getUserDocuments(projectId);
        // The first call reveals linContainer, scrolls to the top and hides linDeromeProject.
        // Later calls, such as cache reloads after a refresh, return here and keep the scroll
        // position. The invoice and document requests above are sent on every call.
        if (linContainer.getVisibility() == View.VISIBLE) {
            return;
        }
        scrollView.smoothScrollTo(0, 0);
        linContainer.setVisibility(View.VISIBLE);
        linDeromeProject.setVisibility(View.GONE);
    }

    /**
     * Does nothing after onDestroy or when the draft passes Utility.isValueNull. The comment is
     * first inserted into the local table, and the returned id is stored on it, so the object
     * carries the row id of the saved note.
     */
    private void postProjectNote() {

        if (isOnDestory) {
            return;
        }

        if (Utility.isValueNull(edtPost.getText().toString())) {
            return;
        }

        ClsProjectComment comment = getComment();

        // inserts comment and get back id
        comment.setId(StruqturApp.database.insertProjectComentsDataTable(comment));

        // Offline, the note stays in the table as inserted; only the input is cleared and a toast
        // says it was stored.
        if (!Utility.isInternetConnectionAvailable(getActivity())) {

            edtPost.setText("");
            String title = Utility.getMessageTitle(comment, 0) + " " + getString(R.string.msg_stored_to_offline);
            Toast.makeText(getActivity(), title, Toast.LENGTH_LONG).show();

        } else {

            /******** STORE TO THE TABLE **********/
            comment.setStatus(2);
            // Online, the status becomes 2 and the same comment, id included, is written again
            // before the upload thread starts.
            StruqturApp.database.insertProjectComentsDataTable(comment);

            // uploads the comment in the background
            PostObject postObject = new PostObject(getActivity(), comment, null);
            // PostObject runs on a new Thread with type 6 and this fragment as listener. Its
            // onUploadSuccess or onUploadFail therefore ends the locked state set below.
            postObject.setType(6);
            postObject.setOnObjectUpload(this);
            new Thread(postObject).start();

            edtPost.setText("");
            // Locking the input and showing progressBar makes onClick ignore taps while the bar is
            // VISIBLE, so the note cannot be sent twice. The draft has already been cleared at
            // this point.
            setEditTextFoccausable(false);
            txtPostNote.setText(R.string.progress_loading);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null when no project is set or after onDestroy. Otherwise it builds a new comment
     * with status 0, the api key, the project and user identity, the current date and the trimmed
     * draft.
     */
    public ClsProjectComment getComment() {

        if (clsProjectResult == null) {
            return null;
        }

        if (isOnDestory) {
            return null;
        }

        ClsProjectComment comment = new ClsProjectComment();
        comment.setStatus(0);
        comment.setApiKey(Utility.getApiKey());
        // The project name joins the true id and the mark with a space; for example "1024" and
        // "Kitchen" give "1024 Kitchen".
        String projectName = clsProjectResult.getClsProjectData().getClsProject().getTrueId() + " " +
                clsProjectResult.getClsProjectData().getClsProject().getMark();
        comment.setProjectName(projectName);
        comment.setProjectId(clsProjectResult.getId());
        comment.setCreated(Utility.getDate());
        comment.setUserId(Utility.getUserName());
        comment.setComment(edtPost.getText().toString().trim());
        return comment;
    }

    /**
     * Passes the flag to Utility.setEditTextEditable for edtPost. postProjectNote passes false
     * while an upload runs, and the upload callbacks pass true.
     */
    private void setEditTextFoccausable(boolean falg) {

        if (!falg) {
            Utility.setEditTextEditable(edtPost, false);
        } else {
            Utility.setEditTextEditable(edtPost, true);
        }
    }

    /**
     * Ends the note upload started in postProjectNote. After onDestroy, or once the fragment is
     * detached, it returns without touching any view.
     */
    @Override
    public void onUploadSuccess(View view, Object object, Object o, int type) {

        if (isOnDestory) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        // The server message is shown only when the response is a ClsPostObjectResponse.
        if (o instanceof ClsPostObjectResponse) {
            Toast.makeText(getActivity(), ((ClsPostObjectResponse) o).getMsg(), Toast.LENGTH_LONG).show();
        }

        // Reloads the project so the comment list is rebuilt from refreshed data, then unlocks the
        // input and restores the button text.
        refreshProject();
        setEditTextFoccausable(true);
        txtPostNote.setText(R.string.label_save_post);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * On every failure that reaches this point the input is unlocked and the button text restored,
     * so the user can type again. The earlier draft was already cleared when the upload started.
     */
    @Override
    public void onUploadFail(View view, Object object, int type) {

        if (isOnDestory) {
            return;
        }

        // Only a failure reported with type 2 shows a toast naming the comment; other types only
        // restore the input.
        if (type == 2) {
            Utility.toast(getActivity(), getString(R.string.msg_unable_to_upload) + " "
                    + Utility.getMessageTitle(object, 0) + " " +
                    getString(R.string.msg_for_this_moment));
        }

        setEditTextFoccausable(true);

        txtPostNote.setText(R.string.label_save_post);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Two independent steps. First, the create-task row is shown only for user types 2 and 3;
     * missing settings, result or user hide it. Second, the to-do list for the current project is
     * loaded through Utility.getToDoList and rebuilt.
     */
    private void setToDoInfo(boolean isFromCache) {

        //check for type
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        boolean hasValue = false;

        if (clsInitApp != null && clsInitApp.getResult() != null) {
            User user = clsInitApp.getResult().getUser();
            if (user != null) {
                if (user.getType().equals("2")) {
                    hasValue = true;
                } else if (user.getType().equals("3")) {
                    hasValue = true;
                } else {
                    hasValue = false;
                }
            } else {
                hasValue = false;
            }
        } else {
            hasValue = false;
        }

        if (hasValue) {
            relCreateWorkTask.setVisibility(View.VISIBLE);
            String label = getString(R.string.label_skapa) + " " + getString(R.string.label_arbetsmoment);
            txtWorkTask.setText(label);
        } else {
            relCreateWorkTask.setVisibility(View.GONE);
        }

        // Without a project the list keeps its previous state and only the create-task row is
        // updated.
        if (clsProjectResult == null) {
            return;
        }

        try {
            // Utility.getToDoList can throw JSONException, which is handled at the end by hiding
            // the label and the list.
            ClsToDo clsToDo = Utility.getToDoList(String.valueOf(clsProjectResult.getId()), isFromCache);

            if (clsToDo == null) {
                txtLabelToDo.setVisibility(View.GONE);
                myToDoList.setVisibility(View.GONE);
                myToDoList.setVisibility(View.GONE);
                return;
            }

            // An empty item list hides the label and the list just as a missing to-do does.
            if (clsToDo.getDoItemses().size() < 1) {
                txtLabelToDo.setVisibility(View.GONE);
                myToDoList.setVisibility(View.GONE);
                return;
            }

            txtLabelToDo.setVisibility(View.VISIBLE);
            myToDoList.setVisibility(View.VISIBLE);
            // Clears the rows from an earlier load before setList fills the list again with the
            // items, the project and this fragment.
            myToDoList.removeAllViews();
            myToDoList.postInvalidate();

            myToDoList.setList(clsToDo.getDoItemses(), clsProjectResult, this);
        } catch (JSONException e) {
            txtLabelToDo.setVisibility(View.GONE);
            myToDoList.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    private void setDocumentAndImage() {

        if (clsProjectResult == null) {
            txtBilderLabel.setVisibility(View.GONE);
            linDocumentContainer.setVisibility(View.GONE);
            return;
        }

        if (clsProjectResult.getClsProjectData().getDocumentsList() == null && clsProjectResult.getClsProjectData().getPicturesList() == null) {
            txtBilderLabel.setVisibility(View.GONE);
            linDocumentContainer.setVisibility(View.GONE);
            return;
        }

        if (clsProjectResult.getClsProjectData().getDocumentsList().size() < 1 && clsProjectResult.getClsProjectData().getDocumentsList().size() < 1) {
            txtBilderLabel.setVisibility(View.GONE);
            linDocumentContainer.setVisibility(View.GONE);
            return;
        }

        if (clsProjectResult.getClsProjectData().getDocumentsList().size() > 0 && clsProjectResult.getClsProjectData().getDocumentsList().size() > 0) {
            txtBilderLabel.setVisibility(View.VISIBLE);
            txtBilderLabel.setText(R.string.label_dokument_and_image);
            linDocumentContainer.setVisibility(View.VISIBLE);
            relViewDocument.setVisibility(View.VISIBLE); // view document
            relViewImages.setVisibility(View.VISIBLE); // view image
        } else if (clsProjectResult.getClsProjectData().getDocumentsList().size() > 0) {
            txtBilderLabel.setVisibility(View.VISIBLE);
            txtBilderLabel.setText(R.string.label_document);
            linDocumentContainer.setVisibility(View.VISIBLE);
            relViewDocument.setVisibility(View.VISIBLE); // view document
            relViewImages.setVisibility(View.GONE); // view image
        } else if (clsProjectResult.getClsProjectData().getPicturesList().size() > 0) {
            txtBilderLabel.setVisibility(View.VISIBLE);
            txtBilderLabel.setText(R.string.label_bilder_uppercase);
            linDocumentContainer.setVisibility(View.VISIBLE);
            relViewDocument.setVisibility(View.GONE); // view document
            relViewImages.setVisibility(View.VISIBLE); // view image
        }
    }

    /**
     * Each contact block is filled only when that contact exists. Both blocks are hidden
     * explicitly when missing, so stale data from a previous project does not stay visible.
     */
    private void setContactInfo() {

        if (clsProjectResult == null || isOnDestory || getActivity() == null) {
            return;
        }

        if (clsProjectResult.getClsProjectData() == null) {
            return;
        }

        if (clsProjectResult.getClsProjectData().getClsEstablishmentContact() != null) {
            setEstablishmentContactInfo();
        } else {
            linContact.setVisibility(View.GONE);
        }

        if (clsProjectResult.getClsProjectData().getClientContact() != null) {
            setClientContactInfo();
        } else {
            linClientContact.setVisibility(View.GONE);
        }
    }

    /**
     * Each present value shows its row and turns linContact visible; each missing value hides its
     * row. linContact starts from the name check, so the block ends up hidden only when
     * Utility.isValueNull holds for the name and for every later field.
     */
    private void setEstablishmentContactInfo() {

        // Clears every text first, so a field missing from this project cannot keep showing the
        // previous project's value in a row that later becomes visible.
        resetDataIntoViewsForEstablishmentInfo();

        ClsEstablishmentContact clsEstablishmentContact = clsProjectResult.getClsProjectData().getClsEstablishmentContact();

        // contact name
        if (!Utility.isValueNull(clsEstablishmentContact.getName())) {
            // A missing name hides the whole block for now; any later field that is present shows
            // it again.
            linContact.setVisibility(View.VISIBLE);
            txtName.setText(clsEstablishmentContact.getName());
        } else {
            linContact.setVisibility(View.GONE);
        }

        if (!Utility.isValueNull(clsEstablishmentContact.getOrderBuisnessName())) {
            linContact.setVisibility(View.VISIBLE);
            txtCompanyName.setVisibility(View.VISIBLE);
            txtCompanyName.setText(clsEstablishmentContact.getOrderBuisnessName());
        } else {
            txtCompanyName.setVisibility(View.GONE);
        }

        // relMobileNo is the row for both numbers. This branch hides it when there is no mobile,
        // and the phone branch below shows it again when a phone exists.
        if (!Utility.isValueNull(clsEstablishmentContact.getMobilePhone())) {
            linContact.setVisibility(View.VISIBLE);
            txtRing.setVisibility(View.VISIBLE);
            String label = getString(R.string.label_mobile) + " " + clsEstablishmentContact.getMobilePhone();
            txtMobileNo.setText(label);
            txtMobileNo.setVisibility(View.VISIBLE);
            relMobileNo.setVisibility(View.VISIBLE);

        } else {
            txtMobileNo.setVisibility(View.GONE);
            relMobileNo.setVisibility(View.GONE);
            txtRing.setVisibility(View.GONE);
        }

        // The phone uses the same row as the mobile, so either number keeps relMobileNo visible.
        if (!Utility.isValueNull(clsEstablishmentContact.getPhone())) {
            linContact.setVisibility(View.VISIBLE);
            txtRing.setVisibility(View.VISIBLE);
            txtPhoneNo.setVisibility(View.VISIBLE);
            relMobileNo.setVisibility(View.VISIBLE);

            String label = getString(R.string.label_telephone_short) + " " + clsEstablishmentContact.getPhone();
            txtPhoneNo.setText(label);

        } else {

            // With neither number the ring action is hidden; a mobile alone keeps it visible.
            if (Utility.isValueNull(clsEstablishmentContact.getMobilePhone())) {
                txtRing.setVisibility(View.GONE);
            }
            txtPhoneNo.setVisibility(View.GONE);
        }

        if (!Utility.isValueNull(clsEstablishmentContact.getMail())) {
            linContact.setVisibility(View.VISIBLE);
            relEmailAddress.setVisibility(View.VISIBLE);
            String label = getString(R.string.label_e_post_small) + " " + clsEstablishmentContact.getMail();
            txtEmailAddress.setText(label);
            txtEmail.setVisibility(View.VISIBLE);
        } else {
            txtEmail.setVisibility(View.GONE);
            relEmailAddress.setVisibility(View.GONE);
        }

        // Address lines are joined with a newline, so "Road 5" and "Box 9" give "Road 5\nBox 9".
        // An address2 alone gives a string that starts with a newline, and the trimmed check below
        // still counts it as present.
        String address = "";
        if (!Utility.isValueNull(clsEstablishmentContact.getAddress())) {
            address = clsEstablishmentContact.getAddress();
        }

        if (!Utility.isValueNull(clsEstablishmentContact.getAddress2())) {
            address += "\n" + clsEstablishmentContact.getAddress2();
        }

        if (!Utility.isValueNull(address.trim())) {
            linContact.setVisibility(View.VISIBLE);
            txtAddress.setVisibility(View.VISIBLE);
            relAddress.setVisibility(View.VISIBLE);
            txtAddress.setText(address);
            txtMap.setVisibility(View.VISIBLE);
        } else {
            txtAddress.setVisibility(View.GONE);
            relAddress.setVisibility(View.GONE);
            txtMap.setVisibility(View.GONE);
        }

        // The city row shows the postal code and the city joined by a space and trimmed; "123 45"
        // and "Town" give "123 45 Town". A city alone also shows the address row and the map
        // action, so the address row is hidden only when both the address and the city are
        // missing.
        if (!Utility.isValueNull(clsEstablishmentContact.getCity())) {
            linContact.setVisibility(View.VISIBLE);
            String finalCity = clsEstablishmentContact.getCityCode() + " " + clsEstablishmentContact.getCity();
            finalCity = finalCity.trim();
            txtCity.setText(finalCity);
            txtCity.setVisibility(View.VISIBLE);
            relAddress.setVisibility(View.VISIBLE);
            txtMap.setVisibility(View.VISIBLE);
        } else {
            if (Utility.isValueNull(address)) {
                relAddress.setVisibility(View.GONE);
                txtMap.setVisibility(View.GONE);
            }
            txtCity.setVisibility(View.GONE);
        }

        // Whatever the branches above decided, these three text actions end up hidden. The
        // ivCallMobileNo, ivMapAddress and ivEmailAddress icons are not changed by this method.
        txtRing.setVisibility(View.GONE);
        txtMap.setVisibility(View.GONE);
        txtEmail.setVisibility(View.GONE);
    }

    private void resetDataIntoViewsForEstablishmentInfo() {
        txtName.setText("");
        txtCompanyName.setText("");
        txtRing.setText("");
        txtMobileNo.setText("");
        txtPhoneNo.setText("");
        txtEmailAddress.setText("");
        txtEmail.setText("");
        txtAddress.setText("");
        txtMap.setText("");
        txtCity.setText("");
    }

    /**
     * Follows the same steps as setEstablishmentContactInfo, applied to the client contact and the
     * Client-prefixed views.
     */
    private void setClientContactInfo() {

        resetDataIntoViewsForClientInfo();

        ClsClientContact clsClientContact = clsProjectResult.getClsProjectData().getClientContact();

        // contact name
        if (!Utility.isValueNull(clsClientContact.getName())) {
            linClientContact.setVisibility(View.VISIBLE);
            txtClientName.setText(clsClientContact.getName());
        } else {
            linClientContact.setVisibility(View.GONE);
        }

        if (!Utility.isValueNull(clsClientContact.getOrderBuisnessName())) {
            linClientContact.setVisibility(View.VISIBLE);
            txtClientCompanyName.setVisibility(View.VISIBLE);
            txtClientCompanyName.setText(clsClientContact.getOrderBuisnessName());
        } else {
            txtClientCompanyName.setVisibility(View.GONE);
        }

        if (!Utility.isValueNull(clsClientContact.getMobilePhone())) {
            linClientContact.setVisibility(View.VISIBLE);
            txtClientRing.setVisibility(View.VISIBLE);
            String label = getString(R.string.label_mobile) + " " + clsClientContact.getMobilePhone();
            txtClientMobileNo.setText(label);
            txtClientMobileNo.setVisibility(View.VISIBLE);
            relClientMobileNo.setVisibility(View.VISIBLE);

        } else {

            txtClientMobileNo.setVisibility(View.GONE);
            relClientMobileNo.setVisibility(View.GONE);
            txtClientRing.setVisibility(View.GONE);
        }

        if (!Utility.isValueNull(clsClientContact.getPhone())) {
            linClientContact.setVisibility(View.VISIBLE);
            txtClientRing.setVisibility(View.VISIBLE);
            txtClientPhoneNo.setVisibility(View.VISIBLE);
            relClientMobileNo.setVisibility(View.VISIBLE);

            String label = getString(R.string.label_telephone_short) + " " + clsClientContact.getPhone();
            txtClientPhoneNo.setText(label);

        } else {

            if (Utility.isValueNull(clsClientContact.getMobilePhone())) {
                txtClientRing.setVisibility(View.GONE);
            }
            txtClientPhoneNo.setVisibility(View.GONE);

        }

        if (!Utility.isValueNull(clsClientContact.getMail())) {
            linClientContact.setVisibility(View.VISIBLE);
            relClientEmailAddress.setVisibility(View.VISIBLE);
            String label = getString(R.string.label_e_post_small) + " " + clsClientContact.getMail();
            txtClientEmailAddress.setText(label);
            txtClientEmail.setVisibility(View.VISIBLE);
        } else {
            txtClientEmail.setVisibility(View.GONE);
            relClientEmailAddress.setVisibility(View.GONE);
        }

        String address = "";
        if (!Utility.isValueNull(clsClientContact.getAddress())) {
            address = clsClientContact.getAddress();
        }

        if (!Utility.isValueNull(clsClientContact.getAddress2())) {
            address += "\n" + clsClientContact.getAddress2();
        }

        if (!Utility.isValueNull(address.trim())) {
            linClientContact.setVisibility(View.VISIBLE);
            txtClientAddress.setVisibility(View.VISIBLE);
            relClientAddress.setVisibility(View.VISIBLE);
            txtClientAddress.setText(address);
            txtClientMap.setVisibility(View.VISIBLE);
        } else {

            txtClientAddress.setVisibility(View.GONE);
            relClientAddress.setVisibility(View.GONE);
            txtClientMap.setVisibility(View.GONE);
        }

        if (!Utility.isValueNull(clsClientContact.getCity())) {

            linClientContact.setVisibility(View.VISIBLE);
            String finalCity = clsClientContact.getCityCode() + " " + clsClientContact.getCity();
            finalCity = finalCity.trim();
            txtClientCity.setText(finalCity);
            txtClientCity.setVisibility(View.VISIBLE);
            relClientAddress.setVisibility(View.VISIBLE);
            txtClientMap.setVisibility(View.VISIBLE);
        } else {

            if (Utility.isValueNull(address)) {
                relClientAddress.setVisibility(View.GONE);
                txtClientMap.setVisibility(View.GONE);
            }
            txtClientCity.setVisibility(View.GONE);
        }

        // As in the establishment block, the three client text actions end up hidden whatever the
        // branches above decided.
        txtClientRing.setVisibility(View.GONE);
        txtClientMap.setVisibility(View.GONE);
        txtClientEmail.setVisibility(View.GONE);
    }

    private void resetDataIntoViewsForClientInfo() {
        txtClientName.setText("");
        txtClientCompanyName.setText("");
        txtClientRing.setText("");
        txtClientMobileNo.setText("");
        txtClientPhoneNo.setText("");
        txtClientEmailAddress.setText("");
        txtClientEmail.setText("");
        txtClientAddress.setText("");
        txtClientMap.setText("");
        txtClientCity.setText("");
    }

    /**
     * The recycler is visible only when the comment list is non-empty. The adapter is created once
     * with this fragment and the list. Later loads only replace its list and notify it, so the
     * recycler keeps the same adapter.
     */
    private void setAdapter() {

        if (clsProjectResult == null) {
            recyclerView.setVisibility(View.GONE);
            return;
        }

        if (clsProjectResult.getClsProjectData().getCommentList() == null) {
            recyclerView.setVisibility(View.GONE);
        } else if (clsProjectResult.getClsProjectData().getCommentList().size() < 1) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

        try {
            if (adapter == null) {
                adapter = new ProjectCommentAdapter(getActivity(), this,
                        clsProjectResult.getClsProjectData().getCommentList());
                recyclerView.setAdapter(adapter);
            } else {
                adapter.setList(clsProjectResult.getClsProjectData().getCommentList());
                adapter.notifyDataSetChanged();
            }
        } catch (NullPointerException e) {
        }

    }

    /**
     * Offline it returns without a request; onRefresh checks connectivity itself before calling
     * this. Otherwise it sends "getProjects" with the api key on a background thread. On success
     * it re-reads the cached project list through setProjectFromCache.
     */
    public void refreshProject() {

        if (isOnDestory) {
            return;
        }

        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            return;
        }

        PostObject object = new PostObject(getActivity(), null, null);
        object.setParam("getProjects");
        object.setType(4);
        object.setQueryParameter("apiKey=" + Utility.getApiKey());
        // The try limit is 12 here, against 2 in getInvoice.
        object.setMaxTryOuts(12);
        object.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object, Object o, int type) {

                if (isOnDestory) {
                    return;
                }

                if (getActivity() == null) {
                    return;
                }

                if (o == null) {
                    return;
                }

                if (clsProjectResult == null) {
                    return;
                }

                // Stops the pull-to-refresh spinner and rebuilds the screen from the cached
                // project list for the current id.
                swipeRefreshLayout.setRefreshing(false);
                setProjectFromCache();
            }

            @Override
            public void onUploadFail(View view, Object object, int type) {
                // A failed refresh only stops the spinner; the screen keeps the data it already
                // shows.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        new Thread(object).start();
    }


    /**
     * Parses the cached project list and replaces clsProjectResult with the entry that has the
     * same id, then redraws through setProject with isFromCache false. Both callers make sure a
     * project is set. A missing cache or result list, or a list without the id, leaves everything
     * as it is.
     */
    private void setProjectFromCache() {

        ClsProjectListResponse clsProjectListResponse = new Gson().fromJson(Utility.getCacheProjectList(), ClsProjectListResponse.class);
        if (clsProjectListResponse == null || clsProjectListResponse.getResultList() == null) {
            return;
        }

        for (int i = 0; i < clsProjectListResponse.getResultList().size(); i++) {

            ClsProjectResult project = clsProjectListResponse.getResultList().get(i);
            if (project == null) {
                continue;
            }

            // Ids are compared with equals, so they must match as strings. Null entries in the
            // list are skipped.
            if (project.getId().equals(clsProjectResult.getId())) {
                clsProjectResult = project;
                setProject(clsProjectResult, false);
                break;
            }
        }
    }

    /**
     * Without a project it shows a message and stops the spinner at once. Offline it waits 2000 ms
     * before stopping the spinner and alerting. Online, refreshProject's callbacks stop the
     * spinner.
     */
    @Override
    public void onRefresh() {

        if (clsProjectResult == null) {
            Utility.openAlertDialog(getActivity(), getString(R.string.msg_enter_project));
            swipeRefreshLayout.setRefreshing(false);
            return;
        }

        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            // The delay lets the spinner turn briefly before the offline alert replaces it.
            swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                    Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
                }
            }, 2000);
            return;
        }
        refreshProject();
    }

    /**
     * When edtPost holds text that is not only whitespace, it shows the confirm dialog and returns
     * true, telling the caller to hold the navigation. Otherwise it returns false and the caller
     * goes ahead. For example, "  " trims to length 0 and returns false.
     */
    public boolean isPendingToSave(View v, boolean isSelected, boolean isFromPressBack) {

        String comments = edtPost.getText().toString().trim();
        if (comments.length() == 0) {
            return false;
        }
        showAlert(v, isSelected, isFromPressBack);
        return true;
    }

    /**
     * The positive button is labelled No: it clears the tag on v, closes the dialog and keeps the
     * draft. The negative button is labelled Yes and leaves the screen.
     */
    public void showAlert(View v, boolean isSelected, boolean isFromPressBack) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.changes_will_be_lost_sure_want_leave)
                .setPositiveButton(R.string.label_no, (dialog, which) -> {
                    v.setTag(null);
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.label_yes, (dialog, i) -> {

                    // A back press finishes the host activity. Any other leave replays the
                    // original click on projectFragment, so the navigation the user asked for goes
                    // ahead.
                    if (isFromPressBack) {
                        getActivity().finish();
                        dialog.dismiss();
                    } else {

                        projectFragment.onClick(v);
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * Tab-change version of the draft check. It returns true and shows the dialog under the same
     * rule as the View version.
     */
    public boolean isPendingToSave(TabLayout.Tab tab, boolean isSelected, boolean isFromPressBack) {

        String comments = edtPost.getText().toString().trim();
        if (comments.length() == 0) {
            return false;
        }
        showAlert(tab, isSelected, isFromPressBack);
        return true;
    }

    /**
     * No marks TabActivity.previousTab with the tag true, selects it again and closes the dialog.
     * Yes dismisses and then either opens TabActivity's popup when isForMenuOpen is set, finishes
     * the activity for a back press, or, for a tab change with isSelected true, forwards the tab
     * to onTabSelected.
     */
    public void showAlert(TabLayout.Tab tab, boolean isSelected, boolean isFromPressBack) {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.changes_will_be_lost_sure_want_leave)
                .setPositiveButton(R.string.label_no, (dialog, which) -> {
                    ((TabActivity) getActivity()).previousTab.setTag(true);
                    ((TabActivity) getActivity()).previousTab.select();
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.label_yes, (dialog, i) -> {

                    if (isFromPressBack) {
                        dialog.dismiss();
                        // On a back press the menu flag decides between showing the popup and
                        // finishing the activity.
                        if (((TabActivity) getActivity()).isForMenuOpen) {
                            ((TabActivity) getActivity()).showPopup();
                        } else {
                            getActivity().finish();
                        }
                    } else {
                        // For a tab change the tab is forwarded to onTabSelected only when
                        // isSelected is true.
                        if (isSelected)
                            ((TabActivity) getActivity()).onTabSelected(tab);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Sends "GetInvoiceData" on a background thread, with the api key and project id in the query
     * string and a try limit of 2.
     */
    public void getInvoice(String projectId) {

        PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setType(4);
        postObject.setMaxTryOuts(2);
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey() + "&projectId=" + projectId);
        postObject.setParam("GetInvoiceData");
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object, Object o, int type) {

                Utility.cancelProgress();
                // Success shows the summary block and hands the raw response text to
                // parceInvoiceData; failure hides the block.
                linProjectSummary.setVisibility(View.VISIBLE);

                parceInvoiceData(object.toString());
            }

            @Override
            public void onUploadFail(View view, Object object, int type) {

                Utility.cancelProgress();
                linProjectSummary.setVisibility(View.GONE);
            }
        });
        new Thread(postObject).start();

    }

    /**
     * Only a response whose "success" is true is used. Its "result" object fills the hours, miles
     * and product sections in that order, and the invoice links for user type 3. Any JSONException
     * is ignored, so a malformed response leaves the sections as far as they were filled.
     */
    private void parceInvoiceData(String s) {

        try {
            JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.has("success") && jsonObject.optBoolean("success")) {

                jsonObject = jsonObject.getJSONObject("result");
                if (jsonObject == null) {
                    return;
                }

                if (getContext() == null || getActivity() == null) {
                    return;
                }

                // The order matters when parsing fails: setWorkingHoursData throws when
                // "projectUserCostTypes" is missing, and then the two calls after it do not run.
                setWorkingHoursData(jsonObject);
                setMilesData(jsonObject);
                setProductTypeData(jsonObject);

                String value = Utility.getProjectSettingObject().getResult().getUser().getType();
                Utility.log("User Type : " + value);

                // The user type is read from the settings again here, because this runs from the
                // network callback rather than from setProject.
                if (value.equals("3"))
                    setInvoicesLinks(jsonObject);
            }

        } catch (JSONException e) {
        }

    }

    /**
     * Collapses the invoice section and removes old links, then adds one link row for each entry
     * of "projectInvoiceHistory". With no history, the header stays visible above an empty
     * section.
     */
    private void setInvoicesLinks(JSONObject jsonObject) throws JSONException {

        if (getContext() == null || getActivity() == null) {
            return;
        }

        txtProjectInvoice.setSelected(false);
        linProjectInvoice.setVisibility(View.GONE);
        txtProjectInvoice.setVisibility(View.VISIBLE);

        JSONArray invoiceArray = jsonObject.optJSONArray("projectInvoiceHistory");

        linProjectInvoice.removeAllViews();

        if (invoiceArray == null || invoiceArray.length() <= 0) {
            return;
        }

        for (int i = 0; i < invoiceArray.length(); i++) {

            final JSONObject object = invoiceArray.getJSONObject(i);

            View invoiceView = LayoutInflater.from(getActivity()).inflate(R.layout.item_link, null);

            TextView txtLink = invoiceView.findViewById(R.id.txtLink);
            txtLink.setText(getString(R.string.project_sumation_invoice_showincoicelabel) + " " + object.optString("fakturaNr"));
            txtLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The URL template from Utility.serverUrl has one %s slot. It is filled with
                    // the invoice id followed by "?apiKey=" and the key, so id 42 gives a path
                    // ending in "/id/42?apiKey=" plus the key.
                    String url = String.format(Utility.serverUrl("https://api.vendor.example/appApi10/getInvoice/id/%s"), object.optString("id") + "?apiKey=" + Utility.getApiKey());
                    openLink(url);
                }
            });

            linProjectInvoice.addView(invoiceView);
        }
    }

    private void openLink(String url) {

        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    /**
     * Collapses and rebuilds the product section. It adds one row per entry of "projectCostTypes",
     * then always adds a final link row, even when there are no cost types.
     */
    private void setProductTypeData(JSONObject jsonObject) throws JSONException {

        if (getContext() == null || getActivity() == null) {
            return;
        }

        txtProduct.setSelected(false);
        linProduct.setVisibility(View.GONE);
        // The header shows productCost plus productCostExtra, rounded by
        // Utility.roundValueToOneDecimalPlace; 1200.5 and 300 give 1500.5 before rounding. A
        // missing key makes optDouble return NaN, so the sum becomes NaN.
        txtProduct.setText(getString(R.string.project_sumation_pruduct_header) + " (" + Utility.roundValueToOneDecimalPlace(jsonObject.optDouble("productCost") + jsonObject.optDouble("productCostExtra")) + ")");

        final JSONArray productTypeArray = jsonObject.optJSONArray("projectCostTypes");

        linProduct.removeAllViews();

        if (productTypeArray != null && productTypeArray.length() > 0) {

            for (int i = 0; i < productTypeArray.length(); i++) {

                final JSONObject m = productTypeArray.getJSONObject(i);

                View productTypeView = LayoutInflater.from(getActivity()).inflate(R.layout.item_product_type, null);
                TextView txtProductTypeName = productTypeView.findViewById(R.id.txtProductTypeName);
                txtProductTypeName.setText(m.optString("name"));

                // "costsExtraAndNormalSeperated" is read per row. Element 0 holds normal costs and
                // element 1 holds extra costs, each keyed by the cost type's id.
                JSONArray costsExtraAndNormal = jsonObject.optJSONArray("costsExtraAndNormalSeperated");
                TextView txtProductTypeNormal = productTypeView.findViewById(R.id.txtProductTypeNormal);
                TextView txtProductTypeInvoicedNormal = productTypeView.findViewById(R.id.txtProductTypeInvoicedNormal);

                // For a type with id "7", element 0 holding {"7":{"cost":500,"costInvoiced":200}}
                // shows normal 500 and invoiced 200. When the key is absent, both rows show 0.
                // optInt drops any fraction, so 499.9 shows as 499.
                if (((JSONObject) costsExtraAndNormal.get(0)).optJSONObject(m.optString("id")) != null) {

                    txtProductTypeNormal.setText(getString(R.string.project_sumation_product_normal) + ": " + ((JSONObject) costsExtraAndNormal.get(0)).
                            optJSONObject(m.optString("id")).optInt("cost"));
                    txtProductTypeInvoicedNormal.setText(getString(R.string.project_sumation_product_invoicednormal) + ": " + ((JSONObject) costsExtraAndNormal.get(0)).
                            optJSONObject(m.optString("id")).optInt("costInvoiced"));

                } else {
                    txtProductTypeNormal.setText(getString(R.string.project_sumation_product_normal) + ": " + 0);
                    txtProductTypeInvoicedNormal.setText(getString(R.string.project_sumation_product_invoicednormal) + ": " + 0);
                }

                TextView txtProductTypeExtra = productTypeView.findViewById(R.id.txtProductTypeExtra);
                TextView txtProductTypeInvoicedExtra = productTypeView.findViewById(R.id.txtProductTypeInvoicedExtra);

                if (((JSONObject) costsExtraAndNormal.get(1)).optJSONObject(m.optString("id")) != null) {

                    txtProductTypeExtra.setText(getString(R.string.project_sumation_product_extra) + ": " + ((JSONObject) costsExtraAndNormal.get(1)).
                            optJSONObject(m.optString("id")).optInt("cost"));
                    txtProductTypeInvoicedExtra.setText(getString(R.string.project_sumation_product_invoicedextra) + ": " + ((JSONObject) costsExtraAndNormal.get(1)).
                            optJSONObject(m.optString("id")).optInt("costInvoiced"));
                } else {
                    txtProductTypeExtra.setText(getString(R.string.project_sumation_product_extra) + ": " + 0);
                    txtProductTypeInvoicedExtra.setText(getString(R.string.project_sumation_product_invoicedextra) + ": " + 0);
                }


                linProduct.addView(productTypeView);
            }
        }

        // The closing link row is added after the type rows, so it always sits at the bottom of
        // the section.
        View productTypeView = LayoutInflater.from(getActivity()).inflate(R.layout.item_link_button, null);
        TextView txtLink = productTypeView.findViewById(R.id.txtLink);
        txtLink.setText(getString(R.string.project_sumation_product_linktoproducts));
        txtLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reaches into TabActivity's pager: the item at position 3 receives the project
                // when it is a ProductFragment, and then TabActivity.onClick(2) is called. Both
                // casts assume the host is a TabActivity.
                Fragment fragment = ((TabActivity) getActivity()).getTabPagerAdapter().getItem(3);
                if (fragment instanceof ProductFragment) {
                    ((ProductFragment) fragment).onClickOfProjectSummary(clsProjectResult);
                }
                ((TabActivity) getActivity()).onClick(2);
            }
        });
        linProduct.addView(productTypeView);
    }

    /**
     * Collapses and rebuilds the miles section with a single row of normal, extra and total
     * values.
     */
    private void setMilesData(JSONObject jsonObject) {

        if (getContext() == null || getActivity() == null) {
            return;
        }

        txtMiles.setSelected(false);
        linMiles.setVisibility(View.GONE);
        // With mile 10 and mileExtra 2.5 the header shows 12.5.
        txtMiles.setText(getString(R.string.project_sumation_mile_header) + " (" + Utility.roundValueToOneDecimalPlace(jsonObject.optDouble("mile") + jsonObject.optDouble("mileExtra")) + ")");

        linMiles.removeAllViews();

        View milesView = LayoutInflater.from(getActivity()).inflate(R.layout.item_miles, null);
        TextView txtMilesNormal = milesView.findViewById(R.id.txtWorkTaskMiles);
        txtMilesNormal.setText(getString(R.string.project_sumation_mile_normal) + ": " + Utility.roundValueToOneDecimalPlace(jsonObject.optString("mile")));
        TextView txtExtraMiles = milesView.findViewById(R.id.txtWorkTaskExtraMiles);
        txtExtraMiles.setText(getString(R.string.project_sumation_mile_extramile) + ": " + Utility.roundValueToOneDecimalPlace(jsonObject.optString("mileExtra")));
        TextView txtTotalMiles = milesView.findViewById(R.id.txtWorkTaskTotalMiles);
        // The total row multiplies the combined distance by "milePrice". With 10, 2.5 and 18 it is
        // 12.5 × 18 = 225, before one-decimal rounding.
        txtTotalMiles.setText(getString(R.string.project_sumation_mile_total) + ": " + Utility.roundValueToOneDecimalPlace((jsonObject.optDouble("mile") + jsonObject.optDouble("mileExtra")) * jsonObject.optDouble("milePrice")));

        linMiles.addView(milesView);
    }

    /**
     * Collapses the work hours section and sets the header to hour plus hourExtra. Then it adds
     * one row per entry of "projectUserCostTypes".
     */
    private void setWorkingHoursData(JSONObject jsonObject) throws JSONException {

        if (getContext() == null || getActivity() == null) {
            return;
        }

        txtWorkHours.setSelected(false);
        linWorkHours.setVisibility(View.GONE);
        txtWorkHours.setText(getString(R.string.project_sumation_workinghours_header) + " (" + Utility.roundValueToOneDecimalPlace(jsonObject.optDouble("hour") + jsonObject.optDouble("hourExtra")) + ")");

        // getJSONArray throws JSONException when the key is missing. That exception reaches
        // parceInvoiceData, which ignores it.
        JSONArray workTaskArray = jsonObject.getJSONArray("projectUserCostTypes");

        linWorkHours.removeAllViews();

        // An empty array returns before the link row, so this section can end up with no rows at
        // all.
        if (workTaskArray == null || workTaskArray.length() <= 0) {
            return;
        }

        for (int i = 0; i < workTaskArray.length(); i++) {

            JSONObject m = workTaskArray.getJSONObject(i);

            View workHoursView = LayoutInflater.from(getActivity()).inflate(R.layout.item_work_hours, null);
            TextView txtWorkTaskName = workHoursView.findViewById(R.id.txtWorkTaskName);
            txtWorkTaskName.setText(m.optString("name"));
            JSONObject hours = m.optJSONObject("hours");
            TextView txtWorkTaskHours = workHoursView.findViewById(R.id.txtWorkTaskHours);
            // Each row reads its "normal", "extra" and "total" values from the entry's "hours"
            // object as strings and rounds them to one decimal.
            txtWorkTaskHours.setText(getString(R.string.project_sumation_workinghours_costtype_hours) + ": " + Utility.roundValueToOneDecimalPlace(hours.optString("normal")));
            TextView txtWorkTaskExtraHours = workHoursView.findViewById(R.id.txtWorkTaskExtraHours);
            txtWorkTaskExtraHours.setText(getString(R.string.project_sumation_workinghours_costtype_extrahours) + ": " + Utility.roundValueToOneDecimalPlace(hours.optString("extra")));
            TextView txtWorkTaskTotalCost = workHoursView.findViewById(R.id.txtWorkTaskTotalCost);
            txtWorkTaskTotalCost.setText(getString(R.string.project_sumation_workinghours_costtype_total) + ": " + Utility.roundValueToOneDecimalPlace(hours.optString("total")));

            linWorkHours.addView(workHoursView);
        }

        // The closing link opens the report chart for the current project through goToReportChart.
        View workHoursView = LayoutInflater.from(getActivity()).inflate(R.layout.item_link_button, null);
        TextView txtLink = workHoursView.findViewById(R.id.txtLink);
        txtLink.setText(getString(R.string.project_sumation_workinghours_linketotimreports));
        txtLink.setOnClickListener(view -> goToReportChart(clsProjectResult));

        linWorkHours.addView(workHoursView);
    }

    /**
     * Fragment code 12. The project is added only when one is given, so the screen can also open
     * without it.
     */
    public void goToReportChart(ClsProjectResult clsProjectResult) {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        if (clsProjectResult != null) {
            intent.putExtra("project", clsProjectResult);
        }
        intent.putExtra("fragment", 12);
        startActivity(intent);
    }

    private void getUserDocuments(int projectId) {

        // Queries the documents for projectId through the Apollo client from ApolloInterface, and
        // apolloCallbackDoc receives the answer on the main thread. Each setProject call sends a
        // new query, and the response that arrives last sets documents and the label.
        ApolloInterface.getApolloApiMethods(getActivity(), false)
                .query(FetchUserDocumentsQuery.builder().projectId(projectId).build())
                .enqueue(apolloCallbackDoc);
    }

    /**
     * Takes the comment type from the projectresponse package, not the database ClsProjectComment
     * imported above. It opens fragment code 39 with the comment and the current project id under
     * request code 100, so a RESULT_OK return is handled in onActivityResult like the create-task
     * flow. A project must be set.
     */
    public void onClickOfEdit(com.rallalia.struqtur.modelclass.projectresponse.ClsProjectComment comment) {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("comment", comment);
        intent.putExtra("project_id", clsProjectResult.getId());
        intent.putExtra("fragment", 39);
        startActivityForResult(intent, 100);
    }
}
