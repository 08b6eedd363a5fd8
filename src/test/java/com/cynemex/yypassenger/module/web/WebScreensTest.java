/*
 * Starts the two web screens from a plain Robolectric activity, with no server, and checks the url
 * each one loads through the WebView shadow. The H5 screen must load exactly the url its caller
 * built and show the page's title. The share screen must load its url and, when sharing to WeChat
 * from its dialog, report in a toast that WeChat is missing.
 */
package com.cynemex.yypassenger.module.web;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.cynemex.utils.ToastUtils;
import com.cynemex.yypassenger.Host;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.WebPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Web pages and the order's share page: a web screen loads the url its caller built; sharing reports the platform's error. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @Test
    public void h5PageLoadsTheCallersUrlUnderItsTitle() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        // Builds the url from the page's own path plus a version parameter, and the screen must
        // load it unchanged.
        String url = "http://127.0.0.1:18080" + WebPage.ABOUT_US.getFullUrl() + "&version=1.1.3";
        H5Activity.start(caller, WebPage.ABOUT_US, url);
        Activity page = Host.startNext(caller);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(Host.visibleTexts(page).contains("关于我们"));
    }

    @Test
    public void sharePageSharesThroughTheDialog() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        // ToastUtils gets the caller as its context first, so the share failure can show a toast.
        ToastUtils.init(caller);
        String url = "http://127.0.0.1:18080/yue/share_passenger?appid=1&token=t&isopen=1";
        ShareActivity.startWithUrl(caller, url);
        Activity page = Host.startNext(caller);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        page.findViewById(R.id.tx_head_right).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ll_wechat).performClick();
        // A short wait lets the toast post before it is read.
        Host.idle(200);
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
    }
}
