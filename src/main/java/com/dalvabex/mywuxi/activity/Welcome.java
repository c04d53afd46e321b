/*
 * Drives the startup screen. It starts location tracking that stores each fix in preferences, then
 * sends startup data requests through a CityServiceApi whose responses go to a
 * WelcomeVersionListener bound to this activity. On Wi-Fi it also checks for the latest app
 * version. Without Wi-Fi it skips that check and posts a delayed message to WelcomeHandler after
 * three seconds. showVersionUpdate offers an update, showDownloadDialog downloads the package to
 * AppConstants.apkPath, and installApk opens that same file; location updates are unregistered and
 * stopped in onDestroy.
 */
package com.dalvabex.mywuxi.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.MyApplication;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.codes.AppConstants;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.util.AppUtils;
import com.lidroid.xutils.HttpUtils;

public class Welcome extends BaseActivity{
	/**
	 * Created and started in InitLocation; onDestroy dereferences it, so it has to exist by then.
	 */
	public LocationClient mLocationClient; 
	/**
	 * The same listener instance is registered in InitLocation and unregistered in onDestroy, so
	 * only this one reference should be used for both.
	 */
	public MyLocationListener mMyLocationListener;
	int versionCode=-1;
	SharedPreferences preferences;
	/**
	 * downloadApk reads apkDownloadUrl, which must hold the package address before
	 * showDownloadDialog runs; versionName starts as MyApplication.versionName and appears in the
	 * update prompt.
	 */
	String apkDownloadUrl,versionName;
	private CityServiceApi mLogicImpl;
	/**
	 * The download dialog and its progress widgets, assigned only by showDownloadDialog and null
	 * until it runs.
	 */
	ProgressBar mProgress;Dialog downloadDialog;TextView tv_progress;
	Editor editor;
	/**
	 * The activity itself, used by the location listener for preference writes and by both dialogs
	 * as their context.
	 */
	Context mContext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcom);
		// This must be set before InitLocation, because the location listener writes preferences
		// through mContext.
		mContext = this;
		preferences = getSharedPreferences("FIRST", MODE_PRIVATE);
		versionName = MyApplication.versionName;
		// Location starts before any network check, so fixes are stored even when the device is
		// offline.
		InitLocation();
		// The api reports its responses to a WelcomeVersionListener that holds this activity.
		mLogicImpl = new CityServiceApi(new WelcomeVersionListener(this));
		// The Wi-Fi branch includes the version check and schedules no delayed message here,
		// unlike the branch below.
		if(AppUtils.isWifiConnected(mContext)){	
			mLogicImpl.loadChannelTypes();
			// This is the only request restricted to a Wi-Fi connection.
			mLogicImpl.checkLatestAppVersion();
			mLogicImpl.loadWelfares();
			mLogicImpl.loadSalaries();
			mLogicImpl.loadAddresses();
		}else{
			// A non-Wi-Fi connection sends the same data requests without the version check.
			if(AppUtils.isNetworkAvailable(mContext)){	
				mLogicImpl.loadChannelTypes();
				mLogicImpl.loadWelfares();
				mLogicImpl.loadSalaries();
				mLogicImpl.loadAddresses();
			}else{
	        	// With no connection at all, only the tip is shown and no requests are sent.
	        	showTip("未检查到网络，请检查网络！");	        }
			// This runs in both non-Wi-Fi cases: WelcomeHandler gets message 0 after 3000 ms
			// whether or not the requests have answered.
			skipLogin(3000);
		}
	}
	
	/**
	 * Posts empty message 0 to mHandler after time milliseconds, for example three seconds for
	 * 3000, delivered on the thread the handler was created on.
	 */
	final void skipLogin(int time){
		mHandler.sendEmptyMessageDelayed(0, time);
	}

	/**
	 * Built in a field initializer, which runs before onCreate, so skipLogin can already use it
	 * from onCreate.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new WelcomeHandler(this);
	
	/**
	 * Overrides the BaseActivity hook with no action.
	 */
	@Override
	public void updateUI() {}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 退出时注销定位监听并停止定位
		mLocationClient.unRegisterLocationListener(mMyLocationListener);
		// Both calls rely on InitLocation having run in onCreate to create the client and
		// listener.
		mLocationClient.stop();
		}
	
	private void InitLocation() {
		mLocationClient = new LocationClient(this.getApplicationContext());
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener); //注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Battery_Saving);// 设置定位模式 低功耗模式
		option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		// bd09ll selects the coordinate system of the latitude and longitude that BDLocation
		// returns.
		option.setCoorType("bd09ll");
		// With 1000 the listener fires about once per second while the client runs, each time
		// overwriting the stored coordinates.
		option.setScanSpan(1000);// 设置发起定位请求的间隔时间ms,为0代表单次定位
		mLocationClient.setLocOption(option);
		// Started last so the listener and options are in place before the first fix arrives.
		mLocationClient.start();
		}
	
	/**
	 * Inner class so it can reach mContext; every fix replaces the stored latitude and longitude
	 * strings.
	 */
	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// The StringBuilder wrapper yields the same text as String.valueOf, so 31.57 is stored
			// as "31.57"; readers must parse the string back into a number.
			PrefUtils.putString2(mContext, "latitude",new StringBuilder(String.valueOf(location.getLatitude())).toString());
			PrefUtils.putString2(mContext, "longitude",new StringBuilder(String.valueOf(location.getLongitude())).toString());	
		}
	}
	
	/**
	 * Inflates the progress layout into a dialog, keeps its ProgressBar and TextView in fields,
	 * shows the dialog and only then starts the download.
	 */
	final void showDownloadDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("软件版本更新");
		View v = LayoutInflater.from(mContext).inflate(R.layout.progress, null);
		mProgress = (ProgressBar) v.findViewById(R.id.progress);tv_progress=(TextView)v.findViewById(R.id.tv);
		builder.setView(v);
		downloadDialog = builder.create();
		// Touches outside the dialog do not dismiss it while the download runs.
		downloadDialog.setCanceledOnTouchOutside(false);
		downloadDialog.show();
		downloadApk();
	}
	
	/**
	 * Asks whether to update and names versionName in the message, so "2.1" reads as "V2.1".
	 * Confirm goes to DownloadDialogClickListener and decline to SkipLoginClickListener, both
	 * holding this activity.
	 */
	final void showVersionUpdate(){
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("版本更新提示");
		builder.setMessage("检测到有新版本V"+versionName+"，是否确定更新？");
		builder.setPositiveButton("确定更新", new DownloadDialogClickListener(this));
		builder.setNegativeButton("暂不更新", new SkipLoginClickListener(this));
		builder.create();
		builder.show();
	}

	/**
	 * Uses a new HttpUtils for each call. The file is written to AppConstants.apkPath, the path
	 * installApk opens, and download events go to an ApkDownloadCallback2 holding this activity.
	 */
	private void downloadApk(){
		HttpUtils http=new HttpUtils();
		http.download(apkDownloadUrl, AppConstants.apkPath,new ApkDownloadCallback2(this));
	}
	
	/**
	 * Hands the file at AppConstants.apkPath to the system with the APK MIME type; it expects the
	 * download to that path to have completed.
	 */
	final void installApk(){
		Intent intent=new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://"+AppConstants.apkPath), "application/vnd.android.package-archive");
		mContext.startActivity(intent);
	}
	
	/**
	 * Static JSON text with code 1, a null msg and a list holding one object. Under A201 is a flat
	 * array of channel entries, and under A202 are groups, each with a code and a channelMap of
	 * entries whose code_parent equals that code. Each entry carries code_key, code_val,
	 * code_type, image paths, a web_Url, display, cineration and sort.
	 */
	public static String default_result = "{\"code\":1,\"msg\":null,\"list\":[{\"A201\":[{\"code_key\":301,\"code_val\":\"睢宁资讯\",\"code_type\":3,\"code_parent\":201,\"picture_Url\":\"images/city_01.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":1,\"sort\":1,\"cineration_picture_Url\":\"images/cineration/city_01.png\"},{\"code_key\":302,\"code_val\":\"同城活动\",\"code_type\":3,\"code_parent\":201,\"picture_Url\":\"images/city_02.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":1,\"sort\":2,\"cineration_picture_Url\":\"images/cineration/city_02.png\"},{\"code_key\":303,\"code_val\":\"招聘求职\",\"code_type\":3,\"code_parent\":201,\"picture_Url\":\"images/city_03.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":1,\"sort\":3,\"cineration_picture_Url\":\"images/cineration/city_03images/cineration/city_03.png.png\"},{\"code_key\":304,\"code_val\":\"加油站\",\"code_type\":3,\"code_parent\":201,\"picture_Url\":\"images/city_04.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":1,\"sort\":4,\"cineration_picture_Url\":\"images/cineration/city_04.png\"},{\"code_key\":305,\"code_val\":\"教育新闻\",\"code_type\":3,\"code_parent\":201,\"picture_Url\":\"images/city_05.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":1,\"sort\":5,\"cineration_picture_Url\":\"images/cineration/city_05.png\"},{\"code_key\":306,\"code_val\":\"社区论坛\",\"code_type\":3,\"code_parent\":201,\"picture_Url\":\"images/city_06.png\",\"web_Url\":\"http://www.baidu.com\",\"display\":0,\"cineration\":1,\"sort\":6,\"cineration_picture_Url\":\"images/cineration/city_06.png\"},{\"code_key\":307,\"code_val\":\"汽车养护\",\"code_type\":2,\"code_parent\":201,\"picture_Url\":\"images/city_07.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":0,\"sort\":7,\"cineration_picture_Url\":\"images/cineration/city_07.png\"},{\"code_key\":308,\"code_val\":\"睢宁美食\",\"code_type\":2,\"code_parent\":201,\"picture_Url\":\"images/city_08.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":0,\"sort\":8,\"cineration_picture_Url\":\"images/cineration/city_08.png\"},{\"code_key\":309,\"code_val\":\"诚信睢宁\",\"code_type\":2,\"code_parent\":201,\"picture_Url\":\"images/city_09.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":0,\"sort\":9,\"cineration_picture_Url\":\"images/cineration/city_09.png\"},{\"code_key\":310,\"code_val\":\"火车查询\",\"code_type\":2,\"code_parent\":201,\"picture_Url\":\"images/city_10.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":0,\"sort\":10,\"cineration_picture_Url\":\"images/cineration/city_10.png\"},{\"code_key\":311,\"code_val\":\"酒店预订\",\"code_type\":2,\"code_parent\":201,\"picture_Url\":\"images/city_11.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":0,\"sort\":11,\"cineration_picture_Url\":\"images/cineration/city_11.png\"},{\"code_key\":312,\"code_val\":\"看电影\",\"code_type\":2,\"code_parent\":201,\"picture_Url\":\"images/city_12.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":0,\"sort\":12,\"cineration_picture_Url\":\"images/cineration/city_12.png\"}],\"A202\":[{\"code\":\"401\",\"channelMap\":[{\"code_key\":501,\"code_val\":\"个人信用\",\"code_type\":0,\"code_parent\":401,\"picture_Url\":\"images/img_home_1.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":0,\"sort\":20,\"cineration_picture_Url\":\"images/cineration/img_home_1.png\"},{\"code_key\":502,\"code_val\":\"企业信用\",\"code_type\":0,\"code_parent\":401,\"picture_Url\":\"images/img_home_2.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":0,\"sort\":21,\"cineration_picture_Url\":\"images/cineration/img_home_2.png\"},{\"code_key\":503,\"code_val\":\"信用新闻\",\"code_type\":2,\"code_parent\":401,\"picture_Url\":\"images/img_home_3.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":1,\"sort\":22,\"cineration_picture_Url\":\"images/cineration/img_home_3.png\"}]},{\"code\":\"402\",\"channelMap\":[{\"code_key\":504,\"code_val\":\"公积金账户\",\"code_type\":0,\"code_parent\":402,\"picture_Url\":\"images/img_home_4.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":0,\"sort\":23,\"cineration_picture_Url\":\"images/cineration/img_home_4.png\"},{\"code_key\":505,\"code_val\":\"社保账户\",\"code_type\":0,\"code_parent\":402,\"picture_Url\":\"images/img_home_5.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":0,\"sort\":24,\"cineration_picture_Url\":\"images/cineration/img_home_5.png\"},{\"code_key\":506,\"code_val\":\"低保查询\",\"code_type\":2,\"code_parent\":402,\"picture_Url\":\"images/img_home_6.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":1,\"sort\":25,\"cineration_picture_Url\":\"images/cineration/img_home_6.png\"},{\"code_key\":507,\"code_val\":\"驾照 \",\"code_type\":0,\"code_parent\":402,\"picture_Url\":\"images/img_home_7.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":0,\"sort\":26,\"cineration_picture_Url\":\"images/cineration/img_home_7.png\"},{\"code_key\":508,\"code_val\":\"交通违章\",\"code_type\":2,\"code_parent\":402,\"picture_Url\":\"images/img_home_8.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":1,\"sort\":27,\"cineration_picture_Url\":\"images/cineration/img_home_8.png\"}]},{\"code\":\"403\",\"channelMap\":[{\"code_key\":509,\"code_val\":\"水电、燃气费查询\",\"code_type\":2,\"code_parent\":403,\"picture_Url\":\"images/img_home_9.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":1,\"sort\":28,\"cineration_picture_Url\":\"images/cineration/img_home_9.png\"},{\"code_key\":510,\"code_val\":\"手机充值\",\"code_type\":2,\"code_parent\":403,\"picture_Url\":\"images/img_home_10.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":1,\"sort\":29,\"cineration_picture_Url\":\"images/cineration/img_home_10.png\"},{\"code_key\":511,\"code_val\":\"物业管理费 \",\"code_type\":0,\"code_parent\":403,\"picture_Url\":\"images/img_home_11.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":0,\"sort\":30,\"cineration_picture_Url\":\"images/cineration/img_home_11.png\"},{\"code_key\":512,\"code_val\":\"有线电视费\",\"code_type\":2,\"code_parent\":403,\"picture_Url\":\"images/img_home_12.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":0,\"sort\":31,\"cineration_picture_Url\":\"images/cineration/img_home_12.png\"}]},{\"code\":\"404\",\"channelMap\":[{\"code_key\":513,\"code_val\":\"医检报告\",\"code_type\":0,\"code_parent\":404,\"picture_Url\":\"images/img_home_13.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":0,\"sort\":32,\"cineration_picture_Url\":\"images/cineration/img_home_13.png\"},{\"code_key\":514,\"code_val\":\"健康档案\",\"code_type\":0,\"code_parent\":404,\"picture_Url\":\"images/img_home_14.png\",\"web_Url\":\"\",\"display\":0,\"cineration\":0,\"sort\":33,\"cineration_picture_Url\":\"images/cineration/img_home_14.png\"}]}]}]}";


}
