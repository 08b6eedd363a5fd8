/*
 * Checks the converter's envelope rule through real Retrofit calls with no network. An OkHttp
 * interceptor answers every request with a fixed JSON body. A code of 200 must yield the data
 * field converted to the method's declared return type. Any other code must make execute() throw
 * RequestError carrying the code, the msg and the data.
 */
package com.cynemex.network;

import com.cynemex.network.converter.FastJsonConverterFactory;
import com.cynemex.yypassenger.data.entity.LimitEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.POST;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/** The envelope rule: code 200 hands over data, any other code becomes RequestError. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FastJsonConverterFactoryTest {

    interface Api {
        @POST("limit")
        Call<LimitEntity> limit();

        @POST("list")
        Call<String> list();
    }

    /**
     * The only interceptor never calls proceed, so whatever path a method posts to, the reply is
     * HTTP 200 with the given JSON as its body; since the HTTP status never varies, only the
     * envelope's code field decides success or failure.
     */
    private static Api answering(final String json) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.parse("application/json"), json)).build()).build();
        return new Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
                .addConverterFactory(FastJsonConverterFactory.create()).build().create(Api.class);
    }

    @Test
    public void successHandsOverDataAsTheDeclaredType() throws Exception {
        LimitEntity limit = answering("{\"code\":200,\"msg\":\"ok\",\"data\":{\"maxDistance\":80,\"serviceTelphone\":\"4006\"}}")
                .limit().execute().body();
        assertEquals(Integer.valueOf(80), limit.getMaxDistance());
        assertEquals("4006", limit.getServiceTelphone());
        // With a String return type the data part comes back as its raw JSON text, so the array
        // [1,2] arrives as the string "[1,2]" rather than parsed.
        assertEquals("[1,2]", answering("{\"code\":200,\"msg\":\"ok\",\"data\":[1,2]}").list().execute().body());
    }

    @Test
    public void otherCodesBecomeRequestErrors() throws Exception {
        try {
            answering("{\"code\":40001,\"msg\":\"含有敏感词\",\"data\":[\"词\"]}").limit().execute();
            fail();
        } catch (RequestError e) {
            assertEquals(40001, e.getErrCode());
            assertEquals("含有敏感词", e.getMessage());
            // The error keeps data as JSON text too, here a one-element array, so a caller can
            // read what the server attached to the failure.
            assertEquals("[\"词\"]", e.getData());
        }
        try {
            answering("{\"code\":10011,\"msg\":\"登录过期\",\"data\":null}").list().execute();
            fail();
        } catch (RequestError e) {
            assertEquals(10011, e.getErrCode());
            // A JSON null data field becomes a Java null, not the text "null".
            assertNull(e.getData());
        }
    }
}
