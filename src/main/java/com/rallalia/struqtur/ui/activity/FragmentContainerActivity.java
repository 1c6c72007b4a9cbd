/*
 * Hosts exactly one fragment per launch, chosen by the integer "fragment" extra that onCreate
 * reads. init sets the header title and builds that fragment from intent extras, then hands it to
 * switchContent. switchContent records both the fragment and its tag string, and later routing
 * depends on that tag. onBackPressed asks the current fragment whether it has unsaved work or an
 * open card before letting the activity close. onRequestPermissionsResult finds the fragment by
 * tag to resume a camera or call action, and onActivityResult forwards results to the document and
 * contact-detail screens. Fragments report back through the to-do and view-click callbacks, which
 * set a result and finish the activity.
 */
package com.rallalia.struqtur.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.OnClickView;
import com.rallalia.struqtur.custominterface.OnToDoItemClick;
import com.rallalia.struqtur.modelclass.contact.Contact;
import com.rallalia.struqtur.modelclass.days.Day;
import com.rallalia.struqtur.modelclass.ediproducts.EdiOrder;
import com.rallalia.struqtur.modelclass.product.Result;
import com.rallalia.struqtur.modelclass.projectproduct.ProjectProduct;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectComment;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDo;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoListItem;
import com.rallalia.struqtur.ui.fragment.AddNewPersonFragment;
import com.rallalia.struqtur.ui.fragment.DocumentFragment;
import com.rallalia.struqtur.ui.fragment.EditProjectFragment;
import com.rallalia.struqtur.ui.fragment.FragmentAddPerson;
import com.rallalia.struqtur.ui.fragment.FragmentAttendanceReportList;
import com.rallalia.struqtur.ui.fragment.FragmentContactCreate;
import com.rallalia.struqtur.ui.fragment.FragmentContactDetail;
import com.rallalia.struqtur.ui.fragment.FragmentContactList;
import com.rallalia.struqtur.ui.fragment.FragmentCreateEditWorkTask;
import com.rallalia.struqtur.ui.fragment.FragmentCreateNewTodoHeading;
import com.rallalia.struqtur.ui.fragment.FragmentDatePicker;
import com.rallalia.struqtur.ui.fragment.FragmentDay;
import com.rallalia.struqtur.ui.fragment.FragmentEditEdiOrder;
import com.rallalia.struqtur.ui.fragment.FragmentEditLeaveReport;
import com.rallalia.struqtur.ui.fragment.FragmentEditReport;
import com.rallalia.struqtur.ui.fragment.FragmentFullImage;
import com.rallalia.struqtur.ui.fragment.FragmentOvertime;
import com.rallalia.struqtur.ui.fragment.FragmentPersonList;
import com.rallalia.struqtur.ui.fragment.FragmentProjectType;
import com.rallalia.struqtur.ui.fragment.FragmentReportChart;
import com.rallalia.struqtur.ui.fragment.FragmentSettings;
import com.rallalia.struqtur.ui.fragment.FragmentSingleDatePicker;
import com.rallalia.struqtur.ui.fragment.FragmentSingleSelectWeekShown;
import com.rallalia.struqtur.ui.fragment.FragmentTearmsAndCondition;
import com.rallalia.struqtur.ui.fragment.FragmentToDoList;
import com.rallalia.struqtur.ui.fragment.ImageFragment;
import com.rallalia.struqtur.ui.fragment.MailFragment;
import com.rallalia.struqtur.ui.fragment.ProductDetailFragment;
import com.rallalia.struqtur.ui.fragment.SearchProductFragment;
import com.rallalia.struqtur.ui.fragment.TopProductFragment;
import com.rallalia.struqtur.ui.fragment.tab.Document.DocuDetailsFragment;
import com.rallalia.struqtur.ui.fragment.tab.Document.EditDocumentFragment;
import com.rallalia.struqtur.ui.fragment.tab.Document.MyDocumentFragment;
import com.rallalia.struqtur.ui.fragment.tab.EditProjectCommentFragment;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import src.FetchDocumentTemplatesQuery;
import src.FetchUserDocumentsQuery;

/**
 * Container activity to all the fragments.
 */
public class FragmentContainerActivity extends BaseActivity implements OnToDoItemClick, OnClickView {

