/*
 * Supplies the view stored in a FeedbackModule and checks on every get that it is non-null,
 * throwing NullPointerException if it is not. create is the method the component calls to build
 * it.
 */
package com.cynemex.yypassenger.module.custom.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideViewFactory implements Factory<FeedbackContract.View> {
  private final FeedbackModule module;

  public FeedbackModule_ProvideViewFactory(FeedbackModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public FeedbackContract.View get() {  
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedbackContract.View> create(FeedbackModule module) {  
    return new FeedbackModule_ProvideViewFactory(module);
  }
}
