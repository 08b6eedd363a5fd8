/*
 * Dagger members injector that sets GuideActivity's storage field from a single provider.
 */
package com.cynemex.yypassenger.module.guide;

import com.cynemex.utils.SharedPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector
    implements MembersInjector<GuideActivity> {
  private final Provider<SharedPrefs> provider;

  public GuideActivity_MembersInjector(Provider<SharedPrefs> provider) {
    // Checked only when the JVM runs with assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GuideActivity> create(Provider<SharedPrefs> provider) {
    return new GuideActivity_MembersInjector(provider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection; the binding's scope decides whether the same
    // instance comes back.
    instance.storage = provider.get();
  }
}
