/*
 * Dagger factory for LimitLocalSource that creates the instance with its no-arg constructor and
 * then has the members injector fill its fields before handing it out.
 */
package com.cynemex.yypassenger.data.limit.local;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Builds a LimitLocalSource and runs the members injector on it, which sets its SharedPrefs.
 */
public final class LimitLocalSourceFactory implements Factory<LimitLocalSource> {
  private final MembersInjector<LimitLocalSource> membersInjector;

  public LimitLocalSourceFactory(MembersInjector<LimitLocalSource> membersInjector) {
    this.membersInjector = membersInjector;
  }

  @Override
  public LimitLocalSource get() {
    // The injector runs before the instance is returned, so a caller of get never receives a
    // source whose cache field is still unset.
    return MembersInjectors.injectMembers(membersInjector, new LimitLocalSource());
  }

  public static Factory<LimitLocalSource> create(MembersInjector<LimitLocalSource> membersInjector) {
    return new LimitLocalSourceFactory(membersInjector);
  }
}
