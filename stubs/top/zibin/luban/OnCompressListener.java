// Stand-in for the Luban library (top.zibin.luban), written from its callers.
package top.zibin.luban;

import java.io.File;

/** Told about each image Luban compresses. */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
