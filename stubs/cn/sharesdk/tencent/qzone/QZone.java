package cn.sharesdk.tencent.qzone;

/** Stand-in for ShareSDK's QZone platform (the SDK is not served by a registry): its name. */
public final class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }
}
