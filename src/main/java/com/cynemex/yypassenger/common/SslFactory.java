/*
 * Lazily created singleton that builds a TLS socket factory presenting a client certificate from
 * the PKCS12 file client.p12 in the app's assets. Its constructor asks the application's Dagger
 * component to inject the Context, which createSslSocketFactory needs to open the assets. Any
 * failure is printed and yields a null factory, which ApiClient treats as a signal to keep default
 * TLS.
 */
package com.cynemex.yypassenger.common;

import android.content.Context;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SslFactory{

    private static SslFactory instance;

    private SslFactory(){
        Application.getAppComponent().injectWrapper(this);
    }

    /**
     * The check is not synchronized, so concurrent first calls can each construct an instance.
     */
    public static SslFactory getInstance(){
        if (instance == null){
            instance = new SslFactory();
        }

        return instance;
    }

    /**
     * Package-private so that SslFactoryMembersInjector can assign it during injection.
     */
    Context context;


    public SSLSocketFactory createSslSocketFactory() {

        // 证书相关
        SSLSocketFactory ssfFactory = null;

        try {
            // 获取证书
            KeyStore ks = KeyStore.getInstance("PKCS12");
            InputStream in = context.getAssets().open("client.p12");

            // A failed load is only printed. The stream is closed whether or not loading
            // succeeded.
            try {
                ks.load(in, "KEYSTORE_PASSWORD".toCharArray());
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 使用证书生成ssf
            SSLContext sslContext = SSLContext.getInstance("TLS");
            KeyManagerFactory keyManagerFactory = KeyManagerFactory
                    .getInstance("X509");
            keyManagerFactory.init(ks, "KEYSTORE_PASSWORD".toCharArray());

            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());

            trustManagerFactory.init(ks);
            KeyManager[] keyManagers = keyManagerFactory.getKeyManagers();
            // Only key managers are passed in. With null trust managers and a null random source,
            // SSLContext falls back to the platform defaults for verifying servers and for
            // randomness.
            sslContext
                    .init(keyManagers, null, null);
            ssfFactory = sslContext.getSocketFactory();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return ssfFactory;
    }


}
