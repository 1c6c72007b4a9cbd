/*
 * Binds HomeFragment's widget fields to views found in an inflated layout and wires a debounced
 * click on the post-note container to the fragment's onClick. bind looks up each required view by
 * id through the Finder and casts it into the matching field, and unbind clears those same fields.
 */
package com.rallalia.struqtur.ui.fragment.tab;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field in that error, so every one of these views must exist in fragment_home.
        view = finder.findRequiredView(source, R.id.scrollView, "field 'nestedScrollView'");
        target.nestedScrollView = finder.castView(view, R.id.scrollView, "field 'nestedScrollView'");
        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.txtLastUpdatedDate, "field 'txtLastUpdatedDate'");
        target.txtLastUpdatedDate = finder.castView(view, R.id.txtLastUpdatedDate, "field 'txtLastUpdatedDate'");
        // The layout id and the field name differ, and the description string uses the field name.
        view = finder.findRequiredView(source, R.id.documentRecylcerView, "field 'scrollableRecyclerView'");
        target.scrollableRecyclerView = finder.castView(view, R.id.documentRecylcerView, "field 'scrollableRecyclerView'");
        view = finder.findRequiredView(source, R.id.txtPostNote, "field 'txtPostNote'");
        target.txtPostNote = finder.castView(view, R.id.txtPostNote, "field 'txtPostNote'");
        view = finder.findRequiredView(source, R.id.edtPost, "field 'edtPost'");
        target.edtPost = finder.castView(view, R.id.edtPost, "field 'edtPost'");
        view = finder.findRequiredView(source, R.id.edtHeading, "field 'edtHeading'");
        target.edtHeading = finder.castView(view, R.id.edtHeading, "field 'edtHeading'");
        // This view is looked up only to attach the click listener and is not stored, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.relPostNote, "method 'onClick'");
        // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap
        // does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled; the click listener stays on the view and still calls onClick
        // on the target.
        target.nestedScrollView = null;
        target.swipeRefreshLayout = null;
        target.progressBar = null;
        target.txtLastUpdatedDate = null;
        target.scrollableRecyclerView = null;
        target.txtPostNote = null;
        target.edtPost = null;
        target.edtHeading = null;
    }
}
