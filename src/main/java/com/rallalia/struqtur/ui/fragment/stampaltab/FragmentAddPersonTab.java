/*
 * Shows a plain fragment that inflates the fragment_lagg_till_kort layout and binds it with
 * ButterKnife; it loads no data and starts no work.
 */
package com.rallalia.struqtur.ui.fragment.stampaltab;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.ui.fragment.BaseFragment;

public class FragmentAddPersonTab extends BaseFragment {

    private View view;

    private boolean isOnDestory;

    /**
     * The arguments Bundle is empty, but it is attached so the fragment has an arguments object
     * after the system recreates it.
     */
    public static FragmentAddPersonTab newInstance() {
        Bundle bundle = new Bundle();
        FragmentAddPersonTab fragment = new FragmentAddPersonTab();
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

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_lagg_till_kort, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }

    private void init() {


    }


    /**
     * Always returns false, so a host asking this tab about unsaved input never gets a prompt.
     */
    public boolean isPendingToSave(TabLayout.Tab tab, boolean isFromActivity) {
        return false;

    }
}
