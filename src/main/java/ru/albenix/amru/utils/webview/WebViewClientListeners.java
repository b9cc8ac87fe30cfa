/*
 * Four single-method interfaces, each matching one WebViewClient callback signature, so each can
 * be passed on its own or written as a lambda.
 */
package ru.albenix.amru.utils.webview;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * The WebView client callbacks WebViewWrapper passes on, one interface each.
 */
public final class WebViewClientListeners {

    private WebViewClientListeners() {
    }

    public interface OnPageStartedListener {
        void onPageStarted(WebView view, String url, Bitmap favicon);
    }

    public interface OnPageFinishedListener {
        void onPageFinished(WebView view, String url);
    }

    public interface DoUpdateVisitedHistory {
        void doUpdateVisitedHistory(WebView view, String url, Boolean isReload);
    }

    public interface ShouldOverrideUrlLoading {
        /**
         * As in WebViewClient, returning true means the URL was handled and the WebView should not
         * load it.
         */
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }
}
