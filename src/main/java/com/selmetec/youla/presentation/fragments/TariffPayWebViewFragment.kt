/*
 * Shows a tariff payment page in a WebView that is driven by TariffViewModel. getInstance stores
 * the URL in the fragment arguments. onActivityCreated wires the toolbar, the web client and a
 * JavaScript bridge to the view model, subscribes to its states, and then asks it to start
 * loading. Each state can carry load parameters, which the WebView loads, or an error, which is
 * passed to the activity. The subscription is registered with the host's DisposableDelegate and
 * cleared in onDestroyView.
 */
package com.selmetec.youla.presentation.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.di.feature.TariffFeature
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.TariffEvent
import com.selmetec.youla.presentation.viewmodels.TariffViewModel
import com.selmetec.youla.providers.WebViewClientProvider
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.ErrorDelegate
import javax.inject.Inject

class TariffPayWebViewFragment: Fragment(), Injectable, TariffFeature {

    private val EXTRA_KEY_WEB_VIEW_URL = "y_extra_key_web_view_url"

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TariffViewModel>

    @Inject
    lateinit var webViewClientProvider: WebViewClientProvider

    private var disposableDelegate: DisposableDelegate? = null

    private var disposeStates: (() -> Unit)? = null

    private lateinit var viewModel: TariffViewModel

    private lateinit var coordinator: CoordinatorLayout

    private lateinit var webView: WebView

    private lateinit var toolbarView: Toolbar

    companion object {
        /**
         * The URL goes into arguments rather than a field, so it survives when the framework
         * recreates the fragment.
         */
        fun getInstance(url: String) : TariffPayWebViewFragment {
            return TariffPayWebViewFragment().apply {
                val bundle = Bundle().apply {
                    putString(EXTRA_KEY_WEB_VIEW_URL, url)
                }
                arguments = bundle
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.tariff_web_view_fragment, container, false).apply {
            coordinator = findViewById(R.id.coordinator)
            toolbarView = findViewById(R.id.toolbar)
            webView = findViewById(R.id.web_view)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelRequest(viewModelFactory, TariffViewModel::class.java).of(activity!!)
        toolbarView.setTitle(R.string.tariff_action_btn_pay_title)
        toolbarView.setNavigationOnClickListener { viewModel.actionClose() }

        webViewClientProvider.attachWebActionListener(viewModel)
        webView.webViewClient = webViewClientProvider.provideClient()
        // Page scripts can call the view model's @JavascriptInterface methods through the global
        // name youlaAppInterface; this only works because JavaScript is enabled below.
        webView.addJavascriptInterface(viewModel, "youlaAppInterface")
        val mWebSettings = webView.settings
        mWebSettings.javaScriptEnabled = true
        // The subscription is set up before StartLoadUrl is sent, so the states that this event
        // produces are observed.
        subscribe()
        viewModel.handleEvent(TariffEvent.StartLoadUrl(getUrl(savedInstanceState)))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement DisposableDelegate; any other host makes attaching fail
        // with IllegalStateException.
        if (context is DisposableDelegate) {
            disposableDelegate = context
        } else {
            throw IllegalStateException("activity not implement DisposableDelegate")
        }
    }

    private fun subscribe() {
        // The Disposable is captured in disposeStates, so onDestroyView can clear just this
        // subscription and leave the delegate's other subscriptions alone.
        disposableDelegate?.addDisposable(
                viewModel.states.subscribe { state ->
                    state.doIfHasLoadParams { params ->
                        webView.loadUrl(params.first, params.second)
                    }
                    state.doIfError {
                        (activity as? ErrorDelegate)?.displayLoadingError(it)
                    }
                }.also { d -> disposeStates = { disposableDelegate?.clearDisposable(d) } }
        )
    }

    /**
     * A URL in the saved state wins; otherwise the arguments must hold one, so a fragment not
     * built through getInstance throws NullPointerException here.
     */
    private fun getUrl(savedInstanceState: Bundle?) : String {
        if (savedInstanceState != null) {
            savedInstanceState.getString(EXTRA_KEY_WEB_VIEW_URL)?.let { return it }
        }
        return arguments!!.getString(EXTRA_KEY_WEB_VIEW_URL)!!
    }

    override fun onDestroyView() {
        // Stops state updates before the view goes away, so later states never reach a destroyed
        // webView; the field is then nulled so a repeated call clears nothing twice.
        disposeStates?.invoke()
        disposeStates = null
        super.onDestroyView()
    }
}
