/*
 * Base for the app's screens. On create it registers the activity with ActivityStack, builds one
 * reusable Toast and registers a connectivity receiver that calls the subclass's updateUI. On
 * destroy it removes the stack entry and unregisters the receiver. The navigation helpers share
 * one lazily built intent and bundle, so extras set through the setBundle methods travel with
 * every later launch from the same activity. Incoming extras are read through intentFrom, which is
 * cached from getIntent on first use.
 */
package com.dalvabex.mywuxi;

import android.annotation.SuppressLint;
import android.app.ActivityGroup;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.io.Serializable;

public abstract class BaseActivity extends ActivityGroup {
	private static final String TAG = "BaseActivity";
	protected Intent intent;
	protected Intent intentFrom;
	protected Bundle bundle;
	protected ProgressDialog progressDialog;
	protected Toast mToast;

	@Override
	@SuppressLint("ShowToast")
	protected void onCreate(Bundle onSavedInstanceState) {
		Log.i(TAG + "------>ADD---->", this.toString());
		ActivityStack.getInstance().pushActivity(this);
		// One toast is reused by showTip, so repeated tips replace its text instead of queuing new
		// toasts.
		mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		register();
		super.onCreate(onSavedInstanceState);
	}

	@Override
	protected void onDestroy() {
		Log.i(TAG + "------>REMOVE---->", this.toString());
		ActivityStack.getInstance().finishActivity(this);
		// Must pair with register() in onCreate; Android throws when unregistering a receiver that
		// was never registered.
		unregisterReceiver(UiUpdateReceiver);//取消注册的receiver
		super.onDestroy();
	}

	/**
	 * Called by ConnectivityReceiver each time a connectivity change leaves an available network.
	 */
	public abstract void updateUI();

	/**
	 * 跳转
	 * */
	protected void setIntentSkipProps(Context context, Class<?> cls) {
		// The same Intent object is reused across launches: its target class is overwritten on
		// each call, while extras added earlier remain on it.
		if (intent == null) {
			intent = new Intent();
		}
		intent.setClass(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
	}

	/**
	 * Starts cls and then finishes this activity, so going back does not return here.
	 */
	public void newIntentWithFinish(Context context, Class<?> cls) {
		newIntentWithoutFinish(context, cls);
		finish();
	}

	public void newIntentWithoutFinish(Context context, Class<?> cls) {
		setIntentSkipProps(context, cls);
		startActivity(intent);
	}

	/**
	 * Stores extras in the shared bundle field, so later launches made without extras still carry
	 * these values.
	 */
	public void newIntentWithoutFinish(Context context, Class<?> cls, Bundle extras) {
		bundle = extras;
		newIntentWithoutFinish(context, cls);
	}

	protected void newIntentForResult(Context context, Class<?> cls, int requestCode) {
		setIntentSkipProps(context, cls);
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 存值
	 * */
	public void setBundleStringValue(String key, String value) {
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putString(key, value);
	}

	public void setBundleSerializableValue(String key, Serializable object) {
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putSerializable(key, object);
	}
	
	public void setBundleBooleanValue(String key, boolean value) {
		if (bundle == null) {
			bundle = new Bundle();
		}
		bundle.putBoolean(key, value);
	}

	/**
	 * 取值
	 * */
	protected String getBundleStringValue(String key) {
		// intentFrom is cached on first read, so these getters do not see a later setIntent.
		if (intentFrom == null) {
			intentFrom = getIntent();
		}
		return intentFrom.getStringExtra(key);
	}

	protected boolean getBundleBooleanValue(String key) {
		if (intentFrom == null) {
			intentFrom = getIntent();
		}
		// A missing key reads as false.
		return intentFrom.getBooleanExtra(key, false);
	}

	protected Serializable getBundleSerializableValue(String key) {
		if (intentFrom == null) {
			intentFrom = getIntent();
		}
		return intentFrom.getSerializableExtra(key);
	}

	/**
	 * 显示进度
	 * */
	public void showProgressDialog(Context context, CharSequence title,
			CharSequence message) {
		// An existing dialog is reused: only its title and message change and the context argument
		// is ignored. A dialog that is already showing is left untouched.
		if (progressDialog != null && progressDialog.isShowing() == false) {
			progressDialog.setTitle(title);
			progressDialog.setMessage(message);
			progressDialog.show();
		}
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setTitle(title);
			progressDialog.setMessage(message);
			progressDialog.setCancelable(true);
			progressDialog.show();
		}
	}

	/**
	 * 取消进度
	 * */
	public void cancelProgressDialog() {
		if (progressDialog != null) {
			progressDialog.cancel();
		}
	}

	/**
	 * 显示提示
	 * */
	public void showTip(String tip) {
		runOnUiThread(new TipRunnable(this, tip));
	}

	/**
	 * Created together with the instance, before onCreate runs, so register() always has a
	 * receiver to add.
	 */
	BroadcastReceiver UiUpdateReceiver = new ConnectivityReceiver(this);

	public void register() {
		// 注册网络状态改变的receiver
		IntentFilter intentFilter = new IntentFilter();
		// Only this action is delivered, and it is the one ConnectivityReceiver checks for.
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(UiUpdateReceiver, intentFilter);
	}

}
