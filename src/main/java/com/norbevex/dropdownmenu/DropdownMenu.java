package com.norbevex.dropdownmenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.norbevex.dropdownmenu.contract.DropdownContent;
import com.norbevex.dropdownmenu.contract.DropdownHeader;
import com.norbevex.dropdownmenu.listener.OnChooseListener;
import com.norbevex.dropdownmenu.listener.OnShowListener;

/**
 * Joins a header and a content: tapping the header drops the content below it over a dimmed
 * backdrop; a choice goes to the header, then to the listener, and closes the menu. Tapping the
 * backdrop or the header again closes it too.
 */
public class DropdownMenu<T> implements OnShowListener, OnChooseListener<T> {
    private final DropdownHeader<T> header;
    private final DropdownContent<T> content;
    private OnChooseListener<T> listener;
    private PopupWindow popup;

    private DropdownMenu(DropdownHeader<T> header, DropdownContent<T> content) {
        this.header = header;
        this.content = content;
        header.setupShowListener(this);
        content.setOnChooseListener(this);
    }

    /**
     * Takes a listener of any item type, since the builder chain cannot carry the type through.
     */
    @SuppressWarnings("unchecked")
    public DropdownMenu<T> setOnChooseListener(OnChooseListener<?> listener) {
        this.listener = (OnChooseListener<T>) listener;
        return this;
    }

    @Override
    public void onShow(View anchor) {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return;
        }
        if (popup == null) {
            // The backdrop fills the space below the header; the content sits at its top.
            FrameLayout backdrop = new FrameLayout(anchor.getContext());
            backdrop.setBackgroundResource(R.drawable.ddm_shadow);
            backdrop.setOnClickListener(v -> popup.dismiss());
            View view = content.getView();
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            backdrop.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            popup = new PopupWindow(backdrop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popup.setOnDismissListener(() -> header.onChange(false));
        }
        popup.showAsDropDown(anchor);
        header.onChange(true);
    }

    @Override
    public void onChoose(T t) {
        header.onChoose(t);
        if (listener != null) {
            listener.onChoose(t);
        }
        if (popup != null) {
            popup.dismiss();
        }
    }

    /**
     * Builds a menu from a header and a content of the same item type. They are taken with any type
     * argument, since new Builder<>() at the head of a chain is typed Object.
     */
    public static class Builder<T> {
        private DropdownHeader<T> header;
        private DropdownContent<T> content;

        @SuppressWarnings("unchecked")
        public Builder<T> header(DropdownHeader<?> header) {
            this.header = (DropdownHeader<T>) header;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder<T> content(DropdownContent<?> content) {
            this.content = (DropdownContent<T>) content;
            return this;
        }

        public DropdownMenu<T> build() {
            return new DropdownMenu<>(header, content);
        }
    }
}
