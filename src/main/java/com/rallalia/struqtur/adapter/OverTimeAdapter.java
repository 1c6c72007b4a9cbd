/*
 * Shows a list of ClsOverTime entries as single-line date rows, each showing the entry's name. A
 * tap on a row hands that row's entry to the OnObjectSelect listener, if one is set. The adapter
 * and its inner Holder share the list and the listener. Replacing either through a setter does not
 * notify the RecyclerView, so callers must trigger a refresh themselves.
 */
package com.rallalia.struqtur.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;
import com.rallalia.struqtur.custominterface.OnObjectSelect;
import com.rallalia.struqtur.modelclass.ClsOverTime;

import java.util.ArrayList;

public class OverTimeAdapter extends RecyclerView.Adapter<OverTimeAdapter.Holder> {
    /**
     * May be null; getItemCount then reports zero rows, so no bind or click reads it.
     */
    private ArrayList<ClsOverTime> clsOverTimeArrayList = null;
    private OnObjectSelect onObjectSelect = null;

    public OnObjectSelect getOnObjectSelect() {
        return onObjectSelect;
    }

    public void setOnObjectSelect(OnObjectSelect onObjectSelect) {
        this.onObjectSelect = onObjectSelect;
    }

    public OverTimeAdapter(ArrayList<ClsOverTime> clsOverTimeArrayList) {
        this.clsOverTimeArrayList = clsOverTimeArrayList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because the RecyclerView attaches holder views
        // itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_date_single, null, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // position comes from the RecyclerView and lies in 0 to getItemCount()-1.
        ClsOverTime clsOverTime = clsOverTimeArrayList.get(position);
        holder.txtDate.setText(clsOverTime.getName());
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list rather than failing.
        return clsOverTimeArrayList == null ? 0 : clsOverTimeArrayList.size();
    }

    /**
     * Getter method
     *
     * @return model arrayList
     */
    public ArrayList<ClsOverTime> getClsOverTimeArrayList() {
        return clsOverTimeArrayList;
    }

    /**
     * Setter method
     *
     * @param clsOverTimeArrayList data set
     */
    public void setClsOverTimeArrayList(ArrayList<ClsOverTime> clsOverTimeArrayList) {
        // Only swaps the reference; rows on screen change after the caller sends a notify call.
        this.clsOverTimeArrayList = clsOverTimeArrayList;
    }

    /**
     * Non-static, so onClick can read the adapter's current listener and list.
     */
    public class Holder extends
            RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtDate;
        LinearLayout linContainer;

        public Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The whole row is the tap target, not just the date text.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() can be NO_POSITION while a layout is pending; the tap is
            // ignored then.
            if (onObjectSelect != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                onObjectSelect.onObjectClick(clsOverTimeArrayList.get(getAdapterPosition()));
        }
    }
}
