/*
 * Starts the app process: onCreate builds the dependency graph, injects this object, and then
 * configures the networking, image, socket, routing, crash-reporting and resource helpers. The
 * graph is kept in a static field so any code can reach it through getAppComponent, which returns
 * null until onCreate has run.
 */
package com.cynemex.yypassenger.common;

import android.content.pm.ApplicationInfo;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cynemex.base.BaseApplication;
import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.ImageLoader;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.api.ApiUrls;
import com.cynemex.yypassenger.cartype.AppConfig;
import com.cynemex.yypassenger.module.home.MainActivity;
import com.cynemex.yypassenger.service.socket.SocketService;
import com.cynemex.yypassenger.util.CrashReporter;
import com.cynemex.yypassenger.util.ResourceUtils;

public class Application extends BaseApplication {

    private static AppComponent appComponent;

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Server hosts come from string resources, so they can change without code changes; the logger
     * is switched off here for every build.
     */
    private void initSdks() {
        RetrofitRequestTool.setKey(AppConfig.appSecret);
        RetrofitRequestTool.setAppid(AppConfig.appId);
        ImageLoader.setReferer(AppConfig.debugEnabled, AppConfig.authToken);
        ApiUrls.setBaseUrl(getResources().getString(R.string.app_config_host));
        SocketService.setServerUrl(getResources().getString(R.string.app_config_websocket));
        ApiUrls.setWebUrl(getResources().getString(R.string.app_config_web_host));
        com.socks.logger.Logger.setEnabled(false);
        ARouter.init(this);
        CrashReporter.init(this, getResources().getString(R.string.app_config_bugly_key), R.mipmap.ic_launcher,
                MainActivity.class);
        ResourceUtils.init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // FLAG_DEBUGGABLE is one bit of flags: a debuggable build sets it, the masked value is
        // nonzero, and WebView remote debugging turns on; otherwise it stays off.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        appComponent = DaggerAppComponent.builder()
                .setAppModule(new AppModule(this))
                .build();
        // Runs before initSdks, so anything injected into this object is built before ApiUrls has
        // its base URL.
        appComponent.injectApplication(this);
        initSdks();
    }
}
