/*
 * Supplies the two pages of a pager hosted inside a fragment, using that fragment's child fragment
 * manager. Each page fragment is created on its first request and kept in a public field, so later
 * requests return the same instance. Any position other than 0 or 1 returns the first page's
 * field, which stays null until position 0 has been requested.
 */
package com.rallalia.struqtur.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rallalia.struqtur.ui.fragment.FragmentBestallare;
import com.rallalia.struqtur.ui.fragment.FragmentUnderleverantor;

public class DenlingFragmentPagerAdapter extends FragmentPagerAdapter {

    public Fragment fragmentOne;
    public Fragment fragmentTwo;

    public DenlingFragmentPagerAdapter(Fragment fragment)
    {
        super(fragment.getChildFragmentManager());
    }
    @Override
    public Fragment getItem(int position) {
        switch (position) {

            case 0:
                if (fragmentOne == null) {
                    fragmentOne = FragmentBestallare.newInstance();
                }
                return fragmentOne;

            case 1:
                if (fragmentTwo == null) {
                    fragmentTwo = FragmentUnderleverantor.newInstance();
                }
                return fragmentTwo;


            default:
                return fragmentOne;
        }
    }

    @Override
    public int getCount() {
        // The count is fixed at two, matching the two cases that getItem builds.
        return 2;
    }
}
