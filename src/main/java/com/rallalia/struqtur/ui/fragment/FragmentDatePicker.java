/*
 * Lets the user pick several reporting days on a month calendar and hands them back to the host
 * activity. Dates arrive as strings in the fragment arguments and are marked as selected on the
 * calendar. A list shows every allowed day from the configured look-back window up to today,
 * newest first, and the same window sets the calendar's earliest day. Tapping the month title
 * opens a platform date dialog that moves the calendar to another month. The activity's done
 * button returns the calendar's current selection as strings under "dates" with result code 200
 * and finishes the activity.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.spans.TodaySpan;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.adapter.DateAdapter;
import com.rallalia.struqtur.modelclass.ClsDate;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.utility.Utility;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class FragmentDatePicker extends BaseFragment{

    protected MaterialCalendarView calendarView;
    protected  RecyclerView recyclerView = null;

    private DatePickerDialog dpd;
    private View view;
    /**
     * Date strings passed in through newInstance; never null after onCreate, since a missing
     * argument becomes an empty list.
     */
    private ArrayList<String> selectedDateList;
    /**
     * Created once by setDateAdapter and reused on later calls; while it is null, onBackPressed
     * returns without setting any result.
     */
    private DateAdapter adapter;

    public static FragmentDatePicker newInstance(ArrayList<String> dates) {
        Bundle args = new Bundle();
        args.putSerializable("arraylist", dates);
        FragmentDatePicker fragment = new FragmentDatePicker();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            selectedDateList = (ArrayList<String>) getArguments().getSerializable("arraylist");
        }
        if(selectedDateList == null)
        {
            selectedDateList = new ArrayList<>();
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pick_date,container,false);
        ButterKnife.bind(this,view);
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_title_date));

    }

    private void init()
    {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        setDateAdapter();

        if(getActivity()!=null)
        {
            // The done button belongs to the host activity's layout, not this fragment's view, so
            // it is looked up through getActivity().
            getActivity().findViewById(R.id.imgDone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }

        calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        calendarView.isShowWeekNumbers();

        // Holds only today, so the decorator below marks a single day.
        Collection<CalendarDay> dates = new ArrayList<>();
        dates.add(CalendarDay.today());

        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {

            }
        });

        /**** Highlight today ****/
        EventDecorator iconDecorator = new EventDecorator(Color.parseColor("#555555"),dates);
        calendarView.addDecorator(iconDecorator);
        calendarView.setOnTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentDate is the month on screen, so the dialog opens on that month rather
                // than on today.
                datePickerDialog(calendarView.getCurrentDate().getCalendar());
            }
        });
    }

    /**** Mark the previously selected dates on the calendar view and show the date list ****/
    private void setDateAdapter()
    {
        // If the project settings are missing or the window yields no days, this returns before
        // marking any dates or creating the adapter.
        ArrayList<ClsDate> dateList = getDateAdatper();
        if( dateList == null || dateList.size() < 1 ) return;

        for (int i = 0; i < selectedDateList.size(); i++) {
            // A string that fails to convert throws and is skipped, leaving the other dates
            // selected.
            try{
                long longDate = Utility.getDayInMilliseconds(selectedDateList.get(i));
                calendarView.setDateSelected(new Date(longDate), true);
            }catch (Exception e){}
        }

        ///// If adapter not create the we create new adapter otherwise we refresh list///////
        if(adapter == null){
            adapter = new DateAdapter(dateList);
            recyclerView.setAdapter(adapter);
        } else {
            recyclerView.setAdapter(adapter);
            adapter.setDateList(dateList);
            adapter.notifyDataSetChanged();
        }
    }

    /**** Get the dates from the allowed number of days back (30 by default) up to today ****/
    private ArrayList<ClsDate> getDateAdatper()
    {
        // Without project settings, null is returned before the calendar's minimum date is set.
        ClsInitApp clsInitApp = Utility.getProjectSettingObject();
        if(clsInitApp == null || clsInitApp.getResult() == null) return null;

        // The settings value replaces this default only when it parses as an int; otherwise 30
        // stays.
        int totalDays = 30;
        if(!Utility.isValueNull(clsInitApp.getResult().getDaysToReportTime()))
        {
            try{
                totalDays = Integer.parseInt(clsInitApp.getResult().getDaysToReportTime());
            }catch (Exception e){}
        }

        DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd").withZone(DateTimeZone.getDefault());
        // Printing now as yyyy-MM-dd and parsing it back drops the time of day, so today is
        // midnight in the device's default zone and the loop below steps in whole days.
        DateTime today = new DateTime(dtf.parseDateTime(dtf.print(System.currentTimeMillis())));
        DateTime startDate = today.minusDays(totalDays);

        /**** SetMinimum date ***/
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startDate.getMillis());
        // The first listed day becomes the earliest day the calendar allows.
        calendarView.state().edit().setMinimumDate(calendar).commit();

        ArrayList<ClsDate> list = new ArrayList<>();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // The bound is inclusive, so totalDays + 1 days are produced: with totalDays 2 the loop
        // runs for two days ago, yesterday and today. A negative setting puts the start after
        // today, the loop never runs and an empty list comes back.
        while(startDate.getMillis() <= today.getMillis())
        {
            ClsDate clsDate = new ClsDate();
            clsDate.setDate(simpleDateFormat.format(new Date(startDate.getMillis())));
            // Inserting at index 0 reverses the order, so for the three days above the list ends
            // as today, yesterday, two days ago.
            list.add(0,clsDate);
            startDate = startDate.plusDays(1);
        }
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onBackPressed() {

        // With no adapter (no settings or an empty window), no result is set and the activity
        // stays open.
        if(adapter == null)return;
        ArrayList<String> selectedDate = new ArrayList<>();
        adapter.getDateList();

        // The result comes from the calendar's selection, not from the list, so it holds whatever
        // is ticked at this moment, including preselected days still ticked.
        Iterator<CalendarDay> iterator = calendarView.getSelectedDates().iterator();
        while (iterator.hasNext()) {
            CalendarDay calendarDay = iterator.next();
            selectedDate.add(Utility.getDateYYYYMMDD(calendarDay.getDate().getTime()));
        }

        Intent intent = new Intent();
        intent.putStringArrayListExtra("dates",selectedDate);
        if(getActivity()!=null)
        {
            getActivity().setResult(200, intent);
            getActivity().finish();
        }
    }

    /**** Its show date picker when you click on top calendar view title****/
    private void datePickerDialog(Calendar calendar)
    {
        // A second title tap while the dialog is open is ignored instead of stacking another
        // dialog.
        if(dpd!=null && dpd.isShowing()) return;
        // Start from the month currently shown in the calendar
        final Calendar c = calendar;
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // date picker dialog
        dpd = new DatePickerDialog(getActivity(), R.style.ThemeDialogCustom,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at 0, hence the + 1; the parts are not
                        // zero-padded, so year Y, month 0 and day 5 give "Y-1-5".
                        calendarView.setCurrentDate(Utility.getDateObjectYYYYMMDD(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth));
                    }
                }, year, month, day);
        // The empty listener just lets the button close the dialog without changing the month.
        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.label_cancel_small), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Passing the dialog as its own listener lets DatePickerDialog deliver the chosen date to
        // the OnDateSetListener above when OK is pressed.
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.label_ok_small), dpd);
        dpd.show();
    }

    /**** Decorates the given days with a span of custom color + size****/
    public class EventDecorator implements DayViewDecorator {
        /**
         * Copied into a HashSet, so shouldDecorate is a hashed lookup on CalendarDay equality and
         * later changes to the caller's collection do not affect it.
         */
        private final HashSet<CalendarDay> dates;
        private final int color;

        public EventDecorator(int color, Collection<CalendarDay> dates) {
            this.color = color;
            this.dates = new HashSet<CalendarDay>(dates);
        }

        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return dates.contains(day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            // Every matching day gets a TodaySpan built from 30 and the color given to the
            // constructor.
            view.addSpan(new TodaySpan(30, color));
        }
    }
}
