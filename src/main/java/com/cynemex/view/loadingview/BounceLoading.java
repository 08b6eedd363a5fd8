/*
 * Draws three round dots in a centered row and runs one ObjectAnimator per dot that lifts the dot
 * by its own size and drops it back. The view starts GONE. start() and stop() toggle both the
 * visibility and the animators, and detaching cancels the animators so the endless repeats do not
 * keep running.
 */
package com.cynemex.view.loadingview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Three dots bouncing one after another while something loads: {@link #start()} shows and runs
 * them, {@link #stop()} stops and hides them.
 */
public class BounceLoading extends LinearLayout {

    private static final int DOTS = 3;
    private final ObjectAnimator[] animators = new ObjectAnimator[DOTS];

    public BounceLoading(Context context) {
        this(context, null);
    }

    public BounceLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        // This is 8 dp in pixels. At density 2 that gives a 16 px dot with an 8 px margin on each
        // side.
        int size = (int) (8 * density);
        for (int i = 0; i < DOTS; i++) {
            View dot = new View(context);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFFFF8A00);
            dot.setBackground(circle);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = params.rightMargin = size / 2;
            addView(dot, params);
            animators[i] = ObjectAnimator.ofFloat(dot, "translationY", 0f, -size, 0f);
            animators[i].setDuration(600);
            // Start delays of 0, 150 and 300 ms offset the dots. The delay applies only at start,
            // so the offset carries through the repeats and the dots keep bouncing in turn.
            animators[i].setStartDelay(i * 150L);
            animators[i].setRepeatCount(ValueAnimator.INFINITE);
        }
        setVisibility(GONE);
    }

    public void start() {
        setVisibility(VISIBLE);
        for (ObjectAnimator animator : animators) {
            // Skips animators already started, so calling start() again does not reset a running
            // bounce.
            if (!animator.isStarted()) animator.start();
        }
    }

    public void stop() {
        for (ObjectAnimator animator : animators) {
            animator.cancel();
        }
        setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        for (ObjectAnimator animator : animators) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
