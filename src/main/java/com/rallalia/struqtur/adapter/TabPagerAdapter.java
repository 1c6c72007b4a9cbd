/*
 * Supplies a ViewPager with the fragments held by a list of home items, one page per item in list
 * order. getItem returns each item's own fragment instance. The two lookups find an item by the
 * simple class name of its fragment.
 */
package com.rallalia.struqtur.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rallalia.struqtur.modelclass.ClsHomeItem;
import com.rallalia.struqtur.ui.fragment.BaseFragment;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    List<ClsHomeItem> itemList;

    public TabPagerAdapter(FragmentManager fm, List<ClsHomeItem> itemList) {
        super(fm);
        this.itemList = itemList;
    }

    @Override
    public Fragment getItem(int position) {

        return itemList.get(position).getFragment();

    }

    @Override
    public int getCount() {
        return itemList == null ? 0 : itemList.size();
    }

    public BaseFragment getFragment(String class_name) {
        for (ClsHomeItem clsHomeItem : itemList) {
            // Matches simple class names, so the first item whose fragment class has that name is
            // returned, or null when none matches.
            if (clsHomeItem.getFragment().getClass().getSimpleName().equals(class_name)) {
                return clsHomeItem.getFragment();
            }
        }
        return null;
    }

    public int getFragmentID(String class_name) {
        int index = 0;
        for (ClsHomeItem clsHomeItem : itemList) {
            if (clsHomeItem.getFragment().getClass().getSimpleName().equals(class_name)) {
                // The index counts items from zero, so a name matching the second item gives 1,
                // and -1 means no match.
                return index;
            }
            index++;
        }
        return -1;
    }
}
