package com.cynemex.yypassenger.module.recharge;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.wallet.WalletRepository;
import com.cynemex.yypassenger.module.vo.MoneyVO;

/**
 * Loads the recharge denominations of the user's area and starts a recharge of the chosen one:
 * the server answers an Alipay order string (walletAliPay) or a WeChat pay order (walletWxPay),
 * which the view hands to the pay SDK.
 */
public class RechargePresenter extends BasePresenter {

    /**
     * The activity itself rather than a view interface, because showMoney and the pay callbacks
     * are package-private there.
     */
    private final RechargeActivity view;
    private final WalletRepository repository;

    public RechargePresenter(RechargeActivity view, WalletRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Each server item becomes a MoneyVO. toList collects them into one list, which is empty when
     * the server sends none.
     */
    public void loadMoney(String areaCode) {
        subscriptions.add(repository.getMoney(areaCode)
                .flatMapIterable(list -> list)
                .map(MoneyVO::createFrom)
                .toList()
                .compose(RxSchedulers.debounce())
                .subscribe(view::showMoney, e -> handleError(e, R.string.network_error, view)));
    }

    /**
     * Sends only the denomination's uuid. The loading view is hidden on unsubscribe, which also
     * covers the end of the call.
     */
    public void payByAlipay(MoneyVO money) {
        subscriptions.add(repository.getBindResult(money.getUuid())
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(view::showAlipay, e -> handleError(e, R.string.network_error, view)));
    }

    /**
     * Same flow as payByAlipay, but the answer is a WeChat pay order.
     */
    public void payByWechat(MoneyVO money) {
        subscriptions.add(repository.getWechatSign(money.getUuid())
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(view::showWechatPay, e -> handleError(e, R.string.network_error, view)));
    }
}
