/*
 * A bottom-sheet dialog holding a row of picker wheels, one per Config.count, each given an equal
 * share of the width. Callers fill each wheel with setWheelItems and then call show(). While the
 * sheet is open, a wheel's change goes to onWheelChanged with the wheel's index, its new value and
 * this picker, so the caller can refill other wheels in reply. Confirm collects every wheel's
 * current item, and both cancel and confirm dismiss before the listener runs.
 */
package com.cynemex.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynemex.view.wheel.adapter.ArrayWheelAdapter;
import com.cynemex.yypassenger.R;

import java.util.List;

/**
 * A picker sheet at the bottom of the screen: a title between cancel and confirm, and
 * {@link Config#count} wheels side by side. Turning a wheel by hand reports
 * {@link OnWheelListener#onWheelChanged}; cancel and confirm close the sheet, then report.
 */
public class WheelView {

    /**
     * Holds the wheel count and title; it is built through Builder and read by the constructor.
     */
    public static class Config {
        final int count;
        final String title;

        private Config(Builder builder) {
            this.count = builder.count;
            this.title = builder.title;
        }

        public static class Builder {
            private final int count;
            private final String title;

            public Builder(int count, String title) {
                this.count = count;
                this.title = title;
            }

            public Config build() {
                return new Config(this);
            }
        }
    }

    public interface OnWheelListener {
        void onCancel();

        void onWheelChanged(int wheelIndex, int result, WheelView wheelView);

        void onConfirm(int[] indexes);
    }

    private final Context context;
    private final Dialog dialog;
    /**
     * The widget class has the same name as this class, so it is written out in full.
     */
    private final com.cynemex.view.wheel.widget.WheelView[] wheels;
    /** set while items are put in by code, so only a hand's turn is reported */
    private boolean filling;

    public WheelView(Context context, Config config, final OnWheelListener listener) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_wheel, null);
        ((TextView) view.findViewById(R.id.tv_wheel_title)).setText(config.title);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.ll_wheel_container);
        wheels = new com.cynemex.view.wheel.widget.WheelView[config.count];
        for (int i = 0; i < config.count; i++) {
            final int wheelIndex = i;
            wheels[i] = new com.cynemex.view.wheel.widget.WheelView(context);
            wheels[i].addChangingListener((wheel, oldValue, newValue) -> {
                // Skipped while filling is set, so items put in by setWheelItems do not echo back
                // to the listener. A null listener is allowed.
                if (!filling && listener != null) listener.onWheelChanged(wheelIndex, newValue, this);
            });
            // Width 0 with weight 1 splits the row evenly, so three wheels each get a third.
            container.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        view.findViewById(R.id.tv_wheel_cancel).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
        view.findViewById(R.id.tv_wheel_confirm).setOnClickListener(v -> {
            int[] indexes = new int[wheels.length];
            for (int i = 0; i < wheels.length; i++) {
                // One index per wheel, in the order the wheels were added.
                indexes[i] = wheels[i].getCurrentItem();
            }
            dismiss();
            if (listener != null) listener.onConfirm(indexes);
        });
        dialog = new Dialog(context, R.style.WheelDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Clearing the decor padding, together with MATCH_PARENT width and BOTTOM gravity, lets
        // the sheet span the full width at the screen's bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /** Puts items in one wheel and selects one of them, without reporting a change. */
    public void setWheelItems(int wheelIndex, List<String> items, int selected) {
        filling = true;
        // wheelIndex must be between 0 and count - 1, or the array access throws; selected is
        // passed on as given.
        wheels[wheelIndex].setViewAdapter(new ArrayWheelAdapter<>(context, items.toArray(new String[0])));
        wheels[wheelIndex].setCurrentItem(selected);
        filling = false;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
