/*
 * Enum singleton used as a Dagger Factory: getFactory hands out INSTANCE, and each get() builds a
 * new MemoryOrderDataSource with its own empty map, so results share no cached orders.
 */
package com.cynemex.yypassenger.data.order.memory;

import dagger.internal.Factory;

public enum MemoryOrderDataSourceFactory implements Factory<MemoryOrderDataSource> {
    INSTANCE;

    /**
     * Get {@link MemoryOrderDataSource} factory
     */
    public static Factory<MemoryOrderDataSource> getFactory() {
        return INSTANCE;
    }

    public MemoryOrderDataSource newDataSource() {
        return new MemoryOrderDataSource();
    }

    @Override
    public MemoryOrderDataSource get() {
        return newDataSource();
    }
}
