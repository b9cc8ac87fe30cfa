/*
 * Overrides WebViewClient's SSL error callback so that subclasses continue past an SSL error only
 * when it can be checked against stored certificate data.
 */
package com.my.target;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public abstract class SafeWebViewClient extends WebViewClient {

    // Proceeds only when the SSL error can be verified against the known certificate data.
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        CertData certData = CertStore.get();
        // With no certificate data to compare against, the load is cancelled and logged rather
        // than allowed.
        if (certData == null) {
            Logger2.log("MyTargetWebViewClient: can't verify ssl Error – certData is null");
            sslErrorHandler.cancel();
            return;
        }

        if (SslUtils.verify(sslError, certData.certificate)) {
            sslErrorHandler.proceed();
        } else {
            Logger2.log("MyTargetWebViewClient: ssl error not verified");
            sslErrorHandler.cancel();
        }
    }
}
