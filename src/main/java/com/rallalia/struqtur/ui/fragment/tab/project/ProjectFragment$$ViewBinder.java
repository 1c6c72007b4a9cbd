/*
 * Wires ProjectFragment's views after its layout is inflated. bind looks up each view by id in the
 * source, casts it into the matching field of the fragment, and sends clicks on both text tabs to
 * the fragment's single onClick. unbind clears the same three fields, so the fragment no longer
 * holds its views.
 */
package com.rallalia.struqtur.ui.fragment.tab.project;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class ProjectFragment$$ViewBinder<T extends ProjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is missing, so the layout must
    // contain all three ids.
    view = (View) finder.findRequiredView(source, R.id.txtVisa, "field 'txtVisa' and method 'onClick'");
    target.txtVisa = (TextView) finder.castView(view, R.id.txtVisa, "field 'txtVisa'");
    // DebouncingOnClickListener ignores a click that comes too soon after an earlier one, so rapid
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.txtSkapa, "field 'txtSkapa' and method 'onClick'");
    target.txtSkapa = (TextView) finder.castView(view, R.id.txtSkapa, "field 'txtSkapa'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.txtVisa = null;
    target.txtSkapa = null;
    target.viewPager = null;
  }
}
