/*
 * The injection entry point for SpecialDetailFragment, implemented by
 * DaggerSpecialDetailComponent.
 */
package com.cynemex.yypassenger.module.detail.special;

public interface SpecialDetailComponent {
    void inject(SpecialDetailFragment fragment);
}
