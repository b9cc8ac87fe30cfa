// Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf): HMS is not on this device; the open device id client.
package com.huawei.hms.opendevice;

import android.content.Context;

public final class OpenDevice {

    private OpenDevice() {
    }

    public static OpenDeviceClient getOpenDeviceClient(Context context) {
        return new OpenDeviceClient();
    }
}
