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

	/** 登录用户的实名认证资料 */
	public void requestUserInfo(String customerId) {
		post(498, "album.do", "searchAlbums", "customerId", customerId);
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
	/** 查询实名认证资料 */
	public void queryAuthentication(String customerId) {
		post(498, "album.do", "searchAlbums", "customerId", customerId);
	}

	/** 提交实名认证资料 */
	public void submitAuthentication(String customerId, String userName, String album) {
		post(516, "album.do", "addAlbum", "customerId", customerId, "customerUsername", userName, "album", album);
	}

	/** 认证未通过后重新提交资料 */
	public void modifyAuthentication(String authenticId, String albumSeq, String customerId, String userName, String album) {
		post(517, "album.do", "modifyAlbum", "authenticId", authenticId, "albumSeq", albumSeq, "customerId", customerId,
				"customerUsername", userName, "album", album);
	}

	/** 信用新闻列表（分页） */
	public void getHonestNewsList(int pageNum, int pageSize) {
		post(501, "credit.do", "getCreditNews", "pageNum", pageNum + "", "pageSize", pageSize + "");
	}

	/** 置顶信用新闻（轮播图） */
	public void getHonestTopNews() {
		post(5011, "credit.do", "getTopCreditNews");
	}

	/** 低保发放查询 */
	public void searchDiBao(String name, String idCard) {
		post(505, "dibao.do", "searchDiBao", "name", name, "idCard", idCard);
	/** 天气 */
	public void fetchWeather() {
		post(50, "weather.do", "getWeather");
	}

	/** 新闻资讯列表 */
	public void getInfoList(int type, int page, int rows) {
		post(502, "news.do", "getInfoList", "type", String.valueOf(type), "page", String.valueOf(page), "rows", String.valueOf(rows));
	}

	/** 景点列表：istop 141 推荐、142 其他，type 为 -1 时不分类；结果按传入的请求码回调 */
	public void getSceneryList(int page, int rows, int istop, int type, int requestCode, String userId) {
		post(requestCode, "scenery.do", "getSceneryList", "page", String.valueOf(page), "rows", String.valueOf(rows),
				"istop", String.valueOf(istop), "type", String.valueOf(type), "userId", userId);
	}

	/** 想去 */
	public void addWantThere(String userId, String sceneryId) {
		post(505, "scenery.do", "addWantThere", "userId", userId, "sceneryId", sceneryId);
	}

	/** 去过 */
	public void addBeenThere(String userId, String sceneryId) {
		post(508, "scenery.do", "addBeenThere", "userId", userId, "sceneryId", sceneryId);
	}

	/** 景点评论列表 */
	public void getSceneComments(String sceneryId) {
		post(507, "scenery.do", "getComments", "sceneryId", sceneryId);
	}

	/** 写景点评论 */
	public void addSceneComment(String sceneryId, String userId, String userName, String comment, String commentLevel) {
		post(506, "scenery.do", "addComment", "sceneryId", sceneryId, "userId", userId, "userName", userName,
				"comment", comment, "commentLevel", commentLevel);
	}

	/** 教育新闻列表 */
	public void getEduNewsList(int page, int rows) {
		post(501, "education.do", "getEduNewsList", "page", String.valueOf(page), "rows", String.valueOf(rows));
	}

	/** 教育新闻轮播 */
	public void getEduNewsBanners() {
		post(5011, "education.do", "getEduNewsBanners");
	/** 电费：用户的缴费户号列表 */
	public void loadVehicleCards(String userId) {
		post(537, "electricity.do", "queryAccounts", "userId", userId);
	}

	/** 电费：查询户号欠费，并把户号加入用户的缴费列表 */
	public void queryElectricityBalance(String payUnitId, String payUnitName, String account, String cardId, String userId) {
		post(535, "electricity.do", "queryBalance", "payUnitId", payUnitId, "payUnitName", payUnitName,
				"account", account, "cardId", cardId, "userId", userId);
	}

	/** 电费：生成缴费订单 */
	public void createElectricityRechargeOrder(String userId, String subject, String money, String body, String payUnitId,
			String cardId, String account, String contractNo, String userCode, String accountName, Context context) {
		post(701, "electricity.do", "createOrder", "userId", userId, "subject", subject, "money", money, "body", body,
				"payUnitId", payUnitId, "cardId", cardId, "account", account, "contractNo", contractNo,
				"userCode", userCode, "accountName", accountName);
	}

	/** 电费：取消未支付订单 */
	public void quitElectricityOrder(String orderNumber) {
		post(700, "electricity.do", "quitOrder", "orderNumber", orderNumber);
	}

	/** 电费：缴费记录（分页） */
	public void searchElectricityOrderHistory(String userId, int pageNum, int pageSize) {
		post(702, "electricity.do", "searchOrders", "userId", userId, "pageNum", pageNum + "", "pageSize", pageSize + "");
	}

	/** 话费：号码归属 */
	public void checkAttribution(String phoneNum) {
		post(506, "call.do", "checkAttribution", "phoneNum", phoneNum);
	}

	/** 话费：运营商的充值优惠 */
	public void searchDiscounts(String supplier) {
		post(507, "call.do", "searchDiscounts", "supplier", supplier);
	}

	/** 话费：充值前核对号码与优惠 */
	public void checkMobile(String userId, String phoneNum, String discountId) {
		post(534, "call.do", "checkMobile", "userId", userId, "phoneNum", phoneNum, "discountId", discountId);
	}

	/** 话费：生成充值订单 */
	public void rechargePhoneFee(String userId, String phoneNum, String subject, String body, String origPrice,
			String presentPrice, Context context) {
		post(508, "call.do", "createOrder", "userId", userId, "phoneNum", phoneNum, "subject", subject, "body", body,
				"origPrice", origPrice, "presentPrice", presentPrice);
	}

	/** 话费：取消未支付订单 */
	public void quitCallOrder(String orderNumber) {
		post(533, "call.do", "quitOrder", "orderNumber", orderNumber);
	}

	/** 话费：充值记录（分页） */
	public void searchCallOrderHistory(String userId, int pageNum, int pageSize) {
		post(532, "call.do", "searchOrders", "userId", userId, "pageNum", pageNum + "", "pageSize", pageSize + "");
	}

	/** 违章：用户的车辆 */
	public void queryCars(String userId) {
		post(536, "violateReg.do", "queryCars", "userId", userId);
	}

	/** 违章：添加车辆 */
	public void addCar(String userId, String plateNumber, String frameNumber, String engineNumber) {
		post(531, "violateReg.do", "addCar", "userId", userId, "plateNumber", plateNumber, "frameNumber", frameNumber,
				"engineNumber", engineNumber);
	}

	/** 违章：车辆未处理的违章 */
	public void queryViolations(String userId, String plateNumber, String frameNumber, String engineNumber,
			String vehicleTypeId, String ownerName, String ownerMobile) {
		post(538, "violateReg.do", "queryViolations", "userId", userId, "plateNumber", plateNumber,
				"frameNumber", frameNumber, "engineNumber", engineNumber, "vehicleTypeId", vehicleTypeId,
				"ownerName", ownerName, "ownerMobile", ownerMobile);
	}

	/** 违章：车辆已处理的违章（页码、条数为 -1 时全部） */
	public void queryDoneViolations(String userId, String plateNumber, String currPage, String pageSize) {
		post(539, "violateReg.do", "queryDoneViolations", "userId", userId, "plateNumber", plateNumber,
				"currPage", currPage, "pageSize", pageSize);
	}

	/** 违章：生成代缴订单，violations 为所选违章的 JSON */
	public void createPayOrder(String userId, String plateNumber, String frameNumber, String engineNumber,
			String vehicleTypeId, String ownerName, String ownerMobile, String subject, String money, String body,
			String violations, String serviceCode, Context context) {
		post(540, "violateReg.do", "createOrder", "userId", userId, "plateNumber", plateNumber,
				"frameNumber", frameNumber, "engineNumber", engineNumber, "vehicleTypeId", vehicleTypeId,
				"ownerName", ownerName, "ownerMobile", ownerMobile, "subject", subject, "money", money, "body", body,
				"violations", violations, "serviceCode", serviceCode);
	}

	/** 违章：取消未支付订单 */
	public void cancelOrder(String paypalOrderNumber) {
		post(802, "violateReg.do", "cancelOrder", "paypalOrderNumber", paypalOrderNumber);
	}

	/** 违章：代缴订单记录（页码、条数为 -1 时全部） */
	public void searchViolationServiceOrderHistory(String userId, String currPage, String pageSize) {
		post(541, "violateReg.do", "searchOrders", "userId", userId, "currPage", currPage, "pageSize", pageSize);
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
