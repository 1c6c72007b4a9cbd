package com.rallalia.struqtur.ui.fragment.tab.personalligare;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.rallalia.struqtur.BuildConfig;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.customview.TextFontAwsome;
import com.rallalia.struqtur.modelclass.attandanceproject.ClsAttandanceResult;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.ui.activity.ProjectListActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.ui.fragment.tab.timereport.TimeReportFragment;
import com.rallalia.struqtur.utility.Utility;

/**
 * Holds an additional-report page and a sharing page; the header texts act as tabs and the pager
 * limit sets how many pages exist.
 */
public class FragmentPersonalligare extends BaseFragment implements ViewPager.OnPageChangeListener {
    TextFontAwsome txtPersonalligare;
    TextFontAwsome txtDelning;
    ViewPager viewPager;

	private FragmentAdditional fragmentAdditional;
	private FragmentDelningTab fragmentDanlingTab;
	private View currentView;
	private View view;

	private boolean userType3;
	private static final int REQUEST_CODE_ADDITIONAL = 151;

	public static FragmentPersonalligare newInstance() {
		Bundle args = new Bundle();
		FragmentPersonalligare fragment = new FragmentPersonalligare();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so layout params from the container are not applied.
		view = inflater.inflate(R.layout.fragment_personalligare, null);
        ButterKnife.bind(this, view);
		init();

		return view;
	}

	public void init() {
		ClsInitApp clsInitApp = Utility.getProjectSettingObject();

		// The offscreen limit doubles as the page count that getCount returns: 2 shows both pages,
		// 1 only the first.
		viewPager.setOffscreenPageLimit(2);
		// Builds with IS_FROM equal to 5 always get one page, whatever the user type.
		if (BuildConfig.IS_FROM == 5) {
			addViewPagerPageLimitToOne();
		} else if (clsInitApp != null) {

			// A null settings object leaves the limit at 2, so both pages show; a missing result
			// gives one page.
			if (clsInitApp.getResult() != null && (clsInitApp.getResult().getUser().getType().equals("3") ||
                    clsInitApp.getResult().getUser().getType().equals("2"))) {
				// user types 2 and 3 keep both tabs
			} else {
				addViewPagerPageLimitToOne();
			}
		}

		viewPager.setAdapter(new SimpleFragmentPagerAdapter());
		viewPager.addOnPageChangeListener(this);
	}

	private void addViewPagerPageLimitToOne() {
		// Hiding the headers goes with dropping to one page, since the second tab has nothing to
		// switch to.
		viewPager.setOffscreenPageLimit(1);
		txtPersonalligare.setVisibility(View.GONE);
		txtDelning.setVisibility(View.GONE);
	}

	/**
	 * Each click goes through two stages: with no tag it is checked by validateTab; validateTab
	 * tags the view and calls back, and only the tagged pass switches pages and clears the tag.
	 */
	public void onClick(View v) {
		if (v.getTag() == null)
			validateTab(v);
		else {
			v.setTag(null);
			switch (v.getId()) {
			case R.id.txtPersonalligare:
				viewPager.setCurrentItem(0, true);

				break;
			case R.id.txtDelning:
				viewPager.setCurrentItem(1, true);


				break;

			default:
				break;
			}
		}
	}

	/**
	 * Marks the tab view and switches to it, unless it is already the current
	 * tab or the current page has unsaved data
	 */
	private void validateTab(View v) {
		// Set before the checks; if the switch is blocked or the view is already current, the tag
		// stays, so the next click on that view switches without a new check.
		v.setTag(true);

		if (v == currentView)
			return;

		boolean isPendingToSave = isPendingToSave(v, false,
				false);
		if (!isPendingToSave) {
			onClick(v);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int pos, float positionOffset,
			int positionOffsetPixels) {
		// Runs on every scroll callback, so the header highlight and currentView follow the page
		// nearest the left edge while dragging.
		if (pos == 0) {
			setAdditional();
		} else {
			setDenling();
		}
	}

	@Override
	public void onPageSelected(int pos) {
	}

	public void setAdditional() {
		currentView = txtPersonalligare;
		txtDelning.setBackgroundColor(Utility.getColor(getActivity(),
				R.color.app_default_yellow));
		txtPersonalligare.setBackgroundColor(Utility.getColor(
				this.getActivity(), R.color.app_default_yellow_dark));
	}

	public void setDenling() {
		currentView = txtDelning;
		txtDelning.setBackgroundColor(Utility.getColor(getActivity(),
				R.color.app_default_yellow_dark));
		txtPersonalligare.setBackgroundColor(Utility.getColor(this
				.getActivity(), R.color.app_default_yellow));
	}

	private class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
		public SimpleFragmentPagerAdapter() {
			super(getChildFragmentManager());
		}

		@Override
		public Fragment getItem(int position) {
			switch (position) {
			case 0:
				return getAdditionalReport();
			case 1:
				return getFragmentDanlingTab();
			default:
				return null;
			}
		}

		@Override
		public int getCount() {

			// Ties the page count to the offscreen limit, so the limit must be set before
			// setAdapter.
			return viewPager.getOffscreenPageLimit();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A restored child fragment is reused without getItem, so keep the field pointing to it.
			Object item = super.instantiateItem(container, position);
			if (position == 0 && item != fragmentAdditional) {
				fragmentAdditional = (FragmentAdditional) item;
				fragmentAdditional.setPersonalligareFragment(FragmentPersonalligare.this);
			}
			return item;
		}

	}

