package com.fenvavel.common.util.network;

import com.google.gson.Gson;
import com.lzy.okgo.callback.Callback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * What OkGoProxy hands to OkGo's execute: the answer is parsed with Gson into T, the type argument
 * of the anonymous subclass, and arrives at onSuccess; a failure arrives at netError as a text.
 */
public abstract class OkGoCallback<T> extends Callback<T> {

    public abstract void netError(String msg);

    @Override
    public T convertResponse(Response response) throws Throwable {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().string(), type);
    }

    @Override
    public void onError(Throwable e) {
        netError(e instanceof IOException ? HttpMessage.NET_ERROR.MSG : HttpMessage.DATA_ERROE.MSG);
    }
}
