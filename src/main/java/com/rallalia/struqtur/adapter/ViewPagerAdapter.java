/*
 * Supplies five fragments to a view pager in a fixed tab order: home, time report, product,
 * contact and project. Each fragment is cached in a public field: getItem and getFragment create
 * it on first request, and instantiateItem overwrites the field with whatever fragment the
 * FragmentManager actually attaches. That way the fields point at the live fragments even when the
 * manager restores existing ones instead of calling getItem. Other code can reach a tab's fragment
 * through getFragment or the fields directly.
 */
package com.rallalia.struqtur.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rallalia.struqtur.ui.fragment.tab.ContactFragment;
import com.rallalia.struqtur.ui.fragment.tab.HomeFragment;
import com.rallalia.struqtur.ui.fragment.tab.product.ProductFragment;
import com.rallalia.struqtur.ui.fragment.tab.project.ProjectFragment;
import com.rallalia.struqtur.ui.fragment.tab.timereport.TimeReportFragment;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * documentFragment holds the ContactFragment at position 3.
     */
    public Fragment homeFragment, productFragment, projectFragment, timeFragment, documentFragment;

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions map as 0 home, 1 time report, 2 product, 3 contact, 4 project; getFragment and
        // instantiateItem use the same mapping.
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();
                }
                return homeFragment;
            case 1:
                if (timeFragment == null) {
                    timeFragment = TimeReportFragment.newInstance();
                }
                return timeFragment;
            case 2:
                if (productFragment == null) {
                    productFragment = ProductFragment.newInstance();
                }
                return productFragment;
            case 3:
                if (documentFragment == null) {
                    documentFragment = ContactFragment.newInstance();
                }
                return documentFragment;
            case 4:
                if (projectFragment == null) {
                    projectFragment = ProjectFragment.newInstance();
                }
                return projectFragment;

        }
        // Any position outside 0 to 4 gets a fresh HomeFragment that is not cached.
        return HomeFragment.newInstance();
    }


    @Override
    public int getCount() {
        // Must equal the number of cases handled above.
        return 5;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter returns a fragment already in the manager for this position when
        // there is one, calling getItem only otherwise; storing the result keeps the fields in
        // step after state restoration.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case 0:
                homeFragment = fragment;
                break;
            case 1:
                timeFragment = fragment;
                break;
            case 2:
                productFragment = fragment;
                break;
            case 3:
                documentFragment = fragment;
                break;
            case 4:
                projectFragment = fragment;
                break;
        }
        return fragment;
    }

    /**
     * Same lookup as getItem, for callers outside the pager; it may create a fragment before the
     * pager has attached one.
     */
    public Fragment getFragment(int position) {
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();
                }
                return homeFragment;
            case 1:
                if (timeFragment == null) {
                    timeFragment = TimeReportFragment.newInstance();
                }
                return timeFragment;
            case 2:
                if (productFragment == null) {
                    productFragment = ProductFragment.newInstance();
                }
                return productFragment;
            case 3:
                if (documentFragment == null) {
                    documentFragment = ContactFragment.newInstance();
                }
                return documentFragment;
            case 4:
                if (projectFragment == null) {
                    projectFragment = ProjectFragment.newInstance();
                }
                return projectFragment;

        }
        // Outside 0 to 4, returns a new uncached HomeFragment, as getItem does.
        return HomeFragment.newInstance();
    }
}
