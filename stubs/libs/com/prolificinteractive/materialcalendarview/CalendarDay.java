package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for material-calendarview's CalendarDay, written from the app's calls: one day (year,
 * month, day of month) of the default time zone, equal to any other CalendarDay of the same day.
 */
public final class CalendarDay {

    private final int year, month, day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        return from(Calendar.getInstance());
    }

    static CalendarDay from(Calendar calendar) {
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * A null date throws here; material-calendarview gives null instead.
     */
    static CalendarDay from(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return from(calendar);
    }

    /** A new Calendar at the start of this day. */
    public Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public Date getDate() {
        return getCalendar().getTime();
    }

    int getMonth() {
        return month;
    }

    int getDay() {
        return day;
    }

    CalendarDay firstOfMonth() {
        return new CalendarDay(year, month, 1);
    }

    boolean isBefore(CalendarDay other) {
        return key() < other.key();
    }

    private int key() {
        return (year * 12 + month) * 31 + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && ((CalendarDay) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }
}
