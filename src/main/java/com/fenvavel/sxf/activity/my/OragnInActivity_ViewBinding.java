/*
 * Wires the activity's btn_oragn_in button to its onClick method through a debouncing listener,
 * and removes that wiring on unbind. The one-argument constructor searches the window's decor
 * view. unbind clears the target first, so a second call throws IllegalStateException; it then
 * detaches the listener and drops the stored view.
 */
package com.fenvavel.sxf.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.sxf.R;

public class OragnInActivity_ViewBinding implements Unbinder {

    private OragnInActivity target;
    private View viewBtnOragnIn;

    public OragnInActivity_ViewBinding(OragnInActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    public OragnInActivity_ViewBinding(final OragnInActivity target, View source) {
        this.target = target;

        View view;
        //绑定方法
        view = Utils.findRequiredView(source, R.id.btn_oragn_in, "method 'onClick'");
        // Kept only so unbind can detach the listener; findRequiredView throws if the layout has
        // no view with this id.
        viewBtnOragnIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        OragnInActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewBtnOragnIn.setOnClickListener(null);
        viewBtnOragnIn = null;
    }
}
