// Stand-in for xUtils' HttpUtils: real HTTP over HttpURLConnection on a background thread,
// multipart upload and download to a file, callbacks on the main looper.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpUtils {
    private final Handler main = new Handler(Looper.getMainLooper());

    private interface Job<T> {
        T run(HttpURLConnection c) throws Exception;
    }

    /**
     * Returns nothing, whereas xUtils' send returns an HttpHandler for cancelling, so a request
     * here cannot be stopped once started. The body is always multipart and holds only the file
     * fields, even when there are none.
     */
    public void send(HttpRequest.HttpMethod method, String url, final RequestParams params, final RequestCallBack<String> callBack) {
        start(method.name(), url, callBack, new Job<String>() {
            public String run(HttpURLConnection c) throws Exception {
                String boundary = "----xu" + System.nanoTime();
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                long total = 0, done = 0;
                for (File f : params.files.values()) total += f.length();
                OutputStream out = c.getOutputStream();
                for (Map.Entry<String, File> e : params.files.entrySet()) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\""
                            + e.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                    InputStream in = new FileInputStream(e.getValue());
                    done = copy(in, out, total, done, true, callBack);
                    in.close();
                    out.write("\r\n".getBytes("UTF-8"));
                }
                out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
                out.close();
                check(c);
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                copy(c.getInputStream(), body, -1, 0, false, null);
                return body.toString("UTF-8");
            }
        });
    }

    /**
     * Like send, this gives back no handler to cancel the download with.
     */
    public void download(String url, final String target, final RequestCallBack<File> callBack) {
        start("GET", url, callBack, new Job<File>() {
            public File run(HttpURLConnection c) throws Exception {
                check(c);
                File file = new File(target);
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(file);
                copy(c.getInputStream(), out, c.getContentLengthLong(), 0, false, callBack);
                out.close();
                return file;
            }
        });
    }

    private <T> void start(final String method, final String url, final RequestCallBack<T> cb, final Job<T> job) {
        main.post(new Runnable() {
            public void run() {
                cb.onStart();
            }
        });
        new Thread(new Runnable() {
            public void run() {
                HttpURLConnection c = null;
                try {
                    c = (HttpURLConnection) new URL(url).openConnection();
                    c.setRequestMethod(method);
                    final T result = job.run(c);
                    main.post(new Runnable() {
                        public void run() {
                            cb.onSuccess(new ResponseInfo<T>(result));
                        }
                    });
                } catch (Exception e) {
                    final HttpException he = e instanceof HttpException ? (HttpException) e : new HttpException(String.valueOf(e));
                    main.post(new Runnable() {
                        public void run() {
                            cb.onFailure(he, he.getMessage());
                        }
                    });
                } finally {
                    if (c != null) c.disconnect();
                }
            }
        }).start();
    }

    private static void check(HttpURLConnection c) throws Exception {
        if (c.getResponseCode() >= 300) throw new HttpException(c.getResponseCode() + " " + c.getResponseMessage());
    }

    private long copy(InputStream in, OutputStream out, final long total, long done, final boolean up, final RequestCallBack<?> cb) throws Exception {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
            done += n;
            // Progress is posted after every read of up to 8192 bytes, with no rate limit. For
            // downloads, total is -1 when the server sends no length.
            if (cb != null) {
                final long current = done;
                main.post(new Runnable() {
                    public void run() {
                        cb.onLoading(total, current, up);
                    }
                });
            }
        }
        return done;
    }
}
