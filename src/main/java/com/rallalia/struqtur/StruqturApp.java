/*
 * Sets up process-wide state when the app process starts and exposes it through static fields that
 * other code reads directly: an open database, preference storage, the application context,
 * typefaces loaded from assets, string arrays from resources, two external-storage image
 * directories and a shared numeric-input TextWatcher. onCreate fills these in order, so anything
 * that reads them before onCreate has run sees null. Analytics calls go through Firebase only when
 * the build flag IS_FROM equals 1, which is also the only case in which the Firebase instance is
 * created. Each start also clears Glide's disk cache on a background thread.
 */
package com.rallalia.struqtur;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rallalia.struqtur.activitytracker.ActivityLifeCycleTracker;
import com.rallalia.struqtur.database.Database;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.utility.AnalyticsTrackers;
import com.rallalia.struqtur.utility.PreferenceData;
import com.rallalia.struqtur.utility.Utility;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import net.danlew.android.joda.JodaTimeAndroid;

public class StruqturApp extends Application {

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static StruqturApp mInstance;
    public static Typeface fontAwesome, openSansBold, openSansItalic, openSansLight, openSansLightItalic;
    /**
     * Assigned only when BuildConfig.IS_FROM is 1; every use below checks the same flag, so it is
     * not read while null.
     */
    private static FirebaseAnalytics sAnalytics;

    public static ActivityLifeCycleTracker activityLifeCycleTracker;
    public static Context APPLICATION_CONTEXT;
    public static Database database;
    public static PreferenceData preferenceData;
    /**
     * Filled by assignString from string-array resources; another call to assignString replaces
     * all twelve arrays.
     */
    public static String[] comments, image, document, time, person, project, projectComments, product, objects, termsPayment, contactType, status;
    public static String POSTIMAGE_PATH = null;
    public static String RESIZE_IMAGE_PATH = null;
    public static TextWatcher textWatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        if (BuildConfig.IS_FROM == 1) {
            sAnalytics = FirebaseAnalytics.getInstance(this);
        }

        JodaTimeAndroid.init(this);
        activityLifeCycleTracker = new ActivityLifeCycleTracker(this);

        // Both directories are created under the external storage root at startup, and their
        // absolute paths are kept for later image writes.
        POSTIMAGE_PATH = makeDir("/struqtur/images/.postphoto/");
        RESIZE_IMAGE_PATH = makeDir("/struqtur/images/.resize/");

        // The context must be stored before the next lines, which pass it to the preferences, the
        // database and the asset loading.
        APPLICATION_CONTEXT = getApplicationContext();
        preferenceData = new PreferenceData(APPLICATION_CONTEXT);
        database = new Database(APPLICATION_CONTEXT);
        // The value returned by openDatabase replaces the field, so later readers use that
        // instance.
        database = database.openDatabase();
        PostObject.isOnDestoryCall = false;
        openSansBold = Typeface.createFromAsset(APPLICATION_CONTEXT.getAssets(), "OpenSans-Bold.ttf");
        openSansItalic = Typeface.createFromAsset(APPLICATION_CONTEXT.getAssets(), "OpenSans-Italic.ttf");
        openSansLight = Typeface.createFromAsset(APPLICATION_CONTEXT.getAssets(), "OpenSans-Light.ttf");
        openSansLightItalic = Typeface.createFromAsset(APPLICATION_CONTEXT.getAssets(), "OpenSans-LightItalic.ttf");
        fontAwesome = Typeface.createFromAsset(APPLICATION_CONTEXT.getAssets(), "opensansRegular.ttf");
        JodaTimeAndroid.init(this);
        assignString(getResources());
        clearCache();

