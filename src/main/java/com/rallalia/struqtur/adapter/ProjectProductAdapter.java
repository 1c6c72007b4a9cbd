/*
 * Shows a project's products in a RecyclerView, one ProjectProduct per row, with its name and a
 * one-line details string. Rows sit in a SwipeRevealLayout. Tapping the card or the edit icon
 * opens FragmentContainerActivity with the product. Tapping the delete icon or the revealed delete
 * area closes the swipe and passes the row position to the OnDeleteItem listener. The adapter
 * keeps the caller's list by reference, so setList, clearAdapter and removeItem all act on that
 * same list object.
 */
package com.rallalia.struqtur.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnDeleteItem;
import com.rallalia.struqtur.modelclass.projectproduct.ProjectProduct;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.utility.Utility;

import java.util.List;

public class ProjectProductAdapter extends RecyclerView.Adapter<ProjectProductAdapter.ViewHolder> implements KeyInterface {

    private Activity activity;
    private List<ProjectProduct> results;
    private OnDeleteItem onDeleteItem;
    /**
     * Read once in the constructor; it changes only the bottom padding of the delete area.
     */
    private boolean isTablet;
    /**
     * Written onto a product just before that product is sent to the edit screen.
     */
    private String projectName;


    public ProjectProductAdapter(Activity activity, List<ProjectProduct> results, String projectName) {
        this.activity = activity;
        this.results = results;
        this.projectName = projectName;
        this.isTablet = Utility.isTablet();
    }

    public OnDeleteItem getOnDeleteItem() {
        return onDeleteItem;
    }

    public void setOnDeleteItem(OnDeleteItem onDeleteItem) {
        this.onDeleteItem = onDeleteItem;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with a null parent means the row root's layout params from XML are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_product_project, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ProjectProduct obj = results.get(i);
        viewHolder.txtTitle.setText(obj.getBenamning());
        // Tablets get 4dp left and top padding on relDelete with no bottom padding; phones also
        // get 16dp bottom padding.
        if (isTablet) {
            viewHolder.relDelete.setPadding(viewHolder.relDelete.getResources().getDimensionPixelOffset(R.dimen.margin_default_4dp),
                    viewHolder.relDelete.getResources().getDimensionPixelOffset(R.dimen.margin_default_4dp),
                    0,
                    0);
        } else {
            viewHolder.relDelete.setPadding(viewHolder.relDelete.getResources().getDimensionPixelOffset(R.dimen.margin_default_4dp),
                    viewHolder.relDelete.getResources().getDimensionPixelOffset(R.dimen.margin_default_4dp),
                    0,
                    viewHolder.relDelete.getResources().getDimensionPixelOffset(R.dimen.margin_default_16dp));
        }
        // Each part is appended as "label: value" plus two spaces, so the text ends in trailing
        // spaces. For example, with the price shown and no article number it reads "<price>:
        // <avtalspris>  <antal>: 2  <unit>: <enhet>  <date>: <date>  <extra>: <no>  ".
        String details = "";
        // The whole price segment, label included, is left out when Utility.isHideProductPrice()
        // returns true.
        if (!Utility.isHideProductPrice()) {
            details += activity.getString(R.string.label_price) + ": " + obj.getAvtalspris() + "  ";
        }
        details +=
                activity.getString(R.string.label_antal) + ": " + obj.getAntal() + "  " +
                String.format("%s: %s  ",activity.getString(R.string.label_unit), obj.getEnhet()) +
                activity.getString(R.string.label_date) + ": " + obj.getDate() + "  ";
        // Only "1", compared case-insensitively, shows the yes label; every other value shows no.
        if(obj.getExtra().equalsIgnoreCase("1"))
        {
            details+=activity.getString(R.string.label_extra)+": "+activity.getString(R.string.label_yes)+"  ";

        }
        else
        {
            details+=activity.getString(R.string.label_extra)+": "+activity.getString(R.string.label_no)+"  ";
        }
        // The article number is appended only when Utility.checkNullValue returns true for it.
        if(Utility.checkNullValue(obj.getArtnr()))
        {
            details+=activity.getResources().getString(R.string.orderArticelsSku)
                    +": "+obj.getArtnr()+"  ";
        }
        // setting details into text view for project details
        viewHolder.txtDetails.setText(details);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }


    /**
     * Swaps in the new list without notifying, so rows refresh only after a notify call.
     */
    public void setList(List<ProjectProduct> results) {
        this.results = results;
    }

    /**
     * Empties the list in place, which also empties the caller's list, then redraws all rows. A
     * null list is a no-op.
     */
    public void clearAdapter() {
        if (results == null) return;
        results.clear();
        notifyDataSetChanged();
    }

    public ProjectProduct getItem(int position) {
        return results.get(position);
    }

    /**
     * Removes the item from the shared list and redraws every row. An out-of-range position makes
     * List.remove throw IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        results.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Inner class, so onClick can read the adapter's results, projectName, activity and
     * onDeleteItem.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.txtProductName)
        public TextView txtTitle;
        @Bind(R.id.txtDetails)
        public TextView txtDetails;
        @Bind(R.id.linContainer)
        public LinearLayout linContainer;
        @Bind(R.id.relDelete)
        public RelativeLayout relDelete;
        @Bind(R.id.swipeLayout)
        public SwipeRevealLayout swipeLayout;

        public ViewHolder(View view) {
            super(view);
            // Fills the @Bind fields and wires the @OnClick ids through this holder's ViewBinder.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.cv, R.id.imgEdit,
                R.id.imgDelete, R.id.relDelete})
        public void onClick(View view) {
            // getAdapterPosition can be NO_POSITION (-1) if the row is being removed or rebound;
            // the tap is ignored then.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // cv and imgEdit share the edit path; imgDelete and relDelete share the delete path.
            switch (view.getId()) {
                case R.id.cv:
                case R.id.imgEdit:
                    // The product is stored both in the static ProductAddAdapter.projectProduct
                    // and as the "product" extra of the intent.
                    ProjectProduct obj = results.get(getAdapterPosition());
                    obj.setProjectName(projectName);
                    ProductAddAdapter.projectProduct = obj;
                    Intent intent = new Intent(activity, FragmentContainerActivity.class);
                    intent.putExtra("product", obj);
                    intent.putExtra("fragment", 7);
                    activity.startActivity(intent);
                    break;
                case R.id.imgDelete:
                case R.id.relDelete:
                    // With no delete listener set, delete taps do nothing and the row stays swiped
                    // open.
                    if (onDeleteItem != null) {
                        // The revealed delete area closes with animation before the listener
                        // receives the position.
                        swipeLayout.close(true);
                        onDeleteItem.onDelete(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
