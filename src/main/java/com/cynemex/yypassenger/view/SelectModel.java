/*
 * Keeps the level list in items and shows it through ModelAdapter, one TextView label per level
 * with its position as the tag. Every listener added through addOnPageChangeListener, including
 * the one added in the constructor, is wrapped by the override, so setting filling around a
 * programmatic selection silences all of them at once. Colour comes from two places: highlight
 * recolours the labels already attached, and instantiateItem colours labels as they are created,
 * so pages built later still match the current item.
 */
package com.cynemex.yypassenger.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynemex.yypassenger.R;
import com.cynemex.yypassenger.data.entity.CarTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Car-level selector: a pager of the level names, three to a screen, the selected one in the
 * primary colour. Swiping or tapping a level selects it and reports it to the page listeners.
 */
public class SelectModel extends ViewPager {

    private final List<CarTypeEntity> items = new ArrayList<>();

    /**
     * True while setData selects the given level: the callers ask for its estimate themselves.
     */
    private boolean filling;

    public SelectModel(Context context) {
        this(context, null);
    }

    public SelectModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new ModelAdapter());
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This listener also goes through the wrapping override, so it is muted during
                // setData, and setData calls highlight itself.
                highlight(position);
            }
        });
    }

    /**
     * Shows the levels and selects the one at selected (no page event for the first fill).
     */
    public void setData(List<CarTypeEntity> carTypes, int selected) {
        items.clear();
        items.addAll(carTypes);
        // Because getItemPosition answers POSITION_NONE, this drops and rebuilds every label with
        // the new names and tags.
        getAdapter().notifyDataSetChanged();
        // An empty list skips the selection, since there is no page to move to.
        if (!items.isEmpty()) {
            filling = true;
            setCurrentItem(selected, false);
            filling = false;
        }
        // Runs after the filling window because the muted listeners did not recolour the labels;
        // it also covers a selection that left the page unchanged and so fired no event.
        highlight(getCurrentItem());
    }

    @Override
    public void addOnPageChangeListener(@NonNull final OnPageChangeListener listener) {
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                if (!filling) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    private void highlight(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView label = (TextView) getChildAt(i);
            // The tag set in instantiateItem is the label's position; only the children the pager
            // currently has attached are visited.
            boolean current = ((Integer) label.getTag()) == position;
            label.setTextColor(getResources().getColor(current ? R.color.primary : R.color.text_aid_minor));
        }
    }

    private class ModelAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public float getPageWidth(int position) {
            return 1f / 3;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            TextView label = new TextView(container.getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setText(items.get(position).getName());
            label.setTag(position);
            // Colours the label when it is created from getCurrentItem, because highlight only
            // reaches labels that exist when it runs.
            label.setTextColor(getResources().getColor(position == getCurrentItem() ? R.color.primary : R.color.text_aid_minor));
            // A tap animates to that label's page. Since filling is false, the selection then
            // reaches highlight and the outer listeners through onPageSelected.
            label.setOnClickListener(v -> setCurrentItem(position));
            container.addView(label);
            return label;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
