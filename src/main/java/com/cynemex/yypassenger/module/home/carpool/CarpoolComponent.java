/*
 * Injection entry point that fills the fields of a carpool home fragment.
 */
package com.cynemex.yypassenger.module.home.carpool;

public interface CarpoolComponent {

  void inject(CarpoolHomeFragment main);
}
