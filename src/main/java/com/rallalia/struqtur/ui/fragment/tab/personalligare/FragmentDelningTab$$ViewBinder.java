/*
 * Finds the pager and tab layout by id in the source and assigns them to the target fragment;
 * unbind nulls both fields so no view outlives the fragment's layout.
 */
package com.rallalia.struqtur.ui.fragment.tab.personalligare;

import android.view.View;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class FragmentDelningTab$$ViewBinder<T extends FragmentDelningTab> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id fails here with the quoted field name instead of leaving pager null.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.layoutTab, "field 'layoutTab'");
    target.layoutTab = finder.castView(view, R.id.layoutTab, "field 'layoutTab'");
  }

  @Override public void unbind(T target) {
    target.pager = null;
    target.layoutTab = null;
  }
}
