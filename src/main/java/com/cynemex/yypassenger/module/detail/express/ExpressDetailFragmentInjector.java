package com.cynemex.yypassenger.module.detail.express;

/**
 * Injects dependencies into an {@link ExpressDetailFragment}.
 */
public interface ExpressDetailFragmentInjector {
  /**
   * injectFragment is the only entry point the fragment uses to receive its presenter and base
   * members.
   */
  void injectFragment(ExpressDetailFragment fragment);
}
