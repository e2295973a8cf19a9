/*
 * Extends BaseView with a callback that takes the whole MyPublishResp.Result wrapper rather than
 * its body, plus a delete result.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.MyPublishResp;

public interface MyPublishView extends BaseView {
    void getMyPublish(MyPublishResp.Result result);
    void deleteMyPublish(BaseResult baseResult);
}
