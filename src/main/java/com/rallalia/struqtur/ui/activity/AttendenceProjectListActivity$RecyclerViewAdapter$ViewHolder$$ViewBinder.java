/*
 * Binds the project-name text view of a list row into the holder's txtProjectName field; the
 * holder's constructor calls this through ButterKnife.bind, and unbind clears the field.
 */
package com.rallalia.struqtur.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class AttendenceProjectListActivity$RecyclerViewAdapter$ViewHolder$$ViewBinder<T extends com.rallalia.struqtur.ui.activity.AttendenceProjectListActivity.RecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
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
