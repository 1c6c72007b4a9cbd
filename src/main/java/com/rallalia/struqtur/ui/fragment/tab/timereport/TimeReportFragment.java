/*
 * Shows a strip of up to three text labels over a ViewPager whose pages are a report page, a
 * copy-report page and an attest page, chosen in init() from the app settings. A label click first
 * asks the visible page whether it has unsaved input, through validateTab and isPendingToSave, and
 * only then moves the pager. Page changes recolour the labels and update currentView, which the
 * next click is compared against. The fragment also launches pickers with startActivityForResult
 * and routes each result by request code, mostly to the report page. It forwards copy and refresh
 * events to listeners set from outside.
 */
package com.rallalia.struqtur.ui.fragment.tab.timereport;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.OnClickOfProjectSummary;
import com.rallalia.struqtur.custominterface.OnRefreshView;
import com.rallalia.struqtur.custominterface.OnTimeCopy;
import com.rallalia.struqtur.modelclass.activitylog.ClsProjectLog;
import com.rallalia.struqtur.modelclass.attandanceproject.ClsAttandanceResult;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectListResponse;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.modelclass.projectresponse.ClsToDo;
import com.rallalia.struqtur.ui.activity.CompanyCostTypeListActivity;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.ProjectListActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.ui.activity.UserListActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.ui.fragment.tab.personalligare.FragmentAdditional;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class TimeReportFragment extends BaseFragment implements ViewPager.OnPageChangeListener, OnClickOfProjectSummary {

    /**
     * Assigned by the generated ViewBinder in onCreateView and nulled again on unbind.
     */
    protected TextView txtReport, txtCopyReport, txtAttestTime;
    protected ViewPager viewPager = null;
    private FragmentReports fragmentReports;
    private FragmentAttestTime fragmentAttestTime;
    private FragmentAdditional fragmentAdditional;
    private FragmentCopyReportTime fragmentCopyReportTime;

    /**
     * The label of the page now shown. validateTab compares a clicked label against it, so
     * clicking the active tab does not switch pages.
     */
    private View currentView;


    /**
     * Both flags stay false when the settings object or its result is missing.
     */
    private boolean showAttestTimeTab = false;
    private boolean showCopyReportTimeTab = false;
    private OnTimeCopy onTimeCopy;
    private OnRefreshView onRefreshView;


    /**
     * The request codes also drive the routing in onActivityResult, where the literals 400 and 500
     * from getCostType and getDay are matched as well.
     */
    private static final int REQUEST_CODE = 150;
    private static final int REQUEST_CODE_ADDITIONAL = 151;
    public static final int REQUEST_CODE_REPORT = 152;
    private static final int REQUEST_CODE_COPY = 153;
    private static final int REQUEST_CODE_USER = 154;
    private static final int REQUEST_CODE_DATES = 200;
    private static final int REQUEST_CODE_TO_DO_ITEM = 300;
    private static final int REQUEST_OVER_TIME = 600;
    private static final int REQUEST_CODE_SINGLE_DATE = 700;

    public static TimeReportFragment newInstance() {
        Bundle args = new Bundle();
        TimeReportFragment fragment = new TimeReportFragment();
        fragment.setArguments(args);
        return fragment;
    }


    public OnTimeCopy getOnTimeCopy() {
        return onTimeCopy;
    }

    public void setOnTimeCopy(OnTimeCopy onTimeCopy) {
        this.onTimeCopy = onTimeCopy;
    }

    /**
     * Reads the label bound in onCreateView, so it is only meaningful while the view exists.
     */
    public boolean isCopyReportVisible() {
        return txtCopyReport.getVisibility() == View.VISIBLE;
    }

    public TimeReportFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * After the fragment is recreated, the child manager restores pager pages itself and never
     * calls the lazy getters. This hook refills the page fields and their back-reference so that
     * calls forwarded to them keep working.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof FragmentReports) {
            fragmentReports = (FragmentReports) childFragment;
            fragmentReports.setTimeReportFragment(this);
        } else if (childFragment instanceof FragmentCopyReportTime) {
            fragmentCopyReportTime = (FragmentCopyReportTime) childFragment;
            fragmentCopyReportTime.setTimeReportFragment(this);
        } else if (childFragment instanceof FragmentAttestTime) {
            fragmentAttestTime = (FragmentAttestTime) childFragment;
            fragmentAttestTime.setTimeReportFragment(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time, container, false);
        // Binding must come before init(), which reads the pager and the labels straight away.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        if (clsInitApp != null && clsInitApp.getResult() != null) {
            this.showAttestTimeTab = clsInitApp.getResult().getCanNotarize();
            this.showCopyReportTimeTab = clsInitApp.getResult().isUserTimeStampFunction();
        }

        // Worked cases: with both settings on, the limit is 3 and the pages are report, copy and
        // attest. With only the time-stamp function on, the limit is 2 and the pages are report
        // and copy. With only attesting on, the block below sets 2 for report and attest. With
        // both off it sets 1, for the report page alone.
        if (showAttestTimeTab) {
            viewPager.setOffscreenPageLimit(3);
            txtAttestTime.setVisibility(View.VISIBLE);
        } else {
            viewPager.setOffscreenPageLimit(2);
            txtAttestTime.setVisibility(View.GONE);
        }


        // Only reached when the time-stamp function is off. The report tab is hidden and then shown again only if
        // attesting is allowed, leaving one page without attesting or two with it.
        if (clsInitApp != null && clsInitApp.getResult() != null && !clsInitApp.getResult().isUserTimeStampFunction()) {
            currentView = txtReport;
            txtCopyReport.setVisibility(View.GONE);
            txtReport.setVisibility(View.GONE);

            if (showAttestTimeTab) {
                viewPager.setOffscreenPageLimit(2);
                txtReport.setVisibility(View.VISIBLE);
            } else {
                viewPager.setOffscreenPageLimit(1);
                txtReport.setVisibility(View.GONE);
            }
        }

        // The adapter is set only after the limit is final, because getCount reads that limit.
        viewPager.setAdapter(new SimpleFragmentPagerAdapter());
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * FragmentPagerAdapter keeps created pages in the child fragment manager, tagged by position,
     * and calls getItem only when no page is stored for that position.
     */
    private class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

        public SimpleFragmentPagerAdapter() {
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is always the report page and position 2 the attest page. Position 1 is
            // the copy page when the time-stamp function is on or the settings are missing;
            // otherwise it is the attest page.
            switch (position) {
                case 0:
                    return getReportFragment();
                case 1:
                    ClsInitApp clsInitApp = Utility.getProjectSettingObject();
                    // The settings are read again here rather than taken from the flags, so
                    // missing settings give the copy page, matching init(), which leaves the copy
                    // label visible in that case.
                    if (clsInitApp == null || clsInitApp.getResult() == null || clsInitApp.getResult().isUserTimeStampFunction()) {
                        return getCopyReportFragment();
                    } else {
                        if (showAttestTimeTab) {
                            return getFragmentAttestTime();
                        }
                    }
                case 2:
                    if (showAttestTimeTab) {
                        return getFragmentAttestTime();
                    }
                default:
                    return null;
            }
        }

        // The offscreen page limit set in init() doubles as the number of tabs.
        @Override
        public int getCount() {
            return viewPager.getOffscreenPageLimit();
        }
    }

    /**
     * A click runs twice: the first pass, with no tag, goes through validateTab. That method tags
     * the view and, if nothing is pending, calls back here, and this time the tag lets the switch
     * happen.
     */
    public void onClick(View view) {
        // A tagged view has already passed the pending-save check.
        if (view.getTag() == null) {
            validateTab(view);
            return;
        } else {
            view.setTag(null);
        }

        // ViewPager clamps an index past its last page down to the last page. With two pages,
        // report and attest, the attest label's index 2 therefore lands on the attest page at 1.
        switch (view.getId()) {

            case R.id.txtReport:
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.txtCopyReport:
                viewPager.setCurrentItem(1, true);
                break;
            case R.id.txtAttestTime:
                viewPager.setCurrentItem(2, true);
                break;
        }
    }

    /**
     * The tag is set before anything else so that the recursive onClick takes the switching
     * branch. A click on the label already active returns without switching.
     */
    private void validateTab(View view) {
        view.setTag(true);
        if (view == currentView) {
            return;
        }

        // The page currently shown decides whether there is unsaved input; when it reports true,
        // no switch happens here.
        boolean isPending = isPendingToSave(view, false, false);

        if (!isPending) {
            onClick(view);
        }
    }

    public OnRefreshView getOnRefreshView() {
        return onRefreshView;
    }

    public void setOnRefreshView(OnRefreshView onRefreshView) {
        this.onRefreshView = onRefreshView;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Index 0 is always the report page. With both flags on, 1 is copy and 2 is attest. With one
     * flag on, index 1 is whichever page that flag enables.
     */
    @Override
    public void onPageSelected(int i) {
        if (i == 0) {
            setReport();
        } else if (this.showAttestTimeTab && this.showCopyReportTimeTab) {
            if (i == 1) {
                setTime();
            } else {
                setAttestTime();
            }
        } else if (this.showAttestTimeTab && i == 1) {
            setAttestTime();
        } else if (this.showCopyReportTimeTab && i == 1) {
            setTime();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Each of the three setters darkens the chosen label, resets the other two to the default
     * yellow, and records the chosen label as currentView for validateTab.
     */
    public void setReport() {
        currentView = txtReport;
        txtAttestTime.setBackgroundColor(Utility.getColor(getActivity(), R.color.app_default_yellow));
        txtCopyReport.setBackgroundColor(Utility.getColor(getActivity(), R.color.app_default_yellow));
        txtReport.setBackgroundColor(Utility.getColor(getActivity(), R.color.app_default_yellow_dark));

    }

    public void setTime() {
        currentView = txtCopyReport;
        txtAttestTime.setBackgroundColor(Utility.getColor(getActivity(), R.color.app_default_yellow));
        txtCopyReport.setBackgroundColor(Utility.getColor(getActivity(), R.color.app_default_yellow_dark));
        txtReport.setBackgroundColor(Utility.getColor(getActivity(), R.color.app_default_yellow));
    }

    public void setAttestTime() {
        currentView = txtAttestTime;
        txtAttestTime.setBackgroundColor(Utility.getColor(getActivity(), R.color.app_default_yellow_dark));
        txtCopyReport.setBackgroundColor(Utility.getColor(getActivity(), R.color.app_default_yellow));
        txtReport.setBackgroundColor(Utility.getColor(getActivity(), R.color.app_default_yellow));

    }

    /**
     * The selection is dropped when the report page has not been created or attached yet.
     */
    @Override
    public void onClickOfProjectSummary(ClsProjectResult clsProjectResult) {
        if (fragmentReports != null) {
            fragmentReports.setProject(clsProjectResult);
        }

    }

    /**
     * Creates the page once and gives it a back-reference to this fragment. onAttachFragment fills
     * the same field when the page is restored instead.
     */
    private FragmentAttestTime getFragmentAttestTime() {
        if (this.fragmentAttestTime == null) {
            this.fragmentAttestTime = FragmentAttestTime.newInstance();
            this.fragmentAttestTime.setTimeReportFragment(this);
        }
        return this.fragmentAttestTime;
    }

    private FragmentCopyReportTime getCopyReportFragment() {
        if (this.fragmentCopyReportTime == null) {
            this.fragmentCopyReportTime = FragmentCopyReportTime.newInstance();
            this.fragmentCopyReportTime.setTimeReportFragment(this);
        }
        return this.fragmentCopyReportTime;
    }


    private FragmentReports getReportFragment() {
        if (fragmentReports == null) {
            fragmentReports = FragmentReports.newInstance();
            fragmentReports.setTimeReportFragment(this);
        }
        return fragmentReports;
    }

    /**
     * The selected dates are handed to the picker screen; its result comes back under
     * REQUEST_CODE_DATES and is passed to the report page.
     */
    public void getDates(ArrayList<String> selectedArrayList) {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 8);
        intent.putStringArrayListExtra("param", selectedArrayList);
        startActivityForResult(intent, REQUEST_CODE_DATES);
    }

    public void getDate() {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 14);
        startActivityForResult(intent, REQUEST_CODE_SINGLE_DATE);
    }

    private FragmentAdditional getPersonalliggareFragment() {
        if (fragmentAdditional == null) {
            fragmentAdditional = FragmentAdditional.newInstance();
        }
        return fragmentAdditional;
    }

    /**
     * The request code also travels as the "code" extra, so the list activity can see which caller
     * opened it; the result goes to the report page.
     */
    public void getProjectNameForReport() {
        Intent intent = new Intent(getActivity(), ProjectListActivity.class);
        intent.putExtra("code", TimeReportFragment.REQUEST_CODE_REPORT);
        startActivityForResult(intent, TimeReportFragment.REQUEST_CODE_REPORT);
    }

    public void getUserNameForReport() {
        Intent intent = new Intent(getActivity(), UserListActivity.class);
        intent.putExtra("code", TimeReportFragment.REQUEST_CODE_USER);
        startActivityForResult(intent, TimeReportFragment.REQUEST_CODE_USER);
    }

    /**
     * Same as the report variant, but the chosen project comes back under REQUEST_CODE_COPY and is
     * set on the copy page.
     */
    public void getProjectNameForCopy() {
        Intent intent = new Intent(getActivity(), ProjectListActivity.class);
        intent.putExtra("code", TimeReportFragment.REQUEST_CODE_COPY);
        startActivityForResult(intent, TimeReportFragment.REQUEST_CODE_COPY);
    }

    /**
     * The literal 500 must match the branch for 500 in onActivityResult, which forwards the result
     * to the report page.
     */
    public void getDay() {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 10);
        startActivityForResult(intent, 500);
    }


    public void getToDoItem(ClsToDo clsToDo) {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 9);
        intent.putExtra("param_to_to_item", clsToDo);
        startActivityForResult(intent, REQUEST_CODE_TO_DO_ITEM);
    }

    public void getOverTime() {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 19);
        startActivityForResult(intent, REQUEST_OVER_TIME);
    }

    /**
     * The literal 400 must match the branch for 400 in onActivityResult.
     */
    public void getCostType() {
        Intent intent = new Intent(getActivity(), CompanyCostTypeListActivity.class);
        startActivityForResult(intent, 400);
    }

    /**
     * Results without data are ignored. Request-code branches are tested before the result-code
     * 2001 branch, so a 2001 result for one of those request codes goes to its own branch rather
     * than to the attest page. The project branches read a serialized ClsProjectResult from the
     * "MESSAGE" extra.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null && requestCode == REQUEST_CODE_ADDITIONAL) {
            ClsProjectResult clsProjectResult = (ClsProjectResult) data.getSerializableExtra("MESSAGE");
            fragmentAdditional.setProject(clsProjectResult);
        } else if (data != null && requestCode == REQUEST_CODE_COPY) {
            ClsProjectResult clsProjectResult = (ClsProjectResult) data.getSerializableExtra("MESSAGE");
            fragmentCopyReportTime.setProject(clsProjectResult);
        } else if (data != null && requestCode == REQUEST_CODE_REPORT) {
            fragmentReports.onActivityResult(requestCode, resultCode, data);
        } else if (data != null && requestCode == REQUEST_CODE_USER) {
            Utility.log("REQUEST_CODE_USER");
            fragmentReports.onActivityResult(requestCode, resultCode, data);
        } else if (data != null && requestCode == REQUEST_CODE_DATES) {
            fragmentReports.onActivityResult(requestCode, resultCode, data);
        } else if (data != null && resultCode == 2001) {
            // getItem goes through the lazy getters, so it returns the instance the fields hold,
            // creating one if none is stored. Only an attest page receives the result.
            Fragment fragment = ((FragmentPagerAdapter) viewPager.getAdapter()).getItem(viewPager.getCurrentItem());
            if (fragment != null && fragment instanceof FragmentAttestTime) {
                ((FragmentAttestTime) fragment).onActivityResult(requestCode, resultCode, data);
            }
        } else if (data != null && requestCode == REQUEST_CODE_TO_DO_ITEM) {
            fragmentReports.onActivityResult(requestCode, resultCode, data);
        } else if (data != null && requestCode == 400) {
            fragmentReports.onActivityResult(requestCode, resultCode, data);
        } else if (data != null && requestCode == 500) {
            fragmentReports.onActivityResult(requestCode, resultCode, data);
        } else if (data != null && requestCode == REQUEST_OVER_TIME) {
            fragmentReports.onActivityResult(requestCode, resultCode, data);
        } else if (data != null && requestCode == REQUEST_CODE_SINGLE_DATE) {
            fragmentReports.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs only when a listener and a result are both present. If the project is in the cached
     * project list, the project is passed on. If not, the listener gets null for the project and
     * an alert is shown. Either way the hosting TabActivity is told to select tab 0.
     */
    public void copyTime(ClsAttandanceResult clsAttandanceResult, long checkInTime, long checkOutTime, String notes) {
        if (onTimeCopy != null && clsAttandanceResult != null) {

            if (isContainsProjectInList(clsAttandanceResult)) {
                this.onTimeCopy.onTimeCopy(clsAttandanceResult.getProjectResult(), checkInTime, checkOutTime, notes);
            } else {
                this.onTimeCopy.onTimeCopy(null, checkInTime, checkOutTime, notes);
                new AlertDialog.Builder(getActivity())
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.msg_project_could_not_be_found_in_your_project_list)
                        .setCancelable(false)
                        .setPositiveButton(R.string.label_ok, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
            }
            ((TabActivity) getActivity()).onClick(0);

        }
    }

    /**
     * Matches the result's project id against each cached project id with equals. A missing,
     * unparsable or empty cache gives false. The project result must be non-null, since its id is
     * read for logging first.
     */
    private boolean isContainsProjectInList(ClsAttandanceResult clsAttandanceResult) {
        Utility.log("Result Id  : " + clsAttandanceResult.getProjectResult().getId() + " " + "Name : " + Utility.getProjectName(clsAttandanceResult.getProjectResult()));
        ClsProjectListResponse projectListResponse = getProjectListFromLocal();
        if (projectListResponse != null && projectListResponse.getResultList() != null) {
            List<ClsProjectResult> clsProjectResultList = projectListResponse.getResultList();
            if (clsProjectResultList.size() > 0) {
                for (int i = 0; i < clsProjectResultList.size(); i++) {
                    if (clsProjectResultList.get(i).getId().equals(clsAttandanceResult.getProjectResult().getId())) {
                        return true;
                    }
                }
            } else {
                return false;
            }
        }

        return false;
    }


    /**
     * Returns null when parsing throws, and Gson also returns null when the cached string is null,
     * so callers must check for null.
     */
    private ClsProjectListResponse getProjectListFromLocal() {
        ClsProjectListResponse clsProjectListResponse = null;
        try {
            Gson gson = new Gson();
            String jsonStr = Utility.getCacheProjectList();
            clsProjectListResponse = gson.fromJson(jsonStr, ClsProjectListResponse.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return clsProjectListResponse;
    }

    /**
     * Forwards a log entry to the listener unchanged, with no project-list lookup.
     */
    public void copyTime(ClsProjectLog clsProjectLog) {
        if (onTimeCopy != null && clsProjectLog != null) {
            this.onTimeCopy.onTimeCopy(clsProjectLog);
        }
    }

    public void refreshCopyTime() {
        if (this.onRefreshView != null) {
            this.onRefreshView.onRefreshView();
        }
    }

    /**
     * Posting defers the page change to the pager's message queue, so it runs after the work
     * already queued on the UI thread.
     */
    public void setFragment(int position) {
        if (viewPager != null) {
            viewPager.post(()->{viewPager.setCurrentItem(position, true);});
        }
    }

    /**
     * Only the page at the pager's current index is asked. Index 0 calls the report page directly,
     * so that page must exist. Index 1 returns false when no copy page exists, which is the case
     * when that index shows the attest page. Any other index returns false.
     */
    public boolean isPendingToSave(View currentView, boolean isSettingTab, boolean isTabChanged) {
        boolean isPending = false;
        switch (viewPager.getCurrentItem()) {
            case 0:
                isPending = fragmentReports.isPendingToSave(currentView, isSettingTab, isTabChanged);
                break;
            case 1:
                if (fragmentCopyReportTime == null)
                    return false;
                isPending = fragmentCopyReportTime.isPendingToSave(currentView, isSettingTab, isTabChanged);
                break;
            default:
                isPending = false;
                break;
        }
        return isPending;
    }

    /**
     * Same routing as the View overload, for callers that pass a TabLayout tab instead of a label.
     */
    public boolean isPendingToSave(TabLayout.Tab currentView, boolean isSettingTab, boolean isTabChanged) {
        boolean isPending = false;
        switch (viewPager.getCurrentItem()) {
            case 0:
                isPending = fragmentReports.isPendingToSave(currentView, isSettingTab, isTabChanged);
                break;
            case 1:
                if (fragmentCopyReportTime == null)
                    return false;
                isPending = fragmentCopyReportTime.isPendingToSave(currentView, isSettingTab, isTabChanged);
                break;
            default:
                isPending = false;
                break;
        }
        return isPending;
    }
}
