package com.dalvabex.mywuxi.server;

// Stands in for the sign-in ticket service (/v1/tickets, user info), the user-centre endpoints (name and mobile
// checks, SMS code, registration, password reset), feedback, about, and the store and forum pages that take a ticket.

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class AccountRoutes implements Routes {
	/**
	 * Tickets live only in memory and never time out, unlike a CAS server's timed expiry. A
	 * ticket-granting ticket lasts until DELETE or restart, and a service ticket until its first
	 * validation.
	 */
	private static final Map<String, String> TGT = new ConcurrentHashMap<>();
	private static final Map<String, String[]> ST = new ConcurrentHashMap<>();
	private static final AtomicInteger SEQ = new AtomicInteger();
	private static final Random RANDOM = new Random();

	@Override
	public void register(StubServer s) {
		s.on("/v1/tickets", null, r -> {
			List<Map<String, Object>> u = Data.find("users", "customerUsername", r.param("username"), "password", r.param("password"));
			if (r.param("username") == null || r.param("password") == null || u.isEmpty()) return Response.status(400, "error.authentication.credentials.bad");
			String tgt = "TGT-" + SEQ.incrementAndGet() + "-" + Long.toHexString(RANDOM.nextLong());
			TGT.put(tgt, String.valueOf(u.get(0).get("customerId")));
			return new Response(201, "text/plain", tgt.getBytes(StandardCharsets.UTF_8)).header("Location", "https://" + r.host + "/v1/tickets/" + tgt);
		});
		s.on("/v1/tickets/*", null, r -> {
			String tgt = r.path.substring(r.path.lastIndexOf('/') + 1);
			if ("DELETE".equals(r.method)) return TGT.remove(tgt) != null ? Response.text(tgt) : Response.status(404, "TGT not found");
			String id = TGT.get(tgt);
			if (id == null || r.param("service") == null) return Response.status(404, "TGT not found");
			String st = "ST-" + SEQ.incrementAndGet() + "-" + Long.toHexString(RANDOM.nextLong());
			ST.put(st, new String[] { id, r.param("service") });
			return Response.text(st);
		});
		s.on("/open/m/user/v1/info", null, r -> {
			Map<String, Object> u = validate(r.param("ticket"), "https://" + r.host + r.path);
			if (u == null) return result(1, "票据无效", null);
			Map<String, Object> c = new LinkedHashMap<>();
			c.put("customerId", u.get("customerId"));
			c.put("customerUsername", URLEncoder.encode(String.valueOf(u.get("customerUsername")), StandardCharsets.UTF_8));
			c.put("customerNickname", u.get("customerNickname"));
			c.put("customerImg", u.get("customerImg"));
			return result(0, "成功", c);
		});
		s.on("/mycity/customer.do", "checkUserName", r -> Data.find("users", "customerUsername", r.param("username")).isEmpty()
				? result(0, "该用户名可用", null) : result(1, "该用户名已被注册", null));
		s.on("/mycity/customer.do", "checkMobile", r -> Data.find("users", "mobile", r.param("mobile")).isEmpty()
				? result(0, "该手机号可以注册", null) : result(1, "该手机号已被注册", null));
		s.on("/mycity/customer.do", "sendSmsCode", r -> {
			// No message is sent. The code is only stored in smsCodes, where smsCodeMatches
			// accepts just the latest one for that mobile.
			String code = String.format("%06d", RANDOM.nextInt(1000000));
			Data.table("smsCodes").add(new LinkedHashMap<>(Map.of("mobile", r.param("mobile"), "code", code)));
			return result(0, "验证码已发送", null);
		});
		s.on("/mycity/customer.do", "register", r -> {
			if (!Data.find("users", "customerUsername", r.param("username")).isEmpty()) return result(1, "该用户名已被注册", null);
			if (!Data.find("users", "mobile", r.param("mobile")).isEmpty()) return result(1, "该手机号已被注册", null);
			if (!smsCodeMatches(r.param("mobile"), r.param("code"))) return result(1, "验证码不正确", null);
			Map<String, Object> u = new LinkedHashMap<>();
			u.put("customerUsername", r.param("username"));
			u.put("customerNickname", r.param("username"));
			u.put("mobile", r.param("mobile"));
			u.put("password", r.param("password"));
			Data.add("users", "customerId", u);
			return result(0, "注册成功", null);
		});
		s.on("/mycity/customer.do", "findByMobile", r -> {
			List<Map<String, Object>> u = Data.find("users", "mobile", r.param("mobile"));
			if (u.isEmpty()) return result(1, "该用户不存在", null);
			return result(0, "成功", Map.of("customerId", u.get(0).get("customerId"), "customerUsername", u.get(0).get("customerUsername")));
		});
		s.on("/mycity/customer.do", "updatePassword", r -> {
			Map<String, Object> u = Data.get("users", "customerId", r.param("customerId"));
			if (u == null) return result(1, "该用户不存在", null);
			if (!smsCodeMatches(String.valueOf(u.get("mobile")), r.param("code"))) return result(1, "验证码不正确", null);
			Data.update("users", "customerId", r.param("customerId"), Map.of("password", r.param("password")));
			return result(0, "修改成功", null);
		});
		s.on("/mycity/feedback.do", "addFeedback", r -> {
			Map<String, Object> f = new LinkedHashMap<>();
			f.put("customerId", r.param("customerId"));
			f.put("content", r.param("content"));
			Data.add("feedbacks", "feedbackId", f);
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("retCode", 1);
			m.put("retMsg", "提交成功，感谢您的反馈");
			return Response.json(m);
		});
		s.on("/mycity/about.do", "getAbout", r -> {
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("retCode", 1);
			m.put("retMsg", Data.find("about").get(0).get("text"));
			return Response.json(m);
		});
		// Store and forum pages are bare placeholders that show a title and the signed-in name, or
		// 游客 when the ticket does not validate.
		s.on("/m", null, r -> page("商城首页", null));
		s.on("/forum.php", null, r -> page("社区论坛", null));
		s.on("/m/checklogincas.htm", null, r -> page(r.param("url"), validate(r.param("ticket"), "http://" + r.host + r.path + "?url=" + r.param("url"))));
		s.on("/checklogincas.php", null, r -> page(r.param("url"), validate(r.param("ticket"), "http://" + r.host + r.path + "?url=" + r.param("url"))));
	}

	/** Whether code is the last SMS code sent to mobile. */
	private static boolean smsCodeMatches(String mobile, String code) {
		List<Map<String, Object>> sent = Data.find("smsCodes", "mobile", mobile);
		return mobile != null && code != null && !sent.isEmpty() && code.equals(sent.get(sent.size() - 1).get("code"));
	}

	/** The user of a service ticket issued for that service; each ticket is good once. */
	private static Map<String, Object> validate(String st, String service) {
		String[] t = st == null ? null : ST.remove(st);
		return t == null || !t[1].equals(service) ? null : Data.get("users", "customerId", t[0]);
	}

	private static Response result(int result, String desc, Object data) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("result", result);
		m.put("desc", desc);
		m.put("data", data);
		return Response.json(m);
	}

	private static Response page(String title, Map<String, Object> user) {
		String who = user == null ? "游客" : String.valueOf(user.get("customerUsername"));
		return Response.html("<html><head><title>" + title + "</title></head><body><p>" + title + "</p><p>" + who + "</p></body></html>");
	}
}
