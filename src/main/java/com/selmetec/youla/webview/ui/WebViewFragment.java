/*
 * Abstract base for screens that show a page in a WebView under a toolbar; subclasses supply only
 * the address through getMainUrl(). onCreateView inflates the layout and finds the views.
 * onActivityCreated then attaches the JavaScript bridge, the auth interactor, the web client and
 * the night theme, so those steps rely on the views already being found. Page messages reach
 * handlePostMessage and are passed as a WebAction to the auth interactor and to analytics. Back
 * navigation uses the WebView history only while both the WebView and the client allow it;
 * otherwise the hosting listener closes the screen.
 */
package com.selmetec.youla.webview.ui;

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
import androidx.core.view.WindowInsetsCompat;

import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.base.action.api.factory.ActionFacade;
import com.selmetec.youla.base.action.api.model.DefaultAction;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.network.providers.AuthTokenProvider;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.presentation.fragment.BaseFragment;
import com.selmetec.youla.webview.R;
import com.selmetec.youla.webview.action.WebAction;
import com.selmetec.youla.webview.action.WebViewAction;
import com.selmetec.youla.webview.action.WebViewActionListener;
import com.selmetec.youla.webview.client.YWebViewClient;
import com.selmetec.youla.webview.dependencies.WebViewAnalyticsDelegate;
import com.selmetec.youla.webview.domain.WebAppInterface;
import com.selmetec.youla.webview.domain.WebInterfaceListener;
import com.selmetec.youla.webview.domain.WebParamsProvider;
import com.selmetec.youla.webview.domain.WebViewAuthInteractor;
import com.selmetec.youla.webview.domain.WebViewAuthInteractorFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public abstract class WebViewFragment extends BaseFragment implements WebInterfaceListener, Injectable, HasAndroidInjector {

    @Inject
    protected AuthTokenProvider authTokenProvider;

    @Inject
    public ApiUrlProvider apiUrlProvider;

    protected WebView webView;
    protected WebViewActionListener webViewActionListener;
    protected YWebViewClient webViewClient;
    protected Toolbar toolbar;
    protected Context context;

    @Inject
    WebParamsProvider webParamsProvider;
    @Inject
    WebViewAuthInteractorFactory webViewAuthFactory;
    @Inject
    ActionFacade actionFacade;
    @Inject
    YExecutors executors;
    @Inject
    AbConfigProvider abConfigProvider;
    @Inject
    NightThemeWebViewDelegate nightThemeWebViewDelegate;
    @Inject
    WebViewAnalyticsDelegate analyticsDelegate;
    @Inject
    DispatchingAndroidInjector<Object> fragmentInjector;

    private WebViewAuthInteractor webViewAuthInteractor;

    /**
     * Child fragments are injected through the dispatching injector this fragment received.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return fragmentInjector;
    }

    /**
     * Builds extra request headers for the main URL. The splits callback adds X-Youla-Splits only
     * when the URL's host equals the REST host, so a URL on any other host yields an empty map. A
     * URL without a host gives null, which equals() rejects. Any exception while parsing or
     * comparing also leaves the map empty instead of failing.
     */
    protected HashMap<String, String> getHeaders() {
        String url = getMainUrl();
        HashMap<String, String> headers = new HashMap<>();
        try {
            Uri uri = Uri.parse(url);
            String thisHost = uri.getHost();
            String restHost = apiUrlProvider.getRestHost();
            if (restHost.equals(thisHost)) {
                // Returning null completes the Kotlin function type from Java; only the side
                // effect on headers matters.
                abConfigProvider.appendSplitsIfExist(splits -> {
                    headers.put("X-Youla-Splits", splits);
                    return null;
                });
            }
        } catch (Exception e) {
            // do nothing
        }
        return headers;
    }

    /**
     * Subclasses must return the page address. The headers and the action built for post messages
     * both depend on it, and a blank value makes createAction fall back to DefaultAction.
     */
    protected abstract String getMainUrl();

    /**
     * The host must implement WebViewActionListener; any other host makes attach fail with
     * IllegalArgumentException. This guarantees a listener is present for closing and for client
     * callbacks while the fragment is attached.
     */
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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toolbar.setNavigationOnClickListener(this::onNavigationClicked);

        // Exposes a WebAppInterface to page scripts under the name youlaAppInterface, with this
        // fragment as the listener that receives its calls.
        webView.addJavascriptInterface(new WebAppInterface(this), "youlaAppInterface");

        // The interactor is bound to this WebView and released in onDestroyView, so onDestroyView
        // relies on this step having run.
        webViewAuthInteractor = webViewAuthFactory.get(webView);

        // This replaces any client that getWebViewClient() created earlier, which is why the
        // listener is set again here.
        webViewClient = new YWebViewClient(webParamsProvider, actionFacade, executors, requireActivity());
        webViewClient.setWebViewActionListener(webViewActionListener);

        nightThemeWebViewDelegate.initialize(webView);

        // Opening is reported only on first creation, not when the fragment is restored from saved
        // state.
        if (savedInstanceState == null) {
            analyticsDelegate.open(getArguments());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_webview, container, false);
        context = getContext();

        setupViews(root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        webViewAuthInteractor.release();
    }

    /**
     * Top insets go to the app bar as padding and bottom insets to the WebView as margin, so the
     * content stays clear of system bars and display cutouts.
     */
    private void setupViews(View root) {
        webView = root.findViewById(R.id.webView);
        toolbar = root.findViewById(R.id.toolbar);

        // set insets to views
        WindowInsetsKt.applyInsets(
                root.findViewById(R.id.app_bar),
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getTOP_ONLY()
        );

        WindowInsetsKt.applyInsets(
                webView,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.MARGIN,
                InsetsSides.Companion.getBOTTOM_ONLY()
        );
    }

    /**
     * Clears the listener both here and in the client, so neither keeps a reference to the
     * detached host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        webViewActionListener = null;

        if (webViewClient != null) {
            webViewClient.setWebViewActionListener(null);
        }
    }

    @Override
    public void onHandleError() {
        // do nothing
    }

    /**
     * Wraps the message with an action that describes the current page. The auth interactor
     * receives a callback that does nothing. The method returns false in every case.
     */
    @Override
    public boolean handlePostMessage(@NonNull JSONObject message, @NonNull String transactionId) {
        WebAction action = new WebAction(message, createAction());
        webViewAuthInteractor.handlePostMessage(action, () -> Unit.INSTANCE);
        analyticsDelegate.handlePostMessage(action);
        return false;
    }

    @NonNull
    private Action createAction() {
        String title = toolbar != null ? toolbar.getTitle().toString() : "";

        String url = getMainUrl();

        // Blank covers both empty and whitespace-only URLs. No web view action is built for those,
        // so DefaultAction is returned instead.
        if (StringsKt.isBlank(url)) {
            return new DefaultAction();
        } else {
            return new WebViewAction(url, title, new Source(Source.Screen.WEBVIEW), false, null);
        }
    }

    /**
     * If there is history to go back to, the back step happens inside the WebView; otherwise the
     * listener closes the screen.
     */
    private void onNavigationClicked(View view) {
        if (!isWebViewCanGoBack()) {
            webViewActionListener.actionClose();
        } else {
            onBackPressed();
        }
    }

    /**
     * @return true - back press processed, false wise.
     */
    public boolean onBackPressed() {
        // Returns false when nothing can go back, so the caller can run its own back handling.
        boolean canGoBack = isWebViewCanGoBack();
        if (canGoBack) {
            webView.goBack();
        }
        return canGoBack;
    }

    /**
     * Creates the client on demand when it is requested before onActivityCreated, wiring in the
     * current listener. requireActivity() throws if the fragment is not attached.
     */
    @NonNull
    public YWebViewClient getWebViewClient() {
        if (webViewClient == null) {
            webViewClient = new YWebViewClient(webParamsProvider, actionFacade, executors, requireActivity());
            webViewClient.setWebViewActionListener(webViewActionListener);
        }

        return webViewClient;
    }

    /**
     * Both the WebView history and the client's own flag must allow going back. If either refuses,
     * back navigation closes the screen instead.
     */
    protected boolean isWebViewCanGoBack() {
        return webView.canGoBack() && getWebViewClient().isCanGoBack();
    }
}
