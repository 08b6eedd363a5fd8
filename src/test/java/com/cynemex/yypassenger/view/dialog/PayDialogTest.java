/*
 * Drives PayDialog under Robolectric with two orders that differ only in passenger balance. Each
 * PayMethod the dialog hands to its callback on confirm is collected in a list so the test can
 * check which method was reported.
 */
package com.cynemex.yypassenger.view.dialog;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.cynemex.utils.ToastUtils;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.cartype.PayMethod;
import com.cynemex.yypassenger.data.entity.OrderEntity;
import com.cynemex.yypassenger.module.vo.OrderVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Balance pay is refused while the balance is short of the fare, and chosen when it covers it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayDialogTest {

    /**
     * Parses a minimal OrderEntity from JSON with a fixed fare of 30, so 10 falls short and 50
     * covers it.
     */
    private static OrderVO order(int balance) {
        return OrderVO.createFrom(JSON.parseObject("{\"uuid\":\"o1\",\"typeTrip\":1,\"typeTime\":1,\"totalFare\":30,"
                + "\"passenger\":{\"balance\":" + balance + "}}", OrderEntity.class));
    }

    @Test
    public void shortBalanceRefusesBalancePay() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // ToastUtils must be bound to the activity before the dialog raises its refusal toast.
        ToastUtils.init(activity);
        List<PayMethod> paid = new ArrayList<>();
        PayDialog dialog = new PayDialog(activity, order(10), null, paid::add);
        dialog.show();
        ViewGroup options = dialog.findViewById(R.id.ll_pay_type_container);
        options.getChildAt(2).performClick(); // balance, after Alipay and WeChat
        assertEquals(activity.getString(R.string.your_account_balance_is_insufficient), ShadowToast.getTextOfLatestToast());
        // After the refused click, confirm is expected to report Alipay, the first option.
        dialog.findViewById(R.id.tv_confirm_pay).performClick();
        assertEquals(Collections.singletonList(PayMethod.ALI_PAY), paid);

        // Cleared so the second dialog's report is checked on its own.
        paid.clear();
        PayDialog enough = new PayDialog(activity, order(50), null, paid::add);
        enough.show();
        // No option is clicked here; a covering balance is expected to select CASH_PAY by itself.
        enough.findViewById(R.id.tv_confirm_pay).performClick();
        assertEquals(Collections.singletonList(PayMethod.CASH_PAY), paid);
    }
}
