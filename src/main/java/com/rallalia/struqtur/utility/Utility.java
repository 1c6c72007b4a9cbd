/*
 * Static helpers shared by the app's screens: toasts, alert and progress dialogs, popup menus,
 * preference-backed caches, date and duration formatting, image downscaling, server URL building
 * and parsing of cached JSON. Server payloads are stored as raw JSON strings in
 * StruqturApp.preferenceData under fixed keys, and getters such as getProjectSettingObject,
 * getToDoList, getContacts and getOverTime parse them again on each call with Gson or org.json.
 * The three static fields hold the one toast, progress dialog and alert dialog on screen, so a
 * call from any screen replaces what another screen left there. Logout runs as a chain: a popup
 * menu item, then openAlertDialogOnLogout, then logoutDeleteToken on a worker thread, then logout,
 * which ends in clearAllCache. Date helpers use SimpleDateFormat or Joda-Time in the device's
 * default time zone and locale, and every URL builder passes its base through serverUrl before
 * appending the stored API key.
 */
package com.rallalia.struqtur.utility;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnImageCompressed;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.ClsCompanyUser;
import com.rallalia.struqtur.modelclass.ClsLogout;
import com.rallalia.struqtur.modelclass.ClsOverTime;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.attandanceproject.ClsAttandanceResult;
import com.rallalia.struqtur.modelclass.attandanceproject.Project;
import com.rallalia.struqtur.modelclass.attendanceprojectresult.ClsAttendanceProject;
import com.rallalia.struqtur.modelclass.companycosttype.ClsCompanyCostTypeResponse;
import com.rallalia.struqtur.modelclass.contact.Contact;
import com.rallalia.struqtur.modelclass.contact.ContactResult;
import com.rallalia.struqtur.modelclass.contact.ContactType;
import com.rallalia.struqtur.modelclass.databaseclass.ClsComment;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseDocument;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseImage;
import com.rallalia.struqtur.modelclass.databaseclass.ClsProject;
import com.rallalia.struqtur.modelclass.databaseclass.ClsProjectComment;
import com.rallalia.struqtur.modelclass.errorobject.ClsCommonErrorObject;
import com.rallalia.struqtur.modelclass.errorobject.CommonErrorLog;
import com.rallalia.struqtur.modelclass.freeuser.ClsCloseReport;
import com.rallalia.struqtur.modelclass.freeuser.ClsFreeTime;
import com.rallalia.struqtur.modelclass.freeuser.ClsFreeUser;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.product.ClsEditProduct;
import com.rallalia.struqtur.modelclass.product.ClsNetworkProduct;
import com.rallalia.struqtur.modelclass.product.ClsProduct;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectListResponse;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDo;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoItems;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDoListItem;
import com.rallalia.struqtur.modelclass.projecttype.ClsProjectType;
import com.rallalia.struqtur.modelclass.timereport.ClsDbTimeReport;
import com.rallalia.struqtur.modelclass.timereport.ClsEditTimeReport;
import com.rallalia.struqtur.modelclass.timereport.ClsNoAttendanceReportResult;
import com.rallalia.struqtur.network.ApolloInterface;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.HistoryActivity;
import com.rallalia.struqtur.ui.activity.IntroscreenActivity;
import com.rallalia.struqtur.ui.activity.LoginActivity;
import com.rallalia.struqtur.ui.activity.StampalActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.IllegalFieldValueException;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import src.CompanyUsersQuery;

/**
 * Every member is static and no instance is created in the shown code, so the fields below are
 * shared process-wide and any caller on any screen works on the same toast and dialogs.
 */
public class Utility implements KeyInterface {
    /**
     * The last toast shown, kept so the next toast call can cancel it; only one message is then on
     * screen at a time.
     */
    private static Toast mToast;
    /**
     * The one progress dialog; showProgress opens nothing while this one is showing, and
     * cancelProgress nulls it so the next showProgress builds a fresh dialog for the activity it
     * is given.
     */
    private static ProgressDialog progressDialog;
    /**
     * The one alert dialog used by the three openAlertDialog overloads; each closes a showing one
     * before creating its own, and their OK buttons reset this field to null.
     */
    private static AlertDialog alertDialog;

    /**
     * Cancels the previous toast first, so rapid calls replace the message instead of queueing
     * behind it; Toast.makeText needs a thread with a Looper, normally the main thread.
     */
    public static void toast(Context context, String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * @see #toast(Context, String)
     */
    public static void toast(Context context, int stringID) {
        // Same replace-the-last-toast rule as the String overload, with the text taken from a
        // string resource id.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, stringID, Toast.LENGTH_LONG);
        mToast.show();
    }

    /**
     * Returns quietly on a null view; SRC_ATOP paints the colour over the image's opaque pixels
     * only, so transparent areas stay clear. It has the same effect as giveTintEffect.
     */
    public static void setTintColor(ImageView imageView, int colorCode) {
        if(imageView == null) {
            return;
        }
        imageView.setColorFilter(colorCode, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * @brief helper method hiding soft input
     * * @param context - calling activity
     * * @param view
     */
    public static void hideKeyboard(Context context, View view) {
        // The window token tells the input method which window to hide for; a null view is skipped
        // and a NullPointerException, for example from a null context, is swallowed, so the call
        // then does nothing. HIDE_NOT_ALWAYS leaves the keyboard up if it was forced open.
        try {
            if (view != null) {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))//
                        .hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * @brief helper method showing soft input
     * * @param context - calling activity
     */
    public static void showKeyboard(Context context, View view) {
        // SHOW_IMPLICIT is a soft request the input method may decline; as in hideKeyboard, a null
        // view or a NullPointerException leaves the keyboard as it is.
        try {
            if (view != null) {
                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))//
                        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Switches the bar to indeterminate mode first because the tint goes on the indeterminate
     * drawable only; MULTIPLY blends the colour with the drawable's own pixels. The bar must not
     * be null.
     */
    public static void setProgressStyle(Context context, ProgressBar progressBar) {
        progressBar.setIndeterminate(true);
        progressBar.getIndeterminateDrawable()//
                .setColorFilter(//
                        context.getResources().getColor(R.color.progressBar_style_color),//
                        PorterDuff.Mode.MULTIPLY//
                );

    }


    /**
     * Goes through isValueNull, so null, "", whitespace and the text "null" in any case all give
     * the fallback: getIfNull(" NULL ", "-") returns "-", while getIfNull("abc", "-") returns
     * "abc".
     */
    public static String getIfNull(String value, String ifNull) {
        if (isValueNull(value))
            return ifNull;
        return value;
    }

    /**
     * Shows the main menu built by getPopupMenu and routes clicks to handlePopupMenuClick. The
     * dismiss listener casts the activity to TabActivity to reset its settings icon, so the caller
     * must be a TabActivity or closing the menu throws ClassCastException.
     */
    public static void showPopup(final Activity context, View v) {
        PopupMenu popup = getPopupMenu(context, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Returning true marks the click as handled so it is not passed on.
                handlePopupMenuClick(context, item.getItemId());
                return true;
            }
        });
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                // Runs on any close, whether an item was chosen or the user tapped outside, so the
                // settings icon always goes back to its normal colour.
                giveTintEffect(((TabActivity) context).imgSetting, Utility.getColor(context, R.color.menu_icon_normal));
            }
        });

        popup.show();
    }

    /**
     * Picks the menu resource from the cached settings: when settings are cached and
     * getUseAttendance is false, the variant without the personalliger item is used; with no
     * cached settings the full menu is shown. Every title is then greyed.
     */
    public static PopupMenu getPopupMenu(final Activity activity, View v) {
        PopupMenu popup = new PopupMenu(activity, v);
        // Assumes getResult() is non-null whenever settings JSON is cached; the settings string is
        // parsed again by each getProjectSettingObject call.
        if (Utility.getProjectSettingObject()!=null && !Utility.getProjectSettingObject().getResult().getUseAttendance()) {
            popup.getMenuInflater().inflate(R.menu.popup_without_personalliger, popup.getMenu());
        } else {
            popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());
        }

