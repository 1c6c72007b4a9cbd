package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

/**
 * Binds txtPersonName from list_item_person_child; the id must exist in that layout.
 */
public class PersonAdapter$PersonChildHolder$$ViewBinder<T extends PersonAdapter.PersonChildHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtPersonName, "field 'txtPersonName'");
    target.txtPersonName = finder.castView(view, R.id.txtPersonName, "field 'txtPersonName'");
  }

  /**
   * Clears the view reference when the holder is unbound.
   */
  @Override public void unbind(T target) {
    target.txtPersonName = null;
  }
}
