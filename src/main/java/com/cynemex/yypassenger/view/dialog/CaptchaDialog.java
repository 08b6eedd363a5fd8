/*
 * Wraps a slider captcha in a dialog. create() inflates the layout, finds the captcha view, seek
 * bar, refresh image and hint text, and wires them so dragging the bar moves the puzzle piece and
 * releasing it asks the captcha view to check the match. Each round loads one of seven bundled
 * drawables through Glide and builds the puzzle once the bitmap arrives. create() must run before
 * show(), since the dialog and views are only assigned there, and the listener must be set before
 * a match succeeds.
 */
package com.cynemex.yypassenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mcxtzhang.captchalib.SwipeCaptchaView;
import com.cynemex.utils.ToastUtils;
import com.cynemex.yypassenger.R;

import java.util.Random;

public class CaptchaDialog {
    private Random random = new Random();
    /**
     * Picture pool for loadRandomPicture; its index range 0 to 6 matches the bound passed to
     * nextInt there.
     */
    private int[] pictures = new int[]{R.drawable.pic1, R.drawable.pic2, R.drawable.pic3, R.drawable.pic4, R.drawable.pic5, R.drawable.pic6, R.drawable.pic7};
    private SwipeCaptchaView captchaView;
    private SeekBar dragBar;
    private ImageView changeImage;
    private TextView captchaText;
    private Context context;
    private Dialog dialog;
    private OnCaptchaSuccessListener listener;

    public CaptchaDialog(Context context) {
        this.context = context;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * CaptchaDialog(ctx).setListener(l).create().show().
     */
    public CaptchaDialog setListener(OnCaptchaSuccessListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public CaptchaDialog create() {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_captcha, null);
        dialog = new Dialog(context, R.style.CustomizeDialog);
        dialog.setContentView(dialogLayout);
        dialog.setCanceledOnTouchOutside(true);

        captchaView = dialog.findViewById(R.id.swipeCaptchaView);
        changeImage = dialog.findViewById(R.id.img_change);
        dragBar = dialog.findViewById(R.id.dragBar);
        captchaText = dialog.findViewById(R.id.tv_captcha);

        // matchSuccess disables the bar so the solved piece stays put; matchFailed starts a new
        // round with a fresh picture, the bar reset to 0 and the hint shown again.
        captchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView swipeCaptchaView) {
                com.socks.logger.Logger.info("验证成功");
                listener.onSuccess();
                dragBar.setEnabled(false);
            }

            @Override
            public void matchFailed(SwipeCaptchaView swipeCaptchaView) {
                com.socks.logger.Logger.error("dev", "matchFailed() called with: swipeCaptchaView = [" + swipeCaptchaView + "]");
                ToastUtils.getInstance().show("验证失败");
                loadRandomPicture();
                dragBar.setProgress(0);
                captchaText.setVisibility(View.VISIBLE);
            }
        });

        dragBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                captchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The bar's maximum is taken from the captcha view each time a drag starts, so
                // progress maps one to one onto the swipe value passed in onProgressChanged.
                dragBar.setMax(captchaView.getMaxSwipeValue());
                captchaText.setVisibility(View.GONE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("dev", "onStopTrackingTouch() called with: seekBar = [" + seekBar + "]");
                captchaView.matchCaptcha();
            }
        });

        changeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also re-enables the bar below, which a successful match leaves disabled.
                loadRandomPicture();
                dragBar.setEnabled(true);
                dragBar.setProgress(0);
                captchaText.setVisibility(View.VISIBLE);
            }
        });

        loadRandomPicture();

        return this;
    }

    /**
     * Loading is asynchronous: the puzzle is built in onResourceReady after the bitmap is set, so
     * createCaptcha works on the newly chosen picture. An exception thrown while starting the load
     * is logged and the previous picture stays in place.
     */
    public void loadRandomPicture() {
        int position = random.nextInt(7);
        com.socks.logger.Logger.d(position);
        try {
            Glide.with(context)
                    .load(pictures[position])
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            captchaView.setImageBitmap(resource);
                            captchaView.createCaptcha();
                        }
                    });
        } catch (Exception e) {
            com.socks.logger.Logger.error(e);
        }
    }

    public interface OnCaptchaSuccessListener {
        void onSuccess();
    }
}
