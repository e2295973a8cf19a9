package com.fenvavel.common.util.network;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives one answer, parsed with Gson into T; both methods run on the main thread. onResult gets
 * every parsed answer, failures (code != 0) included; netError gets transport and parse problems.
 * Always subclassed anonymously as new OkHttpCallback<X>(){…}, which keeps X readable.
 */
public abstract class OkHttpCallback<T> {

    public abstract void onResult(T result);

    public abstract void netError(String msg);

    /**
     * The type argument the subclass was declared with.
     */
    Type getType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
