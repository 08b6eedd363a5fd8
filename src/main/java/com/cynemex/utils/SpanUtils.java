package com.cynemex.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Builds styled text piece by piece: {@code create(text)} starts the first piece, {@code append}
 * starts the next one, and the setters style the piece last started. {@code into} puts the text
 * in a TextView.
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start of the piece last appended; setters span from here to the current end.
     */
    private int start;

    private SpanUtils(CharSequence text) {
        append(text);
    }

    public static SpanUtils create(CharSequence text) {
        return new SpanUtils(text);
    }

    public SpanUtils append(CharSequence text) {
        start = builder.length();
        // null adds nothing, leaving an empty piece; a style set on an empty piece throws
        // IllegalArgumentException.
        builder.append(text == null ? "" : text);
        return this;
    }

    /**
     * Font size in sp, converted with the context's display metrics.
     */
    public SpanUtils setFontSize(int sp, Context context) {
        // Uses scaledDensity, so the user's font scale applies: 14sp at 3.0 is 42px.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
        return setFontSize(px, false);
    }

    /**
     * Font size in dp when {@code dip} is true, else in pixels.
     */
    public SpanUtils setFontSize(int size, boolean dip) {
        return span(new AbsoluteSizeSpan(size, dip));
    }

    public SpanUtils setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    public void into(TextView textView) {
        textView.setText(builder);
    }

    private SpanUtils span(Object what) {
        // Exclusive ends keep later appended text out of this span, so each piece keeps only its
        // own styles.
        builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
