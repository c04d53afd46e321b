package com.dalvabex.mywuxi.server;

// Stands in for the backend's replies: JSON, text, pages, images and downloads.

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class Response {
	private static final byte[] PNG = png(16, 16);
	final int status;
	final String type;
	final byte[] body;
	final Map<String, String> headers = new LinkedHashMap<>();

	public Response(int status, String type, byte[] body) {
		this.status = status;
		this.type = type;
		this.body = body;
	}

	public static Response json(Object o) {
		return text(JSON.toJSONString(o, SerializerFeature.WriteMapNullValue), "application/json;charset=UTF-8");
	}

	public static Response text(String s) {
		return text(s, "text/plain;charset=UTF-8");
	}

	public static Response html(String s) {
		return text(s, "text/html;charset=UTF-8");
	}

	public static Response status(int code, String msg) {
		return new Response(code, "text/plain;charset=UTF-8", msg.getBytes(StandardCharsets.UTF_8));
	}

	public static Response bytes(byte[] b, String type) {
		return new Response(200, type, b);
	}

	private static Response text(String s, String type) {
		return bytes(s.getBytes(StandardCharsets.UTF_8), type);
	}

	public Response header(String name, String value) {
		headers.put(name, value);
		return this;
	}

	/** Images, pages, documents and downloads named by the path; null for any other path. */
	static Response file(String path) {
		String p = path.toLowerCase();
		// In this stub every .png, .jpg, .jpeg or .gif path gets the same 16x16 grey picture
		// labelled image/png, whereas a real server returns the stored image for that path.
		if (p.matches(".*\\.(png|jpe?g|gif)")) return bytes(PNG, "image/png");
		if (p.matches(".*\\.html?")) return html("<html><head><title>" + path + "</title></head><body><p>" + path + "</p></body></html>");
		// Any .pdf path gets one fixed empty document with no pages, not the stored file.
		if (p.endsWith(".pdf")) return bytes(("%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[]/Count 0>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.ISO_8859_1), "application/pdf");
		// An .apk path gets only "PK" followed by the path, which is not an installable package as
		// a real download would be.
		if (p.endsWith(".apk")) return bytes(("PK" + path).getBytes(StandardCharsets.UTF_8), "application/vnd.android.package-archive");
		return null;
	}

	void write(OutputStream out, boolean close) throws IOException {
		StringBuilder h = new StringBuilder("HTTP/1.1 ").append(status).append(status < 300 ? " OK" : " Error").append("\r\n");
		h.append("Content-Type: ").append(type).append("\r\nContent-Length: ").append(body.length).append("\r\n");
		if (close) h.append("Connection: close\r\n");
		for (Map.Entry<String, String> e : headers.entrySet()) h.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
		out.write(h.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
		out.write(body);
		out.flush();
	}

	private static byte[] png(int w, int h) {
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
				for (int y = 0; y < h; y++) {
					z.write(0);
					for (int x = 0; x < w; x++) z.write(new byte[] { (byte) 0xcc, (byte) 0xcc, (byte) 0xcc });
				}
			}
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			DataOutputStream d = new DataOutputStream(b);
			d.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
			DataOutputStream i = new DataOutputStream(ihdr);
			i.writeInt(w);
			i.writeInt(h);
			i.write(new byte[] { 8, 2, 0, 0, 0 });
			chunk(d, "IHDR", ihdr.toByteArray());
			chunk(d, "IDAT", raw.toByteArray());
			chunk(d, "IEND", new byte[0]);
			return b.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void chunk(DataOutputStream d, String type, byte[] data) throws IOException {
		byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		d.writeInt(data.length);
		d.write(t);
		d.write(data);
		d.writeInt((int) crc.getValue());
	}
}
