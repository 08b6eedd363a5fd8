/*
 * Shows a dialog with an icon, a message and one button; touching outside does not close it. The
 * button closes the dialog and then notifies an optional listener. setup() builds the dialog and
 * must be called before show(), which otherwise has no dialog to display. The listener may be set
 * before or after setup because it is read only at click time.
 */
package com.cynemex.yypassenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynemex.yypassenger.R;

public class ExchangeDialog {
    private Dialog dialog;
    private Context context;
    private ImageView icon;
    private TextView message, button;
    private OnExchangeConfirmListener listener;

    public ExchangeDialog(Context context) {
        this.context = context;
    }

    public ExchangeDialog show() {
        dialog.show();
        return this;
    }

    /**
     * Each call builds a new Dialog and replaces the previous reference.
     */
    public ExchangeDialog setup(int iconRes, String msg) {
        //填充对话框的布局
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_exchange, null);

        dialog = new Dialog(context, R.style.CustomizeDialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        icon = (ImageView) dialog.findViewById(R.id.img_exchange);
        message = (TextView) dialog.findViewById(R.id.tv_exchange);
        button = (TextView) dialog.findViewById(R.id.btn_exchange);
        icon.setBackgroundResource(iconRes);
        message.setText(msg);

        // Dismisses first, so the dialog is already closing when the listener runs.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        return this;
    }

    public ExchangeDialog setOnConfirmListener(OnExchangeConfirmListener listener) {
        this.listener = listener;
        return this;
    }


    public interface OnExchangeConfirmListener {
        public void onConfirm();
    }
}
