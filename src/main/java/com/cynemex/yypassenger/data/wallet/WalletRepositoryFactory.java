/*
 * Dagger factory that builds a new WalletRepository on each get() from the PassengerApi its
 * provider supplies; the assert checks for a null provider only when Java assertions are enabled.
 */
package com.cynemex.yypassenger.data.wallet;

import com.cynemex.yypassenger.api.PassengerApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WalletRepositoryFactory implements Factory<WalletRepository> {
  private final Provider<PassengerApi> walletApiProvider;
  
  public WalletRepositoryFactory(Provider<PassengerApi> walletApiProvider) {  
    assert walletApiProvider != null;
    this.walletApiProvider = walletApiProvider;  
  }

  @Override
  public WalletRepository get() {  
    return new WalletRepository(walletApiProvider.get());  
  }

  /**
   * Static shortcut to the constructor; the provider is not called until get().
   */
  public static Factory<WalletRepository> create(Provider<PassengerApi> walletApiProvider) {  
    return new WalletRepositoryFactory(walletApiProvider);  
  }
}
