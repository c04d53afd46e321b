package com.dalvabex.mywuxi.server;

// Stands in for the food (美食) backend: restaurants, ads, special dishes, appointments, comments, merchant
// sign-up, and the picture upload of /mycity_server/c.do.

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FoodRoutes implements Routes {
	private static final String P = "/mycity/food.do";

	@Override
	public void register(StubServer s) {
		s.on(P, "getHotelList", r -> Reply.ok(slice(Data.find("food_hotels", "userId", r.param("userId"),
				"restType", r.param("restType"), "status", r.param("status"),
				"isRecommend", "1".equals(r.param("recommend")) ? "1" : null), r)));
		s.on(P, "getAds", r -> Reply.ok(slice(Data.find("food_ads", "type", r.param("type"), "status", r.param("status")), r)));
		s.on(P, "getSpecialDishes", r -> {
			List<Map<String, Object>> rows = Data.find("food_dishes", "restId", r.param("restId"));
			return Reply.ok(r.param("pageNo") == null ? rows : Data.page(rows, r.intParam("pageNo", 1), r.intParam("pageSize", 20)));
		});
		s.on(P, "addDish", r -> Data.get("food_hotels", "id", r.param("restId")) == null ? Reply.fail("餐厅不存在")
				: done("添加成功", Data.add("food_dishes", "id", fields(r, "restId", "dishesName", "dishesDesc", "album"))));
		s.on(P, "createAppointment", r -> {
			Map<String, Object> hotel = Data.get("food_hotels", "id", r.param("restId"));
			if (hotel == null) return Reply.fail("餐厅不存在");
			Map<String, Object> order = fields(r, "userId", "userName", "restId", "arriveTime", "personNum", "orderType",
					"personName", "personPhone", "remark", "roomId");
			order.put("restName", hotel.get("restName"));
			order.put("addTime", String.valueOf(System.currentTimeMillis()));
			return done("预约成功", Data.add("food_orders", "id", order));
		});
		s.on(P, "getCustomerOrders", r -> Reply.ok(slice(Data.find("food_orders", "restId", r.param("restId"),
				"userId", r.param("userId")), r)));
		s.on(P, "getComments", r -> {
			List<Map<String, Object>> rows = Data.find("food_comments", "restId", r.param("restId"));
			rows.sort((a, b) -> Long.compare(Long.parseLong(String.valueOf(b.get("addTime"))), Long.parseLong(String.valueOf(a.get("addTime")))));
			return Reply.ok(slice(rows, r));
		});
		s.on(P, "addComment", r -> {
			if (Data.get("food_hotels", "id", r.param("restId")) == null) return Reply.fail("餐厅不存在");
			Map<String, Object> c = fields(r, "restId", "tastePoint", "servicePoint", "environmentPoint", "avgPoint",
					"content", "pics", "userId", "userName");
			c.put("addTime", String.valueOf(System.currentTimeMillis()));
			return done("评价成功", Data.add("food_comments", "id", c));
		});
		s.on(P, "registerHotel", r -> {
			Map<String, Object> h = fields(r, "userId", "restName", "restAddr", "restCode", "classCode", "classCodeName",
					"phone", "contact", "remark", "license", "licensePic");
			h.put("status", "0");
			h.put("isRecommend", "0");
			h.put("addTime", String.valueOf(System.currentTimeMillis()));
			return done("提交成功，请等待审核", Data.add("food_hotels", "id", h));
		});
		s.on(P, "updateHotel", r -> {
			Map<String, Object> h = Data.update("food_hotels", "id", r.param("id"), fields(r, "restName", "restAddr",
					"restPic", "restType", "contact", "phone", "remark", "perPerson", "license", "licensePic"));
			return h == null ? Reply.fail("餐厅不存在") : done("修改成功", h);
		});
		s.on("/mycity_server/c.do", "uploadTmpPic", r -> {
			byte[] file = r.files.get("bizProductImgForAdd");
			if (file == null) return Reply.fail("没有上传文件");
			Map<String, Object> up = new LinkedHashMap<>();
			up.put("size", file.length);
			up = Data.add("food_uploads", "id", up);
			up.put("path", "upload/tmp/" + up.get("id") + ".jpg");
			return done("上传成功", up.get("path"));
		});
	}

	/** The rows from param start (default 0), at most param limit of them (default all). */
	private static List<Map<String, Object>> slice(List<Map<String, Object>> rows, Request r) {
		int from = Math.min(rows.size(), r.intParam("start", 0));
		return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + r.intParam("limit", rows.size()))));
	}

	private static Map<String, Object> fields(Request r, String... names) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (String n : names) if (r.param(n) != null) m.put(n, r.param(n));
		return m;
	}

	private static Response done(String msg, Object rowData) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("retCode", 1);
		m.put("retMsg", msg);
		m.put("rowData", rowData);
		return Response.json(m);
	}
}
