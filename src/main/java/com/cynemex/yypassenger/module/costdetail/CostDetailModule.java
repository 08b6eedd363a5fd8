/*
 * A Dagger module that hands the fragment, given at construction, to the graph as the cost detail
 * view.
 */
package com.cynemex.yypassenger.module.costdetail;

import dagger.Module;
import dagger.Provides;

@Module
public class CostDetailModule {

    private CostDetailContract.CostDetailView listener;

    public CostDetailModule(CostDetailContract.CostDetailView listener) {
        this.listener = listener;
    }

    @Provides
    CostDetailContract.CostDetailView provideListener() {
        return listener;
    }

}