        // Each title is rewrapped in a SpannableString with one grey colour span over the whole
        // text, which overrides the theme's menu text colour.
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem menuItem = popup.getMenu().getItem(i);
            SpannableString s = new SpannableString(menuItem.getTitle().toString());
            s.setSpan(new ForegroundColorSpan(activity.getResources().getColor(android.R.color.darker_gray)), 0, s.length(), 0);
            menuItem.setTitle(s);
        }
        return popup;
    }

    /**
     * Maps menu ids to actions; unknown ids do nothing. Contact, personalliggare, saved data and
     * settings open a dialog or screen without finishing the current activity, while logout only
     * asks for confirmation first.
     */
    public static void handlePopupMenuClick(final Activity activity, int itemId) {
        switch (itemId) {
            case R.id.contact:
                openContactDialog(activity);
                break;
            case R.id.personalliggare:
                Intent persionalLiggare = new Intent(activity, StampalActivity.class);
                activity.startActivity(persionalLiggare);
                break;
            case R.id.savedData:
                Intent historyActivity = new Intent(activity, HistoryActivity.class);
                activity.startActivity(historyActivity);
                break;
            case R.id.settings:
                Intent settings = new Intent(activity, FragmentContainerActivity.class);
                settings.putExtra("fragment", 20);
                activity.startActivity(settings);
                break;

            case R.id.logout:
                // Logout goes through a confirmation dialog; removing the token and clearing
                // caches start only from its OK button.
                openAlertDialogOnLogout(activity, activity.getString(R.string.msg_logout_dailog), 111);
                break;
        }
    }

    /**
     * Finishes the caller after starting the intro screen, so Back does not return to it.
     */
    private static void openIntroScreen(Activity activity) {
        Intent i = new Intent(activity, IntroscreenActivity.class);
        activity.startActivity(i);
        activity.finish();
    }


    /**
     * Works like showPopup for the second menu; its dismiss listener casts to StampalActivity, so
     * it must be called from that activity.
     */
    public static void showSecondPopup(final Activity activity, View v) {
        PopupMenu popup = getSecondPopupMenu(activity, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                handleSecondPopupMenuClick(activity, item.getItemId());
                return true;
            }
        });
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                giveTintEffect(((StampalActivity) activity).imgSetting, Utility.getColor(activity, R.color.menu_icon_normal));
            }
        });

        popup.show();
    }

    /**
     * Inflates second_popup and greys every title; unlike getPopupMenu, the chosen items do not
     * depend on the cached settings.
     */
    public static PopupMenu getSecondPopupMenu(final Activity activity, View v) {
        PopupMenu popup = new PopupMenu(activity, v);
        popup.getMenuInflater().inflate(R.menu.second_popup, popup.getMenu());
        getProjectSettingObject();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem menuItem = popup.getMenu().getItem(i);
            SpannableString s = new SpannableString(menuItem.getTitle().toString());
            s.setSpan(new ForegroundColorSpan(activity.getResources().getColor(android.R.color.darker_gray)), 0, s.length(), 0);
            menuItem.setTitle(s);
        }
        return popup;
    }

    /**
     * The settings item only sets the lock_attendance flag and opens nothing; mainPage finishes
     * the current activity, returning to whatever is below it in the back stack.
     */
    public static void handleSecondPopupMenuClick(final Activity activity, int itemId) {
        switch (itemId) {
            case R.id.contact:
                openContactDialog(activity);
                break;
            case R.id.settings:
                // The flag is kept in preferences until setLockAttendance(false) is called;
                // isLockAttendance reads it back.
                Utility.setLockAttendance(true);
                break;
            case R.id.mainPage:
                activity.finish();
                break;
            case R.id.logout:
                openAlertDialogOnLogout(activity, activity.getString(R.string.msg_logout_dailog), 111);
                break;
        }
    }


    /**
     * Third menu, again with a dismiss listener that casts to StampalActivity.
     */
    public static void showThirdPopup(final Activity activity, View v) {
        PopupMenu popup = getThirdPopupMenu(activity, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                handleThirdPopupMenuClick(activity, item.getItemId());
                return true;
            }
        });
        popup.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                giveTintEffect(((StampalActivity) activity).imgSetting, Utility.getColor(activity, R.color.menu_icon_normal));
            }
        });
        popup.show();
    }

    /**
     * Only contact and logout are handled; any other item of the third menu is ignored.
     */
    public static void handleThirdPopupMenuClick(final Activity activity, int itemId) {
        switch (itemId) {
            case R.id.contact:
                openContactDialog(activity);
                break;
            case R.id.logout:
                openAlertDialogOnLogout(activity, activity.getString(R.string.msg_logout_dailog), 111);
                break;
        }

    }

    /**
     * Same grey-title treatment as the other menus, applied to popup_menu_third.
     */
    public static PopupMenu getThirdPopupMenu(final Activity activity, View v) {
        PopupMenu popup = new PopupMenu(activity, v);
        popup.getMenuInflater().inflate(R.menu.popup_menu_third, popup.getMenu());
        getProjectSettingObject();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem menuItem = popup.getMenu().getItem(i);
            SpannableString s = new SpannableString(menuItem.getTitle().toString());
            s.setSpan(new ForegroundColorSpan(activity.getResources().getColor(android.R.color.darker_gray)), 0, s.length(), 0);
            menuItem.setTitle(s);
        }
        return popup;
    }

    /**
     * A null message shows nothing. The dialog cannot be cancelled by Back or an outside tap, so
     * the user must pick OK or Cancel; OK passes the dialog handle to logoutDeleteToken.
     */
    public static void openAlertDialogOnLogout(final Activity context, String value, int requestCode) {
        if (value == null)
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.label_log_out)
                .setMessage(value)
                .setCancelable(false)
                .setPositiveButton(R.string.label_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        logoutDeleteToken(context, dialogInterface);
                    }
                })
                .setNegativeButton(R.string.label_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    /**
     * Offline, it shows an alert and stops, leaving the user logged in. Online, it posts a
     * ClsLogout carrying the stored "notification_token" through PostObject on a new thread, with
     * the shared progress dialog open until a callback arrives.
     */
    private static void logoutDeleteToken(final Activity context, final DialogInterface dialog) {

        if (!isInternetConnectionAvailable(context)) {
            openAlertDialog(context, R.string.msg_internet_connection_not_available);
            return;
        }
        String fireBase = StruqturApp.preferenceData.getValueFromKey("notification_token");
        ClsLogout obj = new ClsLogout();
        obj.setToken(fireBase);
        showProgress(context.getString(R.string.progress_loading), context);
        PostObject service = new PostObject(context, obj, null);
        service.setType(25);
        service.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View v, Object param, Object msg, int type) {

                // The progress dialog is closed here only when the response is a
                // ClsPostObjectResponse; the steps after it close the tab screen and return to
                // login.
                if (msg != null && msg instanceof ClsPostObjectResponse) {
                    cancelProgress();
                }
                Utility.log("Success : " + ((ClsPostObjectResponse) msg).getMsg());
                // Finishes TabActivity by name through the lifecycle tracker, so the tab screen
                // closes as well as the current activity that logout finishes.
                StruqturApp.activityLifeCycleTracker.finishActivity("TabActivity");
                Utility.logout(context);
                dialog.dismiss();
            }

            @Override
            public void onUploadFail(View v, Object param, int type) {
                cancelProgress();
                // The param is cast to String and logged only for type 3; every failure closes the
                // progress dialog and leaves the user logged in.
                if (type == 3) {
                    Utility.log("Fail : " + (String) param);
                }
            }
        });
        // PostObject runs as a Runnable on its own thread, so this method returns at once and the
        // outcome arrives through the two callbacks.
        new Thread(service).start();

    }


    /**
     * Order: the Apollo cache is cleared first, then the login screen starts and the caller
     * finishes, then the login flag is cleared and clearAllCache runs. The password,
     * current_login_user and apiKey keys are not cleared.
     */
    public static void logout(final Activity context) {
        Utility.log("Appollo clear start :: ");
        new ApolloInterface().clearDataBaseCache(context);
        Utility.log("Appollo clear done :: ");

        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        context.finish();
        setLogin(false);
        clearAllCache();
    }

    /**
     * Clears every cached server payload and the attendance timer keys; password,
     * current_login_user, apiKey, is_logged_in, lock_attendance and pref_language are not touched.
     * Some keys go through clearCache and some get an empty string; readers that test with
     * isValueNull, such as getOverTime, treat both as no cache.
     */
    public static void clearAllCache() {
        clearAppSetting();
        clearAttendanceProject();
        clearCompanyCostType();
        clearContact();
        clearCostType();
        clearDays();
        clearEDIProducts();
        clearInternalForumPost();
        clearProductTimeReports();
        clearProductTopList();
        clearProject();
        clearProjectFromSkapa();
        clearTempCache();
        clearProjectType();
        clearTimeTransactions();
        clearTempCacheTimeReport();
        StruqturApp.preferenceData.setBooleanValue("pref_stored", true);
    }

    /**
     * Ends an invalid session: with no activity only the login flag is cleared. The toast goes
     * through runOnUiThread because a toast needs a Looper thread; the remaining steps run on the
     * caller's thread.
     */
    public static void logoutWithMsg(final Activity activity) {
        if (activity == null) {
            setLogin(false);
            return;
        }
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(activity, activity.getString(R.string.msg_login_again), Toast.LENGTH_LONG).show();
            }
        });

        // Already on the login screen, only the toast is shown; caches and the login flag stay as
        // they are.
        if (activity instanceof LoginActivity) {
            return;
        }
        // Here caches are cleared before the login screen starts, while logout clears them
        // afterwards; this path does not clear the Apollo cache.
        clearAllCache();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
        setLogin(false);
    }

    /**
     * Pixels from the application context's display metrics, not from any particular window.
     */
    public static int getScreenWidth() {
        return StruqturApp.APPLICATION_CONTEXT.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height in pixels from the same application-context metrics as getScreenWidth.
     */
    public static int getScreenHeight() {
        return StruqturApp.APPLICATION_CONTEXT.getResources().getDisplayMetrics().heightPixels;
    }


    /**
     * Only the Wi-Fi and mobile network types are checked, so any other transport reports false;
     * isConnected means that link is up, not that a server can be reached. A NullPointerException,
     * such as from a null context, also gives false.
     */
    public static boolean isInternetConnectionAvailable(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService//
                    (Context.CONNECTIVITY_SERVICE);

            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((wifiInfo != null && wifiInfo.isConnected())//
                    || (mobileInfo != null && mobileInfo.isConnected())) {
                return true;
            } else {
                return false;
            }
        } catch (NullPointerException e) {
            return false;
        }

    }


    /**
     * A null context or a null, "" or "null" message shows nothing; checkNullValue compares
     * exactly, so " " or "NULL" still shows. A showing dialog from any overload is cancelled
     * first. Any exception, such as a window that is gone for a finished activity, is swallowed.
     */
    public static void openAlertDialog(Context context, final String value) {
        if (context == null)
            return;
        try {
            boolean isChecked = checkNullValue(value);
            if (!isChecked) {
                return;
            }

            if (alertDialog != null && alertDialog.isShowing()) {
                try {
                    alertDialog.cancel();
                    alertDialog = null;
                } catch (Exception e) {

                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getResources().getString(R.string.app_name));
            // The message is read as HTML, so tags such as <b> format the text and plain text
            // containing "<" or "&" may display changed.
            builder.setMessage(Html.fromHtml(value));
            builder.setCancelable(false)//
                    .setPositiveButton(android.R.string.ok,//
                            (dialog, which) ->
                            {
                                dialog.dismiss();
                                // Clearing the shared field lets the next dialog skip the cancel
                                // step.
                                alertDialog = null;
                            });
            alertDialog = builder.create();
            alertDialog.show();
        } catch (Exception e) {
        }
    }


    /**
     * Trims first, so whitespace-only strings and " null " count as null; the "null" test ignores
     * case, e.g. "NULL" gives true while "nul" gives false.
     */
    public static boolean isValueNull(String value) {
        return (value == null || value.trim().equalsIgnoreCase("null") || value.trim().equals(""));
    }

    /**
     * Works on any object's toString, so the number 0 counts as non-empty; for strings it is the
     * exact opposite of isValueNull.
     */
    public static boolean isNotEmpty(Object value) {
        return (value != null && !"".equals(value.toString().trim()) && !"null".equalsIgnoreCase(value.toString().trim()));
    }

    /**
     * Blank or "null" URLs are ignored; the string is parsed without checks, and when no app can
     * open it the ActivityNotFoundException is logged and nothing happens.
     */
    public static void openURL(Activity context, String url) {
        if (isValueNull(url))
            return;
        Utility.log("Url : " + url);
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        try {
            context.startActivity(i);
        } catch (ActivityNotFoundException e) {
            Utility.log("ActivityNotFoundException");
        }
    }

    /**
     * Every message goes to Log.e under the tag "TAG" with a "-->" prefix, whatever its
     * importance.
     */
    public static void log(String msg) {
        Log.e("TAG", "-->" + msg);
    }

    /**
     * Anything other than portrait counts as landscape, including an undefined orientation.
     */
    public static boolean isLandScapeMode(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * The message comes from a resource id and is shown as plain text, not HTML. Only
     * NullPointerException is caught, so a null context is swallowed but a bad resource id throws
     * Resources.NotFoundException to the caller.
     */
    public static void openAlertDialog(Context context, final int msg) {
        try {
            boolean isChecked = checkNullValue(context.getString(msg));
            if (!isChecked) {
                return;
            }

            if (alertDialog != null && alertDialog.isShowing()) {
                try {
                    alertDialog.cancel();
                    alertDialog = null;
                } catch (Exception e) {

                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getResources().getString(R.string.app_name));
            builder.setMessage(context.getString(msg));
            builder.setCancelable(false)//
                    .setPositiveButton(R.string.label_ok,//
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    alertDialog = null;
                                }
                            });

            alertDialog = builder.create();
            alertDialog.show();
        } catch (NullPointerException e) {
        }
    }

    /**
     * Title and message are plain text; a showing dialog is dismissed rather than cancelled before
     * the new one replaces it, and only NullPointerException is caught.
     */
    public static void openAlertDialog(Context context, final String title, final String msg) {
        try {
            boolean isChecked = checkNullValue(msg);
            if (!isChecked) {
                return;
            }

            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
                alertDialog = null;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);

            builder.setMessage(msg);
            builder.setCancelable(false)//
                    .setPositiveButton(R.string.label_ok,//
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    alertDialog = null;
                                }
                            });

            alertDialog = builder.create();
            alertDialog.show();
        } catch (NullPointerException e) {
        }
    }


    /**
     * Exact comparisons with no trimming: only the lowercase String "null" and "" fail, so " " and
     * "NULL" pass, and any non-null non-String object passes. checkNullValue("NULL") is true while
     * isValueNull("NULL") is also true.
     */
    public static boolean checkNullValue(Object value) {
        return (value != null && !value.equals("null") && !value.equals(""));
    }

    /**
     * **************************************************************************************
     * Login preference
     */

    public static void setPassword(String value) {
        // Stored under "password" in the preference store; logout and clearAllCache leave it in
        // place.
        StruqturApp.preferenceData.setValue("password", value);
    }

    public static String getPassword() {
        return StruqturApp.preferenceData.getValueFromKey("password");
    }

    public static void setUserName(String value) {
        // Stored under "current_login_user"; logout and clearAllCache leave it in place.
        StruqturApp.preferenceData.setValue("current_login_user", value);
    }

    public static String getUserName() {
        return StruqturApp.preferenceData.getValueFromKey("current_login_user");
    }


    public static void setApiKey(String value) {
        // Every URL builder below reads this key at call time, so a new key takes effect for the
        // next URL built.
        StruqturApp.preferenceData.setValue("apiKey", value);
    }


    public static String getApiKey() {
        return StruqturApp.preferenceData.getValueFromKey("apiKey");
    }


    public static void setLogin(boolean flag) {
        // The logout paths set this to false; isLogIn reads it back.
        StruqturApp.preferenceData.setBooleanValue("is_logged_in", flag);
    }

    public static boolean isLogIn() {
        return StruqturApp.preferenceData.getBooleanValueFromKey("is_logged_in");
    }


    /**
     * Makes the edit text editable or read-only.
     *
     * @param editText
     * @param value
     */
    public static void setEditTextEditable(EditText editText, boolean value) {
        // Turning editing off also clears focusability in touch mode, so a tap neither focuses the
        // field nor raises the keyboard; turning it on restores all three properties.
        if (value) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setClickable(true);
        } else {
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setClickable(false);

        }

    }

    /**
     * Copies 1 KB chunks until read returns -1, so it blocks until the end of the stream; bytes
     * are decoded with the platform default charset. The stream is left open for the caller to
     * close.
     */
    public static String readStream(InputStream is) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int i;
        byte[] b = new byte[1024];
        while (
                (i = is.read(b)) != -1) {
            bo.write(b, 0, i);
        }
        return bo.toString();
    }

    /**
     * Raw project list JSON; getToDoList, getProject and getProjectResult parse it on each call.
     */
    public static void cacheProjectList(String json) {
        StruqturApp.preferenceData.setValue("project_list_cache", json);
    }

    public static void clearProject() {
        StruqturApp.preferenceData.clearCache("project_list_cache");
    }


    public static String getCacheProjectList() {
        return StruqturApp.preferenceData.getValueFromKey("project_list_cache");
    }

    /**
     * A second project cache, read by getToDoList when its fromSkapa argument is true.
     */
    public static void cacheProjectFromSkapa(String json) {
        StruqturApp.preferenceData.setValue("project_cache_from_skapa", json);
    }

    public static void clearProjectFromSkapa() {
        StruqturApp.preferenceData.clearCache("project_cache_from_skapa");
    }


    public static String getCacheProjectFromSkapa() {
        return StruqturApp.preferenceData.getValueFromKey("project_cache_from_skapa");
    }

    /**
     * Attendance project list JSON, parsed by getAttendanceProjectNameMap.
     */
    public static void cacheProjectListAttendance(String json) {
        StruqturApp.preferenceData.setValue("project_list_cache_attendance", json);
    }

    /**
     * Besides the list, it clears the timer keys start_time, stop_time and is_timer_schedule and
     * the temp and not-closed report keys read by getCacheProject and
     * getNotAttendanceCacheProject, so an open attendance session is dropped.
     */
    public static void clearAttendanceProject() {
        StruqturApp.preferenceData.clearCache("project_list_cache_attendance");
        StruqturApp.preferenceData.clearCache("stop_time");
        StruqturApp.preferenceData.clearCache("is_timer_schedule");
        StruqturApp.preferenceData.clearCache("start_time");
        StruqturApp.preferenceData.clearCache("temp_stored_project");
        StruqturApp.preferenceData.clearCache("temp_stored_not_attendance_report");
        StruqturApp.preferenceData.clearCache("cache_not_closed_report");
        StruqturApp.preferenceData.clearCache("cache_not_closed_project_name");
    }


    public static String getCacheProjectListAttendance() {
        return StruqturApp.preferenceData.getValueFromKey("project_list_cache_attendance");
    }


    /**
     * Settings JSON read by getProjectSettingObject, which drives the menu choice, the contact
     * dialog and the product price flags.
     */
    public static void cacheProjectSettings(String json) {
        StruqturApp.preferenceData.setValue("app_settings", json);
    }

    public static void clearAppSetting() {
        StruqturApp.preferenceData.clearCache("app_settings");
    }


    public static String getProjectSettings() {
        return StruqturApp.preferenceData.getValueFromKey("app_settings");
    }

    /**
     * Parses again on every call, so callers get a new object built from the latest cached JSON
     * and changes to it are not saved back. A blank cache returns null; malformed JSON makes Gson
     * throw.
     */
    public static ClsInitApp getProjectSettingObject() {
        if (Utility.isValueNull(getProjectSettings())) {
            return null;
        }
        Gson gson = new Gson();
        ClsInitApp obj = gson.fromJson(getProjectSettings(), ClsInitApp.class);
        return obj;

    }

    public static void cacheInternalForumPost(String json) {
        StruqturApp.preferenceData.setValue("internal_forum_post", json);
    }

    public static void clearInternalForumPost() {
        StruqturApp.preferenceData.clearCache("internal_forum_post");
    }


    public static String getInternalForumPost() {
        return StruqturApp.preferenceData.getValueFromKey("internal_forum_post");
    }


    public static void cacheCostType(String json) {
        StruqturApp.preferenceData.setValue("cache_cost_type", json);
    }

    public static void clearCostType() {
        StruqturApp.preferenceData.clearCache("cache_cost_type");
    }


    public static String getCostType() {
        return StruqturApp.preferenceData.getValueFromKey("cache_cost_type");
    }


    public static void cacheCompanyCostType(String json) {
        StruqturApp.preferenceData.setValue("cache_company_cost_type", json);
    }


    public static void clearCompanyCostType() {
        StruqturApp.preferenceData.clearCache("cache_company_cost_type");
    }

    public static String getCompanyCostType() {
        return StruqturApp.preferenceData.getValueFromKey("cache_company_cost_type");
    }

    public static void cacheProjectType(String json) {
        StruqturApp.preferenceData.setValue("get_project_type", json);
    }

    public static String getProjectType() {
        return StruqturApp.preferenceData.getValueFromKey("get_project_type");
    }


    public static void clearProjectType() {
        StruqturApp.preferenceData.clearCache("get_project_type");
    }

    public static void cacheGetDays(String json) {
        StruqturApp.preferenceData.setValue("get_days", json);
    }


    public static void clearDays() {
        StruqturApp.preferenceData.clearCache("get_days");
    }


    public static void cacheContact(String json) {
        StruqturApp.preferenceData.setValue("temp_stored_contact", json);
    }


    public static void clearContact() {
        StruqturApp.preferenceData.clearCache("temp_stored_contact");
    }


    public static String getContact() {
        return StruqturApp.preferenceData.getValueFromKey("temp_stored_contact");
    }

    public static String getDays() {
        return StruqturApp.preferenceData.getValueFromKey("get_days");
    }

    public static void cacheProductTopList(String json) {
        StruqturApp.preferenceData.setValue("product_top_list", json);
    }


    public static void clearProductTopList() {
        StruqturApp.preferenceData.clearCache("product_top_list");
    }

    public static String getProductTopList() {
        return StruqturApp.preferenceData.getValueFromKey("product_top_list");
    }

    public static void cacheEDIProducts(String json) {
        StruqturApp.preferenceData.setValue("edpi_products", json);
    }


    public static void clearEDIProducts() {
        StruqturApp.preferenceData.clearCache("edpi_products");
    }

    public static String getEDIProducts() {
        return StruqturApp.preferenceData.getValueFromKey("edpi_products");
    }

    public static void cacheTempProducts(String json) {
        StruqturApp.preferenceData.setValue("temp_cache_products", json);
    }

    public static void clearTempProduct() {
        StruqturApp.preferenceData.clearCache("temp_cache_products");
    }

    /**
     * Unlike clearTempProduct, which calls clearCache on the same key, this stores an empty
     * string, so getTempCacheProducts returns "" afterwards.
     */
    public static void clearTempCache() {
        StruqturApp.preferenceData.setValue("temp_cache_products", "");
    }

    public static String getTempCacheProducts() {
        return StruqturApp.preferenceData.getValueFromKey("temp_cache_products");
    }


    /**
     * temp product for time report
     */

    public static void cacheTempProductsTimeReport(String json) {
        StruqturApp.preferenceData.setValue("temp_cache_products_time_report", json);
    }

    public static void clearProductTimeReports() {
        StruqturApp.preferenceData.clearCache("temp_cache_products_time_report");
    }

    /**
     * Same empty-string pattern for the time report key, next to clearProductTimeReports, which
     * calls clearCache.
     */
    public static void clearTempCacheTimeReport() {
        StruqturApp.preferenceData.setValue("temp_cache_products_time_report", "");
    }

    public static String getTempCacheProductsTimeReport() {
        return StruqturApp.preferenceData.getValueFromKey("temp_cache_products_time_report");
    }

    public static void cacheTimeTransactions(String json) {
        StruqturApp.preferenceData.setValue("get_time_transactions", json);
    }

    public static String getTimeTransactions() {
        return StruqturApp.preferenceData.getValueFromKey("get_time_transactions");
    }

    /**
     * Stores "" rather than removing the key; getOverTime treats that as no data and returns null.
     */
    public static void clearTimeTransactions() {
        StruqturApp.preferenceData.setValue("get_time_transactions", "");
    }

    /**
     * Uses the default time zone and locale; a new formatter per call also avoids sharing
     * SimpleDateFormat, which is not thread-safe.
     */
    public static String getDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(System.currentTimeMillis()));
    }

    public static String getDate(long date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(date));
    }

    /**
     * Joins today's date with an "HH:mm" string and parses it, e.g. "08:30" gives today at 08:30
     * local time in epoch millis. Unparseable input returns the current time instead of throwing.
     */
    public static long getTimeForHoursAndMin(String timeOfDay) {
        String Date = Utility.getDateYYYYMMDD(System.currentTimeMillis()) + " " + timeOfDay;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm");
        try {
            return dateFormat.parse(Date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }

    /**
     * A parse failure returns the current time, so bad input cannot be told apart from "now".
     */
    public static long getTimeStamp(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return formatter.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return System.currentTimeMillis();
    }

    /**
     * Returns {abbreviated month name in the default locale, two-digit day}; day 5 becomes "05". A
     * bad string throws ParseException.
     */
    public static String[] parseDate(String date) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d = formatter.parse(date);

        String month = (String) DateFormat.format("MMM", d);
        String day = (String) DateFormat.format("dd", d);
        return new String[]{month, day};
    }


    /**
     * Same result as parseDate for a date-only "yyyy-MM-dd" string.
     */
    public static String[] parseDate2(String date) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date d = formatter.parse(date);

        String month = (String) DateFormat.format("MMM", d);
        String day = (String) DateFormat.format("dd", d);
        return new String[]{month, day};
    }


    public static String getDateYYYYMMDD(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(new Date(millis));

    }


    /**
     * The parse-then-format round trip normalises lenient input, so a month written as "3" comes
     * back as "03"; null is returned on failure.
     */
    public static String getDateYYYYMMDD(String mDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return dateFormat.format(dateFormat.parse(mDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Full weekday name in the default locale followed by the date; any failure, including null
     * input, returns null.
     */
    public static String getDateEYYYYMMDD(String mDate) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date newDate = formatter.parse(mDate);
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, yyyy-MM-dd");
            return dateFormat.format(newDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String getDateEEYYYYMMDD(String mDate) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date newDate = formatter.parse(mDate);
            SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, yyyy-MM-dd");
            return dateFormat.format(newDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Date at local midnight, or null when the string does not parse.
     */
    public static Date getDateObjectYYYYMMDD(String mDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return dateFormat.parse(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getDateYYYYMMDDHHMMSS(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date(millis));

    }

    /**
     * Formats only hours and minutes on a 24-hour clock.
     */
    public static String getDateHHMMSS(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(new Date(millis));
    }


    /**
     * Treats millis as an offset from today's local midnight: 9,000,000 ms (2.5 h) gives "02:30".
     * Offsets past 24 h roll into the next day and show only the clock time.
     */
    public static String getDateHHMMSS24(long millis) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        long totalMilliSeconds = getTimeOfDay() + millis;
        Date resultDate = new Date(totalMilliSeconds);
        return dateFormat.format(resultDate);
    }


    /**
     * The preference value is in minutes and is added to local midnight, so 480 gives today at
     * 08:00 in epoch millis.
     */
    public static long getTimeToNotification() {
        long time = StruqturApp.preferenceData.getTimeForPersonaligerNotification();
        return (time * 60 * 1000) + getTimeOfDay();
    }

    /**
     * Formatting and reparsing drops the time part, giving today's local midnight; if the parse
     * ever failed, the current instant would be returned.
     */
    public static long getTimeOfDay() {


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        Date d = new Date();

        try {
            Log.d("date Format", "" + format.format(d));
            d = format.parse(format.format(d));
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return d.getTime();

    }

    /**
     * On failure the input is returned unchanged, so callers may get the full timestamp back.
     */
    public static String getDate(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
        try {
            //Parsing the date
            Date dt = formatter.parse(date);
            //Creating new format
            String s = formatter1.format(dt);
            return s;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Images wider than 2048 px are scaled to 2048 px wide with aspect ratio kept, turned upright
     * from EXIF, saved as JPEG quality 80 in the resize folder, and the new path is returned.
     * Narrower or unreadable images return the original path. The same path also reaches
     * onImageCompressed 100 ms later, and all decoding runs on the caller's thread.
     */
    public static String storeImageToTemp(final Context context, String oldPath, final OnImageCompressed onImageCompressed) {
        String filePath = oldPath;
        String filePath2;

        filePath2 = StruqturApp.getResizeImagePath() + File.separator + "tmp_" + System
                .currentTimeMillis() + ".jpg";

        try {
            InputStream stream = new FileInputStream(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions without allocating pixels; for a file that
            // is not a decodable image outWidth is -1, so the width check returns the original
            // path.
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            stream.close();

            int originalWidth = options.outWidth;
            int originalHeight = options.outHeight;

            int maxImageSize = 2048;
            // Only width is checked, so a tall narrow image such as 1500 × 4000 comes back
            // unchanged.
            if (originalWidth <= maxImageSize) {
                sendPath(oldPath, onImageCompressed);
                return oldPath;
            }
            // For 5000 × 3000: 3000 × 2048 / 5000 = 1228 after integer division; multiplying first
            // keeps precision and fits an int for heights up to about a million pixels.
            int requiredHeight = originalHeight * maxImageSize / originalWidth;

            stream = new FileInputStream(filePath);
            BitmapFactory.Options options2 = new BitmapFactory.Options();
            // Whole-number shrink factor max(5000/2048, 3000/1228) = max(2, 2) = 2; the decoder
            // rounds it down to a power of two, so it decodes about 2500 × 1500 instead of the
            // full image.
            options2.inSampleSize = Math.max(//
                    originalWidth / maxImageSize,//
                    originalHeight / requiredHeight);

            bitmap = BitmapFactory.decodeStream(stream, null, options2);

            Matrix m = new Matrix();
            // CENTER keeps the aspect ratio, so the matrix holds one uniform scale, the smaller of
            // 2048/2500 = 0.8192 and 1228/1500 ≈ 0.8187.
            m.setRectToRect(//
                    new RectF(//
                            0, 0,//
                            bitmap.getWidth(),//
                            bitmap.getHeight()//
                    ),//
                    new RectF(//
                            0, 0,//
                            maxImageSize,//
                            requiredHeight//
                    ),//
                    Matrix.ScaleToFit.CENTER);

            // values[0] and values[4] are the X and Y scale entries of the 3×3 matrix; the
            // translation entries are not used.
            float[] values = new float[9];
            m.getValues(values);

            final float widthScale = values[0];
            final float heightScale = values[4];

            Bitmap fixedBitmap = null;
            try {
                // With scale ≈ 0.8187, 2500 × 1500 becomes about 2046 × 1228 after truncation; the
                // true flag turns on filtering for smoother scaling.
                Bitmap b2 = Bitmap.createScaledBitmap(//
                        bitmap,//
                        (int) (bitmap.getWidth() * widthScale),//
                        (int) (bitmap.getHeight() * heightScale),//
                        true);
                // Rotation runs after scaling, so for a 90° or 270° image the saved width is the
                // scaled height.
                fixedBitmap = fixOrientation(b2, oldPath);


                FileOutputStream outStream = new FileOutputStream(filePath2);
                // The file name carries the current millis, so separate calls write separate
                // files.
                fixedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outStream);
                sendPath(filePath2, onImageCompressed);
                return filePath2;
            } catch (Exception e) {
                // A failure while scaling, rotating or writing falls back to the original path.
                Log.e("Image", e.getMessage(), e);
                sendPath(oldPath, onImageCompressed);
                return oldPath;
            }
        } catch (IOException e) {
            // An IOException while opening or closing the source is logged, and the lines below
            // fall back to the original path.
            Log.e("Image", e.getMessage(), e);
        }
        sendPath(oldPath, onImageCompressed);
        return oldPath;
    }

    /**
     * EXIF is read from the original file because the decoded bitmap carries none; only the three
     * rotation values are applied, and mirrored orientations pass through unrotated.
     */
    private static Bitmap fixOrientation(Bitmap mBitmap, String image) {
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(image);

        } catch (IOException e) {
            e.printStackTrace();
        }
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {

            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateImage(mBitmap, 90);

            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateImage(mBitmap, 180);

            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateImage(mBitmap, 270);

            case ExifInterface.ORIENTATION_NORMAL:
            default:
                return mBitmap;
        }
    }

    /**
     * Returns a new bitmap and leaves the source as it is; for 90 or 270 degrees the width and
     * height swap.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }


    /**
     * Decodes the whole file at full size, so memory grows with the original; any exception
     * returns null.
     */
    private static Bitmap fixOrientation(String image) {
        try {
            Uri imageUri = Uri.fromFile(new File(image));

            StruqturApp.getInstance().getContentResolver().notifyChange(imageUri, null);
            File file = new File(image);
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

            int rotate = 0;
            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }
            Log.v("Orientation", "Exif orientation: " + orientation);
            Bitmap m = BitmapFactory.decodeFile(image);
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            Bitmap bitmap = Bitmap.createBitmap(m, 0, 0, m.getWidth(), m.getHeight(), matrix, true);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the caller must be on a Looper thread
     * such as the main thread; the callback runs there 100 ms later, after storeImageToTemp has
     * already returned the same path. A null listener gets nothing.
     */
    private static void sendPath(final String path, final OnImageCompressed onImageCompressed) {
        if (onImageCompressed == null) {
            return;
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                onImageCompressed.onImageCompressed(path);
            }
        }, 100);

    }

    /**
     * Copies only the listed tags that exist in the old file; tags missing there keep whatever the
     * new file had. saveAttributes rewrites the new file and throws IOException when it cannot.
     */
    public static void copyExif(String oldPath, String newPath) throws IOException {
        String[] attributes = new String[]{//
                ExifInterface.TAG_F_NUMBER,//
                ExifInterface.TAG_DATETIME,//
                ExifInterface.TAG_DATETIME_DIGITIZED,//
                ExifInterface.TAG_EXPOSURE_TIME,//
                ExifInterface.TAG_FLASH,//
                ExifInterface.TAG_FOCAL_LENGTH,//
                ExifInterface.TAG_GPS_ALTITUDE,//
                ExifInterface.TAG_GPS_ALTITUDE_REF,//
                ExifInterface.TAG_GPS_DATESTAMP,//
                ExifInterface.TAG_GPS_LATITUDE,//
                ExifInterface.TAG_GPS_LATITUDE_REF,//
                ExifInterface.TAG_GPS_LONGITUDE,//
                ExifInterface.TAG_GPS_LONGITUDE_REF,//
                ExifInterface.TAG_GPS_PROCESSING_METHOD,//
                ExifInterface.TAG_GPS_TIMESTAMP,//
                ExifInterface.TAG_IMAGE_LENGTH,//
                ExifInterface.TAG_IMAGE_WIDTH,//
                ExifInterface.TAG_ISO_SPEED_RATINGS,//
                ExifInterface.TAG_MAKE,//
                ExifInterface.TAG_MODEL,//
                ExifInterface.TAG_ORIENTATION,//
                ExifInterface.TAG_SUBSEC_TIME,//
                ExifInterface.TAG_SUBSEC_TIME_DIGITIZED,//
                ExifInterface.TAG_SUBSEC_TIME_ORIGINAL,//
                ExifInterface.TAG_WHITE_BALANCE//
        };
        final int len = attributes.length;

        ExifInterface oldexif = new ExifInterface(oldPath);
        ExifInterface newexif = new ExifInterface(newPath);

        for (int i = 0; i < len; i++) {
            String attrValue = oldexif.getAttribute(attributes[i]);
            if (attrValue != null)
                newexif.setAttribute(attributes[i], attrValue);
        }

        newexif.saveAttributes();
    }

    public static void galleryAddPic(Context context, String imagePath) {

        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imagePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Uses system-wide metrics rather than an app context and truncates: 10 dp at density 2.625
     * gives 26.25, returned as 26.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        int px = (int) (dp * displayMetrics.density);
        return px;
    }

    /**
     * Same conversion through TypedValue, using the given context's metrics, with the float result
     * truncated by the cast.
     */
    private static int dpTpPx(Context context, float dp) {
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        return px;
    }


    /**
     * From API 19 a single file is scanned; below that an ACTION_MEDIA_MOUNTED broadcast is sent
     * with the raw path as its Uri.
     */
    public static void mediaScan(String path) {
        if (Build.VERSION.SDK_INT >= 19) {
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(path);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            StruqturApp.APPLICATION_CONTEXT.sendBroadcast(mediaScanIntent);
        } else {
            StruqturApp.APPLICATION_CONTEXT.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse(path)));
        }
    }


    /**
     * Does nothing while a dialog is already showing, so a second call's message is dropped; a
     * null msg uses the default please-wait text. For a destroyed activity the dialog is built but
     * not shown, so checkProgressOpen reports false and the next call replaces it.
     */
    public static void showProgress(String msg, Activity activity) {
        if (!checkProgressOpen()) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(msg == null ? activity.getString(R.string.progress_please_wait_) : msg);
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            if (!activity.isDestroyed()) {
                progressDialog.show();
            }
        }
    }

    public static boolean checkProgressOpen() {
        if (progressDialog != null && progressDialog.isShowing())
            return true;
        return false;
    }

    /**
     * The field is nulled only for a showing dialog; one built but never shown stays referenced
     * until the next showProgress overwrites it.
     */
    public static void cancelProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }


    /**
     * Serialises any object with Gson into the error message; a null object gives the text "null".
     */
    public static CommonErrorLog getErrorLog(Object object) {

        CommonErrorLog commonErrorLog = new CommonErrorLog();
        Gson gson = new Gson();
        String msg = gson.toJson(object);
        commonErrorLog.setErrMsg(msg);

        return commonErrorLog;
    }

    /**
     * A null error gives the text "null", the same text Gson writes for a null value.
     */
    public static String getErrorObject(ClsCommonErrorObject error) {
        if (error == null) {
            return "null";
        }
        return new Gson().toJson(error);
    }


    /**
     * The server address setting: the system property "struqtur.server" (for example
     * http://127.0.0.1:8080) takes the place of the scheme and host of every server URL the app
     * builds; without it the given address stays.
     */
    public static String serverUrl(String url) {
        // String.replaceFirst reads the property value as replacement text, so a "$" or "\" in it
        // would be taken as a group reference.
        String server = System.getProperty("struqtur.server");
        return server == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    public static String getUrlForInitApp() {
        // The key is followed directly by "&os=android" and the SDK level, so API 33 ends in
        // "&os=android33"; with no key stored, string concatenation inserts the text "null".
        return serverUrl("https://api.buildsite.example/appApi10/InitApp?version=10401&apiKey=") + getApiKey() + "&os=android" + Build.VERSION.SDK_INT;
    }


    /**
     * Like every builder below, the API key is appended as read at call time, and a missing key
     * becomes the text "null".
     */
    public static String getUrlForPostNotice() {
        return serverUrl("https://api.buildsite.example/appApi10/PostNotice?&apiKey=") + getApiKey();
    }

    public static String getUrlForPostProjectComments() {
        return serverUrl("https://api.buildsite.example/appApi10/postCommentToProjectURL?&apiKey=") + getApiKey();
    }

    public static String getUrlForPostProject() {
        return serverUrl("https://api.buildsite.example/appApi10/postNewProject?&apiKey=") + getApiKey();
    }

    public static String getUrlSendMailToServer() {
        return serverUrl("https://api.buildsite.example/appApi10/SendAttendanceToMail?&apiKey=") + getApiKey();
    }

    public static String getUrlForPostProduct() {
        return serverUrl("https://api.buildsite.example/appApi10/postProductToProject?&apiKey=") + getApiKey();
    }

    public static String getUrlForEditProduct() {
        return serverUrl("https://api.buildsite.example/appApi10/SetProjectProduct?&apiKey=") + getApiKey();
    }

    public static String getUrlForPostReport() {
        return serverUrl("https://api.buildsite.example/appApi10/postReport?&apiKey=") + getApiKey();
    }

    public static String getUrlForEditReport() {
        return serverUrl("https://api.buildsite.example/appApi10/SetReport?&apiKey=") + getApiKey();
    }

    public static String getEditEdiUrl() {
        return serverUrl("https://api.buildsite.example/appApi10/SetEDIOrder?&apiKey=") + getApiKey();
    }

    public static String getUrlForEditLeaveReport() {
        return serverUrl("https://api.buildsite.example/appApi10/SetLeaveReport?&apiKey=") + getApiKey();
    }

    public static String getUrlForCreateUser() {
        return serverUrl("https://api.buildsite.example/appApi10/CreateUser?&apiKey=") + getApiKey();
    }

    public static String getUrlForPostAttendanceFreeUser() {
        return serverUrl("https://api.buildsite.example/appApi10/PostAttendanceFreeUser?&apiKey=") + getApiKey();
    }

    public static String getUrlForPostAttendanceReport() {
        return serverUrl("https://api.buildsite.example/appApi10/PostAttendanceReport?&apiKey=") + getApiKey();
    }

    public static String getUrlForDeletePicture() {
        return serverUrl("https://api.buildsite.example/appApi10/DeletePicture?&apiKey=") + getApiKey();
    }

    public static String getUrlForDeleteProduct() {
        return serverUrl("https://api.buildsite.example/appApi10/DeleteProjectProduct?&apiKey=") + getApiKey();
    }

    public static String getUrlForDeleteDocuemnt() {
        return serverUrl("https://api.buildsite.example/appApi10/Delete?&apiKey=") + getApiKey();
    }

    /**
     * Converts each ClsProduct through getNetworkProduct and writes a JSON array; an empty list
     * gives "[]", and a null list throws NullPointerException.
     */
    public static String getProductsObject(ArrayList<ClsProduct> mProducts) {
        Gson gson = new Gson();
        ArrayList<ClsNetworkProduct> mTemp = new ArrayList<>();
        for (ClsProduct product : mProducts) {
            mTemp.add(getNetworkProduct(product));
        }
        return gson.toJson(mTemp);
    }

    /**
     * Nests one product under the key "0", e.g. {"0":{"id":…,"antal":…,…}}; JSONObject.put with a
     * null value removes that key, and a JSONException returns null.
     */
    public static String getEditProducts(ClsEditProduct obj) {

        JSONObject jo = new JSONObject();
        JSONObject jo1 = new JSONObject();
        try {
            // jo1 is attached before it is filled; jo holds the reference, so the puts below still
            // show up in jo.toString().
            jo.put("0", jo1);
            jo1.put("id", obj.getId());
            jo1.put("antal", obj.getQty());
            jo1.put("avtalspris", obj.getPrice());
            jo1.put("extra", obj.getIsExtra());
            jo1.put("date", obj.getDate());
            jo1.put("benamning", obj.getName());
            jo1.put("unit", obj.getEnhet());
            return jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

    }

    public static void setLockAttendance(boolean value) {
        StruqturApp.preferenceData.setBooleanValue("lock_attendance", value);
    }

    public static boolean isLockAttendance() {
        return StruqturApp.preferenceData.getBooleanValueFromKey("lock_attendance");
    }


    /**
     * The created value fills both created and date; productId is copied only when checkNullValue
     * passes. extra "true" in any case becomes "1" and anything else "0"; getExtra() must not
     * return null.
     */
    public static ClsNetworkProduct getNetworkProduct(ClsProduct product) {

        ClsNetworkProduct mTemp = new ClsNetworkProduct();
        mTemp.setBenamning(product.getName());
        mTemp.setAvtalspris(product.getPrice());
        mTemp.setAntal(product.getQty());
        mTemp.setCompanyCostTypeId(product.getCostTypeId());
        mTemp.setProjectId(product.getProjectId());
        mTemp.setEnhet(product.getEnhet());
        mTemp.setCreated(product.getCreated());
        mTemp.setDate(product.getCreated());
        mTemp.setSource(product.getSource());
        mTemp.setSourceId(product.getSourceId());
        if (Utility.checkNullValue(product.getProductId())) {
            mTemp.setProductId(product.getProductId());
        }
        if (product.getExtra().equalsIgnoreCase("true")) {
            mTemp.setExtra("1");
        } else {
            mTemp.setExtra("0");
        }
        return mTemp;
    }

    /**
     * The query name goes between the base path and the key: "X" gives base + "X?&apiKey=" + key.
     */
    public static String getQueryURL(String queryName) {
        return serverUrl("https://api.buildsite.example/appApi10/") + queryName + "?&apiKey=" + Utility.getApiKey();
    }

    public static String getRefreshTokenURL() {
        return serverUrl("https://api.buildsite.example/appApi10/refreshFireBaseToken?&apiKey=") + getApiKey();
    }


    /**
     * Chooses a title from the StruqturApp arrays by the object's type, then by index, which must
     * lie inside that array. A null object uses the objects array, Strings are matched against tag
     * names, and anything unmatched gives "".
     */
    public static String getMessageTitle(Object obj, int index) {
        if (obj == null) {
            return StruqturApp.objects[index];
        }
        if (obj instanceof ClsComment) {
            return StruqturApp.comments[index];
        } else if (obj instanceof ClsDatabseImage) {
            return StruqturApp.image[index];
        } else if (obj instanceof ClsDatabseDocument) {
            return StruqturApp.document[index];
        } else if (obj instanceof ClsProjectComment) {
            return StruqturApp.projectComments[index];
        } else if (obj instanceof ClsProject) {
            return StruqturApp.project[index];
        } else if (obj instanceof ClsProduct) {
            return StruqturApp.product[index];
        } else if (obj instanceof ClsEditProduct) {
            return StruqturApp.product[index];
        } else if (obj instanceof ClsDbTimeReport) {
            return StruqturApp.time[index];
        } else if (obj instanceof ClsEditTimeReport) {
            return StruqturApp.time[index];
        } else if (obj instanceof ClsFreeUser) {
            return StruqturApp.person[index];
        } else if (obj instanceof ClsFreeTime) {
            return StruqturApp.time[index];
        } else if (obj instanceof ClsCloseReport) {
            return StruqturApp.time[index];
        } else if (obj instanceof String) {
            String value = (String) obj;
            if (value.equals("image")) {
                return StruqturApp.image[index];
            } else if (value.equals("comment")) {
                return StruqturApp.comments[index];
            } else if (value.equals("projectComment")) {
                return StruqturApp.projectComments[index];
            } else if (value.equals("project")) {
                return StruqturApp.project[index];
            } else if (value.equals(7)) {
                return StruqturApp.project[index];
            } else if (value.equals("product")) {
                return StruqturApp.product[index];
            } else if (value.equals("person")) {
                return StruqturApp.person[index];
            } else if (value.equals("timeReport")) {
                return StruqturApp.time[index];
            } else if (value.equals(17)) {
                return StruqturApp.document[index];
            }
        }

        return "";
    }

    /**
     * API 23 and up resolves through ContextCompat; older devices use Resources.getColor.
     */
    public static final int getColor(Context context, int id) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= 23) {
            return ContextCompat.getColor(context, id);
        } else {
            return context.getResources().getColor(id);
        }
    }

    /**
     * Gson returns null for null JSON and throws for malformed JSON.
     */
    public static ClsCommonResponse getResponse(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, ClsCommonResponse.class);
    }


    /**
     * Returns null when the "temp_stored_project" key is blank; malformed JSON makes Gson throw.
     */
    public static ClsAttandanceResult getCacheProject() {

        if (isValueNull(StruqturApp.preferenceData.getValueFromKey("temp_stored_project"))) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(StruqturApp.preferenceData.getValueFromKey("temp_stored_project"), ClsAttandanceResult.class);

    }

    public static ClsToDo getToDoList(String projectId, boolean fromSkapa) throws JSONException {

        ClsToDo toDo = new ClsToDo();
        String json;
        if (fromSkapa) {
            json = Utility.getCacheProjectFromSkapa();
        } else {
            json = Utility.getCacheProjectList();
        }
        JSONObject jsonObject = new JSONObject(json);
        JSONArray jsonArray = jsonObject.getJSONArray("result");

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jObject = jsonArray.getJSONObject(i);
            String id = jObject.getString("id");

            if (id.equals(projectId)) {

                JSONObject jObject2 = jObject.getJSONObject("todo");
                Iterator iter1 = jObject2.keys();
                while (iter1.hasNext()) {
                    String key = (String) iter1.next();
                    ClsToDoItems items = new ClsToDoItems();

                    Log.d("Key", key);
                    JSONObject jsonObj2 = jObject2.getJSONObject(key);
                    String topicName = jsonObj2.getString("topicName");
                    // optInt gives 0 when the field is missing or not numeric and truncates
                    // fractions, so 1.5 becomes 1.
                    double topicOrder = jsonObj2.optInt("topicOrder");

                    Utility.log("Topic Order :: " + topicOrder);

                    items.setKey(key);
                    items.setOrder(topicOrder);
                    items.setTopicName(topicName);
                    JSONArray jTodosArray = jsonObj2.getJSONArray("todos");

                    for (int j = 0; j < jTodosArray.length(); j++) {
                        ClsToDoListItem item = new ClsToDoListItem();
                        JSONObject jObj = jTodosArray.getJSONObject(j);

                        item.setId(jObj.getString("id"));
                        item.setDescription(jObj.getString("description"));
                        item.setOrderNr(jObj.getString("orderNr"));
                        // A missing "done" field reads as 0.
                        item.setUserFlag(jObj.optInt("done"));
                        item.setOrder(jObj.optInt("order"));
                        Utility.log("Inner Order :: " + item.getOrder());
                        items.getListItems().add(item);

                    }

                    Collections.sort(items.getListItems(), new Comparator<ClsToDoListItem>() {
                        public int compare(ClsToDoListItem obj1, ClsToDoListItem obj2) {
                            return Double.compare(obj1.getOrder(), obj2.getOrder());
                        }
                    });

                    log("KeyyyyyBefore:: " + items.getKey());

                    toDo.getDoItemses().add(items);
                    log("KeyyyyyAfter :: " + toDo.getDoItemses().size());
                }


                // Stops at the first match, so a later entry with the same id is ignored.
                break;
            }
        }

        // Topics are sorted by topicOrder ascending, e.g. 2, 0, 1 becomes 0, 1, 2, with ties kept
        // in key iteration order.
        Collections.sort(toDo.getDoItemses(), new Comparator<ClsToDoItems>() {
            public int compare(ClsToDoItems obj1, ClsToDoItems obj2) {
                return Double.compare(obj1.getOrder(), obj2.getOrder());
            }
        });

        toDo.setDoItemses(toDo.getDoItemses());

        return toDo;
    }

    /**
     * Returns null when the key is blank; malformed JSON makes Gson throw.
     */
    public static ClsNoAttendanceReportResult getNotAttendanceCacheProject() {

        if (isValueNull(StruqturApp.preferenceData.getValueFromKey("temp_stored_not_attendance_report"))) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(StruqturApp.preferenceData.getValueFromKey("temp_stored_not_attendance_report"), ClsNoAttendanceReportResult.class);

    }

    /**
     * Same SRC_ATOP tint as setTintColor; a null view is ignored.
     */
    public static void giveTintEffect(ImageView plusView, int color) {
        if (plusView != null) {
            plusView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Formats an instant as a clock time in the local zone, not a duration: 0 in a UTC+1 zone
     * gives "01:00:00".
     */
    public static String getTime(long date) {
        Date d = new Date();
        d.setTime(date);
        SimpleDateFormat myFormat = new SimpleDateFormat("HH:mm:ss");

        return myFormat.format(d);
    }


    /**
     * Splits a duration: 90,061,000 ms is 90,061 s, or 1 day, 1 h, 1 min, 1 s. With days present
     * all four parts are printed even when zero; otherwise only non-zero parts appear, so 0 ms
     * gives "". Leftover milliseconds are dropped.
     */
    public static String getTimeAsString(Context context, long millieSeconds) {
        long seconds = millieSeconds / 1000;
        long days = TimeUnit.SECONDS.toDays(seconds);
        long hours = TimeUnit.SECONDS.toHours(seconds) - (days *
                24);
        long minutes = TimeUnit.SECONDS.toMinutes(seconds) - + (TimeUnit.SECONDS.toHours(seconds)*
                60);
        long second = TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds) *60);

        StringBuffer diff = new StringBuffer();
        if (days > 0) {
            return diff.append(days + " " + context.getString(R.string.label_days) + " ").append(hours + " " + context.getString(R.string.label_hours) + " ").append
                    (minutes + " " + context.getString(R.string.label_minute) + " ").append(second + " " + context.getString(R.string.label_seconds) + " ").toString().trim();
        } else if (hours > 0) {
            diff.append(hours + " " + context.getString(R.string.label_hours) + " ");
        }
        if (minutes > 0) {
            diff.append(minutes + " " + context.getString(R.string.label_minute) + " ");
        }
        if (second > 0) {
            diff.append(second + " " + context.getString(R.string.label_seconds) + " ");
        }
        return diff.toString().trim();
    }

    /**
     * Hours are not split into days: 90,061,000 ms gives "25 h, 1 m, 1 s" with the one-character
     * labels, and 0 is spelled out as three zeros.
     */
    public static String getTimeAsOneCharString(Context context, long millieSeconds) {
        if (millieSeconds == 0) {
            return "0 " + context.getString(R.string.label_hours_one_char) + ", " + "0 " + context.getString(R.string.label_minute_one_char) + ", " + "0 " + context.getString(R.string.label_seconds_one_char);
        }
        long seconds = millieSeconds / 1000;
        long hours = TimeUnit.SECONDS.toHours(seconds);
        long minutes = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds)* 60);
        long second = TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds) *60);

        StringBuffer diff = new StringBuffer();
        diff.append(hours + " " + context.getString(R.string.label_hours_one_char) + ", ").append(minutes + " " + context.getString(R.string.label_minute_one_char) + ", ").append(second + " " + context.getString(R.string.label_seconds_one_char) + " ");
        return diff.toString().trim();
    }


    /**
     * Returns the week of the year, not a weekday, using Calendar's default-locale rules for first
     * weekday and minimal days, which can differ from the ISO weeks of the Joda helpers.
     */
    public static int getDayOfWeek(String date) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date parsedDate = formatter.parse(date);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getDefault());
        calendar.setTimeInMillis(parsedDate.getTime());
        int getWeekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
        return getWeekOfYear;
    }

    /**
     * Joda throws IllegalArgumentException, not ParseException, on a malformed string.
     */
    public static int getCurrentWeekDayNos(String date) throws ParseException {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime dateTime = formatter.parseDateTime(date);
        return dateTime.getDayOfWeek();//1-7 monday to sunday
    }

    /**
     * Epoch millis of local midnight on the given date in the default zone.
     */
    public static long getDayInMilliseconds(String date) throws ParseException {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime newDate = formatter.parseDateTime(date);
        return newDate.getMillis();
    }

    public static int getCurrentWeekDayNos(long time) {
        DateTime dateTime = new DateTime(time);
        return dateTime.getDayOfWeek();//1-7 monday to sunday
    }

    /**
     * Uses ISO weeks with Monday first; the Sunday may fall in the next calendar year. A week
     * number above the year's maximum throws IllegalFieldValueException.
     */
    public static String[] getWeekStartEndDay(int weekOfYear, int year) throws ParseException, IllegalFieldValueException {


        DateTimeZone timeZone = DateTimeZone.getDefault();
        // Starts from now, so only the weekday and time of day carry over before they are
        // replaced.
        DateTime dt = new DateTime(timeZone).withWeekyear(year).withWeekOfWeekyear(weekOfYear);
        DateTime startDt = dt.withDayOfWeek(DateTimeConstants.MONDAY).withTimeAtStartOfDay();
        DateTime endDt = dt.withDayOfWeek(DateTimeConstants.SUNDAY).withTimeAtStartOfDay();
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        return new String[]{fmt.print(startDt), fmt.print(endDt)};
    }

    /**
     * type -1 steps back one week and any other value forward one; the weekyear is returned too,
     * so stepping past a year's last week gives week 1 of the next weekyear.
     */
    public static int[] getWeekAndYear(int weekOfYear, int year, int type) throws ParseException {

        DateTimeZone timeZone = DateTimeZone.getDefault();
        DateTime dt = new DateTime(timeZone).withWeekyear(year).withWeekOfWeekyear(weekOfYear);
        DateTime nextDay;
        if (type == -1) {
            nextDay = dt.minusWeeks(1);
        } else {
            nextDay = dt.plusWeeks(1);
        }


        return new int[]{nextDay.getWeekOfWeekyear(), nextDay.getWeekyear()};
    }

    /**
     * The highest ISO week number of that weekyear, 52 or 53.
     */
    public static int getNoOfWeekDateTime(int year) {
        DateTime date = new DateTime();
        date = date.withWeekyear(year);
        return date.weekOfWeekyear().getMaximumValue();
    }

    /**
     * Uses the Joda numbering, 1 for Monday through 7 for Sunday; any other value gives "WRONG".
     */
    public static String getWeekDaysName(Context context, int weekDay) {


        switch (weekDay) {
            case 1:
                return context.getString(R.string.label_monday);
            case 2:
                return context.getString(R.string.label_tuesday);
            case 3:
                return context.getString(R.string.label_wendesday);
            case 4:
                return context.getString(R.string.label_thursday);
            case 5:
                return context.getString(R.string.label_friday);
            case 6:
                return context.getString(R.string.label_saturday);
            case 7:
                return context.getString(R.string.label_sunday);
            default:
                return "WRONG";
        }
    }


    /**
     * Returns {ISO week, weekyear, calendar month 1–12}; near New Year the weekyear can differ
     * from the calendar year of the month.
     */
    public static int[] getCurrentWeekMonthAndYearNo() {
        DateTimeZone timeZone = DateTimeZone.getDefault();
        DateTime now = new DateTime(timeZone);
        DateTime startDt = now.withDayOfWeek(DateTimeConstants.MONDAY).withTimeAtStartOfDay();
        DateTime endDt = now.withDayOfWeek(DateTimeConstants.SUNDAY).withTimeAtStartOfDay();
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        return new int[]{now.getWeekOfWeekyear(), now.getWeekyear(), now.getMonthOfYear()};
    }

    /**
     * Month 1–12 of the date; a malformed string throws IllegalArgumentException.
     */
    public static int getMonth(String date) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime dateTime = formatter.parseDateTime(date);
        return new DateTime(dateTime).getMonthOfYear();
    }

    /**
     * Null input returns null; a malformed string throws IllegalArgumentException.
     */
    public static DateTime getDateTime(String date) {
        if (date == null) {
            return null;
        }
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime dateTime = formatter.parseDateTime(date);
        return new DateTime(dateTime);
    }

    /**
     * Returns -1 on any failure, including null input.
     */
    public static long getTimeStampYYYYMMDD(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return dateFormat.parse(date).getTime();
        } catch (Exception e) {
        }
        return -1;
    }


    /**
     * Local midnight of the date via Joda; a malformed string throws.
     */
    public static long getTimeOfDate(String date) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd");
        DateTime dateTime = formatter.parseDateTime(date);
        return new DateTime(dateTime).getMillis();
    }

    /**
     * Today's local midnight, like getTimeOfDay; a parse failure returns the current time.
     */
    public static long getCurrentTimeYYYYMMDD() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return dateFormat.parse(dateFormat.format(new Date(System.currentTimeMillis()))).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }

    /**
     * Blank input returns 0 instead of parsing.
     */
    public static long getTimeOfDateYYYYMMDDHHMMSS(String date) {
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
        if (isValueNull(date)) {
            return 0;
        }
        DateTime dateTime = formatter.parseDateTime(date);
        return new DateTime(dateTime).getMillis();
    }

    /**
     * Returns null when nothing is cached; a not-authorised or unsuccessful response gives a
     * result carrying only those flags and the message. Otherwise each key under "contacts"
     * becomes a ContactType whose contacts are maps of every field as text; any parsing error
     * gives success false with "No data found".
     */
    public static ContactResult getContacts() {
        String json = getContact();
        if (isValueNull(json)) {
            return null;
        }
        ContactResult contactResult = new ContactResult();
        try {
            JSONObject response = new JSONObject(json);
            // optBoolean reads a missing flag as false, so a response without "isAut" counts as
            // not authorised.
            boolean isAuthorize = response.optBoolean("isAut");

            if (!isAuthorize) {
                contactResult.setAut(false);
                return contactResult;
            }
            contactResult.setAut(true);
            boolean success = response.optBoolean("success");
            if (!success) {
                contactResult.setSuccess(false);
                contactResult.setMessage(response.optString("msg"));
                return contactResult;
            }

            contactResult.setMessage(response.optString("msg"));
            contactResult.setSuccess(true);
            JSONObject jsonObject = response.getJSONObject("result");
            // Requires "contactsAttributes": getJSONObject throws when the key is absent, which
            // ends in the "No data found" result.
            jsonObject.getJSONObject("contactsAttributes");
            JSONObject contact = jsonObject.getJSONObject("contacts");
            Iterator<String> keys = contact.keys();
            ArrayList<ContactType> arrayList = new ArrayList<>();
            contactResult.setContactTypeList(arrayList);
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject jsonObjectType = contact.getJSONObject(key);
                ContactType type = new ContactType();
                arrayList.add(type);
                type.setLabel(jsonObjectType.optString("label"));
                JSONArray dataArrays = jsonObjectType.getJSONArray("data");
                ArrayList<Contact> contacts = new ArrayList<>();
                type.setContact(contacts);
                // Blanks personalNumber in the first costumerContacts entry of the parsed JSON,
                // repeated on each type pass; a missing costumerContacts key throws and gives "No
                // data found".
                if (contact.getJSONObject("costumerContacts").getJSONArray("data").length() > 0) {
                    contact.getJSONObject("costumerContacts").getJSONArray("data").getJSONObject(0).put("personalNumber", "");
                }
                for (int i = 0; i < dataArrays.length(); i++) {
                    Contact contact1 = new Contact();
                    Map<String, String> map = new HashMap<>();
                    contact1.setMap(map);
                    contacts.add(contact1);
                    JSONObject jsonObject1 = dataArrays.getJSONObject(i);
                    // "id" is put first, so every map has it, as "" when absent; the key loop then
                    // writes it again when present.
                    map.put("id", jsonObject1.optString("id"));
                    Iterator<String> keysContact = jsonObject1.keys();
                    while (keysContact.hasNext()) {
                        String itemKey = keysContact.next();
                        map.put(itemKey, jsonObject1.optString(itemKey));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            contactResult.setSuccess(false);
            contactResult.setMessage("No data found");
            return contactResult;
        }
        return contactResult;
    }

    /**
     * Milliseconds to hours; below one minute up to 5 fraction digits are kept so tiny values do
     * not show as 0, e.g. 30,000 gives "0.00833" and 5,400,000 gives "1.5". Separators follow the
     * default locale.
     */
    public static String getHours(double time) {
        double hours = time / 1000 / 60 / 60;
        DecimalFormat formatter = new DecimalFormat();
        if (time < 60000) {
            formatter.setMaximumFractionDigits(5);
        } else {
            formatter.setMaximumFractionDigits(2);
        }
        return formatter.format(hours);
    }


    /**
     * Null project or both fields blank gives ""; only trueId gives trueId; only mark gives "- ,
     * mark"; both give e.g. "P12, Roof".
     */
    public static String getProjectName(ClsProjectResult obj) {
        if (obj == null) {
            return "";
        }
        if (isValueNull(obj.getMark()) && isValueNull(obj.getTrueId())) {
            return "";
        } else if (isValueNull(obj.getMark()) && !isValueNull(obj.getTrueId())) {
            return obj.getTrueId();
        }
        return (isValueNull(obj.getTrueId()) ? ("- , " + obj.getMark()) : obj.getTrueId() + ", " + obj.getMark());
    }

    /**
     * Same rules as getProjectName, but a mark longer than 15 characters is cut to its first 15
     * followed by "...".
     */
    public static String getProjectNameForDialog(ClsProjectResult obj) {
        if (obj == null) {
            return "";
        }
        if (isValueNull(obj.getMark()) && isValueNull(obj.getTrueId())) {
            return "";
        } else if (isValueNull(obj.getMark()) && !isValueNull(obj.getTrueId())) {
            return obj.getTrueId();
        }

        String mark = obj.getMark();

        if (mark.length() > 15) {
            mark = mark.substring(0, 15) + "...";
        }


        return (isValueNull(obj.getTrueId()) ? ("- , " + mark) : obj.getTrueId() + ", " + mark);
    }

    /**
     * Same combination rules as the ClsProjectResult overload.
     */
    public static String getProjectName(ClsAttendanceProject obj) {
        if (obj == null) {
            return "";
        }
        if (isValueNull(obj.getMark()) && isValueNull(obj.getTrueId())) {
            return "";
        } else if (isValueNull(obj.getMark()) && !isValueNull(obj.getTrueId())) {
            return obj.getTrueId();
        }

        return (isValueNull(obj.getTrueId()) ? ("- , " + obj.getMark()) : obj.getTrueId() + ", " + obj.getMark());
    }

    /**
     * Same combination rules as the ClsProjectResult overload.
     */
    public static String getProjectName(ClsAttandanceResult obj) {
        if (obj == null) {
            return "";
        }
        if (isValueNull(obj.getMark()) && isValueNull(obj.getTrueId())) {
            return "";
        } else if (isValueNull(obj.getMark()) && !isValueNull(obj.getTrueId())) {
            return obj.getTrueId();
        }

        return (isValueNull(obj.getTrueId()) ? ("- , " + obj.getMark()) : obj.getTrueId() + ", " + obj.getMark());
    }

    /**
     * Same combination rules as the ClsProjectResult overload.
     */
    public static String getProjectName(Project obj) {
        if (obj == null) {
            return "";
        }
        if (isValueNull(obj.getMark()) && isValueNull(obj.getTrueId())) {
            return "";
        } else if (isValueNull(obj.getMark()) && !isValueNull(obj.getTrueId())) {
            return obj.getTrueId();
        }

        return (isValueNull(obj.getTrueId()) ? ("- , " + obj.getMark()) : obj.getTrueId() + ", " + obj.getMark());
    }

    /**
     * Same combination rules as the ClsProjectResult overload.
     */
    public static String getProjectName(com.rallalia.struqtur.modelclass.days.Project obj) {
        if (obj == null) {
            return "";
        }
        if (isValueNull(obj.getMark()) && isValueNull(obj.getTrueId())) {
            return "";
        } else if (isValueNull(obj.getMark()) && !isValueNull(obj.getTrueId())) {
            return obj.getTrueId();
        }

        return (isValueNull(obj.getTrueId()) ? ("- , " + obj.getMark()) : obj.getTrueId() + ", " + obj.getMark());
    }

    /**
     * Prefix "AB" and name "Build" give "AB:Build"; a prefix alone gives "AB:", and null gives "".
     */
    public static String getProjectTypeName(ClsProjectType projectType) {
        if (projectType == null) {
            return "";
        }
        String name = "";
        if (!isValueNull(projectType.getPrefix())) {
            name = projectType.getPrefix() + ":";
        }
        if (!isValueNull(projectType.getName())) {
            name = name + projectType.getName();
        }
        return name;
    }


    /**
     * Parses the cached list on each call and returns the day project of the first non-null entry
     * whose id matches, or null.
     */
    public static com.rallalia.struqtur.modelclass.days.Project getProject(String projectId) {
        Gson gson = new Gson();
        ClsProjectListResponse projectResponse = gson.fromJson(Utility.getCacheProjectList(), ClsProjectListResponse.class);
        if (projectResponse == null || projectResponse.getResultList() == null) {
            return null;
        }
        for (int i = 0; i < projectResponse.getResultList().size(); i++) {
            ClsProjectResult pr = projectResponse.getResultList().get(i);
            if (pr == null) {
                continue;
            }
            if (pr.getId().equals(projectId)) {
                return pr.getProjectForDay();
            }
        }
        return null;
    }

    /**
     * Same search as getProject, returning the whole ClsProjectResult.
     */
    public static ClsProjectResult getProjectResult(String projectId) {
        Gson gson = new Gson();
        ClsProjectListResponse projectResponse = gson.fromJson(Utility.getCacheProjectList(), ClsProjectListResponse.class);
        if (projectResponse == null || projectResponse.getResultList() == null) {
            return null;
        }
        for (int i = 0; i < projectResponse.getResultList().size(); i++) {
            ClsProjectResult pr = projectResponse.getResultList().get(i);
            if (pr == null) {
                continue;
            }
            if (pr.getId().equals(projectId)) {
                return pr;
            }
        }
        return null;
    }

    /**
     * Maps id to display name; a later entry with the same id overwrites an earlier one, and an
     * empty map comes back when nothing is cached.
     */
    public static HashMap<String, String> getAttendanceProjectNameMap() {
        Gson gson = new Gson();
        HashMap<String, String> names = new HashMap<>();
        ClsProjectListResponse projectResponse = gson.fromJson(Utility.getCacheProjectListAttendance(), ClsProjectListResponse.class);
        if (projectResponse == null || projectResponse.getResultList() == null) {
            return names;
        }
        for (int i = 0; i < projectResponse.getResultList().size(); i++) {
            ClsProjectResult pr = projectResponse.getResultList().get(i);
            names.put(pr.getId(), getProjectName(pr));
        }
        return names;
    }

    /**
     * Height from the system dimension resource, or 0 when it is not defined; the value is
     * returned whether or not the bar is on screen.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Reads the system's config_showNavigationBar flag; false when the resource is not defined.
     */
    public static boolean hasNavigationBar(Context context) {
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && context.getResources().getBoolean(id);
    }

    /**
     * Each key of "result" becomes a code and its value the name, in key iteration order; null
     * when the cache is blank or the JSON cannot be parsed.
     */
    public static ArrayList<ClsOverTime> getOverTime() {
        if (isValueNull(getTimeTransactions())) {
            return null;
        }

        String json = getTimeTransactions();

        try {
            JSONObject response = new JSONObject(json);
            JSONObject result = response.getJSONObject("result");

            Iterator<String> iterator = result.keys();
            ArrayList<ClsOverTime> arrayList = new ArrayList<>();


            while (iterator.hasNext()) {
                String key = iterator.next();
                String name = result.getString(key);

                ClsOverTime overTime = new ClsOverTime();
                overTime.setCode(key);
                overTime.setName(name);
                arrayList.add(overTime);


            }
            return arrayList;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Reads the theme's actionBarSize, or 0 when the theme lacks it; recycle returns the
     * TypedArray to the framework's pool.
     */
    public static int getActionBarHeight(Context context) {
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int mActionBarSize = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();
        return mActionBarSize;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public static int getTabBarHeight(Context context) {

        int tabBarHeight = context.getResources().getDimensionPixelSize(R.dimen.tab_bar_size);
        return tabBarHeight;

    }

    /**
     * On API 23 and up without CALL_PHONE, a TabActivity is asked to request it while other
     * contexts just return; either way no call is placed now. ACTION_CALL dials at once, and
     * phoneNo must not be null.
     */
    public static void call(Context context, String phoneNo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (context instanceof TabActivity) {
                    ((TabActivity) context).openCallPermission();
                }
                return;
            }
        }
        String uri = "tel:" + phoneNo.trim();
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse(uri));
        // resolveActivity is null when no app can place calls, and the user then gets an alert
        // instead.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            Utility.openAlertDialog(context, context.getString(R.string.du_kan_inte_ringa_));
        }

    }

    /**
     * ACTION_SENDTO with a mailto Uri limits the chooser to email apps; the subject is a prefix
     * string followed by the app name.
     */
    public static void sentEmail(Context context, String mailTo) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", mailTo, null));
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.suppertmail_via) + context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "");
        context.startActivity(Intent.createChooser(intent, "Send email..."));
    }

    /**
     * The dialog is built before the settings check, so with no cached settings nothing is shown.
     * The phone and mail values are read from the settings when a row is tapped.
     */
    public static void openContactDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_dialog);
        final ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        if (clsInitApp == null || clsInitApp.getResult() == null) {
            return;
        }


        dialog.findViewById(R.id.linCall).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Utility.call(context, clsInitApp.getResult().getSupportPhone());

                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.linMail).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Utility.sentEmail(context, clsInitApp.getResult().getSupportMail());

                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.txtCancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        dialog.show();
    }


    /**
     * Both dates become local midnights; a span of exactly six days from a Monday to a Sunday
     * returns the seven weekday names. Otherwise every date from start to end inclusive is listed,
     * so dates three days apart give four entries.
     */
    public static ArrayList<String> dateBetweenInterval(Activity context, String startDate, String endDate) {

        long start = getTimeOfDate(startDate);
        long end = getTimeOfDate(endDate);

        long days = (end - start) / (24 * 60 * 60 * 1000);
        // A full Monday-to-Sunday week is labelled with weekday names
        if(days == 6 && (getCurrentWeekDayNos(start) == 1) && (getCurrentWeekDayNos(end) == 7) )   {
            return getXAxisValues(context);
        }

        ArrayList<String> dateInterval = new ArrayList<>();
        while (start <= end) {
            dateInterval.add(Utility.getDateYYYYMMDD(start));
            start = start + (24 * 60 * 60 * 1000);
        }
        return dateInterval;
    }

    /**
     * Inclusive list stepping a fixed 86,400,000 ms; an end before the start gives an empty list.
     */
    public static ArrayList<Long> dateBetweenIntervalInMilliseconds(String startDate, String endDate) {

        long start = getTimeOfDate(startDate);
        long end = getTimeOfDate(endDate);


        ArrayList<Long> dateInterval = new ArrayList<>();
        while (start <= end) {
            dateInterval.add(start);
            start = start + (24 * 60 * 60 * 1000);
        }
        return dateInterval;
    }

    /**
     * Labels come from resources in the app's chosen language, not the device locale.
     */
    public static ArrayList<String> getXAxisValues(Activity context) {
        Resources resources = Utility.getResourcesBasedOnLanguage(context);
        ArrayList<String> xVals = new ArrayList();
        xVals.add(resources.getString(R.string.label_monday));
        xVals.add(resources.getString(R.string.label_tuesday));
        xVals.add(resources.getString(R.string.label_wendesday));
        xVals.add(resources.getString(R.string.label_thursday));
        xVals.add(resources.getString(R.string.label_friday));
        xVals.add(resources.getString(R.string.label_saturday));
        xVals.add(resources.getString(R.string.label_sunday));
        return xVals;
    }

    /**
     * Matches Patterns.EMAIL_ADDRESS without trimming, so a leading or trailing space fails.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }


    /**
     * True for the large and xlarge screen-size buckets of the application context's
     * configuration.
     */
    public static boolean isTablet() {

        Context context = StruqturApp.APPLICATION_CONTEXT;

        boolean xlarge = ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);

        return (xlarge || large);
    }


    /**
     * Without cached settings, prices are not hidden.
     */
    public static boolean isHideProductPrice() {
        ClsInitApp obj = Utility.getProjectSettingObject();
        if (obj != null && obj.getResult() != null) {
            return obj.getResult().getHideProductPrice();
        }
        return false;
    }

    /**
     * Without cached settings, search prices are shown.
     */
    public static boolean showProductSearchPrices() {
        ClsInitApp obj = Utility.getProjectSettingObject();
        if (obj != null && obj.getResult() != null) {
            return obj.getResult().getShowProductSearchPrices();
        }
        return true;
    }

    /**
     * True only when the first is strictly later; equal times or a parse failure give false.
     */
    public static boolean isDateGreater(String firstDate, String secondDate) {
        boolean status = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date1 = sdf.parse(firstDate);
            Date date2 = sdf.parse(secondDate);
            if (date1.after(date2)) {
                status = true;
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }
        return status;
    }


    /**
     * Null when parsing throws; a null cache also yields null from Gson.
     */
    public static ClsCompanyCostTypeResponse getCacheProductFromLocal() {
        try {
            Gson gson = new Gson();
            return gson.fromJson(Utility.getCompanyCostType(), ClsCompanyCostTypeResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * First and last name joined by a space; with only a first name the result keeps a trailing
     * space, e.g. "Anna ". edge.node() must not be null.
     */
    public static String getUserNameFromEdge(CompanyUsersQuery.Edge edge) {
        if (edge == null) {
            return "";
        }
        String userName = "";
        if (Utility.isNotEmpty(edge.node().firstName())) {
            userName = edge.node().firstName() + " ";
        }
        if (Utility.isNotEmpty(edge.node().lastName())) {
            userName = userName + edge.node().lastName();
        }
        return userName;
    }

    /**
     * Same joining rule as getUserNameFromEdge, including the trailing space when only a first
     * name is set.
     */
    public static String getUserNameClsCompanyUser(ClsCompanyUser companyUser) {
        if (companyUser == null) {
            return "";
        }
        String userName = "";
        if (Utility.isNotEmpty(companyUser.firstName())) {
            userName = companyUser.firstName() + " ";
        }
        if (Utility.isNotEmpty(companyUser.lastName())) {
            userName = userName + companyUser.lastName();
        }
        return userName;

    }

    /**
     * Only logs the device language name and changes no setting.
     */
    public static void setDeviceLangAsAppLang() {
        String lang = Locale.getDefault().getDisplayLanguage();
        Utility.log("device :" + lang);

    }

    /**
     * Preference codes are 1 for sv, 2 for pl and 3 for en. With no code stored, the device
     * language is used and its code saved, so later calls take the stored branch; any device
     * language other than en or pl becomes sv.
     */
    public static String getLanguageString() {
        String lang;
        if (Utility.isLangPolish()) {
            lang = "pl";
        } else if (Utility.isLangEnglish()) {
            lang = "en";
        } else if (Utility.isLangSwedish()) {
            lang = "sv";
        } else {
            lang = Locale.getDefault().getLanguage();
            log("Lang ::::: " + lang);
            if (lang.equals("en")) {
                StruqturApp.preferenceData.setIntValue("pref_language", 3);
            } else if (lang.equals("pl")) {
                StruqturApp.preferenceData.setIntValue("pref_language", 2);
            } else {
                StruqturApp.preferenceData.setIntValue("pref_language", 1);
                lang = "sv";
            }

        }
        log("Language ::::: " + lang);
        return lang;
    }

    /**
     * Copies the current configuration, swaps in the app language and builds a separate Resources
     * object; the activity's own resources are left as they are.
     */
    public static Resources getResourcesBasedOnLanguage(Activity context) {
        Configuration conf = new Configuration(context.getResources().getConfiguration());
        Locale locale = new Locale(Utility.getLanguageString());
        conf.locale = locale;
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new Resources(context.getAssets(), metrics, conf);
    }

    public static boolean isLangSwedish() {
        return StruqturApp.preferenceData.getIntValueFromKey("pref_language") == 1;
    }

    public static boolean isLangEnglish() {
        return StruqturApp.preferenceData.getIntValueFromKey("pref_language") == 3;
    }

    public static boolean isLangPolish() {
        return StruqturApp.preferenceData.getIntValueFromKey("pref_language") == 2;
    }

    /**
     * Produces the 8-4-4-4-12 pattern, 36 characters with hyphens; nextString must return at least
     * 32 characters.
     */
    public static String getRandomId() {
        RandomString randomString = new RandomString(32);

        // Each group is cut from a freshly generated string
        return randomString.nextString().substring(0, 8) + "-" + randomString.nextString().substring(8, 12) + "-"
                + randomString.nextString().substring(12, 16) + "-" + randomString.nextString().substring(16, 20) + "-"
                + randomString.nextString().substring(20, 32);
    }

    /**
     * Builds a GraphQL mutation request for the given operation ("update", "delete" or "create")
     * and model name; returns null for any other operation.
     **/
    public static JsonObject constructQueryAndExecuteMutation(
            String operationName,
            String CName,
            boolean isCustom,
            JsonObject argument,
            ArrayList<String> additionalStrings) {
        // For "update" and "Project" the text starts "mutation updateProject($updateProjectObject:
        // ProjectTypeHyperionMutationInput) { projectTypeHyperionMutation(updateProject:
        // $updateProjectObject) { ", and the argument goes under "updateProjectObject" in
        // variables.
        StringBuilder qBuilder = new StringBuilder();

        if (!(operationName.equals("update") || operationName.equals("delete") || operationName.equals("create"))) {
            return null;
        }

        qBuilder.append("mutation " + operationName + CName + "($" + operationName + CName + "Object:" + " " + CName + "TypeHyperionMutationInput" + ")" + " { "
                + lowerFirstCharacter(CName) + "TypeHyperionMutation" + "(" + operationName + CName + ": $" + operationName + CName + "Object) { ");

        // If Additional strings are present then append them
        if (additionalStrings != null && additionalStrings.size() > 0) {
            // Each extra string is inserted as a field selection before mutationDetails, in list
            // order.
            for (int index = 0; index < additionalStrings.size(); index++) {
                String string = additionalStrings.get(index);
                qBuilder.append("    " + string + " ");
            }
        }

        // Append internal details
        qBuilder.append("  mutationDetails {"
                + "argument" + "              "
                + "model" + "              "
                + "msg" + "              "
                + "errorsMsgs" + "              "
                + "warningMsgs" + "              "
                + "successMsgs" + "              "
                + "infoMsgs" + "              "
                + "mutationSucceeded" + "              "
                + "modelErrorsMsgs" + "              "
                + "modelWarningMsgs" + "              "
                + "modelSuccessMsgs"
                + "}" + "      " + "}" + "  }");

        // Form a QueryRawRequest json
        JsonObject queryRawReq = new JsonObject();
        // The closing braces end mutationDetails, the mutation field and the operation in that
        // order; the fields are split only by spaces, which GraphQL accepts.
        queryRawReq.addProperty("query", qBuilder.toString());

        // Form variables
        JsonObject variables = new JsonObject();
        // The variable name matches the $ declaration in the query, which is how the server binds
        // the argument.
        variables.add(operationName + CName + "Object", argument);
        queryRawReq.add("variables", variables);

        return queryRawReq;
    }

    /**
     * Convert First character to lowerCase
     * @param string String
     * @return String
     */
    private static String lowerFirstCharacter(String string) {
        // An empty string throws StringIndexOutOfBoundsException; lowercasing uses the default
        // locale.
        return Character.toString(
                string.charAt(0)).toLowerCase()
                + string.substring(1);
    }


    /**
     * Numbers are formatted with pattern "0.0": 3.14159 gives "3.1" and 5 gives "5.0". A String
     * such as "12.3" is not a Number, so DecimalFormat throws and the string comes back unchanged;
     * blank or "null" gives "0". Null input throws NullPointerException.
     */
    public static String roundValueToOneDecimalPlace(Object valueNeedToBeRound) {
        String returnValue = "";
        if (!isValueNull(valueNeedToBeRound.toString())) {
            try {
                DecimalFormat df = new DecimalFormat("0.0");
                returnValue = df.format(valueNeedToBeRound);
            } catch (Exception e) {
                returnValue = (String) valueNeedToBeRound;
            }
        } else {
            returnValue = "0";
        }

        return returnValue;
    }

    /**
     * Same rules with pattern "0.00", so 3.14159 gives "3.14".
     */
    public static String roundValueToTwoDecimalPlace(Object valueNeedToBeRound) {
        String returnValue = "";
        if (!isValueNull(valueNeedToBeRound.toString())) {
            try {
                DecimalFormat df = new DecimalFormat("0.00");
                returnValue = df.format(valueNeedToBeRound);
            } catch (Exception e) {
                returnValue = (String) valueNeedToBeRound;
            }
        } else {
            returnValue = "0";
        }

        return returnValue;
    }

    /**
     * {"a", "b", "c"} gives "a, b, c"; the separator is written only before the second and later
     * items, so an empty collection gives "".
     */
    public static String commaSeparatedStringFromCollection(Collection<String> list) {
        StringBuilder sb = new StringBuilder();
        String loopDelim = "";

        for (String s : list) {
            sb.append(loopDelim);
            sb.append(s);
            loopDelim = ", ";
        }

        return sb.toString();
    }

    /**
     * One day in milliseconds, 86,400,000.
     */
    public static long getOneDayInterval() {
        return DateUtils.DAY_IN_MILLIS;
    }

    public static  void showWalkThrough(Context context, String scope, int order, View view, int orientation){

    }
}
