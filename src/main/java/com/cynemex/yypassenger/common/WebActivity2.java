/*
 * An Activity base that shows either a remote URL or an HTML string in a WebView, with a progress
 * bar and a tappable error panel. initWebView must run before loadContent, because it finds the
 * three views that loadContent and the clients use, configures the WebView and installs both
 * clients. The view client shows the bar while a page loads. It replaces a failed main-frame load
 * with a blank page plus the error panel. It sends apk, tel, sms, mail and geo links to other apps
 * and loads every other link in place, calling the onUrlLoading and onPageLoaded hooks along the
 * way. The Back key steps through the WebView's history before leaving the activity.
 */
package com.cynemex.yypassenger.common;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.cynemex.yypassenger.R;

public class WebActivity2 extends Activity {
    private static final String TAG = "t";
    protected WebView webView;
    protected LinearLayout errorLayout;
    protected ProgressBar progressBar;
    protected String url;
    protected String htmlContent;
    private TitleListener titleListener;
    private Handler handler;

    /**
     * Sends empty message 0 after each finished page; if the handler field is null it does
     * nothing.
     */
    private void notifyHandler() {
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Hands a link to another app; a link that no installed app handles is ignored.
     */
    private void startOutside(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /**
     * Chrome client installed by initWebView: it feeds the progress bar and passes page titles to
     * the optional listener.
     */
    protected WebChromeClient chromeClient = new WebChromeClient() {

        public void onProgressChanged(WebView view, int newProgress) {
            // Progress 100 is not drawn, because onPageFinished hides the bar at that point
            // instead.
            if (newProgress != 100) {
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The listener is optional; with none set, titles are only passed on to the default
            // handling.
            if (titleListener != null) {
                titleListener.onTitleReceived(title);
            }
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * Uses the views from the activity's own content layout.
     */
    protected void initWebView() {
        initWebView(null);
    }


    protected void setupCookies(Context context, String url) {
        // 保证webview同步
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Before Lollipop, a CookieSyncManager instance has to exist before CookieManager is
            // used; from Lollipop on this step is skipped.
            CookieSyncManager.createInstance(context);
        }
        CookieManager.getInstance().setAcceptCookie(true);
    }

    /**
     * Installed by initWebView. It is a ClientCertWebViewClient, so client-certificate requests
     * are still answered from the packaged bundle.
     */
    protected WebViewClient webViewClient = new ClientCertWebViewClient() {
        @Override
        public void onPageFinished(WebView view, String s) {
            // Calls the subclass hook first, then hides the bar, turns image loading back on and
            // notifies the handler.
            super.onPageFinished(view, s);
            onPageLoaded(view, s);
            progressBar.setVisibility(View.GONE);
            webView.getSettings().setLoadsImagesAutomatically(true);
            notifyHandler();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
            // Images are held back while the page loads and switched back on in onPageFinished.
            webView.getSettings().setLoadsImagesAutomatically(false);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Loads an empty document over the failed page so the WebView's own error page is not
            // shown, then reveals the panel whose tap sets up the view again and reloads.
            loadHtml("<html></html>");
            errorLayout.setVisibility(View.VISIBLE);
        }


        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of images, scripts and other subresources are ignored; only a failed main
            // document brings up the error panel.
            if (!request.isForMainFrame()) {
                return;
            }
            loadHtml("<html></html>");
            errorLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            // All routing sits inside this API check; below API 21 the method returns true and
            // loads nothing.
            if (Build.VERSION.SDK_INT >= 21) {
                if (request.getUrl().toString().endsWith(".apk")) {
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startOutside(intent);
                    return true;
                } else if (request.getUrl().toString().startsWith("tel:")) {  //tel
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    // ACTION_DIAL only opens the dialer and needs no permission, so the dialer is
                    // opened once here, whether or not CALL_PHONE is already granted.
                    startActivity(intent);

                    // If CALL_PHONE is already granted, nothing more is done; otherwise it is
                    // requested with request code 1.
                    if (ActivityCompat.checkSelfPermission(WebActivity2.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        return true;
                    }

                    ActivityCompat.requestPermissions(WebActivity2.this, new String[]{Manifest.permission.CALL_PHONE},1);

                    return true;
                } else if (request.getUrl().toString().startsWith("sms:") || request.getUrl().toString().startsWith
                        ("smsto:")) { //短信
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    startOutside(intent);
                    return true;
                } else if (request.getUrl().toString().startsWith("mailto:")) {  //邮箱
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    startOutside(intent);
                    return true;
                } else if (request.getUrl().toString().startsWith("geo:0,0?q=")) {
                    Uri uri = Uri.parse(request.getUrl().toString());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startOutside(intent);
                    return true;
                }
                // The subclass hook runs before the load, and the final return true stops the
                // WebView from loading the link a second time on its own.
                onUrlLoading(view, request.getUrl().toString());
                webView.loadUrl(request.getUrl().toString());
            }
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Same routing as the request-based overload, for the string callback, without the
            // API-level check.
            if (url.endsWith(".apk")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startOutside(intent);
                return true;
            } else if (url.startsWith("tel:")) {  //tel
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);

                if (ActivityCompat.checkSelfPermission(WebActivity2.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }

                ActivityCompat.requestPermissions(WebActivity2.this, new String[]{Manifest.permission.CALL_PHONE},1);

                return true;
            } else if (url.startsWith("sms:") || url.startsWith("smsto:")) { //短信
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                startOutside(intent);
                return true;
            } else if (url.startsWith("mailto:")) {  //邮箱
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                startOutside(intent);
                return true;
            } else if (url.startsWith("geo:0,0?q=")) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startOutside(intent);
                return true;
            }
            onUrlLoading(view, url);
            webView.loadUrl(url);
            return true;
        }
    };

    /**
     * Views come from rootView when one is given, otherwise from the activity's content. In both
     * cases a tap on the error panel repeats this setup with the same rootView and then reloads
     * the content.
     */
    protected void initWebView(final View rootView) {
        if (rootView != null) {
            webView = (WebView) rootView.findViewById(R.id.web_view);
            errorLayout = (LinearLayout) rootView.findViewById(R.id.load_error_layout);
            progressBar = (ProgressBar) rootView.findViewById(R.id.webview_progress);
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initWebView(rootView);
                    loadContent();
                }
            });
        } else {
            webView = (WebView) findViewById(R.id.web_view);
            errorLayout = (LinearLayout) findViewById(R.id.load_error_layout);
            progressBar = (ProgressBar) findViewById(R.id.webview_progress);
            errorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initWebView(rootView);
                    loadContent();
                }
            });
        }
        // A fixed token is appended to the existing user agent string, or used alone when the
        // platform reports an empty one.
        String oldAgent = webView.getSettings().getUserAgentString();
        if (!TextUtils.isEmpty(oldAgent)) {
            oldAgent += "acmeapp";
        } else {
            oldAgent = "acmeapp";
        }
        webView.getSettings().setUserAgentString(oldAgent);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(webViewClient);
        webView.setVerticalScrollBarEnabled(false);
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setHorizontalScrollbarOverlay(false);
        // Caching is off, so each load fetches from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure resources, such as images;
            // the setting exists only from Lollipop on.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        // Default zoom follows the standard density buckets: 120 dpi (low) gets CLOSE, 160
        // (medium) MEDIUM and 240 (high) FAR; any other density keeps the WebView default.
        if (mDensity == 120) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 160) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 240) {
            webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
    }

    /**
     * Hook called after every finished page; empty here, so subclasses override it.
     */
    protected void onPageLoaded(View view, String s) {

    }

    /**
     * Hook called just before an in-place link load; empty here.
     */
    protected void onUrlLoading(WebView view, String url) {

    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }

    protected void loadUrl(String url) {
        // Does nothing until initWebView has set the WebView, or when the URL is null or empty;
        // cookies are enabled before each load.
        if (webView != null && !TextUtils.isEmpty(url)) {
            setupCookies(WebActivity2.this, url);
            webView.loadUrl(url);
        }
    }

    protected void loadContent() {
        // When both url and htmlContent are set, both load and the HTML load is issued second.
        // With neither set, a blank page is loaded and the error panel's visibility is left as it
        // was.
        if (!TextUtils.isEmpty(url)) {
            errorLayout.setVisibility(View.GONE);
            loadUrl(url);
        }
        if (!TextUtils.isEmpty(htmlContent)) {
            errorLayout.setVisibility(View.GONE);
            loadHtml(htmlContent);
        }
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(htmlContent)) {
            loadHtml("<html></html>");
        }
    }

    protected void loadHtml(String html) {
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
        webView.setInitialScale(100);
        webView.getSettings().setSupportZoom(true);
        if (webView != null && !TextUtils.isEmpty(html)) {
            // A null base URL means relative links in the HTML have no base to resolve against; a
            // null or empty string still changes the settings but loads nothing.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history; only when there is no earlier page does
        // the activity handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives each page title the chrome client reports; set it with setTitleListener.
     */
    public interface TitleListener {
        void onTitleReceived(String title);
    }

}
