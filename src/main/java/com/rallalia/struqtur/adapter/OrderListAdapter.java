/*
 * Shows a scrolling list of orders, one item_order row per ClsOrder, and each row has two sections
 * that can be opened and closed. onBindViewHolder copies the order's values into the row as " :
 * value" labels and rebuilds the second section with one row per article. The open or closed state
 * lives on each ClsOrder rather than on the view. ViewHolder.onClick flips the matching flag and
 * asks for that item to be rebound, so the state survives view recycling. setOrders replaces the
 * list contents in place and redraws every row.
 */
package com.rallalia.struqtur.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.modelclass.product.ClsOrder;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * adapter class which provide the list of order
 */

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    /**
     * Source of the LayoutInflater used for both the order rows and the article rows.
     */
    private Context context;
    /**
     * Holds the caller's list object itself, not a copy. setOrders's clear and addAll therefore
     * change the caller's list too. Changes the caller makes directly are seen by getItemCount and
     * onBindViewHolder, but the RecyclerView is not told about them.
     */
    private List<ClsOrder> orders;

    public OrderListAdapter(Context mContext, List<ClsOrder> order) {
        this.context = mContext;
        this.orders = order;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // but leaves attaching the row to the RecyclerView itself.
        View v = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every view is set on every bind, in both branches below, because holders are recycled
        // and would otherwise still show the previous order's values.
        ClsOrder order = orders.get(position);

        ///////// handle hide/show view of orders
        if (order.isFirstExpandVisible()) {
            holder.linExpandOne.setVisibility(View.VISIBLE);
        } else {
            holder.linExpandOne.setVisibility(View.GONE);
        }
        // The toggle's selected state mirrors the same flag, so it always matches whether its
        // section is open.
        holder.txtExpandOne.setSelected(order.isFirstExpandVisible());


        if (order.isSecondExpandVisible()) {
            holder.linExpandTwo.setVisibility(View.VISIBLE);
        } else {
            holder.linExpandTwo.setVisibility(View.GONE);
        }
        holder.txtExpandTwo.setSelected(order.isSecondExpandVisible());

        // A label reads " : value" when Utility.checkNullValue accepts the value and " :"
        // otherwise. For example, an order named ABC12 shows " : ABC12", and one that fails the
        // check shows only the colon.
        holder.txtOrderName.setText((Utility.checkNullValue(order.getName())) ? " : " + order.getName() : " :");
        holder.txtOrderForeignIdy.setText((Utility.checkNullValue(order.getForeignId())) ? " : " + order.getForeignId() : " :");


        // Deviations uses a plain null test instead of checkNullValue, so any non-null value is
        // shown after the colon as it is.
        holder.txtOrderDeviations.setText(order.getDevaitionValue() != null ? " : " + order.getDevaitionValue() : " :");

        // When there is no formatted block, the else branch below resets every label this branch
        // would fill, so a recycled row does not keep the previous order's text.
        if (order.getFormated() != null) {
            holder.txtOrderTerminalCity.setText((Utility.checkNullValue(order.getFormated().getTerminalCity())) ? " : " + order.getFormated().getTerminalCity() : " :");
            holder.txtOrderStateLogistic.setText((Utility.checkNullValue(order.getFormated().getStateLogistic())) ? " : " + order.getFormated().getStateLogistic() : " :");
            holder.txtOrderStateDeliver.setText((Utility.checkNullValue(order.getFormated().getStateDelivery())) ? " : " + order.getFormated().getStateDelivery() : " :");
            holder.txtOrderLevDate.setText((Utility.checkNullValue(order.getFormated().getLevDate())) ? " : " + order.getFormated().getLevDate() : " :");
            holder.txtOrderPlannedDeliveryTime.setText((Utility.checkNullValue(order.getFormated().getPlannedLevTime())) ? " : " + order.getFormated().getPlannedLevTime() : " :");
            holder.txtOrderPlannedPrio.setText((Utility.checkNullValue(order.getFormated().getPlannedPrio())) ? " : " + order.getFormated().getPlannedPrio() : " :");
            holder.txtOrderActualPrio.setText((Utility.checkNullValue(order.getFormated().getActualPrio())) ? " : " + order.getFormated().getActualPrio() : " :");
            holder.txtOrderLevDesire.setText((Utility.checkNullValue(order.getFormated().getLevDate())) ? " : " + order.getFormated().getLevDate() : " :");
            holder.txtOrderWhantedDeliveryTime.setText((Utility.checkNullValue(order.getFormated().getWhantedDeliveryTime())) ? " : " + order.getFormated().getWhantedDeliveryTime() : " :");
            holder.txtOrderFinishedDeliveryTime.setText((Utility.checkNullValue(order.getFormated().getFinishedDeliveryTime())) ? " : " + order.getFormated().getFinishedDeliveryTime() : " :");
            holder.txtOrderFromFilial.setText((Utility.checkNullValue(order.getFormated().getFromFilial())) ? " : " + order.getFormated().getFromFilial() : " :");
            holder.txtOrderSalesman.setText((Utility.checkNullValue(order.getFormated().getSalesman())) ? " : " + order.getFormated().getSalesman() : " :");
            holder.txtOrderSalesmanPhone.setText((Utility.checkNullValue(order.getFormated().getSalesmanPhone())) ? " : " + order.getFormated().getSalesmanPhone() : " :");
            holder.txtOrderContactName.setText((Utility.checkNullValue(order.getFormated().getContactName())) ? " : " + order.getFormated().getContactName() : " :");
            holder.txtOrderMark.setText((Utility.checkNullValue(order.getFormated().getMark())) ? " : " + order.getFormated().getMark() : " :");
            holder.txtOrderAddress.setText((Utility.checkNullValue(order.getFormated().getAddress())) ? " : " + order.getFormated().getAddress() : " :");
            holder.txtOrderCity.setText((Utility.checkNullValue(order.getFormated().getCity())) ? " : " + order.getFormated().getCity() : " :");
            holder.txtOrderPhone.setText((Utility.checkNullValue(order.getFormated().getPhone())) ? " : " + order.getFormated().getPhone() : " :");
            holder.txtOrderPayMethod.setText((Utility.checkNullValue(order.getFormated().getPayMethod())) ? " : " + order.getFormated().getPayMethod() : " :");
            holder.txtOrderOrderRegDate.setText((Utility.checkNullValue(order.getFormated().getOrderRegDate())) ? " : " + order.getFormated().getOrderRegDate() : " :");
            holder.txtOrderPicker.setText((Utility.checkNullValue(order.getFormated().getPicker())) ? " : " + order.getFormated().getPicker() : " :");
            holder.txtOrderDriverComment.setText((Utility.checkNullValue(order.getFormated().getDriverComment())) ? " : " + order.getFormated().getDriverComment() : " :");

            // one row per article inside the second expandable section
            if (order.getFormated().getArticelsList() != null && order.getFormated().getArticelsList().size() > 0) {
                // Clearing first stops article rows from piling up, because each bind adds a fresh
                // row per article to the same container.
                holder.linExpandTwo.removeAllViews();
                for (int i = 0; i < order.getFormated().getArticelsList().size(); i++) {
                    ClsOrder.FormatedBean.ArticalBean bean = order.getFormated().getArticelsList().get(i);
                    // With a null parent the row's root layout attributes are not applied as
                    // parent params. addView then gives the row linExpandTwo's default params.
                    View articalRowView = LayoutInflater.from(context).inflate(R.layout.item_order_expandable2, null);
                    ((TextView) articalRowView.findViewById(R.id.txtorderArticelsName)).setText(bean.getName());
                    ((TextView) articalRowView.findViewById(R.id.txtorderArticelsSku)).setText(bean.getSku());
                    ((TextView) articalRowView.findViewById(R.id.txtorderArticelsPlannedAmount)).setText(bean.getPlannedAmount());
                    ((TextView) articalRowView.findViewById(R.id.txtorderArticelsRealizedAmount)).setText(bean.getRealizedAmount());
                    holder.linExpandTwo.addView(articalRowView);
                }
            } else {
                // With no articles the section is hidden even when its flag is set, which
                // overrides the visibility chosen at the top of the method.
                holder.linExpandTwo.setVisibility(View.GONE);
            }

        } else {
            holder.txtOrderTerminalCity.setText(" :");
            holder.txtOrderStateLogistic.setText(" :");
            holder.txtOrderStateDeliver.setText(" :");
            holder.txtOrderLevDate.setText(" :");
            holder.txtOrderPlannedDeliveryTime.setText(" :");
            holder.txtOrderPlannedPrio.setText(" :");
            holder.txtOrderActualPrio.setText(" :");
            holder.txtOrderLevDesire.setText(" :");
            holder.txtOrderWhantedDeliveryTime.setText(" :");
            holder.txtOrderFinishedDeliveryTime.setText(" :");
            holder.txtOrderFromFilial.setText(" :");
            holder.txtOrderSalesman.setText(" :");
            holder.txtOrderSalesmanPhone.setText(" :");
            holder.txtOrderContactName.setText(" :");
            holder.txtOrderMark.setText(" :");
            holder.txtOrderAddress.setText(" :");
            holder.txtOrderCity.setText(" :");
            holder.txtOrderPhone.setText(" :");
            holder.txtOrderPayMethod.setText(" :");
            holder.txtOrderOrderRegDate.setText(" :");
            holder.txtOrderPicker.setText(" :");
            holder.txtOrderDriverComment.setText(" :");
            holder.linExpandTwo.setVisibility(View.GONE);
        }
        // The haulier name comes from a separate object, so it is handled outside the
        // formatted-block check. A missing haulier also resets the label to " :".
        if (order.getHaulier() != null) {
            holder.txtOrderHaulierName.setText((Utility.checkNullValue(order.getHaulier().getName())) ? " : " + order.getHaulier().getName() : " :");
        } else {
            holder.txtOrderHaulierName.setText(" :");
        }

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows. A null list passed to the constructor fails here.
        return orders.size();
    }

    public void setOrders(List<ClsOrder> order) {
        // The copy matters when order is the adapter's own list: clear would empty it before
        // addAll ran, leaving no orders. Copying first keeps the new contents. A null argument
        // throws here before anything is cleared.
        List<ClsOrder> copy = new ArrayList<>(order);
        this.orders.clear();
        this.orders.addAll(copy);
        // Redraws every row rather than working out which items changed.
        notifyDataSetChanged();
    }

    // views are bound by OrderListAdapter$ViewHolder$$ViewBinder
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtOrderName;
        TextView txtOrderTerminalCity;
        TextView txtOrderForeignIdy;
        TextView txtOrderStateLogistic;
        TextView txtOrderStateDeliver;
        TextView txtOrderLevDate;
        TextView txtOrderPlannedDeliveryTime;

        /**
         * The first toggle and the section it opens. onBindViewHolder sets both from
         * isFirstExpandVisible.
         */
        TextView txtExpandOne;
        LinearLayout linExpandOne;

        TextView txtOrderPlannedPrio;
        TextView txtOrderActualPrio;
        TextView txtOrderLevDesire;
        TextView txtOrderWhantedDeliveryTime;
        TextView txtOrderFinishedDeliveryTime;
        TextView txtOrderHaulierName;
        TextView txtOrderFromFilial;
        TextView txtOrderSalesman;
        TextView txtOrderSalesmanPhone;
        TextView txtOrderContactName;
        TextView txtOrderMark;
        TextView txtOrderAddress;
        TextView txtOrderCity;
        TextView txtOrderPhone;
        TextView txtOrderPayMethod;
        TextView txtOrderOrderRegDate;
        TextView txtOrderPicker;
        TextView txtOrderDriverComment;
        TextView txtOrderDeviations;

        /**
         * The second toggle and its section. The section's children are rebuilt from the article
         * list on each bind.
         */
        TextView txtExpandTwo;
        LinearLayout linExpandTwo;


        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns the fields above and sets the toggles' click listeners through the view
            // binder. Every field is null until this call runs.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reached only through the listeners the binder sets on txtExpandOne and txtExpandTwo. Any
         * other id falls through the switch and does nothing.
         */
        public void onClick(View view) {
            // getAdapterPosition gives the holder's current place in the adapter, which can differ
            // from the position it was first bound at.
            ClsOrder order = orders.get(getAdapterPosition());
            switch (view.getId()) {
                case R.id.txtExpandTwo:
                    order.setSecondExpandVisible(!order.isSecondExpandVisible());
                    // Only this item is rebound, so onBindViewHolder reapplies the section's
                    // visibility and the toggle's selected state from the flipped flag. For
                    // example, a closed second section (false) becomes true and shows its article
                    // rows.
                    notifyItemChanged(getAdapterPosition());
                    break;
                case R.id.txtExpandOne:
                    order.setFirstExpandVisible(!order.isFirstExpandVisible());
                    notifyItemChanged(getAdapterPosition());
                    break;
            }
        }
    }
}