        // Keeps numeric input to at most one decimal separator and no leading separator
        textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() < 1)
                    return;
                String m = s.toString();
                // A separator as the first character empties the whole field rather than removing
                // just that character.
                if (s.charAt(0) == ',' || s.charAt(0) == '.') {
                    s.clear();
                    return;
                }

                // decimalIndex records the position of the second separator; any later separators
                // are counted but do not move it.
                int decimalCount = 0, decimalIndex = 0;
                for (int i = 0; i < m.length(); i++) {
                    if (s.charAt(i) == ',' || s.charAt(i) == '.') {
                        if (decimalCount == 1)
                            decimalIndex = i;
                        decimalCount++;
                    }
                }
                // The text is cut at the first occurrence of the second separator's character: for
                // "12,5.3" the second separator is '.' at index 4, indexOf('.') gives 4, and the
                // field becomes "12,5". Rewriting the Editable here fires afterTextChanged again,
                // and that pass finds a single separator and leaves the text alone.
                if (decimalCount > 1) {
                    m = m.substring(0, m.indexOf(s.charAt(decimalIndex)));
                    s.clear();
                    s.append(m);
                }
            }
        };
    }

    /**
     * Takes Resources as a parameter, so callers can reload the twelve shared arrays from another
     * Resources object.
     */
    public void assignString(Resources resources) {
        Utility.log("assignString");
        comments = resources.getStringArray(R.array.array_comment);
        image = resources.getStringArray(R.array.array_picture);
        document = resources.getStringArray(R.array.array_document);
        time = resources.getStringArray(R.array.array_time_report);
        person = resources.getStringArray(R.array.array_person);
        project = resources.getStringArray(R.array.array_project);
        projectComments = resources.getStringArray(R.array.array_project_comment);
        product = resources.getStringArray(R.array.array_product);
        objects = resources.getStringArray(R.array.array_object);
        termsPayment = resources.getStringArray(R.array.termsOfPayment);
        contactType = resources.getStringArray(R.array.contactType);
        status = resources.getStringArray(R.array.status);
    }


    /**
     * Returns the path set in onCreate; if the field is still null, it creates a directory and
     * caches that path instead.
     */
    public static String getResizeImagePath() {
        if (RESIZE_IMAGE_PATH == null)
            RESIZE_IMAGE_PATH = makeDir("/struqtur/images/resize/");
        return RESIZE_IMAGE_PATH;
    }

    /**
     * Appends name to the external storage root path, creates any missing parent directories, and
     * returns the absolute path; an existing directory is reused as it is.
     */
    public static String makeDir(String name) {
        File imagesFolder = new File(Environment.getExternalStorageDirectory().getPath() + name);
        if (!imagesFolder.exists())
            imagesFolder.mkdirs();
        return imagesFolder.getAbsolutePath();
    }

    /**
     * Walks the tree depth first, and directories are only descended into, never deleted. A file
     * is deleted only when its absolute path ends with "FIR". The first file that fails to delete
     * throws FileNotFoundException, which stops the rest of the walk.
     */
    public static void deleteAllFile(File file) throws IOException {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteAllFile(child);
            }
        } else {
            String fileName = file.getAbsolutePath();
            if (!fileName.endsWith("FIR"))
                return;
            if (!file.delete()) {
                throw new FileNotFoundException("Failed to delete file: " + file);
            }
        }
    }

    /**
     * Glide's clearDiskCache must not run on the main thread, so a new thread is started for it
     * and not joined; startup continues while the cache is cleared.
     */
    private void clearCache() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                Glide.get(getApplicationContext()).clearDiskCache();
            }
        });
        thread.start();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static synchronized StruqturApp getInstance() {
        return mInstance;
    }

    /**
     * Returns the tracker that AnalyticsTrackers holds for the APP target; the method is
     * synchronized on this instance.
     */
    synchronized public Tracker getGoogleAnalyticsTracker() {
        AnalyticsTrackers analyticsTrackers = AnalyticsTrackers.getInstance();
        return analyticsTrackers.get(AnalyticsTrackers.Target.APP);
    }

    /***
     * Tracking screen view
     *
     * @param screenName screen name to be displayed on GA dashboard
     */
    public void trackScreenView(Activity activity, String screenName) {
        // Does nothing unless IS_FROM is 1, the condition under which sAnalytics was created; the
        // null override keeps the default screen class name.
        if (BuildConfig.IS_FROM == 1) {
            sAnalytics.setCurrentScreen(activity, screenName, null /* class override */);
        }
    }

    /***
     * Tracking event
     *
     * @param category event category
     * @param action   action of the event
     * @param label    label
     */
    public void trackEvent(String category, String action, String label) {
        // Uses the same flag check as trackScreenView. The bundle stores label under the key given
        // as category, and the event is logged under the fixed name "sign_up".
        if (BuildConfig.IS_FROM == 1) {
            Bundle bundle = new Bundle();
            bundle.putString(category, label);
            sAnalytics.logEvent("sign_up", bundle);
        }
    }

}
