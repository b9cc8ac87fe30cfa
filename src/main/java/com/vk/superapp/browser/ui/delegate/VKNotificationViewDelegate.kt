/*
 * Connects a mini app's notification requests to the notification API and reports each outcome to
 * the web page, the browser menu and analytics. Each public call subscribes to an asynchronous API
 * request whose disposable joins browserView.disposables. The private handlers turn the Boolean
 * answer into a success or failure event for ALLOW_NOTIFICATIONS or DENY_NOTIFICATIONS, sometimes
 * a toast, and a menu refresh. requestNotifications checks the current state first and opens a
 * confirmation screen only when notifications are off and the call is not a background one; its
 * positive choice reuses allowNotifications. showNotificationsPopup is separate: it shows a
 * snackbar and reports its shown, hidden and settings events to analytics.
 */
package com.vk.superapp.browser.ui.delegate

import android.content.Context
import android.util.Size
import androidx.fragment.app.FragmentActivity
import com.vk.core.extensions.plusAssign
import com.vk.core.snackbar.CoreSnackbar
import com.vk.core.snackbar.HideReason
import com.vk.core.ui.floating_view.FloatingViewGesturesHelper
import com.vk.core.util.Screen
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.bridges.dto.analytics.ActionGamesNotificationsPopup
import com.vk.superapp.bridges.dto.analytics.MiniAppSettingsBoxAction
import com.vk.superapp.bridges.dto.analytics.MiniAppSettingsBoxType
import com.vk.superapp.bridges.superappAnalytics
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import com.vk.superapp.browser.ui.VkBrowserView
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.WebLogger
import java.util.concurrent.TimeUnit

/**
 * Keeps no mutable state of its own; contextProvider is invoked at each use, so the Context is
 * read when it is needed rather than stored.
 */
