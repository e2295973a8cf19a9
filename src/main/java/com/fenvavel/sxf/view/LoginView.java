/*
 * Extends BaseView with one callback that receives a verification code string.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;

public interface LoginView extends BaseView {
    void getVerificatCode(String code);
}
