/*
 * Touch callback receiving data position, view, item and event.
 */
package com.cynemex.adapter;

import android.view.MotionEvent;
import android.view.View;

public interface ItemTouchListener<T> {
    boolean onTouch(int position, View view, T data, MotionEvent event);
}
