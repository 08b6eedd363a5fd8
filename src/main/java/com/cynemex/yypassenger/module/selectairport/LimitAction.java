/*
 * Wraps a View2 as an RxJava Action1 that casts each emitted value to LimitVO and passes it to
 * showLimit. The presenter uses it as the subscriber for the limit request.
 */
package com.cynemex.yypassenger.module.selectairport;

import com.cynemex.yypassenger.module.vo.LimitVO;

import rx.functions.Action1;

final class LimitAction implements Action1 {

    private final AirportContract.View2 view;


    private LimitAction(AirportContract.View2 view) {
        this.view = view;
    }

    static Action1 create(AirportContract.View2 view) {
        return new LimitAction(view);
    }

    @Override
    public void call(Object limit) {
        view.showLimit((LimitVO) limit);
    }
}
