/*
 * Answers JWT requests from web page post messages by fetching or refreshing an OAuth token and
 * passing it into the page through JavaScript. handlePostMessage either sends an unauthorised user
 * to login once or starts the matching token request. Results and failures arrive on the main
 * scheduler and call page functions on the held WebView. release must be called when the view goes
 * away, so callbacks stop and the view is dropped.
 */
package com.selmetec.youla.webview.domain

import android.webkit.WebView
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.action.api.model.LoginAction
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.interactor.OAuthInteractor
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.webview.action.WebAction
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

class WebViewAuthInteractor(
    private val oAuthInteractor: OAuthInteractor,
    private val authStatusProvider: AuthStatusProvider,
    private val appRouter: AppRouter,
    private val schedulersFactory: SchedulersFactory,
    private var webView: WebView?
) {
    private var disposable: Disposable? = null
    private val setJwtMethod = "setJwt"
    private val refreshJwtMethod = "refreshJwt"
    /**
     * Set after the first login redirect and never cleared, so one instance sends the user to
     * login at most once.
     */
    private val loginShown = AtomicBoolean()

    /**
     * Disposing first means a later setJwt or refreshJwt cancels a pending one, so only the newest
     * result reaches the page.
     */
    private fun replaceDisposable(newDisposable: Disposable) {
        disposable?.dispose()
        disposable = newDisposable
    }

    /**
     * The request runs on the work scheduler and is observed on main, because WebView JavaScript
     * calls belong on the UI thread.
     */
    private fun fetchAndSetJwt() {
        replaceDisposable(
            oAuthInteractor.getToken()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(this::onTokenFetched, this::onTokenFetchError)
        )
    }

    private fun onTokenFetched(token: String) {
        injectSetJwt(token)
    }

    private fun onTokenFetchError(throwable: Throwable) {
        notifyJwtError()
    }

    private fun noOp() {}

    private fun isJwtAction(action: String?): Boolean = (action == setJwtMethod || action == refreshJwtMethod)

    private fun evaluateJs(method: String) {
        // After release the view is null and this call does nothing.
        webView?.evaluateJavascript("$method;", null)
    }

    private fun notifyJwtError() {
        evaluateJs("window.jwtErrorCallback()")
    }

    private fun injectSetJwt(token: String) {
        evaluateJs("window.setJwtToken({token: \"$token\"})")
    }

    private fun injectRefreshJwt(token: String) {
        evaluateJs("window.refreshJwtToken({token: \"$token\"})")
    }

    private fun refreshAndInjectJwt() {
        replaceDisposable(
            oAuthInteractor.refreshToken()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe(this::onTokenRefreshed, this::onRefreshError)
        )
    }

    private fun onTokenRefreshed(token: String) {
        injectRefreshJwt(token)
    }

    private fun onRefreshError(throwable: Throwable) {
        notifyJwtError()
    }

    fun handlePostMessage(
        webAction: WebAction,
        onLoginShowAction: () -> Unit = { noOp() }
    ) {
        if (isJwtAction(webAction.action) &&
            !authStatusProvider.isAuthorised() && !loginShown.get()
        ) {
            appRouter.handleAction(LoginAction(webAction.startAction, SourceScreen.WEBVIEW))
            loginShown.set(true)
            onLoginShowAction()
        } else {
            // Reached when the user is authorised or when login was already shown; any action
            // other than the two JWT methods is ignored.
            when (webAction.action) {
                setJwtMethod -> fetchAndSetJwt()
                refreshJwtMethod -> refreshAndInjectJwt()
            }
        }
    }

    fun release() {
        disposable?.dispose()
        webView = null
    }
}
