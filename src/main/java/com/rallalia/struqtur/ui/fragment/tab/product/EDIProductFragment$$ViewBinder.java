/*
 * Looks up the EDI list and its pull-to-refresh container in the inflated layout and stores them
 * in EDIProductFragment's fields. findRequiredView fails when either id is absent, with the quoted
 * field name in its message. unbind clears both fields so the fragment no longer holds those
 * views.
 */
package com.rallalia.struqtur.ui.fragment.tab.product;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class EDIProductFragment$$ViewBinder<T extends com.rallalia.struqtur.ui.fragment.tab.product.EDIProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // castView returns the found view as the field's declared type, so the layout must use a
    // RecyclerView under this id.
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the destroyed view hierarchy be collected.
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
