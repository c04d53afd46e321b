/*
 * Builds the app's personal home screen: the user header, comes from preferences, and a channel
 * list grouped into sections. onCreate sets up the image loader, views and adapter, then runs
 * initData and registers a login broadcast receiver that reruns initData. Tapping a channel row
 * checks login state and the app-wide real-name flag. Depending on the result it opens the
 * channel's screen, either directly or through doSkipActivity, or shows a dialog that prompts the
 * user to log in or verify. Pressing back twice within two seconds clears the default preferences
 * and exits the app.
 */
package com.dalvabex.mywuxi.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.ActivityStack;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.MyApplication;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.mychannel.PaymentActivity;
import com.dalvabex.mywuxi.activity.mychannel.PhoneFeeRecharge;
import com.dalvabex.mywuxi.activity.mychannel.TrafficViolation;
import com.dalvabex.mywuxi.adapter.ChannelListAdapter;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.SMRZModel;
import com.dalvabex.mywuxi.model.channel.MyHomeModel;
import com.dalvabex.mywuxi.model.channel.Root;
import com.dalvabex.mywuxi.model.channel.channelMap;
import com.dalvabex.mywuxi.model.channel.list;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class MyHome2 extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	Context mContext;
	private TextView tv_name, tv_register, tv_login, tv_score, tv_score2;
	private ImageView set_iv;
	private ListView list;
	/**
	 * Holds the rows in the same order as the adapter's items; onItemClick indexes it by adapter
	 * position, so both are rebuilt together in initData.
	 */
	private List<channelMap> datas = null;
	private ImageView user_icon;
	private DisplayImageOptions options; // DisplayImageOptions是用于设置图片显示的类
	private ImageLoader imageLoader;
	private ChannelListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myhome2);
		mContext = MyHome2.this;
		initImageLoader();
		initView();
		initData();
		registerBrodcast();
	}

	private void initImageLoader() {
		// Uses the shared ImageLoader with default configuration; the options show the same
		// placeholder while loading, for an empty URI and on failure, cache in memory and on disk,
		// and decode as RGB_565.
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));

		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
		options = builder.showImageOnLoading(R.drawable.img_home_xy) // 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.img_home_xy)// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.img_home_xy) // 设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)// 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.build();// 创建配置过得DisplayImageOption对象
	}

	private void initView() {
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_login = (TextView) findViewById(R.id.tv_login);
		tv_register = (TextView) findViewById(R.id.tv_register);
		tv_score = (TextView) findViewById(R.id.tv_score);
		tv_score2 = (TextView) findViewById(R.id.tv_score2);
		set_iv = (ImageView) findViewById(R.id.set_iv);
		user_icon = (ImageView) findViewById(R.id.user_icon);

		set_iv.setOnClickListener(this);
		tv_login.setOnClickListener(this);
		tv_register.setOnClickListener(this);
		// 频道list
		list = (ListView) findViewById(R.id.list_myhome);
		list.setOnItemClickListener(this);
		adapter = new ChannelListAdapter(mContext, imageLoader, options);
		list.setAdapter(adapter);
	}

	/**
	 * Runs at creation and again for every login broadcast, so the header and list are recomputed
	 * from preferences each time.
	 */
	final void initData() {
		String smrz = PrefUtils.getString2(mContext, "smrz", null);
		if (smrz != null && !smrz.equals("")) {
			// Only the first element of the stored array is consulted; a passFlag of "152" sets
			// the app-wide MyApplication.isSMRZ flag, and any other value or a missing entry
			// clears it.
			List<SMRZModel> data = JSON.parseArray(smrz, SMRZModel.class);
			SMRZModel m = data.get(0);
			if (m.getPassFlag().equals("152")) {
				MyApplication.isSMRZ = true;
			} else {
				MyApplication.isSMRZ = false;
			}
		} else {
			MyApplication.isSMRZ = false;
		}

		String userInfo = PrefUtils.getString2(mContext, "customer", null);
		// Whether a "customer" entry exists is the logged-in test, both here and in onItemClick;
		// the stored username is URL-decoded before it is shown.
		if (userInfo != null) {
			CustomerModel customer = JSON.parseObject(userInfo,
					CustomerModel.class);
			String name = customer.getCustomerUsername();
			name = URLDecoder.decode(name);
			tv_name.setText(name);
			tv_login.setVisibility(View.GONE);
			tv_register.setVisibility(View.GONE);
			tv_score.setText("积分： 10");
			tv_score.setVisibility(View.VISIBLE);
			tv_score2.setVisibility(View.VISIBLE);
			if (MyApplication.isSMRZ) {
				tv_score2.setText("实名用户");
			} else {
				tv_score2.setText("未实名认证");
			}
			if (customer.getCustomerImg() != null) {
				imageLoader.displayImage(customer.getCustomerImg(), user_icon,
						options, null);
			}
		}

		// 设置移动频道的列表数据
		datas = new ArrayList<channelMap>();
		String channel_data = PrefUtils.getChannelString(mContext,
				"channel_data", null);
		if (channel_data != null) {
			Root data = JSON.parseObject(channel_data, Root.class);
			list ma = data.getList().get(0);
			List<MyHomeModel> maps = ma.getA202();
			for (int i = 0; i < maps.size(); i++) {
				List<channelMap> clist = maps.get(i)
						.getChannelMap();
				for (int j = 0; j < clist.size(); j++) {
					datas.add(clist.get(j));
				}
				channelMap channel = new channelMap();
				channel.setParent(true);
				datas.add(channel);
			}
		}

		// The new list is handed to the adapter and the adapter is attached to the ListView again,
		// so the rows reflect the rebuilt data.
		adapter.setItems(datas);
		adapter.notifyDataSetChanged();
		list.setAdapter(adapter);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_iv:
			newIntentWithoutFinish(mContext, SettingActivity.class);
			break;
		case R.id.tv_login:
			// 需要知道是否是其他界面转过来的
			setBundleStringValue("isother", "1");
			newIntentWithoutFinish(mContext, Login.class);
			break;
		case R.id.tv_register:
			newIntentWithoutFinish(mContext, RegisterActivity.class);
			break;
		}
	}

	/**
	 * 通过identity identity 用于区分 SMRZ认证 LOGIN 登录
	 * 
	 * @param msg
	 * @param identity
	 */
	private void showDeliverDialog(String msg, final String identity) {
		// The positive button, labelled cancel, only dismisses; the negative button is labelled
		// for verification when identity is "SMRZ" and for login otherwise, and
		// MyHome2DialogClickListener handles it with that identity.
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("提示");
		builder.setMessage(msg);
		builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

		});
		builder.setNegativeButton(identity.equals("SMRZ") ? "去认证" : "去登录",
				new MyHome2DialogClickListener(this, identity));
		builder.create();
		builder.show();
	}

	/**
	 * 注册登录广播
	 */
	public void registerBrodcast() {
		IntentFilter loginFilter = new IntentFilter();
		loginFilter.addAction("dalvabex_action_login");
		// Registered once in onCreate and unregistered in onDestroy; every "dalvabex_action_login"
		// broadcast reruns initData.
		registerReceiver(receiverLogin, loginFilter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		String userInfo = PrefUtils.getString2(mContext, "customer", null);
		// 0 表示的是name 1表示的是内容
		if (adapter.getItemViewType(position) != 0) {
			// 可以操作
			if ("1".equals(datas.get(position).getCineration())) {
				// Only rows whose cineration is "1" react. Code "503" opens without any check,
				// "510", "508" and "509" need login only, and every other code also needs the
				// real-name flag; for example, a logged-in but unverified user tapping "505" gets
				// the verification dialog.
				if (adapter.getChannel(position).getCode_key()
						.equals("503")) {
					newIntentWithoutFinish(mContext, NewsHonest.class);
				} else {
					// 这里需要判断登录和实名认证
					if (userInfo != null) {
						if (adapter.getChannel(position).getCode_key()
								.equals("510")) {
							newIntentWithoutFinish(mContext,
									PhoneFeeRecharge.class);
						} else if (adapter.getChannel(position).getCode_key()
								.equals("508")) {
							newIntentWithoutFinish(mContext,
									TrafficViolation.class);
						} else if (adapter.getChannel(position).getCode_key()
								.equals("509")) {
							newIntentWithoutFinish(mContext,
									PaymentActivity.class);
						} else {
							if (MyApplication.isSMRZ) {
								doSkipActivity(adapter.getChannel(position)
										.getCode_key());
							} else {
								showDeliverDialog(getString(R.string.noSMRZ),
										"SMRZ");
							}
						}
					} else {// 提示登录
						showDeliverDialog(getString(R.string.noLOGIN), "LOGIN");
					}
				}
			}

		}
	}

	/**
	 * Maps each remaining channel code to its screen; a code not listed here does nothing.
	 */
	private void doSkipActivity(String code_key) {
		if (code_key.equals("501")) {
			newIntentWithoutFinish(mContext, PersonHonest.class);
		} else if (code_key.equals("502")) {
			newIntentWithoutFinish(mContext, CompanyHonest.class);
		} else if (code_key.equals("504")) {
			newIntentWithoutFinish(mContext, Fund.class);
		} else if (code_key.equals("505")) {
			newIntentWithoutFinish(mContext, SocialSecurity.class);
		} else if (code_key.equals("506")) {
			newIntentWithoutFinish(mContext, DiBaoSearch.class);
		} else if (code_key.equals("507")) {
			newIntentWithoutFinish(mContext, DrivingLicense.class);
		} else if (code_key.equals("511")) {
			newIntentWithoutFinish(mContext, WuYeFee.class);
		} else if (code_key.equals("512")) {
			newIntentWithoutFinish(mContext, TvFee.class);
		} else if (code_key.equals("513")) {
			newIntentWithoutFinish(mContext, DoctorReport.class);
		} else if (code_key.equals("514")) {
			newIntentWithoutFinish(mContext, FollowPerson.class);
		}
	}

	@Override
	public void updateUI() {
		// Reloads channel types from the server; the response goes to MyHome2RequestCallback,
		// which holds this activity.
		CityServiceApi api = new CityServiceApi(new MyHome2RequestCallback(this));
		api.loadChannelTypes();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiverLogin);
	}

	BroadcastReceiver receiverLogin = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			initData();
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			ExitApp();
		}
		return true;
	}

	/**
	 * Time of the last back press that showed the exit tip; starting at 0 makes the first press
	 * always show the tip.
	 */
	private long exitTime = 0;

	public void ExitApp() {
		// Example: a press at time t shows the tip and stores t; a second press at t + 1500 ms is
		// within 2000 ms, so the data is cleared and the app exits.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			showTip("再按一次退出程序");
			exitTime = System.currentTimeMillis();
		} else {
			clearData();
			ActivityStack.getInstance().exitApp();
		}
	}

	public void clearData() {
		// Clears the default SharedPreferences via PrefUtils, which includes the login state read
		// by initData.
		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		PrefUtils.clearPreferences(getApplicationContext(), preferences);
	}
}
