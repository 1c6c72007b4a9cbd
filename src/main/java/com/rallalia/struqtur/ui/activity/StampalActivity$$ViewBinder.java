/*
 * Copies the views of StampalActivity's layout into its fields and wires the settings icon's click
 * to the activity. bind looks up each required view by id, casts it to the field's type and stores
 * it on the target; unbind clears the same four fields. bind can only succeed after the layout is
 * set, because a required view that is missing makes the lookup fail.
 */
package com.rallalia.struqtur.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.tabs.TabLayout;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.customview.CustomViewPager;

public class StampalActivity$$ViewBinder<T extends StampalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgSetting, "field 'imgSetting' and method 'onClick'");
    target.imgSetting = finder.castView(view, R.id.imgSetting, "field 'imgSetting'");
    // The debouncing listener ignores a further click that arrives before the previous one has
    // been handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.layoutTab, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.layoutTab, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.txtTilte, "field 'txtTilte'");
    target.txtTilte = finder.castView(view, R.id.txtTilte, "field 'txtTilte'");
  }

  @Override
  public void unbind(T target) {
    target.imgSetting = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.txtTilte = null;
  }
}
