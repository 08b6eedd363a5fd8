package com.cynemex.view.wheel.widget;

/** Told each time a wheel's current item changes, by a drag or by setCurrentItem. */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
