/*
 * Shows a tariff landing web page and turns the user's choice into the activity result. The footer
 * button sets RESULT_OK, while toolbar navigation and back both set RESULT_CANCELED, and each
 * finishes the activity. Init data comes from the arguments that
 * createAddProductTariffLandingFragment writes. The WebView gets a JavaScript interface, a
 * provided client, night-theme handling and an auth interactor. Page post messages are forwarded
 * to that interactor, which is released when the view is destroyed.
 */
package com.selmetec.youla.product.add_product_tariff_landing.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import com.selmetec.youla.R
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.FooterButtonComponent
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.interactor.WebViewAuthInteractor
import com.selmetec.youla.interactor.WebViewAuthInteractorFactory
import com.selmetec.youla.interfaces.ui.NightThemeWebViewDelegate
import com.selmetec.youla.models.action.WebAction
import com.selmetec.youla.network.WebParamsProvider
import com.selmetec.youla.providers.WebViewClientProvider
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.views.TintToolbar
import com.selmetec.youla.web.WebAppInterface
import com.selmetec.youla.web.WebInterfaceListener
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

/**
 * Fragment for add product with tariff feature.
 */
class AddProductTariffLandingFragment : BaseFragment(R.layout.fragment_add_product_tariff_landing),
	Injectable {

	@Inject
	lateinit var nightThemeWebViewDelegate: NightThemeWebViewDelegate

	@Inject
	lateinit var webViewClientProvider: WebViewClientProvider

	@Inject
	lateinit var webViewParamsProvider: WebParamsProvider

	@Inject
	lateinit var webAuthInteractorFactory: WebViewAuthInteractorFactory

	/**
	 * This is created per view in onViewCreated and is null before that. Post messages arriving
	 * while it is null are dropped by the safe calls.
	 */
	private var webViewAuthInteractor: WebViewAuthInteractor? = null

	/**
	 * Enabled from construction, so back presses run cancel() instead of the default back
	 * handling. It is registered with viewLifecycleOwner, so it detaches when the view is
	 * destroyed.
	 */
	private val backPressedCallback = object : OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {
			cancel()
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val arguments = requireArguments()
		// API 33+ uses the typed getter, older versions the deprecated one. Missing arguments fail
		// the non-null cast with an exception.
		val args = (if (Build.VERSION.SDK_INT >= 33) {
			arguments.getParcelable(TariffLandingInitData::class.simpleName, TariffLandingInitData::class.java)
		} else {
			@Suppress("DEPRECATION")
			arguments.getParcelable<TariffLandingInitData>(TariffLandingInitData::class.simpleName)
		}) as TariffLandingInitData
		val footer = view.findViewById<FooterButtonComponent>(R.id.publish_fbc)
		// Paid tariffs get the BUY button style, all others PRIMARY.
		footer.button.setComponentButtonStyle(
			if (args.isPaid) ButtonComponent.ButtonStyle.BUY else ButtonComponent.ButtonStyle.PRIMARY
		)
		footer.button.updateText(args.buttonText)
		footer.setDebounceClickListener {
			requireActivity().setResult(Activity.RESULT_OK)
			requireActivity().finish()
		}

		view.findViewById<TintToolbar>(R.id.toolbar)
			.setNavigationOnClickListener { cancel() }

		requireActivity().onBackPressedDispatcher
			.addCallback(viewLifecycleOwner, backPressedCallback)

		view.findViewById<WebView>(R.id.web_view)
			.let { webView ->
				webViewAuthInteractor = webAuthInteractorFactory.get(webView)
				// Page scripts reach WebAppInterface, which wraps webInterfaceListener, under the
				// global name given here.
				webView.addJavascriptInterface(
					WebAppInterface(webInterfaceListener),
					"youlaAppInterface"
				)
				webView.webViewClient = webViewClientProvider.provideClient()
				webView.settings.javaScriptEnabled = true
				nightThemeWebViewDelegate.initialize(webView)
				// prepareLoadUrl yields a pair: the URL to load and a header map passed to
				// WebView.loadUrl.
				webViewParamsProvider.prepareLoadUrl(args.url).let { pair ->
					webView.loadUrl(pair.first, pair.second)
				}
			}
	}

	override fun onDestroyView() {
		// The interactor is released before super so it does not outlive the WebView it was built
		// for.
		webViewAuthInteractor?.release()
		super.onDestroyView()
	}

	fun cancel() {
		requireActivity().setResult(Activity.RESULT_CANCELED)
		requireActivity().finish()
	}

	/**
	 * This property initializer runs at construction, so the listener exists before onViewCreated
	 * passes it to WebAppInterface.
	 */
	private val webInterfaceListener = object : WebInterfaceListener {
		override fun handlePostMessage(data: JSONObject, returnUrl: String): Boolean {
			webViewAuthInteractor?.handlePostMessage(WebAction(data, DefaultAction()))
			// Returns false in every case after forwarding the message.
			return false
		}

		override fun onHandleError() {
			// Page errors are only logged. The screen stays open and no result is set.
			Timber.e(IllegalStateException("Error on tariff landing for addition publication flow"))
		}
	}
}

fun createAddProductTariffLandingFragment(initData: TariffLandingInitData): AddProductTariffLandingFragment {
	return AddProductTariffLandingFragment().apply {
		arguments = Bundle().apply {
			putParcelable(TariffLandingInitData::class.simpleName, initData)
		}
	}
}
