/*
 * Single-type delegate base: every item gets view type 0.
 */
package com.cynemex.adapter;

public abstract class DefaultItemTypeResolver<DATA> implements ItemViewDelegate<DATA> {
    @Override
    public int getItemType(int dataPosition, DATA value) {
        return 0;
    }
}
