package com.cynemex.yypassenger.module.home.menu;

/**
 * Entry point the menu fragment uses to receive its presenter and user repository.
 */
public interface MenuComponent {

  void injectMembers(MenuFragment fragment);
}
