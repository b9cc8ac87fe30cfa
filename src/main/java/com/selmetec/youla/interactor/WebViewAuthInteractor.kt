/*
 * Connects JavaScript post messages from a WebView page to the app's JWT flow. For a "setJwt" or
 * "refreshJwt" action from a user who is not authorised, it opens login through the router and
 * runs the caller's callback. Otherwise it asks OAuthInteractor for a new or refreshed token on
 * the schedulers from sf, and returns the result or an error by evaluating a window function in
 * the page. Only the latest token request is tracked. release() cancels that request and drops the
 * WebView, so later results reach no page.
 */
package com.selmetec.youla.interactor

import android.webkit.WebView

import com.selmetec.youla.actions.LoginAction
import com.selmetec.youla.models.action.WebAction
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.providers.AppRouter
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform

import io.reactivex.disposables.Disposable

import java.util.concurrent.atomic.AtomicBoolean

class WebViewAuthInteractor(
        private val oAuthInteractor: OAuthInteractor,
        private val authStatusProvider: AuthStatusProvider,
        private val appRouter: AppRouter,
        private val sf: SchedulersFactory,
        /**
         * WebView нужен для того, чтобы вызывать методы js в окне webView
         * поэтому мы задерживаем ссылку на WebView
         */
        private var webView: WebView?
) {
    /**
     * Holds only the newest token subscription; addDisposable disposes the old one before storing
     * a new one.
     */
    private var authDisposable: Disposable? = null
    private val setJwtAction = "setJwt"
    private val refreshJwtAction = "refreshJwt"
    /**
     * This class only sets the flag and never clears it. The login screen is therefore shown at
     * most once per instance, and later auth actions go on to the token request even if the user
     * is still not authorised.
     */
    private val isHandlingAuth = AtomicBoolean()

    fun handlePostMessage(webAction: WebAction, onLoginShowAction: () ->  Unit ) {
        if (isAuthAction(webAction.action) && !authStatusProvider.isAuthorised() && !isHandlingAuth.get()) {
            appRouter.handleAction(LoginAction(webAction.startAction, SourceScreen.WEBVIEW))
            isHandlingAuth.set(true)
            onLoginShowAction.invoke()
            return
        }
        // Actions other than the two JWT names are ignored. For example, "setJwt" from an
        // authorised user leads to getToken().
        when (webAction.action) {
            setJwtAction -> getToken()
            refreshJwtAction -> refreshToken()
        }
    }

    fun release() {
        authDisposable?.dispose()
        webView = null
    }

    private fun isAuthAction(action: String): Boolean {
        return action == setJwtAction || action == refreshJwtAction
    }

    private fun getToken() {
        val disposable = oAuthInteractor.getToken()
                .transform(sf)
                .subscribe({ notifyGetToken(it) }) {
                    notifyError()
                }
        addDisposable(disposable)
    }

    private fun refreshToken() {
        val disposable = oAuthInteractor
                .refreshToken()
                .transform(sf)
                .subscribe({ notifyRefreshToken(it) }) {
                    notifyError()
                }
        addDisposable(disposable)
    }

    private fun notifyGetToken(token: String) {
        // A token "abc" becomes window.setJwtToken({token: "abc"}), which notify then runs in the
        // page.
        notify("window.setJwtToken({token: \"$token\"})")
    }

    private fun notifyRefreshToken(token: String) {
        notify("window.refreshJwtToken({token: \"$token\"})")
    }

    private fun notifyError() {
        notify("window.jwtErrorCallback()")
    }

    private fun notify(method: String) {
        // After release() webView is null, so this call does nothing. The null callback discards
        // whatever the script returns.
        webView?.evaluateJavascript("$method;", null)
    }

    private fun addDisposable(disposable: Disposable) {
        // A refresh that arrives while getToken is still pending cancels it, so only the last
        // request reports back to the page.
        authDisposable?.dispose()
        authDisposable = disposable
    }
}
