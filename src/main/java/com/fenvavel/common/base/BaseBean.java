/*
 * Empty Serializable base class that data beans, including BaseReq, extend.
 */
package com.fenvavel.common.base;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
