/*
 * Signs a user in and prepares the app before handing off to TabActivity. A sign-in starts from
 * the login button, from Enter or Done in either field, or from a successful create-account
 * result. The Retrofit login stores the API key and credentials, then setApplicationSettings runs
 * an init request. On success, callWebService marks the user logged in, starts a project refresh
 * and starts a data load whose success opens TabActivity and finishes this screen. The background
 * requests run as PostObject tasks on new threads and report through OnObjectUpload. The login,
 * init and data callbacks check isOnDestoryCall first, and permissions are requested from onCreate
 * on Android M and above.
 */
package com.rallalia.struqtur.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsLoginResponse;
import com.rallalia.struqtur.modelclass.createaccountresponse.ClsCreateAccountResponse;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.network.ApolloInterface;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.network.RetrofitInterface;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;

import src.CompanyUsersQuery;

/**
 * This class is used as a Login Activity.
 * This activity is used to login the app if user is not login also this activity contai user can login
 * by creating a new account.
 */
public class LoginActivity extends BaseActivity
        implements KeyInterface, View.OnClickListener, TextView.OnEditorActionListener {

    /*************************************************************************************
     * Constants
     ************************************************************************************/

    /**
     * This constant is used for request for a multiple permission through inbuilt method.
     */
    private final static int PERMISSIONS_REQUEST = 111;
    /**
     * Shown while the login request is in flight and hidden again by setInitialData. It is bound
     * by the generated view binder.
     */
    protected ProgressBar progressBar;

    /*************************************************************************************
     * Class Variables
     ************************************************************************************/

    /***************************************************************************************
     * Class Variables - EditText
     **************************************************************************************/

    /**
     * EditText - for entering email address.
     */
    protected EditText edtEmail = null;

    /**
     * EditText - for entering password.
     */
    protected EditText edtPassword = null;

    /***************************************************************************************
     * Class Variables -RelativeLayout
     **************************************************************************************/

    /**
     * RelativeLayout - for Login button.
     */
    protected RelativeLayout relLoginButton = null;

    /***************************************************************************************
     * Class Variables -TextView
     **************************************************************************************/

    /**
     * TextView - for Login button.
     */
    protected TextView txtLogin = null;

    /**
     * TextView - for Forgot password.
     */
    protected TextView txtForgotPassword = null;

    /***************************************************************************************
     * Class Variables - BroadcastReceiver
     **************************************************************************************/


    private Handler uiHandler = new Handler(Looper.getMainLooper());

    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Set in onDestroy. The asynchronous login, init and data callbacks return early when it is
     * true, so they don't touch views, dialogs or activities of a destroyed screen.
     */
    private boolean isOnDestoryCall;


    /*************************************************************************************
     * Overridden Methods of Activity Lifecycle
     ************************************************************************************/

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the binder searches the inflated layout. It
        // must also precede init, which dereferences the bound fields.
        ButterKnife.bind(this);
        init();




    }

    /**
     * This method of superclass usually used to perform any final cleanup before an activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only ever set, never reset, because a destroyed activity instance is not brought back.
        isOnDestoryCall = true;

    }



    /*************************************************************************************
     * Methods
     ************************************************************************************/

    /**
     * This method is used to initialize a all UI element int this activity.
     */
    private void init() {
        Utility.setProgressStyle(this,this.progressBar);
        // Replaces the debouncing listener the binder put on the login button. login() removes
        // this same listener and setInitialData reattaches it, which is how a second tap is
        // blocked while a request runs.
        relLoginButton.setOnClickListener(this);
        edtEmail.setOnEditorActionListener(this);
        edtPassword.setOnEditorActionListener(this);
        // Runtime permission requests exist only from API 23. Below that, permissions are granted
        // at install time, so nothing is asked.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            requestMultiplePermissions();
        }
    }

    /***************************************************************************************
     * Overridden Method of View.OnClickListener
     **************************************************************************************/

    /**
     * Callback method to be invoked when the specified view has been clicked.
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {

        // Only the three ids below act; any other view id falls through without effect.
        int id = view.getId();
        switch (id) {
            case (R.id.relCreateAccount):
                startCreateAccountActivity();
                break;

            case (R.id.relLoginButton):
                login();
                break;
            case (R.id.txtForgotPassword):
                forgotPassword();
                break;

        }
    }

    /***************************************************************************************
     * Start Create Account Activity
     **************************************************************************************/

    /**
     * This method is used to start a create account activity from this activity and this is
     * for result activity that mean when this activity came to foreground it intimate other
     * activity result.
     * @see CreateAccountActivity
     */
    public void startCreateAccountActivity() {
        Intent objIntentCreateAccountActivity =
                new Intent(this, CreateAccountActivity.class);
        // Request code 50 must match the check in onActivityResult, which is where the new
        // account's API key is picked up.
        startActivityForResult(objIntentCreateAccountActivity, 50);
    }

    /***************************************************************************************
     * On Back Press
     **************************************************************************************/

    /**
     * Handles the back button with the default behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /***************************************************************************************
     * OnActivityResult
     **************************************************************************************/

    /**
     * Receives the result of the create account activity.
     *
     * @param requestCode an int that contains the code of the request used when the request was
     *                    started.
     * @param resultCode  an int that contains the return code of the result
     * @param data        an Intent that contains the returned information that the activity sent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without an Intent, is ignored. Backing out of account
        // creation therefore leaves this screen unchanged.
        if (resultCode != Activity.RESULT_CANCELED && data != null) {
            if (requestCode == 50) {
                ClsCreateAccountResponse objResponse
                        = (ClsCreateAccountResponse) data.getSerializableExtra("MESSAGE");
                if (objResponse != null) {

                    // The new key is stored before setApplicationSettings. The data and project
                    // requests that follow send it as the apiKey query parameter.
                    Utility.setApiKey(objResponse.getResult().getApiKey());
                    setApplicationSettings();
                }
            }
        }
    }

    /**
     * Validates the form, locks it and sends the credentials. The checks run in order and stop at
     * the first failure, so with both fields empty only the username message appears. Because the
     * connectivity check comes last, an empty form is reported even when offline.
     */
    private void login() {
        if (Utility.isValueNull(edtEmail.getText().toString())) {
            Utility.openAlertDialog(LoginActivity.this, this.getString(R.string.msg_enter_username));
            return;
        }else if(Utility.isValueNull(edtPassword.getText().toString())){
            Utility.openAlertDialog(LoginActivity.this, this.getString(R.string.msg_enter_passowrd));
            return;
        }else if(!Utility.isInternetConnectionAvailable(LoginActivity.this)){
            Utility.openAlertDialog(LoginActivity.this, this.getString(R.string.msg_not_coonected_to_internet));
            return;
        }
        Callback<ClsLoginResponse> callback = new Callback<ClsLoginResponse>() {
            @Override
            public void success(ClsLoginResponse objLoginResponse, retrofit.client.Response response) {

                if (isOnDestoryCall)
                    return;
                // Restoring the label, spinner, fields and button happens before the result is
                // examined. The form is therefore usable again whether the server accepted or
                // rejected the login.
                setInitialData();

                // A null body is handled the same way as a response whose success flag is false.
                if(objLoginResponse!=null && objLoginResponse.isSuccsess()) {
                    Utility.setApiKey(objLoginResponse.getApiKey());
                    // The credentials are read back from the fields, which still hold what was
                    // sent, and are trimmed the same way getMap trimmed them.
                    Utility.setPassword(edtPassword.getText().toString().trim());
                    Utility.setUserName(edtEmail.getText().toString().trim());
                    setApplicationSettings();
                }
                else {
                    Utility.openAlertDialog(LoginActivity.this, getString(R.string.msg_login_fail));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (isOnDestoryCall)
                    return;
                setInitialData();
                // Network and HTTP errors are turned into display text by
                // RetrofitInterface.handleRetrofitError.
                Utility.openAlertDialog(LoginActivity.this, RetrofitInterface.handleRetrofitError(error));
            }
        };
        Utility.hideKeyboard(this, getCurrentFocus());
        txtLogin.setText(R.string.label_login_progress);
        progressBar.setVisibility(View.VISIBLE);
        // Removing the listener prevents a second login from the button until setInitialData puts
        // it back, on either outcome.
        relLoginButton.setOnClickListener(null);
        setEditTextFoccausable(false);
        RetrofitInterface.getRestApiMethods().login(getMap(), callback);
    }

    /**
     * Builds the form body for the login call from three values. These are the stored notification
     * token and the trimmed username and password, so surrounding spaces typed in the fields are
     * not sent.
     */
    private Map<String, String> getMap() {
        Map<String, String> objParam = new HashMap<>();
        objParam.put("firebaseToken", StruqturApp.preferenceData.getValueFromKey("notification_token"));
        objParam.put("username", edtEmail.getText().toString().trim());
        objParam.put("password", edtPassword.getText().toString().trim());

        return objParam;
    }

    /**
     * Undoes the locking done in login, in matching order. Both the success and failure callbacks
     * call it.
     */
    private void setInitialData() {
        txtLogin.setText(R.string.labelLogin);
        progressBar.setVisibility(View.GONE);
        setEditTextFoccausable(true);
        relLoginButton.setOnClickListener(this);
    }

    /**
     * End of the sign-in chain, reached only from getData's success. The attendance lock is
     * cleared and TabActivity is started. finish() then removes this screen from the back stack,
     * so Back from the tabs does not return to the login form.
     */
    private void openTabActivity() {

        Utility.setLockAttendance(false);

        Intent objIntent;
        boolean firstTime = StruqturApp.preferenceData.getBooleanValueFromKey("is_main_intro_shown");

        if(firstTime) {
            objIntent=  new Intent(this, TabActivity.class);
        }
        else {

            objIntent = new Intent(this, TabActivity.class);

        }
        startActivity(objIntent);
        finish();

    }

    /**
     * Sets the editability of both fields to the given flag through Utility. login() uses it to
     * freeze the form during a request, and setInitialData uses it to unfreeze the form.
     */
    private void setEditTextFoccausable(boolean isFocusable) {
        if (!isFocusable) {

            Utility.setEditTextEditable(edtEmail, false);
            Utility.setEditTextEditable(edtPassword, false);
        } else {

            Utility.setEditTextEditable(edtEmail, true);
            Utility.setEditTextEditable(edtPassword, true);
        }
    }

    /**
     * Wrapped in ApolloCallback with uiHandler, which is bound to the main looper, so responses
     * are delivered on the UI thread. The result is only logged; the user count does not affect
     * the sign-in flow.
     */
    ApolloCall.Callback<CompanyUsersQuery.Data> apolloCallbackUsers = new ApolloCallback<>(new ApolloCall.Callback<CompanyUsersQuery.Data>() {
        @Override
        public void onResponse(Response<CompanyUsersQuery.Data> response) {
            // Every level of the response is checked, since missing data would throw inside the
            // callback.
            if (response.data() == null || response.data().company() == null
                    || response.data().company().users() == null
                    || response.data().company().users().edges() == null)
                return;
            Utility.log("Company user size  : "+response.data().company().users().edges().size());
        }

        @Override
        public void onFailure(ApolloException e) {
            // A failure is only logged and does not stop the init request that
            // setApplicationSettings started next to it.
            Utility.log("failure Exception in Data callback "+e.getMessage());
        }
    }, uiHandler);
    /**
     * Fires the company users query without waiting for it. It runs alongside the init request,
     * and its outcome only reaches the log.
     */
    private void getCompanyUser(){
        ApolloInterface objApolloinstance = new ApolloInterface();
        objApolloinstance.getApolloApiMethods(LoginActivity.this, true).query(CompanyUsersQuery.builder().build()).enqueue(apolloCallbackUsers);
    }



    /**
     * This method is used to initialize application settings by calling the init web service; when
     * the response is successful it loads the data and opens the tab activity.
     *
     * @see ClsInitApp
     */
    public void setApplicationSettings() {

        // Connectivity is checked again here because this method is also reached from
        // onActivityResult, which never went through login's checks.
        if (!Utility.isInternetConnectionAvailable(LoginActivity.this)) {
            Utility.openAlertDialog(LoginActivity.this, this.getString(R.string.msg_not_coonected_to_internet));
            return;
        }
        // The progress dialog opened here is closed by cancelProgress on the init failure, blocked
        // and message paths. Otherwise it closes later in getData's callbacks.
        Utility.showProgress(getString(R.string.progress_loading), LoginActivity.this);
        getCompanyUser();

        // The task runs on its own thread with type 1 and up to 12 attempts. Its outcome arrives
        // through the OnObjectUpload listener set below.
        final PostObject objMyThread = new PostObject(LoginActivity.this, null, null);
        objMyThread.setType(1);
        objMyThread.setMaxTryOuts(12);
        objMyThread.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object item, Object result, int position) {
                if (isOnDestoryCall)
                    return;
                // Only a ClsInitApp whose success is true continues. Anything else, including a
                // null item, falls through to onUploadFail, which picks the message by the item's
                // type.
                if (item != null && item instanceof ClsInitApp) {
                    ClsInitApp objResponse = (ClsInitApp) item;
                    if (objResponse.getSuccess()) {
                        // A blocked account clears the typed credentials and stays on this screen,
                        // marked logged out, showing the server's message.
                        if(objResponse.getResult().getBlock()) {


                            edtEmail.setText("");
                            edtPassword.setText("");
                            Utility.cancelProgress();
                            Utility.setLogin(false);
                            Utility.openAlertDialog(LoginActivity.this, objResponse.getMsg());
                            return;
                        }
                        else if (!Utility.isValueNull(objResponse.getMsg())) {
                            Utility.cancelProgress();
                            Utility.setLogin(false);
                            AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                            builder.setTitle(R.string.app_name);
                            builder.setMessage(objResponse.getMsg());
                            builder.setCancelable(false)
                                    .setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Utility.showProgress(getString(R.string.progress_loading), LoginActivity.this);
                                            dialog.dismiss();
                                            callWebService(objResponse);
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                            return;
                        }
                        else {
                            // No message, so the flow continues straight to marking the login and
                            // loading data.
                            callWebService(objResponse);
                        }
                        return;
                    }
                }
                onUploadFail(view, item, position);

            }

            @Override
            public void onUploadFail(View view, Object item, int position) {
                if (isOnDestoryCall)
                    return;
                Utility.cancelProgress();
                Utility.setLogin(false);
                // The message depends on the item. A null item gives the generic initialization
                // failure text, a ClsInitApp shows its own message, and a RetrofitError is
                // translated. Any other type shows no dialog, but progress is still closed and the
                // login flag cleared.
                if (item == null) {
                    Utility.openAlertDialog(LoginActivity.this, getString(R.string.msg_felin_itilization));
                }  else if (item instanceof ClsInitApp) {
                    ClsInitApp objResponse = (ClsInitApp) item;
                    Utility.openAlertDialog(LoginActivity.this, objResponse.getMsg());
                }
                else if (item instanceof RetrofitError) {
                    Utility.openAlertDialog(LoginActivity.this, RetrofitInterface
                            .handleRetrofitError((RetrofitError) item));
                }
            }
        });
        new Thread(objMyThread).start();
    }

    /**
     * Reached only after a successful, unblocked init response. useOnlyAttendance chooses the list
     * to refresh; for example, true sends getAttendanceProjects. The refresh is not awaited, and
     * setLogin(true) and getData follow immediately. TabActivity may therefore open before the
     * project refresh has finished.
     */
    private void callWebService(ClsInitApp objResponse) {

        if(objResponse.getResult().getUseOnlyAttendance()) {
            refreshProjects("getAttendanceProjects");
        }
        else {

            refreshProjects("getProjects");
        }
        // Replaces the stored username with the one the init result carries.
        Utility.setUserName(objResponse.getResult().getUser().getUsename());
        Utility.setLogin(true);
        getData();

    }

    /**
     * Last request before entering the app. It sends the stored API key as a query parameter, with
     * at most two attempts. Success closes progress and opens TabActivity. Failure closes progress
     * and shows a toast, leaving the user on this screen with the login flag already set by
     * callWebService.
     */
    private void getData() {
        final PostObject objMyThread = new PostObject(LoginActivity.this, null, null);
        objMyThread.setType(2);
        objMyThread.setMaxTryOuts(2);
        objMyThread.setQueryParameter("apiKey=" + Utility.getApiKey());
        objMyThread.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object item, Object result, int position) {
                if (isOnDestoryCall)
                    return;

                Utility.cancelProgress();

                openTabActivity();

            }

            @Override
            public void onUploadFail(View view, Object item, int position) {
                if (isOnDestoryCall)
                    return;
                Utility.cancelProgress();
                Utility.toast(getApplicationContext(), getString(R.string.msg_fail_to_load_data));

            }
        });
        new Thread(objMyThread).start();
    }

    /**
     * This Request for multiple permission through our defined function.
     * This function throw request as a multiple when permission is not granted.
     * After calling this function callback method is called.
     */
    // code for Android M above permission
    @TargetApi(Build.VERSION_CODES.M)
    public void requestMultiplePermissions() {

        int permissionReadExternal =
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionWriteExternal =
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCallPhone =
                checkSelfPermission(Manifest.permission.CALL_PHONE);
        int permissionPhoneCamera =
                checkSelfPermission(Manifest.permission.CAMERA);


        int permissionFineLocation =
                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int permissionCoarseLocation  =
                checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Only permissions not yet granted go into the request, in the order read storage, call,
        // write storage, camera, fine location, coarse location. For example, with only camera and
        // fine location missing, a two-element array is sent.
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (permissionReadExternal != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionCallPhone != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
        }
        if (permissionWriteExternal != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionPhoneCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (permissionFineLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
               if (permissionCoarseLocation != PackageManager.PERMISSION_GRANTED) {
                   listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
               }

        // When everything is already granted, no request is made. onRequestPermissionsResult is
        // then not called and no toast appears.
        if (listPermissionsNeeded.size() > 0) {
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                    PERMISSIONS_REQUEST);

        }
    }


    /**
     * callback for requestMultiplePermissions
     * Callback for the result from requesting permissions. This method
     * is invoked for every call on {@link #requestPermissions(String[], int)}.
     *
     * @param requestCode  The request code passed in {@link #requestPermissions(String[], int)}.
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either {@link PackageManager#PERMISSION_GRANTED}
     *                     or {@link PackageManager#PERMISSION_DENIED}. Never null.
     * @see #requestPermissions(String[], int)
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST:{
                // Stays true only while no permission in this result has been granted. One grant
                // among several is enough for the granted toast; for example, camera granted with
                // two others denied. If the request is interrupted, the arrays are empty, the loop
                // does nothing and the denied toast shows.
                boolean isAllPermissionsNotGiven = true;

                for (int i = 0; i < permissions.length; i++) {

                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.d("Permissions", "Permission Granted: " + permissions[i]);
                        // Each outcome is stored in preferences keyed by the permission string,
                        // and a later result for the same permission overwrites it.
                        StruqturApp.preferenceData.setBooleanValue(permissions[i],true);
                        isAllPermissionsNotGiven = false;
                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        StruqturApp.preferenceData.setBooleanValue(permissions[i],false);
                        Log.d("Permissions", "Permission Denied: " + permissions[i]);
                    }
                }

                if(isAllPermissionsNotGiven){
                    Utility.toast(this,R.string.msg_permission_denied);
                }else {
                    Utility.toast(this,R.string.msg_permission_granted);
                }

                break;
            }

            default: {
                // Any other request code is left to the superclass.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }




    /**
     * Callback method to be invoked when an action is performed on this editor.
     * @param v the view associated with this callback
     * @param actionId Identifier of the action. This will be either the identifier you
     *                provided, or {@link EditorInfo#IME_NULL} if being called due to the enter key
     *                being pressed.
     * @param event The key event.
     * @return {@code false} if you have not consumed the action
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Login runs on a hardware Enter key event, or on the keyboard's Done action from either
        // field. Returning false leaves the action unconsumed, so the default editor handling
        // still runs as well.
        if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) ||
                actionId == EditorInfo.IME_ACTION_DONE) {
            login();
        }
        return false;
    }



    /**
     * Requests project data named by param, either getProjects or getAttendanceProjects as chosen
     * in callWebService. It runs on a new thread with the API key in the query and at most two
     * attempts. The outcome is not awaited or reported to the user here.
     */
    public void refreshProjects(String param) {

        final PostObject objMyThread = new PostObject(LoginActivity.this, null, null);
        objMyThread.setType(4);
        objMyThread.setMaxTryOuts(2);
        objMyThread.setQueryParameter("apiKey=" + Utility.getApiKey());
        objMyThread.setParam(param);
        objMyThread.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object item, Object result, int position) {
            }

            @Override
            public void onUploadFail(View view, Object item, int position) {
            }
        });
        new Thread(objMyThread).start();
    }
    /**
     * Shows a dialog with one email field. OK accepts any non-empty input, then hides the keyboard
     * and closes the dialog. Cancel just hides the keyboard and closes it.
     */
    private void forgotPassword() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.label_forgot_password);
        builder.setTitle(R.string.label_forgot_password_title);
        final EditText edittext = new EditText(this);
        edittext.setHint(R.string.label_forgotpassword_hint);
        FrameLayout objFrameLayout = new FrameLayout(this);
