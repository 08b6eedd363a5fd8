package cn.sharesdk.wechat.moments;

/** Stand-in for ShareSDK's WechatMoments platform (the SDK is not served by a registry): its name. */
public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
