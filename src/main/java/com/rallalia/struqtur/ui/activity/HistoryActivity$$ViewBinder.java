/*
 * Finds the history screen's three views by resource ID in the given source and stores each one,
 * cast to its type, in the activity's fields. bind fills refreshLayout, recyclerView and
 * txtNoData, and unbind sets the same three fields back to null so the activity stops holding the
 * views.
 */
package com.rallalia.struqtur.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

// Generated code from Butter Knife. Do not modify!
public class HistoryActivity$$ViewBinder<T extends com.rallalia.struqtur.ui.activity.HistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each description string names the target field, which the finder uses in its error message
    // when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.refreshView, "field 'refreshLayout'");
    target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refreshView, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.txtNoData, "field 'txtNoData'");
    target.txtNoData = (TextView) finder.castView(view, R.id.txtNoData, "field 'txtNoData'");
  }

  @Override
  public void unbind(T target) {
    target.refreshLayout = null;
    target.recyclerView = null;
    target.txtNoData = null;
  }
}
