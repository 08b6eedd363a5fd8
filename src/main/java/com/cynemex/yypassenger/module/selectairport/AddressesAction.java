/*
 * Wraps a View2 as an RxJava Action1 that casts each emitted value to a List of AddressVO and
 * passes it to showAddresses. The presenter uses it as the subscriber for the airport search.
 */
package com.cynemex.yypassenger.module.selectairport;

import com.cynemex.yypassenger.module.vo.AddressVO;

import java.util.List;

import rx.functions.Action1;

final class AddressesAction implements Action1 {
    private final AirportContract.View2 view;

    private AddressesAction(AirportContract.View2 view) {
        this.view = view;
    }

    static Action1 create(AirportContract.View2 view) {
        return new AddressesAction(view);
    }

    @Override
    public void call(Object addresses) {
        // The cast fits because the presenter's chain ends in toList over AddressVO items.
        view.showAddresses((List<AddressVO>) addresses);
    }
}
