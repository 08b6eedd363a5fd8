package com.cynemex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.AnimRes;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.cynemex.yypassenger.R;

/**
 * A dialog in two roles. Built with a {@link DialogType} it is a ready alert (title, content,
 * confirm and cancel buttons set fluently); built with a layout it is the base of the app's own
 * dialogs, which fill {@link #rootView} and bind their buttons by id.
 */
public class BaseDialog extends Dialog implements View.OnClickListener {

    public enum DialogType {
        /** title, content and buttons */
        NORMAL_TYPE,
        /** the same with a warning icon above the title */
        ERROR_TYPE
    }

    public interface OnButtonClickListener {
        void onClick(BaseDialog dialog);
    }

    /**
     * Set by the layout constructor. Subclasses look up their views in it, and the enter and exit
     * animations run on it.
     */
    protected View rootView;
    private int enterAnim;
    private int exitAnim;
    /**
     * True from the start of an exit animation until show() runs again. It keeps repeated taps
     * from posting a second dismiss.
     */
    private boolean closing;
    private OnButtonClickListener confirmListener;
    private OnButtonClickListener cancelListener;

    public BaseDialog(Context context, @LayoutRes int layoutRes) {
        super(context, R.style.BaseDialog);
        rootView = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(rootView);
    }

    public BaseDialog(Context context, DialogType type) {
        this(context, R.layout.view_base_dialog);
        // The typed dialog reuses view_base_dialog; only ERROR_TYPE shows the icon.
        findViewById(R.id.iv_base_dialog_icon).setVisibility(type == DialogType.ERROR_TYPE ? View.VISIBLE : View.GONE);
        // Both buttons go to onClick below, which picks the listener by view id.
        findViewById(R.id.dialog_confirm_button).setOnClickListener(this);
        findViewById(R.id.dialog_cancel_button).setOnClickListener(this);
    }

    public BaseDialog setTitleText(String title) {
        setText(R.id.tv_base_dialog_title, title);
        findViewById(R.id.tv_base_dialog_title).setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public BaseDialog setContentText(String content) {
        setText(R.id.tv_base_dialog_content, content);
        return this;
    }

    /** An empty text hides the confirm button. */
    public BaseDialog setConfirmText(String text) {
        setText(R.id.dialog_confirm_button, text);
        findViewById(R.id.dialog_confirm_button).setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** The cancel button shows once it has a text. */
    public BaseDialog setCancelText(String text) {
        setText(R.id.dialog_cancel_button, text);
        findViewById(R.id.dialog_cancel_button).setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Without a listener the confirm button just closes the dialog. */
    public BaseDialog setConfirmListener(OnButtonClickListener clickListener) {
        this.confirmListener = clickListener;
        return this;
    }

    public BaseDialog setCancelClickListener(OnButtonClickListener clickListener) {
        this.cancelListener = clickListener;
        return this;
    }

    /** The buttons of the typed dialog. */
    @Override
    public void onClick(View view) {
        // Any other id gets no listener and simply closes the dialog.
        OnButtonClickListener listener = view.getId() == R.id.dialog_confirm_button ? confirmListener
                : view.getId() == R.id.dialog_cancel_button ? cancelListener : null;
        // A listener replaces closing: it must call dismissDialog itself if the dialog is to
        // close.
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismissDialog();
        }
    }

    public void setWidth(int width) {
        // The window attributes take effect only once they are set back on the window.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        getWindow().setAttributes(params);
    }

    public void setHeight(int height) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = height;
        getWindow().setAttributes(params);
    }

    public void setEnterAnim(@AnimRes int anim) {
        this.enterAnim = anim;
    }

    public void setExitAnim(@AnimRes int anim) {
        this.exitAnim = anim;
    }

    /**
     * The id must belong to a TextView in this dialog.
     */
    public void setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    public void setClickListener(int viewId, final OnButtonClickListener listener) {
        // The listener must not be null; it receives this dialog on every click.
        findViewById(viewId).setOnClickListener(v -> listener.onClick(this));
    }

    @Override
    public void show() {
        // Resets closing so a dialog closed by its exit animation can be shown and closed again.
        closing = false;
        super.show();
        // 0 means no animation has been set.
        if (enterAnim != 0) {
            rootView.startAnimation(AnimationUtils.loadAnimation(getContext(), enterAnim));
        }
    }

    /** Closes the dialog, after its exit animation when it has one. */
    public void dismissDialog() {
        // Ignored while not showing or while an exit animation runs, so a double tap closes the
        // dialog only once.
        if (!isShowing() || closing) {
            return;
        }
        if (exitAnim == 0) {
            dismiss();
            return;
        }
        closing = true;
        Animation animation = AnimationUtils.loadAnimation(getContext(), exitAnim);
        // The dismiss is delayed by the animation's duration: a 300 ms exit animation closes the
        // window after 300 ms.
        rootView.postDelayed(this::dismiss, animation.getDuration());
        rootView.startAnimation(animation);
    }
}
