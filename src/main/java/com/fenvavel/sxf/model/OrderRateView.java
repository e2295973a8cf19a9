/*
 * View callbacks that deliver two results to the screen: a BaseResult response and a single image
 * URL string.
 */
package com.fenvavel.sxf.model;

import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.base.BaseView;

public interface OrderRateView extends BaseView {
    void setOrderRate(BaseResult resp);

    void getImageUrl(String imageUrl);
}
