/*
 * Binds the five view fields of a MyDocumentAdapter row holder to views in its item layout by id
 * through ButterKnife, and clears them on unbind.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class MyDocumentAdapter$ViewHolder$$ViewBinder<T extends MyDocumentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is missing, naming the field; castView then requires each
    // view to match its field's declared type.
    view = (View) finder.findRequiredView(source, R.id.txtLabel, "field 'txtLabel'");
    target.txtLabel = finder.castView(view, R.id.txtLabel, "field 'txtLabel'");
    view = (View) finder.findRequiredView(source, R.id.txtDocument, "field 'txtDocument'");
    target.txtDocument = finder.castView(view, R.id.txtDocument, "field 'txtDocument'");
    view = (View) finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
    target.linContainer = finder.castView(view, R.id.linContainer, "field 'linContainer'");
    view = (View) finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'");
    target.txtDate = finder.castView(view, R.id.txtDate, "field 'txtDate'");
    view = (View) finder.findRequiredView(source, R.id.imgEdit, "field 'imgEdit'");
    target.imgEdit = finder.castView(view, R.id.imgEdit, "field 'imgEdit'");
  }

  @Override
  public void unbind(T target) {
    target.txtLabel = null;
    target.txtDocument = null;
    target.linContainer = null;
    target.txtDate = null;
    target.imgEdit = null;
  }
}
