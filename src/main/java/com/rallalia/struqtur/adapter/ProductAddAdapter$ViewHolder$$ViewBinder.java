/*
 * Binds the views of one ProductAddAdapter row to its ViewHolder fields and routes taps to
 * ViewHolder.onClick. bind looks up each view by id in source, casts it to the field's type and
 * stores it in target. imgEdit, relDelete and imgDelete also get a debouncing click listener that
 * forwards to target.onClick, and unbind clears the fields again.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.rallalia.struqtur.R;

public class ProductAddAdapter$ViewHolder$$ViewBinder<T extends ProductAddAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the row layout, and the quoted text names
    // the field in that error; castView likewise fails when the view is not of the field's type.
    view = (View) finder.findRequiredView(source, R.id.txtProductName, "field \'txtTitle\'");
    target.txtTitle = (TextView) finder.castView(view, R.id.txtProductName, "field \'txtTitle\'");
    view = (View) finder.findRequiredView(source, R.id.txtDetails, "field \'txtDetails\'");
    target.txtDetails = (TextView) finder.castView(view, R.id.txtDetails, "field \'txtDetails\'");
    view = (View) finder.findRequiredView(source, R.id.linContainer, "field \'linContainer\'");
    target.linContainer = (LinearLayout) finder.castView(view, R.id.linContainer, "field \'linContainer\'");
    view = (View) finder.findRequiredView(source, R.id.imgEdit, "field \'imgEdit\' and method \'onClick\'");
    target.imgEdit = (ImageView) finder.castView(view, R.id.imgEdit, "field \'imgEdit\'");
    // A DebouncingOnClickListener ignores further taps until the current click has been handled,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.relDelete, "field \'relDelete\' and method \'onClick\'");
    target.relDelete = (RelativeLayout) finder.castView(view, R.id.relDelete, "field \'relDelete\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.swipeLayout, "field \'swipeLayout\'");
    target.swipeLayout = (SwipeRevealLayout) finder.castView(view, R.id.swipeLayout, "field \'swipeLayout\'");
    // imgDelete has a listener but no field, so unbind has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.imgDelete, "method \'onClick\'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only field references are cleared here; the listeners set in bind stay on the views.
   */
  public void unbind(T target) {
    target.txtTitle = null;
    target.txtDetails = null;
    target.linContainer = null;
    target.imgEdit = null;
    target.relDelete = null;
    target.swipeLayout = null;
  }
}
