/*
 * Decides which screen follows app start. onCreate binds the views and calls init, which loads
 * language resources and fills the intro texts. Some build variants, or a stored intro flag, go
 * straight to checkAndStartActivity; otherwise the intro waits for a tap handled by onClick.
 * Logged-out users reach LoginActivity, and offline users with stored project settings reach
 * openTab. Online logged-in users go through setApplicationSettings, whose background request
 * either shows a blocking logout dialog or opens the tab and starts the project and data refresh
 * requests.
 */
package com.rallalia.struqtur.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.rallalia.struqtur.BuildConfig;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.network.ApolloInterface;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.utility.Utility;

import java.util.List;

import src.CompanyUsersQuery;

public class SplashActivity extends BaseActivity implements KeyInterface {

    /**
     * Filled by the generated view binder during ButterKnife.bind, and set back to null by its
     * unbind.
     */
    protected RelativeLayout relSplashIntro;
    protected TextView txt2;
    protected TextView txt1;
    protected ImageView imgNext;

    /**
     * Bound to the main looper; the users query is posted through it and its callbacks are
     * delivered on it.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Results are only logged. The wrapper hands them to uiHandler, so both methods run on the
     * main thread. A response with null data, company or users is skipped.
     */
    ApolloCall.Callback<CompanyUsersQuery.Data> apolloCallbackUsers = new ApolloCallback<>(new ApolloCall.Callback<CompanyUsersQuery.Data>() {
        @Override
        public void onResponse(Response<CompanyUsersQuery.Data> response) {
            if (response.data() == null || response.data().company() == null || response.data().company().users() == null) {
                return;
            }
            // Only each node id is logged; nothing from the response is kept.
            List<CompanyUsersQuery.Edge> list = response.data().company().users().edges();
            for (int i = 0; i < list.size(); i++){
                Utility.log("Res  : "+list.get(i).node().id());
            }
        }
        @Override
        public void onFailure(ApolloException e) {
            Utility.log("failure Exception in Data callback "+e.getMessage());
        }
    }, uiHandler);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means the base class restores no saved state,
        // even after the activity is recreated.
        super.onCreate(null);
        setContentView(R.layout.activity_splash);
        // Must follow setContentView because the binder searches the inflated layout; init relies
        // on txt1, txt2 and imgNext being set.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // String concatenation turns a missing token into the text "null" before it is logged.
        Log.d("GCM_TOKEN", "" + StruqturApp.preferenceData.getValueFromKey("notification_token"));
    }

    private void init() {

        // Language-specific resources are handed to the app before any intro text below is set.
        Resources resources = Utility.getResourcesBasedOnLanguage(this);
        StruqturApp struqturApp = (StruqturApp) getApplication();
        struqturApp.assignString(resources);

        Utility.clearTempCache();

        // Joins the two string resources with a space and adds "!".
        txt2.setText(getString(R.string.valkommen_till) + " " + getString(R.string.app_name) + "!");
        txt1.setText(R.string.projektverktyget_for_dig_i);

        Utility.giveTintEffect(imgNext, Utility.getColor(this, R.color.white));
        // These build variants skip the intro screen
        if (BuildConfig.IS_FROM == 2 || BuildConfig.IS_FROM == 3 || BuildConfig.IS_FROM == 4 || BuildConfig.IS_FROM == 5 || BuildConfig.IS_FROM == 6) {
            checkAndStartActivity();
        } else {
            // When the flag is not yet stored, nothing happens here: the intro stays visible until
            // onClick stores the flag and moves on.
            if (StruqturApp.preferenceData.getBooleanValueFromKey("is_splash_intro_shown")) {
                checkAndStartActivity();
            }
        }
    }

    private void checkAndStartActivity() {
        // Hides the intro layout before any delayed navigation, so it is not shown while waiting.
        relSplashIntro.setVisibility(View.GONE);
        if (Utility.isLogIn()) {
            if (!Utility.isInternetConnectionAvailable(this)) {
                // Offline with no stored project settings, only an alert opens and the splash
                // stays. With stored settings the tab opens after 1000 ms.
                if (Utility.isValueNull(Utility.getProjectSettings())) {
                    Utility.openAlertDialog(SplashActivity.this, getString(R.string.msg_felin_itilization));
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openTab();
                        }
                    }, 1000);
                }
            } else {
                setApplicationSettings();
            }
        } else {
            // Logged-out users see the splash for 1000 ms, then LoginActivity replaces it; finish
            // keeps back navigation from returning here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 1000);
        }
    }

    private void getCompanyUser() {
        // The query is enqueued from the main thread, and its outcome only reaches
        // apolloCallbackUsers.
        uiHandler.post(() -> {
            new ApolloInterface();
            ApolloInterface.getApolloApiMethods(this, true).query(CompanyUsersQuery.builder().build()).enqueue(apolloCallbackUsers);
        });
    }

    public void onClick() {
        // Stored before branching, so every later start skips the intro whether or not the user is
        // logged in.
        StruqturApp.preferenceData.setBooleanValue("is_splash_intro_shown", true);
        if (!Utility.isLogIn()) {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        } else {
            relSplashIntro.setVisibility(View.GONE);
            setApplicationSettings();
        }
    }

    public void setApplicationSettings() {

        // The progress dialog is only shown while the activity is alive; both upload callbacks and
        // onDestroy cancel it.
        if (!isFinishing() && !isDestroyed())
            Utility.showProgress(getString(R.string.progress_loading), this);
        // The users query runs alongside the settings request below, and nothing here waits for
        // it.
        getCompanyUser();

        PostObject postObject = new PostObject(this, null, null);
        postObject.setType(1);
        postObject.setMaxTryOuts(2);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object, Object secondObject, int type) {
                if (!isFinishing() && !isDestroyed())
                    Utility.cancelProgress();
                // A success whose object is not a ClsInitApp only cancels the progress and leaves
                // the splash open.
                if (object != null && object instanceof ClsInitApp) {
                    ClsInitApp projectData = (ClsInitApp) object;
                    // getBlock is a Boolean that may be null; only true blocks the user. The
                    // dialog cannot be cancelled, so the user's only choice is OK, which logs out.
                    if (projectData != null && projectData.getResult() != null && projectData.getResult().getBlock() != null && projectData.getResult().getBlock()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
                        builder.setTitle(R.string.app_name);
                        builder.setMessage(projectData.getMsg());
                        builder.setCancelable(false).setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                Utility.logout(SplashActivity.this);
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        // openTab calls finish, which does not end this method, so callWebService
                        // still starts its requests afterwards.
                        openTab();
                        callWebService(projectData);
                    }
                }
            }

            @Override
            public void onUploadFail(View view, Object object, int type) {
                if (!isFinishing() && !isDestroyed())
                    Utility.cancelProgress();
                // On failure with stored settings the tab still opens. Without stored settings
                // only getData runs and no screen change happens here.
                if (!Utility.isValueNull(Utility.getProjectSettings())) {
                    openTab();
                } else {
                    getData();
                }
            }
        });
        // PostObject runs on its own new thread; which thread calls the OnObjectUpload methods is
        // decided inside PostObject.
        new Thread(postObject).start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before destruction so the progress dialog is not left tied to this activity's
        // window.
        Utility.cancelProgress();
        super.onDestroy();
    }

    /**
     * getUseOnlyAttendance returns a primitive boolean, so it cannot be null here.
     */
    private void callWebService(ClsInitApp projectData) {

        // Example: a result whose useOnlyAttendance is true refreshes with
        // "getAttendanceProjects"; a null projectData or result falls back to "getProjects".
        if (projectData != null && projectData.getResult() != null && projectData.getResult().getUseOnlyAttendance()) {
            refreshProjects("getAttendanceProjects");
        } else {
            refreshProjects("getProjects");
        }


        // The user name is stored only when the result carries a user, but the login flag below is
        // set in every case.
        if (projectData != null && projectData.getResult() != null && projectData.getResult().getUser() != null) {
            Utility.setUserName(projectData.getResult().getUser().getUsename());
        }
        Utility.setLogin(true);

        getData();
    }

    private void getData() {

        // Type 2 with up to 4 tries, sending the API key as a query parameter; both callbacks are
        // empty, so neither outcome is handled here.
        PostObject postObject = new PostObject(this, null, null);
        postObject.setType(2);
        postObject.setMaxTryOuts(4);
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        postObject.setOnObjectUpload(new OnObjectUpload() {

            @Override
            public void onUploadSuccess(View view, Object object, Object secondObject, int type) {
            }

            @Override
            public void onUploadFail(View view, Object object, int type) {
            }
        });
        new Thread(postObject).start();

    }

    public void refreshProjects(String restMethod) {

        PostObject postObject = new PostObject(this, null, null);
        // Type 4 with up to 12 tries; the REST method name chosen by callWebService is passed
        // through setParam, and the outcome is not handled.
        postObject.setType(4);
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        postObject.setMaxTryOuts(12);
        postObject.setParam(restMethod);
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object, Object secondObject, int type) {
            }

            @Override
            public void onUploadFail(View view, Object object, int type) {
            }
        });
        new Thread(postObject).start();
    }

    public void openTab() {
        Intent intent = null;
        // A locked attendance state sends the user to StampalActivity. Otherwise TabActivity opens
        // whatever is_main_intro_shown holds.
        if (Utility.isLockAttendance()) {
            intent = new Intent(SplashActivity.this, StampalActivity.class);
        } else {
            if (StruqturApp.preferenceData.getBooleanValueFromKey("is_main_intro_shown")) {
                intent = new Intent(SplashActivity.this, TabActivity.class);
            } else {
                intent = new Intent(SplashActivity.this, TabActivity.class);
            }
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // finish removes the splash, so back navigation from the next screen does not return here.
        startActivity(intent);
        finish();
    }
}
