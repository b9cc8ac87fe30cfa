// Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf): HMS is not on this device; the status of a call.
package com.huawei.hms.support.api.client;

public class Status {

    public static final Status SUCCESS = new Status(0);

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }
}
