/*
 * Routes actions, scheme and deep-link intents, and route JSON objects to whichever BaseActivity
 * is registered in the handler context holder. Incoming work is parked in two atomic slots, one
 * pending action and one pending deep-link intent. tryToHandleAction empties them only once the
 * app initializing state is final; before that it launches the initializing intent and leaves them
 * waiting. Route JSON is turned into a YAction by handleRouteJson, sometimes through Rx singles on
 * schedulersFactory, and then goes through handleAction. Activities must be registered and
 * released so the holder points at a usable activity.
 */
package com.selmetec.youla

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent

import com.selmetec.youla.actions.Action
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.actions.YActionBuilder
import com.selmetec.youla.actions.YActionHandler
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.activities.email.EmailUserContract
import com.selmetec.youla.activities.info.InfoActivity
import com.selmetec.youla.activities.main.ActionHandler
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.filters.FilterCreator
import com.selmetec.youla.intent.CasaIntent
import com.selmetec.youla.interactor.OrderInteractor
import com.selmetec.youla.loader.DeepLinkParser
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.PushContract
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.texts.EmailTexts
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.product.ProductsRepository
import com.selmetec.youla.providers.AppRouter
import com.selmetec.youla.main.start.isYoulaSchemeLink
import com.selmetec.youla.repository.text.TextRepository
import com.selmetec.youla.services.UserService
import com.selmetec.youla.base.utils.ActivityWatcher
import com.selmetec.youla.utils.AtomicHolder
import com.selmetec.youla.utils.AuthActionFilter
import com.selmetec.youla.utils.YActionUtils
import com.selmetec.youla.utils.ktx.getAndRemoveAction
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.utils.yaction.YActionFactory
import com.selmetec.youla.utils.yaction.YActionJSONParser

import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer

import java.util.concurrent.atomic.AtomicReference

import org.json.JSONObject

/**
 * Subscription results are discarded throughout, so each Rx chain runs to its end on its own.
 */
