/*
 * Lets the user pick a date range on a MaterialCalendarView and returns it to the host activity.
 * init sets up the calendar once the view is bound. The first tapped day becomes the start date
 * and raises the calendar's minimum date to it. The next tap becomes the end date, and
 * onEndDateSelected then sends both dates back as extras and finishes the activity. Tapping the
 * calendar title opens a DatePickerDialog that only moves the shown month, and EventDecorator
 * marks today's cell.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.TodaySpan;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.ui.activity.FragmentContainerActivity;
import com.rallalia.struqtur.utility.Utility;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

public class FragmentSingleSelectWeekShown extends BaseFragment {
    protected MaterialCalendarView calendarView;
    private View view;
    private DatePickerDialog dpd;
    /**
     * Flips to true on the first tap and is never reset, so every later tap is taken as the end
     * date.
     */
    private boolean isStartDateSelected = false;
    /**
     * Hold text from Utility.getDateYYYYMMDD and stay empty until the matching tap.
     */
    private String startDate = "", endDate = "";

    public static FragmentSingleSelectWeekShown newInstance() {
        Bundle args = new Bundle();

        FragmentSingleSelectWeekShown fragment = new FragmentSingleSelectWeekShown();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_date_pick_week_number, container, false);
        // Binding must come before init, because init uses calendarView, which is null until
        // ButterKnife sets it.
        ButterKnife.bind(this, view);
        init();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen under the start-date label each time the fragment resumes.
        StruqturApp.getInstance().trackScreenView(getActivity(),getString(R.string.label_select_start_date));
    }

    /**
     * User defiend methods starts from here
     **/
    private void init() {
        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        ArrayList<CalendarDay> dateArrayList = new ArrayList<>();
        dateArrayList.add(CalendarDay.today());
        // The decorator holds only today, so only today's cell gets the span.
        EventDecorator decorator = new EventDecorator(Color.parseColor("#555555"), dateArrayList);
        // The minimum starts at the epoch (new Date(0)), which leaves past days open until a start
        // date is chosen.
        calendarView.state().edit()
                .setMinimumDate(new Date(0))
                .commit();
        calendarView.addDecorator(decorator);

        calendarView.setOnDateChangedListener((widget, date, selected) -> {
            if (isStartDateSelected == false) {
                isStartDateSelected = true;
                startDate = Utility.getDateYYYYMMDD(date.getDate().getTime());
                // Raising the minimum to the start day makes earlier days unselectable, so the end
                // tap cannot land before the start.
                calendarView.state().edit().setMinimumDate(date).commit();
                ((FragmentContainerActivity) requireActivity()).setTxtTitle(getString(R.string.label_select_end_date));
            } else {
                endDate = Utility.getDateYYYYMMDD(date.getDate().getTime());
                onEndDateSelected(startDate, endDate);
            }
        });
        // Seeds the picker with the month the calendar is showing at the moment of the tap.
        calendarView.setOnTitleClickListener(v -> datePickerDialog(calendarView.getCurrentDate().getCalendar()));

    }


    public void onEndDateSelected(String sDate, String eDate) {
        Intent intent = new Intent();
        intent.putExtra("startDate", sDate);
        intent.putExtra("endDate", eDate);
        if (getActivity() != null) {
            // The host receives result code 2001 with extras under startDate and endDate; if the
            // fragment is detached, getActivity is null and the range is not returned.
            getActivity().setResult(2001, intent);
            getActivity().finish();
        }
    }


    public void datePickerDialog( Calendar calendar) {
        // Returns early so a second title tap while the dialog is open does not create another
        // one.
        if (dpd != null && dpd.isShowing()) {
            return;
        }

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so it is passed
        // unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                //Selected date callback
                String selectedDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                // selectedDate adds 1 to the zero-based monthOfYear and does not zero-pad, so
                // monthOfYear 2 and day 5 give year-3-5; setCurrentDate only moves the shown page
                // and selects no day.
                calendarView.setCurrentDate(Utility.getDateObjectYYYYMMDD(selectedDate));
            }
        };

        dpd = new DatePickerDialog(getActivity(),R.style.ThemeDialogCustom, onDateSetListener, year, month, day);

        // The negative button's listener does nothing, and the dialog still dismisses itself when
        // the button is pressed.
        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.label_cancel_small), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Passing dpd as its own positive listener lets DatePickerDialog handle OK, and its
        // handler delivers the picked date to onDateSetListener.
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.label_ok_small), dpd);
        dpd.show();
    }

    /**
     * Adds a TodaySpan in the given colour to each day in its set.
     */
    public class EventDecorator implements DayViewDecorator {

        private final int color;
        private final HashSet<CalendarDay> dates;

        public EventDecorator(int color, Collection<CalendarDay> dates) {
            this.color = color;
            // The HashSet copy makes shouldDecorate a hash lookup, and later changes to the
            // caller's collection do not affect it.
            this.dates = new HashSet<>(dates);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            // Matches by CalendarDay equality, so any instance for the same day counts.
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new TodaySpan(30, color));
        }

    }
}
