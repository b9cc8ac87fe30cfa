/*
 * An OkHttp interceptor that changes only requests to the REST host, excluding the OAuth
 * access-token URL. For those requests it adds a "timestamp" query parameter in seconds. Unless
 * the URL is the A/B config request itself, it also sets an "X-Youla-Splits" header from the A/B
 * config. The splash-screen request reads the cached config. After an intercepted request returns,
 * its status code is checked for a logout code. A shared lock around a second authorisation check
 * keeps concurrent responses from calling logoutAndRestart while another thread is already inside
 * that block.
 */
package com.selmetec.youla.network;

import android.content.Context;

import com.selmetec.youla.providers.ApiUrlProvider;
import com.selmetec.youla.utils.AuthUtils;
import com.selmetec.youla.utils.YTimeHelper;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    private final AuthUtils authUtils;
    private final YAccountManager accountManager;
    private final AbConfigProvider provider;
    private final ApiUrlProvider apiUrlProvider;

    private final Object lock = new Object();

    public RequestInterceptor(Context context, YAccountManager accountManager, AbConfigProvider provider, ApiUrlProvider apiUrlProvider, AuthUtils authUtils) {
        this.provider = provider;
        this.accountManager = accountManager;
        this.apiUrlProvider = apiUrlProvider;
        this.authUtils = authUtils;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        // Every other request passes through untouched, and its response code is not examined.
        if (isInterceptedUrl(chain.request().url())) {
            HttpUrl url = request.url().newBuilder()
                    .addQueryParameter("timestamp", String.valueOf(YTimeHelper.getCurrentTimeSeconds()))
                    .build();
            Request.Builder builder = request.newBuilder()
                    .url(url);
            String urlString = request.url().toString();
            // The A/B config request gets no splits header, since it is the request that supplies
            // the splits.
            if (!request.url().toString().contains("abtests/config")) {
                // The splash screen request uses the cached A/B config
                if (urlString.contains("splash_screen/main_brand")) {
                    builder.header("X-Youla-Splits", provider.provideAbTestConfigCached().getSplits());
                } else {
                    builder.header("X-Youla-Splits", provider.provideAbTestConfig().getSplits());
                }
            }
            response = chain.proceed(builder.build());
            // Runs on the calling thread after the response arrives, before the response is handed
            // back up the chain.
            handleResponseCode(response.code());
        } else {
            response = chain.proceed(request);
        }
        return response;
    }

    private boolean isInterceptedUrl(HttpUrl url) {
        // Two conditions must both hold: the host must match exactly, and the full URL string must
        // not contain the access-token address.
        return apiUrlProvider.getRestHost().equals(url.host()) && !url.toString().contains("https://api.marketplace.example/api/v1/oauth/access_token");
    }

    private void handleResponseCode(int responseCode) {
        // Checking outside the lock first means normal responses never contend for it. The check
        // repeats inside the lock so that a thread arriving after another has logged out sees the
        // current state.
        if (NetworkConstants.ResponseCodes.isLogoutCode(responseCode) && accountManager.isAuthorised()) {
            synchronized (lock) {
                if (accountManager.isAuthorised()) {
                    authUtils.logoutAndRestart();
                }
            }
        }
    }
}
