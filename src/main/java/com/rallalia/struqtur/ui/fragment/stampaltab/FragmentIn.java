/*
 * Lets the user check a chosen person in on a chosen project by posting a start time. The project
 * and the person are each picked in another activity started for a result. onActivityResult stores
 * each pick and updates the labels, and choosing a project reveals the person row and the post
 * button. startTime checks both picks and the network, then posts a ClsFreeTime on a new thread.
 * The result returns through onUploadSuccess or onUploadFail, which clear the busy flag and
 * restore the view. A host tab screen calls isPendingToSave to ask before leaving while both picks
 * are set.
 */
package com.rallalia.struqtur.ui.fragment.stampaltab;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.freeuser.ClsFreeTime;
import com.rallalia.struqtur.modelclass.freeuser.ClsFreeUser;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.AttendenceProjectListActivity;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.StampalActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.FusedLocationClass;
import com.rallalia.struqtur.utility.Utility;

public class FragmentIn extends BaseFragment implements OnObjectUpload {


    protected TextView txtProjectSelect;
    protected TextView txtPersonLabel;
    protected TextView txtPersonSelect;
    protected LinearLayout linPersonLayout;
    protected TextView txtPostAttendanceTime;
    protected RelativeLayout relPostAttendanceTime;
    protected ProgressBar progressBar;

    private View view;

