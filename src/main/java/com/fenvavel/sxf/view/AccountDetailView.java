/*
 * Extends BaseView with one callback that receives the account detail entries as a list.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.AccountDetailResp;

import java.util.List;

public interface AccountDetailView extends BaseView {
    void getAccountDetail(List<AccountDetailResp> list);
}
