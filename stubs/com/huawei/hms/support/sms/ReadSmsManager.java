// Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf): HMS is not on this device; SMS retrieval cannot start.
package com.huawei.hms.support.sms;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public final class ReadSmsManager {

    private ReadSmsManager() {
    }

    public static Task<Void> start(Context context) {
        return Task.forException(ApiException.serviceMissing());
    }
}
