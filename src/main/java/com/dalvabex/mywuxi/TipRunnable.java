/*
 * Sets the activity's shared toast to the given tip and shows it; BaseActivity.showTip posts it to
 * the UI thread.
 */
package com.dalvabex.mywuxi;

class TipRunnable implements Runnable {
	private final String tip;

	final BaseActivity activity;

	TipRunnable(BaseActivity activity, String tip) {
		this.activity = activity;
		this.tip = tip;
	}

	@Override
	public void run() {
		activity.mToast.setText(tip);
		activity.mToast.show();
	}
}
