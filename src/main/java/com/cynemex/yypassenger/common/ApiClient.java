/*
 * Builds Retrofit service proxies over an OkHttp client that carries two interceptors made from
 * the shared preferences and, when it can be built, a client-certificate socket factory from
 * SslFactory. Responses are decoded with a FastJson converter, and service calls are exposed as
 * RxJava observables. Also builds image parts for multipart uploads.
 */
package com.cynemex.yypassenger.common;

import android.text.TextUtils;

import com.cynemex.network.Interceptor.ReceivedInterceptor;
import com.cynemex.network.Interceptor.RequestInterceptor;
import com.cynemex.network.converter.FastJsonConverterFactory;
import com.cynemex.utils.SharedPrefs;

import java.io.File;
import java.security.KeyStore;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class ApiClient {
    /**
     * Each call builds a new OkHttpClient and Retrofit instance. OkHttp runs application
     * interceptors in the order they are added, so ReceivedInterceptor wraps RequestInterceptor.
     */
    public static <T> T createService(Class<T> classType, String baseUrl, SharedPrefs sharedPref) {
        OkHttpClient.Builder httpClient = new OkHttpClient
                .Builder()
                .addInterceptor(new ReceivedInterceptor(sharedPref))
                .addInterceptor(new RequestInterceptor(sharedPref));


        SSLSocketFactory sslSocketFactory = SslFactory.getInstance().createSslSocketFactory();
        X509TrustManager trustManager = getDefaultTrustManager();

        // OkHttp's sslSocketFactory(factory, trustManager) needs both values. If either lookup
        // returned null, the client keeps OkHttp's default TLS setup instead.
        if (sslSocketFactory != null && trustManager != null) {
            httpClient.sslSocketFactory(sslSocketFactory, trustManager);
        }

        OkHttpClient client = httpClient.build();

        // Retrofit's baseUrl rejects a null or malformed URL, so null or empty input gets a local
        // placeholder rather than failing here.
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = "http://localhost/";
        }

        return new retrofit2.Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.create())
                .build()
                .create(classType);
    }

    // The platform's default trust manager, or null if none is available
    private static X509TrustManager getDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust anchors. Any
            // exception from this block is printed and leads to the null return below.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static MultipartBody.Part createImagePart(String name, File file) {
        RequestBody requestImg = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part bodyImg = MultipartBody.Part.createFormData(name, file.getName(), requestImg);

        return bodyImg;
    }
}
