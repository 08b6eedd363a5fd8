/*
 * Sends BaseRequest objects through HttpConnection after checking that they carry a URL, and
 * returns the response body bytes. Callers see every failure as an HttpException: existing ones
 * pass through, and any other throwable is replaced by one with a fixed message.
 */
package com.amap.api.cache;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.net.Proxy;
import java.net.URLConnection;

public class NetworkManager {
    public static int requestCount;
    private static NetworkManager instance;
    public static String userAgent = "";

    public interface ConnectionProvider {
        URLConnection openConnection();
    }

    /**
     * Creates the shared instance lazily on the first call, without locking.
     */
    public static NetworkManager getInstance() {
        if (instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    /**
     * Builds a new HttpConnection on each call from the request's timeouts and proxy, then sends
     * its URL, IP settings, headers, body and gzip flag; useProxy is passed through unchanged.
     */
    public static HttpResponse execute(BaseRequest request, boolean useProxy) throws HttpException {
        HttpResponse response;
        try {
            checkRequest(request);
            Proxy proxy = null;
            if (request.proxy != null) {
                proxy = request.proxy;
            }
            response = new HttpConnection(request.connectTimeout, request.readTimeout, proxy, useProxy).send(request.getRequestUrl(), request.isIPRequest(), request.getIPDNSName(), request.getRequestHead(), request.getRequestBody(), request.isIgnoreGZip());
        } catch (HttpException e) {
            throw e;
        } catch (Throwable e) {
            ThrowableExtension.printStackTrace(e);
            throw new HttpException("未知的错误");
        }
        return response;
    }

    /**
     * Static variant that sends with useProxy true and returns null when no response comes back.
     */
    public static byte[] fetchBytes(BaseRequest request) throws HttpException {
        try {
            HttpResponse response = execute(request, true);
            if (response != null) {
                return response.data;
            }
            return null;
        } catch (HttpException he) {
            throw he;
        } catch (Throwable t) {
            throw new HttpException("未知的错误");
        }
    }

    protected static void checkRequest(BaseRequest request) throws HttpException {
        if (request == null) {
            throw new HttpException("requeust is null");
        }
        // A null or empty getURL is rejected before any connection is opened.
        if (request.getURL() == null || "".equals(request.getURL())) {
            throw new HttpException("request url is empty");
        }
    }

    /**
     * Instance variant that sends with useProxy false; unexpected throwables go to ErrorReporter
     * before they are wrapped.
     */
    public byte[] requestBytes(BaseRequest request) throws HttpException {
        byte[] result = null;
        try {
            HttpResponse hr = execute(request, false);
            if (hr != null) {
                result = hr.data;
            }
        } catch (HttpException he) {
            throw he;
        } catch (Throwable t) {
            ErrorReporter.report(t, "bm", "msp");
            throw new HttpException("未知的错误");
        }
        return result;
    }
}
