package com.cynemex.yypassenger.data.passenger;

import a.a.b_2;

import android.content.Context;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.data.passenger.local.LocalPassengerDataSource;
import com.cynemex.yypassenger.data.passenger.remote.RemotePassengerDataSource;

/**
 * Provider-backed factory that builds a new PassengerRepository on every call to b(); nothing is
 * cached here.
 */
public final class PassengerRepositoryFactory implements b_2 {
  /**
   * Constant true, so the null checks below never run and null providers are accepted.
   */
  private static final boolean $assertionsOff = true;

  private final javax.a.a_2<LocalPassengerDataSource> localSourceProvider;

  private final javax.a.a_2<RemotePassengerDataSource> remoteSourceProvider;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<SharedPrefs> storeProvider;

  public PassengerRepositoryFactory(
      javax.a.a_2<LocalPassengerDataSource> localSourceProvider,
      javax.a.a_2<RemotePassengerDataSource> remoteSourceProvider,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<SharedPrefs> storeProvider) {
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
   * Each argument comes from its provider at creation time, so every instance may receive fresh
   * dependencies.
   */
  public PassengerRepository newInstance() {
    return new PassengerRepository(
        localSourceProvider.b(),
        remoteSourceProvider.b(),
        contextProvider.b(),
        storeProvider.b());
  }

  @Override
  public Object b() {
    return newInstance();
  }

  /**
   * Static entry point that wraps the four providers in a factory.
   */
  public static b_2<PassengerRepository> create(
      javax.a.a_2<LocalPassengerDataSource> localSourceProvider,
      javax.a.a_2<RemotePassengerDataSource> remoteSourceProvider,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<SharedPrefs> storeProvider) {
    return new PassengerRepositoryFactory(
        localSourceProvider, remoteSourceProvider, contextProvider, storeProvider);
  }
}
