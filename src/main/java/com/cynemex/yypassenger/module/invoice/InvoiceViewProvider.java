/*
 * Supplies the view held by an InvoiceModule, reading module.view() on each get() and throwing
 * NullPointerException if it is null. A null view therefore fails when the presenter is created,
 * not when the module is made.
 */
package com.cynemex.yypassenger.module.invoice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvoiceViewProvider implements Factory<InvoiceContract.View2> {
  private final InvoiceModule module;

  public InvoiceViewProvider(InvoiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public InvoiceContract.View2 get() {
    return Preconditions.checkNotNull(
        module.view(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InvoiceContract.View2> create(InvoiceModule module) {
    return new InvoiceViewProvider(module);
  }
}
