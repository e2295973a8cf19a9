/*
 * Extends BaseView with one callback that receives the recommended ship entries as a list.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.RecommendShipResp;

import java.util.List;

public interface RecommendShipView extends BaseView {
    void getRecommendShip(List<RecommendShipResp> list);
}
