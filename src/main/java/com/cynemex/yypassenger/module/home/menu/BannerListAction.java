/*
 * Adapts an untyped RxJava Action1 to the banner callback: each emitted value is cast to a list of
 * AdFixedVO and passed to the view's showBanner.
 */
package com.cynemex.yypassenger.module.home.menu;

import com.cynemex.view.admanager.AdFixedVO;

import java.util.List;

final class BannerListAction implements rx.functions.Action1 {
  private final MenuContract.View2 view;

  private BannerListAction(MenuContract.View2 view) {  
    this.view = view;
  }

  static rx.functions.Action1 create(MenuContract.View2 view) {  
      return new BannerListAction(view);
  }

  @Override
  public void call(Object unused) {  
    view.showBanner((List<AdFixedVO>)unused);
  }

}
