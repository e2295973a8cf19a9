// Stand-in for OkGo's Callback (com.lzy.okgo.callback): what a request's execute() reports to.
package com.lzy.okgo.callback;

import okhttp3.Response;

public abstract class Callback<T> {

    /** Runs on the network thread and turns the HTTP response into the result. */
    public abstract T convertResponse(Response response) throws Throwable;

    /** Runs on the main thread with the converted result. */
    public abstract void onSuccess(T t);

    /** Runs on the main thread when the call failed or convertResponse threw. */
    public abstract void onError(Throwable e);
}
