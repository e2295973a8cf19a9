/*
 * Extends BaseView with two list callbacks, one for RecommentMechBean entries and one for
 * HotSelectResp entries.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.entity.RecommentMechBean;
import com.fenvavel.sxf.model.response.HotSelectResp;

import java.util.List;

public interface SelectView extends BaseView {
    void listMech(List<RecommentMechBean> list);
    void listSelectHot(List<HotSelectResp> list);
}
