/*
 * Hosts a partner web page in a WebView and acts as the view side of PartnerWebViewViewModel.
 * Toolbar, back and swipe-refresh actions, plus the WebView's page and error callbacks, are turned
 * into PartnerWebViewUiEvent values; the view model answers with view states, which update the
 * title and refresh indicator, and with service events, which load a URL, reload or finish. In
 * onCreate the view model must exist before the views and WebView are set up, because their
 * listeners use it. Init is sent last, after the subscriptions are in place, so anything emitted
 * in response already has a subscriber.
 */
package com.selmetec.youla.webview.ui.partner

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selmetec.youla.base.utils.InsetsApplyType
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.viewmodel.AssistedViewModelRequest
import com.selmetec.youla.webview.R
import com.selmetec.youla.webview.ui.NightThemeWebViewDelegate
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class PartnerWebViewActivity : BaseActivity(R.layout.activity_partner_webview), HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: PartnerWebViewViewModel.Factory

    @Inject
    lateinit var nightThemeWebViewDelegate: NightThemeWebViewDelegate

    private lateinit var viewModel: PartnerWebViewViewModel

    /**
     * Each view is looked up with findViewById on first access, so none may be touched before the
     * layout is inflated.
     */
    private val toolbar: Toolbar by lazyNone { findViewById(R.id.toolbar) }
    private val webView: WebView by lazyNone { findViewById(R.id.webView) }
    private val swipeRefreshLayout: SwipeRefreshLayout by lazyNone { findViewById(R.id.swipeRefreshLayout) }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is built through the injected assisted factory and tied to this activity.
        viewModel = AssistedViewModelRequest(viewModelFactory, PartnerWebViewViewModel::class.java).of(this)

        setupViews()
        setupWebView()
        subscribeToViewModel()

        viewModel.accept(PartnerWebViewUiEvent.Init)
    }

    private fun setupViews() {
        // The toolbar takes the top system inset and the WebView takes the bottom one as a margin,
        // so content avoids both bars.
        toolbar.applyInsets(sides = InsetsSides.TOP_ONLY)
        webView.applyInsets(applyTo = InsetsApplyType.MARGIN, sides = InsetsSides.BOTTOM_ONLY)

        toolbar.setNavigationOnClickListener {
            viewModel.accept(PartnerWebViewUiEvent.Back)
        }

        swipeRefreshLayout.apply {
            setColorSchemeResources(com.selmetec.youla.base.design_resources.R.color.ui_accent)
            setProgressBackgroundColorSchemeResource(com.selmetec.youla.base.design_resources.R.color.background_solid)
            setOnRefreshListener {
                viewModel.accept(PartnerWebViewUiEvent.Reload)
            }
            // Pull-to-refresh starts disabled, and only a rendered state with
            // isSwipeRefreshEnabled turns it on.
            isEnabled = false
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Back walks the WebView's own history first. After visiting A then B, one
                    // press returns to A, and only a press with no history left posts Back to the
                    // view model.
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        postEvent(PartnerWebViewUiEvent.Back)
                    }
                }
            }
        )
    }

    private fun setupWebView() {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        // The delegate receives the WebView after JavaScript and DOM storage are enabled.
        nightThemeWebViewDelegate.initialize(webView)

        webView.webViewClient = object : WebViewClient() {

            // These callbacks only report what happened; the view model decides how loading, title
            // and errors change.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                postEvent(PartnerWebViewUiEvent.PageStarted(url))
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                postEvent(PartnerWebViewUiEvent.PageFinished(url))
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                postEvent(
                    PartnerWebViewUiEvent.ReceivedHttpError(
                        request.url.toString(),
                        errorResponse.statusCode
                    )
                )
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                postEvent(
                    PartnerWebViewUiEvent.ReceivedError(
                        request.url.toString(),
                        error.errorCode,
                        error.description?.toString().orEmpty()
                    )
                )
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // replacing http link to https
                val url = request.url.toString()
                if (url.startsWith("http://")) {
                    webView.loadUrl(url.replaceFirst("http://", "https://"))
                    return true
                } else if (url.startsWith("https://")) {
                    // Returning false lets the WebView load the request itself, both for https and
                    // for any other scheme.
                    return false
                }
                return false
            }
        }
    }

    private fun subscribeToViewModel() {
        disposables += viewModel.viewStates.subscribe(::renderState)
        disposables += viewModel.serviceEvents.subscribe(::handleServiceEvent)

        // UI events from the activity are fed into the view model, which acts as their subscriber.
        disposables += uiEvents.subscribe(viewModel)
    }

    private fun handleServiceEvent(event: ServiceEvent) {
        // The cast means every service event reaching this screen must be a
        // PartnerWebViewServiceEvent; any other type throws ClassCastException.
        when (val serviceEvent = event as PartnerWebViewServiceEvent) {
            is PartnerWebViewServiceEvent.LoadUrl -> webView.loadUrl(serviceEvent.url)
            PartnerWebViewServiceEvent.ReloadWebView -> webView.reload()
            PartnerWebViewServiceEvent.Finish -> finish()
        }
    }

    private fun renderState(state: PartnerWebViewViewState) {
        toolbar.title = state.title
        // The spinner mirrors the state's loading flag, so a pull shows progress until the view
        // model reports loading finished.
        swipeRefreshLayout.isRefreshing = state.isLoading
        swipeRefreshLayout.isEnabled = state.isSwipeRefreshEnabled
    }
}

fun createPartnerWebViewIntent(context: Context, initData: PartnerWebViewInitData): Intent {
    val intent = Intent(context, PartnerWebViewActivity::class.java)
    // The extra key is the class's simple name, "PartnerWebViewInitData", and the reading side
    // must use the same key.
    intent.putExtra(PartnerWebViewInitData::class.simpleName, initData)
    return intent
}
