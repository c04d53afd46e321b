package com.dalvabex.mywuxi.server;

// Stands in for the helper-service (帮帮帮, /mycity/snb/...) backend: areas, service types, banners, services,
// orders, helpers' bank cards and withdrawals, and service picture uploads.

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BangRoutes implements Routes {
	@Override
	public void register(StubServer s) {
		s.on("/mycity/snb/area.do", "getAreas", r -> Reply.ok(Data.find("snbAreas", "parentId", r.param("parentId"))));
		s.on("/mycity/snb/type.do", "getTypes", r -> Reply.ok(Data.find("snbTypes")));
		s.on("/mycity/snb/picture.do", "getPictures", r -> Reply.ok(Data.find("snbPictures")));
		s.on("/mycity/snb/service.do", "publish", r -> {
			if (user(r.param("userId")) == null) return Reply.fail("用户不存在");
			if (type(r.param("typeId")) == null) return Reply.fail("服务类型不存在");
			Map<String, Object> row = new HashMap<>();
			for (String k : new String[] { "name", "pic", "address", "typeId", "startTime", "endTime", "detail", "priceDetail" })
				row.put(k, r.param(k));
			row.put("serverId", r.param("userId"));
			row.put("total", 0);
			row.put("count", 0);
			return one(service(Data.add("snbServices", "id", row)));
		});
		s.on("/mycity/snb/service.do", "getMyServices", r -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> row : Data.find("snbServices", "serverId", String.valueOf(r.param("userId")))) rows.add(0, service(row));
			return Reply.ok(Data.page(rows, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
		});
		s.on("/mycity/snb/order.do", "getCustomerOrders", r -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> row : Data.find("snbOrders")) {
				Map<String, Object> service = Data.get("snbServices", "id", row.get("serviceId"));
				if (service != null && String.valueOf(service.get("serverId")).equals(r.param("userId"))) rows.add(0, order(row, service));
			}
			return Reply.ok(Data.page(rows, r.intParam("pageNo", 1), r.intParam("pageSize", 10)));
		});
		s.on("/mycity/snb/order.do", "placeOrder", r -> {
			if (user(r.param("userId")) == null) return Reply.fail("用户不存在");
			Map<String, Object> service = Data.get("snbServices", "id", r.param("serviceId"));
			if (service == null) return Reply.fail("服务不存在");
			Map<String, Object> row = new HashMap<>();
			row.put("userId", r.param("userId"));
			row.put("serviceId", service.get("id"));
			row.put("address", r.param("address"));
			row.put("serviceTime", r.param("serviceTime"));
			row.put("status", "1");
			return one(order(Data.add("snbOrders", "id", row), service));
		});
		s.on("/mycity/snb/user.do", "bindBank", r -> {
			if (user(r.param("userId")) == null) return Reply.fail("用户不存在");
			Map<String, Object> changes = new HashMap<>();
			changes.put("bankName", r.param("bankName"));
			changes.put("bankNumber", r.param("bankNumber"));
			return one(user(Data.update("snbUsers", "id", r.param("userId"), changes).get("id")));
		});
		s.on("/mycity/snb/user.do", "withdraw", r -> {
			Map<String, Object> user = Data.get("snbUsers", "id", r.param("userId"));
			if (user == null) return Reply.fail("用户不存在");
			if (user.get("bankNumber") == null) return Reply.fail("请先绑定银行卡");
			Map<String, Object> row = new HashMap<>();
			row.put("userId", user.get("id"));
			row.put("bankNumber", user.get("bankNumber"));
			row.put("status", "0");
			return one(Data.add("snbWithdrawals", "id", row));
		});
		s.on("/mycity/snb/service/upload", null, r -> {
			byte[] file = r.files.get("bizProductImgForAdd");
			if (file == null || file.length == 0) return Reply.fail("请选择图片");
			Map<String, Object> row = new HashMap<>();
			// Only the size is recorded. The image bytes are not kept, so the returned path names
			// no stored file.
			row.put("size", file.length);
			row = Data.add("snbUploads", "id", row);
			row.put("path", "upload/snb/" + row.get("id") + ".jpg");
			return one(row.get("path"));
		});
	}

	/** Reply with one row (or value) in rowData instead of rows. */
	private static Response one(Object row) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("retCode", 1);
		m.put("retMsg", "操作成功");
		m.put("rowData", row);
		return Response.json(m);
	}

	/** The helper as the app sees it: id, name, phone (no bank details). */
	private static Map<String, Object> user(Object id) {
		Map<String, Object> row = Data.get("snbUsers", "id", id);
		if (row == null) return null;
		Map<String, Object> u = new LinkedHashMap<>();
		for (String k : new String[] { "id", "name", "phone" }) u.put(k, row.get(k));
		return u;
	}

	/** A top-level type or one of its sub-types, as id and name. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> type(Object id) {
		for (Map<String, Object> t : Data.find("snbTypes")) {
			List<Map<String, Object>> all = new ArrayList<>((List<Map<String, Object>>) t.get("types"));
			all.add(t);
			for (Map<String, Object> x : all)
				if (String.valueOf(x.get("id")).equals(String.valueOf(id))) {
					Map<String, Object> m = new LinkedHashMap<>();
					m.put("id", x.get("id"));
					m.put("name", x.get("name"));
					return m;
				}
		}
		return null;
	}

	private static Map<String, Object> service(Map<String, Object> row) {
		Map<String, Object> m = new LinkedHashMap<>(row);
		m.put("type", type(row.get("typeId")));
		m.put("server", user(row.get("serverId")));
		return m;
	}

	private static Map<String, Object> order(Map<String, Object> row, Map<String, Object> service) {
		Map<String, Object> m = new LinkedHashMap<>(row);
		m.put("service", service(service));
		return m;
	}
}
