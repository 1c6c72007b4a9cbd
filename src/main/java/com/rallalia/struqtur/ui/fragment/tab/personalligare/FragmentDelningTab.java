/*
 * Shows a fixed two-tab screen: a tab layout above a view pager whose two pages are child
 * fragments, FragmentBestallare at position 0 and FragmentUnderleverantor at position 1.
 * onCreateView inflates the layout, binds the views and only then calls init. init adds the tabs,
 * sets the adapter and links tabs and pager in both directions. A screen view is reported to the
 * app on every resume.
 */
package com.rallalia.struqtur.ui.fragment.tab.personalligare;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.ui.fragment.FragmentBestallare;
import com.rallalia.struqtur.ui.fragment.FragmentUnderleverantor;

public class FragmentDelningTab extends BaseFragment{

    protected ViewPager pager;
    TabLayout layoutTab;

	private FragmentPersonalligare personalligareFragment;
	private View view;
	private boolean isOnDestory;

	/**
	 * Attaches an empty argument bundle, so getArguments is non-null for this fragment.
	 */
	public static FragmentDelningTab newInstance() {
		Bundle args = new Bundle();
		FragmentDelningTab fragment = new FragmentDelningTab();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		view = inflater.inflate(R.layout.fragment_delning, container, false);
        ButterKnife.bind(this, view);

		// init dereferences pager and layoutTab, so it has to follow the bind call.
		init();

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_samlingslista));
	}

	private void init() {
        // Tab order must match adapter positions: tab 0 selects page 0 and tab 1 selects page 1.
        layoutTab.addTab(layoutTab.newTab().setText(R.string.label_select_client));
        layoutTab.addTab(layoutTab.newTab().setText(R.string.tab_Underleverantor));
        layoutTab.setTabMode(TabLayout.MODE_FIXED);

        pager.setAdapter(new SimpleFragmentPagerAdapter());
        // With only two pages, a limit of 2 keeps both page fragments alive, so switching tabs
        // does not recreate them.
        pager.setOffscreenPageLimit(2);

        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(layoutTab));
        // setOnTabSelectedListener replaces any earlier listener; with the page listener above, a
        // tap moves the pager and a swipe moves the tab indicator.
        layoutTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
	}

	public void setPersonalligareFragment(
			FragmentPersonalligare personalligareFragment) {
		this.personalligareFragment = personalligareFragment;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		isOnDestory = true;
	}

    private class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
        public SimpleFragmentPagerAdapter() {
            // The child fragment manager makes the pages children of this fragment, so they follow
            // its lifecycle.
            super(getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int pos) {
            // getCount is 2, so the pager only asks for positions 0 and 1 and the null default is
            // not reached.
            switch (pos) {
            case 0:
                return FragmentBestallare.newInstance();
            case 1:
                return FragmentUnderleverantor.newInstance();
            default:
                return null;
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

	public boolean isPendingToSave(TabLayout.Tab tab, boolean okbttnClick) {
		boolean isPendingToSave = false;
		return isPendingToSave;
	}

	public void reset() {
	}
}
