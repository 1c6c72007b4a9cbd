/*
 * Shows the contacts whose type label is "kunder" in a searchable, pull-to-refresh list and hands
 * the tapped contact back to the hosting activity. The list always comes from Utility.getContacts
 * through setAdapter. refreshContact runs a getContacts request on a new thread and, on success,
 * calls setAdapter again. Typing in the search field filters the loaded contacts by name, business
 * name or address. The add row opens a create screen, and an OK result from it triggers another
 * refresh. The isOnDestory flag stops late request callbacks from touching views after the
 * fragment is destroyed.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.ContactAdapter;
import com.rallalia.struqtur.custominterface.OnClickChild;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.contact.Contact;
import com.rallalia.struqtur.modelclass.contact.ContactResult;
import com.rallalia.struqtur.modelclass.contact.ContactType;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class FragmentContactList extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnClickChild {

    protected ImageView imgCancel;

    protected SwipeRefreshLayout swipeRefreshLayout;

    protected EditText edtSearch;

    protected RecyclerView recyclerView;

    protected RelativeLayout relAddCustomer;

    private ContactResult contactResult;
    private ContactAdapter adapter;
    /**
     * Set only in onDestroy; both refresh callbacks check it first and drop their result once it
     * is true.
     */
    private boolean isOnDestory;
    private View view;
    /**
     * The "kunder" type picked in setAdapter. textChange filters its contact list and does nothing
     * while it is null.
     */
    private ContactType contactType;

    public FragmentContactList() {
    }

    public static FragmentContactList newInstance() {
        Bundle args = new Bundle();

        FragmentContactList fragment = new FragmentContactList();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles only the add-customer row; the no-argument onClick overload clears the search
     * instead.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relAddCustomer:

                openCreateNewContactScreen();

                break;
            default:
                break;
        }
    }

    private void openCreateNewContactScreen() {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 29);
        // Request code 100 is what onActivityResult matches to handle the created contact.
        startActivityForResult(intent, 100);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {

                // Shows the create screen's "response" text, then reloads the list from the server
                // so the new contact appears.
                Utility.openAlertDialog(getActivity(), data.getStringExtra("response"));

                swipeRefreshLayout.setRefreshing(false);
                refreshContact();


            }
        }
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contact_list, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_search_client));
    }

    private void init() {
        // Shows the pull-down hint image keyed by this class name, placed the tab bar height plus
        // 5 from the edge.
        Utility.showWalkThrough(getActivity(), FragmentContactList.class.getName(), R.drawable.img_pulldown, null, Utility.getTabBarHeight(getActivity())+5);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.app_default_yellow));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.titlebar_color);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setAdapter();
    }


    /**
     * Rebuilds the list from the stored contacts. It returns early, leaving any current adapter
     * untouched, when there is no result, no types, or no type whose lowercased label equals
     * "kunder" (so "Kunder" matches). The first successful call creates the adapter and registers
     * this fragment for taps; later calls swap the data in and notify.
     */
    private void setAdapter() {

        contactResult = Utility.getContacts();

        if (contactResult == null) {
            return;
        }

        ArrayList<ContactType> contactTypeList = contactResult.getContactTypeList();

        if (contactTypeList == null || contactTypeList.size() < 1) {
            return;
        }

        // Reset before searching, so a reload with no "kunder" type leaves contactType null and
        // textChange stops filtering.
        contactType = null;


        for (ContactType contactType1 : contactTypeList) {

            if (contactType1.getLabel().toLowerCase().equals("kunder")) {
                contactType = contactType1;
                break;
            }

        }

        if (contactType == null) {
            return;
        }


        if (adapter == null) {
            adapter = new ContactAdapter(contactType.getContact(), false, contactType.getLabel());
            recyclerView.setAdapter(adapter);
            adapter.setOnClickChild(this);
        } else {
            adapter.setDateList(contactType.getContact());
            adapter.notifyDataSetChanged();
        }


    }


    public void textChanged(CharSequence s) {
        textChange(s.toString());
    }

    /**
     * Shows the clear icon only while there is text, then replaces the adapter's items with the
     * filtered subset. For example, "ab" keeps contacts with "ab" in any case inside one of the
     * three fields. An empty string keeps every contact that has at least one of those fields
     * non-null.
     */
    public void textChange(String s) {

        if (s.length() > 0) {
            imgCancel.setVisibility(View.VISIBLE);
        } else {
            imgCancel.setVisibility(View.INVISIBLE);
        }

        if (adapter == null) {
            return;
        }
        if (contactType == null) {
            return;
        }
        final ArrayList<Contact> filteredModelList = filter(contactType.getContact(), s.toString());
        adapter.animateTo(filteredModelList);
        if (recyclerView != null) {
            // Jumps back to the top so the first match is visible after the items change.
            recyclerView.scrollToPosition(0);
        }

    }

    /**
     * Builds a new list in the original order. A contact matches when any of its name,
     * orderBuisnessName or address map values contains the query, ignoring case on both sides.
     * Null values are skipped rather than matched.
     */
    private ArrayList<Contact> filter(ArrayList<Contact> originalList, String query) {
        query = query.toLowerCase();
        final ArrayList<Contact> filteredModelList = new ArrayList<>();
        for (Contact clsContact : originalList) {

            final String name = (String) clsContact.getMap().get("name");
            String orderBuisnessName = (String) clsContact.getMap().get("orderBuisnessName");
            String address = (String) clsContact.getMap().get("address");

            if ((name != null && name.toLowerCase().contains(query.toLowerCase())) || (orderBuisnessName != null && orderBuisnessName.toLowerCase().contains(query.toLowerCase())) ||
                    (address != null && address.toLowerCase().contains(query.toLowerCase()))) {
                filteredModelList.add(clsContact);
            }
        }
        return filteredModelList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }

    /**
     * setText("") fires the search watcher, so textChange runs with an empty query, hides the icon
     * and restores the unfiltered list.
     */
    public void onClick() {
        edtSearch.setText("");
    }

    /**
     * Locks the search field while the request runs, and both callbacks unlock it and stop the
     * refresh spinner. The request is configured with type 4, the "getContacts" param, the API key
     * query and at most 12 tries. The success callback ignores result and reloads through
     * setAdapter from Utility.getContacts.
     */
    public void refreshContact() {

        Utility.setEditTextEditable(edtSearch, false);

        PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setType(4);
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        postObject.setMaxTryOuts(12);
        postObject.setParam("getContacts");

        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View v, Object result, Object mainResult, int type) {
                if (isOnDestory) {
                    return;
                }
                Utility.setEditTextEditable(edtSearch, true);
                swipeRefreshLayout.setRefreshing(false);
                setAdapter();

            }

            @Override
            public void onUploadFail(View v, Object result, int type) {

                if (isOnDestory) {
                    return;
                }
                Utility.setEditTextEditable(edtSearch, true);
                swipeRefreshLayout.setRefreshing(false);
                if (result == null) {
                    return;
                }

                // A failure result is either a ClsCommonResponse, whose getMsg text is shown, or
                // is cast to String and shown as is.
                if (result instanceof ClsCommonResponse) {
                    Utility.openAlertDialog(getActivity(), ((ClsCommonResponse) result).getMsg());

                } else {
                    Utility.openAlertDialog(getActivity(), (String) result);

                }
            }
        });
        Thread t = new Thread(postObject);
        t.start();
    }

    @Override
    public void onRefresh() {
        refreshContact();
    }

    /**
     * Returns the tapped contact to the host under "MESSAGE" with result code 160 and closes it.
     * This is skipped when the fragment is no longer attached.
     */
    @Override
    public void onClickChild(Object contact) {
        Contact contact1 = (Contact) contact;
        Intent returnIntent = new Intent();
        returnIntent.putExtra("MESSAGE", contact1);
        if (getActivity() != null) {
            getActivity().setResult(160, returnIntent);
            getActivity().finish();
        }
    }
}
