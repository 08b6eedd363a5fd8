/*
 * Adapts the fragment to the pay dialog's listener: each selected pay method is handed unchanged
 * to the fragment's own onPayTypeSelected.
 */
package com.cynemex.yypassenger.module.detail.express;

import com.cynemex.yypassenger.cartype.PayMethod;
import com.cynemex.yypassenger.view.dialog.PayDialog;

final class ExpressDetailCallback implements PayDialog.OnPayTypeSelectedListener {
    private final ExpressDetailFragment fragment;

    private ExpressDetailCallback(ExpressDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor is private, so this factory is the only way to build one, and it returns it
     * typed as the listener interface.
     */
    static PayDialog.OnPayTypeSelectedListener create(ExpressDetailFragment fragment) {
        return new ExpressDetailCallback(fragment);
    }

    @Override
    public void onPayTypeSelected(PayMethod payMethod) {
        fragment.onPayTypeSelected(payMethod);
    }
}
