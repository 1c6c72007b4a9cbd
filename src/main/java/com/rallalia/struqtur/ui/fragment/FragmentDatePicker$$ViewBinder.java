/*
 * Connects FragmentDatePicker's recyclerView and calendarView fields to the views with the
 * matching ids in the inflated layout, and clears them again on unbind.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.rallalia.struqtur.R;

public class FragmentDatePicker$$ViewBinder<T extends FragmentDatePicker> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout lacks this id, so both
    // views must exist in the layout the fragment inflates.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.calendarView, "field 'calendarView'");
    target.calendarView = finder.castView(view, R.id.calendarView, "field 'calendarView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.calendarView = null;
  }
}
