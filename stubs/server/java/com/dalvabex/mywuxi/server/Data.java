package com.dalvabex.mywuxi.server;

// Stands in for the backend's database: in-memory tables seeded from server-data.json.

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Data {
	private static final Map<String, List<Map<String, Object>>> TABLES = new ConcurrentHashMap<>();

	static {
		try (InputStream in = Data.class.getClassLoader().getResourceAsStream("server-data.json")) {
			JSONObject all = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
			for (String name : all.keySet()) {
				JSONArray rows = all.getJSONArray(name);
				for (int i = 0; i < rows.size(); i++) table(name).add(rows.getJSONObject(i));
			}
		} catch (Exception e) {
			throw new IllegalStateException("server-data.json", e);
		}
	}

	/** The live table (created empty when unknown); lock it while iterating. */
	public static List<Map<String, Object>> table(String name) {
		return TABLES.computeIfAbsent(name, n -> Collections.synchronizedList(new ArrayList<>()));
	}

	/** Copy of the rows whose fields equal the given values (name, value, name, value...; null values are skipped). */
	public static List<Map<String, Object>> find(String name, Object... fieldValues) {
		List<Map<String, Object>> out = new ArrayList<>();
		List<Map<String, Object>> t = table(name);
		synchronized (t) {
			rows: for (Map<String, Object> row : t) {
				for (int i = 0; i + 1 < fieldValues.length; i += 2)
					if (fieldValues[i + 1] != null && !String.valueOf(fieldValues[i + 1]).equals(String.valueOf(row.get(String.valueOf(fieldValues[i])))))
						continue rows;
				out.add(row);
			}
		}
		return out;
	}

	/** First row whose idField equals id, or null. */
	public static Map<String, Object> get(String name, String idField, Object id) {
		List<Map<String, Object>> rows = find(name, idField, String.valueOf(id));
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** Page pageNum (1-based) of pageSize rows. */
	public static <T> List<T> page(List<T> rows, int pageNum, int pageSize) {
		int from = Math.max(0, (pageNum - 1) * pageSize);
		return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
	}

	public static int nextId(String name, String idField) {
		int max = 0;
		for (Map<String, Object> row : find(name)) {
			try {
				max = Math.max(max, Integer.parseInt(String.valueOf(row.get(idField))));
			} catch (NumberFormatException e) {
				// non-numeric id
			}
		}
		return max + 1;
	}

	/** Adds the row, giving it the next id in idField when it has none. */
	public static Map<String, Object> add(String name, String idField, Map<String, ?> values) {
		Map<String, Object> row = new JSONObject(new java.util.LinkedHashMap<>(values));
		List<Map<String, Object>> t = table(name);
		synchronized (t) {
			if (row.get(idField) == null) row.put(idField, nextId(name, idField));
			t.add(row);
		}
		return row;
	}

	/** Puts the changes into the row with that id; returns the row or null. */
	public static Map<String, Object> update(String name, String idField, Object id, Map<String, ?> changes) {
		Map<String, Object> row = get(name, idField, id);
		if (row != null) row.putAll(changes);
		return row;
	}

	public static boolean delete(String name, String idField, Object id) {
		Map<String, Object> row = get(name, idField, id);
		return row != null && table(name).remove(row);
	}
}
