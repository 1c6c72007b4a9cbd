/*
 * Connects a NotClosedReportAdapter.Holder to the views of its row: bind looks up four views by id
 * in source and casts each into the matching holder field, and unbind sets those same fields back
 * to null. The holder's view fields are usable only after bind has run.
 */
package com.rallalia.struqtur.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class NotClosedReportAdapter$Holder$$ViewBinder<T extends NotClosedReportAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws with the given field description if the id is absent from source, so
    // a row layout lacking any of these four ids cannot be bound.
    view = finder.findRequiredView(source, R.id.txtUserShortName, "field 'txtUserShortname'");
    target.txtUserShortname = finder.castView(view, R.id.txtUserShortName, "field 'txtUserShortname'");
    view = finder.findRequiredView(source, R.id.txtPersonName, "field 'txtPersonName'");
    target.txtPersonName = finder.castView(view, R.id.txtPersonName, "field 'txtPersonName'");
    view = finder.findRequiredView(source, R.id.txtStartDate, "field 'txtStartDate'");
    target.txtStartDate = finder.castView(view, R.id.txtStartDate, "field 'txtStartDate'");
    view = finder.findRequiredView(source, R.id.relClose, "field 'relClose'");
    target.relClose = finder.castView(view, R.id.relClose, "field 'relClose'");
  }

  @Override public void unbind(T target) {
    target.txtUserShortname = null;
    target.txtPersonName = null;
    target.txtStartDate = null;
    target.relClose = null;
  }
}
