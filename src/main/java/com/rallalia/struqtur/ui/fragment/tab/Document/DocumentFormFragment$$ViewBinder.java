/*
 * Wires the form fragment's views from the inflated layout into its fields by id, and sends clicks
 * on the header edit icon to the fragment's onClick through a debouncing listener that ignores
 * rapid repeat clicks. unbind clears those same fields.
 */
package com.rallalia.struqtur.ui.fragment.tab.Document;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class DocumentFormFragment$$ViewBinder<T extends DocumentFormFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these views cannot be bound.
    view = finder.findRequiredView(source, R.id.scrollMain, "field 'scrollMain'");
    target.scrollMain = finder.castView(view, R.id.scrollMain, "field 'scrollMain'");
    view = finder.findRequiredView(source, R.id.relMain, "field 'relMain'");
    target.relMain = finder.castView(view, R.id.relMain, "field 'relMain'");
    view = finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
    target.linContainer = finder.castView(view, R.id.linContainer, "field 'linContainer'");
    view = finder.findRequiredView(source, R.id.txtSectionHeader, "field 'txtSectionHeader'");
    target.txtSectionHeader = finder.castView(view, R.id.txtSectionHeader, "field 'txtSectionHeader'");
    view = finder.findRequiredView(source, R.id.imgEditHeader, "field 'imgEditHeader' and method 'onClick'");
    target.imgEditHeader = finder.castView(view, R.id.imgEditHeader, "field 'imgEditHeader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the fragment release the destroyed view hierarchy.
    target.scrollMain = null;
    target.relMain = null;
    target.linContainer = null;
    target.txtSectionHeader = null;
    target.imgEditHeader = null;
  }
}
