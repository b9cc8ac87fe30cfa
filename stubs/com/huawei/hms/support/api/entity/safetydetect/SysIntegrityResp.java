// Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf): HMS is not on this device; the answer of an integrity check.
package com.huawei.hms.support.api.entity.safetydetect;

public class SysIntegrityResp {

    private final String result;

    public SysIntegrityResp(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
