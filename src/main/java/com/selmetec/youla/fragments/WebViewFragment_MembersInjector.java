/*
 * Static setters that each write one injected dependency straight into the matching
 * package-visible field of a WebViewFragment, so those fields must stay non-private for these
 * setters to compile. Each setter stores its value as passed, with no null check and no return
 * value. The setters can run in any order, since none reads another field.
 */
package com.selmetec.youla.fragments;

import com.selmetec.youla.filters.FilterCreator;
import com.selmetec.youla.interactor.OAuthInteractor;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.features.webview.WebViewAnalyticsProxy;
import com.selmetec.youla.interactor.WebViewAuthInteractorFactory;
import com.selmetec.youla.network.WebParamsProvider;
import com.selmetec.youla.network.WebViewAnalyticsDelegate;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class WebViewFragment_MembersInjector {
    public static void injectWebParamsProvider(WebViewFragment instance, WebParamsProvider webParamsProvider) {
        instance.webParamsProvider = webParamsProvider;
    }

    /**
     * onActivityCreated uses the factory stored here to build the auth interactor, so it must be
     * set before that callback runs.
     */
    public static void injectWebViewAuthFactory(WebViewFragment instance, WebViewAuthInteractorFactory webViewAuthFactory) {
        instance.webViewAuthFactory = webViewAuthFactory;
    }

    public static void injectSchedulersFactory(WebViewFragment instance, SchedulersFactory schedulersFactory) {
        instance.schedulersFactory = schedulersFactory;
    }

    public static void injectOAuthInteractor(WebViewFragment instance, OAuthInteractor oAuthInteractor) {
        instance.oAuthInteractor = oAuthInteractor;
    }

    public static void injectAnalyticsDelegate(WebViewFragment instance, WebViewAnalyticsDelegate analyticsDelegate) {
        instance.analyticsDelegate = analyticsDelegate;
    }

    public static void injectFilterCreator(WebViewFragment instance, FilterCreator filterCreator) {
        instance.filterCreator = filterCreator;
    }

    public static void injectApiUrlProvider(WebViewFragment instance, ApiUrlProvider apiUrlProvider) {
        instance.apiUrlProvider = apiUrlProvider;
    }

    public static void injectAnalyticsProxy(WebViewFragment instance, WebViewAnalyticsProxy analyticsProxy) {
        instance.analyticsProxy = analyticsProxy;
    }

    /**
     * getHeaders reads the provider stored here only when the main URL points at the REST host.
     */
    public static void injectAbConfigProvider(WebViewFragment instance, AbConfigProvider abConfigProvider) {
        instance.abConfigProvider = abConfigProvider;
    }
}
