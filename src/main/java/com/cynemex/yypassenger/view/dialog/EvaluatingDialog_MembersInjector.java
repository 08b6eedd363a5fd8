/*
 * Fills the two injectable fields of an EvaluatingDialog from Dagger providers, asking each
 * provider for a value on every injectMembers call.
 */
package com.cynemex.yypassenger.view.dialog;

import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.data.ad.AdRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EvaluatingDialog_MembersInjector implements MembersInjector<EvaluatingDialog> {
    private final Provider<SharedPrefs> utilsProvider;
    private final Provider<AdRepository> repositoryProvider;

    public EvaluatingDialog_MembersInjector(Provider<SharedPrefs> utilsProvider, Provider<AdRepository> repositoryProvider) {
        // These asserts run only when assertions are enabled. Otherwise null providers are
        // accepted here and fail later, at injection.
        assert utilsProvider != null;
        this.utilsProvider = utilsProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<EvaluatingDialog> create(Provider<SharedPrefs> utilsProvider, Provider<AdRepository> repositoryProvider) {
        return new EvaluatingDialog_MembersInjector(utilsProvider, repositoryProvider);
    }

    @Override
    public void injectMembers(EvaluatingDialog instance) {
        // A null target is rejected with an explicit NullPointerException before either provider
        // is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.unusedHelper = utilsProvider.get();
            instance.adClickApi = repositoryProvider.get();
        }
    }
}
