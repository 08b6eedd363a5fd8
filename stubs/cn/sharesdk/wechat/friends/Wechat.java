package cn.sharesdk.wechat.friends;

/** Stand-in for ShareSDK's Wechat platform (the SDK is not served by a registry): its name. */
public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
