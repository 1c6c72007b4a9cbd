/*
 * ButterKnife calls bind after the activity's layout is set, and unbind when the binding is
 * released, so the target's two view fields are filled only between those two calls.
 */
package com.rallalia.struqtur.customgallery;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

/**
 * Binds the image grid and the Done button, which goes to onClick. Both views are required.
 */
public class CustomGalleryActivity$$ViewBinder<T extends CustomGalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.gridGallery = finder.castView(finder.findRequiredView(source, R.id.gridGallery, "field 'gridGallery'"), R.id.gridGallery, "field 'gridGallery'");
    // The view is held in a local so the click listener can be attached after its field is set;
    // findRequiredView throws if the layout has no such id.
    view = finder.findRequiredView(source, R.id.txtDone, "field 'txtDone' and method 'onClick'");
    target.txtDone = finder.castView(view, R.id.txtDone, "field 'txtDone'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on Done finishes with one result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the binding's hold on the views; onClick is not expected after
    // this.
    target.gridGallery = null;
    target.txtDone = null;
  }
}
