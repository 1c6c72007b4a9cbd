package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for material-calendarview's DayViewFacade, written from the app's calls: collects the
 * spans a decorator gives one day; MaterialCalendarView sets them on that day's label.
 */
public class DayViewFacade {

    final List<Object> spans = new ArrayList<>();

    DayViewFacade() {
    }

    public void addSpan(Object span) {
        spans.add(span);
    }
}
