/*
 * Loads the urgent tags to offer as cancel reasons, and submits the chosen reason to cancel an
 * order. Both flows report back through the View2. Each flow adds its subscription to
 * subscriptions and shows the loading view while its request runs.
 */
package com.cynemex.yypassenger.module.cancelorderreason;

import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.BasePresenter;
import com.cynemex.yypassenger.data.feedback.FeedbackRepository;
import com.cynemex.yypassenger.data.order2.OrderRepository;
import com.cynemex.yypassenger.module.vo.TagVO;

public class CancelOrderReasonPresenter extends BasePresenter {
	private  CancelOrderReasonContract.View2 view;
	private final OrderRepository orderRepository;
	private final FeedbackRepository tagRepository;
	
	public CancelOrderReasonPresenter(CancelOrderReasonContract.View2 view, OrderRepository orderRepository, FeedbackRepository tagRepository) {
		this.view = view;
		this.orderRepository = orderRepository;
		this.tagRepository = tagRepository;
	}
	
	@Override
	public void onStart() {
		// Requests tags only while active is set; otherwise onStart does nothing.
		if (active) {
			// Flattens the tag list, converts each entry with TagVO.createFrom and gathers the
			// results back into one list for showTags. Loading shows on subscribe and hides on
			// unsubscribe, which also happens after an error.
			subscriptions.add(tagRepository.getUrgentTags()
					.flatMapIterable(list -> list)
					.map(TagVO::createFrom)
					.toList()
					.compose(RxSchedulers.debounce())
					.doOnSubscribe(() -> view.showLoadingView(true))
					.doOnUnsubscribe(() -> view.showLoadingView(false))
					.subscribe(
							result -> {
								view.showTags(result);
							}, throwable -> handleError(throwable, R.string.network_error, view)
					));
		}
	}
	
	/**
	 * Runs whether or not the presenter is active. On success it shows a toast and closes the
	 * screen. On failure it passes the error with the network error string to handleError.
	 */
	public void cancelOrder(String orderId, String reason) {
		subscriptions.add(orderRepository.confirmCancel(orderId, reason)
				.compose(RxSchedulers.debounce())
				.doOnSubscribe(() -> view.showLoadingView(true))
				.doOnUnsubscribe(() -> view.showLoadingView(false))
				.subscribe(
						result -> {
							view.showToast(R.string.order_cancel_success);
							view.close();
						}, throwable -> handleError(throwable, R.string.network_error, view)
				));
	}
	
	@Override
	public void onDestroy() {
		// Only defers to the base teardown.
		super.onDestroy();
	}
}
