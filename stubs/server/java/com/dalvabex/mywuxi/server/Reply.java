package com.dalvabex.mywuxi.server;

// Stands in for the backend's usual reply envelope: {"retCode":1|0,"retMsg":...,"rows":[...]}.

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Reply {
	public static Response ok(List<?> rows) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("retCode", 1);
		m.put("retMsg", "操作成功");
		m.put("rows", rows);
		return Response.json(m);
	}

	public static Response fail(String msg) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("retCode", 0);
		m.put("retMsg", msg);
		return Response.json(m);
	}
}
