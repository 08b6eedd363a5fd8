/*
 * Opens the invoice screen and hosts a single InvoiceFragment in R.id.fragment_container, reusing
 * a fragment that was re-attached instead of adding another.
 */
package com.cynemex.yypassenger.module.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.PortraitActivity;

public class InvoiceActivity extends PortraitActivity {
    InvoiceFragment fragment;
    public static void start(Context context){
        Intent intent = new Intent(context, InvoiceActivity.class);
        context.startActivity(intent);
    }



    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Fragments restored from saved state attach during super.onCreate. That sets this field
        // before the null check in onCreate, which prevents a second copy from being added.
        if (fragment instanceof InvoiceFragment) {
            this.fragment = (InvoiceFragment) fragment;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);
        if (fragment == null){
            fragment = InvoiceFragment.newInstance();
            addFragment(R.id.fragment_container,fragment);
        }
    }
}
