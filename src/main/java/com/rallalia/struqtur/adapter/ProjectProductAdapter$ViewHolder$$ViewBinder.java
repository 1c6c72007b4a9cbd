/*
 * Binds the view fields and click handlers of a ProjectProductAdapter row holder to views looked
 * up by id in the row, and clears those fields again on unbind. Each lookup fails with the quoted
 * description if the view is missing. Four ids (relDelete, cv, imgDelete, imgEdit) send their taps
 * through debounced listeners to the holder's single onClick, which then switches on the clicked
 * view's id.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.rallalia.struqtur.R;

public class ProjectProductAdapter$ViewHolder$$ViewBinder<T extends ProjectProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call applies to the view
    // found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.txtProductName, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtProductName, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.txtDetails, "field 'txtDetails'");
    target.txtDetails = finder.castView(view, R.id.txtDetails, "field 'txtDetails'");
    view = finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
    target.linContainer = finder.castView(view, R.id.linContainer, "field 'linContainer'");
    // relDelete is stored as a field and also wired for clicks, so its listener goes on the same
    // view that was just cast.
    view = finder.findRequiredView(source, R.id.relDelete, "field 'relDelete' and method 'onClick'");
    target.relDelete = finder.castView(view, R.id.relDelete, "field 'relDelete'");
    // The debouncing listener drops a repeat tap that arrives before the main thread has run once
    // since the last accepted tap, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipeLayout, "field 'swipeLayout'");
    // cv, imgDelete and imgEdit are wired for clicks only; the holder keeps no field for them.
    view = finder.findRequiredView(source, R.id.cv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imgDelete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.imgEdit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Only the five stored fields are nulled; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.txtDetails = null;
    target.linContainer = null;
    target.relDelete = null;
    target.swipeLayout = null;
  }
}
