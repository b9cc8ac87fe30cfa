/*
 * Shows a payment web page in a WebView and passes its events between the page, a view model and
 * the host activity. onActivityCreated gets the view model, sets up the toolbar and web client,
 * exposes the view model to page JavaScript, then subscribes to events before calling init. Events
 * load URLs, go back, or show loading and error UI through the activity. The host must implement
 * DisposableDelegate, which onAttach checks. The subscription is disposed in onDestroyView, and
 * the web listener is detached in onDetach.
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
import com.selmetec.youla.paymentsheet.R
import com.selmetec.youla.presentation.PaymentWebViewUIEvents
import com.selmetec.youla.presentation.viewmodels.VasPayWebViewViewModel
import com.selmetec.youla.providers.WebViewClientProvider
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.utils.delegates.ErrorDelegate
import com.selmetec.youla.utils.delegates.LoadingDelegate
import javax.inject.Inject

class VasPayWebViewFragment : Fragment(), Injectable {

    private val subscriptionKey = "VasPayWebViewFragment_subs_key"

    @Inject lateinit var viewModelFactory: ViewModelFactory<VasPayWebViewViewModel>
    @Inject lateinit var webViewClientProvider: WebViewClientProvider

    lateinit var viewModel: VasPayWebViewViewModel

    private var disposableDelegate: DisposableDelegate? = null

    private var disposeEvents: (() -> Unit)? = null

    private lateinit var toolbarView: Toolbar
    lateinit var webView: WebView
    lateinit var coordinator: CoordinatorLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
            = inflater.inflate(R.layout.fragment_vas_pay_web_view, container, false)
            .apply {
                coordinator = findViewById(R.id.coordinator)
                toolbarView = findViewById(R.id.toolbar)
                webView = findViewById(R.id.web_view)
            }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The request goes through of(activity!!), so the view model comes from the host activity
        // rather than from this fragment.
        viewModel = ViewModelRequest(viewModelFactory, VasPayWebViewViewModel::class.java)
                .of(activity!!)

        val titleRes = getTitleRes()
        // getInt returns 0 when the title key is absent, so 0 means no title was passed and the
        // toolbar title is left unchanged.
        if (titleRes != 0) toolbarView.setTitle(titleRes)
        toolbarView.setNavigationOnClickListener {
            viewModel.actionClose()
        }

        webViewClientProvider.attachWebActionListener(viewModel)
        webView.webViewClient = webViewClientProvider.provideClient()
        // Page script can call the view model's exposed methods under this name. The call relies
        // on JavaScript being enabled on the next line, which is why SetJavaScriptEnabled is
        // suppressed.
        webView.addJavascriptInterface(viewModel, "youlaAppInterface")
        webView.settings.javaScriptEnabled = true

        // Subscribing before init means the handlers are in place when init starts producing
        // events.
        subscribe()
        // The second argument is true only when the fragment is being restored from saved state.
        viewModel.init(arguments!!, savedInstanceState != null)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DisposableDelegate) {
            this.disposableDelegate = context
        } else throw IllegalStateException("activity not implement DisposableDelegate")
    }

    override fun onDestroyView() {
        // The event handlers use webView and coordinator, so the subscription is disposed before
        // the view is torn down.
        disposeEvents?.invoke()
        disposeEvents = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Clears the view model that was attached as the web action listener in onActivityCreated.
        webViewClientProvider.detachWebActionListener()
    }

    private fun getTitleRes(): Int = arguments!!.getInt("y_extra_key_web_view_title")

    private fun subscribe() {
        // onAttach throws unless the host is a DisposableDelegate, so this block runs whenever the
        // fragment is attached normally.
        disposableDelegate?.also {
            // The activity's delegate owns the subscription under subscriptionKey, and the fragment
            // disposes it when its view is destroyed.
            val events = viewModel.getEvents().subscribe { state ->
                state.doIfHasLoadParams { webView.loadUrl(it.first, it.second) }
                state.doIfGoBack { webView.goBack() }
                state.doIfBlockedLoading { (activity as? LoadingDelegate)?.showFullScreenLoading(it) }
                state.doIfError { (activity as? ErrorDelegate)?.displayLoadingError(it) }
                state.doIfErrorWithAction {
                    (activity as? ErrorDelegate)?.displayLoadingErrorAction(
                            it,
                            coordinator,
                            R.string.retry,
                            { viewModel.handleEvents(PaymentWebViewUIEvents.Retry()) },
                            { viewModel.handleEvents(PaymentWebViewUIEvents.CancelRetry()) })
                }
            }
            // The fragment keeps its own way to dispose the subscription, even though it is also
            // registered with the activity's delegate.
            disposeEvents = { events.dispose() }
            it.addDisposable(subscriptionKey, events)
        }
    }

    companion object {
        /**
         * Every value goes into the fragment's arguments bundle. getTitleRes reads the title, and
         * the whole bundle is passed to viewModel.init.
         */
        fun getInstance(
                    type: String,
                    url: String,
                    paymentMethod: Int,
                    titleRes: Int
        ) : VasPayWebViewFragment =
           VasPayWebViewFragment()
                   .apply {
                       arguments = Bundle().apply {
                           putString("y_extra_key_web_view_url", url)
                           putString("y_extra_key_interactor_type", type)
                           putInt("y_extra_key_web_view_payment_method", paymentMethod)
                           putInt("y_extra_key_web_view_title", titleRes)
                       }
                   }
    }
}
