/*
 * Resolves a mini app by its id into a ResolvingResult and passes it to the view, or shows an
 * error if resolving fails. Attaching registers an auth callback and starts a resolve. A login
 * that completes while attached triggers another resolve. Detaching unregisters the callback and
 * drops pending requests.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import com.vk.api.sdk.VKHost
import com.vk.auth.api.models.AuthResult
import com.vk.auth.main.AuthCallback
import com.vk.auth.main.AuthLib
import com.vk.core.extensions.addTo
import com.vk.superapp.api.dto.app.ResolvingResult
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappAuth
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class ShortcutPresenter(
    private val view: ShortcutContract.View,
    private val appId: Long
) : ShortcutContract.Presenter {

    private val disposables = CompositeDisposable()

    private val authCallback = object : AuthCallback {
        override fun onAuth(authResult: AuthResult) {
            resolveApp()
        }
    }

    private fun resolveApp() {
        view.hideError()
        // Without a session no request is sent: auth is opened and the error state shown, and the
        // later onAuth call retries.
        if (!superappAuth.isLoggedIn()) {
            view.openAuth(appId)
            view.showError()
            return
        }
        superappApi.app.sendAppResolveByUrl("https://${VKHost.getHost()}/app${appId}")
            .subscribe(::onAppResolved, ::onResolveError)
            .addTo(disposables)
    }

    private fun onAppResolved(result: ResolvingResult) {
        view.onAppLoadedSuccess(result)
    }

    private fun onResolveError(e: Throwable) {
        WebLogger.e(e)
        view.showError()
    }

    override fun attachView() {
        AuthLib.addAuthCallback(authCallback)
        resolveApp()
    }

    override fun detachView() {
        AuthLib.removeAuthCallback(authCallback)
        // This uses clear rather than dispose, so the presenter can attach again and add new
        // subscriptions.
        disposables.clear()
    }

    override fun onTryAgainClick() {
        resolveApp()
    }
}
