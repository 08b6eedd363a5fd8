/*
 * Shared order-creation flow for home presenters: it clears the saved destination, submits the
 * order and shows a loading view while the request is subscribed. On success it posts event 305
 * and either starts waiting on the order or records its id and returns to home. Error code 20002
 * shows its server message in a dialog; other errors go to the shared handler with a network error
 * string.
 */
package com.cynemex.yypassenger.module.home;

import android.support.v4.app.Fragment;

import com.cynemex.network.RequestError;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.view.dialog.AlertDialogBuilder;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.entity.AddressEntity;
import com.cynemex.yypassenger.data.order.OrderFlowManager;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.data.params.OrderParam;
import com.cynemex.yypassenger.event.ExtendedMessage;
import com.cynemex.yypassenger.util.OrderUtils;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

public abstract class BaseOrderPresenter extends com.cynemex.yypassenger.common.BasePresenter {
    @Inject
    OrderRepository orderApi;
    @Inject
    OrderFlowManager orderManager;
    @Inject
    AddressRepositoryImpl addressManager;

    protected void createOrder(BaseView view, OrderParam param) {
        // Cleared before the request, so it stays cleared even if creation fails.
        addressManager.setDestination(null);
        orderApi.createOrder(param)
                .compose(RxSchedulers.debounce())
                .doOnSubscribe(() -> view.showLoadingView(true))
                .doOnUnsubscribe(() -> view.showLoadingView(false))
                .subscribe(order -> {
                    EventBus.getDefault().post(new ExtendedMessage(305));
                    // The sub status picks the branch: a waiting order enters the waiting flow,
                    // any other goes straight back to home with its id stored.
                    if (OrderUtils.isWaitingStatus(order.getSubStatus())) {
                        orderManager.beginWaiting(order.getUuid());
                    } else {
                        orderManager.setOrderId(order.getUuid());
                        orderManager.cancelToHome();
                    }
                }, error -> {
                    if (error instanceof RequestError && ((RequestError) error).getErrCode() == 20002) {
                        // This branch casts view to Fragment, so any view passed in must be a
                        // Fragment.
                        new AlertDialogBuilder(((Fragment) view).getActivity())
                                .setup()
                                .setMessage(error.getMessage())
                                .setPositiveButton("好的", AlertDialogBuilder::dismiss)
                                .show();
                    } else {
                        handleError(error, R.string.network_error, view);
                    }
                });
    }
}
