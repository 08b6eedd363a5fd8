package com.cynemex.yypassenger.module.web;

import android.os.Bundle;
import android.text.TextUtils;

import com.cynemex.view.HeadView;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.WebActivity2;

/**
 * 网页: shows the page at the "url" extra in WebActivity2's web view. The title bar shows the
 * "title" extra, or the page's own title when there is none.
 */
public class WebActivity extends WebActivity2 {

    protected HeadView headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        headView = (HeadView) findViewById(R.id.head_view);
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            // With a missing or empty title, the title bar follows the page's own title as it
            // loads.
            setTitleListener(headView::setTitle);
        } else {
            headView.setTitle(title);
        }
        // A missing extra leaves url null.
        url = getIntent().getStringExtra("url");
        initWebView();
        loadContent();
    }
}
