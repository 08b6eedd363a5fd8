/*
 * Builds PassengerRepository instances for Dagger from four javax.inject providers. The
 * constructor stores the providers; newInstance takes one value from each and passes them to the
 * repository in the order local source, remote source, context, store. get and the static create
 * only route to newInstance and to the constructor.
 */
package com.cynemex.yypassenger.data.passenger;

import dagger.internal.Factory;

import android.content.Context;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.data.passenger.local.LocalPassengerDataSource;
import com.cynemex.yypassenger.data.passenger.remote.RemotePassengerDataSource;

public final class PassengerRepositoryFactory implements Factory {
  /**
   * Because this is true, every !$assertionsOff condition is false and no AssertionError is thrown
   * for a null provider.
   */
  private static final boolean $assertionsOff = true;

  private final javax.inject.Provider<LocalPassengerDataSource> localSourceProvider;

  private final javax.inject.Provider<RemotePassengerDataSource> remoteSourceProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<SharedPrefs> storeProvider;

  public PassengerRepositoryFactory(
      javax.inject.Provider<LocalPassengerDataSource> localSourceProvider,
      javax.inject.Provider<RemotePassengerDataSource> remoteSourceProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SharedPrefs> storeProvider) {
    if (!$assertionsOff && localSourceProvider == null) {
      throw new AssertionError();
    }
    this.localSourceProvider = localSourceProvider;
    if (!$assertionsOff && remoteSourceProvider == null) {
      throw new AssertionError();
    }
    this.remoteSourceProvider = remoteSourceProvider;
    if (!$assertionsOff && contextProvider == null) {
      throw new AssertionError();
    }
    this.contextProvider = contextProvider;
    if (!$assertionsOff && storeProvider == null) {
      throw new AssertionError();
    }
    this.storeProvider = storeProvider;
  }

  /**
   * Each call asks every provider again, so whether repositories share sources depends on how
   * those providers are scoped.
   */
  public PassengerRepository newInstance() {
    return new PassengerRepository(
        localSourceProvider.get(),
        remoteSourceProvider.get(),
        contextProvider.get(),
        storeProvider.get());
  }

  /**
   * The class implements the raw Factory type, so get is declared to return Object and hands back
   * newInstance's result.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static Factory<PassengerRepository> create(
      javax.inject.Provider<LocalPassengerDataSource> localSourceProvider,
      javax.inject.Provider<RemotePassengerDataSource> remoteSourceProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<SharedPrefs> storeProvider) {
    return new PassengerRepositoryFactory(
        localSourceProvider, remoteSourceProvider, contextProvider, storeProvider);
  }
}
