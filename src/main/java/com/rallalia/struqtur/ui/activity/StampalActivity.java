/*
 * Runs a tabbed attendance screen whose tabs are built from project settings and backed by a pager
 * adapter that holds the tab fragments. A tab selection passes through onTabSelected twice. The
 * first pass, with a null tag, goes to validateTab, which tags the tab and asks the previous tab's
 * fragment whether it still has unsaved work. Only a tagged pass moves the pager and sets the
 * title. The tab tag is the shared flag between the two methods, and previousTab remembers the
 * last tab that got through. setProject pushes a project into the in, out and report-list
 * fragments, and requestMultiplePermissions and onRequestPermissionsResult store each permission
 * result in preferences.
 */
package com.rallalia.struqtur.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.rallalia.struqtur.BuildConfig;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.StampleFragmentPagerAdapter;
import com.rallalia.struqtur.customview.CustomViewPager;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.ui.fragment.FragmentAddPerson;
import com.rallalia.struqtur.ui.fragment.stampaltab.FragmentDelning;
import com.rallalia.struqtur.ui.fragment.stampaltab.FragmentIn;
import com.rallalia.struqtur.ui.fragment.stampaltab.FragmentOut;
import com.rallalia.struqtur.ui.fragment.stampaltab.FragmentReportList;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class StampalActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    public ImageView imgSetting = null;

    protected TabLayout tabLayout;

    protected CustomViewPager viewPager;

    protected TextView txtTilte;

    /**
     * Null until initAdapter runs. onTabSelected, validateTab and setProject reach the tab
     * fragments through its fields.
     */
    StampleFragmentPagerAdapter adapter = null;
    /**
     * The last tab that passed validation. validateTab compares it by identity and reads its text
     * to pick the fragment to ask.
     */
    public TabLayout.Tab previousTab;

    private static final int PERMISSIONS_REQUEST = 111;

    /**
     * Set in addTab when the card tab is added. This shifts the report list from position 2 to 3
     * and the share tab from 3 to 4.
     */
    boolean isUserAttendanceID06;
    /**
     * True for user type "3" or "2", unless the build's IS_FROM is 5. It decides whether the share
     * tab exists.
     */
    boolean userType3 = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null instead of savedInstanceState hands no saved state to the superclass.
        super.onCreate(null);
        setContentView(R.layout.activity_stample_in);
        // Must follow setContentView, because the binder looks the views up in the layout just
        // set.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // The listener is registered before the tabs are added, so TabLayout's automatic selection
        // of the first added tab also goes through onTabSelected.
        tabLayout.setOnTabSelectedListener(this);
        addTab();
        initAdapter();

    }


    /**
     * Tints the settings icon, then shows the third popup when attendance is locked and the second
     * popup otherwise.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgSetting:
                Utility.giveTintEffect(imgSetting, Utility.getColor(this, R.color.menu_icon_select));
                if (Utility.isLockAttendance()) {
                    Utility.showThirdPopup(this, imgSetting);
                } else {
                    Utility.showSecondPopup(this, imgSetting);
                }
                break;
        }
    }

    private void initAdapter() {
        adapter = new StampleFragmentPagerAdapter(getSupportFragmentManager(), StampalActivity.this);
        viewPager.setAdapter(adapter);
        // There are at most five pages (in, out, card, report list, share). Keeping four on each
        // side alive means every page fragment stays created while the activity runs.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * Each tab inflates tab_layout with a tinted icon and a label, and also sets text on the Tab
     * itself. validateTab reads the Tab's own text, not the custom view's.
     */
    private void addTab() {

        View tabIn = LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        ImageView imgTabIn = tabIn.findViewById(R.id.imgTabImage);
        imgTabIn.setImageResource(R.drawable.ic_in);
        Utility.giveTintEffect(imgTabIn,Utility.getColor(this,R.color.stamla_button_color));
        TextView txtTabIn = tabIn.findViewById(R.id.txtTabName);
        txtTabIn.setText(R.string.label_In_Sort);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_In_Sort), 0);
        tabLayout.getTabAt(0).setCustomView(tabIn);

        View tabOut = LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        ImageView imgTabOut = tabOut.findViewById(R.id.imgTabImage);
        // The out icon is resized to 17dp, while the in icon keeps its layout size.
        imgTabOut.getLayoutParams().height = Utility.dpToPx(17);
        imgTabOut.getLayoutParams().width = Utility.dpToPx(17);
        imgTabOut.setImageResource(R.drawable.ic_out);
        Utility.giveTintEffect(imgTabOut,Utility.getColor(this,R.color.stamla_button_color));
        TextView  txtTabOut = tabOut.findViewById(R.id.txtTabName);
        txtTabOut.setText(R.string.label_Out_Sort);
        tabLayout.addTab(tabLayout.newTab().setText(R.string.label_Out_Sort), 1);
        tabLayout.getTabAt(1).setCustomView(tabOut);


        // Settings can be null. isUserType3 and the card check both guard against that.
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        userType3 = isUserType3(clsInitApp);

        // Builds with IS_FROM equal to 5 never get the share tab, whatever the user type.
        if(BuildConfig.IS_FROM == 5)
        {
            userType3 = false ;
        }


        // Positions shift with the optional card tab. With it, the report list is at 3 and the
        // share tab at 4; without it, they are at 2 and 3.
        int nextIndex = 2;
        // This checks getResult() for null, like isUserType3.
        if (null != clsInitApp && clsInitApp.getResult() != null && clsInitApp.getResult().getUseAttendanceId06()) {
            isUserAttendanceID06 = true;
            View tabOther = LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
            ImageView imgTabOther = tabOther.findViewById(R.id.imgTabImage);
            imgTabOther.setImageResource(R.drawable.ic_add);
            Utility.giveTintEffect(imgTabOther,Utility.getColor(this,R.color.stamla_button_color));
            TextView  txtTabOther = tabOther.findViewById(R.id.txtTabName);
            // This literal label is what validateTab matches with its "LÄGG TILL" check.
            txtTabOther.setText("LÄGG TILL\nKORT");
            tabLayout.addTab(tabLayout.newTab().setText("LÄGG TILL\nKORT"), 2);
            tabLayout.getTabAt(2).setCustomView(tabOther);
            nextIndex = 3;
        }


        View tabReportList = LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
        ImageView imgTabReportList = tabReportList.findViewById(R.id.imgTabImage);
        imgTabReportList.getLayoutParams().height = Utility.dpToPx(20);
        imgTabReportList.getLayoutParams().width = Utility.dpToPx(20);
        imgTabReportList.setImageResource(R.drawable.ic_tab_note);
        Utility.giveTintEffect(imgTabReportList,Utility.getColor(this,R.color.stamla_button_color));
        TextView  txtTabReportList = tabReportList.findViewById(R.id.txtTabName);
        txtTabReportList.setText(getString(R.string.label_samlingslista).toUpperCase());
        // The text is upper-cased because validateTab compares the previous tab's text with
        // "SAMLINGSLISTA".
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.label_samlingslista).toUpperCase()), nextIndex);
        tabLayout.getTabAt(nextIndex).setCustomView(tabReportList);
        nextIndex++;

        // The share tab is always last, so its position is 3 or 4 depending on the card tab.
        if (userType3) {
            View tabDelning = LayoutInflater.from(this).inflate(R.layout.tab_layout, null);
            ImageView imgTabDelning = tabDelning.findViewById(R.id.imgTabImage);
            imgTabDelning.setImageResource(R.drawable.ic_share);
            Utility.giveTintEffect(imgTabDelning,Utility.getColor(this,R.color.stamla_button_color));
            TextView  txtTabDelning = tabDelning.findViewById(R.id.txtTabName);
            txtTabDelning.setText(R.string.label_delning);
            tabLayout.addTab(tabLayout.newTab().setText(R.string.label_delning), nextIndex);
            tabLayout.getTabAt(nextIndex).setCustomView(tabDelning);
        }
    }

    /**
     * Returns true when the settings result exists and the user's type is "3" or "2"; null
     * settings or a null result give false.
     */
    public boolean isUserType3(ClsInitApp clsInitApp){
        boolean isUserType3  = false ;
        if (clsInitApp != null && clsInitApp.getResult() != null
                && ((clsInitApp.getResult().getUser().getType().equals("3") || (clsInitApp.getResult().getUser().getType().equals("2"))))) {
            isUserType3 = true ;
        }
        return isUserType3 ;
    }



    /**
     * Collects only the permissions not yet granted, in the order read storage, call phone, write
     * storage, camera, and requests them in one call. When all four are granted, nothing is
     * requested.
     */
    public void requestMultiplePermissions() {
        // Check whether each permission is already granted or not.
        int permissionREAD_EXTERNAL_STORAGE = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionWRITE_EXTERNAL_STORAGE = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionCALL_PHONE = checkSelfPermission(Manifest.permission.CALL_PHONE);
        int permissionCAMERA = checkSelfPermission(Manifest.permission.CAMERA);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionREAD_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionCALL_PHONE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
        }
        if (permissionWRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (permissionCAMERA != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA);
        }
        if (listPermissionsNeeded.size() > 0) {
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), PERMISSIONS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Other request codes go to the superclass untouched.
        if (requestCode != PERMISSIONS_REQUEST) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // A single granted entry is enough for the granted toast. An empty result, as from a
        // cancelled request, shows the denied toast.
        boolean isGranted = false;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                Log.d("Permissions", "Permission Granted: " + permissions[i]);
                // Each result is stored as a boolean preference keyed by the permission name.
                StruqturApp.preferenceData.setBooleanValue(permissions[i], true);
                isGranted = true;
            } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // Permission Denied
                StruqturApp.preferenceData.setBooleanValue(permissions[i], false);
                Log.d("Permissions", "Permission Denied: " + permissions[i]);
            }
        }
        if (isGranted)
            Utility.toast(this, R.string.msg_permission_granted);
        else
            Utility.toast(this, R.string.msg_permission_denied);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getTag() != null) {
            // Clearing the tag makes the next selection of this tab go through validation again.
            tab.setTag(null);
            previousTab = tab;
            viewPager.setCurrentItem(tab.getPosition(), true);

            // Titles follow the layout from addTab. Position 2 is the card tab only when
            // isUserAttendanceID06 is set; position 3 is the report list in that case and the
            // share tab otherwise.
            switch (tab.getPosition()) {
                case 0:
                    txtTilte.setText(R.string.label_st_mpla_in);
                    break;
                case 1:
                    txtTilte.setText(R.string.label_st_mpla_ut);
                    break;
                case 2:
                    if (isUserAttendanceID06) {
                        txtTilte.setText(R.string.label_add_contact_small);
                        // The card fragment is reset each time its tab is entered.
                        if (adapter != null && adapter.fragmentThird != null)
                            ((FragmentAddPerson) adapter.fragmentThird).reset();
                    } else
                        txtTilte.setText(R.string.label_samlingslista);
                    break;
                case 3:

                    if(isUserAttendanceID06)
                    {
                        txtTilte.setText(R.string.label_samlingslista);
                    }
                    else if (userType3) {
                        String title = getString(R.string.label_delning);
                        if(title != null)
                        {
                            // Capitalises only the first letter, so "ABC" becomes "Abc".
                            title = title.substring(0, 1).toUpperCase() + title.substring(1).toLowerCase();
                        }
                        txtTilte.setText(title);
                        if (adapter != null && adapter.fragmentFifth != null)
                            ((FragmentDelning) adapter.fragmentFifth).reset();
                    }
                    break;

                // Reached only when both the card tab and the share tab exist.
                case 4:
                    String title = getString(R.string.label_delning);
                    if(title != null)
                    {
                        title = title.substring(0, 1).toUpperCase() + title.substring(1).toLowerCase();
                    }

                    txtTilte.setText(title);
                    if (adapter != null && adapter.fragmentFifth != null)
                        ((FragmentDelning) adapter.fragmentFifth).reset();
                    break;

            }
        } else
            validateTab(tab);

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Tagging the tab makes the call back into onTabSelected take the switching branch. The switch
     * goes ahead at once on the first selection or when the previous tab's text matches no known
     * tab, which is the case for the share tab. Reselecting the same tab returns. Otherwise the
     * previous tab's fragment is asked isPendingToSave, and onTabSelected runs only when that
     * fragment exists and reports false.
     */
    private void validateTab(TabLayout.Tab tab) {
        tab.setTag(true);
        if (previousTab == null) {
            onTabSelected(tab);
        } else if (previousTab == tab) {
            return;
        } else if(previousTab.getText().toString().equals("IN")){
            if(adapter.fragmentIn != null && !((FragmentIn) adapter.fragmentIn).isPendingToSave(tab,true))
                onTabSelected(tab);
        }else if(previousTab.getText().toString().equals("UT")){
            if(adapter.fragmentOut != null && !((FragmentOut) adapter.fragmentOut).isPendingToSave(tab,true))
                onTabSelected(tab);

        }else if(previousTab.getText().toString().equals("SAMLINGSLISTA")){
            if(adapter.fragmentReportList!= null && !((FragmentReportList) adapter.fragmentReportList).isPendingToSave(tab,true))
                onTabSelected(tab);

        }else if(previousTab.getText().toString().contains("LÄGG TILL")){
            if(adapter.fragmentAddPerson!= null && !((FragmentAddPerson) adapter.fragmentAddPerson).isPendingToSave(tab,true))
                onTabSelected(tab);
        }else{
            onTabSelected(tab);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Each of the in, out and report-list fragments gets the project only when its flag is true
     * and it exists. For example, (p, true, false, true) updates in and report list. The card and
     * share fragments are never updated here.
     */
    public void setProject(ClsProjectResult clsProjectResult,boolean needScreen1,boolean needScreen2,boolean needScreen3) {
        if (adapter != null) {
            if (adapter.fragmentIn != null && needScreen1)
                ((FragmentIn) adapter.fragmentIn).setProjectResult(clsProjectResult);
            if (adapter.fragmentOut != null && needScreen2)
                ((FragmentOut) adapter.fragmentOut).setProjectFromActivity(clsProjectResult);
            if (adapter.fragmentReportList != null && needScreen3) {
                ((FragmentReportList) adapter.fragmentReportList).setProjectFromActivity(clsProjectResult);
            }
        }
    }
}
