package com.cynemex.yypassenger.module.costdetail;

/**
 * Dagger component of the cost-detail screen; DaggerCostDetailComponent builds it.
 */
public interface CostDetailInjector {

    /**
     * Fills the fragment's injected fields; call before they are read.
     */
    void inject(CostDetailFragment fragment);
}
