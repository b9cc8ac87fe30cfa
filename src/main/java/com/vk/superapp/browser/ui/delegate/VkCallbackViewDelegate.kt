/*
 * Handles the actions of the mini-app browser menu by implementing OnVkBrowserMenuCallback on top
 * of the browser view, the presenter and the superapp router bridges. Menu callbacks either open
 * screens through superappUiRouter and superappLinksBridge, or start superappApi requests whose
 * subscriptions are added to browserView.disposables. Favorite, uninstall, badge and profile
 * results are written back into the presenter's app object and pushed to the menu. Favorite
 * results are also sent to the web page as JS events and announced on the app event bus. The
 * requestInProgress flag is shared by the favorite add and remove requests, and cache clearing is
 * queued on onDestroyViewAction instead of running at once.
 */
package com.vk.superapp.browser.ui.delegate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.sdk.VKHost
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.core.extensions.plusAssign
import com.vk.core.extensions.resolveColor
import com.vk.core.snackbar.CoreSnackbar
import com.vk.core.snackbar.snackbarBridge
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.util.UiThreadUtils
import com.vk.di.api.ComponentConsumer
import com.vk.di.context.getWeakRefDiContext
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.external.miniapp.net.personal.BannerType
import com.vk.superapp.api.dto.app.WebAppEmbeddedUrl
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappLinksBridge
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.bridges.dto.AddToProfileData
import com.vk.superapp.bridges.dto.VkAlertData
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.JsApiEvent
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.browser.internal.delegates.OnDestroyViewAction
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import com.vk.superapp.browser.internal.ui.shortcats.ShortcutPendingData
import com.vk.superapp.browser.ui.VkBrowserView
import com.vk.superapp.browser.ui.callback.OnWebCallback
import com.vk.superapp.browser.ui.menu.OnVkBrowserMenuCallback
import com.vk.superapp.browser.ui.menu.VkBrowserMenu
import com.vk.superapp.browser.ui.model.PersonalDiscountTransitionFrom
import com.vk.superapp.browser.utils.ErudaInjections
import com.vk.superapp.browser_events.VkAppEvent
import com.vk.superapp.browser_events.VkAppEventBus
import com.vk.superapp.browser_events.di.BrowserEventsComponent
import com.vk.auth.utils.toActivitySafe
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.navigation.api.VkBridgeAnalytics
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject
import androidx.browser.R as BrowserR
import com.vk.core.icons.sdk.generated.R as BaseR
import com.vk.core.ui.design.palette.R as PaletteR
import com.vk.libuilight.R as LibR

/**
 * The providers are called on each use, so the context, content view and menu are read when an
 * action runs, not captured at construction.
 */
