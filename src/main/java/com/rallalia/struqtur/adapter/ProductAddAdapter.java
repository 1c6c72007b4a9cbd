/*
 * Shows a list of product Result rows, each with its name and a one-line summary of price,
 * quantity, unit, date and extra flag, and lets the row be edited or deleted. The caller hands in
 * the list, may replace it with setList, and registers an OnDeleteItem to receive deletions. Taps
 * reach ViewHolder.onClick through the view binder: the edit path opens FragmentContainerActivity
 * with the product, and the delete path closes the swipe layout and reports the adapter position
 * to the listener.
 */
package com.rallalia.struqtur.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.OnDeleteItem;
import com.rallalia.struqtur.modelclass.product.Result;
import com.rallalia.struqtur.modelclass.projectproduct.ProjectProduct;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.utility.Utility;

import java.util.List;

public class ProductAddAdapter extends RecyclerView.Adapter<ProductAddAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    List<Result> results;
    private String projectName;
    private Activity activity;
    private OnDeleteItem onDeleteItem = null;
    private boolean isTablet;
    /**
     * Shared by every adapter instance; it holds the product most recently opened for editing.
     */
    public static ProjectProduct projectProduct;

    public ProductAddAdapter( Activity activity,  List<Result> resultList) {
        this.results = resultList;
        this.activity = activity;
        // Read once here, so a later change in Utility is not seen by this adapter.
        isTablet = Utility.isTablet();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_project, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Result result = results.get(position);
        holder.txtTitle.setText(result.getBenamning());
        // Left and top padding are 4dp in both cases and right is 0; only non-tablets get a 16dp
        // bottom padding.
        if (isTablet) {
            holder.relDelete.setPadding(holder.relDelete.getResources().getDimensionPixelOffset(R.dimen.margin_default_4dp), holder.relDelete.getResources().getDimensionPixelOffset(R.dimen.margin_default_4dp),
                    0,
                    0);
        } else {
            holder.relDelete.setPadding(holder.relDelete.getResources().getDimensionPixelOffset(R.dimen.margin_default_4dp), holder.relDelete.getResources().getDimensionPixelOffset(R.dimen.margin_default_4dp),
                    0,
                    holder.relDelete.getResources().getDimensionPixelOffset(R.dimen.margin_default_16dp)

            );
        }
        // Example with prices shown: avtalspris 120, antal 3 and extra "1" give the price label
        // with ": 120  ", the quantity label with ": 3  ", the unit and date parts, then the extra
        // label with the yes text; every part ends in two spaces.
        String details = "";
        if (!Utility.isHideProductPrice())
            details = details + activity.getString(R.string.label_price) + ": " + result.getAvtalspris() + "  ";
        details = details + activity.getString(R.string.label_antal) + ": " + result.getAntal() + "  ";
        details = details + String.format("%s: %s  ", activity.getString(R.string.label_unit), result.getEnhet());
        details = details + activity.getString(R.string.label_date) + ": " + result.getDate() + "  ";
        // Only the text "1", ignoring case, counts as yes; any other value shows the no label.
        if (result.getExtra().equalsIgnoreCase("1"))
            details = details + activity.getString(R.string.label_extra) + ": " + activity.getString(R.string.label_yes) + "  ";
        else
            details = details + activity.getString(R.string.label_extra) + ": " + activity.getString(R.string.label_no) + "  ";
        holder.txtDetails.setText(details);
        // Hidden on every bind, whatever the row's data.
        holder.imgEdit.setVisibility(View.GONE);
    }

    /**
     * Despite its name, this hands url to whichever activity handles ACTION_VIEW for it, started
     * from context; the list is not touched.
     */
    public void setResults(Context context, String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(browserIntent);
    }

    @Override
    public int getItemCount() {
        if (results == null) {
            return 0;
        }
        return results.size();
    }

    /**
     * Only swaps the reference; the caller must notify the adapter for the rows to redraw.
     */
    public void setList(List<Result> results) {
        this.results = results;
    }

    public OnDeleteItem getOnDeleteItem() {
        return onDeleteItem;
    }

    public void setOnDeleteItem(OnDeleteItem onDeleteItem) {
        this.onDeleteItem = onDeleteItem;
    }

    /**
     * The view fields are filled by ButterKnife.bind in the constructor and stay null until that
     * call returns.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtTitle;
        public TextView txtDetails;
        public LinearLayout linContainer;
        public ImageView imgEdit;
        public RelativeLayout relDelete;
        public SwipeRevealLayout swipeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // Click handler wired up by the generated view binder.
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) during a layout change; the tap is
            // ignored then.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // cv and imgEdit share the edit path, imgDelete and relDelete share the delete path,
            // and any other id does nothing.
            switch (view.getId()) {
                case R.id.cv:
                case R.id.imgEdit:
                    ProjectProduct projectProduct = results.get(getAdapterPosition());
                    projectProduct.setProjectName(projectName);
                    // Stored in the static field as well as in the intent extra, so code holding
                    // the class can reach the product being edited.
                    ProductAddAdapter.projectProduct = projectProduct;
                    Intent intent = new Intent(activity, FragmentContainerActivity.class);
                    intent.putExtra("product", projectProduct);
                    intent.putExtra("fragment", 7);
                    activity.startActivity(intent);
                    break;
                case R.id.imgDelete:
                case R.id.relDelete:
                    // With no OnDeleteItem registered the tap does nothing and the row stays
                    // swiped open.
                    if (onDeleteItem != null) {
                        // close(true) animates the row shut before the listener receives the
                        // position it may remove.
                        swipeLayout.close(true);
                        onDeleteItem.onDelete(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
