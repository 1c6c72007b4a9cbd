/*
 * Lists outsourcer results in a RecyclerView, each row showing a name, an organisation number and
 * a checkbox, and reports taps through an OnClickChild callback. The checkbox is bound checked
 * when the result carries an approving company id. Both the checkbox and the rest of the row hand
 * the tapped Result to the callback, and a row tap also flips the box itself. The list and the
 * callback are fields read at click time, so setting either later affects taps without rebinding.
 */
package com.rallalia.struqtur.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.KeyInterface;
import com.rallalia.struqtur.custominterface.OnClickChild;
import com.rallalia.struqtur.modelclass.outsourcers.Result;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;

public class SubCheckContractorAdapter extends RecyclerView.Adapter<SubCheckContractorAdapter.Holder> implements KeyInterface {
    /**
     * Read by getItemCount, binding and both click listeners. The constructor fills it with a
     * copy, while the setter stores the given list itself.
     */
    private ArrayList<Result> outSourcersList = null;
    private OnClickChild onClickChild;


    public SubCheckContractorAdapter(ArrayList<Result> outSourcersList) {
        // Copies the list but not the Result objects, so adding or removing items in the caller's
        // list afterwards does not change this adapter.
        this.outSourcersList = new ArrayList<>(outSourcersList);
    }

    public ArrayList<Result> getOutSourcersList() {
        return outSourcersList;
    }

    /**
     * Stores the given list as is and does not notify the RecyclerView.
     */
    public void setOutSourcersList(ArrayList<Result> outSourcersList) {
        this.outSourcersList = outSourcersList;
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_check_contractor, null);
        Holder holder = new Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        Result result = outSourcersList.get(position);
        // The checked state comes only from the data on each bind, so a recycled box never keeps
        // the previous row's state. A tap that flips the box does not write back to the Result.
        if (Utility.isValueNull(result.getApprovedByCompanyId())) {
            holder.chkBox.setChecked(false);
        } else {
            holder.chkBox.setChecked(true);
        }
        // Prefers the nested company's name and organisation number, and falls back to the
        // result's own fields when there is no company.
        if (result.getCompany() != null) {
            holder.txtName.setText(result.getCompany().getName());
            holder.txtOrderBussinessName.setText(result.getCompany().getOrgNr());
        } else {
            holder.txtName.setText(result.getName());
            holder.txtOrderBussinessName.setText(result.getOrgNr());
        }
        // A CheckBox flips itself when clicked, so this listener only reports, using the position
        // captured at bind time.
        holder.chkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickChild != null) {
                    onClickChild.onClickChild(outSourcersList.get(position));
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // Null only after setOutSourcersList(null), because the constructor sets a list.
        if (outSourcersList == null) {
            return 0;
        } else {
            return outSourcersList.size();
        }
    }


    public class Holder extends RecyclerView.ViewHolder {

        TextView txtName;

        TextView txtOrderBussinessName;

        CheckBox chkBox;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A tap elsewhere on the row flips the box by hand and then reports the item at the
            // current adapter position, so the whole row acts like the checkbox.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckBox chkBox = itemView.findViewById(R.id.chkBox);
                    chkBox.setChecked(!chkBox.isChecked());
                    if (onClickChild != null) {
                        // getAdapterPosition can be NO_POSITION (-1) while the layout is changing,
                        // so the tap is not reported then.
                        int adapterPosition = getAdapterPosition();
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            onClickChild.onClickChild(outSourcersList.get(adapterPosition));
                        }
                    }
                }
            });
        }
    }


}
