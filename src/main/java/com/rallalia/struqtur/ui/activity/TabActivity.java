/*
 * Runs the app's tabbed main screen: a custom tab bar drives a view pager of feature fragments,
 * and a separate home container is shown over the pager whenever tab 0 is selected. Tab selection
 * runs in two passes. A tap arrives untagged and goes to validateTab, which asks the fragment of
 * the tab being left whether it has unsaved changes. Only when none are pending does validateTab
 * re-enter onTabSelected with the tab tagged, and that pass applies the switch. The activity also
 * starts a background batch upload of pending offline images, tracking completion in a static map
 * shared with NetworkStateChangedReceiver, and it handles runtime permission requests, including a
 * separate call-phone flow.
 */
package com.rallalia.struqtur.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.TabPagerAdapter;
import com.rallalia.struqtur.broadcastreceiver.NetworkStateChangedReceiver;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnClickView;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.customview.CustomTabLayout;
import com.rallalia.struqtur.customview.CustomViewPager;
import com.rallalia.struqtur.database.Database;
import com.rallalia.struqtur.modelclass.ClsHomeItem;
import com.rallalia.struqtur.modelclass.databaseclass.ClsDatabseImage;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.network.PostOffLineObject;
import com.rallalia.struqtur.permission.OnRequestPermission;
import com.rallalia.struqtur.permission.RequestPermission;
import com.rallalia.struqtur.ui.fragment.hometab.MainHomeFragment;
import com.rallalia.struqtur.ui.fragment.tab.HomeFragment;
import com.rallalia.struqtur.ui.fragment.tab.personalligare.FragmentPersonalligare;
import com.rallalia.struqtur.ui.fragment.tab.product.ProductFragment;
import com.rallalia.struqtur.ui.fragment.tab.project.ProjectFragment;
import com.rallalia.struqtur.ui.fragment.tab.timereport.TimeReportFragment;
import com.rallalia.struqtur.utility.Utility;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabActivity extends BaseActivity implements TabLayout.OnTabSelectedListener,
        OnClickView, OnObjectUpload, OnRequestPermission, KeyInterface {
    /**
     * Request code whose results are forwarded to the stored RequestPermission instead of being
     * handled like PERMISSIONS_REQUEST.
     */
    private static final int REQUEST_PERMISSION_CALL = 10011;
    /**
     * Set true when the settings icon is clicked and false on every back press.
     */
    public boolean isForMenuOpen;
    CustomTabLayout layoutTab;
    MainHomeFragment homeFragment;
    protected CustomViewPager viewPager = null;
    public ImageView imgSetting = null;
    public ImageView imgSchema = null;
    protected TextView txtTitle;
    protected FrameLayout homeFragmentContainer;
    public View view;
    private TabPagerAdapter tabPagerAdapter = null;
    /**
     * Request code for the batch request sent by requestMultiplePermissions.
     */
    private static final int PERMISSIONS_REQUEST = 111;
    /**
     * True for 2000 ms after a first back press on tab 0; a second press inside that window
     * finishes the activity.
     */
    private boolean isBackPressedToExit;
    /**
     * Both are filled from project settings in init. useModulePlanner decides whether the calendar
     * icon opens a URL or shows a tooltip, and userType picks the tooltip text.
     */
    private boolean useModulePlanner = false;
    private String userType;

    /**
     * tab is the last tab passed to either validate method. previousTab is the tab whose fragment
     * validateTab checks before a switch, and currentTab is the tab last applied by onTabSelected.
     * After each applied switch, previousTab and currentTab refer to the same tab.
     */
    public TabLayout.Tab tab, previousTab, currentTab;
    /**
     * Kept so that onRequestPermissionsResult can hand REQUEST_PERMISSION_CALL results back to the
     * object that made the request.
     */
    private RequestPermission requestPermission;
    /**
     * Set by onClick just before it selects a tab, and cleared at the end of onTabSelected.
     */
    private boolean isFromOnClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState means the superclass restores no saved state.
        super.onCreate(null);
        setContentView(R.layout.activity_tab_new);
        // Binding must come before init, which dereferences txtTitle, layoutTab, viewPager and
        // imgSchema.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Order matters here. homeFragment must be found before addTab reads its item list, and addTab
     * must fill layoutTab before initViewPagerAdapter builds the adapter from that same list.
     */
    private void init() {
        Log.d("Asdasd", "init: ");
        // When the project settings or their result are missing, useModulePlanner stays false and
        // userType stays null, which onClickCalendar treats as the default user type.
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        if (clsInitApp != null && clsInitApp.getResult() != null) {
            useModulePlanner = clsInitApp.getResult().getUseModulePlanner();
            userType = clsInitApp.getResult().getUser().getType();
        }
        setImgSchemaButtonVisibility();
        homeFragment = ((MainHomeFragment) getSupportFragmentManager().findFragmentById(R.id.homeFragment));
        // Registers this activity so that taps on home items reach onClick, which selects the
        // matching tab.
        homeFragment.setOnClickView(this);
        txtTitle.setText(R.string.label_home);
        startAutoSync(this);
        addTab();

        initViewPagerAdapter();
        /**
         * For OnClick TabListener
         */
        layoutTab.addOnTabSelectedListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data and have result code 2001 are handled here, and only when
        // the pager's current page is a TimeReportFragment; any other result stops after the
        // superclass call.
        if (data != null && resultCode == 2001) {
            Fragment fragment = tabPagerAdapter.getItem(viewPager.getCurrentItem());
            if (fragment != null && fragment instanceof TimeReportFragment) {
                TimeReportFragment timeRepportFragment = (TimeReportFragment) fragment;
                timeRepportFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Returns the first fragment in the fragment manager's list that is currently visible, or null
     * if none is.
     */
    private Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }

    /**
     * Listens for the local broadcast action "pushNotification" and refreshes the forum on the
     * pager's HomeFragment for each message received.
     */
    private void registerNotificationBroadCast() {
        // Register receiver for real time message received
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(new BroadcastReceiver() {
                                      @Override
                                      public void onReceive(Context context, Intent intent) {
                                          Utility.log("New message received..Refresh Forum called");
                                          HomeFragment fragment = (HomeFragment) tabPagerAdapter.getFragment("HomeFragment");
                                          fragment.refreshForum();
                                      }
                                  },
                        new IntentFilter("pushNotification")
                );
    }

    public TabPagerAdapter getTabPagerAdapter() {
        return tabPagerAdapter;
    }

    public void setTabPagerAdapter(TabPagerAdapter tabPagerAdapter) {
        this.tabPagerAdapter = tabPagerAdapter;
    }


    /**
     * Shows or hides the badge on the tab bar; onTabSelected hides it when the forum tab is
     * opened.
     */
    public void showBadge(boolean isShow) {
        layoutTab.showBadge(isShow);
    }

    private void initViewPagerAdapter() {
        Log.d("Asdasd", "initViewPagerAdapter() called");
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), layoutTab.getItemList());
        viewPager.setAdapter(tabPagerAdapter);
        // Setting the offscreen limit to the page count keeps every page's fragment attached, not
        // just the neighbours of the current page.
        viewPager.setOffscreenPageLimit(tabPagerAdapter.getCount());

        // Tab 0 is the initial previous tab, so the first switch by the user is checked against
        // tab 0's image id in validateTab.
        previousTab = layoutTab.getTabAt(0);
        // If the intent asks to open the time report and the user is not logged in, the user is
        // logged out and the activity closes. When the user is logged in, nothing here acts on
        // that extra.
        if (getIntent().getBooleanExtra("openTimeReport", false)) {
            if (!Utility.isLogIn()) {
                Utility.logout(this);
                finish();
            }
        }
    }

    public void onClickSettings(View view) {
        this.isForMenuOpen = true;
        // The selected tab is checked with isBackCall true. The icon is tinted and the popup shown
        // only when that tab's fragment reports no pending changes, while the forum refresh below
        // runs in both cases.
        if (!validateTabForBackPressed(layoutTab.getTabAt(layoutTab.getSelectedTabPosition()), true)) {
            Utility.giveTintEffect(imgSetting, Utility.getColor(this, R.color.menu_icon_select));
            Utility.showPopup(this, imgSetting);
        }
        if (homeFragment != null) {
            homeFragment.refreshForum();
        }
    }

    public void onClickCalendar(View view) {
        if (useModulePlanner) {
            // With the planner module on, the URL is the server URL plus the API key, opened
            // outside the tooltip path.
            String url = Utility.serverUrl("https://api.planner.example/appApi10/UserPlannedWorkPDF/apiKey/") + Utility.getApiKey();
            Utility.openURL(this, url);
        } else {
            String msgToDisplay = getString(R.string.user_type_one_schema);
            // User types "3" and "2" get the other-users message; any other value, including null,
            // keeps the default message.
            if ("3".equals(userType) || "2".equals(userType)) {
                msgToDisplay = getString(R.string.msg_other_user_schema);
            }
            // The tooltip uses id 101, is anchored below imgSchema and is closed by a consumed
            // touch anywhere. It appears after 50 ms with width capped at 500, an arrow and no
            // overlay.
            Tooltip.TooltipView oldToolTipView = Tooltip.make(this,
                    new Tooltip.Builder(101)
                            .anchor(imgSchema, Tooltip.Gravity.BOTTOM)
                            .closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_CONSUME, 0L)
                            .activateDelay(0L)
                            .showDelay(50L)
                            .text(msgToDisplay)
                            .typeface(StruqturApp.fontAwesome)
                            .maxWidth(500)
                            .withArrow(true)
                            .withOverlay(false)
                            .withStyleId(R.style.ToolTipLayoutCustomStyle)
                            .build()
            );
            oldToolTipView.show();

        }
    }

    /**
     * Same tint and popup as onClickSettings, but without the pending-changes check or the forum
     * refresh.
     */
    public void showPopup() {
        Utility.giveTintEffect(imgSetting, Utility.getColor(this, R.color.menu_icon_select));
        Utility.showPopup(this, imgSetting);
    }

    /**
     * Method to validate current tab for pending modification before switching to another.
     *
     * @param currentTab Tab selected by user as currently selected tab before switching to another.
     * @return status of change in current tab. Return true, if there are pending modification
     * in current tab else false.
     */
    private boolean validateTab(TabLayout.Tab currentTab, boolean isBackCall) {
        this.tab = currentTab;
        // Tagging the tab true before any onTabSelected call below makes that call apply the
        // switch instead of coming back here.
        tab.setTag(true);
        // With no previous tab there is nothing to check, so the switch is applied at once.
        if (previousTab == null) {
            onTabSelected(currentTab);
            return false;
        }
        // Choosing the tab that is already applied does nothing and reports no pending changes.
        if (this.currentTab == currentTab) {
            return false;
        }

        /**
         * NOTE: checking selected tab according to previously selected tab, because if user clicks on any other
         * tab and if current tab has pending modification, we want to validate for the current tab.
         */
        switch (layoutTab.getImageId(previousTab.getPosition())) {
            case R.drawable.ic_product:
                if (tabPagerAdapter.getFragment("ProductFragment") != null) {
                    if (!((ProductFragment) tabPagerAdapter.getFragment("ProductFragment")).isPendingToSave(currentTab, true, isBackCall)) {
                        onTabSelected(currentTab);
                        return false;
                    } else {
                        return true;
                    }
                }
                // In each case, a fragment that the adapter cannot find by name gives true, and no
                // switch is made.
                return true;
            case R.drawable.ic_interforum:
                if (tabPagerAdapter.getFragment("HomeFragment") != null) {
                    // HomeFragment's check takes only the tab and isBackCall, unlike the
                    // three-argument calls of the other fragments.
                    if (!((HomeFragment) tabPagerAdapter.getFragment("HomeFragment")).isPendingToSave(currentTab, isBackCall)) {
                        onTabSelected(currentTab);
                        return false;
                    } else {
                        return true;
                    }
                }
                return true;
            case R.drawable.ic_personalligare:
                if (tabPagerAdapter.getFragment("FragmentPersonalligare") != null) {
                    if (!((FragmentPersonalligare) tabPagerAdapter.getFragment("FragmentPersonalligare")).isPendingToSave(currentTab, true, isBackCall)) {
                        onTabSelected(currentTab);
                        return false;
                    } else {
                        return true;
                    }
                }
                return true;
            case R.drawable.ic_project:
                if (tabPagerAdapter.getFragment("ProjectFragment") != null) {
                    if (!((ProjectFragment) tabPagerAdapter.getFragment("ProjectFragment")).isPendingToSave(currentTab, true, isBackCall)) {
                        onTabSelected(currentTab);
                        return false;
                    } else {
                        return true;
                    }
                }
                return true;
            case R.drawable.ic_time_report:
                if (tabPagerAdapter.getFragment("TimeReportFragment") != null) {
                    if (!((TimeReportFragment) tabPagerAdapter.getFragment("TimeReportFragment")).isPendingToSave(currentTab, true, isBackCall)) {
                        onTabSelected(currentTab);
                        return false;
                    } else {
                        return true;
                    }
                }
                return true;
            // A tab whose image id matches none of the five cases has no check and switches at
            // once.
            default:
                onTabSelected(currentTab);
                return false;
        }
    }

    /**
     * Unlike validateTab, this checks the tab passed in rather than previousTab, and it skips the
     * null and same-tab checks. When no changes are pending, onTabSelected re-applies that same
     * tab, which resets the title and, outside the forum tab, refreshes the forum.
     */
    private boolean validateTabForBackPressed(TabLayout.Tab currentTab, boolean isBackCall) {
        this.tab = currentTab;
        tab.setTag(true);

        // Validates the currently selected tab itself for pending modifications.
        switch (layoutTab.getImageId(currentTab.getPosition())) {
            case R.drawable.ic_product:
                if (tabPagerAdapter.getFragment("ProductFragment") != null) {
                    if (!((ProductFragment) tabPagerAdapter.getFragment("ProductFragment")).isPendingToSave(currentTab, true, isBackCall)) {
                        onTabSelected(currentTab);
                        return false;
                    } else {
                        return true;
                    }
                }
                return true;
            case R.drawable.ic_interforum:
                if (tabPagerAdapter.getFragment("HomeFragment") != null) {
                    if (!((HomeFragment) tabPagerAdapter.getFragment("HomeFragment")).isPendingToSave(currentTab, isBackCall)) {
                        onTabSelected(currentTab);
                        return false;
                    } else {
                        return true;
                    }
                }
                return true;
            case R.drawable.ic_personalligare:
                if (tabPagerAdapter.getFragment("FragmentPersonalligare") != null) {
                    if (!((FragmentPersonalligare) tabPagerAdapter.getFragment("FragmentPersonalligare")).isPendingToSave(currentTab, true, isBackCall)) {
                        onTabSelected(currentTab);
                        return false;
                    } else {
                        return true;
                    }
                }
                return true;
            case R.drawable.ic_project:
                if (tabPagerAdapter.getFragment("ProjectFragment") != null) {
                    if (!((ProjectFragment) tabPagerAdapter.getFragment("ProjectFragment")).isPendingToSave(currentTab, true, isBackCall)) {
                        onTabSelected(currentTab);
                        return false;
                    } else {
                        return true;
                    }
                }
                return true;
            case R.drawable.ic_time_report:
                if (tabPagerAdapter.getFragment("TimeReportFragment") != null) {
                    if (!((TimeReportFragment) tabPagerAdapter.getFragment("TimeReportFragment")).isPendingToSave(currentTab, true, isBackCall)) {
                        onTabSelected(currentTab);
                        return false;
                    } else {
                        return true;
                    }
                }
                return true;
            default:
                onTabSelected(currentTab);
                return false;
        }
    }

    @Override
    public void onBackPressed() {
        isForMenuOpen = false;
        // The selected tab's fragment can hold the back press for pending changes. Only with none
        // pending does it go back to tab 0, or run the double-press exit when already on tab 0.
        if (!validateTabForBackPressed(layoutTab.getTabAt(layoutTab.getSelectedTabPosition()), true)) {
            backToMainFragment();
        }
    }

    /**
     * Example: a press at t=0 sets the flag and shows a toast. A second press at t=1500 ms
     * finishes the activity, but one at t=2500 ms finds the flag already cleared by the delayed
     * runnable and opens a new window.
     */
    private void pressBackTwiceToExit() {
        if (isBackPressedToExit) {
            finish();
        } else {
            isBackPressedToExit = true;
            Utility.toast(TabActivity.this, getString(R.string.msg_press_again_to_exit));
            // A Handler built without a Looper uses the current thread's looper, so the reset runs
            // on the thread that handled the back press.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isBackPressedToExit = false;
                }
            }, 2000 /* 2sec delay */);
        }
    }

    /**
     * AUTO SYNCHRONIZED CODE PART
     */

    /**
     * Start auto synchronize for image upload whenever network is available.
     *
     * @param parentContext parent context for start auto synchronization.
     */
    public void startAutoSync(Context parentContext) {
        // Called from init; returns without doing anything when there is no connection.
        if (!Utility.isInternetConnectionAvailable(parentContext))
            return;

        // The map is shared with the receiver and changed from upload callbacks on other
        // threads, so it is only touched under the receiver's class lock.
        synchronized (NetworkStateChangedReceiver.class) {
        // A map that is still set means an earlier batch is in flight, so this call starts no
        // second set of uploads.
        if (NetworkStateChangedReceiver.objectHashMap != null)
            return;
        Log.d("Network state change", "call");
        // The opened database is kept in a static field of PostOffLineObject, and onUploadFail
        // writes statuses through it later.
        PostOffLineObject.database = new Database(parentContext);
        PostOffLineObject.database = PostOffLineObject.database.openDatabase();
        // Only pending images for the current user name are read.
        ArrayList<ClsDatabseImage> dataToUpload = PostOffLineObject.database.getImagePendingData(Utility.getUserName());
        // The map is created only after pending data was read, so a null result leaves no batch
        // marked as running. getImagePendingData returns null, never an empty list, when nothing
        // is pending.
        if (dataToUpload == null)
            return;

        NetworkStateChangedReceiver.objectHashMap = new HashMap<>();
        ClsDatabseImage clsImages;
        // Each pending image is entered as false (not yet reported), given status 2 in the
        // database before its thread starts, and uploaded on its own thread. For example, with 3
        // images, 3 threads start, and 3 callbacks are needed before checkAllUploaded clears the
        // map.
        for (int iCount = 0; iCount < dataToUpload.size(); iCount++) {
            clsImages = dataToUpload.get(iCount);
            NetworkStateChangedReceiver.objectHashMap.put(clsImages, false);
            PostOffLineObject postOffLineDataObject = new PostOffLineObject(parentContext, clsImages);
            // setOnObjectUpload is called through the class, so each pass sets the same listener,
            // this activity, for every upload.
            PostOffLineObject.setOnObjectUpload(this);
            PostOffLineObject.database.setCurrentStatus(clsImages, 2);
            new Thread(postOffLineDataObject).start();
        }
        }

    }

    /**
     * Check whether all images have been processed,
     * if so clear the map of pending uploads.
     */
    private void checkAllUploaded() {
        // Callers must hold the NetworkStateChangedReceiver class lock, as both upload callbacks
        // do, because this reads and may null the shared map. Example: with entries {a=true,
        // b=false}, b keeps the map in place; once b's callback marks it true, the map is dropped.
        boolean allPostUploaded = true;
        for (Object object : NetworkStateChangedReceiver.objectHashMap.keySet()) {
            // Every key was put with a Boolean value, so unboxing get(object) for a key from
            // keySet does not meet null.
            if (!NetworkStateChangedReceiver.objectHashMap.get(object)) {
                allPostUploaded = false;
            }
        }
        if (!allPostUploaded)
            return;
        // Clearing the map lets the next startAutoSync call begin a new batch. An empty
        // pending list never creates the map, so it cannot block later syncs.
        NetworkStateChangedReceiver.objectHashMap = null;
    }

    @Override
    public void onUploadSuccess(View view, Object object, Object response, int mapKey) {
        synchronized (NetworkStateChangedReceiver.class) {
        if (NetworkStateChangedReceiver.objectHashMap == null)
            return;
        NetworkStateChangedReceiver.objectHashMap.put(object, true);
        checkAllUploaded();
        }
    }

    @Override
    public void onUploadFail(View view, Object object, int errorCode) {
        synchronized (NetworkStateChangedReceiver.class) {
        if (NetworkStateChangedReceiver.objectHashMap == null)
            return;
        NetworkStateChangedReceiver.objectHashMap.put(object, true);
        checkAllUploaded();
        }
        // With error code 2 and a non-null object, the status given in startAutoSync is left
        // unchanged.
        if (object != null && errorCode == 2)
            return;

        //Set post data pending with respect to its id into database.
        if (object instanceof ClsDatabseImage) {
            PostOffLineObject.database.setCurrentStatus(object, 0);
        }
    }

    /**
     * END OF AUTO SYNCHRONIZED CODE PART
     */


    /**
     * For Permission
     */
    public void requestMultiplePermissions() {
        // Only permissions not yet granted are collected, in this order: read storage, call, write
        // storage, camera, fine location, coarse location. When all six are already granted, no
        // request is sent; otherwise results arrive under PERMISSIONS_REQUEST.
        int hasReadExternalStorage = checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        int hasWriteExternalStorage = checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasCallPermission = checkSelfPermission(android.Manifest.permission.CALL_PHONE);
        int hascameraPermission = checkSelfPermission(android.Manifest.permission.CAMERA);
        int hasAccessFineLocation = checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION);
        int hasAccessCoarseLocation = checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION);

        List<String> permissions = new ArrayList<>();

        if (hasReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (hasCallPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.CALL_PHONE);
        }
        if (hasWriteExternalStorage != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (hascameraPermission != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.CAMERA);
        }
        if (hasAccessFineLocation != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (hasAccessCoarseLocation != PackageManager.PERMISSION_GRANTED) {
            permissions.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (permissions.size() > 0) {
            requestPermissions(permissions.toArray(new String[permissions.size()]), PERMISSIONS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST:
                // Each outcome is saved as a boolean preference keyed by the permission name. The
                // toast says granted if at least one was granted, so camera granted with both
                // locations denied still shows the granted message. Empty result arrays leave
                // granted false and show the denied message.
                boolean granted = false;
                for (int iCount = 0; iCount < permissions.length; iCount++) {
                    if (grantResults[iCount] == PackageManager.PERMISSION_GRANTED) {
                        Log.d("Permissions", "Permission Granted: " + permissions[iCount]);
                        StruqturApp.preferenceData.setBooleanValue(permissions[iCount], true);
                        granted = true;
                    } else if (grantResults[iCount] == PackageManager.PERMISSION_DENIED) {
                        StruqturApp.preferenceData.setBooleanValue(permissions[iCount], false);
                        Log.d("Permissions", "Permission Denied: " + permissions[iCount]);
                    }
                }
                if (granted) {
                    Utility.toast(this, R.string.msg_permission_granted);
                } else {
                    Utility.toast(this, R.string.msg_permission_denied);
                }
                break;
            case REQUEST_PERMISSION_CALL:
                // Call permission results are handed on only if openCallPermission has created a
                // RequestPermission; otherwise they are dropped.
                if (requestPermission != null)
                    requestPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the activity finishes whenever it comes back to the
        // foreground while attendance is locked.
        if (Utility.isLockAttendance()) {
            finish();
        }
    }

    private void addTab() {
        if (layoutTab != null) {
            // The tabs mirror MainHomeFragment's item list, so the pager adapter later built from
            // layoutTab.getItemList() follows the same order.
            List<ClsHomeItem> itemList = homeFragment.getClsHomeItemList();
            layoutTab.setItemList(itemList, this);
        }

        layoutTab.addOnTabSelectedListener(this);
    }

    @Override
    public void onClick(int position) {
        // Home item p selects tab p + 1, because tab 0 shows the home container itself; for
        // example, item 0 selects tab 1. The selection arrives untagged, so it is validated like a
        // tap.
        isFromOnClick = true;
        homeFragmentContainer.setVisibility(View.GONE);
        layoutTab.getTabAt(position + 1).select();
    }

    /**
     * Go back to fragment_home screen from any other tab fragment selected.
     */
    private void backToMainFragment() {
        // Selecting tab 0 goes through onTabSelected and validateTab like a tap, so the page being
        // left can still block the switch.
        if (layoutTab.getSelectedTabPosition() == 0)
            pressBackTwiceToExit();
        else {
            homeFragmentContainer.setVisibility(View.GONE);
            layoutTab.getTabAt(0).select();
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getTag() == null || tab.getTag().toString().equals("null")) {
            /*
            Tab without tag: selected by the user, so validate the current tab first;
            validateTab tags the tab and selects it again when switching is allowed.
             */
            validateTab(tab, false);
            return;
        }
        // Clearing the tag means the next selection of this tab is validated again.
        tab.setTag(null);

        /**
         * set String according to text select in top application bar.
         */
        currentTab = tab;
        // Both now refer to this tab, so the next validateTab checks the fragment of the tab being
        // left.
        previousTab = currentTab;
        // The title comes from the item list entry at the same position as the tab.
        txtTitle.setText(layoutTab.getItemList().get(tab.getPosition()).getName());
        setImgSchemaButtonVisibility();

        // The forum is refreshed on every tab except the forum's own.
        if (homeFragment != null && tab.getPosition() != layoutTab.getInternForumPositionFromList()) {
            homeFragment.refreshForum();
        }
        // Tab 0 only shows the home container over the pager and leaves the pager's page where it
        // was.
        if (tab.getPosition() == 0) {
            homeFragmentContainer.setVisibility(View.VISIBLE);
            return;
        }
        if (tab.getPosition() == layoutTab.getInternForumPositionFromList()) {
            // The walkthrough is offset by the tab bar height plus the action bar height plus 5.
            int inFolderExpandHeight = Utility.getTabBarHeight(this) + Utility.getActionBarHeight(this) + 5;
            Utility.showWalkThrough(this, HomeFragment.class.getName(), R.drawable.img_pulldown, null, inFolderExpandHeight);
            // This local variable is the pager's forum page; the MainHomeFragment field it shadows
            // is reached through this.homeFragment below.
            HomeFragment homeFragment = (HomeFragment) tabPagerAdapter.getFragment("HomeFragment");
            homeFragment.setLastInterforumDate(true);
            homeFragment.refreshForum();
            this.homeFragment.hideBadge();
            showBadge(false);
        }
        homeFragmentContainer.setVisibility(View.GONE);

        // The tab position is used directly as the pager index, and the pager moves without smooth
        // scrolling.
        layoutTab.selectMyTab(tab);
        if (!isFromOnClick) {
            viewPager.setCurrentItem(tab.getPosition(), false);
        } else {
            viewPager.setCurrentItem(tab.getPosition(), false);
        }
        isFromOnClick = false;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private void setImgSchemaButtonVisibility() {
        // Called from init and from every applied tab selection, and it always leaves the calendar
        // icon visible.
        imgSchema.setVisibility(View.VISIBLE);
    }

    public boolean needToResetForum() {
        // True only when the forum tab is selected and the home container is hidden.
        return layoutTab.getSelectedTabPosition() == layoutTab.getInternForumPositionFromList() && homeFragmentContainer.getVisibility() != View.VISIBLE;
    }

    public void openCallPermission() {
        List<String> permString = new ArrayList<>();
        permString.add(android.Manifest.permission.CALL_PHONE);
        // The RequestPermission is stored so the result for REQUEST_PERMISSION_CALL can be handed
        // back to it. On grant, onPermissionGrantedClick dials the support number.
        requestPermission = new RequestPermission(this, null, permString, REQUEST_PERMISSION_CALL);
        requestPermission.requestPermission();
    }

    @Override
    public void onPermissionGrantedClick(int code) {
        // The granted toast shows for any code, but the call is placed only for
        // REQUEST_PERMISSION_CALL and only when project settings with a result are available.
        Utility.toast(this, R.string.msg_permission_granted);
        if (code == REQUEST_PERMISSION_CALL) {
            ClsInitApp clsInitApp = Utility.getProjectSettingObject();
            if (clsInitApp != null && clsInitApp.getResult() != null) {
                Utility.call(this, clsInitApp.getResult().getSupportPhone());
            }
        }
    }

    @Override
    public void onPermissionDeniedClick(int code) {
        // Shows the denied toast for any request code and takes no other action.
        Utility.toast(this, R.string.msg_permission_denied);
    }
}
