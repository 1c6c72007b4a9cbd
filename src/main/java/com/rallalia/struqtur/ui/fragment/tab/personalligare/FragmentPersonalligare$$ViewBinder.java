/*
 * Finds the two tab label views and the view pager by id and assigns each to the target fragment.
 * It gives both labels a click listener that forwards to target.onClick, where the view's id
 * decides the page. unbind nulls the three fields.
 */
package com.rallalia.struqtur.ui.fragment.tab.personalligare;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class FragmentPersonalligare$$ViewBinder<T extends FragmentPersonalligare> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtPersonalligare, "field 'txtPersonalligare' and method 'onClick'");
    target.txtPersonalligare = finder.castView(view, R.id.txtPersonalligare, "field 'txtPersonalligare'");
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // clicks, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txtDelning, "field 'txtDelning' and method 'onClick'");
    target.txtDelning = finder.castView(view, R.id.txtDelning, "field 'txtDelning'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The pager gets no listener here; the fragment adds its own page listener in init.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.txtPersonalligare = null;
    target.txtDelning = null;
    target.viewPager = null;
  }
}
