package cn.sharesdk.tencent.qq;

/** Stand-in for ShareSDK's QQ platform (the SDK is not served by a registry): its name. */
public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
