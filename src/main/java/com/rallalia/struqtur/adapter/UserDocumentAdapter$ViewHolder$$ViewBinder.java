/*
 * Connects the five view fields of a UserDocumentAdapter.ViewHolder to views in its item layout.
 * bind finds each view by id under source and casts it to the field's type; unbind nulls the same
 * five fields.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class UserDocumentAdapter$ViewHolder$$ViewBinder<T extends com.rallalia.struqtur.adapter.UserDocumentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup is required: the quoted field name appears in the error raised when a view id is
    // missing or the view has the wrong type.
    target.txtLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtLabel, "field 'txtLabel'"), R.id.txtLabel, "field 'txtLabel'");
    target.txtDocument = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtDocument, "field 'txtDocument'"), R.id.txtDocument, "field 'txtDocument'");
    target.linContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'"), R.id.linContainer, "field 'linContainer'");
    target.txtDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'"), R.id.txtDate, "field 'txtDate'");
    target.imgEdit = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgEdit, "field 'imgEdit'"), R.id.imgEdit, "field 'imgEdit'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field; keep the two lists in step when a view is added.
    target.txtLabel = null;
    target.txtDocument = null;
    target.linContainer = null;
    target.txtDate = null;
    target.imgEdit = null;
  }
}
