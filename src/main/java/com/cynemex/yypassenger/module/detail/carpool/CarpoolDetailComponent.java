/*
 * Component contract whose single method fills a CarpoolDetailFragment's injected fields.
 */
package com.cynemex.yypassenger.module.detail.carpool;

public  interface  CarpoolDetailComponent {

    void injectFragment(CarpoolDetailFragment carpoolDetailFragment);

}
