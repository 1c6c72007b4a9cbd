/*
 * Binds the two views of an OverTimeAdapter row holder. bind looks each id up in the row view,
 * failing if it is absent, and casts the view into the holder's field. unbind clears both fields
 * again.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class OverTimeAdapter$Holder$$ViewBinder<T extends OverTimeAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view = finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
    target.linContainer = finder.castView(view, R.id.linContainer, "field 'linContainer'");
  }

  /**
   * Drops both references that bind set.
   */
  @Override public void unbind(T target) {
    target.txtDate = null;
    target.linContainer = null;
  }
}
