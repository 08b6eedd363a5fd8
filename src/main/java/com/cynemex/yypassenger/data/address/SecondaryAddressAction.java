/*
 * Rx action that casts each emitted item to AddressEntity and passes it to saveCompanyAddress on
 * the wrapped repository. AddressRepositoryImpl gives it the local source, so remote company
 * addresses get stored there.
 */
package com.cynemex.yypassenger.data.address;

import com.cynemex.yypassenger.data.entity.AddressEntity;

import rx.functions.Action1;

final class SecondaryAddressAction implements Action1<Object> {
    private final AddressRepository repository;

    private SecondaryAddressAction(AddressRepository repository) {
        this.repository = repository;
    }

    static Action1 create(AddressRepository repository) {
        return new SecondaryAddressAction(repository);
    }

    @Override
    public void call(Object address) {
        repository.saveCompanyAddress((AddressEntity) address);
    }
}
