/*
 * Routes actions, deep link intents, scheme links and route JSON to the activity currently
 * registered as the handler context. Entry points store work in two atomic slots, a pending Action
 * and a pending Intent, and routePendingAction takes both once the app initializing state is
 * final; before that it starts the initializing intent and leaves them waiting for a later
 * checkAction or tryToGetInApp. Activity lifecycle code must call registerActionHandler before
 * routing can reach any screen, because with no registered context nothing is routed. Deep link
 * strings and JSON become ActionParams, are resolved to an Action by ActionFacade on the work
 * scheduler, and return through dispatchAction into handleAction on the main scheduler.
 */
package com.selmetec.youla.main.navigation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analytics.AppAnalytics
import com.selmetec.youla.appactions.AtomicHolder
import com.selmetec.youla.appactions.AuthActionFilter
import com.selmetec.youla.appactions.YActionHandler
import com.selmetec.youla.base.action.api.ActionHandler
import com.selmetec.youla.base.action.api.factory.ActionFacade
import com.selmetec.youla.base.action.api.model.DefaultAction
import com.selmetec.youla.base.action.api.model.IgnoreAction
import com.selmetec.youla.base.action.api.model.UriAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.action.api.model.base.ActionParams
import com.selmetec.youla.base.action.api.model.base.isIgnore
import com.selmetec.youla.base.performance.PerformanceManager
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.contract.PushContract
import com.selmetec.youla.features.service_request.domain.ServiceRequestAnalytics
import com.selmetec.youla.main.AppInitializingStateManager
import com.selmetec.youla.main.isFirstAndInfo
import com.selmetec.youla.main.casa.CasaIntent
import com.selmetec.youla.main.start.InfoActivity
import com.selmetec.youla.main.start.isYoulaSchemeLink
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.lifecycle.ActivityTracker
import com.selmetec.youla.presentation.router.AppRouter
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONObject
import timber.log.Timber

