/*
 * Holds the view handed in by the fragment so the component can supply it wherever a View2 is
 * needed.
 */
package com.cynemex.yypassenger.module.home.carpool;

public class CarpoolModule {

  private CarpoolContract.View2 view;

  public CarpoolModule(CarpoolContract.View2 view) {
    this.view = view;
  }

  CarpoolContract.View2 getView() {
    return view;
  }
}
