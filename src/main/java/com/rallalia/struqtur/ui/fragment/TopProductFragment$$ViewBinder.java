/*
 * Called by ButterKnife.bind with the fragment and its inflated view: bind fills the fragment's
 * two view fields and makes the add row call onClick, and unbind nulls those fields so the
 * fragment keeps no views after its view is gone.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

/**
 * Binds the top list and routes the add button to onClick(). Every view is required.
 */
public class TopProductFragment$$ViewBinder<T extends TopProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.txtNoProduct = finder.castView(finder.findRequiredView(source, R.id.txtNoProduct, "field 'txtNoProduct'"), R.id.txtNoProduct, "field 'txtNoProduct'");
    // The add row has no field; only its listener is set, and the debouncing listener drops a
    // quick second tap.
    finder.<View>findRequiredView(source, R.id.relAddProducts, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.txtNoProduct = null;
  }
}
