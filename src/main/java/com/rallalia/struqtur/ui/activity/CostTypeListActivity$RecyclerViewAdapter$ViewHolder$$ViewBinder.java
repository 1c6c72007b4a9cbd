/*
 * Fills a list row's txtProjectName field from the row view given as source and nulls it on
 * unbind; the adapter's ViewHolder constructor runs bind for each inflated row.
 */
package com.rallalia.struqtur.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class CostTypeListActivity$RecyclerViewAdapter$ViewHolder$$ViewBinder<T extends com.rallalia.struqtur.ui.activity.CostTypeListActivity.RecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtProjectName, "field 'txtProjectName'");
    target.txtProjectName = finder.castView(view, R.id.txtProjectName, "field 'txtProjectName'");
  }

  @Override
  public void unbind(T target) {
    target.txtProjectName = null;
  }
}
