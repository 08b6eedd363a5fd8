/*
 * Turns a payment-method choice made in PayDialog into a fragment call: onPayTypeSelected forwards
 * the chosen PayMethod to startPay.
 */
package com.cynemex.yypassenger.module.detail.carpool;

import com.cynemex.yypassenger.cartype.PayMethod;
import com.cynemex.yypassenger.view.dialog.PayDialog;

final class FragmentDialogListener
        implements PayDialog.OnPayTypeSelectedListener {
    private final CarpoolDetailFragment fragment;

    private FragmentDialogListener(CarpoolDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the listener interface type, so callers never see this class directly.
     */
    static PayDialog.OnPayTypeSelectedListener create(CarpoolDetailFragment carpoolDetailFragment) {
        return new FragmentDialogListener(carpoolDetailFragment);
    }

    @Override
    public void onPayTypeSelected(PayMethod payMethod) {
        fragment.startPay(payMethod);
    }
}
