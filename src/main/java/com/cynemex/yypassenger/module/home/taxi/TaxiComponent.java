/*
 * Declares the one injection entry point for a HostContext.
 */
package com.cynemex.yypassenger.module.home.taxi;

public interface TaxiComponent {

  void inject(HostContext fragment);
}
