/*
 * Wraps CityServiceApi so that each backend request is a one-line post call. It turns the four
 * ResponseListener outcomes into the three ResponseCallback methods of the caller. The constructor
 * builds that listener once, so every request sent through one instance reports to the same
 * callback. The methods fall into a water-fee group, a phone top-up group and a 帮帮帮 group. Each
 * method names an endpoint path and an action, then passes its form fields.
 */
package com.dalvabex.mywuxi.api;

import com.dalvabex.mywuxi.callback.ResponseListener;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.remote.CityServiceApi;

/**
 * 以 ResponseCallback 回调的后台接口：响应正文交给 DataCallSuccess，
 * 超时与无网络交给 DataCallFail，空响应或服务器错误交给 DataCallState
 */
public class ApiClient extends CityServiceApi {

	/**
	 * The listener never reads requestCode, so a callback cannot use the code to tell which
	 * request answered. A screen that sends two kinds of request through one instance has to tell
	 * them apart by the response itself.
	 */
	public ApiClient(final ResponseCallback callback) {
		super(new ResponseListener() {
			@Override
			public void onCancel(int requestCode) {
				// A cancelled request is reported as a weak-network failure with no extra object
				// attached.
				callback.DataCallFail("网络不给力！", null);
			}

			@Override
			public void onFailure(int requestCode) {
				callback.DataCallFail("未检查到网络，请检查网络！", null);
			}

			@Override
			public void onSuccess(int requestCode) {
				callback.DataCallState("服务器或网络异常！");
			}

			@Override
			public void onSuccessWithData(int requestCode, String data) {
				// This is the only path that passes the raw response text on, and parsing it is
				// left to the callback.
				callback.DataCallSuccess(data);
			}
		});
	}

	/** 水费：用户的缴费账户 */
	public void loadPayments(String userId, String type) {
		// The arguments after the action name alternate key and value, so each key must stay next
		// to its value.
		post(601, "water.do", "queryAccounts", "userId", userId, "type", type);
	}

	/** 水费：添加缴费账户 */
	public void addPayment(String companyId, String account, String type, String userId) {
		post(602, "water.do", "addAccount", "companyId", companyId, "account", account, "type", type, "userId", userId);
	}

	/** 水费：账户本期账单 */
	public void loadFeeDetail(String feeId, String type, String account, String userId) {
		post(603, "water.do", "queryFee", "feeId", feeId, "type", type, "account", account, "userId", userId);
	}

	/** 水费：生成缴费订单 */
	public void payFee(String month, String type, String subject, String userId, String money, String body,
			String account, String sysFeeResultId) {
		post(604, "water.do", "createOrder", "month", month, "type", type, "subject", subject, "userId", userId,
				"money", money, "body", body, "account", account, "sysFeeResultId", sysFeeResultId);
	}

	/** 水费：缴费记录 */
	public void loadWaterRecords(String userId, String type) {
		post(605, "water.do", "searchOrders", "userId", userId, "type", type);
	}

	/** 话费：充值记录（分页） */
	public void loadRecords(String userId, int pageNum, int pageSize) {
		// Page numbers are sent as text, so pageNum + "" turns 2 into "2".
		post(606, "call.do", "searchRecords", "userId", userId, "pageNum", pageNum + "", "pageSize", pageSize + "");
	}

	/** 帮帮帮服务区域，parentId 为 "0" 时取一级区域 */
	public void requestAreas(String parentId) {
		post(601, "snb/area.do", "getAreas", "parentId", parentId);
	}

	/** 帮帮帮服务类型（含子类型） */
	public void requestTypes() {
		post(602, "snb/type.do", "getTypes");
	}

	/** 帮帮帮轮播图 */
	public void requestBanners() {
		post(603, "snb/picture.do", "getPictures");
	}

	/** 发布服务 */
	public void publish(String userId, String name, String pic, String areaId, String typeId, String startTime,
			String endTime, String detail, String priceDetail) {
		// The area id goes out under the key address, the same name ServicesModel uses for its
		// comma-separated area ids.
		post(604, "snb/service.do", "publish", "userId", userId, "name", name, "pic", pic, "address", areaId,
				"typeId", typeId, "startTime", startTime, "endTime", endTime, "detail", detail, "priceDetail", priceDetail);
	}

	/** 我发布的服务（分页） */
	public void getMyServices(String userId, int pageNo, int pageSize) {
		post(605, "snb/service.do", "getMyServices", "userId", userId, "pageNo", pageNo + "", "pageSize", pageSize + "");
	}

	/** 客户在我的服务上下的订单（分页） */
	public void getCustomerOrders(String userId, int pageNo, int pageSize) {
		post(606, "snb/order.do", "getCustomerOrders", "userId", userId, "pageNo", pageNo + "", "pageSize", pageSize + "");
	}

	/** 下单 */
	public void placeOrder(String userId, String serviceId, String address, String serviceTime) {
		post(607, "snb/order.do", "placeOrder", "userId", userId, "serviceId", serviceId, "address", address,
				"serviceTime", serviceTime);
	}

	/** 服务者绑定银行卡 */
	public void bindBank(String userId, String name, String bankName, String phone, String bankNumber) {
		post(608, "snb/user.do", "bindBank", "userId", userId, "name", name, "bankName", bankName, "phone", phone,
				"bankNumber", bankNumber);
	}

	/** 申请提现 */
	public void submitWithdraw(String userId) {
		post(609, "snb/user.do", "withdraw", "userId", userId);
	}
}
