// Stand-in for the sign-in SDK's web-auth failure (com.vk.auth.api.VKWebAuthException, the maker's own SDK): the HTTP code and final url of
// a web sign-in that gave no token, with the OAuth error fields when the reply carried them.
package com.vk.auth.api;

import androidx.annotation.Nullable;

public class VKWebAuthException extends Exception {

    private final int code;
    private final String url;
    @Nullable private final String error;
    @Nullable private final String errorDescription;
    @Nullable private final String errorReason;

    public VKWebAuthException(int code, String url) {
        this(code, url, null, null, null);
    }

    public VKWebAuthException(int code, String url, @Nullable String error, @Nullable String errorDescription, @Nullable String errorReason) {
        super("Web auth failed with code " + code + (error != null ? ": " + error : ""));
        this.code = code;
        this.url = url;
        this.error = error;
        this.errorDescription = errorDescription;
        this.errorReason = errorReason;
    }

    public int getCode() { return code; }

    public String getUrl() { return url; }

    @Nullable public String getError() { return error; }

    @Nullable public String getErrorDescription() { return errorDescription; }

    @Nullable public String getErrorReason() { return errorReason; }
}
