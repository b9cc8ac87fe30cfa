/*
 * Holds one YWebViewClient built at construction from the web params and filter creator, hands
 * that same instance out on every provideClient call, and forwards listener attach and detach to
 * it, with detach clearing the listener by passing null.
 */
package com.selmetec.youla.vas

import android.content.Context
import android.webkit.WebViewClient
import com.selmetec.youla.filters.FilterCreator
import com.selmetec.youla.network.WebParamsProvider
import com.selmetec.youla.providers.WebViewClientProvider
import com.selmetec.youla.web.WebViewActionListener
import com.selmetec.youla.web.YWebViewClient

class WebViewClientProviderImpl(
	context: Context,
	private val webParamsProvider: WebParamsProvider,
	filterCreator: FilterCreator
) : WebViewClientProvider {

	private val webViewClient = YWebViewClient(webParamsProvider, filterCreator)

	override fun provideClient(): WebViewClient = webViewClient

	override fun attachWebActionListener(listener: WebViewActionListener) {
		webViewClient.setWebViewActionListener(listener)
	}

	override fun detachWebActionListener() {
		webViewClient.setWebViewActionListener(null)
	}
}
