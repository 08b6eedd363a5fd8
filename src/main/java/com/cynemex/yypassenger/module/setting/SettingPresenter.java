/*
 * Reads login state from PassengerRepository and tells the view whether to show the logout row.
 * logout subscribes to a repository call, shows a loading view while it runs and reports success
 * or a network error to the view. clearLoginData wipes the address store and user data when the
 * view asks for it after success.
 */
package com.cynemex.yypassenger.module.setting;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

public class SettingPresenter extends BasePresenter {

    private final PassengerRepository userRepo;
    private final AddressRepositoryImpl accountRepo;
    /**
     * Set once in the constructor, and every callback below calls it without a null check.
     */
    private Contract.PersonView view;

    public SettingPresenter(Contract.PersonView view, PassengerRepository userRepo, AddressRepositoryImpl accountRepo) {
        this.view = view;
        this.userRepo = userRepo;
        this.accountRepo = accountRepo;
    }

    @Override
    public void onStart() {
        // Only shows the row; when the user is logged out, the view is left unchanged.
        if (this.userRepo.isLoggedIn()) {
            this.view.showLogoutButton();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * Loading is shown on subscribe and hidden after success or error alike. Success calls
     * onLogoutSuccess, and failures go to handleError with the network_error message.
     */
    public void logout() {
        this.subscriptions.add(
                this.userRepo.fetchConfig()
                        .compose(RxSchedulers.debounce())
                        .doOnSubscribe(() -> this.view.showLoadingView(true))
                        .doAfterTerminate(() -> this.view.showLoadingView(false))
                        .subscribe(s -> this.view.onLogoutSuccess(), throwable -> handleError(throwable, R.string.network_error, this.view))
        );
    }

    /**
     * The saved addresses are cleared before the user data.
     */
    public void clearLoginData() {
        // The view calls this from onLogoutSuccess; logout() itself leaves stored data untouched.
        accountRepo.clearAddresses();
        userRepo.clearHistory();
        userRepo.clear();
    }
}
