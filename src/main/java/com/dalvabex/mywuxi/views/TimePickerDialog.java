/*
 * The constructor stacks the two pickers vertically in one view and sets 24-hour mode. It
 * registers the dialog itself as the confirm handler and gives cancel no handler, so cancel only
 * closes the dialog. onClick therefore runs only for confirm and reads both pickers at that
 * moment.
 */
package com.dalvabex.mywuxi.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Locale;

/**
 * 日期加时间选择框，确定后以 yyyy-MM-dd HH:mm 交给监听器
 */
public class TimePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {
	private DatePicker datePicker;
	private TimePicker timePicker;
	private OnTimeSelectListener listener;

	public interface OnTimeSelectListener {
		void onTimeSelect(String time);
	}

	public TimePickerDialog(Context context, String title, String confirm, String cancel) {
		super(context);
		setTitle(title);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		datePicker = new DatePicker(context);
		timePicker = new TimePicker(context);
		timePicker.setIs24HourView(true);
		layout.addView(datePicker);
		layout.addView(timePicker);
		setView(layout);
		setButton(BUTTON_POSITIVE, confirm, this);
		setButton(BUTTON_NEGATIVE, cancel, (DialogInterface.OnClickListener) null);
	}

	/**
	 * Must be called before confirm is tapped, because onClick calls the listener directly.
	 */
	public void setOnTimeSelectListener(OnTimeSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// getMonth is zero-based, hence the + 1: month index 0 is written as 01.
		listener.onTimeSelect(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", datePicker.getYear(),
				datePicker.getMonth() + 1, datePicker.getDayOfMonth(), timePicker.getHour(), timePicker.getMinute()));
	}
}
