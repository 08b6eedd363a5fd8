/*
 * Builds a notice dialog at 80% of the screen width that shows an optional address and an optional
 * time, and binds the confirm button to a caller's listener.
 */
package com.cynemex.yypassenger.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cynemex.utils.DensityUtils;
import com.cynemex.view.dialog.BaseDialog;
import com.cynemex.yypassenger.R;

/**
 * 出行通知对话框
 */
public class ConfirmNoticeDialog extends BaseDialog {
    public ConfirmNoticeDialog(Context context, String address, String time) {
        super(context, R.layout.dialog_confirm_notice);
        setWidth((int) (DensityUtils.getScreenWidth(context) * 0.8));

        // A null or empty value hides its row entirely instead of showing blank text.
        findViewById(R.id.tv_address).setVisibility(TextUtils.isEmpty(address) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(address)) {
            setText(R.id.tv_address, address);
        }

        findViewById(R.id.tv_time).setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(time)) {
            setText(R.id.tv_time, time);
        }
    }

    /**
     * Binds the listener to the layout's confirm button and returns this so calls can be chained.
     */
    @Override
    public BaseDialog setConfirmListener(OnButtonClickListener clickListener) {
        setClickListener(R.id.dialog_confirm_button, clickListener);
        return this;
    }
}
