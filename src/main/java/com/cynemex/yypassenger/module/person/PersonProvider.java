/*
 * Makes a new PersonPresenter from the view and PassengerRepository providers on every get() and
 * then runs the members injector on it, so each call yields a separate presenter with its
 * inherited fields set.
 */
package com.cynemex.yypassenger.module.person;

import com.cynemex.yypassenger.data.passenger.PassengerRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new PersonPresenter on every get() and injects its BasePresenter fields.
 */
public final class PersonProvider implements Factory<PersonPresenter> {
  private final MembersInjector<PersonPresenter> membersInjector;
  private final Provider<PersonView> viewProvider;
  private final Provider<PassengerRepository> repositoryProvider;

  /**
   * Private; create is the only way to obtain one.
   */
  private PersonProvider(
      MembersInjector<PersonPresenter> membersInjector,
      Provider<PersonView> viewProvider,
      Provider<PassengerRepository> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<PersonPresenter> create(
      MembersInjector<PersonPresenter> membersInjector,
      Provider<PersonView> viewProvider,
      Provider<PassengerRepository> repositoryProvider) {
    return new PersonProvider(membersInjector, viewProvider, repositoryProvider);
  }

  @Override
  public PersonPresenter get() {
    // The view and repository are fetched anew on each call, in constructor order, and
    // injectMembers returns the presenter it filled.
    return MembersInjectors.injectMembers(
        membersInjector, new PersonPresenter(viewProvider.get(), repositoryProvider.get()));
  }
}
