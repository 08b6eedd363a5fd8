/*
 * A WebViewClient that answers a server's request for a TLS client certificate with a key and
 * certificate read from a PKCS#12 bundle packaged at /assets/client.p12. The bundle is loaded
 * lazily on the first such request and cached in two fields. If loading throws, the exception is
 * logged and the fields keep their old values, so a later request tries again. Any certificate
 * error on the server side cancels the load.
 */
package com.cynemex.yypassenger.common;

import android.net.http.SslError;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

public class ClientCertWebViewClient extends WebViewClient {
    private X509Certificate[] clientCertificates;
    private PrivateKey clientKey;

    /**
     * Reads the entry under the first alias the store lists, so any further entries in the bundle
     * are never used. The chain handed to the server is that single certificate. Both fields are
     * set only when the entry's key is a PrivateKey; otherwise they stay as they were.
     */
    private void loadClientCertificate() {
        try {
            InputStream ins = this.getClass().getResourceAsStream("/assets/client.p12");
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(ins, "KEYSTORE_PASSWORD".toCharArray());
            String alias = store.aliases().nextElement();
            Key key = store.getKey(alias, "KEYSTORE_PASSWORD".toCharArray());
            if (key instanceof PrivateKey) {
                this.clientKey = (PrivateKey)key;
                Certificate certificate = store.getCertificate(alias);
                this.clientCertificates = new X509Certificate[]{(X509Certificate) certificate};
            }

            ins.close();
        } catch (Exception e) {
            Log.e("aa", e.getMessage());
        }

    }

    @Override
    @RequiresApi(
            api = 21
    )
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        // The bundle is read again whenever either field is still null, so a failed earlier
        // attempt is retried on each new request.
        if (this.clientCertificates == null || this.clientKey == null) {
            this.loadClientCertificate();
        }

        request.proceed(this.clientKey, this.clientCertificates);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return false;
    }
}
