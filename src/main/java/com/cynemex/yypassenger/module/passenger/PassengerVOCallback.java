/*
 * Action1 that casts the received value to a single PassengerVO and hands it to the view's
 * addPassenger; PassengerPresenter.loadPassenger uses it as its success callback.
 */
package com.cynemex.yypassenger.module.passenger;

import com.cynemex.yypassenger.module.vo.PassengerVO;

/**
 * Callback for a single passenger vo
 */
final class PassengerVOCallback implements rx.functions.Action1 {

    private final PassengerContract.View2 view;

    private PassengerVOCallback(PassengerContract.View2 view) {
        this.view = view;
    }

    static rx.functions.Action1 create(PassengerContract.View2 view) {
        return new PassengerVOCallback(view);
    }

    @Override
    public void call(Object o) {
        // A value of any other type fails here with ClassCastException inside the subscriber.
        view.addPassenger((PassengerVO) o);
    }
}
