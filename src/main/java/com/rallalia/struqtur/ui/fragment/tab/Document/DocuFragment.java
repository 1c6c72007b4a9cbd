/*
 * Lists the documents from FetchDocumentTemplatesQuery in a one-column grid and links to the
 * user's own documents. init first attaches an adapter over the empty documentList and then
 * enqueues the query. The response callback is posted to the main thread through uiHandler; it
 * refills documentList and builds a fresh adapter over it. A tap on the My Documents text starts
 * FragmentContainerActivity with an int extra under the key "fragment".
 */
package com.rallalia.struqtur.ui.fragment.tab.Document;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloCallback;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.adapter.DocumentListAdapter;
import com.rallalia.struqtur.network.ApolloInterface;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.ui.fragment.BaseFragment;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import src.FetchDocumentTemplatesQuery;

public class DocuFragment extends BaseFragment {

    private View rootView;
    private DocumentListAdapter documentAdapter;
    /**
     * Every adapter built in setAdapter reads this same list, so it is the one data source the
     * list shows.
     */
    private List<FetchDocumentTemplatesQuery.Edge> documentList = new ArrayList<>();
    RecyclerView listDocuments;

    TextView txtMyDocuments;


    public static DocuFragment newInstance() {
        DocuFragment fragment = new DocuFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_docu, container, false);
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {
        // A span count of 1 lays the grid out as a single column.
        listDocuments.setLayoutManager(new GridLayoutManager(getActivity(),1));
        setAdapter();
        // The adapter is set before the query, so the list has an empty adapter while the request
        // runs.
        getDocuments();

    }

    private void getDocuments() {
        ApolloInterface apolloInterface = new ApolloInterface();
        apolloInterface.getApolloApiMethods(getContext(), true).query(FetchDocumentTemplatesQuery.builder().build()).enqueue(apolloCallbackUsers);
    }


    private Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Wrapping the callback in ApolloCallback with uiHandler delivers onResponse and onFailure on
     * the main thread, which is why both can touch the views and the adapter directly.
     */
    ApolloCall.Callback<FetchDocumentTemplatesQuery.Data> apolloCallbackUsers = new ApolloCallback<FetchDocumentTemplatesQuery.Data>(new ApolloCall.Callback<FetchDocumentTemplatesQuery.Data>() {
        @Override
        public void onResponse(Response<FetchDocumentTemplatesQuery.Data> response) {
            Utility.cancelProgress();
            // Any exception while reading the response, such as a null along the data path, is
            // printed and leaves documentList and the adapter as they were.
            try {
                Utility.log(response.data().globalDocumentsByFolder().edges().get(0).node().description());
                if (documentList == null) {
                    documentList = new ArrayList<>();
                }
                // Each response replaces what the list already holds.
                documentList.clear();
                documentList.addAll(response.data().globalDocumentsByFolder().edges());
                // A new adapter is created over the refilled list rather than notifying the old
                // one.
                setAdapter();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(ApolloException e) {
            Utility.cancelProgress();
            // On failure the current list stays on screen; the progress is cancelled and the
            // message is logged.
            Utility.log("failure Exception in Data callback " + e.getMessage());

        }
    }, uiHandler);


    private void setAdapter() {
        documentAdapter = new DocumentListAdapter(getActivity(), documentList);
        listDocuments.setAdapter(documentAdapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtMyDocuments:
                goToMyDocumets();
                break;
        }
    }

    private void goToMyDocumets() {
        Intent redirectIntent = new Intent(getActivity(), FragmentContainerActivity.class);
        redirectIntent.putExtra("fragment", 36);
        startActivity(redirectIntent);
    }
}
