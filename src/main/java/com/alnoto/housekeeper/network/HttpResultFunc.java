/*
 * Unwraps a server reply inside an Rx map: errcode 1 yields data, and any other code throws, which
 * turns the stream into an error for the subscriber's error action.
 */
package com.alnoto.housekeeper.network;

import com.alnoto.housekeeper.data.entity.HttpResult;

import rx.functions.Func1;

public class HttpResultFunc<T> implements Func1<HttpResult<T>, T> {

    @Override
    public T call(HttpResult<T> tHttpResult) {
        if (tHttpResult.errcode == 1)
            return tHttpResult.data;
        else throw new RuntimeException(tHttpResult.errcode + "-------------------------------------------");
    }

}
