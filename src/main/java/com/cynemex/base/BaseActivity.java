/*
 * Base activity that holds a loading dialog and runs a runtime-permission flow.
 * requestAppPermissions collects the permissions not yet granted. If there are none, the callback
 * runs at once; otherwise the callback, rationale and denied list go into fields and the system
 * request is made, after a rationale dialog when the platform asks for one.
 * onRequestPermissionsResult runs the stored callback on full success, or else offers to open the
 * app settings, and onActivityResult then rechecks the stored denied list. Only one request's
 * state is held at a time, and each new request overwrites it.
 */
package com.cynemex.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.cynemex.utils.LoadingDialog;
import com.cynemex.utils.ToastUtils;
import com.cynemex.view.dialog.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     abstract 描述: Activity基类
 * </pre>
 */
public abstract class BaseActivity extends AppCompatActivity {


    /**
     * Loading 窗口
     */
    private LoadingDialog loadingDialog;

    /**
     * 打开权限申请设置界面
     */
    private void openAppSettings() {
        // The package: URI points the details screen at this app; the result returns through
        // onActivityResult under REQUEST_OPEN_SETTINGS.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_OPEN_SETTINGS);
    }


    /**
     * 权限申请回调函数
     * 用于跳进设置界面后回调
     *
     * @param requestCode 请求值
     * @param resultCode  返回值
     * @param data        传回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从权限设置界面返回的回调
        if (requestCode == REQUEST_OPEN_SETTINGS && deniedPermissions != null) {
            // Each permission from the pending request is rechecked, since the user may have
            // granted some in settings, and only those still denied are collected.
            List<String> openSettingsPermissions = new ArrayList<>();
            for (String permission : deniedPermissions) {
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_DENIED) {
                    openSettingsPermissions.add(permission);
                }
            }
            // Permissions still denied go to handlePermissionGranted. When none remain,
            // permissionCallback.call() runs and the request state is cleared.
            if (openSettingsPermissions.size() > 0) {
                String[] permissions1 = openSettingsPermissions.toArray(new String[openSettingsPermissions.size()]);
                handlePermissionGranted(permissions1);
            } else {
                permissionCallback.call();
                clearPermissionState();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built once and reused for every show and dismiss; until this runs the field is null,
        // which the null checks in dismissLoading and showLoadingView2 cover.
        super.onCreate(savedInstanceState);
        // Loading 窗口
        loadingDialog = new LoadingDialog(this).create();
    }

    /**
     * 清除回调函数
     */
    private void clearPermissionState() {
        // Once deniedPermissions is null, a later return from settings is ignored, because
        // onActivityResult requires it to be non-null.
        permissionCallback = null;
        grantedCallback = null;
        rationaleMessage = null;
        deniedPermissions = null;
    }

    /**
     * 取消显示 Loading 窗口
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 动态添加Fragment
     */
    protected void addFragment(@IdRes int containerId, Fragment fragment) {
        FragmentManager sm = getSupportFragmentManager();
        FragmentTransaction ts = sm.beginTransaction();
        ts.add(containerId, fragment);
        // commit() schedules the transaction, so the fragment is not yet added when this method
        // returns.
        ts.commit();
    }

    public void showToast(String message) {
        ToastUtils.getInstance().show(message);
    }

