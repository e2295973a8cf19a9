/*
 * Pairs a tab page's fragment with its title and a state value. The fields have no defaults, so
 * each is null until set.
 */
package com.fenvavel.sxf.model.entity;

import androidx.fragment.app.Fragment;

/** A page of a tabbed pager: its title and fragment. */
public class TabViewItem {
    private String state;
    private String title;
    /**
     * Held directly, so the item keeps the fragment instance alive.
     */
    private Fragment fragment;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
