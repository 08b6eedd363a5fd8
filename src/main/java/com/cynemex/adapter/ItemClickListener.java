package com.cynemex.adapter;

import android.view.View;

/**
 * Receives the data index with headers excluded, the view clicked and the item.
 */
public interface ItemClickListener<T> {
    /**
     * position is 0 for the first data item, whatever the header count.
     */
    void onClick(int position, View view, T data);
}
