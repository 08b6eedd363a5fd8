/*
 * Adapts an untyped RxJava Action1 to the invitation callback: each value is cast to
 * InvitationEntity and passed to showInvitation, so any other type throws ClassCastException.
 */
package com.cynemex.yypassenger.module.home.menu;

import com.cynemex.yypassenger.data.entity.InvitationEntity;

final class InvitationAction implements rx.functions.Action1 {
  private final MenuContract.View2 view;

  private InvitationAction(MenuContract.View2 view) {  
    this.view = view;
  }

  static rx.functions.Action1 create(MenuContract.View2 view) {  
      return new InvitationAction(view);
  }

  @Override
  public void call(Object unused) {  
    view.showInvitation((InvitationEntity) unused);
  }

}
