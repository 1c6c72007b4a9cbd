package com.rallalia.struqtur.customview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager for lists inside a scroll view, where the RecyclerView is wrap_content and shows
 * every row. LinearLayoutManager's auto-measure already sizes the RecyclerView to its rows, so
 * this class only names that use.
 */
public class WrappingLinearLayoutManager extends LinearLayoutManager {

    /**
     * Takes the same arguments as LinearLayoutManager: orientation is HORIZONTAL or VERTICAL.
     */
    public WrappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
