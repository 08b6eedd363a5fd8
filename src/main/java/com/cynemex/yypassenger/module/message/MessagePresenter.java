package com.cynemex.yypassenger.module.message;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.map.AMapManager;
import com.cynemex.yypassenger.data.wallet.WalletRepository;
import com.cynemex.yypassenger.module.vo.MessageVO;

import java.util.List;

public class MessagePresenter extends BasePresenter {
    private final MessageContract.View2 view;
    private final AMapManager messageRepository;
    private final WalletRepository orderRepository;
    /**
     * The next page to request. A refresh always loads page 1 and then sets this to 2, and each
     * successful load-more call moves it up by one.
     */
    private int page = 1;

    public MessagePresenter(MessageContract.View2 view, AMapManager messageRepository, WalletRepository orderRepository) {
        this.view = view;
        this.messageRepository = messageRepository;
        this.orderRepository = orderRepository;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void refresh() {
        // The page counter changes when the subscription ends, after the result reaches the view;
        // a failed request changes it too.
        subscriptions.add(orderRepository.getMessages(1, messageRepository.getAdCode2())
                .flatMapIterable(list -> list).map(MessageVO::createFrom).toList().compose(RxSchedulers.debounce())
                .doOnUnsubscribe(() -> page = 2)
                .subscribe(list -> {
                            view.showRefreshData(list);
                        },
                        e -> handleError(e, R.string.network_error, view)));
    }

    public void loadMore() {
        subscriptions.add(orderRepository.getMessages(page, messageRepository.getAdCode2())
                .flatMapIterable(list -> list).map(MessageVO::createFrom).toList().compose(RxSchedulers.debounce())
                .doOnCompleted(() -> page++)
                .subscribe(list -> {
                            view.showMoreData(list);
                        },
                        e -> handleError(e, R.string.network_error, view)));
    }
}
