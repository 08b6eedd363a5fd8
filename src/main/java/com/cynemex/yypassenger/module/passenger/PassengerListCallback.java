/*
 * Adapts an RxJava 1 Action1 to the passenger view: each value it receives is cast to a list of
 * PassengerVO and passed to showPassengers.
 */
package com.cynemex.yypassenger.module.passenger;

import com.cynemex.yypassenger.module.vo.PassengerVO;

import java.util.List;

/**
 * A callback for passenger vo list
 */
final class PassengerListCallback implements rx.functions.Action1 {

    private final PassengerContract.View2 view;

    private PassengerListCallback(PassengerContract.View2 view) {
        this.view = view;
    }

    static rx.functions.Action1 create(PassengerContract.View2 view) {
        return new PassengerListCallback(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void call(Object o) {
        // Unchecked raw cast: a value that is not a List fails here with ClassCastException, and
        // the element type is not checked here.
        view.showPassengers((List<PassengerVO>) o);
    }
}