// get dp sizes
        int marginStartEnd =  getResources()
                .getDimensionPixelSize(R.dimen.margin_default_24dp);
// create layout params
        FrameLayout.LayoutParams relativeParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT );

        // The side margins come from a dimension resource that getDimensionPixelSize has already
        // converted to pixels. They inset the field inside the FrameLayout that becomes the
        // dialog's view.
        relativeParams.leftMargin = marginStartEnd;
        relativeParams.rightMargin = marginStartEnd;

// set layout params
        edittext.setLayoutParams(relativeParams);

// finally, add the EditText to FrameLayout
        objFrameLayout.addView(edittext);
        builder.setView(objFrameLayout);

        // The null listeners only make the buttons appear. AlertDialog dismisses on any button
        // press by default, so the real handlers are set in onShow to keep the dialog open when
        // the email is empty.
        builder.setPositiveButton(R.string.label_ok, null);
        builder.setNegativeButton(R.string.label_cancel, null);
        final AlertDialog mAlertDialog = builder.create();

        // A one-element array lets the anonymous listeners share the OK button, which exists only
        // after the dialog is shown. A final local variable could not be assigned from inside
        // them.
        final Button ok[] = new Button[1];

        edittext.setImeOptions(EditorInfo.IME_ACTION_SEND);
        edittext.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        edittext.getBackground().setColorFilter((ContextCompat.getColor(this, R.color.app_default_yellow_dark)), PorterDuff.Mode.SRC_ATOP);

        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Send on the keyboard acts like tapping OK, so validation is the same. If the
                // dialog isn't shown yet, ok[0] is null and the action is just consumed.
                if (actionId == EditorInfo.IME_ACTION_SEND) {

                    if (ok[0] != null) {
                        ok[0].performClick();
                    }
                    return true;
                }

                return false;
            }
        });

        mAlertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                // getButton returns the buttons only once the dialog has been shown, which is why
                // the lookup happens in onShow rather than after create().
                ok[0] = mAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                ok[0].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // An empty email shows an inline error on the field, and the dialog stays
                        // open.
                        if (Utility.isValueNull(edittext.getText().toString())) {
                            edittext.setError(LoginActivity.this.getString(R.string.msg_enter_email));
                            return;
                        }
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                        mAlertDialog.dismiss();
                    }
                });

                Button cancel = mAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
                        mAlertDialog.dismiss();

                    }
                });

            }
        });

        mAlertDialog.show();

        // The message view can be found only after show(), once the dialog's views exist.
        // setTextSize(14) is interpreted in sp.
        mAlertDialog.getWindow().getAttributes();
        ((TextView) mAlertDialog.findViewById                (android.R.id.message)).setTextSize(14);
        edittext.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up for the focused email field until it is hidden
        // explicitly, which the OK and Cancel handlers do before dismissing.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }



    /**
     * Only defers to the superclass; nothing on this screen is refreshed when it returns to the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }
}
