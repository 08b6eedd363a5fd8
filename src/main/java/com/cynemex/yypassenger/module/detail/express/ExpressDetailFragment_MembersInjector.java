package com.cynemex.yypassenger.module.detail.express;

import com.cynemex.yypassenger.common.AuthBaseFragmentMembersInjector;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

/**
 * Runs the base-fragment injection first, then sets a presenter that the provider builds new on
 * each call.
 */
public final class ExpressDetailFragment_MembersInjector
    implements a.a_2<ExpressDetailFragment> {
  private final javax.a.a_2<PassengerRepository> userRepository;

  private final javax.a.a_2<ExpressDetailPresenter> presenterProvider;

  public ExpressDetailFragment_MembersInjector(
      javax.a.a_2<PassengerRepository> userRepository,
      javax.a.a_2<ExpressDetailPresenter> presenterProvider) {
    assert userRepository != null;
    this.userRepository = userRepository;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(ExpressDetailFragment instance) {
    // A null fragment is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthBaseFragmentMembersInjector.injectMembers(instance, userRepository);
    instance.presenter = presenterProvider.b();
  }

  public static a.a_2<ExpressDetailFragment> create(
      javax.a.a_2<PassengerRepository> userRepository,
      javax.a.a_2<ExpressDetailPresenter> presenterProvider) {
    return new ExpressDetailFragment_MembersInjector(userRepository, presenterProvider);
  }
}
