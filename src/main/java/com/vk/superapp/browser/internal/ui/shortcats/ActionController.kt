/*
 * Decides whether and when to show a server-chosen action suggestion for a mini app: recommend it,
 * add a home screen shortcut, show a notification or discount popup, or join a community. Host
 * lifecycle calls drive it: a page load or game install starts a needToShowAction request, the
 * result is stored in suggestion, and it is shown at once or held until the next resume. The
 * fields suggestion, pendingRequest, actionShown and showOnStartPending gate the flow, so a new
 * request is skipped while one runs and each controller shows a suggestion at most once. The
 * shortcut flow runs from a confirmation sheet to an icon load on an io thread to the system pin
 * dialog; the next resume checks whether the pinned shortcut exists and reports to the page. A
 * stopwatch counts resumed time, which decides whether a suggestion is shown on close.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.app.Activity
import android.graphics.Bitmap
import android.widget.TextView
import com.vk.api.generated.apps.dto.AppsNeedToShowActionPlaceIdDto
import com.vk.core.snackbar.CoreSnackbar
import com.vk.core.util.Screen
import com.vk.core.util.ShortcutUtil
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.api.dto.app.AppLifecycleEvent
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.api.dto.personal.PersonalDiscount
import com.vk.superapp.api.internal.requests.app.AddActionSuggestion
import com.vk.superapp.api.internal.requests.app.AddActionSuggestion.Action
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.bridges.dto.analytics.DialogActionClick
import com.vk.superapp.bridges.superappAnalytics
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.bridges.superappNotification
import com.vk.superapp.bridges.superappUiRouter
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.EventFactory
import com.vk.superapp.browser.internal.browser.VkBrowser
import com.vk.superapp.browser.internal.delegates.VkUiBrowserPresenter
import com.vk.superapp.browser.utils.Stopwatch
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.js.bridge.events.AddToHomeScreen
import com.vk.superapp.js.bridge.events.EventNames
import com.vk.superapp.js.bridge.events.RecommendAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Each instance serves one browser screen, and all Rx subscriptions go into view.disposables, so
 * disposing that container cancels the controller's pending work.
 */
