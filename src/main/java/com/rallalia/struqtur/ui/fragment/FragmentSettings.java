/*
 * Shows the user's name, the chosen language and the clock-out reminder switch and time, all read
 * from StruqturApp.preferenceData. onCreateView binds the views first and then calls init, which
 * fills them. Clicks arrive through onClick: the checkbox stores the enable flag and either
 * schedules or cancels the reminder. The time picker stores the new time and reschedules, and the
 * language text opens a dialog. setAlarm is the only place that schedules the
 * SHOW_CLOCKOUT_REMINDER alarm, and it does so only when a not-closed report is cached.
 */
package com.rallalia.struqtur.ui.fragment;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.rallalia.struqtur.R;
import com.rallalia.struqtur.StruqturApp;
import com.rallalia.struqtur.alarmmanager.AlarmHelper;
import com.rallalia.struqtur.alarmmanager.AlarmOptions;
import com.rallalia.struqtur.customview.AlertLanguageDialog;
import com.rallalia.struqtur.modelclass.initapp.ClsInitApp;
import com.rallalia.struqtur.modelclass.timereport.ClsNoAttendanceReportResult;
import com.rallalia.struqtur.ui.activity.BaseActivity;
import com.rallalia.struqtur.utility.Utility;

import java.util.Calendar;

public class FragmentSettings extends BaseFragment {

	/**
	 * These fields are protected so the binder in the same package can assign them; they stay null
	 * until onCreateView binds them.
	 */
	protected TextView txtUserName;
	protected TextView txtLanguage;
	protected CheckBox chkNotification;
	protected TextView txtTime;
	protected RelativeLayout relNotificationTime;
	private View view = null;
	private StruqturApp struqturApp = null;

	private boolean isOnDestory;

