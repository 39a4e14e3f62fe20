/*
 * Callback for a request: onSuccess gets the result, onFailure a message.
 */
package com.talvilor.app.base;

/**
 * 请求回调
 */
public interface FYRsp<T> {
    void onSuccess(T t);

    void onFailure(String msg);
}
