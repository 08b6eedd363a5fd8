package com.cynemex.yypassenger.module.home.express;

/**
 * Injects ExpressHost; built by ExpressComponent.builder().
 */
public interface ExpressHomeComponent {

    /**
     * ExpressHost calls this from onAttach, before onCreateView hands presenter to the holders.
     */
    void inject(ExpressHost host);
}
