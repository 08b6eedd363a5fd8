/*
 * Wraps the address store's setStartAddress in an untyped RxJava Action1, so each AddressEntity
 * that an Rx stream emits is recorded as the start address.
 */
package com.cynemex.yypassenger.module.home.special;

import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.entity.AddressEntity;

import rx.functions.Action1;

final class SaveAddressAction implements Action1 {
    private final AddressRepositoryImpl addressStore;

    private SaveAddressAction(AddressRepositoryImpl addressStore) {
        this.addressStore = addressStore;
    }

    @Override
    public void call(Object t1) {
        // A value that is not an AddressEntity throws ClassCastException here; null is passed on
        // to the store as is.
        addressStore.setStartAddress((AddressEntity) t1);
    }

    static Action1 create(AddressRepositoryImpl addressStore) {
        return new SaveAddressAction(addressStore);
    }
}
