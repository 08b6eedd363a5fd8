/*
 * Shows a swipeable series of intro pages and leaves them for the main screen once the user taps
 * through the last one. onCreate reads two parallel resource arrays of layouts and backgrounds,
 * builds one view for each index that has both, and hands the finished list to a pager adapter
 * that only adds and removes those prebuilt views. Only the final index gets a click handler,
 * which writes false under the first-open key, starts MainActivity and finishes this activity.
 */
package com.cynemex.yypassenger.module.guide;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.utils.ImageLoader;
import com.cynemex.utils.SharedPrefs;
import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.common.Application;
import com.cynemex.yypassenger.common.PortraitActivity;
import com.cynemex.yypassenger.module.home.MainActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GuideActivity extends PortraitActivity {

    @Inject
    SharedPrefs storage;

    @BindView(R.id.vp_guide)
    ViewPager mVpGuide;

    private List<View> guidePages;

    /**
     * Returns null when either id is 0, which is what getResourceId yields past the end of its
     * array, so the caller drops that index.
     */
    private View createGuidePage(@LayoutRes int layoutId, @DrawableRes int bgId, boolean bindCallback) {
        if (layoutId == 0 || bgId == 0) {
            return null;
        }
        // Inflated against the pager so layout params resolve, but not attached; the adapter adds
        // it when the page is instantiated.
        View page = getLayoutInflater().inflate(layoutId, mVpGuide, false);
        ImageView imgBg = (ImageView) page.findViewById(R.id.img_guide);
        if (bindCallback) {
            View btn = page.findViewById(R.id.tv_guide_btn);
            // A layout without a tv_guide_btn makes the whole page clickable instead.
            if (btn == null) {
                btn = page;
            }
            btn.setOnClickListener(v -> {
                storage.putBoolean("LaunchActivity#FIRST_OPEN_APP", false);
                MainActivity.start(GuideActivity.this);
                finish();
            });
        }
        ImageLoader.getInstance().with(this).load(bgId).into(imgBg);
        return page;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        Application.getAppComponent().injectGuideActivity(this);
        guidePages = new ArrayList<>();
        TypedArray layouts = getResources().obtainTypedArray(R.array.guide_layouts);
        TypedArray backgrounds = getResources().obtainTypedArray(R.array.guide_backgrounds);
        // Using the longer length visits every index; e.g. 3 layouts and 2 backgrounds give count
        // 3, and index 2 reads bgId 0 and is skipped.
        int count = Math.max(layouts.length(), backgrounds.length());
        for (int i = 0; i < count; i++) {
            // i + 1 == count is true only for the last index, so only that page can leave the
            // guide.
            View page = createGuidePage(layouts.getResourceId(i, 0), backgrounds.getResourceId(i, 0), i + 1 == count);
            if (page != null)
                guidePages.add(page);
        }
        layouts.recycle();
        backgrounds.recycle();
        mVpGuide.setAdapter(pagerAdapter);
    }

    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(guidePages.get(position));
        }

        @Override
        public int getCount() {
            return guidePages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view itself is the key object, so isViewFromObject can compare by identity.
            container.addView(guidePages.get(position));
            return guidePages.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };
}
