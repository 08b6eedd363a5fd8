/*
 * Injection entry point that fills a TaxiDetailFragment's dependencies.
 */
package com.cynemex.yypassenger.module.detail.taxi;

public interface TaxiDetailComponent {

  void inject(TaxiDetailFragment fragment);
}
