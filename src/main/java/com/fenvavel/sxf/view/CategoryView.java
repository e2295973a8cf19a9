/*
 * Extends BaseView with callbacks at three levels: top-level categories, their child items, and
 * RecommentMechBean entries for a category's detail. updateCategory receives the plain result of a
 * category update.
 */
package com.fenvavel.sxf.view;

import com.fenvavel.common.base.BaseResult;
import com.fenvavel.common.base.BaseView;
import com.fenvavel.sxf.model.entity.RecommentMechBean;
import com.fenvavel.sxf.model.response.CategoryResp;
import com.fenvavel.sxf.model.response.ItemBean;

import java.util.List;

public interface CategoryView extends BaseView {
    void listCategory(List<CategoryResp> respList);
    void listCategoryChild(List<ItemBean> itemBeanList);
    void listCategoryDetail(List<RecommentMechBean> mechRespList);
    void updateCategory(BaseResult baseResult);
}
