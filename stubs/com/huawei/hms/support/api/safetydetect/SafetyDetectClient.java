// Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf): HMS is not on this device; integrity checks fail with SERVICE_MISSING.
package com.huawei.hms.support.api.safetydetect;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.entity.safetydetect.SysIntegrityResp;

public class SafetyDetectClient {

    public Task<SysIntegrityResp> sysIntegrity(byte[] nonce, String appId) {
        return Task.forException(ApiException.serviceMissing());
    }
}
