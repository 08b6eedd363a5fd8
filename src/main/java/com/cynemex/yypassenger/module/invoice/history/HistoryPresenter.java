/*
 * Loads invoice history pages from WalletRepository, converts each entry with
 * InvoiceHistoryVO.createFrom and delivers the whole page to the view as one list. refresh always
 * fetches page 1 for showList, and loadMore fetches pageIndex for appendList. Both subscriptions
 * are added to the inherited subscriptions.
 */
package com.cynemex.yypassenger.module.invoice.history;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.wallet.WalletRepository;
import com.cynemex.yypassenger.module.vo.InvoiceHistoryVO;

public class HistoryPresenter extends BasePresenter {

	private final WalletRepository invoiceRepository;

	private final HistoryContract.HistoryView view;

	/**
	 * The page loadMore will request next. For example, refresh leaves it at 2, and a successful
	 * loadMore of page 2 moves it to 3.
	 */
	private int pageIndex = 1;

	public HistoryPresenter(HistoryContract.HistoryView view, WalletRepository invoiceRepository) {
		this.view = view;
		this.invoiceRepository = invoiceRepository;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void refresh() {
		// after the first page has loaded, the next load-more request asks for page 2
		subscriptions.add(invoiceRepository.getInvoiceHistory(1)
				.flatMapIterable(list -> list)
				.map(InvoiceHistoryVO::createFrom)
				.toList()
				.compose(RxSchedulers.debounce())
				.doOnUnsubscribe(() -> pageIndex = 2)
				.subscribe(ShowListAction.create(view), throwable -> handleError(throwable, R.string.network_error, view))
		);
	}

	/**
	 * Requests pageIndex and advances it once the request completes.
	 */
	public void loadMore() {
		// toList emits exactly one list, which is empty when the page has no entries, so
		// appendList always receives a list.
		subscriptions.add(invoiceRepository.getInvoiceHistory(pageIndex)
				.flatMapIterable(list -> list)
				.map(InvoiceHistoryVO::createFrom)
				.toList()
				.compose(RxSchedulers.debounce())
				.doOnCompleted(() -> pageIndex++)
				.subscribe(AppendListAction.create(view), throwable -> handleError(throwable, R.string.network_error, view))
		);
	}

}
