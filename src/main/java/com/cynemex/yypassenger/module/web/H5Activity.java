package com.cynemex.yypassenger.module.web;

import android.content.Context;
import android.content.Intent;

import com.cynemex.yypassenger.cartype.WebPage;

/**
 * The app's H5 pages (rules, about, activities, help items): the url the caller built, titled
 * with the given title or else the page's name.
 */
public class H5Activity extends WebActivity {

    public static void start(Context context, WebPage page, String url) {
        // Without a given title, the page's toString() is the title.
        start(context, page, url, page.toString());
    }

    public static void start(Context context, WebPage page, String url, String title) {
        Intent intent = new Intent(context, H5Activity.class);
        // WebActivity reads only these two extras; page does not go into the intent.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * This behaves the same as the four-argument start.
     */
    public static void actionStart(Context context, WebPage page, String url, String title) {
        start(context, page, url, title);
    }
}
