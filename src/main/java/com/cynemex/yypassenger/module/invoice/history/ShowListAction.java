/*
 * Adapts a HistoryView to an RxJava Action1 whose call does an unchecked cast of the emitted value
 * to List and passes it to showList.
 */
package com.cynemex.yypassenger.module.invoice.history;

import java.util.List;

import rx.functions.Action1;

final class ShowListAction implements Action1 {

	private final HistoryContract.HistoryView view;

	private ShowListAction(HistoryContract.HistoryView view) {
		this.view = view;
	}

	static Action1 create(HistoryContract.HistoryView view) {
		return new ShowListAction(view);
	}

	@Override
	public void call(Object o) {
		view.showList((List) o);
	}
}
