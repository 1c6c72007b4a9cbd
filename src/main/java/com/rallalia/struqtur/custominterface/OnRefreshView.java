package com.rallalia.struqtur.custominterface;

/**
 * Refresh screen event
 * action callable on recyclerview-swipe refresh listener
 */
public interface OnRefreshView {
    /**
     * Triggered by a pull-to-refresh; the listener reloads the screen's data.
     */
    void onRefreshView();
}
