/*
 * Supplies RemotePassengerDataSource instances to Dagger from providers of a context and the two
 * API interfaces. The constructor stores the providers, newInstance takes one value from each and
 * passes them in the order context, common API, passenger API, and get and create only route to
 * those two steps.
 */
package com.cynemex.yypassenger.data.passenger.remote;

import dagger.internal.Factory;

import android.content.Context;

import com.cynemex.yypassenger.api.CommonApi;
import com.cynemex.yypassenger.api.PassengerApi;

public final class RemotePassengerDataSourceFactory implements Factory {
  /**
   * Because this is true, the constructor's null checks never throw, and a null provider is stored
   * as given.
   */
  private static final boolean $assertionsOff = true;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<CommonApi> apiServiceProvider;

  private final javax.inject.Provider<PassengerApi> passengerApiProvider;

  public RemotePassengerDataSourceFactory(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CommonApi> apiServiceProvider,
      javax.inject.Provider<PassengerApi> passengerApiProvider) {
    if (!$assertionsOff && contextProvider == null) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
    if (!$assertionsOff && apiServiceProvider == null) {
      throw new AssertionError();
    }
    this.apiServiceProvider = apiServiceProvider;
    if (!$assertionsOff && passengerApiProvider == null) {
      throw new AssertionError();
    }
    this.passengerApiProvider = passengerApiProvider;
  }

  /**
   * Each call builds a new source with its own empty request cache, so the 3000 ms sharing holds
   * only among callers of the same instance.
   */
  public RemotePassengerDataSource newInstance() {
    return new RemotePassengerDataSource(
        contextProvider.get(), apiServiceProvider.get(), passengerApiProvider.get());
  }

  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<RemotePassengerDataSource> create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CommonApi> apiServiceProvider,
      javax.inject.Provider<PassengerApi> passengerApiProvider) {
    return new RemotePassengerDataSourceFactory(
        contextProvider, apiServiceProvider, passengerApiProvider);
  }
}
