/*
 * Performs a blocking GET on the calling thread and supplies the open, escape and readString
 * helpers that HttpHandler also uses. get reports through an AsyncHttpResponseHandler in a fixed
 * order: onStart, then onSuccess or onFailure, then onFinish from the finally block, so onFinish
 * runs even after a failure.
 */
package com.dp.quickframe.http;

import com.dp.quickframe.exception.HttpException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 同步 HTTP GET，在调用线程上执行
 */
public class HttpUtil {
    /**
     * Timeouts in milliseconds: 15 seconds to connect and 30 seconds of silence while reading.
     */
    static final int CONNECT_TIMEOUT = 15 * 1000;
    static final int READ_TIMEOUT = 30 * 1000;

    public static void get(String url, AsyncHttpResponseHandler handler) {
        handler.onStart();
        HttpURLConnection conn = null;
        try {
            conn = open(url);
            int status = conn.getResponseCode();
            if (status >= 200 && status < 300) {
                handler.onSuccess(status, readString(conn.getInputStream()));
            } else {
                // For an error status the body comes from the error stream, which may be null;
                // readString then returns an empty string.
                handler.onFailure(status, new HttpException(), readString(conn.getErrorStream()));
            }
        } catch (IOException e) {
            // Connection and read failures report status 0 and the exception text as content.
            handler.onFailure(0, e, e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            handler.onFinish();
        }
    }

    static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(escape(url)).openConnection();
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        return conn;
    }

    /** 与 Android 的连接一样，把 URL 中的空格、控制字符和非 ASCII 字符按 UTF-8 百分号编码 */
    static String escape(String url) {
        StringBuilder out = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            // Java bytes are signed, so every UTF-8 byte of a non-ASCII character is negative and
            // passes this test along with space and control characters; a space becomes %20, while
            // other ASCII such as % and # is left as it is.
            if (b <= ' ' || b == 0x7f) {
                // b & 0xff turns a negative byte back into the 0 to 255 range before hex
                // formatting.
                out.append(String.format("%%%02X", b & 0xff));
            } else {
                // Only ASCII bytes reach here, so casting to char gives the same character.
                out.append((char) b);
            }
        }
        return out.toString();
    }

    /** 按 UTF-8 读完整个流，流为 null 时返回空串 */
    static String readString(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The whole body is buffered in memory before it is decoded.
            return out.toString("UTF-8");
        } finally {
            // The stream is closed even when reading fails.
            in.close();
        }
    }
}
