package com.cynemex.yypassenger.module.route;

/**
 * Dagger component of the trips screen; DaggerRouteComponent builds it.
 */
public interface RouteComponent {

    /**
     * Sets the fragment's injected fields. Call this before the fragment uses them.
     */
    void inject(RouteFragment fragment);
}
