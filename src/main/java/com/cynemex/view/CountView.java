package com.cynemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynemex.yypassenger.R;

/**
 * A count with a minus button on its left and a plus button on its right. The owner keeps the
 * number: a click only reports itself, and the owner calls {@link #setCount} and enables or
 * disables the buttons.
 */
public class CountView extends LinearLayout {

    /**
     * Reports only which button was tapped; the count itself is not changed here.
     */
    public interface OnCountClickListener {
        void onAddClick(View v);

        void onSubClick(View v);
    }

    private final TextView sub;
    private final TextView count;
    private final TextView add;

    public CountView(Context context) {
        this(context, null);
    }

    public CountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Inflated with attachToRoot, so the layout's children become children of this row. The
        // three ids below must exist in view_count.
        LayoutInflater.from(context).inflate(R.layout.view_count, this, true);
        sub = (TextView) findViewById(R.id.tv_count_sub);
        count = (TextView) findViewById(R.id.tv_count);
        add = (TextView) findViewById(R.id.tv_count_add);
    }

    public void setCount(int value) {
        count.setText(String.valueOf(value));
    }

    public void setAddEnable(boolean enable) {
        add.setEnabled(enable);
    }

    public void setSubEnable(boolean enable) {
        sub.setEnabled(enable);
    }

    /**
     * Overloads View's setOnClickListener: it binds the two buttons, not the row. A null listener
     * leaves both buttons clickable but silent.
     */
    public void setOnClickListener(final OnCountClickListener listener) {
        add.setOnClickListener(v -> {
            if (listener != null) listener.onAddClick(v);
        });
        sub.setOnClickListener(v -> {
            if (listener != null) listener.onSubClick(v);
        });
    }
}
