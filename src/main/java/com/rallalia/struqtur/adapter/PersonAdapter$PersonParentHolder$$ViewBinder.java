package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

/**
 * Binds both contractor text views from list_item_person_parent. Each id is required, and a
 * missing one makes findRequiredView fail with the field name in the message.
 */
public class PersonAdapter$PersonParentHolder$$ViewBinder<T extends PersonAdapter.PersonParentHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtContractorName, "field 'txtContractorName'");
    target.txtContractorName = finder.castView(view, R.id.txtContractorName, "field 'txtContractorName'");
    view = finder.findRequiredView(source, R.id.txtContractorNumber, "field 'txtContractorNumber'");
    target.txtContractorNumber = finder.castView(view, R.id.txtContractorNumber, "field 'txtContractorNumber'");
  }

  /**
   * Clears both references so the holder does not keep the views alive.
   */
  @Override public void unbind(T target) {
    target.txtContractorName = null;
    target.txtContractorNumber = null;
  }
}
