/*
 * Links the pager and layoutTab fields of FragmentDelning to views in its inflated layout when
 * ButterKnife.bind runs, and clears them on unbind.
 */
package com.rallalia.struqtur.ui.fragment.stampaltab;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.rallalia.struqtur.R;

public class FragmentDelning$$ViewBinder<T extends FragmentDelning> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.layoutTab, "field 'layoutTab'");
    target.layoutTab = (TabLayout) finder.castView(view, R.id.layoutTab, "field 'layoutTab'");
  }

  /**
   * Nulling the fields stops the fragment from holding views after they are released.
   */
  @Override public void unbind(T target) {
    target.pager = null;
    target.layoutTab = null;
  }
}
