/*
 * Hosts two tabs backed by a ViewPager that pages between FragmentBestallare and
 * FragmentUnderleverantor. onCreateView inflates fragment_delning, lets ButterKnife fill pager and
 * layoutTab, and then runs init. init links the tabs and the pager both ways: a swipe moves the
 * tab indicator through TabLayoutOnPageChangeListener, and choosing a tab sets the pager page. The
 * adapter builds its pages through the child fragment manager, so those pages follow this
 * fragment's lifecycle.
 */
package com.rallalia.struqtur.ui.fragment.stampaltab;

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

public class FragmentDelning extends BaseFragment {

    protected ViewPager pager;
    private boolean isOnDestory;
    private View view;
    TabLayout layoutTab;
    public static FragmentDelning newInstance() {
        Bundle bundle = new Bundle();
        FragmentDelning fragment = new FragmentDelning();
        fragment.setArguments(bundle);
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
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_delning, container, false);
        // Binding must run before init, because init uses layoutTab and pager, which are null
        // until they are bound.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reports a screen view on each resume, not just the first, using the label_samlingslista
        // string.
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_samlingslista));

    }



    private void init() {

        // The tab order must match the adapter positions: tab 0 opens FragmentBestallare and tab 1
        // opens FragmentUnderleverantor.
        layoutTab.addTab(layoutTab.newTab().setText(getString(R.string.label_select_client)));
        layoutTab.addTab(layoutTab.newTab().setText(getString(R.string.tab_Underleverantor)));


        layoutTab.setTabMode(TabLayout.MODE_FIXED);
        pager.setAdapter(new SimpleFragmentPagerAdapter());
        // With two pages and a limit of 2, both pages stay alive while the user switches between
        // them.
        pager.setOffscreenPageLimit(2);
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(layoutTab));
        layoutTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab's position maps straight to a page index, so selecting tab 1 shows page 1.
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


    /**
     * To implement the ViewPager for each tab with fragment.
     */
    private class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {


        /**
         * Uses the child fragment manager so the pages are nested inside this fragment and not the
         * activity.
         */
        public SimpleFragmentPagerAdapter() {
            super(getChildFragmentManager());
        }


        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // The pager only asks for positions below getCount, which are 0 and 1, so the null
            // default is not reached through the pager.
            switch (position) {
                case 0:
                    fragment = FragmentBestallare.newInstance();
                    break;

                case 1:
                    fragment = FragmentUnderleverantor.newInstance();
                    break;

                default:

                    break;
            }
            return fragment;

        }

        @Override
        public int getCount() {
            return 2;
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }

    /**
     * Always returns false, so this screen never holds back a tab change.
     */
    public boolean isPendingToSave(TabLayout.Tab tab, boolean isFromActivity) {
        return false;
    }

    public void reset() {

    }

}
