/*
 * ButterKnife binder for one to-do row, used from ViewHolder's constructor: bind assigns the
 * required txtToDoHeader and txtToDoTitle views, failing if either is missing from the row layout,
 * and unbind nulls both.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class FragmentToDoList$RecyclerViewAdapter$ViewHolder$$ViewBinder<T extends FragmentToDoList.RecyclerViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtToDoHeader, "field 'txtToDoHeader'");
    target.txtToDoHeader = finder.castView(view, R.id.txtToDoHeader, "field 'txtToDoHeader'");
    view = finder.findRequiredView(source, R.id.txtToDoTitle, "field 'txtToDoTitle'");
    target.txtToDoTitle = finder.castView(view, R.id.txtToDoTitle, "field 'txtToDoTitle'");
  }

  @Override
  public void unbind(T target) {
    target.txtToDoHeader = null;
    target.txtToDoTitle = null;
  }
}
