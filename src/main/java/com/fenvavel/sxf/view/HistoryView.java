/*
 * Extends BaseView with two history callbacks, each receiving a list of its own entry type,
 * HistoryResp or HistoryResp2.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.HistoryResp;
import com.fenvavel.sxf.model.response.HistoryResp2;

import java.util.List;

public interface HistoryView extends BaseView {
    void getHistoryInfo(List<HistoryResp> list);
    void getHistoryInfo2(List<HistoryResp2> list);
}
