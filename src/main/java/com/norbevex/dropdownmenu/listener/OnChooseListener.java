package com.norbevex.dropdownmenu.listener;

/**
 * Told of the item chosen in a drop-down menu.
 */
public interface OnChooseListener<T> {
    void onChoose(T t);
}
