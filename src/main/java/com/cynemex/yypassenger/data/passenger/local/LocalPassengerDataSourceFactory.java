/*
 * Supplies LocalPassengerDataSource instances to Dagger: each newInstance or get call builds a new
 * source around the SharedPrefs value taken from the stored provider.
 */
package com.cynemex.yypassenger.data.passenger.local;

import dagger.internal.Factory;

import com.cynemex.utils.SharedPrefs;

public final class LocalPassengerDataSourceFactory implements Factory {
  private static final boolean $assertionsOff = true;

  private final javax.inject.Provider<SharedPrefs> storeProvider;

  public LocalPassengerDataSourceFactory(javax.inject.Provider<SharedPrefs> storeProvider) {
    if (!$assertionsOff && storeProvider == null) {
      throw new AssertionError();
    }
    this.storeProvider = storeProvider;
  }

  /**
   * Each call creates a separate source with its own in-memory passenger and token, so sharing one
   * depends on how the binding is scoped.
   */
  public LocalPassengerDataSource newInstance() {
    return new LocalPassengerDataSource(storeProvider.get());
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public static Factory<LocalPassengerDataSource> create(
      javax.inject.Provider<SharedPrefs> storeProvider) {
    return new LocalPassengerDataSourceFactory(storeProvider);
  }
}
