// Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf): HMS is not on this device; the error of a failed call.
package com.huawei.hms.common;

import com.huawei.hms.common.api.CommonStatusCodes;
import com.huawei.hms.support.api.client.Status;

public class ApiException extends Exception {

    private final Status status;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + CommonStatusCodes.getStatusCodeString(status.getStatusCode()));
        this.status = status;
    }

    public int getStatusCode() {
        return status.getStatusCode();
    }

    public Status getStatus() {
        return status;
    }

    /** The error of every call here: HMS is missing. */
    public static ApiException serviceMissing() {
        return new ApiException(new Status(CommonStatusCodes.SERVICE_MISSING, "HMS Core is not installed"));
    }
}
