package com.dalvabex.mywuxi.server;

// Stands in for the backend endpoints the app's start calls: channels, latest version, job constants.

import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class CoreRoutes implements Routes {
	@Override
	public void register(StubServer s) {
		s.on("/mycity/channel.do", "getChannelTypes", r -> Response.json(Data.find("channels").get(0)));
		s.on("/mycity/version.do", "getLatestVersion", r -> {
			List<Map<String, Object>> rows = Data.find("versions");
			rows.sort(Comparator.comparingInt((Map<String, Object> v) -> Integer.parseInt(String.valueOf(v.get("versionCode")))).reversed());
			return Reply.ok(rows);
		});
		s.on("/mycity/job.do", "getWelfares", r -> Reply.ok(Data.find("welfares")));
		s.on("/mycity/job.do", "getSalaries", r -> Reply.ok(Data.find("salaries")));
		s.on("/mycity/job.do", "getAreas", r -> Reply.ok(Data.find("areas")));
	}
}
