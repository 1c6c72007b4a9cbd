package com.rallalia.struqtur.custominterface;

/**
 * Called after a view is deleted
 */
public interface OnDeleteView {
    /**
     * Gives the position of the view that was removed, after the removal has happened.
     */
    void onDeleteView(int position);
}
