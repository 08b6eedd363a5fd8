package com.cynemex.yypassenger.module.home.controls;

/**
 * Entry point the fragment uses to receive its presenter and repositories.
 */
public interface HomeControlsComponent {

  /**
   * The fragment's injected fields stay null until this runs.
   */
  void inject(HomeControlsFragment fragment);
}
