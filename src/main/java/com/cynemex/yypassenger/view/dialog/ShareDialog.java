/*
 * Shows a bottom share sheet that sends the stored title, text, link and image through ShareSDK to
 * the tapped target, or opens the SMS composer prefilled with the text and link. Callers must call
 * createDialog before setShareContent and show, because those methods use the dialog and layouts
 * it assigns. Share outcomes arrive through the PlatformActionListener callbacks and appear as
 * toasts. Errors pass through a Handler with a message chosen from the exception's class name.
 */
package com.cynemex.yypassenger.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mob.MobSDK;
import com.mob.tools.utils.BitmapHelper;
import com.cynemex.utils.ToastUtils;
import com.cynemex.yypassenger.R;

import java.util.HashMap;

/**
 * @说明: 分享对话框
 * */
public class ShareDialog implements View.OnClickListener, PlatformActionListener {

    private Context context;
    /**
     * Used only to give the sheet the full display width.
     */
    private Display display;
    private Dialog dialog;

    private TextView titleView;
    private LinearLayout circleLayout, spaceLayout, messageLayout;

    private String title, text, titleUrl, imageUrl;

    public ShareDialog(Context context) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    /**
     * Decodes the drawable and saves it through BitmapHelper, returning the file path, or null if
     * saving throws anything.
     */
    private static String saveIconToFile(Context context, @DrawableRes int resId) {
        Bitmap iconBmp = BitmapFactory.decodeResource(context.getResources(), resId);
        try {
            return BitmapHelper.saveBitmap(context, iconBmp);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Builds ShareParams per platform. QZone gets no title but gets the app name as its site;
     * WeChat, Moments and Facebook get the link as a web-page share; QQ and QZone get it as the
     * title URL.
     */
    private void share(String platform) {
        MobSDK.init(this.context);
        Platform.ShareParams sp = new Platform.ShareParams();
        if (!platform.equals(QZone.NAME)) {
            sp.setTitle(title);
        }
        sp.setText(text);
        if (platform.equals(Wechat.NAME) || platform.equals(WechatMoments.NAME) ||
                platform.equals(Facebook.NAME)) {
            sp.setUrl(titleUrl);
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        if (platform.equals(QQ.NAME) || platform.equals(QZone.NAME)) {
            sp.setTitleUrl(titleUrl);
        }
        if (platform.equals(QZone.NAME)) {
            sp.setSite(context.getResources().getString(R.string.app_name));
        }
        // When no image URL is set, the bundled share icon is saved to a file and its path is
        // passed instead; that path is null if saving failed.
        if (TextUtils.isEmpty(imageUrl)) {
            sp.setImagePath(saveIconToFile(this.context, R.drawable.share_icon));
        } else {
            sp.setImageUrl(imageUrl);
        }
        Platform p = ShareSDK.getPlatform(platform);
        p.setPlatformActionListener(this);
        p.share(sp);
    }

    /**
     * Handler() binds to the looper of the thread that constructs this object, so the messages
     * posted by onError are shown as toasts on that thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String str = (String) msg.obj;
            ToastUtils.getInstance().show(str);
        }
    };

    /**
     * @说明: 设置分享内容
     * */
    public ShareDialog setShareContent(boolean isSimple, String title, String content, String titleUrl, String imgUrl) {
        // After this call, of the Moments, QZone and SMS targets only Moments stays visible.
        messageLayout.setVisibility(View.GONE);
        circleLayout.setVisibility(View.VISIBLE);
        spaceLayout.setVisibility(View.GONE);
        this.title = title;
        this.text = content;
        this.titleUrl = titleUrl;
        this.imageUrl = imgUrl;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public ShareDialog createDialog() {
        // Inflates the sheet at full display width, anchors its window bottom-left at offset 0,0,
        // lets an outside touch cancel it, and routes every target and the cancel text to onClick.
        View view = LayoutInflater.from(context).inflate(R.layout.menu_invite, null);
        view.setMinimumWidth(display.getWidth());
        dialog = new Dialog(context, R.style.alert_dialog);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout weChatLayout = (LinearLayout) dialog.findViewById(R.id.ll_wechat);
        weChatLayout.setOnClickListener(this);
        circleLayout = (LinearLayout) dialog.findViewById(R.id.ll_circle);
        circleLayout.setOnClickListener(this);
        LinearLayout qqLayout = (LinearLayout) dialog.findViewById(R.id.ll_qq);
        qqLayout.setOnClickListener(this);
        spaceLayout = (LinearLayout) dialog.findViewById(R.id.ll_space);
        spaceLayout.setOnClickListener(this);
        messageLayout = (LinearLayout) dialog.findViewById(R.id.ll_message);
        messageLayout.setOnClickListener(this);
        TextView cancelView = (TextView) dialog.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
        LinearLayout facebookLayout = (LinearLayout) dialog.findViewById(R.id.ll_facebook);
        facebookLayout.setOnClickListener(this);

        titleView = (TextView) dialog.findViewById(R.id.tv_title);

        return this;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.getInstance().show("分享取消");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat:
                share(Wechat.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_circle:
                share(WechatMoments.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_qq:
                share(QQ.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_space:
                share(QZone.NAME);
                dialog.dismiss();
                break;
            case R.id.ll_message:
                // Opens the messaging app with the text, a space and the link as the message body.
                Uri smsToUri = Uri.parse("smsto:");
                Intent intent = new Intent( Intent.ACTION_VIEW, smsToUri);
                intent.setType("vnd.android-dir/mms-sms");
                intent.putExtra("sms_body", text + " " + titleUrl);
                context.startActivity(intent);
                break;
            case R.id.ll_facebook:
                share(Facebook.NAME);
                dialog.dismiss();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        ToastUtils.getInstance().show("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // Matches on the simple class name. A missing WeChat client or an unsupported timeline or
        // favourite share gives the not-installed-WeChat message, a missing QQ client gives its
        // own message, and anything else gives a generic failure message.
        String expName = t.getClass().getSimpleName();
        String str;
        Message msg = new Message();
        if ("WechatClientNotExistException".equals(expName)
                || "WechatTimelineNotSupportedException".equals(expName)
                || "WechatFavoriteNotSupportedException".equals(expName)) {
            str = "没有安装微信";
            msg.obj = str;
        } else if ("QQClientNotExistException".equals(expName)) {
            str = "没有安装QQ";
            msg.obj = str;
        } else {
            str = "分享失败";
            msg.obj = str;
        }
        messageHandler.sendMessage(msg);
    }
}
