/*
 * Binds a list row's name text and checkbox from the row view by id, and unbind clears both fields
 * again; both lookups are required, so a row layout lacking either fails here.
 */
package com.rallalia.struqtur.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class UserListMutiSelectActivity$RecyclerViewAdapter$ViewHolder$$ViewBinder<T extends com.rallalia.struqtur.ui.activity.UserListMutiSelectActivity.RecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtProjectName, "field 'txtProjectName'");
    target.txtProjectName = finder.castView(view, R.id.txtProjectName, "field 'txtProjectName'");
    // chkSelected must be bound here before the ViewHolder constructor attaches its click listener
    // to it.
    view = finder.findRequiredView(source, R.id.chkSelected, "field 'chkSelected'");
    target.chkSelected = finder.castView(view, R.id.chkSelected, "field 'chkSelected'");
  }

  @Override
  public void unbind(T target) {
    target.txtProjectName = null;
    target.chkSelected = null;
  }
}
