/*
 * Fills seven view fields of FragmentIn from its inflated layout and sends clicks on three views
 * to target.onClickView. Each view must be present in the layout. findRequiredView fails with the
 * given description when a view is missing. unbind clears the fields again.
 */
package com.rallalia.struqtur.ui.fragment.stampaltab;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rallalia.struqtur.R;

public class FragmentIn$$ViewBinder<T extends FragmentIn> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    target.txtProjectSelect = (TextView) finder.castView(view, R.id.txtProjectSelect, "field 'txtProjectSelect'");
    view = finder.findRequiredView(source, R.id.txtPersonLabel, "field 'txtPersonLabel'");
    target.txtPersonLabel = (TextView) finder.castView(view, R.id.txtPersonLabel, "field 'txtPersonLabel'");
    view = finder.findRequiredView(source, R.id.txtPersonSelect, "field 'txtPersonSelect'");
    target.txtPersonSelect = (TextView) finder.castView(view, R.id.txtPersonSelect, "field 'txtPersonSelect'");
    view = finder.findRequiredView(source, R.id.linPersonLayout, "field 'linPersonLayout'");
    target.linPersonLayout = (LinearLayout) finder.castView(view, R.id.linPersonLayout, "field 'linPersonLayout'");
    view = finder.findRequiredView(source, R.id.txtPostAttendanceTime, "field 'txtPostAttendanceTime'");
    target.txtPostAttendanceTime = (TextView) finder.castView(view, R.id.txtPostAttendanceTime, "field 'txtPostAttendanceTime'");
    // relPostAttendanceTime is both a field and a click target, so its description names both for
    // the error message.
    view = finder.findRequiredView(source, R.id.relPostAttendanceTime, "field 'relPostAttendanceTime' and method 'onClickView'");
    target.relPostAttendanceTime = (RelativeLayout) finder.castView(view, R.id.relPostAttendanceTime, "field 'relPostAttendanceTime'");
    // DebouncingOnClickListener ignores taps that arrive too close together, so one quick double
    // tap does not call onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClickView(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // frmProjectSelect and frmPersonSelect get only click listeners; no field holds them, and
    // onClickView tells them apart by view id.
    view = finder.findRequiredView(source, R.id.frmProjectSelect, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClickView(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.frmPersonSelect, "method 'onClickView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClickView(clickedView);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.txtProjectSelect = null;
    target.txtPersonLabel = null;
    target.txtPersonSelect = null;
    target.linPersonLayout = null;
    target.txtPostAttendanceTime = null;
    target.relPostAttendanceTime = null;
    target.progressBar = null;
  }
}
