/*
 * Adapts a TextView into a dropdown header. The chosen item becomes its text, the right-hand arrow
 * flips between up and down as the menu opens or closes, and clicking the text asks the menu to
 * show.
 */
package com.norbevex.dropdownmenu.widget;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.norbevex.dropdownmenu.R;
import com.norbevex.dropdownmenu.contract.DropdownHeader;
import com.norbevex.dropdownmenu.listener.OnShowListener;

/**
 * {@link TextView} header
 *
 */
public class TextViewHeader implements DropdownHeader<String> {

    private final TextView mTextView;

    /**
     * 构造方法
     *
     * @param textView 用于渲染下拉菜单的 TextView
     */
    public TextViewHeader(TextView textView) {
        mTextView = textView;
    }

    @Override
    public void onChoose(String item) {
        mTextView.setText(item);
    }

    @Override
    public void onChange(boolean isShow) {
        Resources resources = mTextView.getContext().getResources();

        // Both arrows are loaded on every call and one is picked, then placed at the right end
        // with its intrinsic size.
        Drawable drawableUp = resources.getDrawable(R.drawable.ddm_ic_arrow_up);
        Drawable drawableDown = resources.getDrawable(R.drawable.ddm_ic_arrow_down);
        Drawable changeIc = isShow ? drawableUp : drawableDown;

        mTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, changeIc, null);
    }

    @Override
    public void setupShowListener(OnShowListener onShowListener) {
        // Any click on the TextView is forwarded to onShow through a method reference, replacing
        // any earlier click listener.
        mTextView.setOnClickListener(onShowListener::onShow);
    }
}
