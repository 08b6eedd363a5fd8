package com.cynemex.yypassenger.cartype;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cynemex.yypassenger.data.entity.WechatEntity;
import com.cynemex.yypassenger.event.CodeMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * Stand-in for the app's WeChat pay wrapper, which would hand the server's pay order to the
 * WeChat SDK and the WeChat app (neither can be had here). Every payment answers unpaid, as when
 * WeChat is not installed: the app is told so and a pay failure (CodeMessage 3) is posted, as the
 * Alipay path does.
 */
public class WechatManager {

    private static WechatManager instance;

    private final Context context;

    private WechatManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WechatManager getInstance(Context context) {
        if (instance == null) {
            instance = new WechatManager(context);
        }
        return instance;
    }

    public void pay(WechatEntity order) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast.makeText(context, "没有安装微信", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new CodeMessage(3));
        });
    }
}
