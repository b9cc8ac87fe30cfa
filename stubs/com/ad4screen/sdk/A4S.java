// Stand-in for the Accengage SDK (com.ad4screen.sdk.A4S): the SDK entry point; this build sends no device info.
package com.ad4screen.sdk;

import android.os.Bundle;

public abstract class A4S {
    public interface Callback<T> {
        void onResult(T result);

        void onError(int error, String errorMessage);
    }

    public void updateDeviceInfo(Bundle values) {
    }
}
