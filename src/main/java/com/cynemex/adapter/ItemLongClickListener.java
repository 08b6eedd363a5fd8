package com.cynemex.adapter;

import android.view.View;

/**
 * Receives the data index with headers excluded, the view long-pressed and the item; true consumes
 * the press.
 */
public interface ItemLongClickListener<T> {
    /**
     * position counts only data items: the first one after the headers is 0.
     */
    boolean onLongClick(int position, View view, T data);
}
