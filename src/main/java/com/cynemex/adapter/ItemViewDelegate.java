package com.cynemex.adapter;

/**
 * Tells a multi-layout adapter each item's view type and each type's layout.
 */
public interface ItemViewDelegate<DATA> {

    /** The view type of the item at this data index; must not be negative. */
    int getItemType(int dataPosition, DATA value);

    /**
     * Given a type that getItemType returned; returns that type's layout resource id.
     */
    int getLayoutId(int viewType);
}
