/*
 * Empty interface that declares no methods, constants or annotations.
 */
package com.cynemex.yypassenger.api;

public interface BaseApi {
}
