package com.cynemex.yypassenger.module.wallet;

/**
 * The wallet screen's component: DaggerWalletComponent builds it from the app component and
 * WalletModule and fills the fragment's presenter.
 */
public interface WalletComponent {

    /**
     * Fills the fragment's presenter; call it before the fragment uses it.
     */
    void inject(WalletFragment fragment);
}
