/*
 * Connects the views of one document-section row to its holder's fields: the header text, the
 * selection image and the card. Each view is found by id as required and cast to the field's type,
 * so a missing id or a different widget fails during bind. unbind nulls all three fields.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class TepmlateListAdapter$ViewHolder$$ViewBinder<T extends TepmlateListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtSectionHeader, "field 'txtSectionHeader'");
    target.txtSectionHeader = (TextView) finder.castView(view, R.id.txtSectionHeader, "field 'txtSectionHeader'");
    view = finder.findRequiredView(source, R.id.checkSelection, "field 'checkSelection'");
    target.checkSelection = (ImageView) finder.castView(view, R.id.checkSelection, "field 'checkSelection'");
    view = finder.findRequiredView(source, R.id.cardSection, "field 'cardSection'");
    // cardSection is also the drag handle id that the holder passes to its base class.
    target.cardSection = (CardView) finder.castView(view, R.id.cardSection, "field 'cardSection'");
  }

  @Override
  public void unbind(T target) {
    target.txtSectionHeader = null;
    target.checkSelection = null;
    target.cardSection = null;
  }
}