@SuppressLint("CheckResult")
class YAppRouter(
    private val fCreator: FilterCreator,
    private val rManager: YRequestManager,
    private val userService: UserService,
    private val emailRepo: TextRepository,
    private val activityWatcher: ActivityWatcher,
    private val yActionFactory: YActionFactory,
    private val parser: YActionJSONParser,
    private val deepLinkParser: DeepLinkParser,
    private val appInitializingStateManager: AppInitializingStateManager,
    val actionHandler: YActionHandler,
    private val authActionFilter: AuthActionFilter,
    private val schedulersFactory: SchedulersFactory,
    private val orderInteractor: OrderInteractor,
    private val productsRepository: ProductsRepository
) : ActionHandler, AppRouter {

    /**
     * handleMtDeepLink only parses strings that start with this prefix; any other string is
     * ignored.
     */
    private val MT_DEEPLINK_PREFIX = "youla://"
    /**
     * Holds at most one pending action. A newer handleAction call overwrites an older one, and
     * getAndSet(null) makes sure each stored action is taken at most once.
     */
    private val waitingAction = AtomicReference<Action>()
    /**
     * Set by handleDeepLinkIntent. It is cleared when a CasaIntent built from it executes
     * successfully, or when tryToHandleAction takes it.
     */
    private val waitingBranchIntent = AtomicReference<Intent>()
    /**
     * Records each scheme deep-link string that has been handled. Nothing shown here clears it, so
     * the same link string is parsed and reported to analytics only once for the life of this
     * router.
     */
    val handledUris: HashSet<String> = HashSet()

    /**
     * Returns null for a null input and Unit otherwise. A parsed link goes through handleRouteJson
     * with referer code 19, and parse errors go only to log.
     */
    fun handleMtDeepLink(mtLinkStr: String?): Unit? = mtLinkStr?.let {
        log("mt link: $mtLinkStr")
        if (it.startsWith(MT_DEEPLINK_PREFIX)) {
            deepLinkParser.parse(it).transform(schedulersFactory)
                    .subscribe({ handleRouteJson(it, 19) },
                               { t ->
                                   log("mt link parse error: ${t.message}")
                               })
        }
    }

    /**
     * The first eligible activity always fills an empty holder. After that, an InfoActivity cannot
     * replace the current handler, but any other BaseActivity can. Example: the holder holds
     * activity A and an InfoActivity starts, so A stays. StubAnimationActivity is never
     * registered, so the splash stub cannot become the handler.
     */
    fun registerActionHandler(activity: Activity) {
        if (activity is BaseActivity && activity !is StubAnimationActivity) {
            val currentHandler = actionHandler.handlerContextHolder.get() as BaseActivity?
            if (currentHandler == null) {
                (actionHandler.handlerContextHolder as AtomicHolder<BaseActivity>).set(activity)
            } else if (activity !is InfoActivity) {
                (actionHandler.handlerContextHolder as AtomicHolder<BaseActivity>).set(activity)
            }
        }
    }

    /**
     * Replays the parked action. handleAction stores it again after the auth filter, so the action
     * stays pending if it still cannot be handled now.
     */
    fun checkAction() {
        handleAction(waitingAction.getAndSet(null))
    }

    /**
     * Counterpart of registerActionHandler. It hands the activity to the holder's clear.
     */
    fun ensureActivityRelease(activity: Activity) {
        actionHandler.handlerContextHolder.clear(activity)
    }

    /**
     * An action carried inside the intent wins and is removed from the intent first. Only if there
     * is none is the intent's data treated as a scheme deep link.
     */
    fun tryHandleSchemeIntent(intent: Intent) {
        intent.getAndRemoveAction()?.let {
            handleAction(it)
        } ?: handleOrNothing(intent) { deepLink ->
            if (!handledUris.contains(deepLink)) {
                handledUris.add(deepLink)
                // Reported only on the first handling of this link string, because the handledUris
                // check comes before it.
                AnalyticsManager.deeplink(intent)
                deepLinkParser.parse(deepLink)
                        .transform(schedulersFactory)
                        .subscribe(::handleJsonDeepLink) { it.printStackTrace() }
            }
        }
    }

    /**
     * The checks run in order. "createad" wins over everything. "product_id" opens the product
     * directly only when neither "popup" nor "screen" is present, so {"product_id":"5","screen":7}
     * goes through handleRouteJson instead.
     */
    internal fun handleJsonDeepLink(jsonDeepLink: JSONObject){
        if (jsonDeepLink.has("createad")) {
            sendCreateProductAction()
        } else if (jsonDeepLink.has("product_id") && !jsonDeepLink.has("popup") && !jsonDeepLink.has("screen")) {
            loadProduct(jsonDeepLink.optString("product_id"))
        } else {
            handleRouteJson(jsonDeepLink, 19)
        }
    }

    /**
     * The intent is parked before anything else, so it still waits in the slot when no activity is
     * registered or when initialization must run first.
     */
    fun handleDeepLinkIntent(inIntent: Intent) {
        waitingBranchIntent.set(inIntent)
        val activity = actionHandler.handlerContextHolder.get() as BaseActivity?
        if (activity != null) {
            val state = appInitializingStateManager.getAppInitializingState(activity)
            if (!state.isFinal) {
                val initIntent = appInitializingStateManager.prepareInitializingIntent(activity, state)
                proceedInitializingIntent(activity, initIntent)
                startSplashAnimationIfInit(activity, state)
            } else {
                val casaIntent = CasaIntent()
                casaIntent.fromIntent(inIntent)
                // The intent is dropped from the slot only if execute reports success; otherwise a
                // later tryToHandleAction can still use it.
                if (casaIntent.execute(activity)) {
                    waitingBranchIntent.set(null)
                }
                overridePendingTransitionIfInit(activity)
            }
        }
    }

    /**
     * Forwards to the Action overload; the cast requires every YAction passed here to be an
     * Action.
     */
    override fun handleAction(action: YAction) {
        handleAction(action as Action)
    }

    /**
     * A null action is ignored. Otherwise the auth-filtered action replaces whatever was pending.
     * If the current activity is finishing, the action simply stays parked. When the current
     * activity reports isFirstAndInfo, handling goes through a fresh CasaIntent; with no activity
     * it defaults to in-place handling, which then finds nothing to do.
     */
    override fun handleAction(action: Action?) {
        log("try handleAction $action")
        if (action == null)
            return
        waitingAction.set(authActionFilter.checkAndGet(action))
        val activity = actionHandler.handlerContextHolder.get() as BaseActivity?
        if (activity?.isFinishing == true)
            return
        tryToHandleAction((actionHandler.handlerContextHolder.get() as BaseActivity?)?.isFirstAndInfo() ?: false)
    }

    /**
     * Always asks for a CasaIntent launch. A given action replaces the pending one without passing
     * through authActionFilter.
     */
    fun tryToGetInApp(action: Action? = null) {
        if (action != null)
            waitingAction.set(action)
        tryToHandleAction(true)
    }

    /**
     * If initialization is not final, this only starts the initializing flow and leaves both slots
     * untouched. Otherwise it takes both slots and picks one path: a deep-link intent when there
     * is no action, a task-clearing CasaIntent when needStartCasa is set, or in-place handling by
     * actionHandler.
     */
    private fun tryToHandleAction(needStartCasa: Boolean) {
        val activity = actionHandler.handlerContextHolder.get() as BaseActivity?
        if (activity != null) {
            val state = appInitializingStateManager.getAppInitializingState(activity)
            if (!state.isFinal) {
                val initIntent = appInitializingStateManager.prepareInitializingIntent(activity, state)
                proceedInitializingIntent(activity, initIntent)
                startSplashAnimationIfInit(activity, state)
                return
            }
            val branchIntent = waitingBranchIntent.getAndSet(null)
            val pendingAction = waitingAction.getAndSet(null)
            // When a CasaIntent launch is requested, a default pending action counts as no action.
            // Example: needStartCasa is true, the pending action is default, and a deep-link
            // intent is parked, so the intent is executed instead.
            val action = if (needStartCasa && (pendingAction == null || pendingAction.isDefault)) {
                null
            } else {
                pendingAction
            }
            if (action == null && branchIntent != null) {
                val casaIntent = CasaIntent()
                casaIntent.fromIntent(branchIntent)
                casaIntent.clearTask()
                casaIntent.execute(activity)
                overridePendingTransitionIfInit(activity)
            } else if (needStartCasa) {
                val casaIntent = CasaIntent()
                casaIntent.witAction(action)
                casaIntent.clearTask()
                casaIntent.execute(activity)
                // The splash animation only plays when there is no specific action to show.
                if (action == null) {
                    startSplashAnimationIfInit(activity, state)
                } else {
                    overridePendingTransitionIfInit(activity)
                }
            } else if (action != null) {
                actionHandler.handle(activity, action)
                overridePendingTransitionIfInit(activity)
            }
        }
    }

    /**
     * Plays the splash only on AppInitActivity, and not while the state is NEED_INIT_DATA.
     */
    private fun startSplashAnimationIfInit(
        activity: Activity,
        state: AppInitializingStateManager.AppInitializingState
    ) {
        if (activity is AppInitActivity
            && state != AppInitializingStateManager.AppInitializingState.NEED_INIT_DATA
        ) {
            activity.startSplashAnimation()
        }
    }

    /**
     * No enter animation, and the init activity fades out.
     */
    private fun overridePendingTransitionIfInit(activity: Activity) {
        if (activity is AppInitActivity) {
            activity.overridePendingTransition(0, android.R.anim.fade_out)
        }
    }

    /**
     * The ProductEntity carries only the id, and the action uses referer 19.
     */
    private fun loadProduct(productId: String) {
        val productEntity = ProductEntity()
        productEntity.id = productId
        val builder = YActionBuilder()
        builder.productAction(productEntity, 19)
        handleAction(builder.build())
    }

    private fun sendCreateProductAction() {
        val builder = YActionBuilder()
        builder.createProductAction(null)
        handleAction(builder.build())
    }

    /**
     * Referer 20 maps to stat event 314 and every other referer maps to 315. zipWith waits for
     * both the refreshed user and the email texts. The email counts as confirmed when
     * dateEmailConfirm is positive. Any error becomes a default action, so handleAction is always
     * called.
     */
    private fun handleEmailEditScreen(refererCode: Int) {
        val emailStatEvent = if (refererCode == 20) 314 else 315
        val single = userService.updateCurrentUser()
            .zipWith(emailRepo.getTexts(EmailTexts::class.java),
                io.reactivex.functions.BiFunction<LocalUser, EmailTexts, EmailUserContract.InitData> { user, emailText ->
                    val isEmailConfirmed = user.dateEmailConfirm > 0L
                    val isEmailApplied = user.isEmailRewardApplied
                    val emailStr = user.email
                    val emailStatus = AnalyticsManager.EmailStat.getEmailStatus(emailStr, isEmailConfirmed)
                    EmailUserContract.InitData(user.id, emailStr, isEmailConfirmed, isEmailApplied, emailStatEvent,
                        emailText, emailStatus)
                })
            .map { initData ->
                val builder = YActionBuilder()
                builder.emailEditAction(initData)
                builder.build()
            }
        single.transform(schedulersFactory)
            .onErrorReturn {
                val builder = YActionBuilder()
                builder.defaultAction()
                builder.build()
            }
            .subscribe(Consumer { handleAction(it) })
    }

    /**
     * The filter built from the JSON is serialized with gson into the single deep-link parameter.
     * The result goes to customHandler when one is given, and to handleAction otherwise. Errors
     * are only printed.
     */
    private fun handleSearchAndMainScreen(
        jsonObject: JSONObject,
        screen: Int,
        reffererCode: Int,
        customHandler: ((YAction) -> Unit)?
    ) {
        val single = fCreator.buildFilterObservable(jsonObject)
            .map { filter ->
                val filterString = rManager.gson.toJson(filter)
                YActionUtils.getActionByDeepLink(screen, arrayOf(filterString), reffererCode)
            }

        single.transform(schedulersFactory)
            .subscribe(Consumer {
                if (customHandler != null) {
                    customHandler(it)
                } else {
                    handleAction(it)
                }
            }, Consumer { it.printStackTrace() })
    }

    /**
     * True if at least one listed filter key is present. handleRouteJson uses this only as a
     * fallback, to open screen 4 when no other action was resolved.
     */
    private fun isInputFilterCorrect(jsonObject: JSONObject): Boolean =
            jsonObject.has("search") ||
                    jsonObject.has("category") ||
                    jsonObject.has("subcategory") ||
                    jsonObject.has("distance_max") ||
                    jsonObject.has("price_from") ||
                    jsonObject.has("price_to") ||
                    jsonObject.has("published_time") ||
                    jsonObject.has("sort") ||
                    jsonObject.has("subscription_mode") ||
                    jsonObject.has("payment_mode") ||
                    jsonObject.has("attributes") ||
                    jsonObject.has("location") ||
                    jsonObject.has("delivery_mode") ||
                    jsonObject.has("free_delivery") ||
                    jsonObject.has("discount_mode")

    /**
     * A null JSON object is ignored.
     */
    override fun handleRouteJson(jsonObject: JSONObject?, reffererCode: Int) {
        handleRouteJson(jsonObject ?: return, reffererCode, null)
    }

    /**
     * Resolution order: "popup" through the factory with code 13; then, if the action is still
     * default, "screen"; then filter keys or "user_id". Every path returns true. customHandler is
     * used only on the filter/feed paths; all other results go through handleAction.
     */
    fun handleRouteJson(jsonObject: JSONObject, reffererCode: Int, customHandler: ((YAction) -> Unit)?): Boolean {
        log("handleRouteJson: $jsonObject reffererCode: $reffererCode")
        val builder = YActionBuilder()
        builder.defaultAction()
        var action: YAction = builder.build()
        if (jsonObject.has("popup")) {
            action = yActionFactory.getActionByRouteJson(13, jsonObject, reffererCode)
        }
        // check if we need other action
        if (action.isDefault && jsonObject.has("screen")) {
            val screen = parser.getScreen(jsonObject)
            val params = yActionFactory.getParam(11, screen, jsonObject)
            // Feed screens are resolved asynchronously from the filter keys, so nothing more
            // happens here.
            if (PushContract.INFO_SCREENS.isFeed(screen)) {
                handleSearchAndMainScreen(jsonObject, screen, reffererCode, customHandler)
                return true
            }
            action = YActionUtils.getActionByDeepLink(screen, params, reffererCode)
            when (screen) {
                // A non-default product action is replaced by makeProductNotification, which may
                // fetch the product first.
                7 -> {
                    if (!action.isDefault) {
                        makeProductNotification(params[0], reffererCode)
                        return true
                    }
                }
                // If the product is on screen right now, it is archived. If the order is on screen
                // right now, it is shown through orderInteractor and the action is skipped.
                // Otherwise the code falls through to handleAction.
                17 -> if (!action.isDefault) {
                    val orderEntity = OrderEntity(jsonObject)
                    val productId = parser.getProductId(jsonObject)
                    if (activityWatcher.watchProductNow(productId)) {
                        productsRepository.archivateProduct(productId, null)
                            .transform(schedulersFactory)
                            .subscribe({ }, { it.printStackTrace() })
                    }
                    val orderId = parser.getOrderId(jsonObject)
                    if (activityWatcher.watchOrderNow(orderId)) {
                        orderInteractor.showOrder(orderEntity, null, null, null)
                            .ignoreElement()
                            .subscribe({ }, { it.printStackTrace() })
                        return true
                    }
                }
                // The user is loaded in the background while the action itself still goes through
                // handleAction below.
                8, 9 -> if (!action.isDefault) {
                    loadUser(parser.getUserId(jsonObject))
                }
                // Runs whether or not the action is default; the email action is built
                // asynchronously.
                21 -> {
                    handleEmailEditScreen(reffererCode)
                    return true
                }
            }
        }
        // Fallback for JSON with no usable popup or screen. It may still end up calling
        // handleAction with the default action.
        if (action.isDefault) {
            if (isInputFilterCorrect(jsonObject)) {
                handleSearchAndMainScreen(jsonObject, 4, reffererCode, customHandler)
                return true
            }
            // A bare "user_id" is routed as screen 10 with its parameters, and the user is loaded
            // as well.
            if (jsonObject.has("user_id")) {
                val params = yActionFactory.getParam(11, 10, jsonObject)
                action = YActionUtils.getActionByDeepLink(10, params, reffererCode)
                loadUser(parser.getUserId(jsonObject))
            }
        }
        handleAction(action)
        return true
    }

    private fun loadUser(id: String) {
        userService.loadUserById(id).subscribe(Consumer { }, Consumer { it.printStackTrace() })
    }

    private fun makeProductNotification(productId: String, refCode: Int) {
        // Referer 31 builds the action from the id alone with no fetch; other referers fetch the
        // product first.
        if (refCode == 31) {
            val builder = YActionBuilder()
            builder.productAction(ProductEntity(productId), refCode)
            handleAction(builder.build())
        } else {
            productsRepository.getProduct(productId)
                .transform(schedulersFactory)
                .subscribe(BiConsumer<ProductEntity?, Throwable?> { e, t ->
                    val builder = YActionBuilder()
                    // The BiConsumer gets either the product or the error. A missing product
                    // becomes a default action, so handleAction is always called.
                    if (e != null)
                        builder.productAction(e, refCode)
                    else
                        builder.defaultAction()
                    handleAction(builder.build())
                })
        }
    }

    /**
     * Only scheme links with non-null data reach the callback; non-null data means dataString is
     * non-null too.
     */
    private fun handleOrNothing(intent: Intent, handleIntent: (String) -> Unit) {
        if (!isYoulaSchemeLink(intent)) return
        if (intent.data == null) return
        val dataString = intent.dataString!!
        handleIntent(dataString)
    }

    private fun log(msg: String) {}

    /**
     * A null intent means there is no initializing screen to start.
     */
    private fun proceedInitializingIntent(activity: Activity, intent: Intent?) {
        if (intent != null) {
            activity.startActivity(intent)
        }
    }

    /**
     * Starts StubAnimationActivity, which registerActionHandler skips, then keeps the current
     * screen in place with splash_stay.
     */
    private fun AppInitActivity.startSplashAnimation() {
        startActivity(Intent(this, StubAnimationActivity::class.java))
        overridePendingTransition(0, R.anim.splash_stay)
    }
}
