/*
 * Shows three day choices and reports which one was tapped to the host activity through
 * OnClickView. The activity is captured in onAttach, and each bound card calls onClick, which
 * passes the tapped view's id on.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.custominterface.OnClickView;

public class FragmentDay extends BaseFragment {

    private View view;
    private OnClickView onClickView;

    public static FragmentDay newInstance() {
        Bundle args = new Bundle();
        FragmentDay fragment = new FragmentDay();
        fragment.setArguments(args);
        return fragment;
    }

    public FragmentDay() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // An activity that does not implement OnClickView leaves the listener null, and taps
            // are then ignored.
            onClickView = (OnClickView) activity;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_day,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_day));
    }

    public void onClick(View view) {
        if(onClickView != null)
        {
            // The id is R.id.cvNoDay, R.id.cvFullDay or R.id.cvHalfDay, letting the activity tell
            // the three choices apart.
            onClickView.onClick(view.getId());
        }
    }
}
