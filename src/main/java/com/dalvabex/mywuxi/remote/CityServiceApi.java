package com.dalvabex.mywuxi.remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.util.AppUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 城市服务后台接口：每个请求在后台线程发出，结果按请求码回调到主线程
 */
public class CityServiceApi {
	public static final String BASE_URL = "http://www.cityservice.example/mycity/";
	private static final Handler MAIN = new Handler(Looper.getMainLooper());
	private final ResponseListener listener;

	public CityServiceApi(ResponseListener listener) {
		this.listener = listener;
	}

	public static boolean isNetAvailable(Context context) {
		return AppUtils.isNetworkAvailable(context);
	}

	/** 频道数据 */
	public void loadChannelTypes() {
		post(509, "channel.do", "getChannelTypes");
	}

	/** 最新版本 */
	public void checkLatestAppVersion() {
		post(525, "version.do", "getLatestVersion");
	}

	/** 职位福利 */
	public void loadWelfares() {
		post(512, "job.do", "getWelfares");
	}

	/** 薪资范围 */
	public void loadSalaries() {
		post(513, "job.do", "getSalaries");
	}

	/** 工作区域 */
	public void loadAddresses() {
		post(514, "job.do", "getAreas");
	}

	/** 用户名是否可用 */
	public void checkUserName(String username) {
		post(600, "customer.do", "checkUserName", "username", username);
	}

	/** 手机号是否可注册 */
	public void checkMobileExists(String mobile) {
		post(601, "customer.do", "checkMobile", "mobile", mobile);
	}

	/** 短信验证码 */
	public void requestSmsCode(String mobile) {
		post(602, "customer.do", "sendSmsCode", "mobile", mobile);
	}

	/** 注册，密码以 MD5 提交 */
	public void registerUser(String username, String password, String mobile) {
		post(603, "customer.do", "register", "username", username, "password", AppUtils.md5(password), "mobile", mobile);
	}

	/** 重置密码，密码以 MD5 提交 */
	public void updatePassword(String customerId, String password) {
		post(604, "customer.do", "updatePassword", "customerId", customerId, "password", AppUtils.md5(password));
	}

	/** 按手机号查用户（找回密码） */
	public void findCustomerByMobile(String mobile) {
		post(605, "customer.do", "findByMobile", "mobile", mobile);
	}

	/** 意见反馈 */
	public void submitFeedback(String customerId, String content) {
		post(606, "feedback.do", "addFeedback", "customerId", customerId, "content", content);
	}

	/** 关于我们 */
	public void loadAboutInfo() {
		post(607, "about.do", "getAbout");
	}

	/**
	 * 以表单提交 action?method=method，参数按 名,值,名,值 传入
	 */
	protected void post(final int requestCode, String action, String method, String... params) {
		final String url = BASE_URL + action + "?method=" + method;
		final StringBuilder form = new StringBuilder();
		try {
			for (int i = 0; i + 1 < params.length; i += 2) {
				if (params[i + 1] == null) continue;
				if (form.length() > 0) form.append('&');
				form.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				deliver(requestCode, request(url, form.toString()));
			}
		}).start();
	}

	/** 返回响应正文；超时为 SocketTimeoutException，无网络为其他异常 */
	private Object request(String url, String form) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != 200) return null;
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) > 0;) buf.write(b, 0, n);
			in.close();
			return buf.toString("UTF-8");
		} catch (Exception e) {
			return e;
		}
	}

	private void deliver(final int requestCode, final Object result) {
		MAIN.post(new Runnable() {
			@Override
			public void run() {
				if (result instanceof SocketTimeoutException) {
					listener.onCancel(requestCode);
				} else if (result instanceof Exception) {
					listener.onFailure(requestCode);
				} else if (result == null || ((String) result).length() == 0) {
					listener.onSuccess(requestCode);
				} else {
					listener.onSuccessWithData(requestCode, (String) result);
				}
			}
		});
	}
}
