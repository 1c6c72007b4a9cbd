/*
 * Shows one row per user for attesting time reports, each with the user's name, a total hours
 * label, a padlock icon and a nested list of that user's reports. Every bind builds a new
 * AttestTimeReportAdapter for the nested list. It passes along the three callbacks given to this
 * adapter, plus a callback that recomputes the user's marked flag. Clicking the padlock hands the
 * whole user model to updateAttestCallable, and replacing the data through
 * setAttestTimeModelArrayList refreshes all rows.
 */
package com.rallalia.struqtur.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.UpdateAttestCallable;
import com.rallalia.struqtur.custominterface.UpdateAttestValues;
import com.rallalia.struqtur.custominterface.UpdateValueCallable;
import com.rallalia.struqtur.modelclass.timereport.attesttime.AttestTimeModel;
import com.rallalia.struqtur.modelclass.timereport.attesttime.AttestTimeReportModel;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class AttestTimeAdapter extends RecyclerView.Adapter<AttestTimeAdapter.DataViewHolder> {
    private final Context context;
    private final Activity activity;
    private final UpdateValueCallable updateValueCallable;
    private final UpdateAttestCallable updateAttestCallable;
    private final UpdateAttestValues updateAttestValues;
    /**
     * Read by every bind and, at call time, by the nested marked-flag callback, so replacing it
     * changes what that callback sees.
     */
    private ArrayList<AttestTimeModel> attestTimeModelArrayList;

    public AttestTimeAdapter(
            Context context, Activity activity,
            ArrayList<AttestTimeModel> attestTimeModelArrayList,
            UpdateValueCallable updateValueCallable,
            UpdateAttestCallable updateAttestCallable,
            UpdateAttestValues updateAttestValues
    ) {
        this.context = context;
        this.activity = activity;
        this.attestTimeModelArrayList = attestTimeModelArrayList;
        this.updateValueCallable = updateValueCallable;
        this.updateAttestCallable = updateAttestCallable;
        this.updateAttestValues = updateAttestValues;
    }

    public void setAttestTimeModelArrayList(ArrayList<AttestTimeModel> attestTimeModelArrayList) {
        this.attestTimeModelArrayList = attestTimeModelArrayList;
        // Refreshes every row, since old and new items are not compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_attest_time, parent, false);
        return new DataViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DataViewHolder holder, int position) {
        AttestTimeModel model = attestTimeModelArrayList.get(position);
        holder.txtUserName.setText(model.getFullName());
        Set<String> attesters = new LinkedHashSet<>();
        for (AttestTimeReportModel trmItem : model.getAttestTimeReports()) {
            String attester = trmItem.getAttester();
            if (attester != null && !attester.equals("")) {
                attesters.add(attester);
            }
        }
        // The total is converted to a Double and passed through
        // Utility.roundValueToOneDecimalPlace, then placed between the total caption and the hours
        // unit.
        holder.txtTotal.setText(context.getString(R.string.total_cap) + " " +
                        Utility.roundValueToOneDecimalPlace(Double.valueOf(model.getTotal())) + " " +
                        context.getString(R.string.hrs)
        );
        holder.txtTotal.setVisibility(View.VISIBLE);

        //Attest view state
        holder.rvAttestTimeReport.setVisibility(
                View.VISIBLE
        );

        //Attested user Have to display the Lock Icon and non-Attested User have to display Unlock Icon.
        holder.imgPadlock.setImageResource(model.isAttested() ?
                R.drawable.ic_locked : R.drawable.ic_unlocked);

        // The listener captures this row's model, so a click reports the user bound here rather
        // than one looked up later by position.
        holder.imgPadlock.setOnClickListener(v -> updateAttestCallable.onValueUpdate(model));

        // A fresh nested adapter is built on every bind, so each user's report list is rebuilt
        // whenever the row is rebound.
        AttestTimeReportAdapter attestTimeReportAdapter = new AttestTimeReportAdapter(
                context,
                activity,
                attestTimeModelArrayList.get(position).getAttestTimeReports(),
                updateValueCallable,
                () -> {
                    //Update Checkbox status
                    ArrayList<AttestTimeReportModel> items =
                            attestTimeModelArrayList.get(position).getAttestTimeReports();
                    // Starts as true, so an empty or null report list counts as fully marked.
                    boolean marked = true;
                    if (items != null) {
                        for (int i = 0; i < items.size(); i++) {
                            // Each report must be attested or marked; the first one that is
                            // neither sets the result to false and ends the loop. For example,
                            // reports (attested), (marked), (neither) give false, while
                            // (attested), (marked) give true.
                            marked = items.get(i).isAttested() || items.get(i).isMarked();
                            if (!marked) {
                                break;
                            }
                        }
                    }
                    // Only the flag on the model changes; this adapter is not notified here, so
                    // the row shows the new flag only when it is next bound.
                    model.setMarked(marked); // Lock is Check
                },
                updateAttestCallable, updateAttestValues);
        holder.rvAttestTimeReport.setAdapter(attestTimeReportAdapter);
        // Disables nested scrolling so the inner list does not scroll on its own inside the outer
        // one.
        holder.rvAttestTimeReport.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; no null check is made here or in bind.
        return attestTimeModelArrayList.size();
    }

    public class DataViewHolder extends RecyclerView.ViewHolder {
        TextView txtUserName;
        TextView txtTotal;
        LinearLayout linRow;
        RecyclerView rvAttestTimeReport;
        ImageView imgPadlock;

        public DataViewHolder(View itemView) {
            super(itemView);
            // Views are looked up directly by id, once per holder, rather than through a binder.
            txtUserName = itemView.findViewById(R.id.txtUserName);
            linRow = itemView.findViewById(R.id.linRow);
            rvAttestTimeReport = itemView.findViewById(R.id.rvAttestTimeReport);
            txtTotal = itemView.findViewById(R.id.txtTotal);
            imgPadlock = itemView.findViewById(R.id.imgPadlock);
        }
    }


}
