/*
 * itemList is the flat row list that every adapter method indexes, and expandedParents records
 * open parents by identity rather than equals. setmItemList rebuilds the rows, and a parent-row
 * click calls onParentListItemExpanded or onParentListItemCollapsed, which splice children into or
 * out of itemList and then send the matching notify calls. onBindViewHolder pushes each parent's
 * expanded state into its holder before the subclass binds it.
 */
package com.rallalia.struqtur.expandableRecyclerView;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * RecyclerView adapter of parents that expand, on a click, to show their children right below
 * them, and collapse to hide them again. Rows are the parents in list order, each followed by its
 * children while it is expanded. Children must not themselves be ParentListItems.
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A row's view type is chosen by whether its item is a ParentListItem.
     */
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<Object> itemList = new ArrayList<>();
    /**
     * Identity-based, so two equal but distinct parents expand independently; setmItemList adds to
     * this set but does not clear it, which is how a parent passed in again keeps its state.
     */
    private final Set<ParentListItem> expandedParents =
            Collections.newSetFromMap(new IdentityHashMap<ParentListItem, Boolean>());

    /**
     * Rows are built at once; a null list would throw in the for-each inside setmItemList.
     */
    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        setmItemList(parentItemList);
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    /**
     * Replaces the parents; parents met before keep their expanded state. The caller notifies the
     * change.
     */
    public void setmItemList(List<? extends ParentListItem> parentItemList) {
        itemList.clear();
        for (ParentListItem parent : parentItemList) {
            itemList.add(parent);
            // A parent marked initially expanded is added on every call, so it reopens after a new
            // list even if it was collapsed before.
            if (parent.isInitiallyExpanded()) {
                expandedParents.add(parent);
            }
            // A null child list gives no child rows even for a parent counted as expanded.
            if (expandedParents.contains(parent) && parent.getChildItemList() != null) {
                itemList.addAll(parent.getChildItemList());
            }
        }
    }

    /**
     * Shows the children of the collapsed parent at the given adapter position.
     */
    public void onParentListItemExpanded(int position) {
        ParentListItem parent = (ParentListItem) itemList.get(position);
        // add returns false for a parent already expanded, so a repeated call changes nothing; a
        // parent with a null child list is still recorded as expanded but gets no rows.
        if (!expandedParents.add(parent) || parent.getChildItemList() == null) {
            return;
        }
        List<?> children = parent.getChildItemList();
        // Expanding the parent at position 2 with three children inserts them at 3, 4 and 5 and
        // shifts every later row down by three.
        itemList.addAll(position + 1, children);
        // The parent row is rebound so its holder's expanded state updates, then the inserted
        // range is announced to match the change already made in itemList.
        notifyItemChanged(position);
        notifyItemRangeInserted(position + 1, children.size());
    }

    /**
     * Hides the children of the expanded parent at the given adapter position.
     */
    public void onParentListItemCollapsed(int position) {
        // remove returns false for a parent that is not expanded, so a second collapse is ignored.
        if (!expandedParents.remove(itemList.get(position))) {
            return;
        }
        int count = 0;
        // The children are the run of non-parent rows after the position, up to the next parent or
        // the end; a parent at 2 with children at 3–5 and another parent at 6 gives count 3.
        while (position + 1 + count < itemList.size() && !(itemList.get(position + 1 + count) instanceof ParentListItem)) {
            count++;
        }
        // Clearing the subList removes the run from itemList in place, before the removal is
        // announced.
        itemList.subList(position + 1, position + 1 + count).clear();
        notifyItemChanged(position);
        notifyItemRangeRemoved(position + 1, count);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemList.get(position) instanceof ParentListItem ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_CHILD) {
            return onCreateChildViewHolder(viewGroup);
        }
        final PVH holder = onCreateParentViewHolder(viewGroup);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not at creation, because rows shift as
                // parents expand and collapse; NO_POSITION means the holder is no longer tied to a
                // row.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (expandedParents.contains(itemList.get(position))) {
                    onParentListItemCollapsed(position);
                } else {
                    onParentListItemExpanded(position);
                }
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = itemList.get(position);
        if (item instanceof ParentListItem) {
            // The cast holds because getItemViewType sent parent rows to onCreateParentViewHolder.
            PVH parentHolder = (PVH) holder;
            // Set before the subclass bind so the subclass code can read isExpanded there.
            parentHolder.setExpanded(expandedParents.contains(item));
            onBindParentViewHolder(parentHolder, position, (ParentListItem) item);
        } else {
            onBindChildViewHolder((CVH) holder, position, item);
        }
    }
}
