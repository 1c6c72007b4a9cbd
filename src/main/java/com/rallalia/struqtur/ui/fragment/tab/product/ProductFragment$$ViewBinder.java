/*
 * Finds the three tab labels and the pager in the product layout and stores them in
 * ProductFragment's fields, failing if any id is missing. Clicks on all three labels go to the one
 * target.onClick(View), which tells them apart by view id. Each click goes through a debouncing
 * listener, so rapid repeat taps are dropped. unbind clears all four fields.
 */
package com.rallalia.struqtur.ui.fragment.tab.product;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class ProductFragment$$ViewBinder<T extends com.rallalia.struqtur.ui.fragment.tab.product.ProductFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtSpara, "field 'txtSpara' and method 'onClick'");
    target.txtSpara = finder.castView(view, R.id.txtSpara, "field 'txtSpara'");
    // This label and the next two share one handler method, so new tab labels need a case in
    // ProductFragment.onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.txtRedigera, "field 'txtRedigera' and method 'onClick'");
    target.txtRedigera = finder.castView(view, R.id.txtRedigera, "field 'txtRedigera'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.txtEDI, "field 'txtEDI' and method 'onClick'");
    target.txtEDI = finder.castView(view, R.id.txtEDI, "field 'txtEDI'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick(clickedView);
        }
      });
    // The pager has no click handler; page changes reach the fragment through its page-change
    // listener.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the destroyed views be collected.
    target.txtSpara = null;
    target.txtRedigera = null;
    target.txtEDI = null;
    target.viewPager = null;
  }
}
