/*
 * Focus listener on the keyword box that opens SearchWork whenever the box gains focus.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.view.View;

class RecruitKeywordFocusListener implements View.OnFocusChangeListener {

	final RecruitActivity activity;
	
	RecruitKeywordFocusListener(RecruitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean isFocused) {
		if (isFocused) {
			// Focus is dropped first, so the box is not left focused on this screen.
			activity.recruit_keyword_edit.clearFocus();
			activity.newIntentWithoutFinish(activity.mContext, SearchWork.class);
		}
	}

}
