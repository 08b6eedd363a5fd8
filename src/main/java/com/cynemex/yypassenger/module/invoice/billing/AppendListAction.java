/*
 * Adapts the view to an RxJava Action1 callback: each emitted result is cast to a List and handed
 * to the view's appendList.
 */
package com.cynemex.yypassenger.module.invoice.billing;

import java.util.List;

import rx.functions.Action1;

final class AppendListAction implements Action1 {
    private final BillingContract.View2 view;

    private AppendListAction(BillingContract.View2 view) {
        this.view = view;
    }

    static Action1 create(BillingContract.View2 view) {
        return new AppendListAction(view);
    }

    @Override
    public void call(Object result) {
        view.appendList((List) result);
    }
}
