/*
 * Starts a payment through the SDK's PayTask and turns its result status into toasts and EventBus
 * CodeMessage events. getInstance stores the caller's context and creates the one shared instance
 * on first use. pay2 runs the blocking PayTask.pay on a new thread and sends the result string to
 * the handler as message 1, so the reporting runs on the handler's looper thread. getInstance must
 * be called with a PortraitActivity before pay2, because pay2 casts the stored context to that
 * type.
 */
package com.cynemex.yypassenger.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.cynemex.utils.ToastUtils;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.event.CodeMessage;

import org.greenrobot.eventbus.EventBus;

public class ToastHelper {

    private static ToastHelper toastHelper = null;

    /**
     * Overwritten on every getInstance call, even when the instance already exists, so pay2 uses
     * whichever context was passed last.
     */
    private static Context context;

    public static ToastHelper getInstance(Context context) {
        ToastHelper.context = context;

        if (toastHelper == null) {
            synchronized (ToastHelper.class) {
                if (toastHelper == null) {
                    toastHelper = new ToastHelper();
                }
            }
        }
        return toastHelper;
    }

    /**
     * No Looper is passed, so the handler binds to the looper of the thread that creates the
     * instance, and that thread must have one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only "9000" posts CodeMessage(1). Every other status posts 2, and any status
                    // other than "8000" and "6004" also posts 3.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(new CodeMessage(1));
                        ToastUtils.getInstance().show("支付成功");
                    } else {
                        EventBus.getDefault().post(new CodeMessage(2));
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.getInstance().show("支付结果确认中");
                        } else {
                            ToastUtils.getInstance().show("支付失败");
                            // "6004" is not reported as a failure event
                            if (!TextUtils.equals(resultStatus, "6004")) {
                                EventBus.getDefault().post(new CodeMessage(3));
                            }
                        }
                    }
                    break;
                case 2:
                    Toast.makeText(context, "检查结果为：" + msg.obj,
                            Toast.LENGTH_SHORT).show();

                    break;
            }
        }
    };

    public void pay2(final String DATA) {

        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask((PortraitActivity) context);
            final String result = alipay.pay(DATA, true);

            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            handler.sendMessage(msg);

        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }
}
