/*
 * Hosts three product pages (Spara, Redigera, EDI) in a ViewPager, with three text labels acting
 * as tabs. A tap on a label goes through onClick twice. The first pass tags the view and asks the
 * current page whether unsaved work blocks leaving; only if not does it call onClick again. The
 * second pass clears the tag, records the label as current and moves the pager, and onPageSelected
 * then highlights the chosen label. The fragment keeps references to its child pages, set by the
 * factory getters or by instantiateItem, and passes project choices from ProjectListActivity or a
 * summary click to the Spara or Redigera page.
 */
package com.rallalia.struqtur.ui.fragment.tab.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.OnClickOfProjectSummary;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.ui.activity.ProjectListActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;

public class ProductFragment extends BaseFragment implements ViewPager.OnPageChangeListener,OnClickOfProjectSummary {

    /**
     * Marks the ProjectListActivity launch so onActivityResult can recognise its reply.
     */
    private static final int REQUEST_CODE =150;

    /**
     * currentView is the label last chosen by a tap; init starts it at txtSpara, and only onClick
     * changes it, not swiping.
     */
    private View rootView,currentView;

    protected TextView txtSpara;

    protected TextView txtRedigera;

    protected TextView txtEDI;

    protected ViewPager viewPager=null;

    private ClsInitApp clsInitApp;
    /**
     * The label most recently tapped, kept while validateTab checks it.
     */
    public View viewDummy;

    public static ProductFragment newInstance() {

        ProductFragment fragment = new ProductFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_product, container, false);
        // Binding must come before init, which uses viewPager and txtSpara.
        ButterKnife.bind(this, rootView);

