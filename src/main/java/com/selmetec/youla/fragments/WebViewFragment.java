/*
 * Base for fragments that show a web page under a toolbar, with subclasses supplying the main URL
 * through getMainUrl. The host activity must implement WebViewActionListener: onAttach throws
 * otherwise, and onDetach clears the listener again. onCreateView inflates the layout and finds
 * the web view and toolbar. onActivityCreated, which needs both, wires back navigation, exposes a
 * JavaScript interface, and creates the auth interactor and the web view client. Messages posted
 * by the page reach handlePostMessage, which wraps them in a WebAction for the auth interactor and
 * the analytics delegate.
 */
package com.selmetec.youla.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.actions.Action;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.features.webview.WebViewAnalyticsProxy;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.filters.FilterCreator;
import com.selmetec.youla.interactor.OAuthInteractor;
import com.selmetec.youla.interactor.WebViewAuthInteractor;
import com.selmetec.youla.interactor.WebViewAuthInteractorFactory;
import com.selmetec.youla.models.action.WebAction;
import com.selmetec.youla.network.WebParamsProvider;
import com.selmetec.youla.network.WebViewAnalyticsDelegate;
import com.selmetec.youla.providers.ApiUrlProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.web.WebAppInterface;
import com.selmetec.youla.web.WebInterfaceListener;
import com.selmetec.youla.web.WebViewActionListener;
import com.selmetec.youla.web.YWebViewClient;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;

import org.json.JSONObject;

public abstract class WebViewFragment extends YFragment implements WebInterfaceListener, Injectable {
    protected WebView webView;
    protected YWebViewClient webViewClient;
    protected WebViewActionListener webViewActionListener;
    protected Toolbar toolbar;
    @Inject
    WebParamsProvider webParamsProvider;
    @Inject
    WebViewAuthInteractorFactory webViewAuthFactory;
    @Inject
    WebViewAnalyticsDelegate analyticsDelegate;
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    OAuthInteractor oAuthInteractor;
    @Inject
    FilterCreator filterCreator;
    @Inject
    ApiUrlProvider apiUrlProvider;
    @Inject
    AbConfigProvider abConfigProvider;
    @Inject
    WebViewAnalyticsProxy analyticsProxy;



    private WebViewAuthInteractor webViewAuthInteractor;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof WebViewActionListener) {
            webViewActionListener = (WebViewActionListener) context;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        getContext();
        bind(view);
        return view;
    }

    private void bind(View rootView) {
        this.webView = rootView.findViewById(R.id.web_view);
        this.toolbar = rootView.findViewById(R.id.toolbar);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Toolbar back steps through page history while both the WebView and the client allow it,
        // and otherwise asks the host to close.
        toolbar.setNavigationOnClickListener(v -> {
            if (isWebViewCanGoBack()) {
                onBackPressed();
            } else {
                webViewActionListener.actionClose();
            }
        });

        // Page scripts reach this fragment through the object registered under this name.
        webView.addJavascriptInterface(new WebAppInterface(this), "youlaAppInterface");

        // The interactor is bound to this WebView, and handlePostMessage and onDestroyView both
        // use it, so they rely on this step having run.
        webViewAuthInteractor = webViewAuthFactory.get(webView);

        webViewClient = new YWebViewClient(webViewActionListener, webParamsProvider, filterCreator);

        // Analytics open is sent only on first creation, not when the fragment is restored from
        // saved state.
        if (savedInstanceState == null) {
            analyticsProxy.open(getArguments());
        }
    }

    public YWebViewClient getWebViewClient(){
        // Creates the client lazily for callers that arrive before onActivityCreated, which
        // replaces it with a new one anyway.
        if (webViewClient == null) {
            webViewClient = new YWebViewClient(webViewActionListener, webParamsProvider, filterCreator);
        }
        return webViewClient;
    }

    protected abstract String getMainUrl();

    @NonNull
    protected HashMap<String, String> getHeaders() {
        String host = getMainUrl();
        HashMap<String, String> headers = new HashMap<>();
        try {
            final Uri parsedUri = Uri.parse(host);
            // The splits header is added only when the main URL's host equals the REST host and
            // the application object is present, so a main URL on any other host yields an empty
            // map. Any exception thrown on the way, such as from a null host, is swallowed, and
            // the map is returned as filled so far.
            if (apiUrlProvider.getRestHost().equals(parsedUri.getHost())) {
                YApplication application = getYApplication();
                if(application != null) {
                    abConfigProvider.appendSplitsIfExist(splits -> {
                        headers.put("X-Youla-Splits", splits);
                        return null;
                    });
                }
            }
        } catch (Exception ignore) {}
        return headers;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webViewAuthInteractor.release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        webViewActionListener = null;
        if (webViewClient != null) {
            webViewClient.setWebViewActionListener(null);
        }
    }

    protected boolean isWebViewCanGoBack() {
        // Both the WebView's own history and the client's flag must allow it, so a page the client
        // marks as not back-navigable is left by closing instead.
        return webView.canGoBack() && getWebViewClient().isCanGoBack();
    }

    /**
     * Returns true when it used the back press to go back in page history, and false so the caller
     * can handle it.
     */
    public boolean onBackPressed() {
        boolean canBack = isWebViewCanGoBack();
        if (canBack) {
            webView.goBack();
        }
        return canBack;
    }

    @Override
    public void onHandleError() {
        //nothing to do
    }

    @NonNull
    private Action buildOriginalWebViewAction() {
        final String title = toolbar != null ? toolbar.getTitle().toString() : "";
        final String url = getMainUrl();
        final YActionBuilder builder = new YActionBuilder();
        builder.webViewAction(url, title, 20);
        return builder.build();
    }

    @Override
    public boolean handlePostMessage(
            @NonNull final JSONObject data,
            @NonNull final String origin) {
        final WebAction webAction = new WebAction(data, buildOriginalWebViewAction());
        // The completion callback does nothing, and returning Unit.INSTANCE satisfies its Kotlin
        // return type.
        webViewAuthInteractor.handlePostMessage(webAction, () -> Unit.INSTANCE);
        analyticsDelegate.handlePostMessage(webAction);
        // Always returns false, after both handlers have run.
        return false;
    }
}
