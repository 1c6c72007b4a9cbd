/*
 * Looks up the swipe layout, list and progress bar of the overtime layout by id and stores them in
 * the fragment's fields, failing if any is missing. unbind nulls all three, so the fragment holds
 * no views after teardown.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class FragmentOvertime$$ViewBinder<T extends FragmentOvertime> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Each description string is used only in the error message when that id is absent or the
        // cast fails.
        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
        target.progressBar = null;
    }

}
