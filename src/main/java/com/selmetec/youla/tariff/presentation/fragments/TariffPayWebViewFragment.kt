/*
 * Shows a payment page in a WebView under a toolbar and connects page events and JavaScript calls
 * to a TariffViewModel. onCreateView inflates the layout and keeps the views. onActivityCreated
 * then uses those views and the injected providers to get the view model, set the title, attach
 * the web client and load the page. The URL comes from saved state when present, otherwise from
 * the fragment arguments.
 */
package com.selmetec.youla.tariff.presentation.fragments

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
import com.selmetec.youla.di.feature.payments.TariffFeature
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.network.WebParamsProvider
import com.selmetec.youla.providers.WebViewClientProvider
import com.selmetec.youla.tariff.presentation.viewmodels.TariffViewModel
import com.selmetec.youla.utils.ViewModelRequest
import com.selmetec.youla.presentation.delegate.DisposableDelegate

import javax.inject.Inject

class TariffPayWebViewFragment : Fragment(), Injectable, TariffFeature {

	@Inject
	lateinit var viewModelFactory: ViewModelFactory<TariffViewModel>

	@Inject
	lateinit var webViewClientProvider: WebViewClientProvider

	@Inject
	lateinit var webViewParamsProvider: WebParamsProvider

	private lateinit var coordinator: CoordinatorLayout
	private lateinit var toolbarView: Toolbar
	private lateinit var webView: WebView
	private lateinit var viewModel: TariffViewModel

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = inflater.inflate(
			R.layout.tariff_web_view_fragment,
			container,
			false
		)

		coordinator = view.findViewById(R.id.coordinator)
		toolbarView = view.findViewById(R.id.toolbar)
		webView = view.findViewById(R.id.web_view)

		return view
	}

	@SuppressLint("SetJavaScriptEnabled")
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// The view model is requested with the host activity, not the fragment; activity!! throws
		// if the fragment is not attached.
		viewModel = ViewModelRequest(viewModelFactory, TariffViewModel::class.java)
			.of(activity!!)

		// set toolbar title
		val titleRes = getTitleRes()
		// A missing title argument reads as 0, so the toolbar title is left as the layout sets it.
		if (titleRes != 0) toolbarView.setTitle(titleRes)
		toolbarView.setNavigationOnClickListener { viewModel.actionClose() }

		webViewClientProvider.attachWebActionListener(viewModel)
		webView.webViewClient = webViewClientProvider.provideClient()
		// Page scripts reach the view model through the global object youlaAppInterface, and
		// enabling JavaScript lets them run once loadUrl starts.
		webView.addJavascriptInterface(viewModel, "youlaAppInterface")
		webView.settings.javaScriptEnabled = true

		// The provider turns the raw URL into the URL and headers actually loaded.
		val (url, headers) = webViewParamsProvider.prepareLoadUrl(getUrl(savedInstanceState))
		webView.loadUrl(url, headers)
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)

		// Attaching to an activity that does not implement DisposableDelegate fails at once.
		if (context !is DisposableDelegate) throw IllegalStateException("activity not implement DisposableDelegate")
	}

	/**
	 * A URL in saved state takes precedence; otherwise the URL argument is required, and a missing
	 * one throws.
	 */
	private fun getUrl(savedInstanceState: Bundle?): String {
		if (savedInstanceState != null) {
			val url = savedInstanceState.getString(EXTRA_KEY_WEB_VIEW_URL)
			if (url != null) return url
		}

		return arguments!!.getString(EXTRA_KEY_WEB_VIEW_URL)!!
	}

	private fun getTitleRes(): Int {
		return arguments!!.getInt(EXTRA_KEY_WEB_VIEW_TITLE)
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
