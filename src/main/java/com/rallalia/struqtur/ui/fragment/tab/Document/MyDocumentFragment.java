/*
 * Shows the documents returned under company by FetchUserDocumentsIndexQuery in a vertical list.
 * onCreateView binds the views and runs init, which sets up the layout manager and starts the
 * query behind a progress dialog. The callback runs on the main thread through uiHandler. It
 * closes the progress, keeps the documents object and hands it to setMyDocumentAdapter, which
 * creates the adapter on the first call and afterwards only swaps its data. onResume reports this
 * fragment to the host activity as the current top one.
 */
package com.rallalia.struqtur.ui.fragment.tab.Document;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.adapter.MyDocumentAdapter;
import com.rallalia.struqtur.customview.WrappingLinearLayoutManager;
import com.rallalia.struqtur.network.ApolloInterface;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;

import src.FetchUserDocumentsIndexQuery;

public class MyDocumentFragment extends BaseFragment {

    private static final String TAG = "FragmentCreateEditWorkT";
    private View view;
    private MyDocumentAdapter myDocumentAdapter = null;
    /**
     * Holds the last documents object received; it is replaced on each response that carries one.
     */
    private FetchUserDocumentsIndexQuery.Documents documents;
    protected RecyclerView userDocumentRecylcerView;
    private boolean isOnDestoryCall;
    public static MyDocumentFragment newInstance() {
        MyDocumentFragment fragment = new MyDocumentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_document, container, false);
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        ((FragmentContainerActivity) getActivity()).setCurrentTopFragment("MyDocumentFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestoryCall = true;
    }

    private void init() {
        // A vertical, non-reversed layout; nested scrolling is turned off so the RecyclerView does
        // not take part in nested scrolling with a parent.
        WrappingLinearLayoutManager linearLayoutManager = new WrappingLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        userDocumentRecylcerView.setLayoutManager(linearLayoutManager);
        userDocumentRecylcerView.setNestedScrollingEnabled(false);
        getMyDocuments();

    }

    private void setMyDocumentAdapter(FetchUserDocumentsIndexQuery.Documents documents) {

        // myDocumentAdapter is null until the first data arrives, so only the first call creates
        // and attaches the adapter, passing null as its third argument.
        if (myDocumentAdapter == null) {
            myDocumentAdapter = new MyDocumentAdapter(getActivity(), documents,null);
            userDocumentRecylcerView.setAdapter(myDocumentAdapter);
        } else {
            //If adapter already created then only set item instead of creating instance.
            myDocumentAdapter.setList(documents);
            myDocumentAdapter.notifyDataSetChanged();
        }
    }


    public void onClick(View view) {
        view.getId();
    }

    private void getMyDocuments() {
        // Both callback paths close this progress, on success or on failure.
        Utility.showProgress(getString(R.string.progress_please_wait_), getActivity());
        ApolloInterface apolloInterface = new ApolloInterface();
        apolloInterface.getApolloApiMethods(getActivity(), false).query(FetchUserDocumentsIndexQuery.builder().build()).enqueue(apolloCallbackDoc);
    }

    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * ApolloCallback with uiHandler posts both callbacks to the main thread, so the views and the
     * adapter can be updated directly.
     */
    ApolloCall.Callback<FetchUserDocumentsIndexQuery.Data> apolloCallbackDoc = new ApolloCallback<FetchUserDocumentsIndexQuery.Data>(new ApolloCall.Callback<FetchUserDocumentsIndexQuery.Data>() {
        @Override
        public void onResponse(Response<FetchUserDocumentsIndexQuery.Data> response) {
            Utility.cancelProgress();
            // A response without data, company or documents leaves the list as it was.
            if (response.data() == null || response.data().company() == null
                    || response.data().company().documents() == null) {
                return;
            }
            documents = response.data().company().documents();
            // If edges is null, documents is still stored, but the list keeps its previous data.
            if (documents.edges() != null) {
                setMyDocumentAdapter(documents);
            }
        }

        @Override
        public void onFailure(ApolloException e) {
            Utility.cancelProgress();
            Utility.log("failure Exception in Data callback " + e.getMessage());

        }
    }, uiHandler);

}
