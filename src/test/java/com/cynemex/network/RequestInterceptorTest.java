/*
 * Runs a real OkHttp call through Interceptor.RequestInterceptor, then recomputes the sign
 * parameter independently. A second interceptor records the request as it leaves and answers with
 * an empty 200. The appid, key and token are set on RetrofitRequestTool and SharedPrefs before the
 * call so they are in place when the request passes.
 */
package com.cynemex.network;

import com.cynemex.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;

/** The signature the request interceptor adds, recomputed as the server checks it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestInterceptorTest {

    @Test
    public void signsQueryAndFormFieldsWithTheSecret() throws Exception {
        SharedPrefs prefs = new SharedPrefs(RuntimeEnvironment.getApplication());
        RetrofitRequestTool.setAppid("app1");
        RetrofitRequestTool.setKey("s3cret");
        RetrofitRequestTool.saveToken(prefs, "tok");
        AtomicReference<Request> sent = new AtomicReference<>();
        // OkHttp runs application interceptors in the order they are added, so the recorder sees
        // the request after the signing interceptor has changed it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor.RequestInterceptor(prefs))
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create(MediaType.parse("text/plain"), "")).build();
                }).build();
        client.newCall(new Request.Builder().url("http://127.0.0.1/api/login?b=2")
                .post(new FormBody.Builder().add("mobile", "13800 0000").add("a", "中文").build()).build()).execute();

        HttpUrl url = sent.get().url();
        assertEquals("app1", url.queryParameter("appid"));
        assertEquals("tok", url.queryParameter("token"));
        // Query and form fields plus appid, timestamp and token are sorted by name and joined as
        // name=value with &; values stay unencoded (the space and the Chinese text stay raw), and
        // key=secret is appended last rather than sorted in. The timestamp is read back from the
        // sent URL because it is only chosen at send time.
        String plain = "a=中文&appid=app1&b=2&mobile=13800 0000&timestamp=" + url.queryParameter("timestamp")
                + "&token=tok&key=s3cret";
        // MD5 of the UTF-8 bytes as 32 lowercase hex digits: signum 1 keeps the BigInteger
        // positive, and %032x pads the leading zeros that a plain hex conversion would drop.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(plain.getBytes("UTF-8"))));
        assertEquals(md5, url.queryParameter("sign"));
    }
}
