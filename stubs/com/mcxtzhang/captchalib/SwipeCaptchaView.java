package com.mcxtzhang.captchalib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import java.util.Random;

/**
 * Stand-in for mcxtzhang's SwipeCaptchaView (the library is not served by a registry): an image
 * with a square hole at a random place and the cut-out piece on the left, which the swipe value
 * moves sideways; matchCaptcha reports a match when the piece sits within a few dp of the hole.
 */
public class SwipeCaptchaView extends ImageView {

    public interface OnCaptchaMatchCallback {
        void matchSuccess(SwipeCaptchaView view);

        void matchFailed(SwipeCaptchaView view);
    }

    private final Random random = new Random();
    private final Paint shade = new Paint();
    private final float deviation;
    private OnCaptchaMatchCallback callback;
    private Bitmap picture;
    private int size, holeX, holeY, swipeValue;
    private boolean created;

    public SwipeCaptchaView(Context context) {
        this(context, null);
    }

    public SwipeCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x88000000);
        deviation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    public SwipeCaptchaView setOnCaptchaMatchCallback(OnCaptchaMatchCallback callback) {
        this.callback = callback;
        return this;
    }

    /** Picks a new hole for the image shown now and puts the piece back on the left. */
    public void createCaptcha() {
        created = false;
        swipeValue = 0;
        invalidate();
    }

    public int getMaxSwipeValue() {
        return Math.max(0, getWidth() - size);
    }

    public void setCurrentSwipeValue(int value) {
        swipeValue = Math.max(0, Math.min(value, getMaxSwipeValue()));
        invalidate();
    }

    public void matchCaptcha() {
        if (callback == null) {
            return;
        }
        if (created && Math.abs(swipeValue - holeX) < deviation) {
            callback.matchSuccess(this);
        } else {
            callback.matchFailed(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0 || getDrawable() == null) {
            return;
        }
        if (!created) {
            size = Math.min(getWidth(), getHeight()) / 4;
            holeX = getWidth() / 3 + random.nextInt(Math.max(1, getWidth() - getWidth() / 3 - size));
            holeY = random.nextInt(Math.max(1, getHeight() - size));
            picture = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            super.onDraw(new Canvas(picture));
            created = true;
        }
        canvas.drawRect(holeX, holeY, holeX + size, holeY + size, shade);
        canvas.drawBitmap(picture, new Rect(holeX, holeY, holeX + size, holeY + size),
                new Rect(swipeValue, holeY, swipeValue + size, holeY + size), null);
    }
}
