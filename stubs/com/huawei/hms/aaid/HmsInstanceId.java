// Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf): HMS is not on this device; no push token can be issued.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw ApiException.serviceMissing();
    }

    public String getToken(String appId) throws ApiException {
        throw ApiException.serviceMissing();
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        throw ApiException.serviceMissing();
    }

    public void deleteAAID() throws ApiException {
        throw ApiException.serviceMissing();
    }
}
