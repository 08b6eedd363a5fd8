package com.cynemex.yypassenger.module.home.special;

/**
 * Injects HolderHost; built by DaggerSpecialComponent.builder().
 */
public interface SpecialComponent {

    void inject(HolderHost holderHost);
}
