/*
 * Connects the five widget fields of a TopProductAdapter.ViewHolder to views in its item layout.
 * bind looks up each view by id under source and casts it to the field's type; unbind sets the
 * same five fields back to null so the holder no longer references those views.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class TopProductAdapter$ViewHolder$$ViewBinder<T extends com.rallalia.struqtur.adapter.TopProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each id is required: the quoted field name is used in the error raised when a view is
    // missing or has the wrong type, so a layout without any of these ids fails at bind time.
    target.edtAmount = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edtAmount, "field 'edtAmount'"), R.id.edtAmount, "field 'edtAmount'");
    target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
    target.txtPlus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtPlus, "field 'txtPlus'"), R.id.txtPlus, "field 'txtPlus'");
    target.txtMinus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtMinus, "field 'txtMinus'"), R.id.txtMinus, "field 'txtMinus'");
    target.chkExtra = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.chkExtra, "field 'chkExtra'"), R.id.chkExtra, "field 'chkExtra'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same set bind assigned; a field added to bind needs a matching line
    // here.
    target.edtAmount = null;
    target.txtTitle = null;
    target.txtPlus = null;
    target.txtMinus = null;
    target.chkExtra = null;
  }
}
