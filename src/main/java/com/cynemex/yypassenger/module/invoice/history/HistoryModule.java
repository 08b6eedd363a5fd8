/*
 * Holds the view given at construction and returns it through getView to
 * HistoryModule_ProvideViewFactory.
 */
package com.cynemex.yypassenger.module.invoice.history;

public class HistoryModule {

	private HistoryContract.HistoryView view;

	public HistoryModule(HistoryContract.HistoryView view) {
		this.view = view;
	}

	HistoryContract.HistoryView getView() {
		return view;
	}
}
