/*
 * Builds WebViewAuthInteractor instances from injected dependencies, so callers supply only the
 * WebView.
 */
package com.selmetec.youla.interactor

import android.webkit.WebView

import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.providers.AppRouter
import com.selmetec.youla.utils.rx.SchedulersFactory

import javax.inject.Inject

class WebViewAuthInteractorFactory @Inject constructor(
    private val oAuthInteractor: OAuthInteractor,
    private val sf: SchedulersFactory,
    private val appRouter: AppRouter,
    private val authStatusProvider: AuthStatusProvider
) {
    /**
     * Each call returns a new interactor with its own state and login flag.
     */
    fun get(webView: WebView?): WebViewAuthInteractor {
        return WebViewAuthInteractor(oAuthInteractor, authStatusProvider, appRouter, sf, webView)
    }
}
