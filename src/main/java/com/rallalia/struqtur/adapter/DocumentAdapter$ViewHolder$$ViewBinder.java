/*
 * Assigns the five views of a DocumentAdapter.ViewHolder from its row layout, and clears them
 * again in unbind. Every lookup is required, so the layout must hold txtLabel, txtDocument,
 * linContainer, txtDate and imgDelete with matching view classes. The fields must not be used
 * after unbind until the holder is bound again.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class DocumentAdapter$ViewHolder$$ViewBinder<T extends DocumentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.txtLabel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtLabel, "field 'txtLabel'"), R.id.txtLabel, "field 'txtLabel'");
    target.txtDocument = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtDocument, "field 'txtDocument'"), R.id.txtDocument, "field 'txtDocument'");
    // linContainer is the row area that DocumentAdapter tags with the position and uses for the
    // tap that opens the document.
    target.linContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'"), R.id.linContainer, "field 'linContainer'");
    target.txtDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtDate, "field 'txtDate'"), R.id.txtDate, "field 'txtDate'");
    target.imgDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgDelete, "field 'imgDelete'"), R.id.imgDelete, "field 'imgDelete'");
  }

  @Override public void unbind(T target) {
    target.txtLabel = null;
    target.txtDocument = null;
    target.linContainer = null;
    target.txtDate = null;
    target.imgDelete = null;
  }
}
