package com.cynemex.yypassenger.module.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.cynemex.network.RequestError;
import com.cynemex.utils.RxSchedulers;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.data.passenger.PassengerRepository;

/**
 * 登录: the passenger asks for a code by phone and logs in with it. PassengerRepository keeps the
 * token and the passenger, and the screen then returns to the one that opened it.
 */
public class LoginActivity extends PortraitActivity {

    private EditText etPhone;
    private EditText etCode;
    private PassengerRepository repository;

    /**
     * Adds no intent flags, so the login screen goes on top of the caller's task and finishing it
     * returns there.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        repository = Application.getAppComponent().getUserRepository();
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        findViewById(R.id.btn_send_code).setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_login).setOnClickListener(v -> login());
    }

    /**
     * The phone is trimmed before it is sent. A refused request shows the server's message through
     * showError.
     */
    private void sendCode() {
        repository.sendVerifyCode(etPhone.getText().toString().trim())
                .compose(RxSchedulers.<String>debounce())
                .subscribe(s -> showToast("验证码已发送"), this::showError);
    }

    /**
     * Sends the last known position when there is one; the login takes null coordinates otherwise.
     */
    private void login() {
        AMapLocation location = Application.getAppComponent().getCarRepository().getLastLocation();
        // Phone and code are both trimmed, so spaces typed around them are not sent.
        repository.login(etPhone.getText().toString().trim(), etCode.getText().toString().trim(),
                location == null ? null : location.getLongitude(),
                location == null ? null : location.getLatitude())
                .compose(RxSchedulers.debounce())
                .subscribe(passenger -> finish(), this::showError);
    }

    /**
     * The server's own message for a refused request, a general network message otherwise.
     */
    private void showError(Throwable e) {
        showToast(e instanceof RequestError ? e.getMessage() : getString(R.string.network_error));
    }
}
