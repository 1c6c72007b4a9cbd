/*
 * ButterKnife binder for the week-picker fragment: bind looks up the required calendarView by id,
 * casts it and stores it on the target, failing if the layout lacks it, and unbind clears the
 * field.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.rallalia.struqtur.R;

public class FragmentSingleSelectWeekShown$$ViewBinder<T extends FragmentSingleSelectWeekShown> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
  }

  @Override
  public void unbind(T target) {
    target.calendarView = null;
  }
}
