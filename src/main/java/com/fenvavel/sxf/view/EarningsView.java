/*
 * Extends BaseView with one callback that receives the earnings response.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.EarningsResp;

public interface EarningsView extends BaseView {
    void getEarningsInfo(EarningsResp earningsResp);
}
