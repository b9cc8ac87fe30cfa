/*
 * A callback that receives a YError through its single method, onYError.
 */
package com.selmetec.youla.network;

public interface YErrorListener {
    void onYError(YError error);
}
