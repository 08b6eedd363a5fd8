/*
 * Wraps a Dialog that shows the loading layout on a transparent window and cannot be closed by
 * back or outside taps. It is shown and hidden only through this class.
 */
package com.cynemex.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.cynemex.yypassenger.R;

/**
 * A modal "loading" box: {@code new LoadingDialog(ctx).create()} once, then show/dismiss as
 * often as needed.
 */
public class LoadingDialog {

    private final Context context;
    private Dialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public LoadingDialog create() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_loading);
        // With both cancel options off, only dismiss() closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }

    public void show() {
        // Before create() the dialog is null, so show and dismiss do nothing; the isShowing checks
        // make repeated calls harmless.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
