// Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf): HMS is not on this device; availability always answers SERVICE_MISSING (1).
package com.huawei.hms.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.huawei.hms.common.api.CommonStatusCodes;

public class HuaweiApiAvailability {

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return CommonStatusCodes.SERVICE_MISSING;
    }

    public String getErrorString(int errorCode) {
        return CommonStatusCodes.getStatusCodeString(errorCode);
    }

    /** No dialog can install HMS here. */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return null;
    }
}
