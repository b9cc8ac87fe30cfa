// Stand-in for Huawei AppGallery Connect (com.huawei.agconnect): the SDK instance; no Huawei services here.
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectInstance {

    private static volatile AGConnectInstance instance;

    private AGConnectInstance() {
    }

    public static AGConnectInstance getInstance() {
        return instance;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new AGConnectInstance();
        }
    }
}
