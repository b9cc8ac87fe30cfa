/*
 * Marks an HTML game as installed on the server once the page reports that it has loaded. It then
 * updates the view and may offer notifications. onGameLoaded reads the current app from
 * optionalApp() and acts only when the app is not yet installed. A true result from the request
 * sets the shared app.installed flag and tells the view. The subscription is disposed with the
 * view.
 */
package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.browser.internal.delegates.VkHtmlGameView
import com.vk.superapp.browser.internal.delegates.VkUiBrowserView
import com.vk.superapp.browser.internal.utils.disposeOnDestroyOf
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.navigation.api.di.VkAnalyticsFactory
import io.reactivex.rxjava3.functions.Consumer

internal class VkHtmlGamePresenter(
    view: VkUiBrowserView,
    dataProvider: VkUiDataProvider,
    analyticFactory: VkAnalyticsFactory,
) : VkUiPresenter(view, dataProvider, analyticFactory), VkHtmlGameView.Presenter {

    /**
     * The cast runs on every access, so the constructor's view must also implement VkHtmlGameView
     * or a ClassCastException is thrown.
     */
    override val view: VkHtmlGameView
        get() = super<VkUiPresenter>.view as VkHtmlGameView

    override var lastUrlIsLogin: Boolean = false

    override fun onGameLoaded(trackCode: String?) {
        optionalApp()?.let { app ->
            if (!app.installed) {
                // A null trackCode falls back to the app's own trackCode.
                superappApi.app
                    .sendSetGameIsInstalled(app.id, trackCode ?: app.trackCode)
                    .subscribe({
                        if (it) {
                            app.installed = true
                            view.onGameInstalled(app)
                        }
                    }, { WebLogger.e(it) })
                    .disposeOnDestroyOf(view)

                // This check runs just after the request starts, not after it succeeds, so the
                // popup can appear even if the install call fails.
                if (!app.hasInstallScreen && app.isNotificationsEnabled) {
                    view.showNotificationsPopup(true)
                }
            }
        }
    }
}
