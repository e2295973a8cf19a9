package com.fenvavel.common.model;

import com.fenvavel.common.base.BaseResult;

/**
 * An envelope whose payload is the JSON key "body"; Gson fills T from the subclass's type argument.
 */
public class BaseObjectBean<T> extends BaseResult {
    private T body;

    public T getBody() {
        return body;
    }
}
