/*
 * Connects the views of one check-contractor row to its holder's fields and releases them again.
 * bind finds each required view by id and casts it to the field's type, so a layout that lacks an
 * id or uses another widget fails at bind time. unbind nulls the same three fields.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class SubCheckContractorAdapter$Holder$$ViewBinder<T extends SubCheckContractorAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = (TextView) finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtOrderBussinessName, "field 'txtOrderBussinessName'");
    target.txtOrderBussinessName = (TextView) finder.castView(view, R.id.txtOrderBussinessName, "field 'txtOrderBussinessName'");
    // chkBox must be a CheckBox here, matching the adapter's setChecked calls.
    view = finder.findRequiredView(source, R.id.chkBox, "field 'chkBox'");
    target.chkBox = (CheckBox) finder.castView(view, R.id.chkBox, "field 'chkBox'");
  }

  @Override
  public void unbind(T target) {
    target.txtName = null;
    target.txtOrderBussinessName = null;
    target.chkBox = null;
  }
}
