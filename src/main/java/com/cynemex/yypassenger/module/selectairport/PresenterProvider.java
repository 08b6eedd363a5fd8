/*
 * Factory that builds a new AirportPresenter on each get call. It pulls the view, the address
 * repository and the limit repository from their providers and passes them to the constructor. It
 * then runs the members injector on the new instance before returning it. The component wires it
 * with the view from ViewModule and the repositories from AppComponent.
 */
package com.cynemex.yypassenger.module.selectairport;

import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.limit.LimitRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class PresenterProvider 
    implements Factory<AirportPresenter> {
  private final MembersInjector<AirportPresenter> presenterLazy;

  private final Provider<AirportContract.View2> view;

  private final Provider<AddressRepositoryImpl> addressRepository;

  private final Provider<LimitRepository> limitRepository;

  public PresenterProvider(
      MembersInjector<AirportPresenter> presenterLazy,
      Provider<AirportContract.View2> view,
      Provider<AddressRepositoryImpl> addressRepository,
      Provider<LimitRepository> limitRepository) {  
    // These asserts check only when Java assertions are enabled; otherwise a null provider shows
    // up later as a NullPointerException inside get.
    assert presenterLazy != null;
    this.presenterLazy = presenterLazy;
    assert view != null;
    this.view = view;
    assert addressRepository != null;
    this.addressRepository = addressRepository;
    assert limitRepository != null;
    this.limitRepository = limitRepository;
  }

  public static Factory<AirportPresenter> create(
      MembersInjector<AirportPresenter> presenterLazy,
      Provider<AirportContract.View2> view,
      Provider<AddressRepositoryImpl> addressRepository,
      Provider<LimitRepository> limitRepository) {  
    return new PresenterProvider(presenterLazy, view, addressRepository, limitRepository);
  }

  @Override
  public AirportPresenter get() {  
    // Construction comes first because injectMembers needs an instance, so the injected base
    // fields are not yet set while the constructor runs.
    return MembersInjectors.injectMembers(
        presenterLazy,
        new AirportPresenter(view.get(), addressRepository.get(), limitRepository.get()));
  }
}