class VkCallbackViewDelegate internal constructor(
    private val browserView: VkBrowserView,
    private val onDestroyViewAction: OnDestroyViewAction,
    private val browser: VkBrowser,
    private val callback: OnWebCallback,
    private val presenter: VkUiBrowserPresenter,
    private val contentViewProvider: () -> View?,
    private val browserMenuProvider: () -> VkBrowserMenu,
    private val contextProvider: () -> Context
) : OnVkBrowserMenuCallback {

    /**
     * Set while a favorite add or remove request is subscribed and cleared when it completes or
     * errors; while it is true, both favorite requests are ignored.
     */
    private var requestInProgress: Boolean = false
    /**
     * Empty ComponentConsumer that serves only as the receiver for getWeakRefDiContext.
     */
    private val componentConsumerDelegate = object : ComponentConsumer {}
    /**
     * The DI lookup is deferred until the first favorite status change needs the bus.
     */
    private val appEventBus: VkAppEventBus by lazy {
        componentConsumerDelegate.getWeakRefDiContext()
            .obtainComponent(BrowserEventsComponent::class)
            .vkAppEventBus
    }

    override fun onMenuHelp() {
        // Nothing opens when the app has no support URL.
        presenter.requireApp().supportUrl?.also {
            superappLinksBridge.openLink(contextProvider(), it)
        }
    }

    override fun recommendApp(appId: Long, isRecommended: Boolean) {
        browserView.sendRecommendation(appId, isRecommended)
    }

    override fun showConfirmRecommendationDialog() {
        // Only the positive button sends a recommendation; the negative button just closes the
        // sheet.
        ModalBottomSheet.Builder(contextProvider())
            .setIcon(BaseR.drawable.vk_icon_thumbs_up_outline_56, PaletteR.attr.vk_ui_text_accent)
            .setTitle(R.string.vk_apps_recommendation_confirm_dialog_title)
            .setSubtitle(R.string.vk_apps_recommendation_confirm_dialog_subtitle)
            .setPositiveButton(R.string.vk_recommend) { sendRecommendationAction() }
            .setNegativeButton(R.string.vk_apps_cancel) {}
            .verticalButtons()
            .show()
    }

    override fun addToProfile() {
        // On success onAddedToProfile marks the app and menu as added; the failure callback does
        // nothing.
        superappUiRouter.openAddToProfileDialog(
            contextProvider(),
            AddToProfileData(
                presenter.requireApp(),
                0
            ),
            { id, step -> onAddedToProfile(id, step) },
            {}
        )
    }

    override fun onEnterPipMode() {
        // A missing content view is reported as a size of 0 by 0.
        val contentView = contentViewProvider()
        // Success enters PiP on the browser view; failure shows a snackbar whose retry button
        // calls onEnterPipMode again.
        superappUiRouter.enterPipMode(
            presenter.requireApp(),
            contentView?.width ?: 0,
            contentView?.height ?: 0,
            { },
            ::enterPipModeInternal,
            ::showPipModeError,
            contextProvider()
        )
    }

    override fun removeFromProfile() {
        // The context is read once so both the success and error toasts use the same one.
        val context = contextProvider()
        browserView.disposables += superappApi
            .app
            .sendAppsRemoveFromProfile(presenter.requireApp().vkId())
            .subscribe({ onRemovedFromProfile(context, it) }, { showDeleteError(context, it) })
    }

    override fun onHideDebugConsole() {
        // The state flag is updated together with the script, so the stored state follows the
        // console's visibility.
        browser.state.devConsoleShowed = false
        browser.runJS(ErudaInjections.hideErudaScript())
    }

    override fun onMenuShowQr() {
        // HTML games and mini apps use different share titles.
        val title =
            if (presenter.isHtmlGame) R.string.vk_apps_qr_game else R.string.vk_apps_qr_mini_app
        superappUiRouter.openQrSharing(presenter.getLink(), contextProvider().getString(title), null)
    }

    override fun onMenuClearCache() {
        // The cache is only cleared when the view is destroyed, while success and the toast are
        // reported right away.
        onDestroyViewAction.addAction { clearWebViewCacheAction() }
        callback.onWebSuccessResult(true)
        superappUiRouter.showToast(contextProvider().getString(R.string.vk_apps_cache_has_been_cleared))
    }

    override fun onMenuAllowBadges() {
        updateBadgeStatus(true)
    }

    override fun onMenuDisallowBadges() {
        updateBadgeStatus(false)
    }

    override fun onShowDebugConsole() {
        browser.state.devConsoleShowed = true
        browser.runJS(ErudaInjections.showErudaScript())
    }

    override fun onMenuAllowNotifications() {
        browserView.allowNotifications()
    }

    override fun onMenuDenyNotifications() {
        browserView.denyNotifications()
    }

    override fun onMenuReport() {
        superappUiRouter.showReport(presenter.appId)
        // The menu is dismissed after the report screen is opened.
        browserMenuProvider().dismiss()
    }

    override fun onMenuAbout(url: String) {
        superappUiRouter.openAboutAppRedesign(contextProvider(), presenter.appId.toInt(), url)
        browserMenuProvider().dismiss()
    }

    override fun onMenuPersonalBannerClicked(bannerType: BannerType?) {
        // Tracking is skipped when bridgeAnalytics is null, but the discount sheet still opens.
        presenter.bridgeAnalytics?.trackPersonalDiscountEvent(
            VkBridgeAnalytics.PersonalDiscountEvent.OPEN_TAB_MENU_PURCHASE,
            bannerType
        )
        browserView.showPersonalDiscountBottomSheet(
            PersonalDiscountTransitionFrom.FROM_MENU
        )
        browserMenuProvider().dismiss()
    }

    override fun onMenuPersonalBannerInfoClicked(url: String) {
        superappLinksBridge.openTermsUri(contextProvider(), Uri.parse(url))
    }

    override fun onMenuShare(url: String) {
        browserView.doShare(url, true)
    }

    override fun onMenuCopy(text: String) {
        val context = contextProvider()
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text also serves as the clip label.
        val clip = ClipData.newPlainText(text, text)
        clipboardManager.setPrimaryClip(clip)
        superappUiRouter.showToast(context.getString(BrowserR.string.copy_toast_msg))
        // The menu is hidden here, whereas the other menu actions call dismiss.
        browserMenuProvider().hide()
    }

    override fun onMenuAppOpen(webApp: WebApiApplication) {
        superappUiRouter.openWebApp(
            contextProvider(),
            webApp,
            WebAppEmbeddedUrl(webApp.webViewUrl.orEmpty(), "https://" + VKHost.getHost() + "/app" + webApp.id),
            MINI_APP_ACTION_MENU_REF
        )
        browserMenuProvider().dismiss()
    }

    override fun onMenuAddToHomeScreen() {
        browserView.addToHomeScreen(ShortcutPendingData.ShortcutSource.ACTION_MENU)
    }

    override fun onMenuGames() {
        superappUiRouter.openGames(contextProvider())
        browserMenuProvider().dismiss()
    }

    override fun onMenuAllServices() {
        superappUiRouter.openVkApps(contextProvider())
        browserMenuProvider().dismiss()
    }

    override fun onMenuUninstall() {
        showUninstallDialog()
    }

    override fun onMenuAddToFavorite() {
        requestAddToFavorite()
    }

    override fun onMenuRemoveFromFavorite() {
        requestRemoveFromFavorite(showSnackbar = true)
    }

    private fun requestAddToFavorite() {
        // Only plain apps that are not already favorites can be added, and only when no favorite
        // request is running; otherwise the call does nothing.
        if (presenter.isApp && !requestInProgress && !presenter.isFavorite) {
            // doOnNext updates the favorite state for any emitted value. doOnError first checks
            // for the game limit, and then the subscribe error handler in subscribeMenuRequest
            // still runs.
            val post = superappApi.app.sendAppsAddToMenu(presenter.appId).doOnNext {
                onFavoriteAdded(it)
            }.doOnError {
                onAddToMenuError(it)
            }
            subscribeMenuRequest(post, showSnackbar = true)
        }
    }

    private fun requestRemoveFromFavorite(showSnackbar: Boolean) {
        // Mirrors the add guard but requires the app to be a favorite already.
        if (presenter.isApp && !requestInProgress && presenter.isFavorite) {
            val post =
                superappApi.app.sendAppsRemoveFromMenu(presenter.appId).doOnNext {
                    onFavoriteRemoved(showSnackbar, it)
                }
            subscribeMenuRequest(post, showSnackbar)
        }
    }

    private fun onAddToMenuError(throwable: Throwable) {
        // Only an HTML game with API error code ERROR_GAME_MENU_REACH_LIMIT gets the limit toast;
        // other errors show nothing here.
        if (presenter.isHtmlGame && throwable is VKApiExecutionException) {
            if (throwable.code == ERROR_GAME_MENU_REACH_LIMIT) {
                superappUiRouter.showToast(contextProvider().getString(R.string.vk_apps_game_menu_limit_reached))
            }
        }
    }

    private fun onFavoriteAdded(success: Boolean) {
        // Updates the local model first, then refreshes the menu, notifies other listeners, and
        // sends FAVORITE_RESULT true to the page.
        presenter.requireApp().favorite = true
        callback.onWebUpdateMenu()
        appEventBus.notify(VkAppEvent.VK_APP_FAVORITE_STATUS_CHANGED)
        browser.sendDataEvent(JsApiEvent.FAVORITE_RESULT, JSONObject().put("result", true))
        superappUiRouter.showToast(
            contextProvider().getString(
                if (presenter.isHtmlGame) R.string.vk_apps_games_added_to_favorites
                else R.string.vk_apps_app_added_to_favorites
            )
        )
    }

    private fun onFavoriteRemoved(showSnackbar: Boolean, success: Boolean) {
        // Same sequence as onFavoriteAdded with false. The toast is shown only when showSnackbar
        // is true, which requestUninstall's silent removal for games turns off.
        presenter.requireApp().favorite = false
        callback.onWebUpdateMenu()
        appEventBus.notify(VkAppEvent.VK_APP_FAVORITE_STATUS_CHANGED)
        browser.sendDataEvent(JsApiEvent.FAVORITE_RESULT, JSONObject().put("result", false))
        if (showSnackbar) {
            superappUiRouter.showToast(
                contextProvider().getString(
                    if (presenter.isHtmlGame)
                        R.string.vk_apps_games_removed_from_favorites
                    else
                        R.string.vk_apps_app_removed_from_favorites
                )
            )
        }
    }

    private fun onMenuRequestError(showSnackbar: Boolean, t: Throwable) {
        // An API error with code ERROR_INVALID_ANSWER only shows a network toast, when allowed.
        // Any other failure refreshes the menu, and only failures that are not API exceptions are
        // logged.
        if (t is VKApiExecutionException && t.code == ERROR_INVALID_ANSWER) {
            if (showSnackbar) {
                superappUiRouter.showToast(contextProvider().getString(R.string.vk_apps_common_network_error))
            }
        } else {
            if (t !is VKApiExecutionException) {
                WebLogger.e(t)
            }
            callback.onWebUpdateMenu()
        }
    }

    private fun subscribeMenuRequest(post: Observable<Boolean>, showSnackbar: Boolean) {
        // doOnSubscribe and doOnTerminate bracket the request with requestInProgress, so a second
        // add or remove tap is ignored until this one finishes.
        browserView.disposables += post
            .doOnSubscribe { requestInProgress = true }
            .doOnTerminate { requestInProgress = false }
            .subscribe(
                { notifyWebResultFailed(it) },
                { onMenuRequestError(showSnackbar, it) }
            )
    }

    private fun showUninstallDialog() {
        // Destructures a pair of title and subtitle string ids chosen by app type.
        val (dialogTitle, dialogSubtitle) =
            if (presenter.isHtmlGame) {
                R.string.vk_apps_games_delete_game to R.string.vk_apps_games_delete_game_question
            } else {
                R.string.vk_apps_app_uninstall to R.string.vk_apps_app_removed
            }
        val context = contextProvider()
        superappUiRouter.showAlert(
            VkAlertData.Dialog(
                context.getString(dialogTitle),
                context.getString(dialogSubtitle, presenter.requireApp().title),
                VkAlertData.DialogType.CONFIRMATION,
                VkAlertData.Action(context.getString(R.string.vk_apps_delete), R.string.vk_apps_delete),
                VkAlertData.Action(context.getString(LibR.string.cancel))
            ),
            object : SuperappUiRouterBridge.OnAlertClickCallback {
                override fun onItemSelected(data: VkAlertData.Action) {
                    if (data.payload == R.string.vk_apps_delete) {
                        requestUninstall()
                    }
                }
            }
        )
    }

    private fun requestUninstall() {
        // HTML games are removed with sendAppsRemove, and other apps with sendAppUninstall.
        val uninstall = if (presenter.isHtmlGame) {
            superappApi.app.sendAppsRemove(presenter.appId)
        } else {
            superappApi.app.sendAppUninstall(presenter.appId)
        }
        browserView.disposables += uninstall.subscribe({ onUninstalled(it) }, { logError(it) })
    }

    private fun logError(it: Throwable) {
        WebLogger.e(it)
    }

    private fun onUninstalled(uninstalled: Boolean) {
        // A false result is ignored with no message.
        if (uninstalled) {
            callback.onWebUpdateMenu()
            // Cache clearing is queued for view destruction, as in onMenuClearCache.
            onDestroyViewAction.addAction { clearCacheAction() }

            val noticeMessage = contextProvider().getString(
                if (presenter.isHtmlGame) R.string.vk_apps_games_deleted_game
                else R.string.vk_apps_app_uninstalled
            )
            superappUiRouter.showToast(noticeMessage)

            // Games are also dropped from favorites without a toast; the guard in
            // requestRemoveFromFavorite skips this if the game is not a favorite or a request is
            // running.
            if (presenter.isHtmlGame) {
                requestRemoveFromFavorite(showSnackbar = false)
            }
            // Success is reported to the callback on the main thread after
            // DELAY_PROFILE_INFO_RELOAD, 50 ms.
            UiThreadUtils.postOnMainThread(
                { notifyWebResultSuccess() },
                DELAY_PROFILE_INFO_RELOAD
            )
        }
    }

    private fun enterPipModeInternal() {
        browserView.enterPipMode()
    }

    private fun clearCacheAction() {
        browserView.clearWebViewCache(true)
    }

    /**
     * Does the same clearWebViewCache(true) call as clearCacheAction.
     */
    private fun clearWebViewCacheAction() {
        browserView.clearWebViewCache(true)
    }

    private fun sendRecommendationAction() {
        // Recommends the current app; used by the confirmation sheet's positive button.
        browserView.sendRecommendation(presenter.appId, true, null, null, false)
    }

    private fun showPipModeError() {
        val context = contextProvider()
        // The snackbar shows for 4000 ms with an error icon and a retry button.
        val snackbar = CoreSnackbar.Builder(context.toActivitySafe()!!)
            .setMessage(R.string.vk_apps_pip_mode_error)
            .setIcon(BaseR.drawable.vk_icon_error_circle_outline_28)
            .setIconTint(context.resolveColor(PaletteR.attr.vk_ui_icon_negative))
            .setShowDuration(4000L)
            .setButton(LibR.string.vk_common_retry, this::onSnackbarRetry)
            .create()
        snackbarBridge.smartShow(snackbar)
    }

    /**
     * Retry reruns the whole PiP request, size lookup included.
     */
    private fun onSnackbarRetry(snackbar: CoreSnackbar) {
        onEnterPipMode()
    }

    private fun notifyWebResultFailed(successResult: Boolean) {
        callback.onWebSuccessResult(false)
    }

    private fun notifyWebResultSuccess() {
        callback.onWebSuccessResult(true)
    }

    private fun updateBadgeStatus(allow: Boolean) {
        // The request needs an app, but the response handler uses optionalApp, so the local update
        // is skipped if no app is present by then.
        val appId = presenter.requireApp().id
        browserView.disposables += superappApi.app.sendAppsChangeAppBadgeStatus(appId, allow)
            .subscribe({ onBadgesUpdated(allow, it) }, WebLogger::e)
    }

    private fun onBadgesUpdated(allow: Boolean, badgeStatus: BaseBoolIntDto) {
        presenter.optionalApp()?.badgesAllowed = allow
        // The menu is updated with the requested value, not with the server's badgeStatus.
        browserMenuProvider().setBadgesAllowed(allow)
    }

    private fun onRemovedFromProfile(context: Context, result: Boolean) {
        // The local model and the menu are both marked as not added before the toast is shown.
        presenter.optionalApp()?.buttonAddedToProfile = false
        browserMenuProvider().setAddedToProfile(false)

        val removeFromProfileContent = context.getString(
            R.string.vk_profile_button_delete_sucess
        )
        Toast.makeText(context, removeFromProfileContent, Toast.LENGTH_SHORT).show()
    }

    private fun onAddedToProfile(profileId: String, step: Int) {
        // Mirrors onRemovedFromProfile by setting both the model and the menu to added.
        presenter.optionalApp()?.buttonAddedToProfile = true
        browserMenuProvider().setAddedToProfile(true)
    }

    private fun showDeleteError(context: Context, throwable: Throwable) {
        // Every removal failure shows the same toast, whatever the throwable is.
        Toast.makeText(
            context,
            context.getString(R.string.vk_profile_button_delete_error),
            Toast.LENGTH_SHORT
        ).show()
    }

    companion object {

        /**
         * Compared with VKApiExecutionException.code in onMenuRequestError.
         */
        private const val ERROR_INVALID_ANSWER = -1
        /**
         * Delay in milliseconds before onUninstalled reports success.
         */
        private const val DELAY_PROFILE_INFO_RELOAD = 50L
        @Deprecated("Собираемся от этого избавляться")
        const val MINI_APP_ACTION_MENU_REF = "mini_apps_action_menu"
        /**
         * API error code checked in onAddToMenuError for HTML games.
         */
        private const val ERROR_GAME_MENU_REACH_LIMIT = 1259
    }
}
