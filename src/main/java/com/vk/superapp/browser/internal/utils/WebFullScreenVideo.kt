/*
 * Passes WebView full-screen video events to the app state holder and the UI callback. Opening
 * stores the custom view and its callback in the chrome settings, hiding clears both, and each
 * step then notifies the UI.
 */
package com.vk.superapp.browser.internal.utils

import android.view.View
import android.webkit.WebChromeClient
import com.vk.superapp.browser.internal.cache.AppCache
import com.vk.superapp.browser.internal.cache.contract.AppStateHolder
import com.vk.superapp.browser.ui.callback.OnFullScreenVideoCallback

internal class WebFullScreenVideo(
    private val state: AppStateHolder,
    private val videoFullScreenCallback: OnFullScreenVideoCallback
) : WebClients.FullScreenVideoCallback {
    override fun onVideoOpened(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        // While the state is not stable the event is dropped: no settings change and no
        // notification.
        if (!state.isStable) return
        state.updateChromeSettings(AppCache.ChromeSettings(view, callback))
        videoFullScreenCallback.onVideoOpened()
    }

    override fun onVideoHidden() {
        if (!state.isStable) return
        state.updateChromeSettings(AppCache.ChromeSettings(null, null))
        videoFullScreenCallback.onVideoHidden()
    }
}
