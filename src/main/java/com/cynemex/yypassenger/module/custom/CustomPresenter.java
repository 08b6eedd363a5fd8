/*
 * Loads the custom help items for the view. onStart fetches them from the feedback repository,
 * converts each to a CustomVO and hands the list to showCustoms, showing a loading indicator
 * meanwhile. Failures go to handleError with the network error text.
 */
package com.cynemex.yypassenger.module.custom;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.module.vo.CustomVO;

public class CustomPresenter extends BasePresenter {

    private CustomContract.View2 view;
    private FeedbackRepository repository;

    public CustomPresenter(CustomContract.View2 view, FeedbackRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onStart() {
        if (active) {
            // Flattening, mapping each item and regathering with toList delivers one list in a
            // single showCustoms call. The subscription is stored in the subscriptions that
            // BasePresenter holds.
            subscriptions.add(repository.getCustomItems()
                    .flatMapIterable(list -> list)
                    .map(CustomVO::createFrom)
                    .toList()
                    .compose(RxSchedulers.debounce())
                    .doOnSubscribe(() -> view.showLoadingView(true))
                    .doOnTerminate(() -> view.showLoadingView(false))
                    .subscribe(
                            vos -> view.showCustoms(vos),
                            throwable -> handleError(throwable, R.string.network_error, view)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
