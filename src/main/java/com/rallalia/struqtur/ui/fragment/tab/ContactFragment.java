/*
 * Shows the user's contacts as tabs, one per contact type, over a pager of contact lists, with a
 * search box and an add-contact row. Each resume or pull-to-refresh starts a PostObject request on
 * a new thread. When the request succeeds, the fragment re-reads contacts from
 * Utility.getContacts() and rebuilds the tabs and pager, keeping the page shown before the
 * rebuild. The user type from the project settings ("3" or "2") decides whether the add row is
 * visible and which label it carries on each page. Search text is filtered against the current
 * page's contacts and passed to that page's ContactAdapter, and isOnDestory stops request
 * callbacks once the fragment is destroyed.
 */
package com.rallalia.struqtur.ui.fragment.tab;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.ContactAdapter;
import com.rallalia.struqtur.adapter.ContactPagerAdapter;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.contact.Contact;
import com.rallalia.struqtur.modelclass.contact.ContactResult;
import com.rallalia.struqtur.modelclass.contact.ContactType;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.initapp.User;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class ContactFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private View view;
    protected ImageView imgCancel;

    protected RelativeLayout relAddPerson;

    protected TextView txtPostNote;

    protected SwipeRefreshLayout swipeRefreshLayout;

    protected EditText edtSearch;

    protected ViewPager pager;

    TabLayout layoutTab;


    private ContactPagerAdapter adapter;
    private ContactResult contactResult;
    /**
     * Set only in init and never cleared. For type "3", the add row is made visible and only its
     * label changes from page to page.
     */
    private boolean isUserType3;
    /**
     * For type "2", the add row is hidden on page 0 and shown on every other page.
     */
    private boolean isUserType2;
    /**
     * The request thread can finish after the fragment is gone, so both callbacks check this flag
     * before touching views.
     */
    private boolean isOnDestory;

    /**
     * Index of the last selected page. It survives tab rebuilds, so a refresh returns to the same
     * page.
     */
    private int currentPos;


    public ContactFragment() {
        // Required empty public constructor
    }


    public static ContactFragment newInstance() {
        ContactFragment fragment = new ContactFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_contact, container, false);
        // Fields must be bound before init, because init reads relAddPerson, swipeRefreshLayout
        // and layoutTab.
        ButterKnife.bind(this, view);
        init();
        return view;
    }


    private void init() {

        ClsInitApp clsInitApps = Utility.getProjectSettingObject();
        if (clsInitApps != null && clsInitApps.getResult() != null && clsInitApps.getResult().getUser() != null) {
            User user = clsInitApps.getResult().getUser();
            // Type "3" is checked first. Any other type leaves both flags false, so the add row
            // stays hidden once a page is selected.
            if (user != null && user.getType().equals("3")) {
                isUserType3 = true;
            } else if (user != null && user.getType().equals("2")) {
                isUserType2 = true;

            }
        }
        // init only ever shows the row. Otherwise its starting visibility comes from the layout
        // until a page change sets it.
        if (isUserType3) {
            relAddPerson.setVisibility(View.VISIBLE);
        }
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_default_yellow));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.titlebar_color);
        layoutTab.setTabGravity(TabLayout.GRAVITY_FILL);
        // Builds tabs from whatever Utility.getContacts() already holds, before the request
        // started in onResume returns.
        setPagerInitial();
    }

    private void setPagerInitial() {
        contactResult = Utility.getContacts();

        if (contactResult == null) {
            // With no stored contacts, the existing tabs and pager are left as they are.
            return;
        }

        if (contactResult != null && !contactResult.isAut()) {
            // A result that is present but not authorised logs the user out, and no tabs are
            // built.
            Utility.logoutWithMsg(getActivity());
            return;
        }
        // Adding the first tab selects it and moves the pager to page 0, so the page shown before
        // the rebuild is kept for setPager.
        int shownPos = currentPos;
        layoutTab.removeAllTabs();
        for (int i = 0; i < contactResult.getContactTypeList().size(); i++) {
            layoutTab.addTab(layoutTab.newTab().setText(((ContactType) contactResult.getContactTypeList().get(i)).getLabel()));

        }
        currentPos = shownPos;
        // For example, 3 contact types give fixed tabs that share the width, while 6 give a
        // scrollable strip.
        if (layoutTab.getTabCount() < 5) {
            layoutTab.setTabMode(TabLayout.MODE_FIXED);
        } else
            layoutTab.setTabMode(TabLayout.MODE_SCROLLABLE);


        setPager();


    }


    /**
     * Builds a new pager adapter only when the stored result succeeded. A failed result leaves the
     * old adapter in place.
     */
    private void setPager() {
        contactResult = Utility.getContacts();
        if (contactResult != null && !contactResult.isAut()) {
            Utility.logoutWithMsg(getActivity());
            return;
        }

        if (contactResult != null && contactResult.isSuccess()) {
            adapter = new ContactPagerAdapter(getActivity(), contactResult.getContactTypeList());
            //specify needed pages count, it will avoid re-creating fragment.


            pager.setOffscreenPageLimit(contactResult.getContactTypeList().size());
            pager.setAdapter(adapter);

            //listener that syncs the position between tablayout and pager
            pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(layoutTab));

            // Puts the pager back on the remembered page, for example index 2 if the third tab was
            // open before a refresh.
            pager.setCurrentItem(currentPos);

            layoutTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                public void onTabSelected(TabLayout.Tab tab) {
                    // Together with the TabLayoutOnPageChangeListener above, this keeps tabs and
                    // pages in sync both ways: tapping a tab moves the pager, and swiping moves
                    // the tab.
                    pager.setCurrentItem(tab.getPosition());

                }

                public void onTabUnselected(TabLayout.Tab tab) {
                }

                public void onTabReselected(TabLayout.Tab tab) {

                }
            });


            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Applies the current search text to the newly shown page so its list matches
                    // the query. textChange reads pager.getCurrentItem(), not currentPos.
                    textChange(edtSearch.getText().toString());
                    currentPos = position;
                    // For type 2: page 0 hides the row, and other pages show it with the create
                    // label. For type 3: the row stays as it is, with the add-new label on page 0
                    // and the create label elsewhere. For any other user the row is hidden.
                    if (isUserType2) {
                        if (position == 0) {
                            relAddPerson.setVisibility(View.GONE);
                        } else {
                            txtPostNote.setText(R.string.label_createContact);
                            relAddPerson.setVisibility(View.VISIBLE);
                        }
                    } else if (isUserType3) {
                        if (position == 0) {
                            txtPostNote.setText(R.string.label_add_new_contact);
                        } else {
                            txtPostNote.setText(R.string.label_createContact);
                        }
                    } else {
                        relAddPerson.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });


        }


    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }


    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_contact));
        // Every resume, including the first, starts a fresh contact request.
        onRefresh();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgCancel:
                // Clearing the text fires the search watcher, which hides this icon and restores
                // the page's full list.
                edtSearch.setText("");
                break;

            case R.id.relAddPerson:
                openAddPerson();

                break;
        }
    }


    public void openAddPerson() {
        // The "fragment" extra selects the screen FragmentContainerActivity opens: 25 from the
        // first page, 29 from any other page.
        if (pager.getCurrentItem() == 0) {
            Intent addNewPartyIntent = new Intent(getActivity(), FragmentContainerActivity.class);
            addNewPartyIntent.putExtra("fragment", 25);
            startActivity(addNewPartyIntent);
        } else {
            Intent addNewPartyIntent = new Intent(getActivity(), FragmentContainerActivity.class);
            addNewPartyIntent.putExtra("fragment", 29);
            startActivity(addNewPartyIntent);
        }
    }

    @Override
    public void onRefresh() {
        refreshContact();
    }


    public void refreshContact() {

        // Search is locked while the request runs. Both callbacks unlock it, so a failed request
        // cannot leave it locked.
        Utility.setEditTextEditable(edtSearch, false);
        final PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setType(4);
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        postObject.setMaxTryOuts(12);
        postObject.setParam("getContacts");
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override

            public void onUploadSuccess(final View failedView, final Object uploadedObject, final Object response, final int id) {
                if (isOnDestory) {
                    return;
                }
                Utility.setEditTextEditable(edtSearch, true);
                // The tabs are rebuilt before the spinner stops.
                setPagerInitial();
                swipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onUploadFail(final View failedView, final Object response, final int id) {
                if (isOnDestory) {
                    return;
                }
                // On failure, the search box is unlocked and the spinner stopped before the
                // response is examined. The tabs and pager are left as they were.
                Utility.setEditTextEditable(edtSearch, true);
                swipeRefreshLayout.setRefreshing(false);
                if (response == null) {
                    return;
                }

                if (response instanceof ClsCommonResponse) {

                } else {

                }
            }
        });
        // The request runs off the main thread, and this method returns at once.
        Thread thread = new Thread(postObject);
        thread.start();
    }





    public void textChanged(CharSequence text) {
        textChange(text.toString());
    }


    /**
     * The cancel icon is visible only while the text is non-empty. Filtering stops early if no
     * pager adapter exists yet, if the current page's ContactAdapter is absent, or if its contact
     * type has no contact list.
     */
    public void textChange(String searchText) {
        if (searchText.length() > 0) {
            imgCancel.setVisibility(View.VISIBLE);
        } else {
            imgCancel.setVisibility(View.INVISIBLE);
        }
        if (adapter == null) {
            return;
        }

        ContactAdapter contactAdapter = adapter.getAdapter(pager.getCurrentItem());
        if (contactAdapter == null) {
            return;
        }

        // The pager index is used directly as the index into the contact-type list the adapter was
        // built from.
        if (((ContactType) contactResult.getContactTypeList().get(pager.getCurrentItem())).getContact() == null) {
            return;
        }

        ArrayList<Contact> contacts = filter(((ContactType) contactResult.getContactTypeList().get(pager.getCurrentItem())).getContact(), searchText.toString());
        // The adapter receives the filtered list, which replaces what it shows.
        contactAdapter.animateTo(contacts);
        RecyclerView contactRecyclerView = adapter.getRecyclerView(pager.getCurrentItem());
        if (contactRecyclerView != null) {
            // Scrolls to the top so the first match is in view after the list changes.
            contactRecyclerView.scrollToPosition(0);
        }
    }


    /**
     * Keeps contacts whose name, business name or address contains the query, ignoring case; an
     * empty query keeps all. A missing map value never matches.
     */
    private ArrayList<Contact> filter(ArrayList<Contact> models, String query) {
        // Lowercased once here, so "ANN" and "ann" give the same result.
        query = query.toLowerCase();
        final ArrayList<Contact> filteredModelList = new ArrayList<>();
        for (final Contact model : models) {
            // Contacts are read from their map under the keys "name", "orderBuisnessName" and
            // "address". For example, the query "ann" keeps a contact named "Joanne".
            final String text = (String) model.getMap().get("name");
            final String text1 = (String) model.getMap().get("orderBuisnessName");
            final String text2 = (String) model.getMap().get("address");
            if ((text != null && text.toLowerCase().contains(query.toLowerCase())) ||
                    (text1 != null && text1.toLowerCase().contains(query.toLowerCase())) || (text2 != null && text2.toLowerCase().contains(query.toLowerCase()))) {
                // The checks are joined with OR, so a contact matching several fields is still
                // added only once.
                filteredModelList.add(model);
            }
        }
        // A new list is returned in the input's order, and the contact-type list it came from is
        // left unchanged.
        return filteredModelList;
    }


}
