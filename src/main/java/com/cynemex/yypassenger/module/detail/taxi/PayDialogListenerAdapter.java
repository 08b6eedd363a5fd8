/*
 * Adapts the pay dialog's selection callback to the fragment: the PayMethod chosen in the dialog
 * goes straight to TaxiDetailFragment.payWith.
 */
package com.cynemex.yypassenger.module.detail.taxi;

import com.cynemex.yypassenger.cartype.PayMethod;
import com.cynemex.yypassenger.view.dialog.PayDialog;

final class PayDialogListenerAdapter implements PayDialog.OnPayTypeSelectedListener {
    /**
     * Held strongly for as long as the dialog keeps this listener.
     */
    private final TaxiDetailFragment fragment;

    private PayDialogListenerAdapter(TaxiDetailFragment fragment) {
        this.fragment = fragment;
    }

    static PayDialog.OnPayTypeSelectedListener create(TaxiDetailFragment fragment) {
        return new PayDialogListenerAdapter(fragment);
    }

    @Override
    public void onPayTypeSelected(PayMethod type) {
        fragment.payWith(type);
    }

}
