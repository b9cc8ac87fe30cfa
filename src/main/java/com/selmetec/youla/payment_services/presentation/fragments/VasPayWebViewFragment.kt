package com.selmetec.youla.payment_services.presentation.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.presentation.model.PaymentWebViewUIEvents
import com.selmetec.youla.payment_services.presentation.viewmodels.VasPayWebViewState
import com.selmetec.youla.payment_services.presentation.viewmodels.VasPayWebViewViewModel
import com.selmetec.youla.presentation.delegate.ErrorDelegate
import com.selmetec.youla.presentation.delegate.LoadingDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.webview.action.WebAction
import com.selmetec.youla.webview.client.WebViewClientProvider
import com.selmetec.youla.webview.domain.WebAppInterface
import com.selmetec.youla.webview.domain.WebInterfaceListener
import com.selmetec.youla.webview.domain.WebViewAuthInteractor
import com.selmetec.youla.webview.domain.WebViewAuthInteractorFactory
import com.selmetec.youla.webview.ui.NightThemeWebViewDelegate
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class VasPayWebViewFragment : BaseFragment(), Injectable {

    @Inject
    lateinit var nightThemeWebViewDelegate: NightThemeWebViewDelegate

    private lateinit var coordinator: CoordinatorLayout
    private lateinit var toolbarView: Toolbar

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    private lateinit var webView: WebView

    private lateinit var viewModel: VasPayWebViewViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<VasPayWebViewViewModel>

    private var authInteractor: WebViewAuthInteractor? = null

    @Inject
    lateinit var webAuthInteractorFactory: WebViewAuthInteractorFactory

    @Inject
    lateinit var webViewClientProvider: WebViewClientProvider

    private val subscriptionKey: String = "VasPayWebViewFragment_subs_key"

    private fun onRetry() {
        viewModel.accept(PaymentWebViewUIEvents.Retry())
    }

    private fun onCancelRetry() {
        viewModel.accept(PaymentWebViewUIEvents.CancelRetry())
    }

    /**
     * Does nothing when the host activity is not a LoadingDelegate; the same holds for
     * ErrorDelegate in displayError.
     */
    private fun showLoading(blocked: Boolean) {
        (activity as? LoadingDelegate)?.showFullScreenLoading(blocked)
    }

    private fun bindViewState(state: VasPayWebViewState) {
        state.doIfHasLoadParams {
            webView.loadUrl(it.first, it.second)
        }
        state.doIfGoBack {
            webView.goBack()
        }
        state.doIfBlockedLoading { isBlockedLoading ->
            showLoading(isBlockedLoading)
        }
        state.doIfError { exception, isFullscreenError ->
            exception.displayError(isFullscreenError)
        }
    }

    private fun subscribe() {
        // The view-state subscription is stored under a fixed key, apart from the other
        // disposables, which are simply added.
        disposables[subscriptionKey] = viewModel.viewStates.subscribe(::bindViewState)
        // Service events touch activity UI, so they are delivered on the main scheduler.
        disposables += viewModel.serviceEvents.observeOn(schedulersFactory.main)
            .subscribe(::handleServiceEvent)
        disposables += webViewClientProvider.getActions().subscribe(viewModel.actionHandler::handleAction)
    }

    @StringRes
    private fun getTitleRes(): Int {
        return requireArguments().getInt("y_extra_key_web_view_title")
    }

    /**
     * Errors from service events always offer retry and cancel; view-state errors use their own
     * flag instead.
     */
    private fun handleServiceEvent(serviceEvent: ServiceEvent) {
        when (serviceEvent) {
            is Loading -> (activity as? LoadingDelegate)?.showFullScreenLoading(serviceEvent.isLoading)
            is com.selmetec.youla.presentation.events.Error -> serviceEvent.throwable.displayError(withAction = true)
        }
    }

    private fun canGoBack(): Boolean {
        // Back stays inside the page only when both the client provider and the WebView's own
        // history allow it.
        return webViewClientProvider.provideIsCanGoBack() && webView.canGoBack()
    }

    // With an action the error offers retry / cancel, otherwise it is only shown
    private fun Throwable.displayError(withAction: Boolean) {
        if (withAction) {
            (activity as? ErrorDelegate)?.displayLoadingErrorAction(
                this,
                coordinator,
                com.selmetec.youla.core.R.string.retry,
                ::onRetry,
                ::onCancelRetry
            )
        } else {
            (activity as? ErrorDelegate)?.displayLoadingError(this)
        }
    }

    fun onBackPressed() {
        // The view model decides between going back in the page and leaving; a go-back reaches the
        // WebView through doIfGoBack in bindViewState.
        viewModel.accept(PaymentWebViewUIEvents.MoveBackWebView(canGoBack()))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_vas_pay_web_view, container, false)

        coordinator = view.findViewById(R.id.coordinator)
        toolbarView = view.findViewById(R.id.toolbar)

        webView = view.findViewById(R.id.web_view)

        return view
    }

    override fun onDestroyView() {
        // The interactor was built from this view's WebView, so it is released before the view
        // goes away.
        authInteractor?.release()
        webViewClientProvider.provideClient(true)
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.app_bar).applyInsets(sides = InsetsSides.TOP_ONLY)
        view.applyInsets(sides = InsetsSides.BOTTOM_ONLY)

        // Scoped to the activity rather than the fragment, so the same view model instance
        // outlives this fragment's view.
        viewModel = ViewModelRequest(viewModelFactory, VasPayWebViewViewModel::class.java)
            .of(requireActivity())

        // A missing title argument reads back as 0, in which case the toolbar title is left as it
        // is.
        getTitleRes().takeIf { it != 0 }?.let { toolbarView.setTitle(it) }

        toolbarView.setNavigationOnClickListener {
            viewModel.accept(BaseUiEvent.NavigationBack())
        }

        webView.webViewClient = webViewClientProvider.provideClient(false)
        // The JavaScript bridge registered below only works with JavaScript enabled.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        nightThemeWebViewDelegate.initialize(webView)
        // Created before the JavaScript interface is added because its listener forwards post
        // messages to this interactor.
        authInteractor = webAuthInteractorFactory.get(webView)
        webView.addJavascriptInterface(
            WebAppInterface(object : WebInterfaceListener {

                override fun handlePostMessage(jsonObject: JSONObject, url: String): Boolean {
                    authInteractor?.handlePostMessage(WebAction(jsonObject, DefaultAction()))
                    return false
                }

                override fun onHandleError() {
                    Timber.e(IllegalStateException("Error on VasPayWebViewFragment for pay vas or tariff."))
                }
            }),
            WEB_KEY
        )

        // The second argument is true only when the fragment is being restored from saved state,
        // so the view model can tell a fresh open from a recreation.
        viewModel.init(requireArguments(), savedInstanceState != null)
        subscribe()
    }

    companion object {

        private const val WEB_KEY = "youlaAppInterface"

        /**
         * These argument keys must match the ones read back, such as the title key in getTitleRes.
         */
        fun getInstance(type: String, url: String, @StringRes titleRes: Int): VasPayWebViewFragment {
            return VasPayWebViewFragment().apply {
                arguments = Bundle().also {
                    it.putString("y_extra_key_web_view_url", url)
                    it.putString("y_extra_key_interactor_type", type)
                    it.putInt("y_extra_key_web_view_title", titleRes)
                }
            }
        }
    }
}
