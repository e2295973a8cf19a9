package com.fenvavel.common.util.network;

import java.util.Map;

/**
 * Receives the answer's body as Gson parsed it without a type: objects are LinkedTreeMaps, arrays
 * ArrayLists, numbers Doubles. The result is null when the body is not an object. Both methods run
 * on the main thread.
 */
public abstract class OkHttpMapCallback {

    public abstract void onResult(Map<String, Object> result);

    public abstract void netError(String msg);
}
