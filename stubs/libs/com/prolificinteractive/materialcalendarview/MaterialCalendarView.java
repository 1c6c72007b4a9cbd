package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineBackgroundSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for material-calendarview's MaterialCalendarView (1.4 API, plus the isShowWeekNumbers()
 * of the app's fork), written from the app's calls: an XML view showing one month as a grid under
 * a title that can be tapped, with previous/next buttons to page the months. Days before the
 * minimum date are disabled; a tapped day is selected (one day or several, by selection mode) and
 * reported to the OnDateSelectedListener; the decorators' spans are set on the day labels. Week
 * numbers are shown in a first column when the layout sets app:showWeekNumbers="true".
 */
public class MaterialCalendarView extends LinearLayout {

    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;

    private final TextView title, previous;
    private final TextView[] days = new TextView[42];
    private final TextView[] weekNumbers = new TextView[6];
    private final List<CalendarDay> selected = new ArrayList<>();
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private final float dp = getResources().getDisplayMetrics().density;
    private final int accent;
    private boolean showWeekNumbers;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private CalendarDay current = CalendarDay.today().firstOfMonth();
    private CalendarDay minimum;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("showWeekNumbers".equals(attrs.getAttributeName(i))) {
                showWeekNumbers = attrs.getAttributeBooleanValue(i, false);
            }
        }
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        accent = a.getColor(0, Color.DKGRAY);
        a.recycle();

        LinearLayout header = new LinearLayout(context);
        previous = cell(header, "\u2039", 1);
        previous.setTextSize(24);
        previous.setOnClickListener(v -> page(-1));
        title = cell(header, "", 5);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        TextView next = cell(header, "\u203A", 1);
        next.setTextSize(24);
        next.setOnClickListener(v -> page(1));
        addView(header);

        LinearLayout names = row();
        String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            cell(names, weekdays[(firstDayOfWeek - 1 + i) % 7 + 1], 1).setAlpha(0.6f);
        }
        for (int r = 0; r < 6; r++) {
            LinearLayout week = row();
            weekNumbers[r] = (TextView) week.getChildAt(0);
            for (int i = 0; i < 7; i++) {
                TextView day = cell(week, "", 1);
                day.setOnClickListener(v -> {
                    if (v.isEnabled()) {
                        onDayClicked((CalendarDay) v.getTag());
                    }
                });
                days[r * 7 + i] = day;
            }
        }
        refresh();
    }

    private LinearLayout row() {
        LinearLayout row = new LinearLayout(getContext());
        TextView number = new TextView(getContext());
        number.setGravity(Gravity.CENTER);
        number.setTextSize(11);
        number.setAlpha(0.5f);
        number.setVisibility(showWeekNumbers ? VISIBLE : GONE);
        row.addView(number, new LayoutParams((int) (28 * dp), LayoutParams.MATCH_PARENT));
        addView(row);
        return row;
    }

    private TextView cell(LinearLayout parent, String text, float weight) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        parent.addView(cell, new LayoutParams(0, (int) (44 * dp), weight));
        return cell;
    }

    /**
     * This stub pages through the months only with the previous and next arrows.
     * material-calendarview also lets the user swipe between months.
     */
    private void page(int months) {
        Calendar calendar = current.getCalendar();
        calendar.add(Calendar.MONTH, months);
        current = CalendarDay.from(calendar);
        refresh();
    }

    private void onDayClicked(CalendarDay day) {
        boolean select = selectionMode == SELECTION_MODE_SINGLE || !selected.contains(day);
        setSelected(day, select);
        if (listener != null) {
            listener.onDateSelected(this, day, select);
        }
    }

    private void setSelected(CalendarDay day, boolean select) {
        if (select && selectionMode == SELECTION_MODE_SINGLE) {
            selected.clear();
        }
        selected.remove(day);
        if (select) {
            selected.add(day);
        }
        refresh();
    }

    private void refresh() {
        title.setText(DateFormat.format("MMMM yyyy", current.getDate()));
        previous.setVisibility(minimum != null && !minimum.firstOfMonth().isBefore(current) ? INVISIBLE : VISIBLE);
        Calendar calendar = current.getCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7));
        for (int i = 0; i < days.length; i++) {
            if (i % 7 == 0) {
                Calendar lastOfWeek = (Calendar) calendar.clone();
                lastOfWeek.add(Calendar.DAY_OF_MONTH, 6);
                boolean inMonth = calendar.get(Calendar.MONTH) == current.getMonth()
                        || lastOfWeek.get(Calendar.MONTH) == current.getMonth();
                weekNumbers[i / 7].setText(inMonth ? String.valueOf(calendar.get(Calendar.WEEK_OF_YEAR)) : "");
            }
            CalendarDay day = CalendarDay.from(calendar);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            TextView cell = days[i];
            boolean inMonth = day.getMonth() == current.getMonth();
            boolean enabled = inMonth && (minimum == null || !day.isBefore(minimum));
            cell.setTag(day);
            cell.setEnabled(enabled);
            cell.setAlpha(enabled ? 1f : 0.3f);
            if (!inMonth) {
                cell.setText("");
                continue;
            }
            SpannableString label = new SpannableString(String.valueOf(day.getDay()));
            if (selected.contains(day)) {
                label.setSpan(new SelectedSpan(), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                label.setSpan(new ForegroundColorSpan(Color.WHITE), 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            for (Object span : facade.spans) {
                label.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            cell.setText(label);
        }
    }

    /** The filled circle behind a selected day. */
    private class SelectedSpan implements LineBackgroundSpan {
        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline,
                                   int bottom, CharSequence text, int start, int end, int lineNumber) {
            int oldColor = paint.getColor();
            paint.setColor(accent);
            canvas.drawCircle((left + right) / 2f, (top + bottom) / 2f, 18 * dp, paint);
            paint.setColor(oldColor);
        }
    }

    public void setSelectionMode(int mode) {
        selectionMode = mode;
        if (mode == SELECTION_MODE_SINGLE && selected.size() > 1) {
            selected.subList(0, selected.size() - 1).clear();
        }
        refresh();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        refresh();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnTitleClickListener(View.OnClickListener listener) {
        title.setOnClickListener(listener);
    }

    /** The first day of the month shown. */
    public CalendarDay getCurrentDate() {
        return current;
    }

    /** Shows the month of this date. */
    public void setCurrentDate(Date date) {
        if (date != null) {
            current = CalendarDay.from(date).firstOfMonth();
            refresh();
        }
    }

    public void setDateSelected(Date date, boolean selected) {
        setSelected(CalendarDay.from(date), selected);
    }

    public List<CalendarDay> getSelectedDates() {
        return new ArrayList<>(selected);
    }

    public boolean isShowWeekNumbers() {
        return showWeekNumbers;
    }

    public State state() {
        return new State();
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private CalendarDay minimumDate = minimum;

        public StateBuilder setMinimumDate(Calendar calendar) {
            minimumDate = calendar == null ? null : CalendarDay.from(calendar);
            return this;
        }

        public StateBuilder setMinimumDate(Date date) {
            minimumDate = date == null ? null : CalendarDay.from(date);
            return this;
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            minimumDate = day;
            return this;
        }

        /** Applies the minimum date; a month shown before it moves to the minimum's month. */
        public void commit() {
            minimum = minimumDate;
            if (minimum != null && current.isBefore(minimum.firstOfMonth())) {
                current = minimum.firstOfMonth();
            }
            refresh();
        }
    }
}
