package com.cynemex.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.utils.SharedPrefs;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The two interceptors every service client carries (see README, "Envelope and signing").
 */
public final class Interceptor {

    private Interceptor() {
    }

    /**
     * Adds the query parameters appid, token (the saved one, "" when none), timestamp (ms) and
     * sign: the lowercase hex MD5 of every query parameter and form field except sign, as
     * key=value pairs sorted by key then value and joined with "&", followed by "&key=" and the
     * app secret. Values are the plain (decoded) strings; JSON and multipart bodies are not
     * signed.
     */
    public static class RequestInterceptor implements okhttp3.Interceptor {

        private final SharedPrefs prefs;

        public RequestInterceptor(SharedPrefs prefs) {
            this.prefs = prefs;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // setQueryParameter replaces any values the caller passed for these three; the old
            // sign is removed so it is neither signed nor sent twice.
            HttpUrl.Builder url = request.url().newBuilder()
                    .setQueryParameter("appid", RetrofitRequestTool.getAppid())
                    .setQueryParameter("token", RetrofitRequestTool.getToken(prefs))
                    .setQueryParameter("timestamp", String.valueOf(System.currentTimeMillis()))
                    .removeAllQueryParameters("sign");
            // Built only to read the pairs; url keeps the same values, so the signed timestamp is
            // the one sent.
            HttpUrl unsigned = url.build();

            List<String> pairs = new ArrayList<>();
            for (String name : unsigned.queryParameterNames()) {
                for (String value : unsigned.queryParameterValues(name)) {
                    // A parameter with no value, as in "?a", signs as "a=".
                    pairs.add(name + "=" + (value == null ? "" : value));
                }
            }
            if (request.body() instanceof FormBody) {
                FormBody form = (FormBody) request.body();
                for (int i = 0; i < form.size(); i++) {
                    if (!"sign".equals(form.name(i))) {
                        // Form values come back decoded, matching the decoded query values.
                        pairs.add(form.name(i) + "=" + form.value(i));
                    }
                }
            }
            // Example: pairs b=2, a=1, a=0 sign the text "a=0&a=1&b=2&key=" followed by the
            // secret.
            String sign = md5(sign(pairs) + "&key=" + RetrofitRequestTool.getKey());
            return chain.proceed(request.newBuilder().url(url.addQueryParameter("sign", sign).build()).build());
        }

        /** Pairs sorted by key, then value, joined with "&". */
        private static String sign(List<String> pairs) {
            // String.compareTo orders by UTF-16 code unit, so uppercase sorts first: "B=1" comes
            // before "a=1".
            Collections.sort(pairs, (a, b) -> {
                String ka = a.substring(0, a.indexOf('=')), kb = b.substring(0, b.indexOf('='));
                int c = ka.compareTo(kb);
                return c != 0 ? c : a.substring(ka.length() + 1).compareTo(b.substring(kb.length() + 1));
            });
            StringBuilder text = new StringBuilder();
            for (String pair : pairs) {
                if (text.length() > 0) text.append('&');
                text.append(pair);
            }
            return text.toString();
        }

        private static String md5(String text) {
            try {
                byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    // b & 0xff keeps the byte unsigned; two lowercase digits per byte give 32
                    // characters.
                    hex.append(String.format("%02x", b & 0xff));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                // Every Java platform must provide MD5, so this is not expected to run.
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Reads each answer's envelope: when the server says the session has ended (codes 10010 to
     * 10012), the saved token is dropped so later requests go without it.
     */
    public static class ReceivedInterceptor implements okhttp3.Interceptor {

        private final SharedPrefs prefs;

        public ReceivedInterceptor(SharedPrefs prefs) {
            this.prefs = prefs;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Response response = chain.proceed(chain.request());
            try {
                // peekBody copies at most 1 MiB and leaves the body for the converter; a longer
                // answer is cut off, fails to parse and is skipped.
                Object envelope = JSON.parse(response.peekBody(1024 * 1024).string());
                if (envelope instanceof JSONObject) {
                    // A missing code reads as 0.
                    int code = ((JSONObject) envelope).getIntValue("code");
                    if (code >= 10010 && code <= 10012) {
                        RetrofitRequestTool.saveToken(prefs, null);
                    }
                }
            } catch (RuntimeException notJson) {
                // not an envelope: left to the converter
            }
            // Returned unchanged either way; the converter still sees the session-ended envelope.
            return response;
        }
    }
}