	private FragmentAdditional getAdditionalReport() {
		// Created once and reused so the pending-save checks and the project setters reach the
		// same instance the pager shows.
		if (fragmentAdditional == null) {
			fragmentAdditional = FragmentAdditional.newInstance();
			fragmentAdditional.setPersonalligareFragment(this);
		}
		return fragmentAdditional;
	}

	private FragmentDelningTab getFragmentDanlingTab() {
		if (fragmentDanlingTab == null) {
			fragmentDanlingTab = FragmentDelningTab.newInstance();
			fragmentDanlingTab.setPersonalligareFragment(this);
		}
		return fragmentDanlingTab;
	}

	/**
	 * Opens the project list to pick a project for the additional report
	 */
	public void getProjectForAdditional() {
		Intent intent = new Intent(getActivity(), ProjectListActivity.class);
		// The request code is also passed as an extra for the list screen to read.
		intent.putExtra("code", REQUEST_CODE_ADDITIONAL);
		startActivityForResult(intent, REQUEST_CODE_ADDITIONAL);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick comes back with no data and is ignored.
		if (data == null)
			return;
		switch (requestCode) {
		case REQUEST_CODE_ADDITIONAL:
			ClsProjectResult clsProjectResult = (ClsProjectResult) data
					.getSerializableExtra("MESSAGE");
			setProjectToAdditional(clsProjectResult);
			break;

		default:
			break;
		}
	}

	public void setProjectToAdditional(ClsProjectResult clsProjectResult) {
		// Assumes the first page already exists; fragmentAdditional is null until the adapter has
		// asked for page 0.
		fragmentAdditional.setProject(clsProjectResult);
	}

	/**
	 * Switches to the additional report tab
	 */
	public void activeAdditinal() {
		// Goes through the click path, so the pending-save check runs as for a user tap.
		txtPersonalligare.performClick();
	}

	/**
	 * Get the project selected in the additional report
	 *
	 * @return the project, or null if there is no additional report yet
	 */
	public ClsProjectResult getProjectFromAdditional() {
		ClsProjectResult selectedProject = null;
		if (fragmentAdditional != null) {
			selectedProject = fragmentAdditional.getProject();
		}
		return selectedProject;
	}

	/**
	 * Check if the additional report on the first page has pending values to save
	 *
	 * @param isOkBtnClicked
	 *            if check is clicked form ok button
	 * @return if value available than return true otherwise return false
	 */
	public boolean isPendingToSave(TabLayout.Tab tab, boolean isOkBtnClicked,
			boolean isMarkProjectClosed) {

		boolean isPendingToSave = false;
		// Only page 0 can have pending data; any other page returns false.
		switch (viewPager.getCurrentItem()) {
		case 0:
			isPendingToSave = fragmentAdditional.isPendingToSave(tab,
					isOkBtnClicked, isMarkProjectClosed);
			break;
		default:
			break;
		}
		return isPendingToSave;
	}

	public boolean isPendingToSave(View v,boolean isOkBtnClicked, boolean isMarkProjectClosed) {

		boolean isPendingToSave = false;
		switch (viewPager.getCurrentItem()) {
		case 0:
			isPendingToSave = fragmentAdditional.isPendingToSave(v, isOkBtnClicked, isMarkProjectClosed);
			break;
		default:
			break;
		}
		return isPendingToSave;
	}

	/**
	 * duplicate time that is set on other project
	 *
	 * @param resultObj
	 *            previous time information
	 * @param startTime
	 *            attendance start time
	 * @param endTime
	 *            not used; the stored stop time is passed on instead
	 */
	public void copyTime(ClsAttandanceResult resultObj, long startTime,
			long endTime, String comment) {
		TabActivity tabActivity = (TabActivity) getActivity();

		// Looks the fragment up by tag; nothing is copied if it has not been created.
		TimeReportFragment fragment = (TimeReportFragment) tabActivity.getTabPagerAdapter()
                .getFragment("TimeReportFragment");
		if (fragment != null)
			fragment.copyTime(resultObj, startTime,
					StruqturApp.preferenceData.getLongValue("stop_time"),
					comment);
	}

}