internal class VKNotificationViewDelegate(
    private val presenter: VkUiBrowserPresenter,
    private val browserView: VkBrowserView,
    private val browser: VkBrowser,
    private val contextProvider: () -> Context,
) {

    /**
     * Checks whether notifications are allowed and updates the notification menu item accordingly.
     */
    fun checkNotificationsAllowed() {
        // The Boolean goes straight to updateNotificationMenu, and errors are only logged, so the
        // web page receives no event from this check.
        browserView.disposables += superappApi.notification.sendAppsIsNotificationsAllowed(presenter.appId)
            .subscribe(
                browserView::updateNotificationMenu,
                WebLogger::e
            )
    }

    /**
     * Allows to receive notifications from an application.
     */
    fun allowNotifications() {
        // Adding the subscription to browserView.disposables ties it to the view's container, so
        // disposing that container drops a pending result.
        browserView.disposables += superappApi.notification.sendAppsAllowNotifications(presenter.appId)
            .subscribe(::onAllowNotificationsResult, ::onAllowNotificationsError)
    }

    /**
     * Forbids to receive notifications from an application.
     */
    fun denyNotifications() {
        browserView.disposables += superappApi.notification.sendAppsDenyNotifications(presenter.appId)
            .subscribe(::onDenyNotificationsResult, ::onDenyNotificationsError)
    }

    /**
     * Checks whether notifications are allowed. If not, displays the confirmation screen.
     */
    fun requestNotifications() {
        // The confirmation screen needs a FragmentActivity; with any other Context the request
        // ends here and no event at all is sent to the page.
        if (contextProvider() !is FragmentActivity) return

        browserView.disposables += superappApi.notification.sendAppsIsNotificationsAllowed(presenter.appId)
            .subscribe(::handleRequestNotificationsResult, ::handleRequestNotificationsError)
    }

    /**
     * The menu is marked as enabled before the popup appears; isGame picks both the message text
     * and the games flag sent with every analytics event for this popup.
     */
    fun showNotificationsPopup(isGame: Boolean) {
        browserView.updateNotificationMenu(true)

        val snackBuilder = CoreSnackbar.Builder(contextProvider())
            .setIconSize(Size(NOTIFICATIONS_POPUP_ICON_SIZE, NOTIFICATIONS_POPUP_ICON_SIZE))
            .setIcon(com.vk.core.icons.sdk.generated.R.drawable.vk_icon_check_outline_circle_fill_black_40)
            .setMessage(
                if (isGame) {
                    R.string.vk_apps_games_notifications_popup_text
                } else {
                    R.string.vk_apps_service_notifications_popup_text
                }
            )
            .setButton(R.string.vk_apps_games_notifications_settings) {
                onPopupSettingsClicked(isGame, it)
            }
            .setShowDuration(NOTIFICATIONS_POPUP_SHOW_DURATION)
            .setSwipeDirection(FloatingViewGesturesHelper.SwipeDirection.VerticalBottom)
            .setDismissFactor(0.25f)
            .setMargin(Screen.dp(8))

        // Both listeners are attached before showInWindow below, so the shown callback is in place
        // when display starts.
        val snackbar = snackBuilder.create().apply {
            onShowListener = {
                onPopupShown(isGame)
            }
            onHideListener = { reason ->
                onPopupHidden(isGame, reason)
            }
        }

        // activity()!! throws if the view has no activity. The shown snackbar is handed to
        // browserView, and onPopupHidden clears it again.
        browserView.showSnackbar(
            snackbar.showInWindow(browserView.activity()!!.window)
        )
    }

    /**
     * A false result is a refusal from the server rather than an exception, and it is reported to
     * the page as USER_DENIED.
     */
    private fun onAllowNotificationsResult(result: Boolean) {
        if (result) {
            browser.sendSuccessEvent(
                JsApiMethodType.ALLOW_NOTIFICATIONS,
                BaseWebBridge.createSuccessData()
            )

            superappUiRouter.showToast(
                contextProvider().getString(R.string.vk_apps_mini_notifications_allowed)
            )
        } else {
            browser.sendFailureEvent(
                JsApiMethodType.ALLOW_NOTIFICATIONS,
                VkAppsErrors.Client.USER_DENIED
            )
        }

        // Update notification menu item visibility
        browserView.updateNotificationMenu(result)

        // Only for apps that are not installed is the app info refreshed after the answer.
        if (!presenter.requireApp().installed) {
            browserView.updateAppInfo()
        }
    }

    /**
     * The handling mirrors onAllowNotificationsResult but performs no app-info refresh.
     */
    private fun onDenyNotificationsResult(isDenySuccessful: Boolean) {
        if (isDenySuccessful) {
            browser.sendSuccessEvent(
                JsApiMethodType.DENY_NOTIFICATIONS,
                BaseWebBridge.createSuccessData()
            )

            superappUiRouter.showToast(
                contextProvider().getString(R.string.vk_apps_mini_notifications_denied)
            )
        } else {
            browser.sendFailureEvent(
                JsApiMethodType.DENY_NOTIFICATIONS,
                VkAppsErrors.Client.USER_DENIED
            )
        }

        // The menu gets the inverse of the result: a successful deny gives false, and a failed
        // deny leaves notifications shown as enabled (true).
        browserView.updateNotificationMenu(!isDenySuccessful)
    }

    /**
     * Network or API exceptions are forwarded as the Throwable itself, not mapped to a client
     * error code.
     */
    private fun onAllowNotificationsError(error: Throwable) {
        browser.sendFailureEvent(JsApiMethodType.ALLOW_NOTIFICATIONS, error)
    }

    private fun onDenyNotificationsError(error: Throwable) {
        browser.sendFailureEvent(JsApiMethodType.DENY_NOTIFICATIONS, error)
    }

    /**
     * There are three outcomes: already allowed gives an immediate success, a background call
     * fails with INACTIVE_SCREEN, and otherwise the user is asked.
     */
    private fun handleRequestNotificationsResult(areNotificationsAllowed: Boolean) {
        if (areNotificationsAllowed) {
            // Notifications are already allowed
            browser.sendSuccessEvent(
                JsApiMethodType.ALLOW_NOTIFICATIONS,
                BaseWebBridge.createSuccessData()
            )
        } else {
            // Notifications are denied
            if (browser.isBackgroundCall()) {
                // The background branch uses sendEventFailed with the error's JSON, unlike the
                // other failures, which go through sendFailureEvent.
                browser.sendEventFailed(
                    JsApiMethodType.ALLOW_NOTIFICATIONS,
                    VkAppsErrors.Client.INACTIVE_SCREEN.toJSON()
                )
            } else {
                val notificationPermission = SuperappUiRouterBridge.ClientPermission.Notification

                superappUiRouter.openConfirmationScreen(
                    notificationPermission,
                    object : WebAppBottomSheetData.OnClickListener {

                        override fun onPositive() {
                            // Reusing allowNotifications routes the final answer through
                            // onAllowNotificationsResult, so the page gets its event only after
                            // the API call completes.
                            allowNotifications()
                            presenter.analytics?.addSettingsBoxEvent(
                                MiniAppSettingsBoxType.SETTINGS_BOX_ALLOW_NOTIFICATIONS,
                                MiniAppSettingsBoxAction.ALLOW
                            )
                        }

                        // Negative and cancel are handled identically: both report USER_DENIED to
                        // the page and DENY to analytics.
                        override fun onNegative() {
                            browser.sendFailureEvent(
                                JsApiMethodType.ALLOW_NOTIFICATIONS,
                                VkAppsErrors.Client.USER_DENIED
                            )
                            presenter.analytics?.addSettingsBoxEvent(
                                MiniAppSettingsBoxType.SETTINGS_BOX_ALLOW_NOTIFICATIONS,
                                MiniAppSettingsBoxAction.DENY
                            )
                        }

                        override fun onCancel() {
                            browser.sendFailureEvent(
                                JsApiMethodType.ALLOW_NOTIFICATIONS,
                                VkAppsErrors.Client.USER_DENIED
                            )
                            presenter.analytics?.addSettingsBoxEvent(
                                MiniAppSettingsBoxType.SETTINGS_BOX_ALLOW_NOTIFICATIONS,
                                MiniAppSettingsBoxAction.DENY
                            )
                        }
                    }
                )

                // SHOW is logged right after the screen is opened, before the user has made any
                // choice.
                presenter.analytics?.addSettingsBoxEvent(
                    MiniAppSettingsBoxType.SETTINGS_BOX_ALLOW_NOTIFICATIONS,
                    MiniAppSettingsBoxAction.SHOW
                )
            }
        }
    }

    /**
     * This fires when the state check itself fails, so no confirmation screen is shown.
     */
    private fun handleRequestNotificationsError(error: Throwable) {
        browser.sendFailureEvent(JsApiMethodType.ALLOW_NOTIFICATIONS, error)
    }

    private fun onPopupHidden(isGame: Boolean, hideReason: HideReason) {
        // The snackbar reference held by browserView is cleared on every hide, whatever the
        // reason.
        browserView.clearSnackbar()

        // Only Timeout and Swipe map to an analytics action; any other reason yields null, and
        // nothing is tracked.
        val action = when (hideReason) {
            HideReason.Timeout -> ActionGamesNotificationsPopup.CLOSED_BY_TIMEOUT
            HideReason.Swipe -> ActionGamesNotificationsPopup.CLOSED_BY_SWIPE
            else -> null
        }
        action?.let {
            superappAnalytics.trackNotificationsPopup(
                isGames = isGame,
                appId = presenter.appId,
                action = it
            )
        }
    }

    private fun onPopupShown(isGame: Boolean) {
        superappAnalytics.trackNotificationsPopup(
            isGames = isGame,
            appId = presenter.appId,
            action = ActionGamesNotificationsPopup.SHOWED
        )
    }

    /**
     * The settings button records SETTINGS_OPENED, opens the browser menu and then hides the popup
     * it belongs to.
     */
    private fun onPopupSettingsClicked(isGame: Boolean, snackbar: CoreSnackbar) {
        superappAnalytics.trackNotificationsPopup(
            isGames = isGame,
            appId = presenter.appId,
            action = ActionGamesNotificationsPopup.SETTINGS_OPENED
        )

        browserView.showMenuPopup()
        snackbar.hide()
    }

    companion object {

        /**
         * The icon is 40 dp square, converted to pixels once when the companion is initialised.
         */
        val NOTIFICATIONS_POPUP_ICON_SIZE = Screen.dp(40)

        /**
         * 10 seconds converted to milliseconds gives 10000, which is passed to setShowDuration.
         */
        val NOTIFICATIONS_POPUP_SHOW_DURATION = TimeUnit.SECONDS.toMillis(10L)
    }
}
