/*
 * Mutable holder for one boolean flag, set by the constructor and changed through setEditor.
 */
package com.fenvavel.sxf.model.response;

public class SelectBean {
    boolean isEditor;

    public SelectBean(boolean isEditor) {
        this.isEditor = isEditor;
    }

    public boolean isEditor() {
        return isEditor;
    }

    public void setEditor(boolean editor) {
        isEditor = editor;
    }
}
