/*
 * Shows the cached top product list in a RecyclerView and turns the amounts typed into its rows
 * into a product selection. onCreateView parses the cached JSON into results and hands that same
 * list to TopProductAdapter. onClick, wired to the add row by the ViewBinder, later reads the
 * amounts from those same Result objects. cacheType is read once in onCreate from the arguments
 * and picks which of two temporary caches receives the selection.
 */
package com.rallalia.struqtur.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.adapter.TopProductAdapter;
import com.rallalia.struqtur.modelclass.product.ClsProductSearchReasult;
import com.rallalia.struqtur.modelclass.product.Result;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

/**
 * The company's top product list, cached by the start-up chain (getProductsTopList). The user
 * gives amounts in the rows; the add button and Back put those rows in the temporary product
 * cache of the calling screen and close.
 */
public class TopProductFragment extends BaseFragment {

    /**
     * Filled by the ViewBinder during onCreateView and nulled on unbind.
     */
    protected RecyclerView recyclerView;
    protected TextView txtNoProduct;

    /**
     * 0 for the time report's product cache, 1 for the product tab's.
     */
    private int cacheType;
    private ArrayList<Result> results;

    public static TopProductFragment newInstance(int cacheType) {
        TopProductFragment fragment = new TopProductFragment();
        Bundle args = new Bundle();
        args.putInt("product_cache_type", cacheType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With arguments but no key, 1 is used; with no arguments at all the field stays at
            // its default 0.
            cacheType = getArguments().getInt("product_cache_type", 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_product, container, false);
        ButterKnife.bind(this, view);
        ClsProductSearchReasult topList = null;
        // Unreadable JSON is logged and treated like an empty list rather than failing the screen.
        try {
            topList = new Gson().fromJson(Utility.getProductTopList(), ClsProductSearchReasult.class);
        } catch (Exception e) {
            Utility.log("Top list not readable: " + e.getMessage());
        }
        // A missing list and a null result list both become an empty list, so the adapter and
        // isEmpty never see null.
        results = topList == null || topList.getResult() == null ? new ArrayList<>() : topList.getResult();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new TopProductAdapter(results));
        txtNoProduct.setVisibility(results.isEmpty() ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * Rows with a non-zero amount are cached with today's date; with none, nothing is cached.
     */
    public void onClick() {
        ArrayList<Result> chosen = new ArrayList<>();
        // One date for every row chosen in this click.
        String date = Utility.getDateYYYYMMDD(System.currentTimeMillis());
        for (Result result : results) {
            // A comma decimal separator becomes a point, so "2,5" is parsed as 2.5; a null amount
            // becomes "" and is skipped below.
            String value = result.getValue() == null ? "" : result.getValue().replace(",", ".");
            try {
                // Rows whose amount is zero or unparseable, such as "" or "abc", are left out.
                if (Float.parseFloat(value) == 0)
                    continue;
            } catch (NumberFormatException e) {
                continue;
            }
            // The normalised amount is written to both value and antal.
            result.setValue(value);
            result.setAntal(value);
            result.setDate(date);
            result.setExtra(result.isChecked() ? "1" : "0");
            chosen.add(result);
        }
        // When nothing is chosen, the existing cache content is left untouched.
        if (!chosen.isEmpty()) {
            ClsProductSearchReasult products = new ClsProductSearchReasult();
            products.setResult(chosen);
            String json = new Gson().toJson(products);
            if (cacheType == 0)
                Utility.cacheTempProductsTimeReport(json);
            else
                Utility.cacheTempProducts(json);
        }
        Utility.hideKeyboard(getActivity(), getActivity().getCurrentFocus());
        getActivity().finish();
    }
}
