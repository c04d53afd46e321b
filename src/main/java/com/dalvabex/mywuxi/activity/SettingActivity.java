/*
 * Hosts the settings menu and routes every tap through one onClick switch. Update checking runs in
 * steps: a tap sends checkLatestAppVersion with VersionCheckCallback, showVersionUpdate asks the
 * user, showDownloadDialog downloads the package to AppConstants.apkPath behind a progress bar,
 * and installApk passes that file to the system installer. Logout reads the stored "tgt" and
 * starts LogoutRunnable on a new thread; the other rows open screens or confirmation dialogs.
 */
package com.dalvabex.mywuxi.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.MyApplication;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.callback.HttpHelper;
import com.dalvabex.mywuxi.codes.AppConstants;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.lidroid.xutils.HttpUtils;

/**
 * 设置：检查更新、客服电话、关于、意见反馈、二维码、用户管理、退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	Context mContext;
	HttpHelper httpUtils;
	String tgt;
	int versionCode = -1;
	/**
	 * versionName starts as the installed version from MyApplication and is the text
	 * showVersionUpdate prints. apkDownloadUrl must hold the package address before
	 * showDownloadDialog runs.
	 */
	String versionName, apkDownloadUrl;
	ProgressBar mProgress;
	Dialog downloadDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		mContext = this;
		versionName = MyApplication.versionName;
		((TextView) findViewById(R.id.tv_title)).setText("设置");
		// One listener serves all seven views, so a new row needs both its id here and a case in
		// onClick.
		int[] ids = { R.id.img_back, R.id.set_update_rela, R.id.ll_phone, R.id.set_about_rela, R.id.set_idea_rela,
				R.id.set_user_rela, R.id.set_outlogin_iv };
		for (int id : ids) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void updateUI() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.set_update_rela:
			showProgressDialog(mContext, "", "检查新版本...");
			new CityServiceApi(new VersionCheckCallback(this)).checkLatestAppVersion();
			break;
		case R.id.ll_phone:
			new AlertDialog.Builder(mContext).setTitle("客服电话").setMessage("确定拨打客服电话 025-12345678？")
					.setPositiveButton("拨打", new DialPhoneListener(this))
					.setNegativeButton("取消", new SettingDismissListener(this)).show();
			break;
		case R.id.set_about_rela:
			newIntentWithoutFinish(mContext, About.class);
			break;
		case R.id.set_idea_rela:
			newIntentWithoutFinish(mContext, FeedbackActivity.class);
			break;
		case R.id.set_user_rela:
			// Being logged in means a "customer" preference exists; the null default marks it as
			// absent.
			if (PrefUtils.getString2(mContext, "customer", null) != null) {
				newIntentWithoutFinish(mContext, UserManage.class);
			} else {
				new AlertDialog.Builder(mContext).setTitle("提示").setMessage(getString(R.string.noLOGIN))
						.setPositiveButton("去登录", new SettingLoginListener(this))
						.setNeutralButton("取消", new SettingNeutralListener(this)).show();
			}
			break;
		case R.id.set_outlogin_iv:
			// tgt and httpUtils are set on the activity before the thread starts, so they are in
			// place when LogoutRunnable runs.
			tgt = PrefUtils.getString2(mContext, "tgt", null);
			httpUtils = new HttpHelper(mContext);
			new Thread(new LogoutRunnable(this)).start();
			break;
		default:
			break;
		}
	}

	final void showVersionUpdate() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("版本更新提示");
		builder.setMessage("检测到有新版本V" + versionName + "，是否确定更新？");
		builder.setPositiveButton("确定更新", new DownloadConfirmListener(this));
		builder.setNegativeButton("暂不更新", new SettingCancelListener(this));
		builder.show();
	}

	final void showDownloadDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("软件版本更新");
		View v = LayoutInflater.from(mContext).inflate(R.layout.progress, null);
		mProgress = (ProgressBar) v.findViewById(R.id.progress);
		builder.setView(v);
		downloadDialog = builder.create();
		// Taps outside the dialog cannot close it while the download is running.
		downloadDialog.setCanceledOnTouchOutside(false);
		downloadDialog.show();
		new HttpUtils().download(apkDownloadUrl, AppConstants.apkPath, new ApkDownloadCallback(this));
	}

	final void installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The file URI plus the package-archive MIME type route the downloaded file to the system
		// package installer. NEW_TASK is set on the intent for the started activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + AppConstants.apkPath), "application/vnd.android.package-archive");
		startActivity(intent);
	}
}
