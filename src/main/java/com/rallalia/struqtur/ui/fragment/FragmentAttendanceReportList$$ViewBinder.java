/*
 * Binds FragmentAttendanceReportList's views to its fields and clears them again. bind finds each
 * view by id in source, casts it to the field's type and stores it on target. The two date text
 * views also get debounced click listeners that pass the clicked view to target.onClick, which
 * tells them apart by id. unbind sets the same five fields to null, so the fragment must not use
 * them after unbind.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class FragmentAttendanceReportList$$ViewBinder<T extends FragmentAttendanceReportList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with this description in its message, if the inflated layout lacks
    // the id, so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.txtStartDate, "field 'txtStartDate' and method 'onClick'");
    target.txtStartDate = finder.castView(view, R.id.txtStartDate, "field 'txtStartDate'");
    // DebouncingOnClickListener drops rapid repeat taps before doClick runs, so one tap opens one
    // date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txtStopDate, "field 'txtStopDate' and method 'onClick'");
    target.txtStopDate = finder.castView(view, R.id.txtStopDate, "field 'txtStopDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.txtStartDate = null;
    target.txtStopDate = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.swipeRefreshLayout = null;
  }
}
