/*
 * Shows a set of pictures in a swipeable pager that opens at a chosen picture. newInstance puts
 * the start index and the list into the arguments, and onCreate reads them back into fields.
 * onCreateView then binds the pager and calls init, which wraps the list in an adapter and jumps
 * to the index. init reads arrayList without a null check, so the fragment has to be built through
 * newInstance.
 */
package com.rallalia.struqtur.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.ImagePagerAdapter;
import com.rallalia.struqtur.customview.ViewPagerFixed;
import com.rallalia.struqtur.modelclass.projectresponse.ClsPictures;

import java.util.ArrayList;

public class FragmentFullImage extends BaseFragment {

    /**
     * Set by the generated view binder in this package, which is why it is not private.
     */
    protected ViewPagerFixed pager;

    private View rootView;

    private ArrayList<ClsPictures> arrayList;
    private int index;

    private ImagePagerAdapter adapter;

    public static FragmentFullImage newInstance(int index, ArrayList<ClsPictures> arrayList) {

        FragmentFullImage fragment = new FragmentFullImage();

        Bundle bundle = new Bundle();
        // These keys must match the ones read back in onCreate.
        bundle.putInt("param1", index);
        bundle.putSerializable("param2", arrayList);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            index = getArguments().getInt("param1");
            // Unchecked cast: the stored value is only known to be Serializable, and this code
            // treats it as the list of pictures.
            arrayList = (ArrayList<ClsPictures>) getArguments().getSerializable("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_full_image_adapter, container, false);
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);


        init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.track_full_image));
    }

    private void init() {
        adapter = new ImagePagerAdapter(arrayList, getActivity());
        pager.setAdapter(adapter);
        // The limit equals the picture count, so all pages stay alive once built. For example,
        // with 8 pictures and index 3, up to 8 pages on each side are kept, which covers the whole
        // list.
        pager.setOffscreenPageLimit(arrayList.size());
        // Passing false jumps straight to the chosen picture with no scroll animation.
        pager.setCurrentItem(index, false);
    }

}
