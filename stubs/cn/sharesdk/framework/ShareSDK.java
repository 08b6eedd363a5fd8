package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qq.QQClientNotExistException;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

/** Stand-in for ShareSDK's ShareSDK (the SDK is not served by a registry): the platforms by name, each with the client app it shares through. */
public final class ShareSDK {

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name)) {
            return new Platform(name, "com.tencent.mm");
        }
        if (QQ.NAME.equals(name) || QZone.NAME.equals(name)) {
            return new Platform(name, "com.tencent.mobileqq");
        }
        return new Platform(name, null);
    }

    static Throwable clientMissing(String name) {
        return name.startsWith("Wechat") ? new WechatClientNotExistException() : new QQClientNotExistException();
    }
}
