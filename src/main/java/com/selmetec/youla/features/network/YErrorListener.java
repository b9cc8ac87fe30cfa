/*
 * Single-method callback that receives a YError object.
 */
package com.selmetec.youla.features.network;

import com.selmetec.youla.utils.YError;

public interface YErrorListener {
    void onYError(YError error);
}
