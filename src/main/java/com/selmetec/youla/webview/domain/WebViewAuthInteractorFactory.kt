/*
 * Builds a WebViewAuthInteractor for a given WebView from injected dependencies. get creates a new
 * instance on every call, so each instance has its own login-shown flag and its own pending
 * request, and each needs its own release.
 */
package com.selmetec.youla.webview.domain

import android.webkit.WebView
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.interactor.OAuthInteractor
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.presentation.router.AppRouter
import javax.inject.Inject

class WebViewAuthInteractorFactory @Inject constructor(
    private val oAuthInteractor: OAuthInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val appRouter: AppRouter,
    private val authStatusProvider: AuthStatusProvider
) {
    fun get(webView: WebView?) : WebViewAuthInteractor {
        return WebViewAuthInteractor(
            oAuthInteractor = oAuthInteractor,
            authStatusProvider = authStatusProvider,
            appRouter = appRouter,
            schedulersFactory = schedulersFactory,
            webView = webView
        )
    }
}
