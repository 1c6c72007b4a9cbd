/*
 * Runs a product search that waits for a pause in typing, and passes a chosen product on.
 * Keystrokes reach textChanged, which reschedules searchRunnable on the main-thread handler.
 * search then starts a PostObject of type 4 for getProductsList on a new thread, and its callbacks
 * parse the JSON reply with Gson and pass the results to setResults. A tapped row goes through
 * onClickChild to a new FragmentContainerActivity, and onActivityResult decides from the product
 * cache whether to close. onDestroy sets isOnDestory and removes the pending search, so no search
 * runs after the fragment is gone.
 */
package com.rallalia.struqtur.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.adapter.ProductSearchAdapter;
import com.rallalia.struqtur.custominterface.OnClickChild;
import com.rallalia.struqtur.custominterface.OnObjectUpload;
import com.rallalia.struqtur.modelclass.product.ClsProductSearchReasult;
import com.rallalia.struqtur.modelclass.product.Result;
import com.rallalia.struqtur.network.PostObject;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the product register (getProductsList) as the user types. A tapped product opens
 * ProductDetailFragment (FragmentContainerActivity 6), which puts it in the temporary product
 * cache of the calling screen; once it is there this screen closes too.
 */
public class SearchProductFragment extends BaseFragment implements OnClickChild {

    /**
     * Request code of the product detail screen; onActivityResult reacts only to this one.
     */
    private static final int REQUEST_CODE_ADD = 600;

    protected EditText edtSearch;
    protected ImageView imgCancel;
    protected ProgressBar progressBar;
    protected RecyclerView recyclerView;
    protected TextView txtNoProduct;

    /**
     * 0 for the time report's product cache, 1 for the product tab's.
     */
    private int cacheType;
    private ProductSearchAdapter adapter;
    private boolean isOnDestory;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks can cancel the search that the previous key
     * scheduled.
     */
    private Runnable searchRunnable = this::search;

    public static SearchProductFragment newInstance(int cacheType) {
        SearchProductFragment fragment = new SearchProductFragment();
        Bundle args = new Bundle();
        args.putInt("product_cache_type", cacheType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With arguments but without the key, the value is 1; with no arguments at all, the
            // field keeps its default of 0.
            cacheType = getArguments().getInt("product_cache_type", 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_product, container, false);
        ButterKnife.bind(this, view);
        Utility.setProgressStyle(getActivity(), progressBar);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is reset with each new view, so setResults attaches a fresh one to the new
        // RecyclerView; null starts it empty without the no-product text.
        adapter = null;
        setResults(null);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isOnDestory = true;
        handler.removeCallbacks(searchRunnable);
    }

    /**
     * The search starts half a second after the last key, once at least two characters are typed.
     */
    public void textChanged(CharSequence s) {
        // The clear icon follows the raw length, so a single space shows it, while the search test
        // uses the trimmed text. For example, "a " shows the icon but clears the list, and "ab"
        // searches after 500 ms.
        imgCancel.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        handler.removeCallbacks(searchRunnable);
        if (s.toString().trim().length() >= 2) {
            handler.postDelayed(searchRunnable, 500);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            setResults(null);
        }
    }

    public void onClick() {
        edtSearch.setText("");
    }

    private void search() {
        if (isOnDestory) {
            return;
        }
        if (!Utility.isInternetConnectionAvailable(getActivity())) {
            Utility.openAlertDialog(getActivity(), R.string.msg_internet_connection_not_available);
            return;
        }
        // The text is read when the delayed search runs, not when it was scheduled, and the
        // callbacks compare against this captured value.
        final String query = edtSearch.getText().toString().trim();
        progressBar.setVisibility(View.VISIBLE);
        PostObject postObject = new PostObject(getActivity(), null, null);
        postObject.setType(4);
        postObject.setMaxTryOuts(1);
        postObject.setParam("getProductsList");
        // Uri.encode escapes the query, so spaces or an & in it do not break the query string.
        postObject.setQueryParameter("apiKey=" + Utility.getApiKey() + "&search=" + Uri.encode(query));
        postObject.setOnObjectUpload(new OnObjectUpload() {
            @Override
            public void onUploadSuccess(View view, Object result, Object response, int type) {
                // A reply to an older search text is dropped.
                if (isOnDestory || !query.equals(edtSearch.getText().toString().trim())) {
                    return;
                }
                progressBar.setVisibility(View.INVISIBLE);
                // result is taken as the raw JSON string. A null parse or a missing result list
                // becomes an empty list, which shows the no-product text.
                ClsProductSearchReasult searchResult = new Gson().fromJson((String) result, ClsProductSearchReasult.class);
                setResults(searchResult == null || searchResult.getResult() == null ? new ArrayList<>() : searchResult.getResult());
            }

            @Override
            public void onUploadFail(View view, Object object, int type) {
                if (isOnDestory || !query.equals(edtSearch.getText().toString().trim())) {
                    return;
                }
                // A failed search shows the same empty state as a search without hits.
                progressBar.setVisibility(View.INVISIBLE);
                setResults(new ArrayList<>());
            }
        });
        new Thread(postObject).start();
    }

    /**
     * null clears the list without the "no products" text.
     */
    private void setResults(List<Result> results) {
        if (adapter == null) {
            adapter = new ProductSearchAdapter(getActivity(), results);
            adapter.setOnClickChild(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setList(results);
            adapter.notifyDataSetChanged();
        }
        txtNoProduct.setVisibility(results != null && results.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickChild(Object object) {
        Intent intent = new Intent(getActivity(), FragmentContainerActivity.class);
        intent.putExtra("fragment", 6);
        intent.putExtra("product", (Result) object);
        intent.putExtra("product_cache_type", cacheType);
        // Started from the fragment rather than the activity, so the result comes back to this
        // fragment's onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_ADD);
    }

    /**
     * ProductDetailFragment returns no result; a filled product cache shows that it was added.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. cacheType picks which cache to test, the same value that was
        // passed to the detail screen.
        if (requestCode == REQUEST_CODE_ADD && !Utility.isValueNull(cacheType == 0
                ? Utility.getTempCacheProductsTimeReport() : Utility.getTempCacheProducts())) {
            getActivity().finish();
        }
    }
}
