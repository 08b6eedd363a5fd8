/*
 * Reports network connectivity in two ways: isConnected checks NetworkUtils on demand, and a
 * receiver registered in the constructor posts a ValueMessage to the default EventBus on each
 * connectivity-change broadcast. The message carries key 1 with true when an active network is
 * available and false otherwise, so subscribers need no reference to this object. The constructor
 * is package-private, so instances come from NetworkMonitorFactory.
 */
package com.cynemex.yypassenger.data.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cynemex.utils.NetworkUtils;
import com.cynemex.yypassenger.event.ValueMessage;

import org.greenrobot.eventbus.EventBus;

public class NetworkMonitor {

    private Context context;

    private BroadcastReceiver receiver;

    NetworkMonitor(Context context) {
        this.context = context;

        // The receiver is a static nested class, so it holds no reference to this monitor.
        receiver = new ConnectivityReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // 接收网络连接改变广播
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(receiver, intentFilter);
    }

    public boolean isConnected() {
        return NetworkUtils.isConnected(context);
    }

    private static class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                ConnectivityManager connManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connManager.getActiveNetworkInfo();

                // No active network at all counts as unavailable.
                if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                    EventBus.getDefault().post(new ValueMessage(1, true));
                } else {
                    EventBus.getDefault().post(new ValueMessage(1, false));
                }
            }
        }
    }

}
