// Stand-in for the old VK Android SDK's com.vk.sdk.api.VKError (the maker's own SDK): an SDK or API error.
package com.vk.sdk.api;

public class VKError {
    public static final int VK_API_ERROR = -101;
    public static final int VK_CANCELED = -102;
    public static final int VK_REQUEST_HTTP_FAILED = -105;

    public final int errorCode;
    public String errorMessage;
    public Exception httpError;

    public VKError(int errorCode) {
        this.errorCode = errorCode;
    }
}
