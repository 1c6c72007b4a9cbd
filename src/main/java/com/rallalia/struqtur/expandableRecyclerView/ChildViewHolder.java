package com.rallalia.struqtur.expandableRecyclerView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a child row in an ExpandableRecyclerAdapter.
 */
public class ChildViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds no state. The adapter tells children from parents by item class.
     */
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
