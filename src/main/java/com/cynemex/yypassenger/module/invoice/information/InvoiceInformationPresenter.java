/*
 * Sends the invoice parameters through WalletRepository.getPaymentSign and passes the server's
 * answer string to the view's onSubmitted, with a loading indicator around the call.
 */
package com.cynemex.yypassenger.module.invoice.information;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.wallet.WalletRepository;

import java.util.HashMap;

/**
 * Submits the invoice request (WalletRepository.getPaymentSign → wallet/billing).
 */
public class InvoiceInformationPresenter extends BasePresenter {

    public interface View extends BaseView<Object> {
        /** The request was taken; message is the server's answer. */
        void onSubmitted(String message);
    }

    private final View view;
    private final WalletRepository repository;

    public InvoiceInformationPresenter(View view, WalletRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    public void submit(HashMap<String, Object> params) {
        // The subscription joins BasePresenter's subscriptions; loading is shown on subscribe and
        // hidden in doOnTerminate, so after success or error alike, and errors go to handleError
        // with the network_error string id.
        subscriptions.add(repository.getPaymentSign(params)
                .compose(RxSchedulers.<String>debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnTerminate(() -> view.showLoadingView(false))
                .subscribe(view::onSubmitted, e -> handleError(e, R.string.network_error, view)));
    }
}
