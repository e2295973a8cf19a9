/*
 * Empty marker interface that bounds presenter views; BaseActivity implements it.
 */
package com.fenvavel.common.base;

public interface BaseView {
}
