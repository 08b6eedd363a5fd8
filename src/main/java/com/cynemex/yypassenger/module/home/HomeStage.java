/*
 * MainActivity skips its pending-order check during CONFIRM and WAITING.
 */
package com.cynemex.yypassenger.module.home;

/**
 * 首页的阶段
 */
public enum HomeStage {
    HOME,
    CONFIRM,
    WAITING
}
