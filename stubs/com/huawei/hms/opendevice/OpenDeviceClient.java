// Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf): HMS is not on this device; the open device id cannot be read.
package com.huawei.hms.opendevice;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.opendevice.OdidResult;

public class OpenDeviceClient {

    public Task<OdidResult> getOdid() {
        return Task.forException(ApiException.serviceMissing());
    }
}
