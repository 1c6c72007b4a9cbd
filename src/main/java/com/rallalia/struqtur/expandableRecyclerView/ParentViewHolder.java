package com.rallalia.struqtur.expandableRecyclerView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View holder of a parent row in an ExpandableRecyclerAdapter; a click on the row expands or
 * collapses it. The adapter sets the expanded state on every bind and toggle, so subclasses can
 * override setExpanded to show that state.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder {

    private boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * The adapter calls this before onBindParentViewHolder. An override must call super, or
     * isExpanded goes stale.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
