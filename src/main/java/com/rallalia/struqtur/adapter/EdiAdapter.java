/*
 * Lists EDI orders grouped by supplier, shows a supplier header only at the first order of each
 * run, and reports row taps through an OnClickView callback. onBindViewHolder compares each order
 * with the one before it via getPreviousItem, and fills the date and response numbers only when
 * the order has a head. ediOrders is the list actually displayed, and setEdiOrders swaps it
 * without notifying the RecyclerView.
 */
package com.rallalia.struqtur.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.OnClickView;
import com.rallalia.struqtur.modelclass.ediproducts.EdiOrder;

import java.util.ArrayList;

public class EdiAdapter extends RecyclerView.Adapter<EdiAdapter.Holder> {

    /**
     * The backing list for binding and item count; null gives an empty list.
     */
    ArrayList<EdiOrder> ediOrders;
    private ArrayList<EdiOrder> list;

    private OnClickView onClickView;

    public EdiAdapter(ArrayList<EdiOrder> ediOrders) {
        super();
        this.ediOrders = ediOrders;
    }

    public ArrayList<EdiOrder> getEdiOrders() {
        return ediOrders;
    }

    /**
     * Replaces the reference only, and no notify call is made here.
     */
    public void setEdiOrders(ArrayList<EdiOrder> ediOrders) {
        this.ediOrders = ediOrders;
    }

    public ArrayList<EdiOrder> getList() {
        return list;
    }

    public OnClickView getOnClickView() {
        return onClickView;
    }

    public void setOnClickView(OnClickView onClickView) {
        this.onClickView = onClickView;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_edit_products, null, false);
        Holder holder =  new Holder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder hiddenlist, final int position) {
        EdiOrder ediOrder = ediOrders.get(position);
        // Null for position 0, so the first order always shows its header.
        EdiOrder previousOder = getPreviousItem(position);

        hiddenlist.txtHeader.setText(ediOrder.getSupplierName());
        if (previousOder!=null) {
            // Consecutive orders with the same supplier number share one header. For example,
            // suppliers 5, 5, 7 at positions 0 to 2 show headers at 0 and 2 only. Visibility is
            // set in every branch because holders are reused.
            if (ediOrder.getSupplierNo() == previousOder.getSupplierNo()) {
                hiddenlist.txtHeader.setVisibility(View.GONE);
            } else {
                hiddenlist.txtHeader.setVisibility(View.VISIBLE);
            }
        }else {
            hiddenlist.txtHeader.setVisibility(View.VISIBLE);
        }
        // A head-less order hides the card with INVISIBLE, keeping its space, while the two texts
        // are GONE.
        if (ediOrder.getHead() == null) {
            hiddenlist.cardView.setVisibility(View.INVISIBLE);
            hiddenlist.txtCreatedDate.setVisibility(View.GONE);
            hiddenlist.txtBuyerOrderResponseNumber.setVisibility(View.GONE);
        } else {
            hiddenlist.txtCreatedDate.setVisibility(View.VISIBLE);
            hiddenlist.txtBuyerOrderResponseNumber.setVisibility(View.VISIBLE);
            hiddenlist.cardView.setVisibility(View.VISIBLE);
            // Joins the created value and the seller response number with ", ", and wraps the
            // buyer number in parentheses, for example "(123)".
            hiddenlist.txtCreatedDate.setText(ediOrder.getHead().getCreated() + ", " + ediOrder.getHead().getSellerOrderResponseNumber());
            hiddenlist.txtBuyerOrderResponseNumber.setText("("+ediOrder.getHead().getBuyerOrderResponseNumber()+")");
        }
        // The listener captures the position this row was bound at, and it is replaced on each
        // rebind. Nothing happens if no OnClickView has been set.
        hiddenlist.linContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onClickView!=null){
                    onClickView.onClick(position);
                }
            }
        });
    }


    /**
     * Callers pass a position at least 0, so position-1 is only read when an earlier item exists.
     */
    private EdiOrder getPreviousItem(int position) {
        if (position==0){
            return null;
        }
        return ediOrders.get(position-1);
    }

    @Override
    public int getItemCount() {
        return ediOrders == null  ? 0 : ediOrders.size();
    }

    public void setList(ArrayList<EdiOrder> list) {
        this.list = list;
    }

    public class Holder extends RecyclerView.ViewHolder {

        protected CardView cardView;

        protected TextView txtHeader;

        protected TextView txtBuyerOrderResponseNumber;

        protected TextView txtCreatedDate;

        protected LinearLayout linContainer;

        public Holder(View v) {
            super(v);
            ButterKnife.bind(this,itemView);
        }
    }

}
