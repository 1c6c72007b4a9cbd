/*
 * Connects three header views in the layout to the matching fields on the activity, and clears
 * those fields again. bind looks up each id under the given source, requiring that it exists, and
 * casts it into the target field. unbind sets the same three fields to null.
 */
package com.rallalia.struqtur.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class FragmentContainerActivity$$ViewBinder<T extends com.rallalia.struqtur.ui.activity.FragmentContainerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.relTitle, "field 'relTitle'");
    target.relTitle = finder.castView(view, R.id.relTitle, "field 'relTitle'");
    view = finder.findRequiredView(source, R.id.imgDone, "field 'imgDone'");
    target.imgDone = finder.castView(view, R.id.imgDone, "field 'imgDone'");
  }

  @Override
  public void unbind(T target) {
    target.txtTitle = null;
    target.relTitle = null;
    target.imgDone = null;
  }
}
