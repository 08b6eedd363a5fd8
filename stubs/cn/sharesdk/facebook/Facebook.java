package cn.sharesdk.facebook;

/** Stand-in for ShareSDK's Facebook platform (the SDK is not served by a registry): its name. */
public final class Facebook {
    public static final String NAME = "Facebook";

    private Facebook() {
    }
}
