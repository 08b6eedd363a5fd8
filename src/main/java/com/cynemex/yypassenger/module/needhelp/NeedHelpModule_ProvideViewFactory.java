/*
 * Supplies the need-help view held by a module, rejecting null, for the presenter provider.
 */
package com.cynemex.yypassenger.module.needhelp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NeedHelpModule_ProvideViewFactory implements Factory<NeedHelpContract.NeedHelpView> {
  /**
   * Always true after the static block, so the constructor's null assertion on module is skipped.
   */
  private static final boolean $assertionsOff;
  
  private final NeedHelpModule module;
  
  public NeedHelpModule_ProvideViewFactory(NeedHelpModule module) {
    if (!$assertionsOff && module == null)
      throw new AssertionError(); 
    this.module = module;
  }
  
  public static Factory<NeedHelpContract.NeedHelpView> create(NeedHelpModule module) {
    return new NeedHelpModule_ProvideViewFactory(module);
  }
  
  public NeedHelpContract.NeedHelpView provideView() {
    // Reads the module on every call; a null view throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(this.module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public NeedHelpContract.NeedHelpView get() {
    return provideView();
  }
  
  static {
    $assertionsOff = true;
  }
}
