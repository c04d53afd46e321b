package com.dalvabex.mywuxi.server;

// Stands in for every network service the app calls (city-services backend, sign-in ticket service, store,
// house and forum pages, uploads, images): a local HTTP(S) proxy that answers every request itself.

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class StubServer {
	public interface Handler {
		Response handle(Request r) throws Exception;
	}

	static final Routes[] ROUTES = { new CoreRoutes(), new AccountRoutes(), new HomeRoutes(), new ChannelRoutes(), new PaymentRoutes(), new RecruitRoutes(), new BangRoutes(), new FoodRoutes() };

	private static StubServer instance;
	private final Map<String, Handler> routes = new ConcurrentHashMap<>();
	private final ServerSocket socket;
	private SSLSocketFactory tls;

	private StubServer() throws Exception {
		socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		for (Routes r : ROUTES) r.register(this);
	}

	public static synchronized StubServer start() {
		if (instance != null) return instance;
		try {
			instance = new StubServer();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		String port = String.valueOf(instance.socket.getLocalPort());
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", port);
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", port);
		System.setProperty("http.nonProxyHosts", "");
		daemon(instance::accept);
		return instance;
	}

	/** method: the value of the "method" query/form param, or null to match the path alone. */
	public void on(String path, String method, Handler h) {
		routes.put(method == null ? path : path + "?" + method, h);
	}

	private static void daemon(Runnable r) {
		Thread t = new Thread(r, "stub-server");
		t.setDaemon(true);
		t.start();
	}

	private void accept() {
		while (true) {
			try {
				Socket s = socket.accept();
				daemon(() -> serve(s));
			} catch (Exception e) {
				return;
			}
		}
	}

	private void serve(Socket s) {
		try (Socket raw = s) {
			InputStream in = s.getInputStream();
			OutputStream out = s.getOutputStream();
			String tlsHost = null;
			Request r;
			while ((r = Request.read(in, tlsHost)) != null) {
				if ("CONNECT".equals(r.method)) {
					out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
					out.flush();
					SSLSocket ssl = (SSLSocket) tls().createSocket(s, r.host, s.getPort(), true);
					ssl.setUseClientMode(false);
					in = ssl.getInputStream();
					out = ssl.getOutputStream();
					tlsHost = r.host;
					continue;
				}
				Response resp = dispatch(r);
				boolean close = "close".equalsIgnoreCase(r.header("connection"));
				resp.write(out, close);
				if (close) return;
			}
		} catch (Exception e) {
			// client went away
		}
	}

	Response dispatch(Request r) {
		try {
			String m = r.param("method");
			Handler h = m == null ? null : routes.get(r.path + "?" + m);
			if (h == null) h = routes.get(r.path);
			if (h == null) h = routes.get(r.path.replaceFirst("/[^/]*$", "/*"));
			if (h != null) return h.handle(r);
			if ("GET".equals(r.method)) {
				Response f = Response.file(r.path);
				if (f != null) return f;
			}
			return Response.status(404, "Not Found: " + r.path);
		} catch (Exception e) {
			e.printStackTrace();
			return Response.status(500, String.valueOf(e));
		}
	}

	private synchronized SSLSocketFactory tls() throws Exception {
		if (tls == null) {
			char[] pw = "changeit".toCharArray();
			KeyStore ks = KeyStore.getInstance("PKCS12");
			// One certificate from target/proxy.p12 is presented for every tunnelled host, whereas
			// each real service presents its own.
			try (FileInputStream f = new FileInputStream("target/proxy.p12")) {
				ks.load(f, pw);
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, pw);
			SSLContext ctx = SSLContext.getInstance("TLS");
			ctx.init(kmf.getKeyManagers(), null, null);
			tls = ctx.getSocketFactory();
		}
		return tls;
	}
}
