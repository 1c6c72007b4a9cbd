/*
 * Shows a list of ClsDate values, one date string per row, and reports the tapped ClsDate to an
 * OnObjectSelect listener. The list is kept by reference without a copy. setDateList replaces it
 * without notifying, and a null list gives zero rows.
 */
package com.rallalia.struqtur.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.OnObjectSelect;
import com.rallalia.struqtur.modelclass.ClsDate;

import java.util.ArrayList;

public class SingleDateAdapter extends RecyclerView.Adapter<SingleDateAdapter.Holder> {

    /**
     * May be null; getItemCount returns 0 in that case.
     */
    private ArrayList<ClsDate> dateList = null;
    private OnObjectSelect onObjectSelect = null;

    public SingleDateAdapter(ArrayList<ClsDate> dateList) {
        this.dateList = dateList;
    }

    public OnObjectSelect getOnObjectSelect() {
        return onObjectSelect;
    }

    public void setOnObjectSelect(OnObjectSelect onObjectSelect) {
        this.onObjectSelect = onObjectSelect;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // A null parent leaves the row root's XML layout params unresolved against the
        // RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_date_single, null, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        ClsDate clsDate = dateList.get(i);
        holder.txtDate.setText(clsDate.getDate());
    }

    @Override
    public int getItemCount() {
        if (dateList == null)
            return 0;
        return dateList.size();
    }

    /**
     * Returns the same list object the adapter shows, so changes made through it appear after the
     * next notify.
     */
    public ArrayList<ClsDate> getDateList() {
        return dateList;
    }

    public void setDateList(ArrayList<ClsDate> dateList) {
        this.dateList = dateList;
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.txtDate)
        TextView txtDate;
        @Bind(R.id.linContainer)
        LinearLayout linContainer;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The holder listens for taps on the whole row view.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, a tap does nothing.
            // getAdapterPosition can be -1 during a change; the tap is ignored then.
            if (onObjectSelect != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                onObjectSelect.onObjectClick(dateList.get(getAdapterPosition()));
            }
        }
    }
}
