/*
 * Connects the views of one to-do group row to its holder's fields: the title text and the
 * container that receives the item lines. Each view is found by id as required and cast to its
 * type. unbind sets both fields back to null.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class ToDoAdapter$ViewHolder$$ViewBinder<T extends ToDoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtToDoTitle, "field 'txtToDoTitle'");
    target.txtToDoTitle = (TextView) finder.castView(view, R.id.txtToDoTitle, "field 'txtToDoTitle'");
    view = finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
    target.linContainer = (LinearLayout) finder.castView(view, R.id.linContainer, "field 'linContainer'");
  }

  @Override
  public void unbind(T target) {
    target.txtToDoTitle = null;
    target.linContainer = null;
  }
}
