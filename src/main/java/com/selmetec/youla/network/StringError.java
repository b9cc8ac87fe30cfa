/*
 * A YError made from a message alone, with resource id 0 and no cause. A non-null message is
 * returned by getErrorDescription without any resource lookup.
 */
package com.selmetec.youla.network;

public class StringError extends YError {

    public StringError(String error) {
        super(0, error, null);
    }
}
