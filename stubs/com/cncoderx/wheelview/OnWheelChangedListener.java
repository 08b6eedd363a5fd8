package com.cncoderx.wheelview;

/** Stand-in for cncoderx WheelView's OnWheelChangedListener (the library is not served by a registry). */
public interface OnWheelChangedListener {
    void onChanged(Wheel3DView view, int oldIndex, int newIndex);
}
