package com.dalvabex.mywuxi.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.callback.ApiClient.Method;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.util.AppUtils;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	public static final String TAG = "RegisterActivity";
	EditText register_user;
	EditText register_et_psd;
	EditText register_sure_et_psd;
	private Button btn_register;
	TextView exp_capthca_tv;

	private EditText register_phone_et;
	private EditText register_code_et;
	Context mContext;
	CityServiceApi remoteLogic;
	String user_name, user_mobile;
	private String user_psd, user_again_psd, codeStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		mContext = this;
		initView();

		remoteLogic = new CityServiceApi(HttpListen);
	}

	private void initView() {
		register_user = (EditText) findViewById(R.id.register_user);
		register_et_psd = (EditText) findViewById(R.id.register_et_psd);
		register_sure_et_psd = (EditText) findViewById(R.id.register_sure_et_psd);
		register_phone_et = (EditText) findViewById(R.id.register_myphone_et);
		register_code_et = (EditText) findViewById(R.id.register_code_et);
		btn_register = (Button) findViewById(R.id.btn_register);
		exp_capthca_tv = (TextView) findViewById(R.id.exp_capthca_tv);
		register_user.setOnFocusChangeListener(focusListener);
		btn_register.setOnClickListener(this);
		exp_capthca_tv.setOnClickListener(this);
	}

	View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			switch (v.getId()) {
			case R.id.register_myphone_et:
				if (hasFocus) {
					// 此处为得到焦点时的处理内容
				} else {
					// 此处为失去焦点时的处理内容
					// 验证手机号码是否已经被注册
					user_mobile = register_phone_et.getText().toString();

					if (!TextUtils.isEmpty(user_mobile.trim())) {
						remoteLogic.checkMobileExists(user_mobile);
					}
				}
				break;
			case R.id.register_user:
				if (hasFocus) {
					// 此处为得到焦点时的处理内容

				} else {
					// 此处为失去焦点时的处理内容
					// 验证用户名是否可用
					user_name = register_user.getText().toString();
					if (!TextUtils.isEmpty(user_name)) {
						remoteLogic.checkUserNameExists(user_name);
					}

				}
				break;
			default:
				break;
			}

		}
	};

	String returnCodeStr;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exp_capthca_tv:
			user_name = register_user.getText().toString();
			user_psd = register_et_psd.getText().toString();
			user_again_psd = register_sure_et_psd.getText().toString();
			user_mobile = register_phone_et.getText().toString();
			if (TextUtils.isEmpty(user_name)) {
				showTip("请输入用户名");
				return;
			}

			if (TextUtils.isEmpty(user_psd)) {
				showTip("请输入密码");
				return;
			}

			if (TextUtils.isEmpty(user_again_psd)) {
				showTip("请再次输入密码");
				return;
			}
			if (!user_psd.equals(user_again_psd)) {
				showTip("两次密码输入不一致");
				return;
			}
			if (TextUtils.isEmpty(user_mobile)) {
				showTip("请输入手机号");
				return;
			}

			// 发送验证码

			showProgressDialog(mContext, "", "发送验证码");

			remoteLogic.checkMobileExists(user_mobile);
			
			break;

		case R.id.btn_register:
			user_name = register_user.getText().toString();
			user_psd = register_et_psd.getText().toString();
			user_again_psd = register_sure_et_psd.getText().toString();
			user_mobile = register_phone_et.getText().toString();
			codeStr = register_code_et.getText().toString();

			if (TextUtils.isEmpty(user_name)) {
				showTip("请输入用户名");
				return;
			}

			if (TextUtils.isEmpty(user_psd)) {
				showTip("请输入密码");
				return;
			}

			if (TextUtils.isEmpty(user_again_psd)) {
				showTip("请再次输入密码");
				return;
			}
			if (!user_psd.equals(user_again_psd)) {
				showTip("两次密码输入不一致");
				return;
			}
			if (TextUtils.isEmpty(user_mobile)) {
				showTip("请输入手机号");
				return;
			}

			if (TextUtils.isEmpty(codeStr)) {
				showTip("请输入验证码");
				return;
			}

			if (AppUtils.containsChinese(user_again_psd)) {
				showTip("密码只能包含字母和数字");
				return;
			}

			if (!AppUtils.isPhoneNumber(user_mobile)) {
				showTip("请填写正确手机号码");
				return;
			}
			if(!codeStr.equals(returnCodeStr)){
				showTip("验证码不正确");			
				return;
			}

			// 开始注册
			showProgressDialog(mContext, "", "Loading");

			remoteLogic.registerUser(user_name, user_again_psd, user_mobile);
			break;
		default:
			break;
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case CityServiceApi.CHECK_MOBILE_EXISTS_SUCCESS:
				String responseBody = (String) msg.obj;
				try {
					JSONObject json = JSONObject.parseObject(responseBody);
					String status = json.getString("statusStr");
					String info = (String) json.get("info");
					if (status.equals("414")) {
						// 该手机号已经被注册
						showTip(info);
					} else if (status.equals("413")) {
						// 可以注册
						try {
							exp_capthca_tv.setTextColor(R.color.text_hint);
							CountDownTimer countDownTimer = new CountDownTimer(999 * 1000,
									1000) { // 每秒刷新一次倒计时
								public void onTick(long millisUntilFinished) {
									exp_capthca_tv.setText("("
											+ (millisUntilFinished / 1000 - 1)
											+ ")s");
									exp_capthca_tv.setClickable(false); // 倒计时期间不可再次获取验证码
								}

								public void onFinish() {
									exp_capthca_tv.setText("验证码");
									exp_capthca_tv.setClickable(true); // 恢复获取验证码
								}
							};
							countDownTimer.start();
						} catch (ArithmeticException e) {
							e.printStackTrace();
						}
						
						 postDelayed(smsTask,1000);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				break;
			case CityServiceApi.CHECK_USERNAME_EXISTS_SUCCESS:
				String responseBodyName = (String) msg.obj;
				try {
					JSONObject onjson = JSONObject
							.parseObject(responseBodyName);
					String status = onjson.getString("statusStr");
					String info = (String) onjson.get("info");
					if (status.equals("412")) {
						// 该用户名已经被占用
						showTip(info);
					} else if (status.equals("411")) {
						// 不存在，可以注册

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case CityServiceApi.USER_REGITER_SUCC:
				showDeliverDialog();

				break;
			default:
				break;
			}
		};

	};

	final void showDeliverDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle("提示");
		builder.setMessage("注册成功");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				PrefUtils.setString(mContext, "user", user_name);
				PrefUtils.setString(mContext, "psw", user_psd);
				finish();
			}
		});
		builder.create();
		builder.show();
	}

	ApiClient.ResponseListener HttpListen = new ApiClient.ResponseListener() {

		@Override
		public void onStart() {

		}

		@Override
		public void onSuccess(Method method, int statusCode, String content) {
			Message msg = handler.obtainMessage();

			switch (method) {
			case CHECK_MOBILE_EXISTS:
				msg.obj = content;
				msg.what = CityServiceApi.CHECK_MOBILE_EXISTS_SUCCESS;
				break;
			case CHECK_USERNAME_EXISTS:
				msg.obj = content;
				msg.what = CityServiceApi.CHECK_USERNAME_EXISTS_SUCCESS;
				break;

			case USER_REGITER:
				msg.obj = content;
				msg.what = CityServiceApi.USER_REGITER_SUCC;
				break;
			case Face_VALIDA:
				msg.obj = content;
				msg.what = CityServiceApi.Face_VALIDA;
				break;
			default:
				break;
			}

			handler.sendMessage(msg);

			dismissProgress();
		}

		@Override
		public void onFailure(Method method, Throwable t, int errorNo,
				String strMsg) {
			if (CityServiceApi.isNetAvailable(mContext)) {
				showTip(strMsg);
			} else {
				showTip("连接服务器失败，请检查您的网络设置！");
			}

			dismissProgress();
		}
	};
	
	 Runnable smsTask = new Runnable() {   
         @Override   
         public void run() {   
             try {   
                 // 取出本地保存的验证码，注册时用于比对
             	String mCode=PrefUtils.getString2(mContext, "SMS", null);
             	returnCodeStr=mCode;
             } catch (Exception e) {   
                 e.printStackTrace();   
             }   
         }   
     };   
}
