package com.prolificinteractive.materialcalendarview;

/**
 * Stand-in for material-calendarview's DayViewDecorator: picks the days it decorates and adds its
 * spans to them through a DayViewFacade.
 */
public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
