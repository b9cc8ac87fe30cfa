/*
 * Shows a wallet web page in a WebView, with a toolbar and a footer button, and drives it from
 * WalletWebViewViewModel. The view model is created in onCreate through ViewModelRequest with the
 * host activity. onCreateView binds the views and applies insets. onViewCreated configures the
 * WebView and the click listeners, sends Init with the fragment arguments, and then subscribes.
 * Route events go to router, service events go to serviceEventDelegate, and view states go to
 * renderWebViewState, which loads pages and toggles the footer.
 */
package com.selmetec.youla.wallet.web_view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.selmetec.youla.base.utils.InsetsSides
import com.selmetec.youla.base.utils.applyInsets
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.di.factory.ViewModelFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.presentation.viewmodel.ViewModelRequest
import com.selmetec.youla.wallet.R
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate
import com.selmetec.youla.wallet.common.domain.router.WalletRouter
import com.selmetec.youla.wallet.common.presentation.model.WalletUIEvent
import com.selmetec.youla.wallet.common.presentation.model.WalletViewState
import com.selmetec.youla.wallet.web_view.view_model.WalletWebViewViewModel
import com.selmetec.youla.webview.client.WebViewClientProvider
import com.selmetec.youla.webview.ui.NightThemeWebViewDelegate
import javax.inject.Inject

class WalletWebViewFragment : BaseFragment(R.layout.fragment_wallet_web_view), Injectable {

    @Inject
    lateinit var router: WalletRouter
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WalletWebViewViewModel>
    @Inject
    lateinit var serviceEventDelegate: WalletServiceEventDelegate
    @Inject
    lateinit var webViewClientProvider: WebViewClientProvider
    @Inject
    lateinit var nightThemeWebViewDelegate: NightThemeWebViewDelegate
    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    private lateinit var viewModel: WalletWebViewViewModel

    private lateinit var toolbar: Toolbar
    private lateinit var coordinatorLayout: CoordinatorLayout
    private lateinit var webView: WebView
    private lateinit var footerButton: FooterButtonComponent
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned here because onViewCreated and the click handlers use viewModel, and those run
        // only after onCreate.
        viewModel = ViewModelRequest(viewModelFactory, WalletWebViewViewModel::class.java)
            .of(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass inflates the layout passed to the BaseFragment constructor;
        // requireNotNull fails immediately if it returns null.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), com.selmetec.youla.base.design_resources.R.color.status_bar)
        with(requireNotNull(view)) {
            coordinatorLayout = findViewById(R.id.coordinator)
            toolbar = findViewById(R.id.toolbar)
            webView = findViewById(R.id.web_view)
            footerButton = findViewById(R.id.action_bc)
            // The app bar takes only the top insets and the root view takes only the bottom
            // insets.
            findViewById<View>(R.id.app_bar)
                .applyInsets(sides = InsetsSides.TOP_ONLY)
            applyInsets(sides = InsetsSides.BOTTOM_ONLY)
        }
        return view
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.setTitle(R.string.wallet)
        toolbar.setNavigationOnClickListener(::onNavigationClick)

        // JavaScript is turned on here; the SetJavaScriptEnabled lint warning is suppressed on
        // this method.
        webView.webViewClient = webViewClientProvider.provideClient()
        webView.settings.javaScriptEnabled = true

        nightThemeWebViewDelegate.initialize(webView)

        footerButton.button.text = getString(R.string.wallet_bottom_sheet_inn_button)

        footerButton.button.setOnClickListener(::onFillInRequisitesClick)

        // Init carries the whole argument bundle, including the url, request code and optional
        // config and wallet set by createWalletWebViewFragment.
        viewModel.accept(
            BaseUiEvent.Init(
                requireArguments()
            )
        )

        subscribe()
    }

    /**
     * Each subscription is added to the disposables held by BaseFragment.
     */
    private fun subscribe() = disposables.apply {
        this += viewModel.getRouteEvents().subscribe(router)

        this += viewModel.getServiceEvents().subscribe(serviceEventDelegate::handleEvent)

        // Subscription is requested on the main scheduler, because renderWebViewState changes
        // views.
        this += viewModel.viewStates
            .subscribeOn(schedulersFactory.main)
            .subscribe(::renderWebViewState)
    }

    private fun renderWebViewState(
        webViewState: WalletViewState.WebView,
    ) {
        with(webViewState) {
            // A null urlParams skips loading, so that state leaves the current page in place.
            // Otherwise the pair is destructured into url and headers and passed to loadUrl.
            urlParams?.let { (url, headers) ->
                webView.loadUrl(url, headers)
            }
            // The footer container and its inner button are both set from the same flag.
            footerButton.isVisible = showActionButton
            footerButton.button.isVisible = webViewState.showActionButton
        }
    }

    /**
     * The View parameter is unused; it exists so the method reference fits the click listener
     * signature.
     */
    private fun onFillInRequisitesClick(view: View) {
        viewModel.accept(
            WalletUIEvent.WebView.FillInRequisitesClick()
        )
    }

    /**
     * A toolbar navigation click becomes a Back event for the view model, which decides what
     * happens next.
     */
    private fun onNavigationClick(view: View) {
        viewModel.accept(
            BaseUiEvent.Back()
        )
    }
}
