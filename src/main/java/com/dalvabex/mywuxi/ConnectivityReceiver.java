/*
 * Reacts to connectivity broadcasts on behalf of one BaseActivity. On each change it looks up the
 * active network and asks the activity to refresh its UI only when such a network exists and
 * reports itself available; otherwise it just logs.
 */
package com.dalvabex.mywuxi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

class ConnectivityReceiver extends BroadcastReceiver {
	final BaseActivity activity;

	private ConnectivityManager connectivityManager;

	private NetworkInfo networkInfo;

	ConnectivityReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
			Log.d("mark", "网络状态已经改变");
			connectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			networkInfo = connectivityManager.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when no network is active.
			if (networkInfo != null && networkInfo.isAvailable()) {
				Log.d("mark", "当前有网络名称：" + networkInfo.getTypeName());
				activity.updateUI();
			} else {
				Log.d("mark", "没有可用网络");
			}
		}
	}

}
