/*
 * Binds the three ClearEditText fields of the institution application screen and routes
 * btn_oragn_in clicks to onClick through a debouncing listener. When only the activity is given,
 * views are looked up in its decor view. A missing id or a wrong view type makes construction
 * throw. unbind nulls the target's fields, detaches the listener, and throws if it is called a
 * second time.
 */
package com.fenvavel.sxf.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavel.common.view.ClearEditText;
import com.fenvavel.sxf.R;

public class OragnInDetailActivity_ViewBinding implements Unbinder {

    private OragnInDetailActivity target;
    private View viewBtnOragnIn;

    public OragnInDetailActivity_ViewBinding(OragnInDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    public OragnInDetailActivity_ViewBinding(final OragnInDetailActivity target, View source) {
        this.target = target;

        View view;
        //绑定View
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
        target.etLink = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'etLink'", ClearEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);

        //绑定方法
        view = Utils.findRequiredView(source, R.id.btn_oragn_in, "method 'onClick'");
        // Held so unbind can remove the listener from this same view.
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
        OragnInDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the views from the activity so it holds no references to them after unbinding.
        target.etName = null;
        target.etLink = null;
        target.etPhone = null;

        viewBtnOragnIn.setOnClickListener(null);
        viewBtnOragnIn = null;
    }
}
