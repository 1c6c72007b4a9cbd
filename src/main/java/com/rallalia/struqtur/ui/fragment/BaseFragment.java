package com.rallalia.struqtur.ui.fragment;

import androidx.fragment.app.Fragment;

/**
 * Common parent of the app's fragments. On its own it is an empty page: CustomTabLayout uses one
 * for the home tab's slot in the tab pager.
 */
public class BaseFragment extends Fragment {

    /**
     * This is a plain instance with no arguments; subclasses bring their own factories.
     */
    public static BaseFragment newInstance() {
        return new BaseFragment();
    }
}