    /**
     * The two request codes let onActivityResult tell a project result apart from a person result.
     */
    private static final int REQUEST_CODE = 150;
    private static final int REQUEST_CODE_PERSON = 160;
    /**
     * The upload callbacks check this flag and skip all view work once the fragment is destroyed.
     */
    private boolean isOnDestory;
    private ClsProjectResult clsProjectResult;
    private ClsFreeUser clsFreeuser;
    /**
     * Created only in checkNeedPermission, and only when the project settings ask for coordinates,
     * so it is often null and each lifecycle call checks for that.
     */
    private FusedLocationClass fusedLocationClass = null;
    /**
     * Set together with fusedLocationClass. It decides whether getFreeTime adds coordinates to the
     * request.
     */
    private boolean needToSetLocation;
    /**
     * True from the moment a post starts until a callback arrives. It blocks a second post from
     * repeated taps.
     */
    private boolean isUploading;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public static FragmentIn newInstance() {
        Bundle bundle = new Bundle();
        FragmentIn fragment = new FragmentIn();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_st_mpla_in));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_in, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Passes onStart on to the location helper only when location tracking was set up.
        if (fusedLocationClass != null) {
            fusedLocationClass.onStart();
        }

    }

    private void init() {
        Utility.setProgressStyle(getActivity(), progressBar);
        // May ask the host activity for permissions and return before location is set up. The
        // check runs again on the next init.
        checkNeedPermission();
    }


    public void getProjectName() {
        Intent intent = new Intent(getActivity(), AttendenceProjectListActivity.class);
        // The chosen project returns in onActivityResult under REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE);
    }


    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.frmProjectSelect: {
                getProjectName();
            }
            break;

            case R.id.frmPersonSelect: {
                Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
                // The container activity receives 16 under the "fragment" extra. The chosen person
                // returns under REQUEST_CODE_PERSON.
                intent.putExtra("fragment", 16);
                startActivityForResult(intent, REQUEST_CODE_PERSON);
            }
            break;

            case R.id.relPostAttendanceTime:
                // This row is visible only after setProjectResult, so the user can post only once
                // a project is chosen.
                startTime();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
        if (fusedLocationClass != null) {
            fusedLocationClass.onDestroy();
        }
    }

    public void setProjectResult(ClsProjectResult clsProjectResult) {
        this.clsProjectResult = clsProjectResult;
        // Only a project pick reveals the person row and the post button. Until then the layout
        // hides them.
        txtProjectSelect.setText(Utility.getProjectName(clsProjectResult));
        linPersonLayout.setVisibility(View.VISIBLE);
        txtPersonLabel.setVisibility(View.VISIBLE);
        relPostAttendanceTime.setVisibility(View.VISIBLE);
    }

    private void setUser(ClsFreeUser clsFreeuser) {
        this.clsFreeuser = clsFreeuser;
        txtPersonSelect.setText(clsFreeuser.getFirstName() + " " + clsFreeuser.getLastName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent leaves the current pick unchanged. Both kinds of result read the
        // pick from the "MESSAGE" extra.
        if (data != null && requestCode == REQUEST_CODE) {
            ClsProjectResult clsProjectResult = (ClsProjectResult) data.getSerializableExtra("MESSAGE");
            setProjectResult(clsProjectResult);
        } else if (data != null && requestCode == REQUEST_CODE_PERSON) {
            ClsFreeUser clsFreeuser = (ClsFreeUser) data.getSerializableExtra("MESSAGE");
            setUser(clsFreeuser);
        }
    }

    private void checkNeedPermission() {
        // Runs its body at most until fusedLocationClass is created. After that, later calls do
        // nothing.
        if (fusedLocationClass == null) {
            ClsInitApp clsInitApp  = Utility.getProjectSettingObject();
            // Location is used only when the settings include a result and that result has
            // getAddCoordinatesToAttendanceReport set to true.
            if (clsInitApp.getResult() != null && clsInitApp.getResult().getAddCoordinatesToAttendanceReport()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Permission state is read from stored preference booleans keyed by the
                    // permission name. If either location permission is missing and the host is
                    // FragmentContainerActivity, the host is asked to request them, and no
                    // location client is made yet.
                    if (!StruqturApp.preferenceData.getBooleanValueFromKey(Manifest.permission.ACCESS_FINE_LOCATION)
                            || !StruqturApp.preferenceData.getBooleanValueFromKey(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        if (getActivity() instanceof FragmentContainerActivity) {
                            ((FragmentContainerActivity) getActivity()).requestMultiplePermissions(0);
                            return;
                        }
                    }
                }
                // Reached on devices below Android M, when both flags are stored, or when the host
                // is not FragmentContainerActivity.
                needToSetLocation = true;
                fusedLocationClass = new FusedLocationClass(getActivity());
            }

        }
    }


    private void startTime() {
        // A tap while a post is already running is ignored without any message.
        if (isUploading) {
            return;
        }
        // The project is checked before the person, so with neither chosen the user sees only the
        // project prompt.
        if (clsProjectResult == null) {
            Utility.openAlertDialog(getActivity(), getString(R.string.label_select_project));
            return;
        }

        if (clsFreeuser == null) {
            Utility.openAlertDialog(getActivity(), getString(R.string.label_select_person));
            return;
        }

        if (Utility.isInternetConnectionAvailable(getActivity())) {
            // getFreeTime reads both picks, and the checks above make sure neither is null here.
            PostObject postObject = new PostObject(getActivity(), getFreeTime(), null);
            postObject.setType(14);
            postObject.setOnObjectUpload(this);
            // The flag is set before the thread starts, so a tap that arrives while the request
            // runs is already blocked.
            isUploading = true;
            new Thread(postObject).start();
            // The button shows a loading text and the spinner until one of the upload callbacks
            // restores them.
            txtPostAttendanceTime.setText(R.string.progress_loading);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
        }
    }

    @Override
    public void onUploadSuccess(View view, Object postObject, Object data, int type) {
        // Cleared before the destroyed check, so the flag is correct even when the callback
        // arrives after destruction.
        isUploading = false;
        if (isOnDestory) return;

        // The server message is joined with numbered errors. For example, msg "Failed" with errors
        // ["a","b"] becomes "Failed\n1. a\n2. b".
        if (data != null && data instanceof ClsPostObjectResponse) {
            ClsPostObjectResponse clsPostObjectResponse = (ClsPostObjectResponse) data;
            String message = clsPostObjectResponse.getMsg();
            if (clsPostObjectResponse.getErrors() != null && clsPostObjectResponse.getErrors().size() > 0) {
                for (int i = 0; i < clsPostObjectResponse.getErrors().size(); i++) {
                    int index = i + 1;
                    message = message + "\n" + index + ". " + clsPostObjectResponse.getErrors().get(i);
                }
            }
            Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
        }
        // Sends the current project back to StampalActivity with the flags false, true and true.
        if (getActivity() != null && getActivity() instanceof StampalActivity) {
            ((StampalActivity) getActivity()).setProject(clsProjectResult, false, true, true);
        }
        // reset clears only the person, so another person can be checked in on the same project
        // without picking it again.
        reset();

    }

    /**
     * Restores the person label, the button text and the spinner, but keeps clsProjectResult and
     * the visible rows.
     */
    public void reset() {
        clsFreeuser = null;
        txtPersonSelect.setText(R.string.label_select_person);
        txtPostAttendanceTime.setText(R.string.label_set_time);
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onUploadFail(View view, Object data, int type) {
        isUploading = false;
        if (isOnDestory) return;
        // A String payload is shown as a dialog. Otherwise a toast appears only when type is 2. In
        // every case the button and spinner are restored.
        if (data != null && data instanceof String) {
            Utility.openAlertDialog(getActivity(), (String) data);
        } else if (type == 2) {
            Utility.toast(getActivity(), getString(R.string.msg_unable_to_upload) + " " + Utility.getMessageTitle(data, 0) + " " + getString(R.string.msg_for_this_moment));
        }
        txtPostAttendanceTime.setText(R.string.label_set_time);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds the request from the current picks. The project id is turned into a string, so id 42
     * becomes "42", and the start time comes from Utility.getDate().
     */
    private ClsFreeTime getFreeTime() {
        ClsFreeTime clsFreeTime = new ClsFreeTime();
        clsFreeTime.setFreeUserId(clsFreeuser.getId());
        clsFreeTime.setProjectId("" + clsProjectResult.getId());
        clsFreeTime.setStartTime(Utility.getDate());
        clsFreeTime.setLocation(needToSetLocation);
        if (needToSetLocation) {
            if (fusedLocationClass != null && fusedLocationClass.getCurrentLocation() != null) {
                clsFreeTime.setLatitude("" + fusedLocationClass.getCurrentLocation().getLatitude());
                clsFreeTime.setLongitude("" + fusedLocationClass.getCurrentLocation().getLongitude());
            } else {
                // When coordinates are wanted but there is no fix yet, the request is still sent,
                // with "0" for latitude and longitude.
                clsFreeTime.setLatitude("0");
                clsFreeTime.setLongitude("0");
            }
        }
        return clsFreeTime;
    }


    public boolean isPendingToSave(final TabLayout.Tab tab, final boolean isFromActivity) {
        // With both picks set, the dialog is shown and true is returned so the caller holds the
        // tab change. Otherwise the caller goes ahead.
        if (clsProjectResult != null && clsFreeuser != null) {
            showAlert(tab, isFromActivity);
            return true;
        }
        return false;
    }

    public void showAlert(final TabLayout.Tab tab, final boolean isFromActivity) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // The question uses the person label's current text.
        alertDialogBuilder.setMessage("Vill du stämpla in " + txtPersonSelect.getText().toString() + " innan du gå vidare?");
        alertDialogBuilder.setTitle(R.string.app_name);
        // The null listeners are replaced in onShow. Setting a button's own click listener
        // overrides the dialog's automatic dismiss, so each handler calls dismiss itself.
        alertDialogBuilder.setPositiveButton(R.string.label_yes, null);
        alertDialogBuilder.setNegativeButton(R.string.label_no, null);

        final AlertDialog mAlertDialog = alertDialogBuilder.create();
        // A one-element array lets the anonymous listener store the button, because a captured
        // local variable cannot be reassigned.
        final Button[] positiveButton = new Button[1];
        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                positiveButton[0] = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                positiveButton[0].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Yes clears the tag on the tab the user tried to open and reselects
                        // StampalActivity's previousTab, so the user stays here to check in.
                        tab.setTag(null);
                        ((StampalActivity) getActivity()).previousTab.select();
                        mAlertDialog.dismiss();
                    }
                });

                Button negativeButton = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // No goes on to the requested tab only when the check came from the
                        // activity. Otherwise it just closes the dialog.
                        if (isFromActivity){
                            ((StampalActivity)getActivity()).onTabSelected(tab);
                        }
                        mAlertDialog.dismiss();
                    }
                });
            }
        });
        mAlertDialog.show();
    }

}
