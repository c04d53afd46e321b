/*
 * Touch handler for a RadioButton that is a direct child of MyRadioGroup. It checks the button,
 * unchecks the rest and notifies the group's listener.
 */
package com.dalvabex.mywuxi.views;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

class RadioButtonTouchListener implements View.OnTouchListener {

	final MyRadioGroup radioGroup;
	private final View view;

	RadioButtonTouchListener(MyRadioGroup radioGroup, View view) {
		this.radioGroup = radioGroup;
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		((RadioButton) this.view).setChecked(true);
		// The group's checkedId was already updated by the CheckChangeListener that the setChecked
		// call above fired.
		this.radioGroup.clearOtherChecked((RadioButton) this.view);
		if (this.radioGroup.checkedListener != null) {
			this.radioGroup.checkedListener.onChecked(this.radioGroup,
					this.view.getId());
		}
		return true;
	}
}
