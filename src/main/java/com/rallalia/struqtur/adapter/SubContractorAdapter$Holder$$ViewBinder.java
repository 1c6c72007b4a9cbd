/*
 * Connects the views of one contractor row to its holder's fields and releases them again. Each
 * view is found by id as required and cast to the field's type, so a missing id or another widget
 * class fails during bind. unbind sets all three fields back to null.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class SubContractorAdapter$Holder$$ViewBinder<T extends SubContractorAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtName, "field 'txtName'");
    target.txtName = (TextView) finder.castView(view, R.id.txtName, "field 'txtName'");
    view = finder.findRequiredView(source, R.id.txtOrderBussinessName, "field 'txtOrderBussinessName'");
    target.txtOrderBussinessName = (TextView) finder.castView(view, R.id.txtOrderBussinessName, "field 'txtOrderBussinessName'");
    view = finder.findRequiredView(source, R.id.chkBox, "field 'chkBox'");
    // Unlike the check-contractor row, chkBox here is an ImageView used only as a status mark.
    target.chkBox = (ImageView) finder.castView(view, R.id.chkBox, "field 'chkBox'");
  }

  @Override
  public void unbind(T target) {
    target.txtName = null;
    target.txtOrderBussinessName = null;
    target.chkBox = null;
  }
}
