package com.fenvavel.sxf.widget;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvavel.sxf.R;
import com.norbevex.dropdownmenu.contract.DropdownHeader;
import com.norbevex.dropdownmenu.listener.OnShowListener;

/**
 * Drop-down header over a layout group: the group opens the menu, and an arrow added to it turns
 * up while the menu is open. The screen writes the chosen text itself.
 */
public class AnimatedHeader implements DropdownHeader<String> {
    private final ViewGroup group;
    private final ImageView arrow;

    public AnimatedHeader(ViewGroup group) {
        this.group = group;
        arrow = new ImageView(group.getContext());
        arrow.setImageResource(R.drawable.ddm_ic_arrow_down);
        group.addView(arrow);
    }

    @Override
    public void onChoose(String s) {

    }

    @Override
    public void onChange(boolean isShow) {
        arrow.animate().rotation(isShow ? 180 : 0).setDuration(200).start();
    }

    @Override
    public void setupShowListener(OnShowListener onShowListener) {
        group.setOnClickListener(onShowListener::onShow);
    }
}
