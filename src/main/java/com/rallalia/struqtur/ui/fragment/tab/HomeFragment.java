/*
 * Shows a forum of posted notes in a RecyclerView and lets the user write a heading and post and
 * submit them. refreshForum starts a background PostObject request of type 4; on success the list
 * is reread from the cached forum JSON, parsed by Gson into ClsNote and handed to setAdapter.
 * onClick saves a new ClsComment in the local database; offline it stops there, online it marks
 * the comment status 2 and uploads it with type 5, with this fragment receiving the result. The
 * flag field blocks overlapping refreshes, isOnDestory stops late callbacks, and
 * isSetLastInterForum asks the next list fill to store the newest post's date.
 */
package com.rallalia.struqtur.ui.fragment.tab;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.PostNoteAdapter;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.customview.WrappingLinearLayoutManager;
import com.rallalia.struqtur.modelclass.ClsPostObjectResponse;
import com.rallalia.struqtur.modelclass.databaseclass.ClsComment;
import com.rallalia.struqtur.modelclass.postnote.ClsDocuments;
import com.rallalia.struqtur.modelclass.postnote.ClsNote;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectComment;
import com.rallalia.struqtur.modelclass.projectresponse.ClsProjectListResponse;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.activity.TabActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements OnObjectUpload, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These view fields are set by HomeFragment$$ViewBinder.bind in onCreateView and set back to
     * null by unbind.
     */
    protected NestedScrollView nestedScrollView;
    protected SwipeRefreshLayout swipeRefreshLayout;
    protected ProgressBar progressBar;
    /**
     * Global view variable
     */
    private View view;

    protected TextView txtLastUpdatedDate = null;

    protected RecyclerView scrollableRecyclerView = null;
    protected TextView txtPostNote = null;
    protected EditText edtPost = null;
    protected EditText edtHeading = null;

    /**
     * Created on the first non-empty list and reused afterwards, so later fills only replace its
     * list.
     */
    private PostNoteAdapter adatper = null;
    /**
     * True while a forum fetch started by refreshForum is running; cleared by both of its
     * callbacks and by the delayed task in onConfigurationChanged.
     */
    private boolean flag;
    /**
     * Set once in onDestroy; the upload callbacks and setAdapter return early afterwards because
     * results can still arrive from the request threads.
     */
    private boolean isOnDestory;
    /**
     * One-shot request consumed by setAdapter: the first non-empty fill after it is set stores the
     * newest post's date and clears it.
     */
    private boolean isSetLastInterForum;

    /**
     * this is {@link HomeFragment} Default constructor
     */
    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Fragment class: this is static method for create Fragment class object and pass value
     * through bundle
     *
     * @return new Instance of {@link HomeFragment}
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must come before init, because init uses the bound fields, which are still null
        // until bind runs.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs 500 ms later, reloading the list from cache and clearing the refresh state,
        // including flag, so a later refreshForum can start again.
        nestedScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                setDataFromCache();
                flag = false;
                swipeRefreshLayout.setRefreshing(false);
                nestedScrollView.smoothScrollTo(0, 0);
            }
        }, 500);
    }

    /**
     * This  direct used after function called {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * init method is used for execute single time on home activity screen for initialize global
     * declare method
     */
    private void init() {

        Utility.setProgressStyle(getActivity(), progressBar);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.app_default_yellow));
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.titlebar_color);
        WrappingLinearLayoutManager llm = new WrappingLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        scrollableRecyclerView.setLayoutManager(llm);
        // With nested scrolling off, the list scrolls as part of the enclosing NestedScrollView
        // rather than on its own.
        scrollableRecyclerView.setNestedScrollingEnabled(false);
        nestedScrollView.smoothScrollTo(0, 0);
        // Shows whatever forum data is already cached before onResume starts a network refresh.
        setDataFromCache();
    }

    /**
     * This method use for set data from cache
     */
    private void setDataFromCache() {
        // Without cached forum data the current list is left as it is.
        if (Utility.isValueNull(Utility.getInternalForumPost()))
            return;

        String interForumPost = Utility.getInternalForumPost();
        try {
            // A parse failure is caught and printed, leaving the current list unchanged.
            ClsNote clsNote = new Gson().fromJson(interForumPost, ClsNote.class);
            setAdapter(clsNote.getResult());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set adapter from cache
     */
    private void setAdapter(ArrayList<ClsDocuments> arrayList) {
        if (isOnDestory)
            return;

        if (getActivity() == null)
            return;

        if (arrayList == null)
            return;
        // An empty or missing list leaves the shown posts and the last-updated text unchanged and
        // keeps a pending isSetLastInterForum request for a later fill.
        if (arrayList.size() < 1)
            return;
        // Shows the time of this fill, taken from Utility.getDate, not a date from the posts.
        txtLastUpdatedDate.setText(Utility.getDate());
        // remember the newest post's date when requested
        if (isSetLastInterForum) {
            // Uses the created value of element 0; clearing the flag afterwards means only one
            // fill stores it per request.
            StruqturApp.preferenceData.setValue("last_interforum_date", arrayList.get(0).getCreated());
            isSetLastInterForum = false;
        }

        // create the adapter once, afterwards only update its list
        if (adatper == null) {
            adatper = new PostNoteAdapter(getActivity(), HomeFragment.this, arrayList);
            scrollableRecyclerView.setAdapter(adatper);
        } else {
            adatper.setList(arrayList);
            adatper.notifyDataSetChanged();
        }
    }

    /**
     * This method use for get Project List From cache
     */
    private ClsProjectListResponse getProjectListFromLocal() {
        String data;
        try {
            data = Utility.getCacheProjectList();
            ClsProjectListResponse clsProjectResponse = new Gson().fromJson(data, ClsProjectListResponse.class);
            return clsProjectResponse;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public void onClick() {
        // A visible progress bar means a post upload is still running, so a second submit is
        // ignored.
        if (progressBar.getVisibility() == View.VISIBLE)
            return;
        // A post is rejected only when both heading and body are empty after trimming; either one
        // alone is enough.
        if (Utility.isValueNull(edtPost.getText().toString().trim()) && Utility.isValueNull(edtHeading.getText().toString().trim()))
            return;

        ClsComment clsComment = getComment();
        // The row id returned by the first insert is kept on the comment, so the second
        // insertComentsDataTable call after the status change carries that id.
        clsComment.setId(StruqturApp.database.insertComentsDataTable(clsComment));
        // Offline, the comment stays in the database with status 0, the inputs are cleared and the
        // toast reports it as stored offline.
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            edtPost.setText("");
            edtHeading.setText("");
            Toast.makeText(getActivity(), Utility.getMessageTitle(clsComment, 0) + " " + getString(R.string.msg_stored_to_offline), Toast.LENGTH_LONG).show();
            return;
        }
        clsComment.setStatus(2);
        StruqturApp.database.insertComentsDataTable(clsComment);

        // The upload runs on its own thread and reports back through this fragment's
        // onUploadSuccess or onUploadFail.
        PostObject postObject = new PostObject(getActivity(), clsComment, null);
        postObject.setType(5);
        postObject.setOnObjectUpload(this);
        new Thread(postObject).start();

        edtPost.setText("");
        edtHeading.setText("");
        // Editing is turned off and the button shows a loading label until one of the two
        // callbacks restores them.
        setEditTextFoccausable(false);
        txtPostNote.setText(R.string.progress_loading);
        progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_forum));
        // Every resume starts a forum refresh, which returns at once when offline or when one is
        // already running.
        refreshForum();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one used in onClickOfEdit, so returning from a successful
        // edit reloads the forum.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            refreshForum();
        }
    }

    /**
     * This method for refresh home-fragment forum
     */
    public void refreshForum() {
        if (!Utility.isInternetConnectionAvailable(getActivity()))
            return;

        // flag is set before the thread starts, so calls arriving before either callback return
        // here.
        if (flag)
            return;

        flag = true;
        PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setParam("getInternalForumPosts");
        postObject.setType(4);
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey());
        // The request is allowed up to 12 tries.
        postObject.setMaxTryOuts(12);
        postObject.setOnObjectUpload(new OnObjectUpload() {

            @Override
            public void onUploadSuccess(View v, Object obj, Object object, int type) {
                // On success the list is rebuilt from the cached forum JSON rather than from obj
                // or object.
                setDataFromCache();
                flag = false;
                swipeRefreshLayout.setRefreshing(false);
                nestedScrollView.smoothScrollTo(0, 0);
            }

            @Override
            public void onUploadFail(View v, Object obj, int type) {
                // On failure only the refresh state is cleared; the list keeps its current
                // content.
                flag = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        new Thread(postObject).start();
    }

    /**
     * Called on success of add post note api
     */
    @Override
    public void onUploadSuccess(View v, Object obj, Object object, int type) {
        if (isOnDestory)
            return;

        // The server message is shown only when the result is a ClsPostObjectResponse; any other
        // result just restores the input controls.
        if (object != null && object instanceof ClsPostObjectResponse) {
            ClsPostObjectResponse postResponse = (ClsPostObjectResponse) object;
            Toast.makeText(getActivity(), postResponse.getMsg(), Toast.LENGTH_LONG).show();
        }
        setEditTextFoccausable(true);
        txtPostNote.setText(R.string.label_save_post);
        progressBar.setVisibility(View.INVISIBLE);
        // Setting the request before refreshing makes the next non-empty fill record the newest
        // post's date; if refreshForum returns early, the request waits for a later fill.
        isSetLastInterForum = true;
        refreshForum();
    }

    /**
     * Called on failure of add post note api
     */
    @Override
    public void onUploadFail(View v, Object obj, int type) {
        if (isOnDestory)
            return;

        // A toast naming the comment appears only for type 2; other failure types restore the
        // controls silently.
        if (type == 2) {
            Utility.toast(getActivity(), getString(R.string.msg_unable_to_upload) + " " + Utility.getMessageTitle(obj, 0) + " " + getString(R.string.msg_for_this_moment));
        }
        setEditTextFoccausable(true);
        txtPostNote.setText(R.string.label_save_post);
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * This method for set edit text focusable and not focusable
     */
    private void setEditTextFoccausable(boolean isEnable) {
        // Only edtPost is toggled, so edtHeading stays editable during an upload.
        if (!isEnable) {
            Utility.setEditTextEditable(edtPost, false);
        } else {
            Utility.setEditTextEditable(edtPost, true);
        }
    }

    /**
     * This method use for get comment from object
     */
    public ClsComment getComment() {
        // Builds a comment with status 0, the trimmed heading and post text and the current date;
        // it has no id until the database insert in onClick.
        ClsComment comment = new ClsComment();
        comment.setStatus(0);
        comment.setHeading(edtHeading.getText().toString().trim());
        comment.setCreated(Utility.getDate());
        comment.setComment(edtPost.getText().toString().trim());
        return comment;
    }

    @Override
    public void onRefresh() {
        // Unlike refreshForum, which returns silently offline, a swipe offline stops the spinner
        // and shows an alert.
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            swipeRefreshLayout.setRefreshing(false);
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            return;
        }

        // Casts the host to TabActivity, so this fragment must be hosted by one; when it asks for
        // a forum reset, the refreshed list's newest date is stored.
        if (((TabActivity) getActivity()).needToResetForum())
            isSetLastInterForum = true;

        refreshForum();
    }

    /**
     * Check here for comment is pending or not
     */
    public boolean isPendingToSave(TabLayout.Tab tab, boolean isFromMenu) {
        // With both fields empty after trimming nothing is pending and false is returned, leaving
        // the caller free to switch.
        if (edtPost.getText().toString().trim().length() == 0 && edtHeading.getText().toString().trim().length() == 0) {
            return false;
        }
        // When text is pending, the dialog is shown and true is returned at once, so the caller
        // holds the switch and the dialog buttons decide it.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.changes_will_be_lost_sure_want_leave)
                .setPositiveButton(R.string.label_no, (dialog, which) -> {
                    ((TabActivity) getActivity()).previousTab.setTag(true);
                    ((TabActivity) getActivity()).previousTab.select();
                    // The button labelled no stays here by tagging and reselecting the activity's
                    // previousTab.
                    dialog.dismiss();
                }).setNegativeButton(R.string.label_yes, (dialog, which) -> {
            // From the menu, leaving shows the popup when isForMenuOpen is set and otherwise
            // finishes the activity; from a tab, it forwards the tab to onTabSelected.
            if (isFromMenu) {
                dialog.dismiss();
                if (((TabActivity) getActivity()).isForMenuOpen)
                    ((TabActivity) getActivity()).showPopup();
                else
                    getActivity().finish();
            } else {
                ((TabActivity) getActivity()).onTabSelected(tab);
                dialog.dismiss();
            }
        }).show();
        return true;
    }

    /**
     * Lets other code ask the next non-empty list fill to store the newest post's date.
     */
    public void setLastInterforumDate(boolean isSetLastInterForum) {
        this.isSetLastInterForum = isSetLastInterForum;
    }

    /**
     * Opens FragmentContainerActivity with the comment, the project id and the fragment value 39;
     * request code 100 makes onActivityResult refresh the forum after a successful return.
     */
    public void onClickOfEdit(ClsProjectComment comment, String knownProjectId) {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("comment", comment);
        intent.putExtra("project_id", knownProjectId);
        intent.putExtra("fragment", 39);
        startActivityForResult(intent, 100);
    }

}
