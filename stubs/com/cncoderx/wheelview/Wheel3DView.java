package com.cncoderx.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for cncoderx WheelView's Wheel3DView (the library is not served by a registry): a
 * vertical wheel of text entries, the selected one in the middle and its neighbours fading away
 * above and below. Dragging turns it; any change of index (drag or setCurrentIndex) is reported
 * to the OnWheelChangedListener.
 */
public class Wheel3DView extends View {

    private static final int VISIBLE = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private CharSequence[] entries = new CharSequence[0];
    private int currentIndex;
    private float dragOffset, lastY;
    private OnWheelChangedListener listener;

    public Wheel3DView(Context context) {
        this(context, null);
    }

    public Wheel3DView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Item height and text size are fixed at 40dp and 16sp, and attrs go only to View, unlike
        // the library's Wheel3DView, which reads its wheel settings from layout attributes.
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void setEntries(CharSequence... entries) {
        this.entries = entries == null ? new CharSequence[0] : entries;
        currentIndex = Math.max(0, Math.min(currentIndex, this.entries.length - 1));
        invalidate();
    }

    /** The selected entry, or null when the wheel is empty. */
    public CharSequence getCurrentItem() {
        return entries.length == 0 ? null : entries[currentIndex];
    }

    public void setCurrentIndex(int index) {
        int old = currentIndex;
        currentIndex = Math.max(0, Math.min(index, entries.length - 1));
        invalidate();
        if (old != currentIndex && listener != null) {
            listener.onChanged(this, old, currentIndex);
        }
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(itemHeight * VISIBLE), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                int steps = (int) (dragOffset / itemHeight);
                if (steps != 0) {
                    dragOffset -= steps * itemHeight;
                    setCurrentIndex(currentIndex - steps);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger drops any part-item drag at once, with no fling or animated
                // settle, unlike the library's wheel.
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        for (int i = -VISIBLE / 2 - 1; i <= VISIBLE / 2 + 1; i++) {
            int index = currentIndex + i;
            if (index < 0 || index >= entries.length) {
                continue;
            }
            float y = centerY + i * itemHeight + dragOffset;
            // Turned away from the viewer: closer to the edge, smaller and fainter.
            double angle = Math.max(-1, Math.min(1, (y - centerY) / (itemHeight * (VISIBLE / 2 + 1))));
            float depth = (float) Math.cos(angle * Math.PI / 2);
            canvas.save();
            canvas.scale(1, Math.max(0.1f, depth), getWidth() / 2f, y);
            paint.setColor(i == 0 ? 0xff333333 : 0xff999999);
            paint.setAlpha(Math.round(255 * depth));
            canvas.drawText(entries[index].toString(), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
            canvas.restore();
        }
    }
}
