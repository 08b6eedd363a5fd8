/*
 * Initializes ToastUtils with this Application during startup, before any activity or fragment
 * calls ToastUtils.getInstance().
 */
package com.cynemex.base;

import android.app.Application;

import com.cynemex.utils.ToastUtils;

/**
 * BaseApplication
 * 基类的Application
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        ToastUtils.init(this);
    }
}
