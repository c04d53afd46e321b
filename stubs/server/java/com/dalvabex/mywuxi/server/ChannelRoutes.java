package com.dalvabex.mywuxi.server;

// Stands in for the backend's city-channel endpoints: weather, news, scenic spots (want/been there,
// comments) and education news.

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChannelRoutes implements Routes {
	@Override
	public void register(StubServer s) {
		s.on("/mycity/weather.do", "getWeather", r -> {
			List<Map<String, Object>> days = Data.find("weather");
			Map<String, Object> city = new LinkedHashMap<>();
			city.put("currentCity", days.get(0).get("currentCity"));
			city.put("weather_data", days);
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("error", 0);
			m.put("results", List.of(city));
			return Response.json(m);
		});
		s.on("/mycity/news.do", "getInfoList", r -> Reply.ok(Data.page(newest(Data.find("news",
				"snzxnewstype", r.param("type")), "snzxnewsdate"), r.intParam("page", 1), r.intParam("rows", 10))));
		s.on("/mycity/scenery.do", "getSceneryList", r -> {
			String type = "-1".equals(r.param("type")) ? null : r.param("type");
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> row : Data.page(newest(Data.find("scenes", "istop", r.param("istop"),
					"sceneryType", type), "createdate"), r.intParam("page", 1), r.intParam("rows", 10))) {
				Map<String, Object> scene = new HashMap<>(row);
				scene.put("wantthere", String.valueOf(!Data.find("scene_wants", "userId", r.param("userId"),
						"sceneryId", row.get("sceneryId")).isEmpty()));
				out.add(scene);
			}
			return Reply.ok(out);
		});
		s.on("/mycity/scenery.do", "addWantThere", r -> mark("scene_wants", r));
		s.on("/mycity/scenery.do", "addBeenThere", r -> mark("scene_beens", r));
		s.on("/mycity/scenery.do", "getComments", r -> Reply.ok(newest(Data.find("scene_comments",
				"sceneryId", r.param("sceneryId")), "createTime")));
		s.on("/mycity/scenery.do", "addComment", r -> {
			if (r.param("comment") == null || r.param("comment").trim().isEmpty()) return Reply.fail("请填写评论内容");
			Map<String, Object> c = new LinkedHashMap<>();
			for (String k : new String[] { "sceneryId", "userId", "userName", "comment", "commentLevel" }) c.put(k, r.param(k));
			c.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			return Reply.ok(List.of(Data.add("scene_comments", "commentId", c)));
		});
		s.on("/mycity/education.do", "getEduNewsList", r -> Reply.ok(Data.page(newest(Data.find("edu_news"),
				"createdate"), r.intParam("page", 1), r.intParam("rows", 10))));
		s.on("/mycity/education.do", "getEduNewsBanners", r -> Reply.ok(newest(Data.find("edu_news", "istop", "1"), "createdate")));
	}

	/** A user's want-to-go / been-there mark on a scene, once per user and scene. */
	private static Response mark(String table, Request r) {
		if (Data.find(table, "userId", r.param("userId"), "sceneryId", r.param("sceneryId")).isEmpty()) {
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("userId", r.param("userId"));
			m.put("sceneryId", r.param("sceneryId"));
			Data.add(table, "markId", m);
		}
		return Reply.ok(List.of());
	}

	private static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String dateField) {
		rows.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get(dateField))).reversed());
		return rows;
	}
}
