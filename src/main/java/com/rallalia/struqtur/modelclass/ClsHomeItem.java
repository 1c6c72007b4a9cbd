package com.rallalia.struqtur.modelclass;

import android.view.View;

import com.rallalia.struqtur.ui.fragment.BaseFragment;

/**
 * One module of the home grid and of the main tabs: its title, icon, fragment and tab view.
 * showBadge flags unread internal forum posts.
 */
public class ClsHomeItem {

    private String name;
    private int imageId;
    /**
     * Holds a fragment instance rather than a class, so each item keeps one fragment for its
     * lifetime.
     */
    private BaseFragment fragment;
    private View view;
    /**
     * Setting the flag does not touch the tab view; whoever shows the badge must read it again.
     */
    private boolean showBadge;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setView(View view) {
        this.view = view;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }
}
