// Stand-in for the material-dialogs library (com.afollestad.materialdialogs), written from its callers.
package com.afollestad.materialdialogs;

/** The button a {@link MaterialDialog.SingleButtonCallback} was called for. */
public enum DialogAction {
    POSITIVE,
    NEGATIVE
}
