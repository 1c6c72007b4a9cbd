/*
 * Wires the views of a FragmentUnderleverantor layout to the fragment's fields and click handler
 * through ButterKnife's Finder, and clears those fields in unbind. bind has to run on the inflated
 * layout before the fragment touches any of the four fields. Each findRequiredView call gets a
 * description that names the field or method the view is meant for. Two different views,
 * imgQuestion and txtDinaUnerl, both call the same no-argument onClick.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class FragmentUnderleverantor$$ViewBinder<T extends FragmentUnderleverantor> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    // This view is both stored in a field and given a click listener, so the same local view
    // reference is used for both steps.
    view = finder.findRequiredView(source, R.id.imgQuestion, "field 'imgQuestion' and method 'onClick'");
    target.imgQuestion = finder.castView(view, R.id.imgQuestion, "field 'imgQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // txtDinaUnerl gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.txtDinaUnerl, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls only the four view fields; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.imgQuestion = null;
    target.progressBar = null;
  }
}
