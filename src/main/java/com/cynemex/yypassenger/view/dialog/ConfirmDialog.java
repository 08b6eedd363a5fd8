/*
 * Builds and shows a one-button confirmation dialog from a layout. build() must run before show(),
 * because show() uses the Dialog that build() creates. Tapping the confirm text dismisses the
 * dialog and then hands it to the registered listener, if there is one.
 */
package com.cynemex.yypassenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynemex.yypassenger.R;

public class ConfirmDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;

    private PrivateNumberConfirmListener listener;

    public ConfirmDialog(Context context) {
        this.context = context;

    }

    public ConfirmDialog setConfirmListener(PrivateNumberConfirmListener listener) {

        this.listener = listener;
        return this;
    }

    public void show() {

        dialog.show();
    }

    /**
     * Inflates the layout into a Dialog with its own style, turns off dismissal by touching
     * outside, and zeroes the decor padding and window x/y offsets. It returns this so calls can
     * be chained before show().
     */
    public ConfirmDialog build() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_private_number, null);
        dialog = new Dialog(context, R.style.PrivateNumberDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = 0;
        layoutParams.y = 0;
        window.setAttributes(layoutParams);

        TextView tvPrivateNumberConfirm = (TextView) view.findViewById(R.id.tv_private_number_confirm);
        tvPrivateNumberConfirm.setOnClickListener(this);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Dismissal runs before the callback, so the listener always receives a dialog that is
        // already dismissed.
        if (v.getId() == R.id.tv_private_number_confirm) {
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirm(dialog);
            }
        }
    }

    public interface PrivateNumberConfirmListener {
        void onConfirm(Dialog dialog);
    }
}
