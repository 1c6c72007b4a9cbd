/*
 * Lets the user search free users grouped by company and return one of them to the calling
 * activity. Each onResume and each pull-to-refresh fetches the list on a worker thread with the
 * search field locked. The callbacks unlock the field, group the users by org number through
 * setModelList, and build a new adapter. Typing runs filter against userList, which keeps the
 * unfiltered groups. Tapping a person sets result 160 and finishes the activity, while the add row
 * opens another screen. isOnDestory keeps the callbacks from touching views after onDestroy.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.PersonAdapter;
import com.rallalia.struqtur.custominterface.OnClickChild;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.ClsCommonResponse;
import com.rallalia.struqtur.modelclass.freeuser.ClsFreeUser;
import com.rallalia.struqtur.modelclass.freeuser.ClsFreeUserResponce;
import com.rallalia.struqtur.modelclass.freeuser.UserAdapterModel;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class FragmentPersonList extends BaseFragment implements OnClickChild, SwipeRefreshLayout.OnRefreshListener {

    protected SwipeRefreshLayout swipeRefresh;
    protected ProgressBar progressBar;
    public RecyclerView recyclerView;
    protected EditText edtSearch;
    protected ImageView imgCancel;

    private View view;

    private boolean isOnDestory;

    private PersonAdapter adapter;
    /**
     * Unfiltered groups from the last successful load; filter and the cancel button read it, and
     * setAdapter gives the adapter a copy of it.
     */
    private ArrayList<UserAdapterModel> userList;

    public static FragmentPersonList newInstance() {

        Bundle args = new Bundle();
        FragmentPersonList fragment = new FragmentPersonList();
        fragment.setArguments(args);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_person_list, container,
                false);

        ButterKnife.bind(this, view);
        init();


        return view;
    }

    private void init() {

        Utility.showWalkThrough(getActivity(), FragmentPersonList.class.getName(), R.drawable.img_pulldown, null, Utility.getTabBarHeight(getActivity()) + 5);
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_search_person));
        Utility.setEditTextEditable(edtSearch, false);
        // Refetches every time the screen comes back to the front, for example when the screen
        // opened by onClickView closes.
        getPersonList(false);
    }

    public void onClickView(View view) {

        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fragment", 17);
        startActivity(intent);
    }

    private void setAdapter() {

        // A null or empty list leaves any earlier adapter in place, so rows from a previous load
        // stay visible.
        if (userList != null && userList.size() >= 1) {
            adapter = new PersonAdapter(this, getActivity(), new ArrayList<UserAdapterModel>(userList));
            recyclerView.setAdapter(adapter);
            adapter.setOnClickChild(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }

    private void getPersonList(final boolean isFromOnRefresh) {

        // A pull already shows its own spinner, so only the resume load shows the progress bar.
        // Each callback hides the one that was shown.
        if (!isFromOnRefresh)
            progressBar.setVisibility(View.VISIBLE);
        // Search stays locked while loading so textChanged does not filter a list that is about to
        // be replaced. The callbacks unlock it unless the fragment was destroyed.
        Utility.setEditTextEditable(edtSearch, false);

        final PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setType(4);
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        postObject.setMaxTryOuts(12);
        postObject.setParam("GetAttendanceFreeUsers");

        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object object, Object extraObject, int code) {

                if (isOnDestory) return;

                if (isFromOnRefresh) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    progressBar.setVisibility(View.GONE);
                }

                // The success object is expected to be a JSON string. A null parse result falls to
                // the generic error dialog, and a parsed response with success false shows its own
                // message.
                ClsFreeUserResponce personResponce = new Gson().fromJson((String) object, ClsFreeUserResponce.class);

                if (personResponce != null && personResponce.getSuccess()) {
                    userList = setModelList(personResponce);
                    setAdapter();
                } else if (personResponce == null) {
                    Utility.openAlertDialog(getActivity(), getString(R.string.msg_server_error_something_went_wrong));
                } else {
                    Utility.openAlertDialog(getActivity(), personResponce.getMsg());
                }
                Utility.setEditTextEditable(edtSearch, true);
            }

            @Override
            public void onUploadFail(View view, Object object, int code) {

                if (isOnDestory) return;

                if (isFromOnRefresh) {
                    swipeRefresh.setRefreshing(false);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                Utility.setEditTextEditable(edtSearch, true);

                // The field is already unlocked and the spinner hidden, so a null failure object
                // just ends with no dialog.
                if (object == null) return;

                if (object instanceof ClsCommonResponse) {
                    ClsCommonResponse response = (ClsCommonResponse) object;
                    Utility.openAlertDialog(getActivity(), response.getMsg());
                } else {
                    Utility.openAlertDialog(getActivity(), (String) object);
                }
            }
        });

        new Thread(postObject).start();
    }

    /**
     * Groups users by org number, keeping the first user's position. For example, A(org 1), B(org
     * 2), C(org 1) gives the group for 1 with [A, C], labelled with A's name and number, then the
     * group for 2 with [B]. C is skipped in the outer loop because A's pass marked it selected.
     */
    private ArrayList<UserAdapterModel> setModelList(ClsFreeUserResponce responce) {

        ArrayList<UserAdapterModel> modelList = new ArrayList<>();
        List<ClsFreeUser> freeUsers = responce.getResult();

        for (int i = 0; i < freeUsers.size(); i++) {

            ClsFreeUser clsFreeUser = freeUsers.get(i);

            // Skips users already collected into an earlier group. The flag is stored on the user
            // objects themselves.
            if (clsFreeUser.isSelected()) continue;

            UserAdapterModel model = new UserAdapterModel();
            model.setLabel(clsFreeUser.getSubcontractorName());
            model.setNo(clsFreeUser.getCompanyOrgNr());

            ArrayList<ClsFreeUser> innUserFreeUsers = new ArrayList<>();
            innUserFreeUsers.add(clsFreeUser);
            model.setFreeUserList(innUserFreeUsers);

            for (int j = i + 1; j < freeUsers.size(); j++) {

                ClsFreeUser freeUser = freeUsers.get(j);

                // Users with a null org number are grouped together.
                if (freeUser.getCompanyOrgNr() == null ? clsFreeUser.getCompanyOrgNr() == null
                        : freeUser.getCompanyOrgNr().equals(clsFreeUser.getCompanyOrgNr())) {
                    freeUser.setSelected(true);
                    innUserFreeUsers.add(freeUser);
                }
            }

            modelList.add(model);
        }
        return modelList;
    }

    @Override
    public void onClickChild(Object object) {
        Intent intent = new Intent();
        intent.putExtra("MESSAGE", (ClsFreeUser) object);
        getActivity().setResult(160, intent);
        getActivity().finish();
    }

    @Override
    public void onRefresh() {
        getPersonList(true);
    }

    /**
     * Does nothing until a load has built both the list and the adapter. Filtering always starts
     * from the full userList, not from what is on screen, and the cancel icon shows only while the
     * text is non-empty.
     */
    public void textChanged(CharSequence text) {

        if (userList == null) return;
        if (adapter == null) return;

        final ArrayList<UserAdapterModel> filteredModelList = filter(userList, text.toString());
        Log.d("Filter size", "" + filteredModelList.size());
        adapter.animateTo(filteredModelList);

        recyclerView.scrollToPosition(0);

        if (text.toString().length() > 0) {
            imgCancel.setVisibility(View.VISIBLE);
        } else {
            imgCancel.setVisibility(View.INVISIBLE);
        }
    }

    public void onClick(View view) {

        // setText("") itself fires textChanged with an empty query, which every user matches, so
        // the full list is restored before animateTo(userList) runs as well.
        edtSearch.setText("");
        imgCancel.setVisibility(View.INVISIBLE);

        if (adapter != null)
            adapter.animateTo(userList);

        Utility.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
    }


    /**
     * Keeps, inside each group, only the users whose getObjectString contains the query, ignoring
     * case. Groups with no match are dropped. Kept groups are clones, so the groups in userList
     * keep all their members. For example, "ann" turns a group [Anna, Bo] into a clone with
     * [Anna].
     */
    private ArrayList<UserAdapterModel> filter(List<UserAdapterModel> models, String query) {
        query = query.toLowerCase();
        final ArrayList<UserAdapterModel> filteredModelList = new ArrayList<>();
        for (UserAdapterModel models1 : models) {

            final ArrayList<ClsFreeUser> clsFreeUsers = new ArrayList<>();
            List<ClsFreeUser> freeUsers = models1.getFreeUserList();

            for (ClsFreeUser freeUser : freeUsers) {
                final String text = freeUser.getObjectString().toLowerCase();
                if (text.contains(query.toLowerCase()))
                    clsFreeUsers.add(freeUser);
            }

            if (clsFreeUsers.size() > 0) {
                UserAdapterModel model = models1.cloneObject();
                model.setFreeUserList(clsFreeUsers);
                filteredModelList.add(model);
            }
        }

        return filteredModelList;
    }

}
