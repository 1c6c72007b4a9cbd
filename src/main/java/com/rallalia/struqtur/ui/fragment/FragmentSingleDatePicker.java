/*
 * Lets the user pick one day, either from a newest-first list of recent dates or from a calendar
 * limited to the same range. Either choice goes to onObjectClick, which hands the date string back
 * to the activity with result code 200 and finishes it. getDateAdatper builds the list from the
 * project's days-to-report setting and also sets the calendar's minimum date. Tapping the calendar
 * title opens a system date dialog that only moves the calendar to another month, without
 * selecting a day.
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
import com.rallalia.struqtur.adapter.SingleDateAdapter;
import com.rallalia.struqtur.custominterface.OnObjectSelect;
import com.rallalia.struqtur.modelclass.ClsDate;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.utility.Utility;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class FragmentSingleDatePicker extends BaseFragment implements OnObjectSelect {

	private View view = null;
	protected RecyclerView recyclerView=null;
	private SingleDateAdapter adapter;
	protected MaterialCalendarView calendarView;
	/**
	 * The dialog is kept so datePickerDialog can refuse to open a second one while it is showing.
	 */
	private DatePickerDialog dpd;

	public static FragmentSingleDatePicker newInstance() {
		Bundle args = new Bundle();
		FragmentSingleDatePicker fragment = new FragmentSingleDatePicker();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_pick_date, container, false);
		// Views must be bound before init, which configures them directly.
		ButterKnife.bind(this, view);
		init();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		StruqturApp.getInstance().trackScreenView(getActivity(), getString(R.string.label_title_date));
	}

	private void init() {
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Only one day can be selected, and today gets a dark grey span through EventDecorator.
		calendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
		Collection<CalendarDay> calendarDays = new ArrayList<>();
		calendarDays.add(CalendarDay.today());
		EventDecorator decorator = new EventDecorator(Color.parseColor("#555555"), calendarDays);
		calendarView.addDecorator(decorator);
		calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
			@Override
			public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
				// Selecting a day finishes the screen at once, returning the day as a string from
				// Utility.getDateYYYYMMDD.
				String lastDate = Utility.getDateYYYYMMDD(date.getDate().getTime());
				onObjectClick(lastDate);
			}
		});
		calendarView.setOnTitleClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				datePickerDialog(calendarView.getCurrentDate().getCalendar());
			}
		});

		setDateAdapter();
		// The host's done icon is hidden because any pick finishes the activity without it; this
		// assumes the host layout has imgDone.
		getActivity().findViewById(R.id.imgDone).setVisibility(View.GONE);
	}

	private void setDateAdapter() {
		ArrayList<ClsDate> listDate = getDateAdatper();
		// A null or empty list returns early, so the list shows nothing or keeps its previous
		// data.
		if (listDate == null || listDate.size() < 1) {
			return;
		}
		if (adapter == null) {
			adapter = new SingleDateAdapter(listDate);
			// This fragment is registered as the adapter's listener only when the adapter is
			// created; later calls just swap in the new list and refresh it.
			adapter.setOnObjectSelect(this);
			recyclerView.setAdapter(adapter);
		} else {
			recyclerView.setAdapter(adapter);
			adapter.setDateList(listDate);
			adapter.notifyDataSetChanged();
		}
	}

	private ArrayList<ClsDate> getDateAdatper() {
		ClsInitApp clsInitApp = Utility.getProjectSettingObject();
		if (clsInitApp == null || clsInitApp.getResult() == null)
			return null;
		// The range defaults to 30 days, and a value that cannot be parsed silently keeps 30.
		int days = 30;
		if (!Utility.isValueNull(clsInitApp.getResult().getDaysToReportTime())) {
			try {
				days = Integer.parseInt(clsInitApp.getResult()
						.getDaysToReportTime());
			} catch (Exception e) {

			}
		}
		DateTimeFormatter formatter = DateTimeFormat
				.forPattern("yyyy-MM-dd").withZone(
						DateTimeZone.getDefault());
		String todayString = formatter.print(System.currentTimeMillis());

		// Printing now as yyyy-MM-dd in the default zone and parsing it back gives midnight at the
		// start of today.
		DateTime dateTimeToday = new DateTime(formatter.parseDateTime(
				todayString));

		DateTime dateTimeEnd = dateTimeToday;
		// The loop includes both ends, so days + 1 entries are built; 30 gives 31 dates, from 30
		// days ago through today.
		DateTime dateTimeStart = dateTimeEnd.minusDays(days);
		ArrayList<ClsDate> listdate = new ArrayList<ClsDate>();
		DateFormat formatterHHMMSS = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(dateTimeStart.getMillis());
		// Days before the start date cannot be picked on the calendar; no maximum date is set
		// here.
		calendarView.state().edit().setMinimumDate(calendar).commit();

		// newest date first
		while (dateTimeStart.getMillis() <= dateTimeEnd.getMillis()) {
			ClsDate clsDate = new ClsDate();
			clsDate.setDate(formatterHHMMSS.format(new Date(dateTimeStart
					.getMillis())));
			// Adding at index 0 each time reverses the loop's order, so today ends up first and
			// the start date last.
			listdate.add(0, clsDate);
			dateTimeStart = dateTimeStart.plusDays(1);
		}
		return listdate;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onObjectClick(Object object) {
		Intent data = new Intent();
		data.putExtra("date", (String)object);
		getActivity().setResult(200, data);
		getActivity().finish();
	}

	public void datePickerDialog(Calendar calendar) {

		if(dpd != null && dpd.isShowing()){
			return;
		}

		final Calendar myCalendar = calendar;

		int year = myCalendar.get(Calendar.YEAR);
		int month = myCalendar.get(Calendar.MONTH);
		int day = myCalendar.get(Calendar.DAY_OF_MONTH);
		dpd = new DatePickerDialog(
				getActivity(), R.style.ThemeDialogCustom, new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
						// monthOfYear is zero-based, so 1 is added; the string is not zero-padded,
						// so March 5 becomes year-3-5.
						calendarView.setCurrentDate(Utility.getDateObjectYYYYMMDD(year+"-"+(monthOfYear+1)+"-"+dayOfMonth));
					}
				}, year, month, day);

		dpd.setButton(DatePickerDialog.BUTTON_NEGATIVE,
				getString(R.string.label_cancel_small),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		// The dialog is its own positive listener, and on that button it calls the
		// OnDateSetListener above.
		dpd.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.label_ok_small), dpd);
		dpd.show();
	}

	/**
	 * Highlights the given days with a coloured TodaySpan
	 */
	public class EventDecorator implements DayViewDecorator {

		private final int color;
		private final HashSet<CalendarDay> dates;

		public EventDecorator(int color, Collection<CalendarDay> dates) {
			this.color = color;
			// The days are copied into a HashSet so that shouldDecorate is a set lookup.
			this.dates = new HashSet<>(dates);
		}

		@Override
		public boolean shouldDecorate(CalendarDay day) {
			// Only days in the given collection are decorated; here that is just today.
			return dates.contains(day);
		}

		@Override
		public void decorate(DayViewFacade view) {
			view.addSpan(new TodaySpan(30, color));
		}
	}
}