internal class ActionController(
    private val view: View,
    private val presenter: VkUiBrowserPresenter,
    private val browser: VkBrowser
) {

    /**
     * Runs only between resume and pause, so its elapsed time counts foreground time only.
     * handleOnClose compares that time with showOnCloseAfter.
     */
    private val stopwatch: Stopwatch = Stopwatch()

    /**
     * Holds the last suggestion from the server, or the one built locally by createShortcutDialog.
     * While it is non-null, requestNeedToShowAction makes no new request.
     */
    private var suggestion: AddActionSuggestion? = null

    /**
     * Holds the random id given to the shortcut last offered to the system. handleOnResume looks
     * it up and then clears it.
     */
    private var pendingShortcut: ShortcutPendingData? = null

    /**
     * Set in doOnSubscribe and cleared in doFinally, so it is non-null only while a
     * needToShowAction call is in flight.
     */
    private var pendingRequest: Disposable? = null

    /**
     * Kept so that handleOnPause can hide the recommendation snackbar.
     */
    private var snackbar: CoreSnackbar? = null

    private var resumed = false
    private var actionShown = false
    /**
     * Set when a suggestion that should show on start arrives while the screen is paused. The next
     * handleOnResume shows it.
     */
    private var showOnStartPending = false

    val elapsedTimeInSeconds: Int get() = stopwatch.elapsedTimeInSeconds

    /**
     * Each read builds a new request Single, and nothing here subscribes to it.
     */
    val personalDiscount: Single<PersonalDiscount>
        get() = superappApi.orders.getPersonalDiscount()

    /**
     * The request and any dialog it leads to run on the UI thread, because they read the activity
     * and may open UI.
     */
    fun handleOnPageLoaded() {
        ThreadUtils.runUiThread {
            retryActionOnPageLoad()
        }
    }

    fun showAddOnHomeScreenDialog() {
        ThreadUtils.runUiThread {
            openAddShortcutDialog()
        }
    }

    private fun retryActionOnPageLoad() {
        val app = presenter.optionalApp()

        // HTML games wait until installed, and other apps request at once. For example, a game
        // with installed = false gives false, so the request waits for handleOnGameInstalled. A
        // null app never requests.
        val shouldStillLoad = app != null && (app.isHtmlGame && app.installed || !app.isHtmlGame)

        if (shouldStillLoad) {
            requestNeedToShowAction()
        }
    }

    /**
     * Makes the request that retryActionOnPageLoad skipped for a game that was not yet installed.
     */
    fun handleOnGameInstalled() {
        ThreadUtils.runUiThread {
            requestNeedToShowAction()
        }
    }

    fun handleOnResume() {
        resumed = true
        stopwatch.start()

        // Conditions may change while paused, for example a shortcut may be added, so
        // shouldShowSuggestion is checked again before showing.
        if (showOnStartPending) {
            showOnStartPending = false
            val suggestion = suggestion

            if (suggestion != null && suggestion.needToShowOnStart && shouldShowSuggestion()) {
                showActionSuggestion(AppLifecycleEvent.ON_START)
            }
        }

        // RECOMMEND is never cleared, so every resume sends the current isRecommended value to the
        // page again.
        if (suggestion?.actionType == Action.RECOMMEND) {
            browser.sendResponse(
                EventNames.Recommend,
                RecommendAction.Response(
                    data = RecommendAction.Response.Data(
                        result = presenter.requireApp().isRecommended == true
                    )
                )
            )
        } else if (suggestion?.actionType == Action.ADD_TO_MAIN_SCREEN) {
            // Returns when no shortcut was offered, for example when the ADD_TO_MAIN_SCREEN
            // suggestion came from the server and the user has not confirmed it yet.
            val pendingShortcutIdentifier = pendingShortcut?.pendingIdForShortcut ?: return

            val context = view.activity?.applicationContext
            val shortcutAdded = context?.let {
                ShortcutHelper.isShortcutExists(it, presenter.appId, pendingShortcutIdentifier)
            }

            // shortcutAdded is null when there is no activity, and that case sends the user-denied
            // error.
            if (shortcutAdded == true) {
                presenter.browserAnalytics?.trackShortcutAdded(
                    isFromRequest = pendingShortcut?.source == ShortcutPendingData.ShortcutSource.REQUEST
                )
                browser.sendResponse(
                    EventNames.AddToHomeScreen,
                    AddToHomeScreen.Response(
                        data = AddToHomeScreen.Response.Data(true)
                    )
                )
            } else {
                browser.sendError(
                    EventNames.AddToHomeScreen,
                    AddToHomeScreen.Error(
                        clientError = EventFactory.createUserDeniedError(
                            EventNames.AddToHomeScreen,
                            browser
                        )
                    )
                )
            }

            // Clearing both fields ends the shortcut round trip, so the result is not sent again,
            // and lets requestNeedToShowAction run again.
            this.pendingShortcut = null
            this.suggestion = null
        }
    }

    fun handleOnPause() {
        resumed = false
        stopwatch.pause()
        snackbar?.hide()
    }

    fun handleOnDestroy() {
        stopwatch.stop()
    }

    /**
     * Skips the call when a suggestion is already stored or a request is running, so one page load
     * or install yields at most one suggestion.
     */
    private fun requestNeedToShowAction() {
        if (suggestion != null || pendingRequest != null) {
            return
        }

        superappApi.app.needToShowAction(
            app_id = presenter.appId,
            referrer = presenter.sourceUrl
        )
            .doOnSubscribe {
                // The disposable is stored as soon as the request subscribes, before any result
                // arrives, so a call made during the flight returns early.
                pendingRequest = it
                view.disposables.add(it)
            }
            .doFinally { pendingRequest = null }
            .subscribe(::onSuggestionLoaded, WebLogger::e)
    }

    /**
     * Unlike requestNeedToShowAction, this ignores a stored suggestion and asks for the ORDER
     * place. It only skips while another request is in flight.
     */
    fun onSuccessOrder() {
        if (pendingRequest != null) return

        superappApi.app.needToShowAction(
            app_id = presenter.appId,
            referrer = presenter.sourceUrl,
            placeId = AppsNeedToShowActionPlaceIdDto.ORDER
        )
            .doOnSubscribe { pendingRequest = it }
            .doFinally { pendingRequest = null }
            .subscribe(::onOrderSuggestionLoaded, WebLogger::e)
            .also {
                view.disposables.add(it)
            }
    }

    /**
     * Shows at once, with no resumed or shouldShowSuggestion check. showActionSuggestion still
     * refuses when a suggestion was already shown.
     */
    private fun onOrderSuggestionLoaded(suggestion: AddActionSuggestion) {
        this.suggestion = suggestion
        showActionSuggestion(AppLifecycleEvent.ON_START)
    }

    private fun onSuggestionLoaded(suggestion: AddActionSuggestion) {
        this.suggestion = suggestion

        // needToShowOnStart = false only stores the suggestion. It may still be shown on close by
        // handleOnClose.
        if (suggestion.needToShowOnStart && shouldShowSuggestion()) {
            if (resumed) {
                showOnStartPending = false
                showActionSuggestion(AppLifecycleEvent.ON_START)
            } else {
                showOnStartPending = true
            }
        }
    }

    /**
     * ADD_TO_MAIN_SCREEN passes only when the activity supports shortcuts and the app has no
     * shortcut yet. NOTIFICATIONS_AUTO_PERMISSION passes only for apps that are not internal.
     * NONE, null and other types give false.
     */
    private fun shouldShowSuggestion(): Boolean {
        val result = when {
            suggestion?.actionType == Action.RECOMMEND -> true
            suggestion?.actionType == Action.ADD_TO_MAIN_SCREEN
                && view.activity.let {
                    it != null && ShortcutUtil.isShortcutsSupported(it) &&
                        !ShortcutHelper.isShortcutExists(it, presenter.appId)
                } -> true
            suggestion?.actionType == Action.RECOMMENDATION_FROM_NOTIFICATION -> true
            suggestion?.actionType == Action.NOTIFICATIONS_AUTO_PERMISSION
                && !presenter.isInternal -> true
            suggestion?.actionType == Action.PERSONAL_DISCOUNT -> true
            suggestion?.actionType == Action.ADD_TO_COMMUNITY -> true
            else -> false
        }

        return result
    }

    /**
     * onReadyToClose is called only on the early exits. When a suggestion is shown, it is not
     * called here.
     */
    private fun showActionSuggestion(event: AppLifecycleEvent, onReadyToClose: (() -> Unit)? = null) {
        val activity = view.activity

        if (activity == null || actionShown) {
            onReadyToClose?.invoke()
            return
        }

        val suggestionApp = suggestion

        if (suggestionApp == null) {
            onReadyToClose?.invoke()
            return
        }

        var isRecommenderOrIsRecommendedApp = false

        // An app that is already recommended gets neither recommendation prompt, and the call ends
        // as if nothing were pending.
        if (suggestion?.actionType == Action.RECOMMEND || suggestion?.actionType == Action.RECOMMENDATION_FROM_NOTIFICATION) {
            isRecommenderOrIsRecommendedApp = presenter.optionalApp()?.isRecommended == true
        }

        if (isRecommenderOrIsRecommendedApp) {
            onReadyToClose?.invoke()
            return
        }

        when (suggestion?.actionType) {
            Action.RECOMMEND -> {
                val recommendDialogTitle = activity.getString(R.string.vk_apps_recommendation_dialog_title)
                val recommendDialogSubtitle = activity.getString(R.string.vk_apps_recommendation_dialog_subtitle)

                superappUiRouter.openConfirmationScreen(
                    clientPermission = SuperappUiRouterBridge.ClientPermission.Recommendation(
                        title = recommendDialogTitle,
                        subtitle = recommendDialogSubtitle
                    ),
                    onClickListener = object : WebAppBottomSheetData.OnClickListener {
                        override fun onPositive() {
                            superappAnalytics.trackDialogActionClick(
                                appId = presenter.appId, click = DialogActionClick.RECOMMENDATION_MODAL_RECOMMEND
                            )
                            presenter.view.sendRecommendation(
                                appId = presenter.appId,
                                recommend = true,
                                sendFromServer = true
                            )
                        }

                        override fun onCancel() {
                            onNegative()
                        }

                        override fun onNegative() {
                            superappAnalytics.trackDialogActionClick(
                                appId = presenter.appId, click = DialogActionClick.RECOMMENDATION_MODAL_CANCEL
                            )
                        }
                    }
                )
            }
            // REQUEST marks this as server-initiated, which turns on the confirm analytics and the
            // isFromRequest flag on resume.
            Action.ADD_TO_MAIN_SCREEN -> showAddAppOnHomeScreenDialog(activity, ShortcutPendingData.ShortcutSource.REQUEST)
            Action.RECOMMENDATION_FROM_NOTIFICATION -> {
                val notificationText = suggestion?.recommendationText

                // With no text, nothing is displayed, but the code below still marks the action as
                // shown and reports it.
                if (notificationText != null) {
                    val layout: android.view.View? = activity.layoutInflater
                        .inflate(R.layout.vk_recommendation_request_snackbar, null)
                    layout?.findViewById<TextView>(R.id.tv_title)?.text = notificationText

                    val snackbar = CoreSnackbar.Builder(activity)
                        .setContentView(layout)
                        .setShowDuration(RECOMMEND_FROM_NOTIFICATIONS_POPUP_SHOW_DURATION)
                        .setMargin(Screen.dp(8))
                        .create()
                    this.snackbar = snackbar.showInWindow(activity.window)
                }
            }
            Action.NOTIFICATIONS_AUTO_PERMISSION -> {
                // The flag is set on the local app model before the popup opens.
                presenter.requireApp().isNotificationsEnabled = true
                presenter.view.showNotificationsPopup(presenter.isHtmlGame)
            }
            Action.PERSONAL_DISCOUNT -> {
                suggestion?.recommendationText?.let {
                    presenter.view.showPersonalDiscountPopup(it)
                }
            }
            Action.ADD_TO_COMMUNITY -> showGroupJoinRequest()
            // NONE returns before actionShown is set, so it is neither marked shown nor reported.
            Action.NONE -> return
            else -> Unit
        }

        // Never reset, so every later showActionSuggestion call on this controller returns early.
        actionShown = true

        superappApi.app.sendActionShown(
            presenter.appId,
            event,
            suggestion!!.actionType.value
        )
            .subscribe({}, WebLogger::e)
            .also {
                view.disposables.add(it)
            }
    }

    /**
     * Fetches the group first, so the permission sheet can show it. A missing group id or a failed
     * fetch shows nothing.
     */
    private fun showGroupJoinRequest() {
        val groupId = suggestion?.needToShowGroupId ?: return

        superappApi.group
            .sendGroupsGetById(groupId)
            .subscribe(::requestUserPermission, ::logSuggestionError)
            .also {
                view.disposables.add(it)
            }
    }

    private fun logSuggestionError(throwable: Throwable) {
        WebLogger.d("$throwable")
    }

    /**
     * defer delays the icon URL lookup and bitmap load until subscription on the io scheduler. The
     * result is handled on the main thread, where the dialog is built.
     */
    fun addToHomeScreen(source: ShortcutPendingData.ShortcutSource) {
        val context = view.activity ?: return
        val app = presenter.requireApp()

        view.disposables.add(
            Single.defer {
                loadShortcutInfo(app, context)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        createShortcutDialog(source, context, it)
                    },
                    WebLogger::e
                )
        )
    }

    private fun createShortcutDialog(source: ShortcutPendingData.ShortcutSource, context: Activity, shortcutInfo: ShortcutInfo) {
        // The local ADD_TO_MAIN_SCREEN suggestion makes the next handleOnResume check the shortcut
        // result, and it blocks new server requests until then.
        suggestion = AddActionSuggestion(false, false, 0L, Action.ADD_TO_MAIN_SCREEN, "")
        // A fresh UUID for each attempt lets the resume check find this exact shortcut, not an
        // older one.
        pendingShortcut = ShortcutPendingData(
            UUID.randomUUID().toString(),
            source
        )

        ShortcutHelper.createDialogWidget(context, shortcutInfo, pendingShortcut?.pendingIdForShortcut)
    }

    private fun loadShortcutInfo(app: WebApiApplication, context: Activity): Single<ShortcutInfo> {
        // Picks the icon variant that matches the launcher widget icon size for this activity.
        val url = app.icon.getImageByWidth(ShortcutHelper.getWidgetIconSize(context)).url

        return superappImage.loader
            .loadBitmap(url)
            .map {
                createShortcutFromBitmap(app, it)
            }
    }

    private fun createShortcutFromBitmap(app: WebApiApplication, bitmap: Bitmap): ShortcutInfo =
        ShortcutHelper.createShortCutInfo(bitmap, app)

    private fun requestUserPermission(group: WebGroup) {
        superappUiRouter.openConfirmationScreen(
            SuperappUiRouterBridge.ClientPermission.GroupJoin(group),
            object : WebAppBottomSheetData.OnClickListener {
                override fun onPositive() {
                    joinGroup(group)
                }

                override fun onNegative() = Unit
                override fun onCancel() = Unit
            }
        )
    }

    private fun joinGroup(group: WebGroup) {
        superappApi.group
            .sendGroupsJoin(groupId = group.id, notSure = false)
            .doOnNext(::onGroupJoinResult)
            .subscribe({}, ::logThrowable)
            .also {
                view.disposables.add(it)
            }
    }

    /**
     * Notifies that groups were updated whatever the boolean result is.
     */
    private fun onGroupJoinResult(result: Boolean) {
        superappNotification?.notifyGroupsUpdated()
    }

    private fun logThrowable(throwable: Throwable) {
        WebLogger.d(throwable.toString())
    }

    /**
     * REQUEST is used for server suggestions and BRIDGE for page calls. Only REQUEST records the
     * confirm analytics, while both paths reach addToHomeScreen on confirm.
     */
    private fun showAddAppOnHomeScreenDialog(activity: Activity, source: ShortcutPendingData.ShortcutSource) {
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
        val app = presenter.optionalApp()
        val iconUrl = app?.icon?.getImageByWidth(Screen.dp(72))?.url ?: ""

        superappUiRouter.openConfirmationScreen(
            clientPermission = SuperappUiRouterBridge.ClientPermission.HomeScreenShortcut(
                iconUrl = iconUrl,
                title = title,
                subtitle = subtitle
            ),
            onClickListener = object : WebAppBottomSheetData.OnClickListener {
                override fun onPositive() {
                    if (source == ShortcutPendingData.ShortcutSource.REQUEST) {
                        presenter.browserAnalytics?.trackAddShortcutConfirm()
                    }

                    addToHomeScreen(source)
                }

                // Dismissing the sheet sends the same user-denied error to the page as pressing
                // the negative button.
                override fun onCancel() {
                    browser.sendError(
                        EventNames.AddToHomeScreen,
                        AddToHomeScreen.Error(
                            clientError = EventFactory.createUserDeniedError(
                                EventNames.AddToHomeScreen,
                                browser
                            )
                        )
                    )
                }

                override fun onNegative() {
                    browser.sendError(
                        EventNames.AddToHomeScreen,
                        AddToHomeScreen.Error(
                            clientError = EventFactory.createUserDeniedError(
                                EventNames.AddToHomeScreen,
                                browser
                            )
                        )
                    )
                }
            }
        )
    }

    private fun openAddShortcutDialog() {
        view.activity?.let {
            showAddAppOnHomeScreenDialog(it, ShortcutPendingData.ShortcutSource.BRIDGE)
        }
    }

    /**
     * The callback tells the host it may close the screen. It is called at once unless an on-close
     * suggestion is shown.
     */
    fun handleOnClose(onReadyToClose: (() -> Unit)? = null) {
        val suggestion = suggestion

        // An ADD_TO_MAIN_SCREEN suggestion that can no longer apply, because there is no activity,
        // no shortcut support or the shortcut already exists, closes at once.
        if (suggestion != null && suggestion.actionType == Action.ADD_TO_MAIN_SCREEN) {
            val activity = view.activity

            if (activity == null ||
                !ShortcutUtil.isShortcutsSupported(activity) ||
                ShortcutHelper.isShortcutExists(activity, presenter.appId)
            ) {
                onReadyToClose?.invoke()
                return
            }
        }

        // Closes at once unless the suggestion wants showing on close and enough foreground time
        // has passed. For example, with showOnCloseAfter 30 and an elapsed time of 10 in the same
        // unit, the screen closes without a suggestion.
        if (suggestion == null || !suggestion.needToShowOnClose || suggestion.showOnCloseAfter > stopwatch.elapsedTime) {
            onReadyToClose?.invoke()
        } else {
            showActionSuggestion(AppLifecycleEvent.ON_CLOSE, onReadyToClose)
        }
    }

    companion object {
        /**
         * Ten seconds, which is 10000 ms, passed to the snackbar show duration.
         */
        private val RECOMMEND_FROM_NOTIFICATIONS_POPUP_SHOW_DURATION = TimeUnit.SECONDS.toMillis(10)
    }

    /**
     * Supplied by the hosting screen. activity is null when none is attached, and most entry
     * points then do nothing.
     */
    internal interface View {
        val disposables: CompositeDisposable

        val activity: Activity?
    }
}
