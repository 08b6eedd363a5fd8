/*
 * Wraps one Dialog built from view_alert_dialog and keeps it for the builder's life, so the same
 * builder can be cleared with setup() and filled again. Setters change the views at once, so they
 * also work on an alert that is already showing. Button clicks go through two listener fields that
 * setup() clears, and a button with no listener just dismisses. The dialog ignores back presses
 * and outside taps, so only a button or a call to dismiss() closes it.
 */
package com.cynemex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynemex.yypassenger.R;

/**
 * A two-button alert built fluently: {@code new AlertDialogBuilder(ctx).setup().setTitle(..)
 * .setMessage(..).setPositiveButton(text, d -> ..).setNegativeButton(text, d -> ..).show()}.
 * Each listener gets the builder, whose {@link #dismiss()} closes the alert. With no button set,
 * show() adds one "确定" that closes it.
 */
public class AlertDialogBuilder {

    public interface OnPositiveListener {
        void onClick(AlertDialogBuilder dialog);
    }

    public interface OnNegativeListener {
        void onClick(AlertDialogBuilder dialog);
    }

    private final Dialog dialog;
    private final TextView title;
    private final TextView message;
    private final TextView detail;
    private final TextView positive;
    private final TextView negative;
    private OnPositiveListener positiveListener;
    private OnNegativeListener negativeListener;

    public AlertDialogBuilder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_alert_dialog, null);
        title = (TextView) view.findViewById(R.id.tv_alert_title);
        message = (TextView) view.findViewById(R.id.tv_alert_message);
        detail = (TextView) view.findViewById(R.id.tv_alert_detail);
        positive = (TextView) view.findViewById(R.id.tv_alert_positive);
        negative = (TextView) view.findViewById(R.id.tv_alert_negative);
        // The listener is read when clicked, not when wired, so later setPositiveButton calls take
        // effect without rewiring. Passing null leaves only the dismiss.
        positive.setOnClickListener(v -> {
            if (positiveListener != null) positiveListener.onClick(this);
            else dismiss();
        });
        negative.setOnClickListener(v -> {
            if (negativeListener != null) negativeListener.onClick(this);
            else dismiss();
        });
        dialog = new Dialog(context, R.style.BaseDialog);
        dialog.setContentView(view);
        // Because the alert cannot be cancelled, show() makes sure at least one button is visible.
        dialog.setCancelable(false);
        // Starts from the cleared state, so a new builder shows only what the chain sets.
        setup();
    }

    /** Back to an empty alert: no title, message, detail or buttons. */
    public AlertDialogBuilder setup() {
        hideTitle();
        message.setText(null);
        detail.setVisibility(View.GONE);
        positive.setVisibility(View.GONE);
        negative.setVisibility(View.GONE);
        // Listeners are cleared along with the views, so a reused builder never runs a previous
        // alert's action.
        positiveListener = null;
        negativeListener = null;
        return this;
    }

    public AlertDialogBuilder hideTitle() {
        title.setVisibility(View.GONE);
        return this;
    }

    public AlertDialogBuilder setTitle(String text) {
        title.setText(text);
        // An empty or null title hides the title row instead of leaving a blank line.
        title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialogBuilder setMessage(String text) {
        message.setText(text);
        return this;
    }

    /** A second, smaller text under the message. */
    public AlertDialogBuilder setDetail(String text) {
        detail.setText(text);
        detail.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text, OnPositiveListener listener) {
        positive.setText(text);
        positive.setVisibility(View.VISIBLE);
        positiveListener = listener;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text, OnNegativeListener listener) {
        negative.setText(text);
        negative.setVisibility(View.VISIBLE);
        negativeListener = listener;
        return this;
    }

    /** Changes the negative button's text on a shown alert (e.g. a countdown). */
    public AlertDialogBuilder setNegativeText(String text) {
        // Only the text changes; visibility and listener stay, so this is meant for a button that
        // is already set.
        negative.setText(text);
        return this;
    }

    public AlertDialogBuilder show() {
        // Visibility records which buttons were set. After setup() both are GONE, so an empty
        // alert gets the default button with a null listener, and that button dismisses.
        if (positive.getVisibility() != View.VISIBLE && negative.getVisibility() != View.VISIBLE) {
            setPositiveButton(dialog.getContext().getString(R.string.view_alert_ok), null);
        }
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
