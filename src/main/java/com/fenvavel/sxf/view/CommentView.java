/*
 * Extends BaseView with a callback for second-level comments, and with plain BaseResult callbacks
 * for sending a comment and setting a like.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.response.CommentSecondResp;

public interface CommentView extends BaseView {
    void getSecondComment(CommentSecondResp commentSecondResp);
    void sendComment(BaseResult baseResult);
    void setCommentLike(BaseResult baseResult);
}
