/*
 * Holds a BaseApi given to the constructor and a Context that its members injector assigns
 * afterwards.
 */
package com.cynemex.yypassenger.data.context;

import android.content.Context;

import com.cynemex.yypassenger.api.BaseApi;

public class ContextBinder {

    private final BaseApi prefs;
    Context context;

    public ContextBinder(BaseApi prefs) {
        this.prefs = prefs;
    }

}
