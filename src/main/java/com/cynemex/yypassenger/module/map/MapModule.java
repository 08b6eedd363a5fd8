package com.cynemex.yypassenger.module.map;

/**
 * Holds the fragment as the map view the component provides.
 */
public class MapModule {

  private MapContract.View view;

  public MapModule(MapContract.View view) {
    this.view = view;
  }

  /**
   * Returns the view given to the constructor, the same one on every call.
   */
  MapContract.View provideView() {
    return view;
  }
}
