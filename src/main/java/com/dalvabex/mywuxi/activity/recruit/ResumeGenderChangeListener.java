package com.dalvabex.mywuxi.activity.recruit;

import android.widget.RadioGroup;

/**
 * Keeps the resume's sex in step with the checked gender button.
 */
class ResumeGenderChangeListener implements RadioGroup.OnCheckedChangeListener {
	final CreateResumeActivity activity;

	ResumeGenderChangeListener(CreateResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Any checked button other than the girl one counts as 男.
		activity.resume_sexStr = checkedId == activity.resume_rb_girl.getId() ? "女" : "男";
	}
}
