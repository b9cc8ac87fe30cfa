/*
 * Drives the suggestion and flow for adding a mini app or game to the device home screen.
 * Lifecycle callbacks from the host feed it: a page load or game install starts a one-time fetch
 * of the server suggestion, and resume and pause decide whether a start dialog shows now or waits.
 * Closing may show the dialog once enough tracked time has passed. Accepting the confirmation
 * screen loads the app icon on the io scheduler and requests a shortcut; the next resume checks
 * whether that shortcut exists and answers the web app's AddToHomeScreen event with success or a
 * user-denied error.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.app.Activity
import com.vk.core.util.Screen
import com.vk.core.util.ShortcutUtil
import com.vk.stat.scheme.SchemeStat
import com.vk.superapp.api.dto.app.AddToMainScreenSuggestion
import com.vk.superapp.api.dto.app.AppLifecycleEvent
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.EventFactory
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.base.js.bridge.VkUiPresenter
import com.vk.superapp.browser.utils.Stopwatch
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.js.bridge.events.AddToHomeScreen
import com.vk.superapp.js.bridge.events.EventNames
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID

internal class ShortcutController(
    private val view: View,
    private val presenter: VkUiPresenter,
    private val browser: VkBrowser
) {

    /**
     * Started on resume, paused on pause and stopped on destroy; handleOnClose compares its
     * elapsed time with the suggestion's showOnCloseAfter threshold.
     */
    private val stopwatch = Stopwatch()

    /**
     * Server answer from needShowAddToMainScreen; once it is set, no further fetch is made.
     */
    private var suggestion: AddToMainScreenSuggestion? = null
    /**
     * Set after the first automatic dialog so that showDialogForEvent shows at most one per
     * controller; showDialog does not check it.
     */
    private var dialogAutoShown = false

    private var resumed = false

    // Id of the last requested shortcut, checked for existence when the screen resumes
    private var pendingShortcutId: String? = null
    /**
     * Set when the suggestion asks for a start dialog but arrives while paused; the next
     * handleOnResume consumes and clears it.
     */
    private var pendingDialogForAppStart = false
    /**
     * Non-null while a fetch is in flight, which stops a second trigger from starting a duplicate
     * request.
     */
    private var suggestionDisposable: Disposable? = null

    interface View {
        fun getActivity(): Activity?
        fun getDisposables(): CompositeDisposable
    }

    /**
     * Returns silently when there is no activity. The icon lookup sits inside defer, so with
     * subscribeOn it runs on the io scheduler. The fresh UUID is remembered so handleOnResume can
     * check whether the launcher actually created this shortcut.
     */
    fun addToHomeScreen() {
        val activity = view.getActivity() ?: return
        val app = presenter.requireApp()
        view.getDisposables().add(
            Single.defer {
                val url = app.icon.getImageByWidth(ShortcutHelper.getWidgetIconSize(activity)).url
                superappImage.loader
                    .loadBitmap(url)
                    .map { bitmap -> ShortcutHelper.createShortCutInfo(bitmap, app) }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    pendingShortcutId = UUID.randomUUID().toString()
                    ShortcutHelper.createDialogWidget(activity, it, pendingShortcutId)
                    presenter.browserAnalytics?.trackShortcutAdded(isFromRequest = false)
                }, { WebLogger.e(it) })
        )
    }

    fun handleOnClose(onReadyToClose: (() -> Unit)? = null) {
        val suggestion = suggestion
        // With no suggestion, unsupported shortcuts or a shortcut that already exists, closing
        // goes ahead at once.
        if (suggestion == null || !canShowShortcutDialog()) {
            onReadyToClose?.invoke()
            return
        }
        val webTime = stopwatch.elapsedTime
        // Example: with showOnCloseAfter 30000 and 45000 elapsed the dialog is shown, and with
        // 20000 elapsed closing proceeds. When the dialog does show, onReadyToClose is not called.
        if (suggestion.needToShowOnClose && suggestion.showOnCloseAfter <= webTime) {
            showDialogForEvent(AppLifecycleEvent.ON_CLOSE, onReadyToClose)
        } else {
            onReadyToClose?.invoke()
        }
    }

    fun handleOnDestroy() {
        stopwatch.stop()
    }

    fun handleOnGameInstalled() {
        ThreadUtils.runUiThread {
            fetchAddToMainScreenSuggestionIfNeeded()
        }
    }

    fun handleOnPageLoaded() {
        ThreadUtils.runUiThread {
            // An app that is not installed, or not yet known to the presenter, skips the fetch
            // here.
            if (checkInstalled()) {
                fetchAddToMainScreenSuggestionIfNeeded()
            }
        }
    }

    fun handleOnPause() {
        resumed = false
        stopwatch.pause()
    }

    fun handleOnResume() {
        resumed = true
        stopwatch.start()
        // Shows a start dialog that was deferred because the fetch finished while paused, and
        // checks shortcut support and existence again first.
        if (pendingDialogForAppStart) {
            pendingDialogForAppStart = false
            val suggestion = suggestion
            if (suggestion != null && suggestion.needToShowOnStart && canShowShortcutDialog()) {
                showDialogForEvent(AppLifecycleEvent.ON_START)
            }
        }

        // A shortcut was requested before the screen was left, and whether it exists now decides
        // the bridge answer. A missing activity counts as not created and yields the user-denied
        // error.
        if (pendingShortcutId != null) {
            val activity = view.getActivity()
            val context = activity?.applicationContext
            val isShortcutExists = if (activity != null && context != null) {
                ShortcutHelper.isShortcutExists(context, presenter.appId, pendingShortcutId!!)
            } else {
                null
            }
            if (isShortcutExists == true) {
                browser.sendResponse(
                    EventNames.AddToHomeScreen,
                    AddToHomeScreen.Response(data = AddToHomeScreen.Response.Data(true))
                )
            } else {
                browser.sendError(
                    EventNames.AddToHomeScreen,
                    AddToHomeScreen.Error(clientError = EventFactory.createUserDeniedError(EventNames.AddToHomeScreen, browser))
                )
            }
        }
        // Cleared in every case so that each request is answered only once.
        pendingShortcutId = null
    }

    fun showDialog() {
        ThreadUtils.runUiThread {
            showDialogInternal()
        }
    }

    private fun canShowShortcutDialog(): Boolean {
        val activity = view.getActivity()
        if (activity == null || !ShortcutUtil.isShortcutsSupported(activity)) {
            return false
        }
        // This checks by app id alone, unlike handleOnResume, which also passes the requested
        // shortcut id.
        return !ShortcutHelper.isShortcutExists(activity, presenter.appId)
    }

    private fun checkInstalled(): Boolean {
        return presenter.optionalApp()?.installed ?: false
    }

    private fun fetchAddToMainScreenSuggestionIfNeeded() {
        // Skips when a suggestion is already known, a request is running, or no dialog could be
        // shown.
        if (suggestion != null || suggestionDisposable != null || !canShowShortcutDialog()) {
            return
        }
        view.getDisposables().add(
            superappApi.app.needShowAddToMainScreen(presenter.appId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { suggestionDisposable = it }
                .doFinally { suggestionDisposable = null }
                .subscribe({
                    suggestion = it
                    // A start dialog shows immediately only while resumed; otherwise it waits for
                    // the next resume.
                    if (it.needToShowOnStart) {
                        if (resumed) {
                            if (canShowShortcutDialog()) {
                                showDialogForEvent(AppLifecycleEvent.ON_START)
                            }
                        } else {
                            pendingDialogForAppStart = true
                        }
                    }
                }, { WebLogger.e(it) })
        )
    }

    private fun showConfirmationDialog(activity: Activity) {
        val title = if (presenter.isHtmlGame) {
            activity.getString(R.string.vk_apps_add_game_to_home_screen_shortcut_title, presenter.optionalApp()?.title)
        } else {
            activity.getString(R.string.vk_apps_add_app_to_home_screen_shortcut_title, presenter.optionalApp()?.title)
        }
        val subtitle = if (presenter.isHtmlGame) {
            activity.getString(R.string.vk_apps_add_game_to_home_screen_shortcut_subtitle)
        } else {
            activity.getString(R.string.vk_apps_add_app_to_home_screen_shortcut_subtitle)
        }
        // Falls back to an empty photo URL when the app or its 72dp icon is unavailable.
        val photo = presenter.optionalApp()?.icon?.getImageByWidth(Screen.dp(72))?.url ?: ""
        val clientPermission = SuperappUiRouterBridge.ClientPermission.HomeScreenShortcut(photo, title, subtitle)
        superappUiRouter.openConfirmationScreen(
            clientPermission,
            object : WebAppBottomSheetData.OnClickListener {
                // Dismissing and declining both answer the web app with the same user-denied
                // error; only onPositive goes on to addToHomeScreen.
                override fun onCancel() {
                    browser.sendError(
                        EventNames.AddToHomeScreen,
                        AddToHomeScreen.Error(clientError = EventFactory.createUserDeniedError(EventNames.AddToHomeScreen, browser))
                    )
                }

                override fun onNegative() {
                    browser.sendError(
                        EventNames.AddToHomeScreen,
                        AddToHomeScreen.Error(clientError = EventFactory.createUserDeniedError(EventNames.AddToHomeScreen, browser))
                    )
                }

                override fun onPositive() {
                    addToHomeScreen()
                }
            }
        )
    }

    /**
     * With no activity, or after one automatic dialog, onReady runs immediately. When the dialog
     * shows, onReady is not called, and the server is told which lifecycle event triggered it.
     */
    private fun showDialogForEvent(event: AppLifecycleEvent, onReady: (() -> Unit)? = null) {
        val activity = view.getActivity()
        if (activity != null && !dialogAutoShown) {
            showConfirmationDialog(activity)
            dialogAutoShown = true
            view.getDisposables().add(
                superappApi.app
                    .sendAddToMainScreenDeviceShown(presenter.appId, event)
                    .subscribe({ }, { WebLogger.e(it) })
            )
        } else {
            onReady?.invoke()
        }
    }

    /**
     * Opens the confirmation screen on demand, without the once-only flag or the shortcut support
     * and existence checks.
     */
    fun showDialogInternal() {
        val activity = view.getActivity() ?: return
        showConfirmationDialog(activity)
    }
}
