package com.rallalia.struqtur.expandableRecyclerView;

import java.util.List;

/**
 * A parent row of an ExpandableRecyclerAdapter, with the children shown below it while it is
 * expanded.
 */
public interface ParentListItem {

    /**
     * May return null, which the adapter treats as no children.
     */
    List<?> getChildItemList();

    /**
     * Whether the parent starts expanded when it enters the adapter.
     */
    boolean isInitiallyExpanded();
}
