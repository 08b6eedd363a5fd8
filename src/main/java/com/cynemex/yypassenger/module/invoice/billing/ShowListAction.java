/*
 * Adapts the view to an RxJava Action1 callback: each emitted result is cast to a List and passed
 * to showList, which replaces the displayed billings.
 */
package com.cynemex.yypassenger.module.invoice.billing;

import java.util.List;

import rx.functions.Action1;

final class ShowListAction implements Action1 {
    private final BillingContract.View2 view;

    private ShowListAction(BillingContract.View2 view) {
        this.view = view;
    }

    static Action1 create(BillingContract.View2 view) {
        return new ShowListAction(view);
    }

    @Override
    public void call(Object result) {
        view.showList((List) result);
    }
}
