/*
 * Drives the install screen shown before a mini app runs: it gets the app's details, reports
 * install screen events to bridge analytics, and joins the user to the app. getGameInformation
 * first makes sure the presenter holds the app's legal info and rights, using the cached app or
 * fetching it, and then tells the callback to show the install screen. installGame later sends the
 * join request. On success it hides the install view, shows the loading view and loads the
 * returned web view URL into the browser. Both network calls are added to the shared disposables,
 * so disposing them drops any pending result.
 */
package com.vk.superapp.browser.ui.delegate

import android.content.Context
import android.content.res.ColorStateList
import com.vk.core.extensions.addTo
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setVisible
import com.vk.core.extensions.visibleOrGone
import com.vk.core.extensions.isVisible
import com.vk.core.util.getDp
import com.vk.core.view.components.button.VkSimpleButton
import com.vk.core.view.components.snackbar.VkSnackbar
import com.vk.core.view.components.spinner.VkSpinner
import com.vk.external.miniapp.net.app.AppFields
import com.vk.palette.VkThemeHelperBase
import com.vk.superapp.bridges.getSuperappApi
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import com.vk.superapp.browser.internal.delegates.VkUiViewComponentProvider
import com.vk.superapp.browser.internal.utils.VkUiAppIds
import com.vk.superapp.browser.ui.VkBrowserView
import com.vk.superapp.browser.ui.callback.OnWebCallback
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.navigation.api.VkBridgeAnalytics
import io.reactivex.rxjava3.disposables.CompositeDisposable

class VKInstallViewDelegate(
    private val viewComponentDelegate: VkUiViewComponentProvider,
    private val presenter: VkUiBrowserPresenter,
    browserView: VkBrowserView,
    private val browser: VkBrowser,
    private val disposables: CompositeDisposable,
    private val contextProvider: () -> Context,
    private val callback: OnWebCallback
) {

    companion object {
        /**
         * Fields requested from the apps API when the cached app lacks its legal info or rights.
         */
        private val appInfoFields = listOf(
            AppFields.TITLE,
            AppFields.LEGAL_INFO,
            AppFields.GENRE,
            AppFields.ICON_278,
            AppFields.SCREENSHOTS,
            AppFields.DESCRIPTION,
            AppFields.RIGHTS,
            AppFields.FRIENDS_USE_APP,
            AppFields.MEMBERS_COUNT,
            AppFields.IS_NEED_TO_SHOW_LAUNCH_SCREEN,
            AppFields.SCREEN_ORIENTATION
        )
    }

    /**
     * Puts the install button and spinner into or out of the busy state. While busy, the button
     * text is cleared and the button is disabled, so a second tap cannot send another join. The
     * spinner is shown only while busy. When the install view or a child is absent, the call does
     * nothing.
     */
    private fun setInstallInProgress(isInProgress: Boolean) {
        viewComponentDelegate.installView?.run {
            val button = findViewById<VkSimpleButton>(R.id.vk_apps_install_button)
            button?.apply {
                text = if (isInProgress) null
                else context.getString(R.string.vk_apps_install_screen_install_game_button)
                isEnabled = !isInProgress
            }
            findViewById<VkSpinner>(R.id.vk_apps_install_spinner)?.apply {
                visibleOrGone(isInProgress)
                // The tint is resolved from the current theme on every call, not once.
                indeterminateTintList = ColorStateList.valueOf(
                    VkThemeHelperBase.resolveColor(
                        context,
                        com.vk.core.ui.design.palette.R.attr.vk_ui_icon_contrast_themed
                    )
                )
            }
        }
    }

    /**
     * Returns true and logs a CLOSE event only when the install view exists and is visible. A
     * missing or hidden view gives false with no event.
     */
    fun checkAndSendClose(): Boolean {
        return viewComponentDelegate.installView?.let {
            if (it.isVisible) {
                presenter.bridgeAnalytics?.trackInstallScreenEvent(
                    VkBridgeAnalytics.InstallScreenEvent.CLOSE
                )
                true
            } else false
        } ?: false
    }

    fun getGameInformation(
        ref: String?,
        onInstallScreenInfoReceived: () -> Unit,
    ) {
        // Without a known app id no request is made; the error goes to the callback instead.
        if (presenter.appId == VkUiAppIds.APP_ID_UNKNOWN.id) {
            callback.onWebLoadingError(
                IllegalStateException(
                    "Unknown appId. Failed to load install screen info."
                )
            )
            return
        }

        val app = presenter.optionalApp()
        // The cached app is enough only with legal info and a non-empty rights list. For example,
        // rights as an empty list still triggers a fetch.
        if (app?.legalInfo != null && app.rights?.isNotEmpty() == true) {
            onInstallScreenInfoReceived()
            callback.onWebAppInit(false)
            callback.onWebShowInstallScreen()
            presenter.bridgeAnalytics?.trackInstallScreenEvent(
                VkBridgeAnalytics.InstallScreenEvent.OPEN
            )
        } else {
            WebLogger.i("load data and update app info")
            getSuperappApi().app
                .sendAppsGet(presenter.appId, ref, appInfoFields, presenter.specialUrl, app?.trackCode)
                .subscribe(
                    {
                        // The presenter is updated before onInstallScreenInfoReceived runs, so
                        // that callback sees the fetched data.
                        presenter.updateApp(it)
                        onInstallScreenInfoReceived()
                        callback.onWebAppInit(false)
                        callback.onWebShowInstallScreen()
                        presenter.bridgeAnalytics?.trackInstallScreenEvent(
                            VkBridgeAnalytics.InstallScreenEvent.OPEN
                        )
                    },
                    {
                        // On failure the install screen is not shown and no OPEN event is sent.
                        callback.onWebLoadingError(IllegalStateException("Failed to load install screen info"))
                        WebLogger.e(it)
                    }
                )
                .addTo(disposables)
        }
    }

    fun installGame(
        ref: String?,
        successCallback: () -> Unit,
    ) {
        // On failure, busy state is undone below; on success the whole install view is hidden
        // instead.
        setInstallInProgress(true)
        // The context is taken now, so the failure snackbar uses the context present when install
        // began.
        val ctx = contextProvider()
        // Rights masks are summed into one value, for example masks 1, 2 and 8 give 11. This is
        // null when there is no app or no rights list.
        val rights = presenter.optionalApp()?.rights?.sumOf { it.mask }
        getSuperappApi().app
            .sendJoinAndGet(presenter.appId, ref, null, presenter.specialUrl, presenter.optionalApp()?.trackCode, rights)
            .subscribe(
                {
                    presenter.updateApp(it)
                    viewComponentDelegate.installView?.setGone()
                    viewComponentDelegate.loadingView?.setVisible()
                    successCallback()
                    // Missing presenter headers are sent as an empty map.
                    browser.loadUrl(it.webViewUrl, false, presenter.headers ?: emptyMap())
                    presenter.bridgeAnalytics?.trackInstallScreenEvent(
                        VkBridgeAnalytics.InstallScreenEvent.LAUNCH_APP
                    )
                },
                { e ->
                    VkSnackbar.Builder(ctx)
                        .setMiddle(
                            VkSnackbar.Middle(
                                title = ctx.getString(R.string.vk_apps_install_join_failed_title),
                                subtitle = ctx.getString(R.string.vk_apps_install_join_failed_subtitle)
                            )
                        )
                        .setBottomMargin(132.getDp())
                        .show()
                    setInstallInProgress(false)
                    WebLogger.e(e)
                }
            )
            .addTo(disposables)
    }
}
