package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.CustomerHelpResp;
import com.fenvavel.sxf.model.response.CustomerQuestionResp;

import java.util.List;

/**
 * getHelp passes the service id alongside the help data, and setUsed reports a BaseResult.
 */
public interface CustomerView extends BaseView {
    void getQuestion(List<CustomerQuestionResp> list);
    void getHelp(CustomerHelpResp customerHelpResp, String serviceId);
    void setUsed(BaseResult baseResult);
}
