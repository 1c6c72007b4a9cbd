/*
 * Copies the pager view from the inflated layout into the fragment's field when bound and clears
 * that field again when unbound. Bind has to run before the fragment uses pager.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class FragmentFullImage$$ViewBinder<T extends FragmentFullImage> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description only serves the error raised when the id is missing or the view
        // has the wrong type.
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    }

    @Override
    public void unbind(T target) {
        target.pager = null;
    }
}