    /**
     * Request code used for every runtime permission prompt this activity raises.
     * onRequestPermissionsResult handles only this code itself and passes any other code to the
     * superclass.
     */
    private static final int PERMISSIONS_REQUEST = 111;
    /**
     * These header views are filled by the generated binder during ButterKnife.bind and stay null
     * until that call has run.
     */
    protected TextView txtTitle;
    protected RelativeLayout relTitle;
    public ImageView imgDone;

    /**
     * Screen number that init switches on, read from the "fragment" extra. When the extra is
     * absent it is 0, which selects the image screen.
     */
    private int fragment;
    /**
     * Caller-supplied code stored by requestMultiplePermissions. It is handed to the image or
     * contact-detail fragment once every requested permission is granted, so the fragment knows
     * which action to resume.
     */
    int permissionRequestCode = 0;
    /**
     * Tag of the fragment most recently passed to switchContent. It starts as an empty string
     * rather than null, so the equals checks in onBackPressed and onActivityResult need no null
     * test before a fragment is shown.
     */
    private String currentTopFragment = "";
    /**
     * Fragment most recently passed to switchContent. The back-press checks cast this reference
     * instead of looking the fragment up by tag.
     */
    private Fragment fragmentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.activity_fragment_container);
        // The screen number has to be read before init runs, because init switches on it.
        fragment = getIntent().getIntExtra("fragment", 0);
        // Binding has to happen before init, since every case writes to txtTitle and some also
        // change imgDone.
        ButterKnife.bind(this);
        Utility.log("onCreate");
        init();
    }

    /**
     * Maps the screen number to a header title and a fragment built from intent extras. Every case
     * calls switchContent with doNotRemovePrevious set to false, so nothing is put on the back
     * stack. Numbers with no case, such as 2, 11, 27 or anything above 40, leave the container
     * empty and the title as the layout defines it.
     */
    private void init() {
        switch (fragment) {
            case 0:
                txtTitle.setText(R.string.label_bilder);
                // The "id" extra falls back to the relViewImages id when the caller leaves it out.
                switchContent(ImageFragment.newInstance((ClsProjectResult) getIntent().getSerializableExtra("project"), getIntent().getIntExtra("id", R.id.relViewImages)), false, "ImageFragment");
                break;
            case 1:
                txtTitle.setText(R.string.label_bilder);
                // The "image" extra falls back to 0. It is passed together with the "image_list"
                // extra, which is read as a raw ArrayList.
                switchContent(FragmentFullImage.newInstance(getIntent().getIntExtra("image", 0), (ArrayList) getIntent().getSerializableExtra("image_list")), false, "FragmentFullImage");
                break;
            case 3:
                txtTitle.setText(R.string.label_document_title);
                Gson gson = new Gson();
                // The user documents arrive as a JSON string and are parsed with Gson into the
                // query's Documents type. If the extra is missing, getStringExtra returns null and
                // Gson turns that null into a null result.
                switchContent(
                        DocumentFragment.newInstance((ClsProjectResult) getIntent().getSerializableExtra("project"), gson.fromJson(getIntent().getStringExtra("user_documets"), FetchUserDocumentsQuery.Documents.class))
                        , false, "DocumentFragment");
                break;
            case 4:
                txtTitle.setText(R.string.label_serach_product);
                // "product_cache_type" falls back to 1 here, and cases 5 and 6 use the same
                // fallback.
                switchContent(SearchProductFragment.newInstance(getIntent().getIntExtra("product_cache_type", 1)),
                        false, "SearchProductFragment");
                break;
            case 5:
                txtTitle.setText(R.string.label_title_top_product);
                switchContent(TopProductFragment.newInstance(getIntent().getIntExtra("product_cache_type", 1)),
                        false, "TopProductFragment");
                break;
            case 6:
                txtTitle.setText(R.string.label_add_new_product);
                int cacheProductType = getIntent().getIntExtra("product_cache_type", 1);
                Result product;
                // product is null when the extra is absent, and ProductDetailFragment receives
                // that null together with the cache type.
                if (getIntent().getSerializableExtra("product") != null) {
                    product = (Result) getIntent().getSerializableExtra("product");
                } else {
                    product = null;
                }
                switchContent(ProductDetailFragment.newInstance(product, cacheProductType), false, "ProductDetailFragment");
                break;
            case 7:
                txtTitle.setText(R.string.label_edit_product);
                ProjectProduct projectProduct;
                if (getIntent().getSerializableExtra("product") != null) {
                    projectProduct = (ProjectProduct) getIntent().getSerializableExtra("product");
                } else {
                    projectProduct = null;
                }
                // This case uses the ProjectProduct overload with true. It shares the
                // "ProductDetailFragment" tag with case 6, so onBackPressed applies the same
                // pending-save check to both.
                switchContent(ProductDetailFragment.newInstance(projectProduct, true), false, "ProductDetailFragment");
                break;
            case 8:
                // Only the two date-picker screens, 8 and 14, make the done icon visible. Case 40
                // hides it explicitly.
                imgDone.setVisibility(View.VISIBLE);
                txtTitle.setText(R.string.label_title_date);
                switchContent(FragmentDatePicker.newInstance(getIntent().getStringArrayListExtra("param")), false, "FragmentDatePicker");
                break;
            case 9:
                txtTitle.setText(R.string.label_operation);
                switchContent(FragmentToDoList.newInstance((ClsToDo) getIntent().getSerializableExtra("param_to_to_item")), false, "FragmentToDoList");
                break;
            case 10:
                txtTitle.setText(R.string.label_day);
                switchContent(FragmentDay.newInstance(), false, "FragmentDay");
                break;
            case 12:
                txtTitle.setText(R.string.label_weekly_report);
                switchContent(FragmentReportChart.newInstance((ClsProjectResult) getIntent().getSerializableExtra("project")), false, "FragmentReportChart");
                break;
            case 13:
                txtTitle.setText(R.string.label_edit_report);
                // Reads the "day" and "extraproject" extras. Case 22 reads the same pair for the
                // leave report.
                switchContent(FragmentEditReport.newInstance((Day) getIntent().getSerializableExtra("day"), (ArrayList) getIntent().getSerializableExtra("extraproject")), false, "FragmentEditReport");
                break;
            case 14:
                imgDone.setVisibility(View.VISIBLE);
                txtTitle.setText(R.string.label_title_date);
                switchContent(FragmentSingleDatePicker.newInstance(), false, "FragmentSingleDatePicker");
                break;
            case 15:
                txtTitle.setText(R.string.label_contact);
                switchContent(FragmentContactDetail.newInstance((Contact) getIntent().getSerializableExtra("contact"), getIntent().getStringExtra("label")), false, "FragmentContactDetail");
                break;
            case 16:
                txtTitle.setText(R.string.label_search_person);
                switchContent(FragmentPersonList.newInstance(), false, "FragmentPersonList");
                break;
            case 17:
                txtTitle.setText(R.string.label_add_new_person);
                switchContent(FragmentAddPerson.newInstance(false), false, "FragmentAddPerson");
                break;
            case 18:
                // The title is a string resource id taken from the "title" extra, falling back to
                // label_search_client when no title is given.
                txtTitle.setText(getIntent().getIntExtra("title", R.string.label_search_client));
                switchContent(FragmentContactList.newInstance(), false, "FragmentContactList");
                break;
            case 19:
                txtTitle.setText(R.string.label_select_navtype);
                switchContent(FragmentOvertime.newInstance(), false, "FragmentOvertime");
                break;
            case 20:
                txtTitle.setText(R.string.label_settings);
                switchContent(FragmentSettings.newInstance(), false, "FragmentSettings");
                break;
            case 21:
                txtTitle.setText(R.string.label_project_type);
                switchContent(FragmentProjectType.newInstance(), false, "FragmentProjectType");
                break;
            case 22:
                txtTitle.setText(R.string.label_edit_report);
                switchContent(FragmentEditLeaveReport.newInstance((Day) getIntent().getSerializableExtra("day"), (ArrayList) getIntent().getSerializableExtra("extraproject")), false, "FragmentEditLeaveReport");
                break;
            case 23:
                txtTitle.setText(R.string.label_edi_order);
                switchContent(FragmentEditEdiOrder.newInstance((EdiOrder) getIntent().getSerializableExtra("param")), false, "FragmentProjectType");
                break;
            case 24:
                txtTitle.setText(R.string.label_view_report_list);
                switchContent(FragmentAttendanceReportList.newInstance((ArrayList) getIntent().getSerializableExtra("param")), false, "FragmentAttendanceReportList");
                break;
            case 25:
                txtTitle.setText(R.string.label_add_new_contact);
                switchContent(AddNewPersonFragment.newInstance(), false, "AddNewPersonFragment");
                break;
            case 26:
                txtTitle.setText(R.string.label_maila_xml);
                switchContent(MailFragment.newInstance((ClsProjectResult) getIntent().getSerializableExtra("project")), false, "MailFragment");
                break;
            case 28:
                txtTitle.setText(R.string.tearms_and_condition);
                switchContent(FragmentTearmsAndCondition.newInstance(), false, "FragmentTearmsAndCondition");
                break;
            case 29:
                txtTitle.setText(R.string.label_createContact);
                switchContent(FragmentContactCreate.newInstance(), false, "FragmentContactCreate");
                break;
            case 30:
                // The title is built from two strings joined by a single space. Case 31 builds its
                // title the same way with the edit label.
                String title = getString(R.string.label_skapa) + " " + getString(R.string.label_arbetsmoment);
                txtTitle.setText(title);
                ClsProjectResult clsProjectResult = (ClsProjectResult) getIntent().getSerializableExtra("param2");
                FragmentCreateEditWorkTask fragmentCreateEditWorkTask = FragmentCreateEditWorkTask.newInstance();
                // newInstance takes no arguments, so the project is given to the fragment through
                // a setter. Case 31 also sets the to-do item read from "param1".
                fragmentCreateEditWorkTask.setProjectResult(clsProjectResult);
                switchContent(fragmentCreateEditWorkTask, false, "FragmentCreateEditWorkTask");
                break;
            case 31:
                String editTitle = getString(R.string.label_redigera) + " " + getString(R.string.label_arbetsmoment);
                txtTitle.setText(editTitle);
                FragmentCreateEditWorkTask editWorkTask = FragmentCreateEditWorkTask.newInstance();
                ClsToDoListItem clsToDoListItem = (ClsToDoListItem) getIntent().getSerializableExtra("param1");
                ClsProjectResult clsProjectResultEdit = (ClsProjectResult) getIntent().getSerializableExtra("param2");
                editWorkTask.setToDoListItem(clsToDoListItem);
                editWorkTask.setProjectResult(clsProjectResultEdit);
                switchContent(editWorkTask, false, "FragmentCreateEditWorkTask");
                break;
            case 32:
                String createNewTodoHeadingTitle = getString(R.string.label_new) + " " + getString(R.string.label_heading);
                // The joined heading is upper-cased using the device's default locale.
                txtTitle.setText(createNewTodoHeadingTitle.toUpperCase());
                switchContent(FragmentCreateNewTodoHeading.newInstance(), false, "FragmentCreateNewTodoHeading");
                break;
            case 33:
                txtTitle.setText(R.string.label_project);
                ClsProjectResult clsProjectResultUpdate = (ClsProjectResult) getIntent().getSerializableExtra("project");
                EditProjectFragment editProjectFragment = EditProjectFragment.newInstance();
                editProjectFragment.setProjectResult(clsProjectResultUpdate);
                switchContent(editProjectFragment, false, "EditProjectFragment");
                break;
            case 34:
                txtTitle.setText(getResources().getString(R.string.document_header));
                // The template edge arrives as a JSON string and is parsed with Gson, the same way
                // the documents are in case 3.
                FetchDocumentTemplatesQuery.Edge document = new Gson().fromJson(getIntent().getStringExtra("document"), FetchDocumentTemplatesQuery.Edge.class);
                DocuDetailsFragment docuDetailsFragment = DocuDetailsFragment.newInstance();
                docuDetailsFragment.setDocument(document);
                switchContent(docuDetailsFragment, false, "EditProjectFragment");
                break;
            case 35:
                txtTitle.setText(getResources().getString(R.string.document_header));
                String documentId = getIntent().getStringExtra("new_document_id");
                ClsProjectResult cls = (ClsProjectResult) getIntent().getSerializableExtra("project");
                // The first argument is null, and the document id comes from the "new_document_id"
                // extra. The project is attached afterwards through a setter.
                EditDocumentFragment docuEditDocumentFragment = EditDocumentFragment.newInstance(null, documentId);
                docuEditDocumentFragment.setClsProjectResult(cls);
                switchContent(docuEditDocumentFragment, false, "EditDocumentFragment");
                break;
            case 36:
                txtTitle.setText(getResources().getString(R.string.my_documents));
                MyDocumentFragment.newInstance();
                switchContent(MyDocumentFragment.newInstance(), false, "MyDocumentFragment");
                break;
            case 37:
                txtTitle.setText(R.string.label_updateContact);
                switchContent(FragmentContactCreate.newInstance(), false, "FragmentContactCreate");
                break;
            case 38:
                txtTitle.setText(R.string.label_update_contact);
                switchContent(AddNewPersonFragment.newInstance(), false, "AddNewPersonFragment");
                break;
            case 39:
                txtTitle.setText(R.string.label_edit_message);
                ClsProjectComment clsProjectComment = (ClsProjectComment) getIntent().getSerializableExtra("comment");
                EditProjectCommentFragment editProjectCommentFragment = EditProjectCommentFragment.newInstance();
                editProjectCommentFragment.setProjectCommentResult(clsProjectComment);
                // The project id comes in its own string extra, separate from the comment object.
                editProjectCommentFragment.setProjectID(getIntent().getStringExtra("project_id"));
                switchContent(editProjectCommentFragment, false, "EditProjectCommentFragment");
                break;
            case 40:
                // Hides the done icon and re-centres the title. New wrap-content layout params
                // centred in the parent replace the title's existing params, and setTextSize uses
                // its default unit, scaled pixels, so 25f means 25sp.
                imgDone.setVisibility(View.GONE);
                txtTitle.setText(R.string.label_select_start_date);
                txtTitle.setTextSize(25f);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                txtTitle.setLayoutParams(params);
                txtTitle.setGravity(Gravity.CENTER);
                switchContent(FragmentSingleSelectWeekShown.newInstance(), false, "FragmentSingleSelectWeekShown");
                break;
        }
    }

    /**
     * Replaces the header text. The method is public so code outside this activity can change the
     * title after init.
     */
    public void setTxtTitle(String title) {
        txtTitle.setText(title);
    }

    /**
     * method used to switch fragment to container
     *
     * @param fragment where to switch fragment
     */
    public void switchContent(Fragment fragment, boolean doNotRemovePrevious, String className) {
        // The reference is stored so onBackPressed can query this fragment. The tag passed to
        // replace is the same className later stored in currentTopFragment, which is what lets
        // findFragmentByTag locate the fragment afterwards.
        fragmentView = fragment;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace removes whatever fragment currently sits in frmContainer. String.valueOf turns a
        // null className into the text "null".
        transaction.replace(R.id.frmContainer, fragment, String.valueOf(className));
        // The transaction is added to the back stack only when doNotRemovePrevious is true. In
        // that case Back pops back to the replaced fragment before the activity's own handling
        // runs.
        if (doNotRemovePrevious)
            transaction.addToBackStack(null);
        // commit is asynchronous, so findFragmentByTag may not find the new fragment until the
        // transaction runs, even though the tag is recorded on the next line straight away.
        transaction.commit();
        setCurrentTopFragment(className);
    }

    public void popBack() {
        // Does nothing when the back stack is empty. The pop runs immediately, but neither
        // fragmentView nor currentTopFragment is changed by it.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * @return class name of the top fragment
     */
    public String getCurrentTopFragment() {
        return currentTopFragment;
    }

    public void setCurrentTopFragment(String currentTopFragment) {
        this.currentTopFragment = currentTopFragment;
    }

    @Override
    public void onBackPressed() {
        // The checks run in order and every matching branch returns, so at most one of them
        // applies. While the report chart has its card shown, Back only hides the card.
        if (currentTopFragment.equals("FragmentReportChart") && fragmentView != null
                && ((FragmentReportChart) fragmentView).isCardShown()) {
            ((FragmentReportChart) fragmentView).hideCard();
            return;
        }
        if (currentTopFragment.equals("FragmentDatePicker") && fragmentView != null
                && fragmentView instanceof FragmentDatePicker) {
            ((FragmentDatePicker) fragmentView).onBackPressed();
            return;
        }
        if (currentTopFragment.equals("MailFragment") && fragmentView != null
                && fragmentView instanceof MailFragment) {
            // When the fragment reports pending changes, Back is consumed and the activity stays
            // open; otherwise the default back handling runs. The edit report, leave report,
            // product detail, image and document screens below follow the same pattern.
            if (!((MailFragment) fragmentView).isPendingToSave())
                super.onBackPressed();
            return;
        }
        if (currentTopFragment.equals("FragmentEditReport") && fragmentView != null
                && fragmentView instanceof FragmentEditReport) {
            if (!((FragmentEditReport) fragmentView).isPendingToSave())
                super.onBackPressed();
            return;
        }
        if (currentTopFragment.equals("FragmentEditLeaveReport") && fragmentView != null
                && fragmentView instanceof FragmentEditLeaveReport) {
            if (!((FragmentEditLeaveReport) fragmentView).isPendingToSave())
                super.onBackPressed();
            return;
        }
        if (currentTopFragment.equals("ProductDetailFragment") && fragmentView != null
                && fragmentView instanceof ProductDetailFragment) {
            if (!((ProductDetailFragment) fragmentView).isPendingToSave())
                super.onBackPressed();
            return;
        }
        if (currentTopFragment.equals("ImageFragment") && fragmentView != null
                && fragmentView instanceof ImageFragment) {
            if (!((ImageFragment) fragmentView).isPendingToSave())
                super.onBackPressed();
            return;
        }
        if (currentTopFragment.equals("DocumentFragment") && fragmentView != null
                && fragmentView instanceof DocumentFragment) {
            if (!((DocumentFragment) fragmentView).isPendingToSave())
                super.onBackPressed();
            return;
        }

        // This screen is found by its tag rather than through fragmentView. If nothing is
        // registered under that tag, control falls through to the later checks and ends in the
        // default back handling.
        if (currentTopFragment.equals("EditDocumentFragment")) {
            Fragment f = getSupportFragmentManager().findFragmentByTag("EditDocumentFragment");
            if (f != null && f instanceof EditDocumentFragment) {
                if (!((EditDocumentFragment) f).isPendingToSave())
                    super.onBackPressed();
                return;
            }
        }


        if (currentTopFragment.equals("TopProductFragment") && fragmentView != null
                && fragmentView instanceof TopProductFragment) {
            ((TopProductFragment) fragmentView).onClick();
            return;
        }

        Utility.log("FragmentSettings :: " + currentTopFragment);
        Utility.log("onResume  :: " + StruqturApp.preferenceData.getBooleanValueFromKey("pref_language_change"));
        // The language-change flag is cleared on any back press that reaches this point. Only the
        // settings screen then restarts the tab activity; every other screen simply closes.
        if (StruqturApp.preferenceData.getBooleanValueFromKey("pref_language_change")) {
            StruqturApp.preferenceData.setBooleanValue("pref_language_change", false);
            if (currentTopFragment.equals("FragmentSettings") && fragmentView != null
                    && fragmentView instanceof FragmentSettings) {
                reloadTabActivity();
                return;
            }
        }

        super.onBackPressed();
    }

    private void reloadTabActivity() {
        // Restarts the tab activity with no animation. This activity is finished before the new
        // one starts, and overridePendingTransition(0, 0) is called on both sides of finish to
        // suppress the transitions.
        Intent intent = new Intent(this, TabActivity.class);
        overridePendingTransition(0, 0);
        // CLEAR_TOP closes any activities sitting above an existing TabActivity in the same task,
        // so the tabs are rebuilt after the language change.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestMultiplePermissions(int requestCode) {
        // Stores the caller's code for use later in onRequestPermissionsResult. The prompt itself
        // always uses PERMISSIONS_REQUEST.
        permissionRequestCode = requestCode;
        int readPermissionCheck = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionCheck = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int phonePermissionCheck = checkSelfPermission(Manifest.permission.CALL_PHONE);
        int cameraPermissionCheck = checkSelfPermission(Manifest.permission.CAMERA);


        // Only permissions not yet granted are requested, in the order read, call, write, camera.
        // If all four are already granted, no prompt appears and no result callback follows, so
        // the stored action is not resumed from here.
        List<String> permissions = new ArrayList<>();
        if (readPermissionCheck != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (phonePermissionCheck != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.CALL_PHONE);
        if (writePermissionCheck != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED)
            permissions.add(Manifest.permission.CAMERA);

        if (permissions.size() > 0)
            requestPermissions(permissions.toArray(new String[permissions.size()]), PERMISSIONS_REQUEST);
    }


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST: {
                if (isAllPermissionGranted(permissions, grantResults)) {
                    // The fragment is looked up by the current top fragment's tag. A null result
                    // shows an error toast.
                    Fragment myFragment = this.getSupportFragmentManager().findFragmentByTag(currentTopFragment);
                    if (myFragment == null) {
                        Log.d("Permissions", "Fail: Couldn't find fragment");
                        Utility.toast(this, "Error: Could not load view");
                    } else {
                        // Only the image and contact-detail fragments react to a successful grant.
                        // Any other fragment found under the tag is left alone and no message is
                        // shown.
                        if (myFragment instanceof ImageFragment) {
                            ((ImageFragment) myFragment).openCameraGallery(permissionRequestCode);
                        } else if (myFragment instanceof FragmentContactDetail) {
                            ((FragmentContactDetail) myFragment).performCall(permissionRequestCode);
                        }
                    }
                } else {
                    // Any denial, or a cancelled request with empty arrays, produces this single
                    // denial toast.
                    Utility.toast(this, R.string.msg_permission_denied);
                }
            }
            break;
            default: {
                // Request codes other than PERMISSIONS_REQUEST are handed to the superclass's
                // handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
            break;
        }
    }

    /**
     * Each result that is checked is also saved as a boolean preference keyed by the permission
     * name. For example, results granted, denied, granted save true and then false, and the method
     * returns false; the third result is never saved.
     */
    private boolean isAllPermissionGranted(@NonNull String[] permissions, @NonNull int[] grantResults) {
        // The loop stops at the first denial, so results after it are not stored. Empty arrays,
        // which the system gives when the request is cancelled, count as denied. A result that is
        // neither granted nor denied is skipped.
        for (int i = 0; i < permissions.length; i++) {
            // If every entry is granted, for example read and camera both granted, the loop stores
            // true for each and the length check at the end returns true.
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted
                Log.d("Permissions", "Permission Granted: " + permissions[i]);
                StruqturApp.preferenceData.setBooleanValue(permissions[i], true);
            } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // Permission was denied
                Log.d("Permissions", "Permission Denied: " + permissions[i]);
                StruqturApp.preferenceData.setBooleanValue(permissions[i], false);
                return false;
            }
        }
        return grantResults.length > 0;
    }


    @Override
    public void onItemClick(ClsToDoListItem clsToDoListItem) {
        // Returns the clicked to-do item to the launching activity under the "item" extra with
        // result code 300, then closes this screen.
        Intent intent = new Intent();
        intent.putExtra("item", clsToDoListItem);
        setResult(300, intent);
        finish();
    }

    @Override
    public void onClick(int position) {
        // Returns the clicked position to the launching activity under the "id" extra with result
        // code 500, then closes this screen.
        Intent intent = new Intent();
        intent.putExtra("id", position);
        setResult(500, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass runs first. The result is then forwarded to the document fragment or the
        // contact-detail fragment, found by tag, but only when that fragment is the current top.
        // The two checks compare different tags, so at most one fragment receives the result.
        super.onActivityResult(requestCode, resultCode, data);
        if (currentTopFragment.equals("DocumentFragment")) {
            Fragment myFragment = this.getSupportFragmentManager().findFragmentByTag("DocumentFragment");
            if (myFragment != null && myFragment instanceof DocumentFragment) {
                ((DocumentFragment) myFragment).onActivityResult(requestCode, resultCode, data);
            }
        }

        if (currentTopFragment.equals("FragmentContactDetail")) {
            Fragment myFragment = this.getSupportFragmentManager().findFragmentByTag("FragmentContactDetail");
            if (myFragment != null && myFragment instanceof FragmentContactDetail) {
                ((FragmentContactDetail) myFragment).onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
