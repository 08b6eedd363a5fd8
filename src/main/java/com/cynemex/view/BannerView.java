/*
 * Shows a list of ads as full-size pages in a ViewPager that it builds and owns, and moves to the
 * next page on a timer. setInfoList replaces the ads and restarts the timer. The adapter reads
 * infoList directly, so the pages and the list always come from the same data. A tap on a page
 * hands that page's AdFixedVO to the callback set with setBannerClickCallBack. The timer is a
 * Runnable that posts itself on this view's message queue and is removed on detach.
 */
package com.cynemex.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cynemex.view.admanager.AdFixedVO;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of ad images that turns to the next one every four seconds; a tap hands the ad to the
 * callback.
 */
public class BannerView extends FrameLayout {

    public interface BannerClickCallBack {
        void click(View v, Object data);
    }

    private static final long INTERVAL = 4000;
    private final ViewPager pager;
    private final List<AdFixedVO> infoList = new ArrayList<>();
    private BannerClickCallBack callBack;
    /**
     * Reposts itself only while there are at least two ads, so with zero or one ad the rotation
     * stops after this run. The modulo wraps the last page to the first: with three ads, page 2
     * goes to (2+1)%3 = 0.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (infoList.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % infoList.size());
                postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return infoList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final AdFixedVO ad = infoList.get(position);
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(container.getContext()).load(ad.getImg()).into(image);
                image.setOnClickListener(v -> {
                    if (callBack != null) callBack.click(v, ad);
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Makes notifyDataSetChanged drop and rebuild every page, so no page for a
                // replaced ad is kept.
                return POSITION_NONE;
            }
        });
    }

    public void setInfoList(List<AdFixedVO> list) {
        // Removed first so that repeated calls never leave two timers running side by side.
        removeCallbacks(turn);
        infoList.clear();
        infoList.addAll(list);
        pager.getAdapter().notifyDataSetChanged();
        // Jumps to the first page without animation, since the old position may not exist in the
        // new list.
        pager.setCurrentItem(0, false);
        postDelayed(turn, INTERVAL);
    }

    public void setBannerClickCallBack(BannerClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
