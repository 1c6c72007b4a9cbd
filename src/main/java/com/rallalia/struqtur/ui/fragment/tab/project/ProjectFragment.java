/*
 * Hosts a pager with a Visa page and a Skapa page, with two text tabs above it. init reads the
 * stored app settings to decide how many pages exist and which one comes first, then attaches the
 * adapter, which creates each child on first use and keeps it in a field. Tab clicks pass through
 * validateTab, which asks the current child through isPendingToSave whether leaving is allowed
 * before onClick switches pages. getProjectName, getProjectType and getContact start pickers, and
 * onActivityResult hands each picked value to a child, matched by request code.
 */
package com.rallalia.struqtur.ui.fragment.tab.project;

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
import com.rallalia.struqtur.modelclass.contact.Contact;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectResult;
import com.rallalia.struqtur.modelclass.projecttype.ClsProjectType;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.ProjectListActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;

/**
 * Listens to its own pager, so the tab colours follow swipes as well as clicks.
 */
public class ProjectFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Request codes tell onActivityResult which picker returned; the contact picker uses the
     * literal 160 instead of a constant.
     */
    private static final int REQUEST_CODE = 150;
    private static final int REQUEST_CODE_PROJECT_TYPE = 152;

    /**
     * These fields are not private because the generated ProjectFragment$$ViewBinder in the same
     * package assigns them directly.
     */
    public TextView txtVisa;

    protected TextView txtSkapa;

    protected ViewPager viewPager = null;

    /**
     * Starts at 2 and is lowered to 1 by init when a tab is hidden; the adapter's getCount returns
     * it.
     */
    int PAGE_COUNT = 2;
    /**
     * When false, page 0 shows the Skapa fragment, which moves Skapa from index 1 to index 0.
     */
    boolean isVisaVisible = true;

    private View rootView;
    private ProjectVisaFragment projectVisaFragment;
    private ProjectSkapaFragment projectSkapaFragment;
    /**
     * Holds the view id passed to getContact, so the picked contact can be sent back to the field
     * that asked for it.
     */
    private int type;
    /**
     * The tab last switched to; validateTab compares a clicked tab against it and ignores a click
     * on the tab already showing.
     */
    private View currentView;

    public static ProjectFragment newInstance() {
        ProjectFragment fragment = new ProjectFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // Children restored by the pager are not passed through getItem, so pick them up here.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof ProjectSkapaFragment) {
                projectSkapaFragment = (ProjectSkapaFragment) child;
                projectSkapaFragment.setProjectFragment(this);
            } else if (child instanceof ProjectVisaFragment) {
                projectVisaFragment = (ProjectVisaFragment) child;
                projectVisaFragment.setProjectFragment(this);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_project, container, false);
        // Binding must happen before init, which reads txtVisa, txtSkapa and viewPager.
        ButterKnife.bind(this, rootView);

        init();
        return rootView;
    }


    private void init() {
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        // Reset on every view creation, because onCreateView can run more than once for the same
        // fragment instance.
        isVisaVisible = true;
        if (clsInitApp != null && clsInitApp.getResult() != null) {
            if (clsInitApp.getResult().getUser() != null) {
                // A user of type "1" gets only the Visa page: the Skapa tab is hidden and the page
                // count drops to 1.
                if (clsInitApp.getResult().getUser().getType().equals("1")) {
                    PAGE_COUNT = 1;
                    currentView = txtVisa;
                    txtSkapa.setVisibility(View.GONE);
                    txtVisa.setBackgroundColor(Utility.getColor(getActivity(), R.color.app_default_yellow));
                    txtSkapa.setBackgroundColor(Utility.getColor(getActivity(), R.color.app_default_yellow_dark));
                }
            }

            // Runs after the user-type check, so its outcome wins. With time reporting off, Visa
            // is hidden, page 0 becomes Skapa and currentView points at txtSkapa. With it on,
            // currentView becomes txtVisa and both tabs are repainted, replacing the colours set
            // above.
            if (!clsInitApp.getResult().getTimeReport()) {
                PAGE_COUNT = 1;
                isVisaVisible = false;
                txtVisa.setVisibility(View.GONE);
                currentView = txtSkapa;
            } else {
                currentView = txtVisa;
                txtSkapa.setBackgroundColor(Utility.getColor(getActivity(), R.color.app_default_yellow));
                txtVisa.setBackgroundColor(Utility.getColor(getActivity(), R.color.app_default_yellow_dark));
            }


        }


        // The adapter reads PAGE_COUNT and isVisaVisible, so it is attached only after both are
        // settled.
        viewPager.setAdapter(new SimpleFragmentPagerAdapter());
        // A limit of 2 keeps both pages alive while the other one is shown, so a swipe does not
        // destroy either child.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(this);
    }


    /**
     * Example: tapping txtSkapa with no tag calls validateTab, which tags it. If Skapa is not
     * current and nothing blocks leaving, onClick runs again, clears the tag and moves to page 1,
     * or to page 0 when Visa is hidden.
     */
    public void onClick(View view) {

        // A tab click first passes through validateTab, which tags the view and re-enters here
        if (view.getTag() == null) {
            validateTab(view);
            return;
        }

        // The tag is cleared before switching, so the next tap goes through validation again.
        view.setTag(null);
        switch (view.getId()) {
            case R.id.txtSkapa:

                if (isVisaVisible) {
                    currentView = txtSkapa;
                    viewPager.setCurrentItem(1, true);
                } else {
                    currentView = txtSkapa;
                    viewPager.setCurrentItem(0, true);
                }
                break;
            case R.id.txtVisa:
                currentView = txtVisa;
                viewPager.setCurrentItem(0, true);
                break;
        }
    }

    /**
     * Re-entry into onClick is skipped when the tab is already current or when isPendingToSave
     * reports pending work on the current page; false is passed for both confirm and showMessage.
     */
    private void validateTab(View view) {
        view.setTag(true);
        if (view == currentView)
            return;

        if (isPendingToSave(view, false, false))
            return;
        onClick(view);
    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 paints txtVisa in the dark shade and txtSkapa in plain yellow; any other
        // position swaps them.
        if (position == 0) {
            txtSkapa.setBackgroundColor(Utility.getColor(getActivity(), R.color.app_default_yellow));
            txtVisa.setBackgroundColor(Utility.getColor(getActivity(), R.color.app_default_yellow_dark));
        } else {
            txtVisa.setBackgroundColor(Utility.getColor(getActivity(), R.color.app_default_yellow));
            txtSkapa.setBackgroundColor(Utility.getColor(getActivity(), R.color.app_default_yellow_dark));
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Not used
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Not used
    }

    /**
     * Positions map to fragments through isVisaVisible: when it is true, 0 is Visa and 1 is Skapa;
     * when it is false, only position 0 is used and it returns Skapa.
     */
    private class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

        public SimpleFragmentPagerAdapter() {
            // Uses the child fragment manager, so the pages belong to this fragment and are
            // restored with it, which the loop in onCreate relies on.
            super(ProjectFragment.this.getChildFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (isVisaVisible)
                        return getProjectVisaFragment();
                    else
                        return getProjectSkapaFragment();
                case 1:
                    return getProjectSkapaFragment();
                default:
                    // Not reached while PAGE_COUNT is at most 2.
                    return null;
            }
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }

    /**
     * Creates the fragment on first use and links it back to this host; later calls return the
     * same instance, which onActivityResult and isPendingToSave reach through the field.
     */
    private ProjectSkapaFragment getProjectSkapaFragment() {
        if (projectSkapaFragment == null) {
            projectSkapaFragment = ProjectSkapaFragment.newInstance();
            projectSkapaFragment.setProjectFragment(this);
        }
        return projectSkapaFragment;
    }

    private ProjectVisaFragment getProjectVisaFragment() {
        if (projectVisaFragment == null) {
            projectVisaFragment = ProjectVisaFragment.newInstance();
            projectVisaFragment.setProjectFragment(this);
        }
        return projectVisaFragment;
    }


    /**
     * The chosen project comes back under REQUEST_CODE and is handed to the Visa fragment.
     */
    public void getProjectName(boolean isVisa) {
        Intent intent = new Intent(getActivity(), ProjectListActivity.class);
        intent.putExtra("is_visa", isVisa);
        this.startActivityForResult(intent, REQUEST_CODE);
    }


    /**
     * The result arrives under REQUEST_CODE_PROJECT_TYPE and goes to the Skapa fragment.
     */
    public void getProjectType() {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 21);
        this.startActivityForResult(intent, REQUEST_CODE_PROJECT_TYPE);
    }

    public void getContact(int type) {
        // Stored so onActivityResult can pass it to setContact together with the picked contact.
        this.type = type;
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        // Asking with frmEstablishContactSelect sets the establishment title; any other id sets
        // the client-search title.
        if (type == R.id.frmEstablishContactSelect)
            intent.putExtra("title", R.string.label_select_establishment);
        else
            intent.putExtra("title", R.string.label_search_client);

        intent.putExtra("fragment", 18);
        this.startActivityForResult(intent, 160);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results without an intent are ignored. Otherwise the "MESSAGE" extra is cast to the type
        // each request expects, and the target child must already be set, since its field is used
        // without a null check.
        if (intent != null && requestCode == REQUEST_CODE) {
            ClsProjectResult clsProjectResult = (ClsProjectResult) intent.getSerializableExtra("MESSAGE");
            projectVisaFragment.setProject(clsProjectResult, false);
        } else if (intent != null && requestCode == 160) {
            Contact contact = (Contact) intent.getSerializableExtra("MESSAGE");
            projectSkapaFragment.setContact(type, contact);
        } else if (intent != null && requestCode == REQUEST_CODE_PROJECT_TYPE) {
            ClsProjectType projectType = (ClsProjectType) intent.getSerializableExtra("MESSAGE");
            projectSkapaFragment.setProjectType(projectType);
        }

    }

    /**
     * Asks whichever child is on the current page. On page 0 it falls back to the Skapa fragment
     * when no Visa fragment was created; any other position returns false.
     */
    public boolean isPendingToSave(View destination, boolean confirm, boolean showMessage) {
        switch (viewPager.getCurrentItem()) {
            case 0:
                if (projectVisaFragment == null)
                    return projectSkapaFragment.isPendingToSave(destination, confirm, showMessage);
                return projectVisaFragment.isPendingToSave(destination, confirm, showMessage);
            case 1:
                return projectSkapaFragment.isPendingToSave(destination, confirm, showMessage);
            default:
                break;
        }
        return false;
    }


    /**
     * Same routing as the View overload, for a destination given as a TabLayout tab.
     */
    public boolean isPendingToSave(TabLayout.Tab destination, boolean confirm, boolean showMessage) {
        switch (viewPager.getCurrentItem()) {
            case 0:
                if (projectVisaFragment == null)
                    return projectSkapaFragment.isPendingToSave(destination, confirm, showMessage);
                return projectVisaFragment.isPendingToSave(destination, confirm, showMessage);
            case 1:
                return projectSkapaFragment.isPendingToSave(destination, confirm, showMessage);
            default:
                break;
        }
        return false;
    }

    /**
     * Does nothing until the Visa fragment exists; otherwise it loads the project into that
     * fragment and brings page 0 to the front.
     */
    public void setProjectFromVisa(ClsProjectResult clsProjectResult, boolean clear) {
        if (projectVisaFragment != null) {
            projectVisaFragment.setProject(clsProjectResult, clear);
            viewPager.setCurrentItem(0);
        }
    }
}
