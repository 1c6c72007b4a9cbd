/*
 * Connects a DemoFragment to its inflated layout. bind looks up views by id, stores four of them
 * in the fragment's fields, and routes clicks on three views to the fragment's single onClick.
 * unbind drops the stored references again.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class DemoFragment$$ViewBinder<T extends com.rallalia.struqtur.ui.fragment.DemoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when source has no view with this id,
    // so a layout missing any of these ids cannot bind silently.
    view = finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
    target.linContainer = finder.castView(view, R.id.linContainer, "field 'linContainer'");
    view = finder.findRequiredView(source, R.id.relAddReport, "field 'relAddReport' and method 'onClick'");
    target.relAddReport = finder.castView(view, R.id.relAddReport, "field 'relAddReport'");
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.txtViewSaveTime, "field 'txtViewSaveTime'");
    target.txtViewSaveTime = finder.castView(view, R.id.txtViewSaveTime, "field 'txtViewSaveTime'");
    // relRemove and relViewSaveTime are bound for clicks only, so no field holds them and unbind
    // leaves their listeners attached.
    view = finder.findRequiredView(source, R.id.relRemove, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relViewSaveTime, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears only the four fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.linContainer = null;
    target.relAddReport = null;
    target.progressBar = null;
    target.txtViewSaveTime = null;
  }
}
