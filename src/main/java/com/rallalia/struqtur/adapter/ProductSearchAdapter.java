/*
 * Lists product search results, each row showing the product name and a detail line with optional
 * price, article number, unit and supplier. Tapping a row reads the position stored in its tag,
 * looks up that Result and passes it to the registered OnClickChild through setResults. The list
 * is given in the constructor and may be swapped with setList.
 */
package com.rallalia.struqtur.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnClickChild;
import com.rallalia.struqtur.modelclass.product.Result;
import com.rallalia.struqtur.utility.Utility;

import java.util.List;

public class ProductSearchAdapter extends RecyclerView.Adapter<ProductSearchAdapter.ViewHolder> implements KeyInterface {


    List<Result> results;
    Activity activity = null;

    public OnClickChild getOnClickChild() {
        return onClickChild;
    }

    public void setOnClickChild(OnClickChild onClickChild) {
        this.onClickChild = onClickChild;
    }

    /**
     * May stay null; setResults then ignores taps.
     */
    OnClickChild onClickChild;

    public ProductSearchAdapter(Activity activity, List<Result> resultList) {
        this.results = resultList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product_search_item, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Result result = results.get(position);
        holder.txtProductName.setText(result.getBenamning());
        // The tag carries the bound position to the click listener, which reads it back as an int
        // to pick the Result.
        holder.linContainer.setTag(position);
        holder.linContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int tag = (int) view.getTag();
                setResults(results.get(tag));
            }
        });

        Utility.getProjectSettingObject();
        String details = "";
        // Price appears only when it is not hidden and search prices are switched on.
        if (!Utility.isHideProductPrice() && Utility.showProductSearchPrices()) {
            details = details + String.format("%s: %s  ", activity.getString(R.string.label_price), result.getAvtalspris());
        }

        // Example with prices off: artnr A1, no unit and supplier L give the article label with ":
        // A1  ", the unit label with ": -  " and the supplier label with ": L", the last part
        // having no trailing spaces.
        details = details + String.format("%s: %s  ", activity.getString(R.string.product_article), result.getArtnr());

        if (!Utility.isValueNull(result.getEnhet())) {
            details = details + String.format("%s: %s  ", activity.getString(R.string.label_unit), result.getEnhet());
        } else
            details = details + String.format("%s: %s  ", activity.getString(R.string.label_unit), "-");

        if (!Utility.isValueNull(result.getLeverantor())) {
            details = details + String.format("%s: %s", activity.getString(R.string.product_supplier), result.getLeverantor());


        } else
            details = details + String.format("%s: %s", activity.getString(R.string.product_supplier), "-");

        holder.txtDetails.setText(details);
    }


    /**
     * Forwards the tapped Result to onClickChild; despite the name, the list is not replaced.
     */
    public void setResults(Result result) {
        if (onClickChild != null) {
            onClickChild.onClickChild(result);
        }
    }

    @Override
    public int getItemCount() {
        if (results == null) {
            return 0;
        }
        return results.size();
    }

    /**
     * Replaces the reference only; the caller must notify the adapter for the rows to redraw.
     */
    public void setList(List<Result> results) {
        this.results = results;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linContainer;
        public TextView txtProductName;
        public TextView txtDetails;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
