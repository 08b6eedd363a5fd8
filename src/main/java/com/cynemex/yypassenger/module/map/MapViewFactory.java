/*
 * Supplies the map view from MapModule and rejects a null result with a NullPointerException. get
 * calls the module again each time, so nothing is cached.
 */
package com.cynemex.yypassenger.module.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapViewFactory implements Factory {
  private final MapModule mapModule;

  public MapViewFactory(MapModule mapModule) {
    assert mapModule != null;
    this.mapModule = mapModule;
  }

  public static Factory<MapContract.View> create(MapModule mapModule) {
    return new MapViewFactory(mapModule);
  }

  public MapContract.View provideView() {
    return Preconditions.checkNotNull(
        mapModule.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provideView();
  }
}
