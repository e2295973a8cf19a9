/*
 * Binds a KnowledgeView to the base presenter for an activity and adds no requests of its own.
 */
package com.fenvavel.sxf.presenter;

import com.fenvavel.common.base.BaseActivity;
import com.fenvavel.common.base.BasePresenter;
import com.fenvavel.sxf.view.KnowledgeView;

public class KnowledgePresenter extends BasePresenter<KnowledgeView> {
    public KnowledgePresenter(BaseActivity activity, KnowledgeView view) {
        super(activity, view);
    }
}
