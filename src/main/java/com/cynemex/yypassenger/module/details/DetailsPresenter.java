/*
 * Presenter that loads one page of the wallet's account lines at a time and converts each line
 * with DetailsVO.createFrom. It sends page 1 to showDetails and later pages to appendDetails.
 */
package com.cynemex.yypassenger.module.details;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.wallet.WalletRepository;
import com.cynemex.yypassenger.module.vo.DetailsVO;

/**
 * Loads the wallet's account lines (wallet/account) page by page; page is the last page shown.
 */
public class DetailsPresenter extends BasePresenter {

    private final DetailsActivity view;
    private final WalletRepository repository;
    /**
     * Starts at 1, so the first loadNextPage without a refresh asks for page 2.
     */
    private int page = 1;

    public DetailsPresenter(DetailsActivity view, WalletRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    public void loadFirstPage() {
        load(1);
    }

    public void loadNextPage() {
        load(page + 1);
    }

    private void load(int nowPage) {
        // Each line is mapped to a view object, and toList gathers the page so the view gets it in
        // a single call.
        subscriptions.add(repository.getDetails(nowPage)
                .flatMapIterable(list -> list)
                .map(DetailsVO::createFrom)
                .toList()
                .compose(RxSchedulers.debounce())
                .subscribe(details -> {
                    // page moves only on success. For example, with page 2, a failed load(3)
                    // leaves page at 2, so the next load-more asks for 3 again.
                    page = nowPage;
                    if (nowPage == 1) {
                        view.showDetails(details);
                    } else {
                        view.appendDetails(details);
                    }
                }, e -> handleError(e, R.string.network_error, view)));
    }
}
