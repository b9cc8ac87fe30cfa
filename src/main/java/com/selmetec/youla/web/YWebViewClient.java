/*
 * Routes WebView navigation: URLs containing "/action/" become listener calls instead of page
 * loads, other URLs that OkHttp can parse are reloaded with the URL and headers prepared by
 * WebParamsProvider, and anything else is logged. It also tracks whether a form page (matched by
 * prefix in isFormUrl) has finished loading, and isCanGoBack exposes the result. Until a listener
 * is set, action URLs are ignored.
 */
package com.selmetec.youla.web;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.filters.FilterCreator;
import com.selmetec.youla.network.WebParamsProvider;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.utils.yaction.MainActionFactory;
import com.selmetec.youla.utils.yaction.YActionFactory;

import java.util.Map;

import kotlin.Pair;

import okhttp3.HttpUrl;

import timber.log.Timber;

/**
 * Клиент для обработки событий веб страниц.
 */
public class YWebViewClient extends WebViewClient {


    /**
     * These fragments are matched by substring anywhere in the URL; all except URL_POPUP are
     * checked appended to URL_ACTION, as in "/action/close".
     */
    private static String URL_BACK = "back";
    private static String URL_CLOSE = "close";
    private static String URL_LATE = "late";
    private static String URL_SUCCESS = "success";
    private static String URL_POPUP = "popup";
    private static String URL_SCREEN = "screen";
    private static String URL_ACTION = "/action/";

    private WebViewActionListener webViewActionListener;
    private final WebParamsProvider webParamsProvider;
    private final YActionFactory yActionFactory;

    /**
     * formIsLoaded stays true once any form page finishes, until setFormIsLoaded resets it;
     * canGoBack is recomputed from it at each page start.
     */
    private boolean formIsLoaded;
    private boolean canGoBack;

    /**
     * Without a listener, action URLs are dropped until setWebViewActionListener is called.
     */
    public YWebViewClient(WebParamsProvider webParamsProvider, FilterCreator filterCreator) {
        YRequestManager.getBaseParams();
        this.yActionFactory = new MainActionFactory(filterCreator);
        this.webParamsProvider = webParamsProvider;
    }

    /**
     * @param webViewActionListener - слушатель событий окна web view
     */
    public YWebViewClient(WebViewActionListener webViewActionListener, WebParamsProvider webParamsProvider, FilterCreator filterCreator) {
        this.webViewActionListener = webViewActionListener;
        YRequestManager.getBaseParams();
        this.yActionFactory = new MainActionFactory(filterCreator);
        this.webParamsProvider = webParamsProvider;
    }

    public void setWebViewActionListener(WebViewActionListener webViewActionListener) {
        this.webViewActionListener = webViewActionListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This check runs first, so action URLs are handled even when they are not valid http
        // URLs.
        if (url.contains(URL_ACTION)) {
            handleWebViewAction(url);
        } else if(isUrlValid(url)) {
            // Loading through view.loadUrl with the prepared URL and headers, and returning true
            // below, keeps the WebView from loading the original request itself.
            Pair<String,Map<String,String>> preparedParams = webParamsProvider.prepareLoadUrl(url, null);
            view.loadUrl(preparedParams.getFirst(), preparedParams.getSecond());
        } else{
            logIncorrectUrl(url);
        }
        return true;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        // Only the path is checked, so an action URL answered with an HTTP error still reaches the
        // listener, but any query string is dropped before it is parsed.
        String path = request.getUrl().getPath();

        if (path.contains(URL_ACTION)) {
            handleWebViewAction(path);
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

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // If a form page finished earlier and a non-form page is starting, this is true; when the
        // form page itself starts again, it is false.
        canGoBack = !isFormUrl(url) && formIsLoaded;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        formIsLoaded = formIsLoaded || isFormUrl(url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
    }

    private boolean isFormUrl(String url) {
        return url.startsWith("https://cpg.money.pelraro.ru/api/page/freepay/")
                || url.startsWith("https://cpg.money.pelraro.ru/api/page/cardreg/");
    }

    /**
     * The checks are independent, so one URL can fire several callbacks in the order close, back,
     * late or screen, then success; late wins over screen.
     */
    private void handleWebViewAction(String url) {
        if (webViewActionListener == null) return;

        if (url.contains(URL_ACTION + URL_CLOSE)) {
            webViewActionListener.actionClose();
        }

        if (url.contains(URL_ACTION + URL_BACK)) {
            webViewActionListener.actionBack();
        }

        if (url.contains(URL_ACTION + URL_LATE)) {
            webViewActionListener.actionLate();
        } else if (url.contains(URL_ACTION + URL_SCREEN) || url.contains(URL_POPUP)) {
            YAction action;
            try {
                Uri uri = Uri.parse(url);
                action = yActionFactory.getActionByUri(uri);
            } catch (Exception ignored) {
                YActionBuilder builder = new YActionBuilder();
                builder.defaultAction();
                action = builder.build();
            }
            webViewActionListener.actionScreen(action);
        }

        if (url.contains(URL_ACTION + URL_SUCCESS)) {
            webViewActionListener.actionSuccess();
        }
    }

    public boolean isCanGoBack() {
        return canGoBack;
    }

    public void setFormIsLoaded(boolean formIsLoaded) {
        this.formIsLoaded = formIsLoaded;
    }

    private boolean isUrlValid(String url){
        // OkHttp's HttpUrl.parse returns null for anything it can't read as an http or https URL.
        return HttpUrl.parse(url)!=null;
    }

    private void logIncorrectUrl(String url){
        // Nothing else happens; the WebView stays on its current page because the caller still
        // returns true.
        Timber.e(new WebViewClientUrlException(url));
    }
}
