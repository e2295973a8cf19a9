/*
 * Extends BaseView with BaseResult callbacks for editing and setting a publication, and one that
 * receives a publication's detail.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.PublishDetailResp;

public interface PublishView extends BaseView {
    void editPublish(BaseResult baseResult);
    void setPublish(BaseResult baseResult);
    void getPublish(PublishDetailResp publishDetailResp);
}