        init();
        return rootView;
    }

    private void init() {
        clsInitApp= Utility.getProjectSettingObject();
        viewPager.setAdapter(new SimpleFragmentPagerAdapter());
        // A limit of 4 covers all three pages, so once created they stay alive and keep their
        // unsaved input while the user switches labels.
        viewPager.setOffscreenPageLimit(4);

        viewPager.addOnPageChangeListener(this);
        currentView=txtSpara;
    }

    /**
     * A null tag means a fresh tap that still needs validation. Example: on Spara, tapping
     * Redigera tags it true, and validateTab asks the Spara page. If nothing is pending, onClick
     * runs again, now sees the tag, clears it, sets currentView to txtRedigera and pages to 1.
     */
    public void onClick(View v) {
        if(v.getTag()==null) {
            validateTab(v);
            return;
        }
        v.setTag(null);
        switch (v.getId()) {
            case R.id.txtSpara:
                currentView=txtSpara;
                viewPager.setCurrentItem(0,true);
                break;


            case R.id.txtRedigera:
                currentView=txtRedigera;
                viewPager.setCurrentItem(1,true);
                break;
            case R.id.txtEDI:
                currentView=txtEDI;
                // Before opening the EDI page it shows the pull-down hint image, keyed by
                // EDIProductFragment's class name. The hint is offset from the top by tab bar
                // height plus action bar height plus 5.
                Utility.showWalkThrough(getActivity(), EDIProductFragment.class.getName(), R.drawable.img_pulldown,null, Utility.getTabBarHeight(getActivity()) + Utility.getActionBarHeight(getActivity())+5);
                viewPager.setCurrentItem(2,true);
                break;

        }


    }

    private void validateTab(View v) {
        viewDummy=v;
        v.setTag(true);
        // Tapping the label that is already current ends here without switching.
        if(viewDummy==currentView)return;
        if(!isPendingToSave(viewDummy,false,false))
            this.onClick(viewDummy);

    }

    /**
     * Built on the child fragment manager, so the three pages belong to this fragment rather than
     * to the activity.
     */
    private class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * getCount resets this to 3, so positions 0 to 2 are the only ones requested and the
         * default case never runs.
         */
        int PAGE_COUNT = 3;
        public SimpleFragmentPagerAdapter() {
            super(ProductFragment.this.getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Returns cached instances. The pager asks for each position only once per
                    // fragment manager, so restored pages set these fields in instantiateItem.
                    return ProductFragment.this.getProductSparaFragment();
                case 1:
                    return ProductFragment.this.getProductRedigeraFragment();
                case 2:
                    return ProductFragment.this.getEditProducts();
                default:
                    return null;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either a page made by getItem or one the fragment manager already
            // held, so the fields are refreshed from it. The Spara and Redigera back-references
            // are set again; the EDI page needs none.
            Object item = super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    productSparaFragment = (ProductSparaFragment) item;
                    productSparaFragment.setProductFragment(ProductFragment.this);
                    break;
                case 1:
                    productRedigeraFragment = (ProductRedigeraFragment) item;
                    productRedigeraFragment.setProductFragment(ProductFragment.this);
                    break;
                case 2:
                    ediProductFragment = (EDIProductFragment) item;
                    break;
            }
            return item;
        }

        @Override
        public int getCount() {
            PAGE_COUNT=3;

            return PAGE_COUNT;
        }
    }

    private ProductSparaFragment productSparaFragment;
    private ProductRedigeraFragment productRedigeraFragment;
    private EDIProductFragment ediProductFragment;

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Runs for swipes and setCurrentItem calls alike: the selected page's label gets the dark
     * yellow and the other two the plain yellow.
     */
    @Override
    public void onPageSelected(int position) {
        if(position==0){
            txtRedigera.setBackgroundColor(Utility.getColor(getActivity(),R.color.app_default_yellow));
            txtEDI.setBackgroundColor(Utility.getColor(getActivity(),R.color.app_default_yellow));
            txtSpara.setBackgroundColor(Utility.getColor(getActivity(),R.color.app_default_yellow_dark));
        }else if(position==2){
            txtSpara.setBackgroundColor(Utility.getColor(getActivity(),R.color.app_default_yellow));
            txtEDI.setBackgroundColor(Utility.getColor(getActivity(),R.color.app_default_yellow_dark));
            txtRedigera.setBackgroundColor(Utility.getColor(getActivity(),R.color.app_default_yellow));
        }
       else if(position==1){
            txtSpara.setBackgroundColor(Utility.getColor(getActivity(),R.color.app_default_yellow));
            txtRedigera.setBackgroundColor(Utility.getColor(getActivity(),R.color.app_default_yellow_dark));
            txtEDI.setBackgroundColor(Utility.getColor(getActivity(),R.color.app_default_yellow));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Switches to the Redigera page, then hands over the project only if that page has been
     * created.
     */
    @Override
    public void onClickOfProjectSummary(ClsProjectResult result) {
        viewPager.setCurrentItem(1);
        if(productRedigeraFragment!=null)
        productRedigeraFragment.setProject(result);
    }


    /**
     * Creates the page once and links it back to this fragment; later calls return the same
     * instance.
     */
    private ProductSparaFragment getProductSparaFragment() {
        if(productSparaFragment==null) {
            productSparaFragment = ProductSparaFragment.newInstance();
            productSparaFragment.setProductFragment(this);
        }
        return productSparaFragment;

    }

    private ProductRedigeraFragment getProductRedigeraFragment() {
        if(productRedigeraFragment==null) {
            productRedigeraFragment = ProductRedigeraFragment.newInstance();
            productRedigeraFragment.setProductFragment(this);
        }
        return productRedigeraFragment;

    }

    /**
     * The EDI page is created without a back-reference because it never calls into this fragment.
     */
    private EDIProductFragment getEditProducts() {
        if(ediProductFragment==null) {
            ediProductFragment = EDIProductFragment.newInstance();

        }
        return ediProductFragment;

    }
    /**
     * The chosen project comes back through onActivityResult under REQUEST_CODE.
     */
    public void getProjectName() {
        Intent obj=new Intent(getActivity(), ProjectListActivity.class);
        startActivityForResult(obj,REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);


        if (intent != null && requestCode == REQUEST_CODE) {

            // The project travels in the "MESSAGE" extra; it goes to Spara when page 0 is showing,
            // otherwise to Redigera.
            ClsProjectResult result = (ClsProjectResult) intent.getSerializableExtra("MESSAGE");

            if(viewPager.getCurrentItem()==0)
            productSparaFragment.setProject(result);
            else productRedigeraFragment.setProject(result);
        }
    }

    /**
     * Asks the page now showing whether unsaved work should block leaving; only the Spara page
     * receives isBackPress. On page 2 the EDI page answers false when set; otherwise the Redigera
     * page is asked.
     */
    public boolean isPendingToSave(View v,boolean isAlertMsg,boolean isBackPress) {
        switch (viewPager.getCurrentItem()) {
            case 0: return productSparaFragment.isPendingToSave(v,isAlertMsg,isBackPress);
            case 1:return productRedigeraFragment.isPendingToSave(v,isAlertMsg);
            case 2: if(ediProductFragment!=null)return ediProductFragment.isPendingToSave(v,isAlertMsg);
                return productRedigeraFragment.isPendingToSave(v,isAlertMsg);

        }
        return false;
    }

    /**
     * The same per-page dispatch as the View overload, for a TabLayout.Tab.
     */
    public boolean isPendingToSave(TabLayout.Tab v,boolean isAlertMsg,boolean isBackPress) {
        switch (viewPager.getCurrentItem()) {
            case 0: return productSparaFragment.isPendingToSave(v,isAlertMsg,isBackPress);
            case 1:return productRedigeraFragment.isPendingToSave(v,isAlertMsg);
            case 2: if(ediProductFragment!=null)return ediProductFragment.isPendingToSave(v,isAlertMsg);
                return productRedigeraFragment.isPendingToSave(v,isAlertMsg);

        }
        return false;
    }
}
