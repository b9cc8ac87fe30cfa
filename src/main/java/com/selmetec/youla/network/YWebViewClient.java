/*
 * Intercepts navigation in a WebView. URLs that contain "/action/" are turned into listener
 * callbacks instead of being loaded. Other URLs are loaded again in the same view, with a
 * preset.message parameter set when a preset message was given. On API 21 and later, HTTP errors
 * whose path contains the action prefix are dispatched the same way. Each constructor fills only
 * the listener or only the preset message, so a client built with a message never reports actions.
 */
package com.selmetec.youla.network;

import android.annotation.TargetApi;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmetec.youla.utils.TypeFormatter;

/**
 * Класс для обработки событий о заврешении работы и показе WebView интерфейса
 */
public class YWebViewClient extends WebViewClient {
    /**
     * Action names are matched as substrings directly after this prefix, for example
     * "/action/close".
     */
    private static String actionPrefix = "/action/";
    private static String closeAction = "close";
    private static String backAction = "back";
    private static String lateAction = "late";
    private static String successAction = "success";
    private static String failAction = "fail";
    private static String screenAction = "screen";

    private WebViewActionListener actionListener;
    private String presetMessage;

    /**
     * Интерфейс для проксирования событий WebView
     */
    public static interface WebViewActionListener {
        void onClose();
        void onScreen(int screenType);
        void onSuccess();
        void onLate();
        void onBack();
    }

    /**
     * Реализация по умолчанию
     */
    public static class YWebViewActionListener implements WebViewActionListener {
        @Override public void onClose()  {}
        @Override public void onBack()  {}
        @Override public void onLate()  {}
        @Override public void onScreen(int screenType)  {}
        @Override public void onSuccess() {}
    }

    public YWebViewClient(WebViewActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public YWebViewClient(String presetMessage) {
        this.presetMessage = presetMessage;
    }
    public YWebViewClient() { }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String newUrl = null;
        // The check looks for the raw message text anywhere in the URL; if it is already present,
        // the URL is loaded as is.
        if(TextUtils.isEmpty(presetMessage) == false
        && url.contains(presetMessage) == false) {
            newUrl = TypeFormatter.replaceParam(url, "preset.message", presetMessage);
        }

        // Action URLs are consumed and never loaded, so the rewritten newUrl only ever applies to
        // ordinary pages.
        if(url.contains(actionPrefix)){
            dispatchAction(url);
        }else{
            // Falls back to the original URL when no rewrite was made.
            view.loadUrl(TextUtils.isEmpty(newUrl) ? url : newUrl);
        }
        // Returning true tells WebView that the host handled the URL, either by loading it
        // explicitly above or by consuming it as an action.
        return true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Only the path is checked here, so an action marker that appears in the query string is
        // ignored.
        String path = request.getUrl().getPath();
        if(path.contains(actionPrefix)){
            dispatchAction(path);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    /**
     * Checks each action independently, so a URL containing several markers fires several
     * callbacks in the order close, back, late, screen, success. Screen always reports type 0, and
     * nothing happens when no listener was set.
     */
    private void dispatchAction(String url){
        if(actionListener != null) {
        	if (url.contains(actionPrefix + closeAction)) {
        		actionListener.onClose();
        	}

            if (url.contains(actionPrefix + backAction)) {
                actionListener.onBack();
            }

            if (url.contains(actionPrefix + lateAction)) {
                actionListener.onLate();
            }

            if (url.contains(actionPrefix + screenAction)) {
                actionListener.onScreen(0);
            }

        	if (url.contains(actionPrefix + successAction)) {
        		actionListener.onSuccess();
        	}
        }
    }

}
