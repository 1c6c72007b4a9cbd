/*
 * ButterKnife binder for the terms fragment: bind looks up the required webViewTerms view, casts
 * it and assigns it, failing if it is absent, and unbind sets the field back to null.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class FragmentTearmsAndCondition$$ViewBinder<T extends FragmentTearmsAndCondition> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webViewTerms, "field 'webViewTerms'");
    target.webViewTerms = finder.castView(view, R.id.webViewTerms, "field 'webViewTerms'");
  }

  @Override
  public void unbind(T target) {
    target.webViewTerms = null;
  }
}
