/*
 * Holds the view given at construction so the component can hand it to the presenter as its View2.
 */
package com.cynemex.yypassenger.module.cancelorderreason;

public class CancelOrderReasonModule {
	
	private CancelOrderReasonContract.View2 view;
	
	public CancelOrderReasonModule(CancelOrderReasonContract.View2 view) {
		this.view = view;
	}
	
	CancelOrderReasonContract.View2 provideView() {
		return view;
	}
}
