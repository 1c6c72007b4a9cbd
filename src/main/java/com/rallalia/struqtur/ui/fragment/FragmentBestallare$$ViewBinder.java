/*
 * Binds FragmentBestallare's views to its fields and clears them again. bind finds each view by id
 * in source, casts it and stores it on target. txtDinaUnerl and imgQuestion both get debounced
 * listeners that call the target's no-argument onClick, so tapping either one shows the same
 * alert. unbind sets the five fields to null.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class FragmentBestallare$$ViewBinder<T extends FragmentBestallare> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The clicked view is not passed on, because onClick takes no argument. The title text and the
    // question icon act as one button.
    view = finder.findRequiredView(source, R.id.txtDinaUnerl, "field 'txtDinaUnerl' and method 'onClick'");
    target.txtDinaUnerl = finder.castView(view, R.id.txtDinaUnerl, "field 'txtDinaUnerl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.imgQuestion, "field 'imgQuestion' and method 'onClick'");
    target.imgQuestion = finder.castView(view, R.id.imgQuestion, "field 'imgQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    // The layout id swipeRefresh goes into the field swipeRefreshLayout. The description strings
    // name the field, and they appear only in the error raised for a missing view.
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.txtDinaUnerl = null;
    target.imgQuestion = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
  }
}
