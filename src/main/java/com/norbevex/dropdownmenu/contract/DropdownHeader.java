package com.norbevex.dropdownmenu.contract;

import com.norbevex.dropdownmenu.listener.OnShowListener;

/**
 * The always-visible part of a drop-down menu.
 */
public interface DropdownHeader<T> {
    /** Shows the chosen item. */
    void onChoose(T t);

    /** The menu opened (true) or closed (false). */
    void onChange(boolean isShow);

    /** The header calls this listener when tapped. */
    void setupShowListener(OnShowListener l);
}
