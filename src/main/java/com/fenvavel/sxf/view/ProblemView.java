/*
 * Extends BaseView with a submission result callback and one that receives an image URL string.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.base.BaseView;

public interface ProblemView extends BaseView {
    void putProblem(BaseResult baseResult);
   void getImageUrl(String url);
}
