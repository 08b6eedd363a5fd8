/*
 * Holds the view so the component can supply it to the presenter.
 */
package com.cynemex.yypassenger.module.needhelp;

public class NeedHelpModule {
  private NeedHelpContract.NeedHelpView view;
  
  public NeedHelpModule(NeedHelpContract.NeedHelpView view) {
    this.view = view;
  }
  
  NeedHelpContract.NeedHelpView getView() {
    return this.view;
  }
}
