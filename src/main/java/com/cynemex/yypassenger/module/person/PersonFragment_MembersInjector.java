/*
 * Injects a PersonFragment. The PassengerRepository provider goes to the inherited base-fragment
 * field through AuthBaseFragmentMembersInjector, and the presenter provider fills the
 * package-visible presenter field directly.
 */
package com.cynemex.yypassenger.module.person;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public final class PersonFragment_MembersInjector implements dagger.MembersInjector<PersonFragment> {
  private final javax.inject.Provider<PassengerRepository> repositoryProvider;

  private final javax.inject.Provider<PersonPresenter> presenterProvider;

  public PersonFragment_MembersInjector(
      javax.inject.Provider<PassengerRepository> repositoryProvider,
      javax.inject.Provider<PersonPresenter> presenterProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<PersonFragment> create(
      javax.inject.Provider<PassengerRepository> repositoryProvider,
      javax.inject.Provider<PersonPresenter> presenterProvider) {
    return new PersonFragment_MembersInjector(repositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    // Explicit null check on the target, since the constructor asserts cover only the providers
    // and run only with assertions enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectUserRepository(instance, repositoryProvider);
    // The presenter is fetched once per injection, so each onAttach gets whatever instance the
    // provider returns at that moment.
    instance.presenter = presenterProvider.get();
  }
}
