/*
 * RxJava 1 callback that casts each emitted item to CarpoolInfoBySiteEntity and passes it to the
 * view's showSiteInfo. An item of any other type fails with ClassCastException.
 */
package com.cynemex.yypassenger.module.home.carpool;

import com.cynemex.yypassenger.data.entity.CarpoolInfoBySiteEntity;

import rx.functions.Action1;

final class SiteInfoAction implements Action1 {
  private final CarpoolContract.View2 target;

  private SiteInfoAction(CarpoolContract.View2 target) {
    this.target = target;
  }

  static Action1 create(CarpoolContract.View2 target) {
    return new SiteInfoAction(target);
  }

  @Override
  public void call(Object object) {
    target.showSiteInfo((CarpoolInfoBySiteEntity) object);
  }
}
