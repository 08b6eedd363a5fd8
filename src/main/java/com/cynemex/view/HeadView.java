package com.cynemex.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynemex.yypassenger.R;

/**
 * The screens' title bar: a back arrow on the left that finishes the activity, the title in the
 * middle and a text on the right ({@code R.id.tx_head_right}, bound by the screens). Layouts set
 * the title with {@code android:text} and the right text with {@code android:hint}; the right
 * text shows only when it has one.
 */
public class HeadView extends RelativeLayout {

    private final TextView title;
    private final TextView right;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_head, this, true);
        title = (TextView) findViewById(R.id.tv_head_title);
        right = (TextView) findViewById(R.id.tx_head_right);
        // Reads android:text and android:hint from the layout. A missing attribute gives null,
        // which leaves that text empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        title.setText(a.getString(R.styleable.HeadView_android_text));
        right.setText(a.getString(R.styleable.HeadView_android_hint));
        // The TypedArray must be recycled once it has been read.
        a.recycle();
        // Hidden when the layout gave no hint, so an empty right text takes no space.
        setRightTxtVisibility(right.length() > 0);
        findViewById(R.id.img_head_left).setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) activity.finish();
        });
    }

    /**
     * Walks down through ContextWrapper bases, because a view's context may wrap the activity.
     * Returns null when none is found, and the back arrow then does nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitle(CharSequence text) {
        title.setText(text);
    }

    public void setRightTxtVisibility(boolean visible) {
        right.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
