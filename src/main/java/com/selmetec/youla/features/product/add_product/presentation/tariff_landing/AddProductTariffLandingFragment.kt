/*
 * Shows a tariff landing web page above a footer button. The button finishes the host activity
 * with RESULT_OK, while the toolbar arrow and back press finish it with RESULT_CANCELED. Init data
 * comes from the fragment arguments. Post messages from the page reach a WebViewAuthInteractor
 * through the youlaAppInterface JavaScript bridge; that interactor is created with the view and
 * released when the view is destroyed.
 */
package com.selmetec.youla.features.product.add_product.presentation.tariff_landing

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import com.selmetec.youla.R
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.design.view.TintToolbar
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.webview.action.WebAction
import com.selmetec.youla.webview.client.WebViewClientProvider
import com.selmetec.youla.webview.domain.WebAppInterface
import com.selmetec.youla.webview.domain.WebInterfaceListener
import com.selmetec.youla.webview.domain.WebParamsProvider
import com.selmetec.youla.webview.domain.WebViewAuthInteractor
import com.selmetec.youla.webview.domain.WebViewAuthInteractorFactory
import com.selmetec.youla.webview.ui.NightThemeWebViewDelegate
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

class AddProductTariffLandingFragment : BaseFragment(R.layout.fragment_add_product_tariff_landing), Injectable {

    @Inject
    lateinit var webViewClientProvider: WebViewClientProvider

    @Inject
    lateinit var nightThemeWebViewDelegate: NightThemeWebViewDelegate

    @Inject
    lateinit var webAuthInteractorFactory: WebViewAuthInteractorFactory

    @Inject
    lateinit var webViewParamsProvider: WebParamsProvider
    /**
     * Enabled from construction and registered against viewLifecycleOwner, so it is removed with
     * the view; back presses end as a cancel.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            cancel()
        }
    }
    /**
     * Null until onViewCreated runs, so messages arriving earlier are dropped; it is replaced for
     * each new view.
     */
    private var webAuthInteractor: WebViewAuthInteractor? = null
    private val webInterfaceListener = object : WebInterfaceListener {
        override fun onHandleError() {
            Timber.e(
                IllegalStateException("Error on tariff landing for addition publication flow")
            )
        }

        // Wraps the page JSON in a WebAction with a DefaultAction and returns false whatever the
        // interactor does.
        override fun handlePostMessage(jsonObject: JSONObject, url: String): Boolean {
            webAuthInteractor?.handlePostMessage(WebAction(jsonObject, DefaultAction()))
            return false
        }
    }

    /**
     * setResult comes before finish so the caller receives RESULT_CANCELED, which the contract
     * maps to isNeedPublish false.
     */
    fun cancel() {
        requireActivity().also {
            it.setResult(Activity.RESULT_CANCELED)
            it.finish()
        }
    }

    override fun onDestroyView() {
        // Releases the interactor bound to this view's WebView before the base class tears the
        // view down.
        webAuthInteractor?.release()
        super.onDestroyView()
    }

    /**
     * JavaScript must be enabled for the page to call the interface added below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the fragment was built without createAddProductTariffLandingFragment, because
        // the argument would be missing.
        val data: TariffLandingInitData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelable(
                TariffLandingInitData::class.simpleName,
                TariffLandingInitData::class.java
            )!!
        } else {
            requireArguments().getParcelable<TariffLandingInitData>(TariffLandingInitData::class.simpleName)!!
        }

        // isPaid true gives the BUY style and false gives PRIMARY. A click returns RESULT_OK,
        // which the contract turns into isNeedPublish true; the debounce stops repeated taps from
        // finishing twice.
        view.findViewById<FooterButtonComponent>(R.id.publish_fbc).also {
            it.button.setComponentButtonStyle(
                if (data.isPaid) {
                    ButtonComponent.ButtonStyle.BUY
                } else {
                    ButtonComponent.ButtonStyle.PRIMARY
                }
            )
            it.button.updateText(data.buttonText)
            it.setDebounceClickListener {
                requireActivity().also {
                    it.setResult(Activity.RESULT_OK)
                    it.finish()
                }
            }
        }

        view.findViewById<TintToolbar>(R.id.toolbar).also {
            it.setNavigationOnClickListener { cancel() }
        }

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        // The interactor is taken from this WebView before the bridge is added, so early messages
        // find it; the client, JavaScript and night theme are set before the first load.
        view.findViewById<WebView>(R.id.web_view).also {
            webAuthInteractor = webAuthInteractorFactory.get(it)
            it.addJavascriptInterface(WebAppInterface(webInterfaceListener), "youlaAppInterface")
            it.webViewClient = webViewClientProvider.provideClient()
            it.settings.javaScriptEnabled = true
            nightThemeWebViewDelegate.initialize(it)
            // first is the URL passed to loadUrl and second is its extra HTTP headers map.
            val params = webViewParamsProvider.prepareLoadUrl(data.url)
            it.loadUrl(params.first, params.second)
        }
    }
}
