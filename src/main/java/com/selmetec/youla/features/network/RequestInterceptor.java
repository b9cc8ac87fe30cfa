/*
 * OkHttp interceptor that decorates calls to the REST host and watches their responses for a
 * forced logout. For a request whose host is the REST host and whose URL is not the OAuth token
 * address, intercept adds a timestamp query parameter and, outside the A/B config endpoint, an
 * X-Youla-Splits header, then proceeds. After the response returns, handleLogoutResponse checks
 * for a logout status while the user is authorised; under a shared lock it logs the request URL
 * and body, then logs out and restarts. Other requests pass through unchanged.
 */
package com.selmetec.youla.features.network;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.api.utils.JsonBuilder;
import com.selmetec.youla.base.utils.datetime.YTimeHelper;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.utils.LogoutLogger;
import com.selmetec.youla.features.auth.domain.AuthUtils;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.NetworkConstants;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestInterceptor implements Interceptor {
    /**
     * Guards the logout so that concurrent responses on different threads cannot each trigger it.
     */
    private final Object lock = new Object();
    public final String ouath;
    private final AbConfigProvider abConfigProvider;
    private final AuthStatusProvider authStatusProvider;
    private final ApiUrlProvider apiUrlProvider;
    private final AuthUtils authUtils;
    private final LogoutLogger logoutLogger;

    @Inject
    public RequestInterceptor(
            AuthStatusProvider authStatusProvider,
            AbConfigProvider abConfigProvider,
            ApiUrlProvider apiUrlProvider,
            AuthUtils authUtils,
            LogoutLogger logoutLogger) {
        this.abConfigProvider = abConfigProvider;
        this.authStatusProvider = authStatusProvider;
        this.apiUrlProvider = apiUrlProvider;
        this.authUtils = authUtils;
        this.logoutLogger = logoutLogger;
        // Full token URL, computed once from the API base URL; isRestUrl matches it as a substring
        // to exclude token requests.
        this.ouath = apiUrlProvider.getValue() + "oauth/access_token";
    }

    private void handleLogoutResponse(@NonNull Response response) {
        int code = response.code();
        // The unlocked check comes first, so ordinary responses never take the lock.
        if (NetworkConstants.ResponseCodes.isLogoutCode(code) && authStatusProvider.isAuthorised()) {
            // re-checked under the lock so that only one response triggers the logout
            synchronized (lock) {
                if (authStatusProvider.isAuthorised()) {
                    logRestResponse(response);
                    authUtils.logoutAndRestart();
                }
            }
        }
    }

    /**
     * True only when the host matches and the URL lacks the token address; a REST-host request to
     * the token URL is therefore treated as non-REST and not decorated.
     */
    private boolean isRestUrl(HttpUrl url) {
        return apiUrlProvider.getRestHost().equals(url.host())
                && !url.toString().contains(ouath);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (isRestUrl(chain.request().url())) {
            // The timestamp is in seconds and is appended after any existing query parameters.
            HttpUrl headers = request.url().newBuilder()
                    .addQueryParameter("timestamp", String.valueOf(
                            YTimeHelper.getCurrentTimeSeconds()
                    ))
                    .build();
            Request.Builder requestBuilder = request
                    .newBuilder()
                    .url(headers);

            request.url().toString();
            if (!request.url().toString().contains("abtests/config")) {
                requestBuilder.header("X-Youla-Splits", abConfigProvider.provideAbTestConfig().getSplits());
            }

            // The response is returned to the caller as-is; the logout check only reads it.
            Response response = chain.proceed(requestBuilder.build());
            handleLogoutResponse(response);
            return response;
        } else {
            return chain.proceed(request);
        }
    }

    /**
     * The URL is rebuilt from scheme, host and encoded path only, so query parameters such as the
     * timestamp stay out of the log.
     */
    private void logRestResponse(@NonNull Response response) {
        Request request = response.request();
        String url = request.url().scheme() + "://"
                + request.url().host()
                + request.url().encodedPath();

        String body;
        try {
            // peekBody reads a copy, leaving the original body readable for the caller; any read
            // failure logs an empty body instead.
            ResponseBody responseBody = response.body() != null ? response.peekBody(Long.MAX_VALUE) : null;
            body = responseBody != null ? responseBody.string() : "";
        } catch (Exception e) {
            body = "";
        }

        JsonBuilder builder = new JsonBuilder();
        builder.append("url", url);
        builder.append("body", body);
        logoutLogger.log("rest", builder.build());
    }
}
