/*
 * ViewHolder that keeps its root view and adds batch helpers. These set the visibility or selected
 * state of several child views by id, and put a fixed-size left drawable on a TextView.
 */
package com.fenvavel.common.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavel.common.base.BaseBean;

/**
 * 基于BaseViewHoilder的第二次封装
 *
 */
public class QuickHolder<T extends BaseBean> extends BaseViewHolder {
    private int type;
    /**
     * Root view returned by getView(); QuickAdapter attaches the whole-row click listener to it.
     */
    private View view;

    public QuickHolder(View view) {
        super(view);
        this.view = view;
    }

    public void setVisibility(boolean visibility, int... ids) {
        // true maps to VISIBLE and false to GONE, not INVISIBLE, so hidden views take no space.
        setVisibility( visibility ? View.VISIBLE : View.GONE, ids );
    }

    public void setVisibility(int visibility, int... ids) {
        // Null or empty ids make this a no-op, and ids with no matching view are skipped.
        if (null == ids || ids.length <= 0)
            return;
        for (int id : ids) {
            View v = getView( id );
            if (null != v) {
                v.setVisibility( visibility );
            }
        }
    }

    public View getView() {
        return view;
    }
    /**
     * 设置textview drawable 高度 根据实际情况调整
     */
    public QuickHolder setLeftImage(int viewId, Drawable drawable) {
        if(drawable!=null) {
            TextView textView;
            try {
                textView=(TextView)getView(viewId);
                // The bounds are fixed at 25 by 25 pixels whatever the drawable's own size, with
                // 10 pixels of padding. Any exception, such as a view that is not a TextView, is
                // swallowed and leaves the view unchanged.
                drawable.setBounds(0, 0, 25, 25);
                textView.setCompoundDrawables( drawable, null, null, null);
                textView.setCompoundDrawablePadding(10);
            }catch (Exception e){

            }
        }
         return this;
     }

    public void setSelected(boolean selected, int... ids) {

        // Same rules as setVisibility: no ids means no change, and missing views are skipped.
        if (null == ids || ids.length <= 0)
            return;
        for (int id : ids) {
            View v = getView( id );
            if (null != v) {
                v.setSelected( selected );
            }
        }
    }

}