    /**
     * 显示 Loading 窗口
     * 用完须释放dialog
     */
    public void showLoadingView2(boolean isShow) {
        // A missing dialog is logged and the call ignored instead of throwing.
        if (loadingDialog == null) {
            Log.e("LibBaseActivity", "LibBaseActivity#showLoadingView(): DialogLoading 不存在");
            return;
        }
        if (isShow) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    /*****************************************************************************
     * permission
     ****************************************************************************/

    private static final int REQUEST_SYSTEM_PERMISSIONS = 1001;
    /**
     * The two codes differ so that onRequestPermissionsResult and onActivityResult each react only
     * to the request this class started.
     */
    private static final int REQUEST_OPEN_SETTINGS = 1027;

    /**
     * Null means nothing is pending or every permission was already held; otherwise it holds the
     * permissions not granted when the current request began.
     */
    private List<String> deniedPermissions = null;
    private String rationaleMessage;
    /**
     * permissionCallback runs once every requested permission is held. grantedCallback is optional
     * and receives those still denied after the settings screen.
     */
    private rx.functions.Action0 permissionCallback;
    private rx.functions.Action1<String[]> grantedCallback;

    /**
     * With no grantedCallback this does nothing and keeps the stored state; otherwise it hands
     * over the array and clears the whole request.
     */
    protected void handlePermissionGranted(String[] grantedPermissions) {
        if (grantedCallback != null) {
            grantedCallback.call(grantedPermissions);
            clearPermissionState();
        }
    }

    public void requestAppPermissions(String[] permissions, rx.functions.Action0 callback, @StringRes int rationaleId) {
        // The string resource is resolved first, so the stored rationale is plain text.
        requestAppPermissions(permissions, callback, getResources().getString(rationaleId));
    }

    public void requestAppPermissions(String[] permissions, rx.functions.Action0 callback, String rationaleMessage) {
        // No grantedCallback is passed, so returning from settings with permissions still denied
        // triggers no callback.
        requestAppPermissions(permissions, callback, rationaleMessage, null);
    }

    /**
     * Request application permissions.
     *
     * @param permissions      Manifest permissions.
     * @param callback         callback
     * @param rationaleMessage Message shown in the rationale dialog before requesting again, and in the
     *                         dialog shown when the request fails.
     * @param grantCallback    callback handed the permissions still denied after returning from settings
     */
    public void requestAppPermissions(String[] permissions, rx.functions.Action0 callback, String rationaleMessage, rx.functions.Action1<String[]> grantCallback) {
        // grantedCallback and deniedPermissions are reset on every call. permissionCallback and
        // rationaleMessage are replaced only when something still needs requesting.
        this.grantedCallback = grantCallback;
        this.deniedPermissions = null;
        for (String permission : permissions) {
            // Anything but PERMISSION_GRANTED counts as denied: requesting CAMERA and RECORD_AUDIO
            // with only CAMERA held leaves deniedPermissions holding RECORD_AUDIO alone.
            boolean permissionDenied = (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED);
            if (permissionDenied) {
                if (deniedPermissions == null)
                    deniedPermissions = new ArrayList<>();
                deniedPermissions.add(permission);
            }
        }
        // Permissions have been granted.
        if (deniedPermissions == null) {
            // When every permission is held, permissionCallback.call() runs immediately and nothing
            // is stored.
            callback.call();
            return;
        }
        // Requesting system permissions.
        boolean shouldShowRationale = false;
        // One permission needing a rationale is enough to show the dialog for the whole batch.
        for (String permission : deniedPermissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                shouldShowRationale = true;
                break;
            }
        }
        // Stored only on this path, because here the callback waits for the system result or the
        // return from settings.
        this.permissionCallback = callback;
        this.rationaleMessage = rationaleMessage;
        // If requested before, pop up hint window.
        if (shouldShowRationale) {
            new BaseDialog(this, BaseDialog.DialogType.NORMAL_TYPE)
                    .setTitleText("权限申请")
                    .setContentText(rationaleMessage)
                    .setConfirmListener(dialog -> {
                        // The denied list is read from the field when the user confirms, not
                        // captured when the dialog is built.
                        String[] denied = deniedPermissions.toArray(new String[0]);
                        ActivityCompat.requestPermissions(this, denied, REQUEST_SYSTEM_PERMISSIONS);
                        dialog.dismissDialog();
                    })
                    .show();
        } else {
            // Only the denied permissions are requested, not the full input array.
            ActivityCompat.requestPermissions(this, deniedPermissions.toArray(new String[0]), REQUEST_SYSTEM_PERMISSIONS);
        }
    }

    /**
     * System permissions request callback.
     * <p>
     * If all permissions are granted the callback runs; otherwise a dialog offers to open the
     * application settings.
     *
     * @param requestCode  requestCode
     * @param permissions  permissions
     * @param grantResults grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_SYSTEM_PERMISSIONS) {
            boolean success = grantResults.length > 0;
            // Every result must be granted; an empty results array counts as failure.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    success = false;
                }
            }
            if (success) {
                // The null check covers a result arriving when no callback is stored, such as
                // after clearPermissionState.
                if (permissionCallback != null) permissionCallback.call();
            } else {
                // Any denial reuses the stored rationale in the error dialog, with a question
                // about opening settings appended.
                new BaseDialog(this, BaseDialog.DialogType.ERROR_TYPE)
                        .setTitleText("权限申请失败")
                        .setContentText(rationaleMessage + "\n是否前往设置？")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .setConfirmListener(dialog -> {
                            // Confirming opens settings, and the return is checked in
                            // onActivityResult against the still-stored deniedPermissions.
                            // Cancelling only closes the dialog and leaves the request state in
                            // place.
                            openAppSettings();
                            dialog.dismissDialog();
                        })
                        .setCancelClickListener(dialog -> dialog.dismissDialog())
                        .show();
            }
        }
    }
}
