/*
 * An empty-state view with an icon and a message, inflated from a layout into this LinearLayout by
 * every constructor. The controlView overloads set visibility and text in one call, while setText
 * and setImage each change one part. Each of these methods returns this for chaining. Text passes
 * through StringUtil.textString before display, and an image id of 0 leaves the current icon
 * unchanged.
 */
package com.fenvavel.sxf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenvavel.common.util.StringUtil;
import com.fenvavel.sxf.R;

public class NoDataView extends LinearLayout {

    Context context;
    TextView tvNoData;
    ImageView ivIcon;

    public NoDataView(Context context) {
        super(context);
        init(context);
    }

    public NoDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Because this is passed as the root, the layout's views are attached to this view, and
        // the returned view is this NoDataView itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_no_data, this);
        // No measure pass has run yet, so the measured sizes are 0 and this only sets zero bounds
        // until the parent lays the view out.
        inflate.layout(0, 0, inflate.getMeasuredWidth(), inflate.getMeasuredHeight());
        ivIcon = (ImageView) inflate.findViewById(R.id.iv_icon);
        tvNoData = (TextView) inflate.findViewById(R.id.tv_no_data);
    }

    public NoDataView controlView(boolean isShow, String text,int image) {
        this.setVisibility(isShow ? VISIBLE : GONE);
        tvNoData.setText(StringUtil.textString(text));
        // An id of 0 means no image was chosen, so the existing icon background is kept.
        if (image!=0) {
            ivIcon.setBackground(context.getResources().getDrawable(image));
        }
        return this;
    }

    /**
     * Unlike the three-argument form, this leaves the icon as it is.
     */
    public NoDataView controlView(boolean isShow, String text) {
        this.setVisibility(isShow ? VISIBLE : GONE);
        tvNoData.setText(StringUtil.textString(text));
        return this;
    }

    public NoDataView setText(String message){
        tvNoData.setText(StringUtil.textString(message));
        return this;
    }

    public NoDataView setImage(int image){
        if (image!=0) {
            ivIcon.setBackground(context.getResources().getDrawable(image));
        }
        return this;
    }
}
