package com.cynemex.yypassenger.module.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.view.dialog.ShareDialog;

/**
 * 邀请好友: the share page at the url the menu built, with a share entry in the title bar that
 * offers the page through ShareDialog.
 */
public class ShareActivity extends WebActivity {

    public static void startWithUrl(Context context, String url) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", context.getString(R.string.menu_share));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate sets the layout and headView, so headView can be used only after it.
        super.onCreate(savedInstanceState);
        TextView share = (TextView) headView.findViewById(R.id.tx_head_right);
        share.setText("分享");
        headView.setRightTxtVisibility(true);
        // The shared url is the one WebActivity read from the "url" extra.
        share.setOnClickListener(v -> new ShareDialog(this).createDialog()
                .setShareContent(true, getString(R.string.menu_share), getString(R.string.share_gift), url, null)
                .show());
    }
}
