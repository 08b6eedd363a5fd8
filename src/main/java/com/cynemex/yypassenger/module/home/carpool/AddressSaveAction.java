/*
 * Adapts an RxJava 1 Action1 so that each emitted item is cast to AddressEntity and stored as the
 * start address on the held repository. An item of any other type throws ClassCastException at the
 * cast.
 */
package com.cynemex.yypassenger.module.home.carpool;

import com.cynemex.yypassenger.data.address.AddressRepositoryImpl;
import com.cynemex.yypassenger.data.entity.AddressEntity;

import rx.functions.Action1;

final class AddressSaveAction implements Action1 {
  private final AddressRepositoryImpl target;

  private AddressSaveAction(AddressRepositoryImpl target) {
    this.target = target;
  }

  static Action1 create(AddressRepositoryImpl target) {
    return new AddressSaveAction(target);
  }

  @Override
  public void call(Object object) {
    target.setStartAddress((AddressEntity) object);
  }
}
