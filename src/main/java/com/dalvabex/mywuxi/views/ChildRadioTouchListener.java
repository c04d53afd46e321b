/*
 * Touch handler for a RadioButton nested one level inside a LinearLayout row of MyRadioGroup. On a
 * touch it checks its button, records it in the group, unchecks the rest and notifies the group's
 * listener.
 */
package com.dalvabex.mywuxi.views;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

class ChildRadioTouchListener implements View.OnTouchListener {

	final MyRadioGroup radioGroup;
	private final RadioButton button;

	ChildRadioTouchListener(MyRadioGroup radioGroup, RadioButton button) {
		this.radioGroup = radioGroup;
		this.button = button;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		this.button.setChecked(true);
		// Nested buttons get no CheckChangeListener from the group, so the group's checked id is
		// set explicitly here.
		this.radioGroup.checkById(this.button.getId());
		this.radioGroup.clearOtherChecked(button);
		if (this.radioGroup.checkedListener != null) {
			this.radioGroup.checkedListener.onChecked(this.radioGroup,
					this.button.getId());
		}
		return true;
	}

}
