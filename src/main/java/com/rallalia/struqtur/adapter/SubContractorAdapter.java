/*
 * Shows subcontract results in a RecyclerView as read-only rows. Each row has a name, an
 * organisation number, and a tinted mark that appears only when the result has an approving
 * company id. The adapter keeps its own copy of the list given to the constructor, and binding
 * reads from it by position. No click handling is set up on the rows.
 */
package com.rallalia.struqtur.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnClickChild;
import com.rallalia.struqtur.modelclass.subcontract.Result;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class SubContractorAdapter extends RecyclerView.Adapter<SubContractorAdapter.Holder> implements KeyInterface {
    private ArrayList<Result> contractArrayList = null;
    private OnClickChild onClickChild;

    public SubContractorAdapter(ArrayList<Result> contractArrayList) {
        // Copies the list, so later additions or removals in the caller's list do not change the
        // rows. The log line prints the size.
        this.contractArrayList = new ArrayList<>(contractArrayList);
        Log.e("Contact Adapter ", "" + contractArrayList.size());
    }

    public ArrayList<Result> getContractArrayList() {
        return contractArrayList;
    }

    /**
     * Replaces the list with the given one as is, without copying and without notifying the
     * RecyclerView.
     */
    public void setContractArrayList(ArrayList<Result> contractArrayList) {
        this.contractArrayList = contractArrayList;
    }

    public OnClickChild getOnClickChild() {
        return onClickChild;
    }

    public void setOnClickChild(OnClickChild onClickChild) {
        this.onClickChild = onClickChild;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_contractor, null);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Result result = contractArrayList.get(position);

        if (Utility.isValueNull(result.getApprovedByCompanyId())) {
            // INVISIBLE rather than GONE keeps the mark's space, so the row layout is the same for
            // approved and unapproved results.
            holder.chkBox.setVisibility(View.INVISIBLE);
        } else {
            holder.chkBox.setVisibility(View.VISIBLE);
            // The dark yellow app colour is applied as a tint on every bind of an approved row.
            Utility.giveTintEffect(holder.chkBox, Utility.getColor(holder.chkBox.getContext(), R.color.app_default_yellow_dark));
        }

        // The mark is display only: it is disabled and made unclickable on every bind.
        holder.chkBox.setEnabled(false);
        holder.chkBox.setClickable(false);
        holder.txtName.setText(result.getName());
        holder.txtOrderBussinessName.setText(result.getOrgNr());

    }

    @Override
    public int getItemCount() {
        // Null only after setContractArrayList(null), because the constructor sets a list.
        if (contractArrayList == null) {
            return 0;
        } else {
            return contractArrayList.size();
        }
    }

    public class Holder extends RecyclerView.ViewHolder {

        TextView txtName;

        TextView txtOrderBussinessName;

        ImageView chkBox;


        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
