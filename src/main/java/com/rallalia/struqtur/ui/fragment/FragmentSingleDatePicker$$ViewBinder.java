/*
 * Finds the date picker fragment's list and calendar views in the given source and stores them in
 * its fields, with no click listeners. ButterKnife throws if either id is missing, and unbind sets
 * both fields back to null.
 */
package com.rallalia.struqtur.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.rallalia.struqtur.R;

public class FragmentSingleDatePicker$$ViewBinder<T extends FragmentSingleDatePicker> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.calendarView = finder.castView(finder.<View>findRequiredView(source, R.id.calendarView, "field 'calendarView'"), R.id.calendarView, "field 'calendarView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.calendarView = null;
  }
}
