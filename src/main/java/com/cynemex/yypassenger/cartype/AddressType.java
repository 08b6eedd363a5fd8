/*
 * Lists the kinds of address a place can be saved or chosen as.
 */
package com.cynemex.yypassenger.cartype;

import java.io.Serializable;

public enum AddressType implements Serializable {HOME, COMPANY, ORIGIN, DESTINATION, COMMON, ORIGIN_NO_COMMON, DEST_NO_COMMON, DEST_SEND, ORIGIN_PICK;}
