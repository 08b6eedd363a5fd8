/*
 * Builds and starts a Glide 3 image request in steps. with() makes a new loader bound to a
 * RequestManager, the load and option calls store state on that loader, and into() turns the
 * stored state into one Glide request. The Referer settings are static, so they apply to every
 * loader. A loader keeps its options after into(), so reusing one carries them into the next load.
 */
package com.cynemex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Loads images with Glide 3: {@code getInstance().with(ctx).load(url or drawable id)}, then
 * optional placeholder, error image, transformations and {@code clear()} (no cache), then
 * {@code into} a view or a bitmap target.
 */
public class ImageLoader {

    /**
     * This instance is only an entry point: it has no RequestManager, so with() must be called to
     * get a loader that can run into().
     */
    private static final ImageLoader INSTANCE = new ImageLoader(null);

    private static boolean refererEnabled;
    private static String referer;

    private final RequestManager manager;
    private Object model;
    /**
     * 0 means no placeholder, and into() skips it; the same holds for error.
     */
    private int placeholder;
    private int error;
    private boolean noCache;
    private Transformation<Bitmap>[] transformations;

    private ImageLoader(RequestManager manager) {
        this.manager = manager;
    }

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * When enabled, image URLs are requested with this Referer header.
     */
    public static void setReferer(boolean enabled, String value) {
        refererEnabled = enabled;
        referer = value;
    }

    public ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public ImageLoader with(Fragment fragment) {
        return new ImageLoader(Glide.with(fragment));
    }

    public ImageLoader load(String url) {
        // Only URLs starting with "http" (which covers https) get the header, and only when a
        // non-empty Referer is set; any other string, including null, goes to Glide unchanged.
        model = (refererEnabled && referer != null && !referer.isEmpty() && url != null && url.startsWith("http"))
                ? new GlideUrl(url, new LazyHeaders.Builder().addHeader("Referer", referer).build())
                : url;
        return this;
    }

    public ImageLoader load(int resId) {
        model = resId;
        return this;
    }

    public ImageLoader setPlaceholder(int resId) {
        placeholder = resId;
        return this;
    }

    public ImageLoader setError(int resId) {
        error = resId;
        return this;
    }

    @SafeVarargs
    public final ImageLoader transform(Transformation<Bitmap>... transformations) {
        this.transformations = transformations;
        return this;
    }

    /**
     * Loads from the network again instead of from the memory or disk cache.
     */
    public ImageLoader clear() {
        noCache = true;
        return this;
    }

    public void into(ImageView imageView) {
        DrawableTypeRequest<Object> request = manager.load(model);
        if (placeholder != 0) request.placeholder(placeholder);
        if (error != 0) request.error(error);
        if (noCache) request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        // A drawable request takes bitmap transformations through bitmapTransform, while the
        // bitmap request below uses transform.
        if (transformations != null) request.bitmapTransform(transformations);
        request.into(imageView);
    }

    public void into(SimpleTarget<Bitmap> target) {
        // asBitmap() makes Glide decode to a Bitmap so it can be delivered to the target instead
        // of a view.
        BitmapTypeRequest<Object> request = manager.load(model).asBitmap();
        if (placeholder != 0) request.placeholder(placeholder);
        if (error != 0) request.error(error);
        if (noCache) request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        if (transformations != null) request.transform(transformations);
        request.into(target);
    }
}