@Singleton
@SuppressLint("CheckResult")
class YAppRouter @Inject constructor(
    private val actionFacade: ActionFacade,
    private val appInitializingStateManager: AppInitializingStateManager,
    val actionHandler: YActionHandler,
    private val authActionFilter: AuthActionFilter,
    private val schedulersFactory: SchedulersFactory,
    private val serviceRequestAnalytics: ServiceRequestAnalytics,
    private val activityTracker: ActivityTracker,
    private val performanceManager: PerformanceManager,
    private val appAnalytics: AppAnalytics
) : ActionHandler, AppRouter {

    private val deeplinkScheme = "youla://"

    /**
     * IgnoreAction marks the slot as empty; readers take it with getAndSet(IgnoreAction()) so each
     * stored action is consumed at most once.
     */
    private val pendingAction = AtomicReference<Action>(IgnoreAction())
    /**
     * Null means no intent is waiting; a stored intent is later launched with clearTask by
     * routePendingAction when no real action competes with it.
     */
    private val pendingIntent = AtomicReference<Intent>()
    private val actionParamsFactory = actionFacade.actionParamsFactory

    /**
     * Holds each deep link string passed to loadDeeplink; the scheme intent path and the UriAction
     * path return early for a string already present.
     */
    val handledUris = HashSet<String>()

    /**
     * The intent is stored before any check, so with no registered activity, or an app that is
     * still initializing, it stays pending for routePendingAction. When initialization is final,
     * it is executed at once and the slot is cleared only if execute reports success.
     */
    fun handleDeepLinkIntent(inIntent: Intent) {
        pendingIntent.set(inIntent)
        val activity = actionHandler.handlerContextHolder.get() as BaseActivity?
        if (activity != null) {
            val appInitializingState = appInitializingStateManager.getAppInitializingState(activity)
            if (appInitializingState.isFinal) {
                val casaIntent = CasaIntent()
                    .fromIntent(inIntent)

                val executed = casaIntent.execute(activity)
                if (executed) {
                    pendingIntent.set(null)
                }
            } else {
                val initializingIntent =
                    appInitializingStateManager.prepareInitializingIntent(activity, appInitializingState)
                startIntentIfNotNull(activity, initializingIntent)
            }
        }
    }

    /**
     * Non-BaseActivity screens are ignored; the first BaseActivity fills an empty holder, and any
     * later non-info BaseActivity takes over as the handler context.
     */
    fun registerActionHandler(activity: Activity) {
        if (activity !is BaseActivity) return

        val handlerContext = actionHandler.handlerContextHolder.get() as BaseActivity?
        when {
            handlerContext == null -> {
                (actionHandler.handlerContextHolder as AtomicHolder<BaseActivity>).set(activity)
            }
            // an info screen never replaces an already registered handler context
            activity is InfoActivity -> {}
            else -> {
                (actionHandler.handlerContextHolder as AtomicHolder<BaseActivity>).set(activity)
            }
        }
    }

    /**
     * Counterpart to registerActionHandler, passing the released activity to the holder's clear.
     */
    fun ensureActivityRelease(activity: Activity) {
        if (activity !is BaseActivity) return

        (actionHandler.handlerContextHolder as AtomicHolder<BaseActivity>).clear(activity)
    }

    /**
     * The filtered action is stored as pending before the finishing check, so when the current
     * context is finishing the action is not lost but waits for checkAction or the next routing
     * pass. Only a first info screen, per isFirstAndInfo, routes through a fresh CasaIntent.
     */
    override fun handleAction(action: Action) {
        Timber.d("try handleAction $action")
        if (action.isIgnore()) return

        pendingAction.set(authActionFilter.checkAndGet(action))
        val activity = actionHandler.handlerContextHolder.get() as BaseActivity?
        if (activity != null && activity.isFinishing) {
            return
        }

        val activityContext = actionHandler.handlerContextHolder.get() as BaseActivity?
        val isFirstAndInfo = activityContext?.isFirstAndInfo(activityTracker) ?: false

        routePendingAction(needStartCasa = isFirstAndInfo)
    }

    /**
     * Takes the pending action and replays it through handleAction, which filters and stores it
     * again; an empty slot yields an IgnoreAction and returns immediately.
     */
    fun checkAction() {
        val action = pendingAction.getAndSet(IgnoreAction())
        handleAction(action)
    }

    /**
     * An ignored argument keeps whatever action is already pending. Routing always uses
     * needStartCasa, so the app is entered through a task-clearing CasaIntent.
     */
    fun tryToGetInApp(action: Action = IgnoreAction()) {
        val actionIsValid = !action.isIgnore()
        if (actionIsValid) {
            pendingAction.set(action)
        }

        routePendingAction(needStartCasa = true)
    }

    /**
     * The callback runs only for app scheme links with data, which makes dataString non-null.
     */
    private fun handleYoulaSchemeIntent(intent: Intent, handleIntent: (String) -> Unit) {
        if (isYoulaSchemeLink(intent) && intent.data != null) {
            val intentUri = intent.dataString!!
            handleIntent(intentUri)
        }
    }

    fun tryHandleSchemeIntent(intent: Intent) {
        // The extra is removed once read so handling the same intent again does not replay the
        // action.
        val yAction: Action? = intent.getParcelableExtra<Action>("yaction")?.apply {
            intent.removeExtra("yaction")
        }

        if (yAction != null) {
            handleAction(yAction)
        } else {
            handleYoulaSchemeIntent(intent) { intentUri ->
                if (handledUris.contains(intentUri)) return@handleYoulaSchemeIntent
                appAnalytics.deeplink(intent)
                loadDeeplink(intentUri) { Uri.parse(intentUri) }
            }
        }
    }

    /**
     * Returns null for null input and Unit otherwise. Only strings starting with deeplinkScheme
     * are processed, and this path neither checks nor records handledUris.
     */
    fun handleMtDeepLink(mtDeeplink: String?): Unit? = mtDeeplink?.let {
        Timber.d("mt link: $mtDeeplink")
        if (mtDeeplink.startsWith(deeplinkScheme)) {
            openServiceRequestDeeplink(mtDeeplink)
            putPerformanceAttributes()
            Single.fromCallable { Uri.parse(mtDeeplink) }
                .map(actionParamsFactory::deeplink)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnError(Timber::e)
                .subscribe(::handleDeepLinkParams)
        }
    }

    //region route json
    override fun handleRouteJson(jsonObject: JSONObject, source: Source) {
        handleRouteJson(jsonObject, source, null)
    }

    fun handleRouteJson(
        jsonObject: JSONObject,
        source: Source,
        customHandler: ((Action) -> Unit)? = null
    ) {
        Timber.d("handleRouteJson: $jsonObject sourceScreen: ${source.screen}")
        handleActionParams(actionParamsFactory.json(jsonObject), source, customHandler)
    }
    //endregion

    private fun handleActionParams(
        actionParams: ActionParams,
        source: Source,
        customScreenHandler: ((Action) -> Unit)? = null
    ) {
        Timber.d("handleActionParamsJson: $actionParams sourceScreen: ${source.screen}")
        // Resolution errors are logged and replaced by DefaultAction, so the subscriber always
        // receives an action to dispatch.
        actionFacade.getActionByParams(actionParams, source)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnError { Timber.e(it) }
            .onErrorReturnItem(DefaultAction())
            .subscribe { action ->
                dispatchAction(actionParams, action, customScreenHandler)
            }
    }

    private fun startIntentIfNotNull(activity: Activity, intent: Intent?) {
        if (intent != null) {
            activity.startActivity(intent)
        }
    }

    /**
     * Every deep link is attributed to the DEEPLINK source screen.
     */
    private fun handleDeepLinkParams(params: ActionParams) =
        handleActionParams(params, Source(Source.Screen.DEEPLINK))

    /**
     * Both keys are tagged with source applink before each deep link load.
     */
    private fun putPerformanceAttributes() {
        performanceManager.putAttributes(
            "s_full",
            mapOf("source" to "applink")
        )
        performanceManager.putAttributes(
            "s_full_trim",
            mapOf("source" to "applink")
        )
    }

    private fun openServiceRequestDeeplink(deeplink: String) {
        serviceRequestAnalytics.serviceRequestOpenDeeplink(deeplink, null)
    }

    /**
     * Both pending slots are taken before branching, so a pending intent is dropped when a real
     * action wins. With needStartCasa, a default action counts as no action: a pending
     * DefaultAction plus a pending intent launches that intent with clearTask, while a
     * DefaultAction alone launches CasaIntent carrying IgnoreAction. Without needStartCasa, a
     * UriAction whose string is already in handledUris returns and is discarded.
     */
    private fun routePendingAction(needStartCasa: Boolean) {
        val activity = actionHandler.handlerContextHolder.get() as BaseActivity?
            ?: return
        val appInitializingState = appInitializingStateManager.getAppInitializingState(activity)
        if (appInitializingState.isFinal) {
            val intent = pendingIntent.getAndSet(null)
            var action = pendingAction.getAndSet(IgnoreAction())

            if (needStartCasa && (action.isIgnore() || action.isDefault())) {
                action = IgnoreAction()
            }

            if (action.isIgnore() && intent != null) {
                CasaIntent()
                    .fromIntent(intent)
                    .clearTask()
                    .execute(activity)
            } else {
                if (needStartCasa) {
                    CasaIntent()
                        .witAction(action)
                        .clearTask()
                        .execute(activity)

                } else {
                    if (action is UriAction) {
                        val uri = action.uri
                        val deeplink = uri.toString()
                        if (handledUris.contains(deeplink)) return

                        loadDeeplink(deeplink) { uri }
                    } else if (!action.isIgnore()) {
                        actionHandler.handle(activity, action)
                    }
                }
            }
        } else {
            // Pending slots are left untouched here, so they survive until initialization is
            // final.
            val initializingIntent = appInitializingStateManager.prepareInitializingIntent(activity, appInitializingState)
            startIntentIfNotNull(activity, initializingIntent)
        }
    }

    private fun dispatchAction(
        actionParams: ActionParams,
        action: Action,
        customScreenHandler: ((Action) -> Unit)?
    ) {
        // Params without a screen skip the screen checks.
        if (!actionParams.hasScreen) {
            handleAction(action)
            return
        }

        val screen = actionParams.screen
        // For feed info screens with a non-default action, a caller-supplied handler replaces
        // handleAction; every other case ends in handleAction.
        if (PushContract.INFO_SCREENS.isFeed(screen) && !action.isDefault()) {
            if (customScreenHandler != null) {
                customScreenHandler.invoke(action)
            } else {
                handleAction(action)
            }
            return
        }

        when (screen) {
            7 -> {
                handleAction(action)
            }

            else -> {
                handleAction(action)
            }
        }
    }

    /**
     * The string is recorded before the asynchronous parse, so callers checking handledUris skip a
     * repeat even while the first load is still running. Parsing runs inside fromCallable so that
     * it happens on the work scheduler.
     */
    private fun loadDeeplink(deeplink: String, createUri: () -> Uri) {
        handledUris.add(deeplink)
        openServiceRequestDeeplink(deeplink)
        putPerformanceAttributes()
        Single
            .fromCallable { createUri() }
            .map(actionParamsFactory::deeplink)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnError(Timber::e)
            .subscribe(::handleDeepLinkParams)
    }
}
