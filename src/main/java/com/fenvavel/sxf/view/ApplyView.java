/*
 * Extends BaseView with a Register callback that receives a plain BaseResult.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.base.BaseView;

public interface ApplyView extends BaseView {
    void Register(BaseResult baseResult);
}
