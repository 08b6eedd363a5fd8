package com.b.a;

import android.content.Context;

/**
 * Stand-in for an unnamed, obfuscated analytics-like SDK (its real name is not known) that
 * common/PortraitActivity tells when a screen pauses ({@link #a}) and resumes ({@link #b}).
 * Nothing is collected or sent here; both calls do nothing.
 */
public final class b_2 {

    private b_2() {
    }

    /** The screen is paused (called from onPause). */
    public static void a(Context context) {
    }

    /** The screen is resumed (called from onResume). */
    public static void b(Context context) {
    }
}
