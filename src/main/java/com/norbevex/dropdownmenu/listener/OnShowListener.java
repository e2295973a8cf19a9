package com.norbevex.dropdownmenu.listener;

import android.view.View;

/**
 * Told by a header that it was tapped; the view is where the menu drops from.
 */
public interface OnShowListener {
    void onShow(View v);
}
