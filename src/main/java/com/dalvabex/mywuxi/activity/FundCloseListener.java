/*
 * Click listener that finishes the Fund activity it holds on each click.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class FundCloseListener implements View.OnClickListener {
	
	final Fund fund;
	
	FundCloseListener(Fund fund) {
		this.fund = fund;
	}

	@Override
	public void onClick(View v) {
		fund.finish();		
	}
	
}
