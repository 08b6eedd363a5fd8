/*
 * Fills a CarpoolDetailFragment's dependencies. The user repository goes in through the shared
 * AuthBaseFragmentMembersInjector, then the presenter field is set from its provider. Providers
 * are stored once at construction and asked for values on each injectMembers call.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import dagger.MembersInjector;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import javax.inject.Provider;

public final class CarpoolDetailFragmentMembersInjector
    implements MembersInjector<CarpoolDetailFragment> {
  private static final boolean assertionsDisabled;
  private final Provider<PassengerRepository> repositoryProvider;
  private final Provider<CarpoolDetailPresenter> presenterProvider;

  static {
    assertionsDisabled = true;
  }

  public CarpoolDetailFragmentMembersInjector(
      Provider<PassengerRepository> repository,
      Provider<CarpoolDetailPresenter> presenter) {
    if (!assertionsDisabled && repository == null) {
      throw new AssertionError();
    }
    repositoryProvider = repository;
    if (!assertionsDisabled && presenter == null) {
      throw new AssertionError();
    }
    presenterProvider = presenter;
  }

  public static MembersInjector<CarpoolDetailFragment> create(
      Provider<PassengerRepository> repository,
      Provider<CarpoolDetailPresenter> presenter) {
    return new CarpoolDetailFragmentMembersInjector(repository, presenter);
  }

  @Override
  public void injectMembers(CarpoolDetailFragment fragment) {
    // A null fragment fails fast with a clear message instead of a bare NullPointerException
    // further in.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(fragment,
        repositoryProvider);
    // get() is called on every injection. With CarpoolPresenterFactory behind this provider, each
    // call builds a brand-new presenter.
    fragment.presenter = presenterProvider.get();
  }
}
