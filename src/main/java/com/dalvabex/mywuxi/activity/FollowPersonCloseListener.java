/*
 * Click listener that finishes the FollowPerson activity it was given, closing that screen on each
 * click.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class FollowPersonCloseListener implements View.OnClickListener {
	
	final FollowPerson person;
	
	FollowPersonCloseListener(FollowPerson person) {
		this.person = person;
	}

	@Override
	public void onClick(View v) {
		person.finish();		
	}
	
}
