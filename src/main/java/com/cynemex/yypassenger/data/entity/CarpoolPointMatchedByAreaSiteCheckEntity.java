/*
 * Holds a nullable match flag, and getIsMatchOk reports true only when that flag is exactly 1.
 */
package com.cynemex.yypassenger.data.entity;

public class CarpoolPointMatchedByAreaSiteCheckEntity {

    private Integer isMatchOk;

    public boolean getIsMatchOk() {
        if (isMatchOk == null)
            return false;

        return 1 == isMatchOk.intValue();
    }

    public void setIsMatchOk(int isMatchOk) {
        this.isMatchOk = isMatchOk;
    }
}
