/*
 * Holds the menu view given at construction and returns it unchanged to the component's view
 * provider.
 */
package com.cynemex.yypassenger.module.home.menu;

public class MenuModule {
  private final MenuContract.View2 view;

  public MenuModule(MenuContract.View2 v){
    view = v;
  }

  public MenuContract.View2 provideView(){
    return view;
  }
}
