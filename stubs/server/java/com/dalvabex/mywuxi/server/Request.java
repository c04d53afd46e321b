package com.dalvabex.mywuxi.server;

// Stands in for the backend's view of an incoming request: target, headers, query/form/multipart params and files.

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Request {
	public String method, host, path;
	public final Map<String, String> headers = new HashMap<>();
	public final Map<String, String> params = new HashMap<>();
	public final Map<String, byte[]> files = new HashMap<>();
	public byte[] body = new byte[0];

	public String param(String name) {
		return params.get(name);
	}

	public int intParam(String name, int def) {
		try {
			return Integer.parseInt(params.get(name).trim());
		} catch (Exception e) {
			return def;
		}
	}

	public String header(String name) {
		return headers.get(name.toLowerCase());
	}

	public String text() {
		return new String(body, StandardCharsets.UTF_8);
	}

	/** Reads one request; null at end of stream. tlsHost: the CONNECT host when inside a tunnel. */
	static Request read(InputStream in, String tlsHost) throws IOException {
		String line = line(in);
		while (line != null && line.isEmpty()) line = line(in);
		if (line == null) return null;
		Request r = new Request();
		String[] p = line.split(" ");
		r.method = p[0];
		for (String h; (h = line(in)) != null && !h.isEmpty();) {
			int c = h.indexOf(':');
			if (c > 0) r.headers.put(h.substring(0, c).trim().toLowerCase(), h.substring(c + 1).trim());
		}
		String target = p.length > 1 ? p[1] : "/";
		if ("CONNECT".equals(r.method)) {
			r.host = target.replaceFirst(":\\d+$", "");
			return r;
		}
		String hostPort = tlsHost != null ? tlsHost : String.valueOf(r.header("host"));
		int s = target.indexOf("://");
		if (s >= 0) {
			int slash = target.indexOf('/', s + 3);
			hostPort = target.substring(s + 3, slash < 0 ? target.length() : slash);
			target = slash < 0 ? "/" : target.substring(slash);
		}
		r.host = hostPort.replaceFirst(":\\d+$", "");
		int q = target.indexOf('?');
		r.path = decode(q < 0 ? target : target.substring(0, q));
		r.form(q < 0 ? null : target.substring(q + 1));
		r.readBody(in);
		String type = String.valueOf(r.header("content-type"));
		if (type.startsWith("application/x-www-form-urlencoded")) r.form(r.text());
		else if (type.startsWith("multipart/form-data")) r.multipart(type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
		return r;
	}

	private void readBody(InputStream in) throws IOException {
		if ("chunked".equalsIgnoreCase(header("transfer-encoding"))) {
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			for (int n; (n = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0; line(in)) buf.write(in.readNBytes(n));
			while (!line(in).isEmpty()) { }
			body = buf.toByteArray();
		} else if (header("content-length") != null) {
			body = in.readNBytes(Integer.parseInt(header("content-length")));
		}
	}

	private void form(String s) {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			int e = kv.indexOf('=');
			if (e < 0) params.put(decode(kv), "");
			else params.put(decode(kv.substring(0, e)), decode(kv.substring(e + 1)));
		}
	}

	private void multipart(String boundary) {
		String all = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
			int split = part.indexOf("\r\n\r\n");
			if (split < 0) continue;
			String head = part.substring(0, split);
			String data = part.substring(split + 4);
			if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
			String name = head.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
			byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
			if (head.contains("filename=")) files.put(name, bytes);
			else params.put(name, new String(bytes, StandardCharsets.UTF_8));
		}
	}

	private static String decode(String s) {
		return URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private static String line(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		int c;
		while ((c = in.read()) >= 0 && c != '\n') if (c != '\r') b.write(c);
		return c < 0 && b.size() == 0 ? null : b.toString(StandardCharsets.UTF_8);
	}
}
