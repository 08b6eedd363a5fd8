package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;

import com.mob.MobSDK;

/**
 * Stand-in for ShareSDK's Platform (the SDK is not served by a registry): a share goes through
 * the platform's own client app. None of those clients (or the SDK's servers) can be reached
 * here, so share() reports the platform's error to the listener, as the SDK does.
 */
public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    /** What a share carries; the SDK reads these fields when it calls the client. */
    public static class ShareParams {
        String title, text, url, titleUrl, site, imagePath, imageUrl;
        int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }

    private final String name;
    private final String clientPackage;
    private PlatformActionListener listener;

    Platform(String name, String clientPackage) {
        this.name = name;
        this.clientPackage = clientPackage;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Reports why the share can't be made: the client app is missing, or the platform can't be reached. */
    public void share(ShareParams params) {
        if (listener == null) {
            return;
        }
        Throwable error;
        if (clientPackage != null && !installed(MobSDK.getContext(), clientPackage)) {
            error = ShareSDK.clientMissing(name);
        } else {
            error = new IllegalStateException(name + " can't be reached from this device");
        }
        // In this stub every share ends in onError, and onComplete and onCancel are never called.
        // ShareSDK shares through the client app.
        listener.onError(this, ACTION_SHARE, error);
    }

    private static boolean installed(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }
}
