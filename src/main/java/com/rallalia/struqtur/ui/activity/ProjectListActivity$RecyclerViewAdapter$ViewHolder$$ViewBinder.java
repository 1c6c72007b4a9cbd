/*
 * Fills a project row holder's name label and checkbox from the row view, and fails if either id
 * is missing; unbind clears both so the holder drops its views.
 */
package com.rallalia.struqtur.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class ProjectListActivity$RecyclerViewAdapter$ViewHolder$$ViewBinder<T extends ProjectListActivity.RecyclerViewAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtProjectName, "field 'txtProjectName'");
    target.txtProjectName = finder.castView(view, R.id.txtProjectName, "field 'txtProjectName'");
    view = finder.findRequiredView(source, R.id.chkSelected, "field 'chkSelected'");
    target.chkSelected = finder.castView(view, R.id.chkSelected, "field 'chkSelected'");
  }

  @Override
  public void unbind(T target) {
    target.txtProjectName = null;
    target.chkSelected = null;
  }
}
