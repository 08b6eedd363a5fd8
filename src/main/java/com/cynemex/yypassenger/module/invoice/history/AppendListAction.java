/*
 * Adapts a HistoryView to an RxJava Action1 whose call does an unchecked cast of the emitted value
 * to List and passes it to appendList.
 */
package com.cynemex.yypassenger.module.invoice.history;

import java.util.List;

import rx.functions.Action1;

final class AppendListAction implements Action1 {

	private final HistoryContract.HistoryView view;

	private AppendListAction(HistoryContract.HistoryView view) {
		this.view = view;
	}

	static Action1 create(HistoryContract.HistoryView view) {
		return new AppendListAction(view);
	}

	@Override
	public void call(Object o) {
		view.appendList((List) o);
	}
}
