/*
 * Binds the new-heading layout's name field, create row, create label and progress bar into the
 * fragment. A debounced click on the create row is routed to the fragment's onClick with the
 * clicked view, and unbind nulls all four fields again.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class FragmentCreateNewTodoHeading$$ViewBinder<T extends FragmentCreateNewTodoHeading> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.edtTopicName = finder.castView(finder.findRequiredView(source, R.id.edtTopicName, "field 'edtTopicName'"), R.id.edtTopicName, "field 'edtTopicName'");
    view = finder.findRequiredView(source, R.id.relCreateTopic, "field 'relCreateTopic' and method 'onClick'");
    target.relCreateTopic = finder.castView(view, R.id.relCreateTopic, "field 'relCreateTopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txtCreate and progressBar get no listeners; the fragment toggles them to show whether a
    // create request is running.
    target.txtCreate = finder.castView(finder.findRequiredView(source, R.id.txtCreate, "field 'txtCreate'"), R.id.txtCreate, "field 'txtCreate'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.edtTopicName = null;
    target.relCreateTopic = null;
    target.txtCreate = null;
    target.progressBar = null;
  }
}
