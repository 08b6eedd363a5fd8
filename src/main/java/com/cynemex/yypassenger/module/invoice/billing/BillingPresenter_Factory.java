/*
 * Builds a new BillingPresenter on each get from the view and wallet repository providers. It then
 * runs the members injector on it, so the fields inherited from BasePresenter are filled before
 * the presenter is returned.
 */
package com.cynemex.yypassenger.module.invoice.billing;

import com.cynemex.yypassenger.data.wallet.WalletRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillingPresenter_Factory implements Factory {
    private final MembersInjector<BillingPresenter> membersInjector;
    private final Provider<BillingContract.View2> viewProvider;
    private final Provider<WalletRepository> repositoryProvider;

    public BillingPresenter_Factory(
            MembersInjector<BillingPresenter> membersInjector,
            Provider<BillingContract.View2> viewProvider,
            Provider<WalletRepository> repositoryProvider) {
        // Null providers are rejected here only when Java assertions are enabled; otherwise a null
        // shows up later, at get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static Factory<BillingPresenter> create(
        MembersInjector<BillingPresenter> membersInjector,
        Provider<BillingContract.View2> viewProvider,
        Provider<WalletRepository> repositoryProvider) {
        return new BillingPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
    }

    public BillingPresenter createPresenter() {
        // Constructor arguments are resolved first, then member injection runs on the new
        // instance. Each call yields a distinct presenter.
        return MembersInjectors.injectMembers(
                membersInjector, new BillingPresenter(viewProvider.get(), repositoryProvider.get()));
    }

    @Override
    public Object get() {
        return createPresenter();
    }
}
