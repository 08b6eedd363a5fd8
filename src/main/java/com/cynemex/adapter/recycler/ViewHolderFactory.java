package com.cynemex.adapter.recycler;

import android.view.ViewGroup;

/**
 * How an adapter makes and fills its rows.
 */
public interface ViewHolderFactory<DATA, VH> {

    /** A new holder for a data row of this view type. */
    VH createViewHolder2(ViewGroup parent, int viewType);

    /** Fills the holder with the data item at this data index (headers not counted). */
    void convert(VH holder, int viewType, int position, DATA data);
}
