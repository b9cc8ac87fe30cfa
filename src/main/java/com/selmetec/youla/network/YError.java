/*
 * An exception carrying a string resource id, an optional description and an HTTP error code.
 * fromThrowable reads "detail" and "status" from a JSON error body.
 * fromThrowableWithDetailErrorCode chooses the resource by the throwable's type and sets the code.
 * fromVolleyError decodes the response body and falls back to the HTTP status. The text shown is
 * the description when set, otherwise the resource string.
 */
package com.selmetec.youla.network;

import android.content.Context;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.exceptions.ServerDetailException;
import com.selmetec.youla.utils.ktx.ErrorType;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.google.gson.JsonSyntaxException;

import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

public class YError extends Exception {
    /**
     * Used when no other resource is given; every constructor call replaces it.
     */
    private int res = R.string.network_error;
    private String desc = null;
    public int httpErrorCode = 0;
    private boolean isNetworkError;


    public YError(int resId, String description, Throwable throwable) {
        super(throwable);
        this.res = resId;
        this.desc = description;

        // With no cause, isNetworkError stays false. Otherwise ThrowableKt.returnOnType classifies
        // the cause, and only ErrorType.NETWORK counts.
        if (throwable != null) {
            isNetworkError = ThrowableKt.returnOnType(throwable, (type, e) -> {
                return type == ErrorType.NETWORK;
            });
        }
    }

    public int getHttpErrorCode() {
        return httpErrorCode;
    }

    public void setHttpErrorCode(int httpErrorCode) {
        this.httpErrorCode = httpErrorCode;
    }

    public String getErrorDescription(Context context) {
        // The resolved string is kept in desc, so later calls return the first text even with a
        // different Context.
        if (desc == null) {
            desc = context.getResources().getString(res);
        }
        return desc;
    }

    public boolean isNetworkError() {
        return isNetworkError;
    }

    /**
     * For example, the body {"detail":"Not found","status":"404"} gives description "Not found"
     * and code 404. An empty body or one that is not JSON leaves detail and code null, so the
     * type-based message and code 0 apply.
     */
    public static YError fromThrowable(Throwable throwable, String errorResponse) {
        String detail = null;
        String errorCode = null;
        try {
            if (!TextUtils.isEmpty(errorResponse)) {
                JSONObject errorObject = new JSONObject(errorResponse);
                detail = errorObject.optString("detail", null);
                errorCode = errorObject.optString("status", "");
            }
        } catch (Exception ignored) { }
        return fromThrowableWithDetailErrorCode(throwable, detail, errorCode);
    }

    public static YError fromThrowableWithDetail(Throwable throwable, String detail) {
        YError youlaError = null;
        // Order matters only in that each branch is exclusive. A ServerDetailException's own
        // message becomes the description, while the other types rely on their resource string.
        if (throwable instanceof UnknownHostException) {
            youlaError = new YError(R.string.network_error, null, throwable);
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
            youlaError = new YError(R.string.timeout_error, null, throwable);
        } else if (throwable instanceof JSONException || throwable instanceof JsonSyntaxException) {
            youlaError = new YError(R.string.parse_error, null, throwable);
        } else if (throwable instanceof ServerDetailException){
            youlaError = new YError(R.string.unknown_error, throwable.getMessage(), throwable);
        } else {
            youlaError = new YError(R.string.unknown_error, null, throwable);
        }
        // Any non-empty detail replaces the type-based error. The new error has the unknown_error
        // resource and the detail as its text, but keeps the same cause.
        try {
            if (!TextUtils.isEmpty(detail)) {
                youlaError = new YError(R.string.unknown_error, detail, throwable);
            }
        } catch (Exception ignored) {}
        return youlaError;
    }

    /**
     * A Volley failure: the response body, when there is one, is read as in fromThrowable; the
     * HTTP status stands in when the body names none.
     */
    public static YError fromVolleyError(VolleyError volleyError) {
        NetworkResponse response = volleyError != null ? volleyError.networkResponse : null;
        String body = response != null && response.data != null
                ? new String(response.data, StandardCharsets.UTF_8) : null;
        // The cause Volley wraps is preferred, so an underlying timeout maps to the timeout
        // message. A null volleyError gives a null cause, which falls through to unknown_error.
        Throwable cause = volleyError != null && volleyError.getCause() != null ? volleyError.getCause() : volleyError;
        YError error = fromThrowable(cause, body);
        // For example, a 500 response whose body has no "status" parses to code 0, so 500 is used
        // instead.
        if (error.getHttpErrorCode() == 0 && response != null) {
            error.setHttpErrorCode(response.statusCode);
        }
        return error;
    }

    public static YError fromThrowableWithDetailErrorCode(Throwable throwable, String detail, String errorCode) {
        YError youlaError = fromThrowableWithDetail(throwable, detail);
        int errorCodeInt = 0;
        try {
            // A null or non-numeric code throws NumberFormatException and leaves 0. The code is
            // then always set, overwriting any earlier value.
            errorCodeInt = Integer.parseInt(errorCode);
        } catch (NumberFormatException ignored) {}

        youlaError.setHttpErrorCode(errorCodeInt);
        return youlaError;
    }

}
