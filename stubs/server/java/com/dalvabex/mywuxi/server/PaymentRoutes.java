package com.dalvabex.mywuxi.server;

// Stands in for the backend's payment endpoints: electricity (electricity.do), phone recharge (call.do),
// traffic violations (violateReg.do) and water (water.do): accounts, bills, orders and their records.

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PaymentRoutes implements Routes {
	private static final String UNPAID = "待支付", CANCELED = "已取消";

	@Override
	public void register(StubServer s) {
		String e = "/mycity/electricity.do", c = "/mycity/call.do", v = "/mycity/violateReg.do", w = "/mycity/water.do";
		s.on(e, "queryAccounts", r -> Reply.ok(Data.find("payAccounts", "userId", r.param("userId"), "kind", "electricity")));
		s.on(e, "queryBalance", r -> {
			Map<String, Object> bill = first(Data.find("payBills", "kind", "electricity", "account", r.param("account")));
			if (bill == null) return Reply.fail("户号不存在，请核对后重新输入");
			bind(r.param("userId"), "electricity", bill);
			return rowData(bill);
		});
		s.on(e, "createOrder", r -> order(r, "electricity", r.param("money"), null));
		s.on(e, "quitOrder", r -> cancel("electricity", "order_no", r.param("orderNumber")));
		s.on(e, "searchOrders", r -> Reply.ok(orders(r, "electricity", r.intParam("pageNum", 1), r.intParam("pageSize", 10))));

		s.on(c, "checkAttribution", r -> {
			Map<String, Object> seg = segment(r.param("phoneNum"));
			if (seg == null) return Reply.fail("手机号码不正确");
			Map<String, Object> detail = new LinkedHashMap<>(seg);
			detail.put("phoneNum", r.param("phoneNum"));
			return rowData(detail);
		});
		s.on(c, "searchDiscounts", r -> {
			List<Map<String, Object>> rows = Data.find("phoneDiscounts", "supplier", r.param("supplier"));
			if (!rows.isEmpty()) return Reply.ok(rows);
			Map<String, Object> m = ok("rows", rows);
			m.put("retCode", 9);
			return Response.json(m);
		});
		s.on(c, "checkMobile", r -> {
			Map<String, Object> seg = segment(r.param("phoneNum"));
			Map<String, Object> discount = Data.get("phoneDiscounts", "discountId", r.param("discountId"));
			if (seg == null || discount == null || !seg.get("supplier").equals(discount.get("supplier")))
				return Reply.fail("手机号码与所选充值优惠不符");
			return Reply.ok(new ArrayList<>());
		});
		s.on(c, "createOrder", r -> order(r, "call", r.param("presentPrice"), null));
		s.on(c, "quitOrder", r -> cancel("call", "order_no", r.param("orderNumber")));
		s.on(c, "searchOrders", r -> Reply.ok(orders(r, "call", r.intParam("pageNum", 1), r.intParam("pageSize", 10))));
		s.on(c, "searchRecords", r -> Response.json(orders(r, "call", r.intParam("pageNum", 1), r.intParam("pageSize", 10))));

		s.on(v, "queryCars", r -> {
			List<Map<String, Object>> cars = new ArrayList<>();
			for (Map<String, Object> car : Data.find("cars", "user_id", r.param("userId"))) {
				Map<String, Object> row = new LinkedHashMap<>(car);
				int fine = 0, points = 0;
				List<Map<String, Object>> open = Data.find("violations", "plate_number", car.get("plate_number"), "status", "0");
				for (Map<String, Object> x : open) {
					fine += num(x.get("illegalFine"));
					points += num(x.get("illegalPoints"));
				}
				row.put("violatereg_number", open.size() + "");
				row.put("money", fine + "");
				row.put("violatereg_points", points + "");
				cars.add(row);
			}
			return Reply.ok(cars);
		});
		s.on(v, "addCar", r -> {
			Map<String, Object> vehicle = first(Data.find("vehicles", "plate_number", r.param("plateNumber"),
					"frame_number", r.param("frameNumber"), "engine_number", r.param("engineNumber")));
			if (vehicle == null) return Reply.fail("车辆信息有误，请核对车牌号、车架号和发动机号");
			if (!Data.find("cars", "user_id", r.param("userId"), "plate_number", r.param("plateNumber")).isEmpty())
				return Reply.fail("该车辆已添加");
			Map<String, Object> car = new LinkedHashMap<>(vehicle);
			car.put("user_id", r.param("userId"));
			car.put("create_time", now());
			Data.add("cars", "id", car);
			return Reply.ok(new ArrayList<>());
		});
		s.on(v, "queryViolations", r -> {
			Map<String, Object> car = first(Data.find("cars", "user_id", r.param("userId"), "plate_number", r.param("plateNumber")));
			Map<String, Object> m = ok("rows", Data.find("violations", "plate_number", r.param("plateNumber"), "status", "0"));
			m.put("vehiclerecord_id", car == null ? null : String.valueOf(car.get("id")));
			return Response.json(m);
		});
		s.on(v, "queryDoneViolations", r -> {
			List<Map<String, Object>> done = new ArrayList<>();
			for (Map<String, Object> x : Data.find("violations", "plate_number", r.param("plateNumber"), "status", "1")) {
				Map<String, Object> row = new LinkedHashMap<>();
				for (String k : new String[] { "penaltyNumber", "illegalTime", "illegalArea", "illegalInfo", "illegalCode", "illegalFine", "illegalAgentFee", "illegalPoints" })
					row.put(k.replaceAll("([A-Z])", "_$1").toLowerCase(), x.get(k));
				row.put("sp_order_no", x.get("sp_order_no"));
				row.put("spStatusValue", "订单已缴费");
				done.add(row);
			}
			return Reply.ok(r.intParam("currPage", -1) < 0 ? done : Data.page(done, r.intParam("currPage", 1), r.intParam("pageSize", 10)));
		});
		s.on(v, "createOrder", r -> {
			JSONArray spOrders = new JSONArray();
			int money = 0;
			for (Object o : JSON.parseArray(r.param("violations"))) {
				Map<String, Object> x = first(Data.find("violations", "penaltyNumber", ((JSONObject) o).getString("penaltyNumber"), "status", "0"));
				if (x == null) return Reply.fail("所选违章不存在或已处理");
				int each = num(x.get("illegalFine")) + num(x.get("illegalAgentFee"));
				money += each;
				JSONObject sp = new JSONObject(true);
				sp.put("sp_order_no", "SP" + x.get("penaltyNumber"));
				sp.put("penalty_number", x.get("penaltyNumber"));
				sp.put("money", each + "");
				sp.put("illegal_info", x.get("illegalInfo"));
				sp.put("spStatusValue", "订单" + UNPAID);
				spOrders.add(sp);
			}
			return order(r, "violation", money + "", spOrders);
		});
		s.on(v, "cancelOrder", r -> cancel("violation", "paypal_order_no", r.param("paypalOrderNumber")));
		s.on(v, "searchOrders", r -> {
			int page = r.intParam("currPage", -1);
			return Reply.ok(orders(r, "violation", page < 0 ? 1 : page, page < 0 ? Integer.MAX_VALUE : r.intParam("pageSize", 10)));
		});

		s.on(w, "queryAccounts", r -> Response.json(Data.find("payAccounts", "userId", r.param("userId"), "kind", "water")));
		s.on(w, "addAccount", r -> {
			Map<String, Object> bill = first(Data.find("payBills", "kind", "water", "account", r.param("account")));
			Map<String, Object> values = new LinkedHashMap<>();
			values.put("account", r.param("account"));
			values.put("companyName", r.param("companyId"));
			values.put("accountName", bill == null ? null : bill.get("accountName"));
			return Response.json(bind(r.param("userId"), "water", values));
		});
		s.on(w, "queryFee", r -> {
			Map<String, Object> bill = first(Data.find("payBills", "kind", "water", "account", r.param("account")));
			Map<String, Object> fee = bill == null ? new LinkedHashMap<>() : new LinkedHashMap<>(bill);
			fee.put("feeResult", bill == null ? "0" : "1");
			fee.putIfAbsent("account", r.param("account"));
			fee.putIfAbsent("status", "暂无账单");
			return Response.json(fee);
		});
		s.on(w, "createOrder", r -> Response.json(orderModel(addOrder(r, "water", r.param("money"), null))));
		s.on(w, "searchOrders", r -> Response.json(orders(r, "water", 1, Integer.MAX_VALUE)));
	}

	/** Binds the account to the user once; returns the user's account row. */
	private static Map<String, Object> bind(String userId, String kind, Map<String, Object> values) {
		Map<String, Object> row = first(Data.find("payAccounts", "userId", userId, "kind", kind, "account", values.get("account")));
		if (row != null || userId == null) return row;
		Map<String, Object> add = new LinkedHashMap<>();
		add.put("userId", userId);
		add.put("kind", kind);
		for (String k : new String[] { "account", "companyName", "accountName" }) add.put(k, values.get(k));
		return Data.add("payAccounts", "feeId", add);
	}

	private static Response order(Request r, String kind, String money, JSONArray spOrders) {
		return rowData(orderModel(addOrder(r, kind, money, spOrders)));
	}

	private static Map<String, Object> addOrder(Request r, String kind, String money, JSONArray spOrders) {
		int id = Data.nextId("payOrders", "id");
		Map<String, Object> o = new LinkedHashMap<>();
		o.put("id", id);
		o.put("userId", r.param("userId"));
		o.put("kind", kind);
		o.put("order_no", String.format("DD%08d", id));
		o.put("paypal_order_no", String.format("ZF%08d", id));
		o.put("product_name", r.param("subject"));
		o.put("description", r.param("body"));
		o.put("money", money);
		o.put("statusValue", UNPAID);
		o.put("create_time", now());
		o.put("spOrder", spOrders == null ? new JSONArray() : spOrders);
		return Data.add("payOrders", "id", o);
	}

	/** The order as the app's order model reads it. */
	private static Map<String, Object> orderModel(Map<String, Object> o) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("userId", o.get("userId"));
		m.put("orderNumber", o.get("order_no"));
		m.put("paypalOrderNumber", o.get("paypal_order_no"));
		m.put("productName", o.get("product_name"));
		m.put("realMoney", o.get("money"));
		m.put("orderDescription", o.get("description"));
		return m;
	}

	private static Response cancel(String kind, String field, String number) {
		Map<String, Object> o = first(Data.find("payOrders", "kind", kind, field, number, "statusValue", UNPAID));
		if (o == null) return Reply.fail("订单不存在或不可取消");
		o.put("statusValue", CANCELED);
		for (Object sp : (JSONArray) o.get("spOrder")) ((JSONObject) sp).put("spStatusValue", "订单" + CANCELED);
		Map<String, Object> m = ok("rows", new ArrayList<>());
		m.put("retMsg", "订单已取消");
		return Response.json(m);
	}

	/** The user's orders of that kind, newest first, one page. */
	private static List<Map<String, Object>> orders(Request r, String kind, int pageNum, int pageSize) {
		List<Map<String, Object>> rows = Data.find("payOrders", "userId", r.param("userId"), "kind", kind);
		Collections.reverse(rows);
		return Data.page(rows, pageNum, pageSize);
	}

	private static Map<String, Object> segment(String phone) {
		return phone == null || !phone.matches("\\d{11}") ? null : Data.get("phoneSegments", "prefix", phone.substring(0, 3));
	}

	private static Response rowData(Object row) {
		return Response.json(ok("rowData", row));
	}

	private static Map<String, Object> ok(String key, Object value) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("retCode", 1);
		m.put("retMsg", "操作成功");
		m.put(key, value);
		return m;
	}

	private static Map<String, Object> first(List<Map<String, Object>> rows) {
		return rows.isEmpty() ? null : rows.get(0);
	}

	private static int num(Object o) {
		return o == null || String.valueOf(o).isEmpty() ? 0 : Integer.parseInt(String.valueOf(o));
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
