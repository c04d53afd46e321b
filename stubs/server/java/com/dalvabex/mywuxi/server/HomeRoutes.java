package com.dalvabex.mywuxi.server;

// Stands in for the backend endpoints of the home tab: picture upload, real-name authentication,
// credit news and the subsistence allowance query.

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeRoutes implements Routes {
	@Override
	public void register(StubServer s) {
		s.on("/mycity/c.do", "upload2Tmp", r -> {
			if (r.files.isEmpty()) return Reply.fail("没有上传文件");
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("retCode", 1);
			m.put("retMsg", "upload/tmp/" + Data.add("uploads", "id", Map.of("size", r.files.values().iterator().next().length)).get("id") + ".jpg");
			return Response.json(m);
		});
		s.on("/mycity/album.do", "searchAlbums", r -> {
			List<Map<String, Object>> rows = Data.find("authentics", "customerId", r.param("customerId"));
			return rows.isEmpty() ? Reply.fail("未提交认证资料") : Reply.ok(rows);
		});
		s.on("/mycity/album.do", "addAlbum", r -> {
			Data.add("authentics", "authenticId", Map.of("customerId", r.param("customerId"), "customerUsername", r.param("customerUsername"),
					"album", r.param("album"), "albumSeq", "1", "passFlag", "151"));
			return Reply.ok(List.of());
		});
		s.on("/mycity/album.do", "modifyAlbum", r -> {
			Map<String, Object> row = Data.update("authentics", "authenticId", r.param("authenticId"), Map.of("album", r.param("album"), "passFlag", "151"));
			return row == null ? Reply.fail("认证资料不存在") : Reply.ok(List.of());
		});
		s.on("/mycity/credit.do", "getCreditNews", r -> {
			List<Map<String, Object>> rows = Data.find("creditNews");
			rows.sort(Comparator.comparing((Map<String, Object> n) -> String.valueOf(n.get("newsdate"))).reversed());
			return Reply.ok(Data.page(rows, r.intParam("pageNum", 1), r.intParam("pageSize", 10)));
		});
		s.on("/mycity/credit.do", "getTopCreditNews", r -> Reply.ok(Data.find("creditNews", "istop", "01")));
		s.on("/mycity/dibao.do", "searchDiBao", r -> {
			List<Map<String, Object>> rows = Data.find("dibao", "name", r.param("name"), "idCard", r.param("idCard"));
			return rows.isEmpty() ? Reply.fail("没有查询到低保发放记录") : Reply.ok(rows);
		});
	}
}
