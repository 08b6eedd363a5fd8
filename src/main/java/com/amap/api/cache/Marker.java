/*
 * Declares an empty interface with no methods, usable only as a type tag.
 */
package com.amap.api.cache;

public interface Marker {}
