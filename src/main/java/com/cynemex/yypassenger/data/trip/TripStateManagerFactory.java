/*
 * Dagger Factory as a single-element enum, where each get() call builds and returns a new,
 * separate TripStateManager.
 */
package com.cynemex.yypassenger.data.trip;

import dagger.internal.Factory;

public enum TripStateManagerFactory implements Factory {
    INSTANCE; // 一个元素的枚举类型

    public static Factory<TripStateManager> getInstance() {
        return INSTANCE;
    }

    public TripStateManager createManager() {
        return new TripStateManager();
    }

    @Override
    public Object get() {
        return createManager();
    }
}
