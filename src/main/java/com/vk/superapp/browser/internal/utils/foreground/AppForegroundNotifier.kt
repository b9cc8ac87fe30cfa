/*
 * Turns host lifecycle calls into view events on the browser's JS bridge, and uses one four-value
 * state to drop repeats. The first foreground call only moves UNKNOWN to OPENED. After that,
 * background sends one hide or pip event per change, and foreground sends one restore event per
 * change. Both methods are main-thread only and share the state field.
 */
package com.vk.superapp.browser.internal.utils.foreground

import android.net.Uri
import androidx.annotation.MainThread
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter

class AppForegroundNotifier(
    private val browser: VkBrowser,
    private val presenter: VkUiBrowserPresenter
) {
    private var state = NotifierState.UNKNOWN

    @MainThread
    fun notifyAppBackground() {
        if (state != NotifierState.BACKGROUND) {
            // Sends "pip" when this app's id equals the router's picture-in-picture app id,
            // otherwise "hide".
            browser.state.js.bridge.jsCoreDelegate.sendVKWebAppViewHideEvent(
                if (superappUiRouter.getPipAppId() == presenter.appId) "pip" else "hide"
            )
            state = NotifierState.BACKGROUND
        }
    }

    @MainThread
    fun notifyAppForeground() {
        when (state) {
            // The first foreground call after opening only marks the app as opened
            NotifierState.UNKNOWN -> {
                state = NotifierState.OPENED
                return
            }

            NotifierState.FOREGROUND -> return

            else -> {}
        }
        val urlToLoad = presenter.urlToLoad
        // By this point state is OPENED or BACKGROUND, so the fragment event fires only when
        // foreground follows OPENED directly. Example: UNKNOWN, then OPENED, then this call, with
        // a loaded page taken from cache.
        if (browser.state.isLoaded && urlToLoad != null && browser.state.isRetrievedFromCache && state != NotifierState.BACKGROUND) {
            val uri = Uri.parse(urlToLoad)
            browser.state.js.bridge.jsCoreDelegate.sendVKWebAppChangeFragmentEvent(uri.fragment)
        }
        browser.state.js.bridge.jsCoreDelegate.sendVKWebAppViewRestoreEvent()
        state = NotifierState.FOREGROUND
    }

    private enum class NotifierState {
        UNKNOWN,
        OPENED,
        BACKGROUND,
        FOREGROUND
    }
}
