/*
 * Rx success callback that hands each emitted ad list to the map view, which loads car icons from
 * those ads.
 */
package com.cynemex.yypassenger.module.map;

import com.cynemex.view.admanager.AdEntity;

import java.util.List;

import rx.functions.Action1;

final class AdListConsumer implements Action1 {
  private final MapContract.View view;

  private AdListConsumer(MapContract.View view) {
    this.view = view;
  }

  static Action1 create(MapContract.View view) {
    return new AdListConsumer(view);
  }

  @Override
  public void call(Object o) {
    // Any other emission type throws ClassCastException here.
    view.loadCarIconFromAd((List<AdEntity>) o);
  }
}
