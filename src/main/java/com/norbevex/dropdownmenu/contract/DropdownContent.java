package com.norbevex.dropdownmenu.contract;

import android.view.View;

import com.norbevex.dropdownmenu.listener.OnChooseListener;

/**
 * What a drop-down menu shows below its header.
 */
public interface DropdownContent<T> {
    /** The view to show; the same view each time. */
    View getView();

    /** The content reports each choice to this listener (the menu). */
    void setOnChooseListener(OnChooseListener<T> l);
}