	public static FragmentSettings newInstance() {
		Bundle args = new Bundle();
		FragmentSettings fragment = new FragmentSettings();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_settings, container, false);
		// Binding must come before init, because init and setSettings write straight into these
		// views and would hit null otherwise.
		ButterKnife.bind(this, view);
		init();
		return view;
	}

	private void openLanguageChangeDialog() {
		AlertLanguageDialog alert = new AlertLanguageDialog(this);
		alert.setActivity(getActivity());
		alert.show(getChildFragmentManager(), "dialog");
		// The dialog is shown through the child fragment manager, so it is tied to this fragment;
		// after this call, back or an outside tap no longer closes it.
		alert.setCancelable(false);
	}

	public void refreshActivity() {
		// Both language-change flags are set before the host is reloaded, and init reads
		// pref_language_change to reload the app's strings. The cast assumes the host activity is
		// a BaseActivity.
		StruqturApp.preferenceData.setBooleanValue("pref_language_change", true);
		StruqturApp.preferenceData.setBooleanValue(
				"pref_language_change_history", true);
		((BaseActivity) getActivity()).reloadActivity();
	}

	@Override
	public void onResume() {
		super.onResume();
		StruqturApp.getInstance().trackScreenView(getActivity(),
				getString(R.string.label_settings));
	}

	private void init() {
		struqturApp = (StruqturApp) getActivity().getApplication();

		// Code 2 shows Polski and 3 shows English; any other stored value falls through to the
		// default below.
		if (StruqturApp.preferenceData.getIntValueFromKey("pref_language") == 2) {
			txtLanguage.setText("Polski");
		} else if (StruqturApp.preferenceData.getIntValueFromKey("pref_language") == 3) {
			txtLanguage.setText("English");
		} else {
			// Swedish is the default language
			txtLanguage.setText("Svenska");
		}

		// When a language change is flagged, the app's strings are reassigned from resources for
		// the chosen language before the rest of the screen is filled.
		if (StruqturApp.preferenceData
				.getBooleanValueFromKey("pref_language_change")
				&& struqturApp != null) {
			Resources resources = Utility
					.getResourcesBasedOnLanguage(getActivity());
			struqturApp.assignString(resources);
		}
		setSettings();
	}

	private void setSettings() {
		ClsInitApp clsInitApp = Utility.getProjectSettingObject();
		// The user name is written only when the settings object, its result and its user all
		// exist; otherwise the view keeps its layout text.
		if (clsInitApp != null && clsInitApp.getResult() != null
				&& clsInitApp.getResult().getUser() != null) {
			txtUserName.setText(clsInitApp.getResult().getUser().getUsename());
		}
		if (StruqturApp.preferenceData
				.getBooleanValueFromKey("enable_personaliger_notification")) {
			chkNotification.setChecked(true);
			relNotificationTime.setAlpha(1);
		} else {
			chkNotification.setChecked(false);
			// When the reminder is off, the time row is dimmed to 0.2 alpha but is not disabled.
			relNotificationTime.setAlpha((float) 0.2);
		}
		// The stored time is treated as minutes and converted to milliseconds: 1050 minutes times
		// 60 times 1000 gives 63,000,000 ms, which is then passed for display.
		txtTime.setText(Utility.getDateHHMMSS24(StruqturApp.preferenceData
				.getTimeForPersonaligerNotification()
				* 60
				* 1000));
	}

	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.chkNotification:
			checkNotification(view);
			break;
		case R.id.txtTime:
			timePicker((TextView) view);
			break;
		case R.id.txtLanguage:
			openLanguageChangeDialog();
			break;
		default:
			break;
		}
	}

	private void checkNotification(View view) {
		// By the time the click listener runs, the checkbox has already toggled, so isChecked is
		// the new state.
		boolean checked = ((CheckBox) view).isChecked();
		if (checked) {
			relNotificationTime.setAlpha(1);
			StruqturApp.preferenceData.setBooleanValue(
					"enable_personaliger_notification", true);
			// setAlarm reads enable_personaliger_notification itself, so the flag must be written
			// before this call or nothing would be scheduled.
			setAlarm();
		} else {
			AlarmHelper alarmHelper = new AlarmHelper(getActivity());
			// Turning the reminder off cancels any pending clock-out reminder before clearing the
			// flag.
			alarmHelper.cancelAlarm("SHOW_CLOCKOUT_REMINDER");
			StruqturApp.preferenceData.setBooleanValue(
					"enable_personaliger_notification", false);
			relNotificationTime.setAlpha((float) 0.2);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		isOnDestory = true;
	}

	private void timePicker(final TextView textView) {
		final Calendar mcurrentTime = Calendar.getInstance();
		// The start value is Utility.getTimeOfDay() plus the stored minutes in milliseconds; it is
		// used only to seed the dialog's hour and minute.
		long absoluteTime = Utility.getTimeOfDay()
				+ StruqturApp.preferenceData
						.getTimeForPersonaligerNotification() * 60 * 1000;
		mcurrentTime.setTimeInMillis(absoluteTime);
		int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
		int minute = mcurrentTime.get(Calendar.MINUTE);
		TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				mcurrentTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
				mcurrentTime.set(Calendar.MINUTE, minute);
				textView.setText(Utility
						.getDateHHMMSS(mcurrentTime.getTimeInMillis()));
				// The time is saved as minutes since midnight, so 17:30 is stored as 17 * 60 + 30
				// = 1050, and the alarm is then rescheduled.
				StruqturApp.preferenceData.setIntValue(
						"time_for_notification", hourOfDay * 60 + minute);
				setAlarm();
			}
		};
		TimePickerDialog tp = new TimePickerDialog(getActivity(),
				R.style.ThemeDialogCustom, mTimeSetListener, hour, minute,
				true);
		tp.setTitle(R.string.valj_tid);
		// The cancel button has an empty handler; the dialog still closes on its own.
		tp.setButton(TimePickerDialog.BUTTON_NEGATIVE,
				getString(R.string.label_cancel_small),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});
		// The dialog is its own positive listener, and on that button it calls mTimeSetListener
		// with the picked time.
		tp.setButton(TimePickerDialog.BUTTON_POSITIVE,
				getString(R.string.label_ok_small), tp);
		tp.show();
	}

	private void setAlarm() {
		// Without a cached not-closed report, no alarm is scheduled, even when the switch is on.
		if (Utility.isValueNull(StruqturApp.preferenceData
				.getValueFromKey("cache_not_closed_report")))
			return;
		Gson gson = new Gson();
		ClsNoAttendanceReportResult clsNoAttendanceReportResult = gson
				.fromJson(StruqturApp.preferenceData
						.getValueFromKey("cache_not_closed_report"),
						ClsNoAttendanceReportResult.class);

		if (clsNoAttendanceReportResult == null)
			return;

		if (StruqturApp.preferenceData
				.getBooleanValueFromKey("enable_personaliger_notification")) {
			AlarmHelper cancelAlarm = new AlarmHelper(getActivity());
			AlarmOptions alarmConstant = new AlarmOptions();
			alarmConstant
					.setClsNoAttendanceReportResult(clsNoAttendanceReportResult);
			alarmConstant
					.setProjectName(StruqturApp.preferenceData
							.getValueFromKey("cache_not_closed_project_name"));
			// Any existing reminder is cancelled first, so at most one stays pending after
			// rescheduling.
			cancelAlarm.cancelAlarm("SHOW_CLOCKOUT_REMINDER");
			// If the computed notification time is not in the future, one day interval is added;
			// for example, at 18:00 with a 17:30 time the reminder goes to the next day.
			if (Utility.getTimeToNotification() > System.currentTimeMillis()) {
				cancelAlarm.addAlarm(alarmConstant,
						Utility.getTimeToNotification());
			} else {
				cancelAlarm.addAlarm(alarmConstant,
						Utility.getTimeToNotification()
								+ Utility.getOneDayInterval());
			}
		}
	}
}
