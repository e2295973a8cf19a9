package com.fenvavel.sxf.adapter;

import android.view.View;

/**
 * 自定义悬浮头部的接口
 */
public interface PowerGroupListener {
    /**
     * 获取组名
     */
    String getGroupName(int position);

    /**
     * 获取自定制的组View
     */
    View getGroupView(int position);
}
