/*
 * Lets the passenger type a redemption code, submits it through the wallet repository, and reports
 * the outcome in one reused ExchangeDialog. Typing drives onTextChanged, which caps the trimmed
 * text and toggles the clear icon and the submit button; clicks on either view go to onClicked.
 * The repository is injected in onCreate, and the request's Subscription is kept so onDestroy can
 * release it.
 */
package com.cynemex.yypassenger.module.exchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cynemex.network.RequestError;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.data.wallet.WalletRepository;
import com.cynemex.yypassenger.util.EmojiFilter;
import com.cynemex.yypassenger.view.dialog.ExchangeDialog;
import com.socks.logger.Logger;

import rx.Subscription;

public class ExchangeActivity extends PortraitActivity {
    @BindView(R.id.et_exchange)
    EditText mEtExchange;
    @BindView(R.id.btn_exchange)
    TextView mBtnExchange;
    @BindView(R.id.img_clear)
    ImageView mImgClear;
    WalletRepository repository;

    public static void start(Context ctx) {
        ctx.startActivity(new Intent(ctx, ExchangeActivity.class));
    }

    private ExchangeDialog dialog;
    /**
     * A method reference to finish, attached to the dialog only for outcomes where confirming
     * should close this screen.
     */
    private ExchangeDialog.OnExchangeConfirmListener finishListener = this::finish;
    /** The pending exchange request, released when the screen is destroyed. */
    private Subscription exchanging;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        ButterKnife.bind(this);
        Application.getAppComponent().injectExchangeActivity(this);
        dialog = new ExchangeDialog(this);
        // The field starts empty, so submitting stays disabled until onTextChanged sees at least
        // one non-blank character.
        mBtnExchange.setEnabled(false);

        // setFilters replaces the whole filter array, so the emoji filter is the only InputFilter
        // on the field, and the 20-character cap is enforced in onTextChanged instead.
        mEtExchange.setFilters(new InputFilter[]{new EmojiFilter()});
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy stops a late response from reaching the dialog
        // callbacks after the screen is gone.
        if (exchanging != null) {
            exchanging.unsubscribe();
        }
        super.onDestroy();
    }

    @OnTextChanged(R.id.et_exchange)
    public void onTextChanged() {
        String str = mEtExchange.getText().toString().trim();
        // Writing the text back calls this method again. With 25 trimmed characters it sets the
        // first 20 and puts the cursor at 20; the second pass then sees 20 characters and changes
        // nothing. Leading and trailing spaces are also removed by this write.
        if (str.length() > 20) {
            mEtExchange.setText(str.substring(0, 20));
            mEtExchange.setSelection(20);
        }
        // Input that is blank or only whitespace trims to length 0, which hides the clear icon and
        // disables submitting.
        if (str.length() > 0) {
            mImgClear.setVisibility(View.VISIBLE);
            mBtnExchange.setEnabled(true);
        } else {
            mImgClear.setVisibility(View.GONE);
            mBtnExchange.setEnabled(false);
        }
    }

    @OnClick({R.id.btn_exchange, R.id.img_clear})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_exchange:
                // The code is sent exactly as typed, without the trim that the length check uses.
                exchanging = repository.getAgreement(mEtExchange.getText().toString())
                        .compose(RxSchedulers.debounce()).subscribe(ret -> {
                    // On success the dialog gets the finish listener, so confirming it closes the
                    // screen.
                    dialog.setup(R.drawable.coupon_icon_success, getString(R.string.exchange_success))
                            .setOnConfirmListener(finishListener);
                    dialog.show();
                }, e -> {
                    // Only RequestError gets a dialog. Any other error is passed to Logger.error and
                    // nothing is shown.
                    if (e instanceof RequestError) {
                        RequestError error = (RequestError) e;
                        // Codes 60002, 60003, 60004 and 60008 attach the finish listener. Codes
                        // 60001 and 60005 and any unlisted code only set the icon and text, and
                        // unlisted codes use the error's own message.
                        if (error.getErrCode() == 60001) {
                            dialog.setup(R.drawable.coupon_icon_wrong, getString(R.string.exchange_wrong));
                        } else if (error.getErrCode() == 60002) {
                            dialog.setup(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail4))
                                    .setOnConfirmListener(finishListener);
                        } else if (error.getErrCode() == 60003) {
                            dialog.setup(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail))
                                    .setOnConfirmListener(finishListener);
                        } else if (error.getErrCode() == 60004) {
                            dialog.setup(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail2))
                                    .setOnConfirmListener(finishListener);
                        } else if (error.getErrCode() == 60005) {
                            dialog.setup(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail3));
                        } else if (error.getErrCode() == 60008) {
                            dialog.setup(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail5))
                                    .setOnConfirmListener(finishListener);
                        } else {
                            dialog.setup(R.drawable.coupon_icon_failure, error.getMessage());
                        }
                        dialog.show();
                    } else {
                        Logger.error(e);
                    }
                });
                break;
            case R.id.img_clear:
                mEtExchange.setText("");
                break;
        }
    }
}
