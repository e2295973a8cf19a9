/*
 * Scales dp by the screen density into whole pixels; 10 dp at density 1.5 gives 15.
 */
package com.fenvavel.common.util;

import android.content.Context;

public class WindowUtil {

    /**
     * Density-independent pixels to pixels, rounded.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
