/*
 * Wraps the food.do endpoint. Each method forwards to ApiClient.post with its own fixed request
 * code (701 to 710, one per method), the action name, and parameter names and values in
 * alternating order. Adding a parameter therefore means adding both its name and its value at the
 * matching place. Every value is passed as a string.
 */
package com.dalvabex.mywuxi.food.api;

import com.dalvabex.mywuxi.api.ApiClient;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;

/**
 * 美食后台接口：start/limit 为起始条数与条数，pageNo/pageSize 为页码与每页条数；为空的条件不发送
 */
public class FoodApi extends ApiClient {

	public FoodApi(ResponseCallback callback) {
		super(callback);
	}

	/** 餐厅列表；recommend 为 "1" 时只取推荐餐厅 */
	public void getHotelList(String userId, String restName, String restType, String restAddr, String status,
			String recommend, String start, String limit) {
		// Request code 701. RefreshListener calls this with only status 1, recommend 0, start and
		// limit set.
		post(701, "food.do", "getHotelList", "userId", userId, "restName", restName, "restType", restType,
				"restAddr", restAddr, "status", status, "recommend", recommend, "start", start, "limit", limit);
	}

	/** 广告 */
	public void getAds(String type, String status, String start, String limit) {
		// Request code 702; FoodMainCallback tells its reply apart from the hotel list by the
		// absence of restName.
		post(702, "food.do", "getAds", "type", type, "status", status, "start", start, "limit", limit);
	}

	/** 餐厅的特色菜 */
	public void getSpecialDishes(String restId, String pageNo, String pageSize) {
		// Request code 703. This call pages by page number and page size, not by row offset like
		// the other list calls.
		post(703, "food.do", "getSpecialDishes", "restId", restId, "pageNo", pageNo, "pageSize", pageSize);
	}

	/** 添加特色菜，album 为 ";" 分隔的已上传图片 */
	public void addDish(String restId, String dishesName, String dishesDesc, String album) {
		// Request code 704. album looks like a.jpg;b.jpg;, the form UploadRequestCallback builds.
		post(704, "food.do", "addDish", "restId", restId, "dishesName", dishesName, "dishesDesc", dishesDesc,
				"album", album);
	}

	/** 预约 */
	public void createAppointment(String userId, String userName, String restId, String arriveTime, String personNum,
			String orderType, String personName, String personPhone, String remark, String roomId) {
		// Request code 705. arriveTime and personNum are sent as strings, so the caller formats
		// them beforehand.
		post(705, "food.do", "createAppointment", "userId", userId, "userName", userName, "restId", restId,
				"arriveTime", arriveTime, "personNum", personNum, "orderType", orderType, "personName", personName,
				"personPhone", personPhone, "remark", remark, "roomId", roomId);
	}

	/** 用户的预约订单 */
	public void getCustomerOrders(String restId, String userId, String start, String limit) {
		// Request code 706. Both restId and userId are optional filters.
		post(706, "food.do", "getCustomerOrders", "restId", restId, "userId", userId, "start", start, "limit", limit);
	}

	/** 餐厅评论 */
	public void getComments(String restId, String start, String limit) {
		// Request code 707. CommentListRefreshListener passes as start the number of comments
		// already loaded.
		post(707, "food.do", "getComments", "restId", restId, "start", start, "limit", limit);
	}

	/** 评价餐厅 */
	public void addComment(String restId, String tastePoint, String servicePoint, String environmentPoint,
			String avgPoint, String content, String pics, String userId, String userName) {
		// Request code 708. avgPoint is supplied by the caller, not computed from the three scores
		// here.
		post(708, "food.do", "addComment", "restId", restId, "tastePoint", tastePoint, "servicePoint", servicePoint,
				"environmentPoint", environmentPoint, "avgPoint", avgPoint, "content", content, "pics", pics,
				"userId", userId, "userName", userName);
	}

	/** 商家认证：登记餐厅，待审核 */
	public void registerHotel(String userId, String restName, String restAddr, String restCode, String classCode,
			String classCodeName, String phone, String contact, String remark, String license, String licensePic) {
		// Request code 709. licensePic is the path returned by the license image upload.
		post(709, "food.do", "registerHotel", "userId", userId, "restName", restName, "restAddr", restAddr,
				"restCode", restCode, "classCode", classCode, "classCodeName", classCodeName, "phone", phone,
				"contact", contact, "remark", remark, "license", license, "licensePic", licensePic);
	}

	/** 修改餐厅信息 */
	public void updateHotel(String id, String userId, String restName, String restAddr, String restPic,
			String restType, String contact, String phone, String remark, String perPerson, String license,
			String licensePic) {
		// Request code 710. id selects the restaurant to update, and restPic is the path returned
		// by the picture upload.
		post(710, "food.do", "updateHotel", "id", id, "userId", userId, "restName", restName, "restAddr", restAddr,
				"restPic", restPic, "restType", restType, "contact", contact, "phone", phone, "remark", remark,
				"perPerson", perPerson, "license", license, "licensePic", licensePic);
	}
}
