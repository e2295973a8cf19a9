/*
 * Mutable pair of a type name, given to the constructor, and an int icon that stays 0 until
 * setIcon is called.
 */
package com.fenvavel.sxf.model.entity;

public class HomeHeader {
    /**
     * Defaults to 0 because the constructor never sets it.
     */
    private int icon;
    private String typeName;

    public HomeHeader(String typeName) {
        this.typeName = typeName;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
