/*
 * Declares the callbacks the menu presenter drives: passenger details after a load, a logged-out
 * state otherwise, the ad banner list and the invitation result.
 */
package com.cynemex.yypassenger.module.home.menu;

import com.cynemex.view.admanager.AdFixedVO;
import com.cynemex.yypassenger.common.base.BaseView;
import com.cynemex.yypassenger.data.entity.InvitationEntity;

import java.util.List;

public interface MenuContract {

  interface View2 extends BaseView<Object>{
    void showUserInfo(String face, String nickname, String mobile);
    void showLoggedOut();
    void showBanner(List<AdFixedVO> unused);
    void showInvitation(InvitationEntity result);
  }

}
