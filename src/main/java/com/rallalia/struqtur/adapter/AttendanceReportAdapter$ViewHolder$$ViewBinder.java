/*
 * Wires the seven views of an attendance report row into the public fields of
 * AttendanceReportAdapter.ViewHolder, which ButterKnife finds by this class name when the holder
 * calls ButterKnife.bind. bind looks up each view by id in the source and casts it to the field's
 * type. unbind clears the same fields so the holder no longer references the views.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class AttendanceReportAdapter$ViewHolder$$ViewBinder<T extends AttendanceReportAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView raises an error naming the field when the id is absent, so the row layout
    // must contain all seven ids.
    view = finder.findRequiredView(source, R.id.txtProjectName, "field 'txtProjectName'");
    target.txtProjectName = finder.castView(view, R.id.txtProjectName, "field 'txtProjectName'");
    view = finder.findRequiredView(source, R.id.linContainer, "field 'linContainer'");
    target.linContainer = finder.castView(view, R.id.linContainer, "field 'linContainer'");
    view = finder.findRequiredView(source, R.id.txtStartTime, "field 'txtStartTime'");
    target.txtStartTime = finder.castView(view, R.id.txtStartTime, "field 'txtStartTime'");
    view = finder.findRequiredView(source, R.id.txtMode, "field 'txtMode'");
    target.txtMode = finder.castView(view, R.id.txtMode, "field 'txtMode'");
    view = finder.findRequiredView(source, R.id.txtStopTime, "field 'txtStopTime'");
    target.txtStopTime = finder.castView(view, R.id.txtStopTime, "field 'txtStopTime'");
    view = finder.findRequiredView(source, R.id.txtComments, "field 'txtComments'");
    target.txtComments = finder.castView(view, R.id.txtComments, "field 'txtComments'");
    view = finder.findRequiredView(source, R.id.txtTotalTime, "field 'txtTotalTime'");
    target.txtTotalTime = finder.castView(view, R.id.txtTotalTime, "field 'txtTotalTime'");
  }

  @Override public void unbind(T target) {
    target.txtProjectName = null;
    target.linContainer = null;
    target.txtStartTime = null;
    target.txtMode = null;
    target.txtStopTime = null;
    target.txtComments = null;
    target.txtTotalTime = null;
  }
}
