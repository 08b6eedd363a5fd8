/*
 * Returns the module's view on each get, which is the same stored instance every time, and rejects
 * null with a NullPointerException. As a result, a CouponModule built with a null view fails only
 * when a presenter is first created.
 */
package com.cynemex.yypassenger.module.coupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponModule_ProvideViewFactory implements Factory<CouponContract.View> {
  private final CouponModule module;

  public CouponModule_ProvideViewFactory(CouponModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public CouponContract.View get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponContract.View> create(CouponModule module) {
    return new CouponModule_ProvideViewFactory(module);
  }
}
