/*
 * Binds the fragment's swipe-refresh layout, list and progress bar by resource id from the
 * inflated view, and clears the same three references when unbinding.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class FragmentProjectType$$ViewBinder<T extends FragmentProjectType>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, and the description names the target field for the error raised
        // when the id is missing; castView then converts the found view to the field's type.
        view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields means the fragment keeps no references to the old view hierarchy
        // after unbinding.
        target.swipeRefresh = null;
        target.recyclerView = null;
        target.progressBar = null;
    }
}
