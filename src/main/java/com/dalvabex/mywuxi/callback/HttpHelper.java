/*
 * Single sign-on REST client that uses plain HttpURLConnection for four calls. The first obtains a
 * login ticket from a username and password. The second exchanges that ticket for a service
 * ticket. The third fetches user-info JSON with the service ticket, and the fourth deletes the
 * login ticket. All four share send(), which sets 15-second timeouts and writes any form as UTF-8.
 * Three of them turn an IOException into null, while fetchUserInfo lets it propagate.
 */
package com.dalvabex.mywuxi.callback;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 单点登录票据客户端（REST 方式）：登录票据、服务票据、用户信息、注销票据
 */
public class HttpHelper {

	public HttpHelper(Context context) {
	}

	/** 返回登录票据 TGT；用户名或密码错误返回 "400"，网络异常返回 null */
	public String requestTicket(String url, String username, String password) {
		try {
			HttpURLConnection conn = send(url, "POST",
					"username=" + URLEncoder.encode(username, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8"));
			int code = conn.getResponseCode();
			// 201 means the ticket was created, and the ticket is the last path segment of
			// Location. For example, ".../tickets/TGT-1" yields "TGT-1".
			if (code == 201) {
				String location = conn.getHeaderField("Location");
				return location.substring(location.lastIndexOf('/') + 1);
			}
			// Any status other than 201 or 400 returns null, the same result as a network error.
			return code == 400 ? "400" : null;
		} catch (IOException e) {
			return null;
		}
	}

	/** 以登录票据换取 service 的服务票据，失败返回 null */
	public String requestServiceTicket(String url, String tgt, String service) {
		try {
			HttpURLConnection conn = send(url + "/" + tgt, "POST", "service=" + URLEncoder.encode(service, "UTF-8"));
			// The reply body is trimmed, so a trailing newline is not sent along with the ticket.
			return conn.getResponseCode() == 200 ? read(conn).trim() : null;
		} catch (IOException e) {
			return null;
		}
	}

	/** 凭服务票据取用户信息 JSON */
	public String fetchUserInfo(String url, String st) throws IOException {
		HttpURLConnection conn = send(url + "?ticket=" + URLEncoder.encode(st, "UTF-8"), "GET", null);
		// Any status other than 200 is raised as an IOException that carries the code.
		if (conn.getResponseCode() != 200) throw new IOException("HTTP " + conn.getResponseCode());
		return read(conn);
	}

	/** 注销登录票据，返回服务器应答 */
	public String deleteTicket(String url, String tgt) {
		try {
			HttpURLConnection conn = send(url + "/" + tgt, "DELETE", null);
			// The body is returned whatever the status, since read() falls back to the error
			// stream.
			return read(conn);
		} catch (IOException e) {
			return null;
		}
	}

	private HttpURLConnection send(String url, String method, String form) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(15000);
		conn.setRequestMethod(method);
		// A null form sends no body, which is how the GET and DELETE calls are made.
		if (form != null) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(form.getBytes("UTF-8"));
			out.close();
		}
		return conn;
	}

	private String read(HttpURLConnection conn) throws IOException {
		// For 400 and above the body is read from the error stream, and a null stream yields "".
		InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		if (in != null) {
			byte[] b = new byte[4096];
			// The loop copies in 4096-byte chunks until read returns 0 or less.
			for (int n; (n = in.read(b)) > 0;) buf.write(b, 0, n);
			in.close();
		}
		return buf.toString("UTF-8");
	}
}
