/*
 * Adapts PayDialog's pay-type listener to SpecialDetailFragment by forwarding each selected
 * PayMethod to the fragment's own onPayTypeSelected.
 */
package com.cynemex.yypassenger.module.detail.special;

import com.cynemex.yypassenger.cartype.PayMethod;
import com.cynemex.yypassenger.view.dialog.PayDialog;

/**
 * PayDialog回调
 */

final class FragmentCallback implements PayDialog.OnPayTypeSelectedListener{

    private final SpecialDetailFragment fragment;

    private FragmentCallback (SpecialDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns the listener interface type, so callers obtain an instance only here; the
     * constructor stays private.
     */
    static PayDialog.OnPayTypeSelectedListener create (SpecialDetailFragment fragment) {
        return new FragmentCallback(fragment);
    }

    @Override
    public void onPayTypeSelected(PayMethod payMethod) {
        fragment.onPayTypeSelected(payMethod);
    }
}
