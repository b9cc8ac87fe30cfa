// Stand-in for Huawei AppGallery Connect (com.huawei.agconnect): the app's AGC settings; there is no agconnect file here, so every value is empty.
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {

    private AGConnectServicesConfig() {
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig();
    }

    public String getString(String path) {
        return "";
    }
}
