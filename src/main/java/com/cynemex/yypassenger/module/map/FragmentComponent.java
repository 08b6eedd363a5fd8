package com.cynemex.yypassenger.module.map;

/**
 * Entry point MapFragment uses to receive its presenter and user repository.
 */
public interface FragmentComponent {

  /**
   * Fills the fragment's injected fields. Call this before the fragment uses them.
   */
  void injectMembers(MapFragment fragment);
}
