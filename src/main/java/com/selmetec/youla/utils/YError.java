/*
 * Wraps a failure as an exception that carries a user-facing message, an HTTP status and a network
 * flag. fromThrowable parses an error body as JSON and passes its detail text to
 * fromThrowableWithDetailErrorCode. That method gets a YError from fromThrowableWithDetail, which
 * picks a string resource by exception type, and then sets the status code. getErrorDescription
 * resolves the resource lazily against a Context.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selmetec.youla.core.BuildConfig;
import com.selmetec.youla.core.R;
import com.selmetec.youla.network.exceptions.ServerDetailException;
import com.selmetec.youla.utils.ktx.ErrorType;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.google.gson.JsonSyntaxException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class YError extends Exception {

    /**
     * Set only in the constructor, and only when a cause is given; it stays false for a null
     * cause.
     */
    private boolean isNetworkError;

    private int descriptionRes;
    /**
     * Null means the text still has to be read from descriptionRes.
     */
    private String description;

    public int httpErrorCode = 0;

    public YError(int descriptionRes, String description, @Nullable Throwable e){
        super(e);
        this.descriptionRes = descriptionRes;
        this.description = description;
        if(e!=null) {
            // ThrowableKt.returnOnType classifies the cause; only the NETWORK error type sets the
            // flag.
            isNetworkError = ThrowableKt.returnOnType(e, (errorType, ignore) -> errorType == ErrorType.NETWORK);
        }
    }

    public static YError fromThrowable(Throwable throwable, String networkErrorBody){
        String errorDetail = null;
        String httpErrorCodeStr = null;

        try {
            if(BuildConfig.LOG_NETWORK) Timber.tag(">>>From OkHttpError").e("FAIL: " + networkErrorBody + "  "+ throwable.getMessage());

            // Both values stay null on an empty body or a JSON parse error; a missing status
            // becomes an empty string.
            if (!TextUtils.isEmpty(networkErrorBody)) {
                JSONObject responce = new JSONObject(networkErrorBody);
                errorDetail = responce.optString("detail", null);
                httpErrorCodeStr = responce.optString("status", "");
            }
        } catch (Exception ex){
            if(BuildConfig.LOG_NETWORK) Timber.e(ex);
        }

        // Only the detail string is forwarded, not the raw body.
        return fromThrowableWithDetailErrorCode(throwable, errorDetail, httpErrorCodeStr);
    }

    public static YError fromThrowableWithDetail(Throwable throwable, String networkErrorBody){
        YError error;
        if(throwable instanceof UnknownHostException){
            error = new YError(R.string.network_error, null, throwable);
        } else if(throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException){
            error = new YError(R.string.timeout_error, null, throwable);
        } else if(throwable instanceof JSONException || throwable instanceof JsonSyntaxException){
            error = new YError(R.string.parse_error, null, throwable);
        } else if(throwable instanceof ServerDetailException){
            ServerDetailException serverDetailException = (ServerDetailException) throwable;
            error = new YError(R.string.unknown_error, serverDetailException.getMessage(), throwable);
        } else {
            error = new YError(R.string.unknown_error, null, throwable);
        }
        try {
            if(BuildConfig.LOG_NETWORK) Timber.tag(">>>From OkHttpError").e("FAIL: " + networkErrorBody + "  "+ throwable.getMessage());

            // A non-empty body overrides the type-based choice: a timeout with detail text comes
            // back as unknown_error with that text as its description.
            if (!TextUtils.isEmpty(networkErrorBody)) {
                return new YError(R.string.unknown_error, networkErrorBody, throwable);
            }
        } catch (Exception ex) {
            if(BuildConfig.LOG_NETWORK) Timber.e(ex);
        }

        return error;
    }

    public static YError fromThrowableWithDetailErrorCode(Throwable throwable, String detail, String httpErrorCode){
        YError error = fromThrowableWithDetail(throwable, detail);
        int code = 0;
        try {
            // Null, empty or non-numeric input throws NumberFormatException, so a body without a
            // numeric status leaves the code at 0, while "404" gives 404.
            code = Integer.parseInt(httpErrorCode);
        } catch (NumberFormatException ignore){
            // not a number, code stays 0
        }
        error.setHttpErrorCode(code);
        return error;
    }

    public String getErrorDescription(Context context) {
        // The resolved text is cached, so calling setDescriptionRes after the first call no longer
        // changes what is returned.
        if(description == null){
            description = context.getResources().getString(descriptionRes);
        }
        return description;
    }

    public int getHttpErrorCode() {
        return httpErrorCode;
    }

    public boolean isNetworkError() {
        return isNetworkError;
    }

    public void setDescriptionRes(int descriptionRes){
        this.descriptionRes = descriptionRes;
    }

    public void setHttpErrorCode(int httpErrorCode){
        this.httpErrorCode = httpErrorCode;
    }
}
