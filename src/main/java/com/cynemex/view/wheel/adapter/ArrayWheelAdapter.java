package com.cynemex.view.wheel.adapter;

import android.content.Context;

/**
 * The items of a {@link com.cynemex.view.wheel.widget.WheelView}, taken from an array; each item
 * shows as its toString().
 */
public class ArrayWheelAdapter<T> {

    protected final Context context;
    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.context = context;
        this.items = items;
    }

    public int getItemsCount() {
        // A null array counts as no items.
        return items == null ? 0 : items.length;
    }

    public CharSequence getItemText(int index) {
        // An index out of range gives null instead of throwing.
        if (index < 0 || index >= getItemsCount()) return null;
        T item = items[index];
        // CharSequences are kept as they are, so styled text keeps its spans. Anything else goes
        // through String.valueOf, so a null item shows as "null".
        return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
    }
}
