/*
 * Binds the row's single name label into the view holder when bind is called, and clears that
 * reference again in unbind.
 */
package com.rallalia.struqtur.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class CompanyCostTypeListActivity$RecyclerViewAdapter$ViewHolder$$ViewBinder<T extends com.rallalia.struqtur.ui.activity.CompanyCostTypeListActivity.RecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtProjectName, "field 'txtProjectName'");
    target.txtProjectName = finder.castView(view, R.id.txtProjectName, "field 'txtProjectName'");
  }

  @Override public void unbind(T target) {
    target.txtProjectName = null;
  }
}
