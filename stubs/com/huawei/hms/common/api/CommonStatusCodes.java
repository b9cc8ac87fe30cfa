// Stand-in for Huawei Mobile Services (com.huawei.hms / com.huawei.hmf): HMS is not on this device; status codes.
package com.huawei.hms.common.api;

public class CommonStatusCodes {

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
    public static final int SERVICE_DISABLED = 3;
    public static final int SERVICE_INVALID = 9;
    public static final int API_NOT_CONNECTED = 17;
    public static final int ERROR = 13;

    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case SUCCESS:
                return "SUCCESS";
            case SERVICE_MISSING:
                return "SERVICE_MISSING";
            case SERVICE_VERSION_UPDATE_REQUIRED:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case SERVICE_DISABLED:
                return "SERVICE_DISABLED";
            case SERVICE_INVALID:
                return "SERVICE_INVALID";
            case API_NOT_CONNECTED:
                return "API_NOT_CONNECTED";
            case ERROR:
                return "ERROR";
            default:
                return "unknown status code: " + statusCode;
        }
    }
}
