/*
 * Binds a heading row's name label and checkbox by id, and clears both references in unbind. The
 * row holder's constructor calls this through ButterKnife.bind before it attaches its click
 * listeners, so both fields are set by then.
 */
package com.rallalia.struqtur.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class TodoHeadingListActivity$RecyclerViewAdapter$ViewHolder$$ViewBinder<T extends TodoHeadingListActivity.RecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtProjectName, "field 'txtProjectName'");
    target.txtProjectName = finder.castView(view, R.id.txtProjectName, "field 'txtProjectName'");
    view = finder.findRequiredView(source, R.id.chkSelected, "field 'chkSelected'");
    target.chkSelected = finder.castView(view, R.id.chkSelected, "field 'chkSelected'");
  }

  @Override public void unbind(T target) {
    target.txtProjectName = null;
    target.chkSelected = null;
  }
}
