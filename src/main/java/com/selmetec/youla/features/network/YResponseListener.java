/*
 * Single-method callback that receives a result of type T.
 */
package com.selmetec.youla.features.network;

public interface YResponseListener<T> {
    void onYResponse(T result);
}
