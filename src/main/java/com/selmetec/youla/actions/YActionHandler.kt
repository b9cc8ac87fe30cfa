/*
 * Turns incoming actions, such as those built from push notifications, into screen launches,
 * background loads and route events for the main screen. handle() is the single entry point: it
 * sends push analytics for the action, then switches on the action's numeric id and casts it to
 * the matching action subtype. Many branches first pass through authOrDo (login gate) or
 * openMainOrDo (main-screen gate), which either run the real work or redirect with the action
 * attached. Loads are Rx streams whose disposables are stored on the calling BaseActivity, and
 * their errors end in displayError, fallbackAction or a screen-specific error view. Events meant
 * for the main screen are pushed through routingSubject and read via routEvents().
 */
package com.selmetec.youla.actions

import android.content.Intent
import android.os.Handler

import androidx.appcompat.app.AlertDialog

import com.selmetec.youla.R
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.activities.ExternalPromocodesActivity
import com.selmetec.youla.activities.dispute_history.DisputeHistoryActivity
import com.selmetec.youla.activities.email.EmailEditActivity
import com.selmetec.youla.activities.email.EmailUserContract
import com.selmetec.youla.activities.info.PopupActivity
import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.analitycs.AuthType
import com.selmetec.youla.analitycs.PushAnalytics
import com.selmetec.youla.chat.ChatRepository
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.domain.model.Filter
import com.selmetec.youla.filters.api.data.model.Filter as StoredFilter
import com.google.gson.Gson
import com.selmetec.youla.callssettings.CallsSettingsAction
import com.selmetec.youla.callssettings.CallsSettingsIntent
import com.selmetec.youla.intent.CasaIntent
import com.selmetec.youla.intent.ChatIntent
import com.selmetec.youla.intent.CreateProductIntent
import com.selmetec.youla.intent.CreateProductPromoIntent
import com.selmetec.youla.intent.FiscalDetailIntent
import com.selmetec.youla.intent.LoginIntent
import com.selmetec.youla.intent.OrderIntent
import com.selmetec.youla.intent.PopupIntent
import com.selmetec.youla.intent.ProductIntent
import com.selmetec.youla.intent.PromocodeIntent
import com.selmetec.youla.intent.RecommendedProductsIntent
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.subscriptions.impl.internal.domain.SubscribeInteractorImpl
import com.selmetec.youla.interactor.user.LoadUserInteractor
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.domain.model.SubscribeResult
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.texts.EmailTexts
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.notification.NotificationGrouper
import com.selmetec.youla.payment.ProductPaymentManager
import com.selmetec.youla.product.ProductsRepository
import com.selmetec.youla.promociones.intent.PromocionesIntent
import com.selmetec.youla.proxy.ProxyCallback
import com.selmetec.youla.recognition.RecognizeAction
import com.selmetec.youla.repository.impl.ProfileInteractor
import com.selmetec.youla.repository.text.TextRepository
import com.selmetec.youla.services.OrderApi
import com.selmetec.youla.services.UserService
import com.selmetec.youla.stories.create.CreateStoryAction
import com.selmetec.youla.stories.previews.StoryPreviewsHolder
import com.selmetec.youla.stories.watch.grouppager.StoriesActivity
import com.selmetec.youla.util.LegacyModelsConverter
import com.selmetec.youla.utils.AtomicHolder
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.ktx.isAlive
import com.selmetec.youla.utils.ktx.isPromotedType
import com.selmetec.youla.utils.ktx.openSafeBrowser
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.SchedulersTransformer
import com.selmetec.youla.utils.rx.transform

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import javax.inject.Provider

import org.json.JSONObject

import timber.log.Timber

/**
 * Holds no per-action state apart from handlerContextHolder and routingSubject, so one instance
 * can serve every activity that calls handle(); each load ties its lifetime to the activity passed
 * in through addDisposable.
 */
class YActionHandler(
    private val chatRepository: ChatRepository,
    internal val mainHandler: Handler,
    internal val accountManager: YAccountManager,
    private val userService: UserService,
    private val productsRepository: ProductsRepository,
    private val pushAnalytics: PushAnalytics,
    private val filterManager: RxFilterManager,
    private val orderApi: OrderApi,
    private val emailRepo: TextRepository,
    private val nGrouper: NotificationGrouper,
    private val profileInteractor: ProfileInteractor,
    private val loadUserInteractor: LoadUserInteractor,
    internal val schedulersFactory: SchedulersFactory,
    private val productPaymentManager: Provider<ProductPaymentManager>,
    private val subscribeInteractor: SubscribeInteractorImpl
) {

    /**
     * Read by preloaderConsumer to find the screen on which to show the loader; it is created with
     * a factory that returns null, so until some caller stores an activity the loader call is
     * skipped through the safe call.
     */
    val handlerContextHolder = AtomicHolder<BaseActivity> { null }

    /**
     * A PublishSubject does not replay, so only subscribers already attached to routEvents() see
     * an event; anything emitted before the main screen subscribes is lost.
     */
    internal val routingSubject = PublishSubject.create<RouteEvent>()

    /**
     * Exposes the subject only as an Observable, so outside code can listen but cannot emit route
     * events.
     */
    fun routEvents(): Observable<RouteEvent> = routingSubject

    // shows the loader on the current handler context when a load starts
    private val preloaderConsumer: Consumer<Disposable> = Consumer {
        handlerContextHolder.get()?.showFullScreenLoading()
    }

    /**
     * Loads the refreshed current user and the email screen texts in parallel, then opens the
     * email edit screen once both have arrived.
     */
    internal fun loadAndShowEmailData(handlerContext: BaseActivity, emailEditAction: EmailEditAction) {
        // Worked case: refererCode 20 gives source 314, and any other code gives 315; the value
        // goes into EmailInitDataMapper together with the user and texts.
        val source = if (emailEditAction.refererCode == 20) 314 else 315

        // zipWith emits only after both the user update and the text request succeed; if either
        // fails the whole stream fails and the screen is not opened.
        val disposable = userService.updateCurrentUser()
            .zipWith(emailRepo.getTexts(EmailTexts::class.java), EmailInitDataMapper(source))
            .compose(SchedulersTransformer.single2<EmailUserContract.InitData>())
            .subscribe({ data -> openEmailScreen(handlerContext, data) },
                {})
        // Tying the subscription to the activity lets it be disposed along with that activity.
        handlerContext.addDisposable(disposable)
    }

    internal fun openEmailScreen(handlerContext: BaseActivity, initData: EmailUserContract.InitData) {
        val intent = EmailEditActivity.provideIntent(handlerContext, initData)
        handlerContext.startActivity(intent)
    }

    /**
     * Stores an incoming filter under one of two manager keys, keeps the column mode the user
     * already had, and then tells the main screen which result list to show.
     */
    private fun handleFilterChange(actionFilter: Filter) {
        // The filter manager keeps the newer filter model. Both models mirror the same server
        // JSON, so the action's filter crosses over as JSON, the form YActionUtils passes it in.
        val gson = Gson()
        val filter = gson.fromJson(gson.toJson(actionFilter), StoredFilter::class.java)
        // isDefaultSearch picks the slot: true writes the category filter key, false writes the
        // search filter key, so the two filters never overwrite each other.
        val key = if (filter.isDefaultSearch) "CATEGORY_FILTER_KEY" else "CATEGORY__SEARCH_FILTER_KEY"
        val oldFilter = filterManager.getFilterByKey(key)
        // Example: if the stored filter shows two columns and the pushed filter says one, the
        // stored two-column mode wins; only when nothing is stored under the key does the incoming
        // value apply.
        val columnMode = oldFilter?.columnMode ?: filter.columnMode
        val filterWithColumnMode = filter.copy(columnMode = columnMode)
        filterManager.updateFilterByKey(key, filterWithColumnMode)
        // The event type follows the same isDefaultSearch flag used for the key, so the screen
        // that reacts always reads the slot that was just written.
        routingSubject.onNext(
                if (filterWithColumnMode.isDefaultSearch)
                    RouteEvent.CategoryResult(true)
                else
                    RouteEvent.SearchResult(true)
        )
    }

    /**
     * Fetches the full order behind the action's order and opens the order screen for a result;
     * the loader appears as soon as the request is subscribed.
     */
    private fun loadAndShowOrder(handlerContext: BaseActivity, orderAction: OrderAction) {
        val disposable = orderApi.loadFullOrder(orderAction.order)
            .doOnSubscribe(preloaderConsumer)
            .transform(schedulersFactory)
            .subscribe { order, error ->
                if (order != null) {
                    val intent = OrderIntent()
                    intent.withOrder(order)
                    // The order screen is started for result with request code 344, so its result
                    // goes back to handlerContext.
                    intent.executeForResult(handlerContext, 344)
                }
                // On failure the user is sent to the main screen, where the error is shown.
                if (error != null) fallbackAction(error, handlerContext)
            }
        handlerContext.addDisposable(disposable)
    }

    /**
     * Loads a product by id when the action's entity is incomplete, then opens the product screen
     * with the referrer code and the nested action.
     */
    private fun loadAndShowProduct(handlerContext: BaseActivity, id: String, referrerCode: Int, action: YAction) {
        val disposable = productsRepository.getProduct(id)
            .doOnSubscribe(preloaderConsumer)
            .transform(schedulersFactory)
            .subscribe { product, error ->
                product?.let {
                    ProductIntent().run {
                        withReferrerCode(referrerCode)
                        withProductEntity(it)
                        withAction(action)
                        // force() is called before execute so the product screen is opened with
                        // the freshly loaded entity.
                        force()
                        execute(handlerContext)
                    }
                    handlerContext.hideFullScreenLoading()
                }
                if (error != null)
                    // A stories screen reports the error in place so the user stays in the stories
                    // flow; every other screen goes through fallbackAction to the main screen.
                    if (handlerContext is StoriesActivity) {
                        handlerContext.displayLoadingError(error)
                    } else {
                        fallbackAction(error, handlerContext)
                    }
            }
        handlerContext.addDisposable(disposable)
    }

    /**
     * Resolves the user action into a ready intent via LoadUserInteractor and executes it; the
     * loader is shown at once, before the request is made.
     */
    private fun loadAndShowUser(handlerContext: BaseActivity, userAction: UserAction) {
        handlerContext.showFullScreenLoading()
        handlerContext.addDisposable(loadUserInteractor.getIntentByAction(userAction, userAction.action, userAction.analyticsJson)
            .transform(schedulersFactory)
            .subscribe({ it.execute(handlerContext) },
                { error ->
                    when (handlerContext) {
                        is StoriesActivity -> {
                            // The stories screen keeps running, so only its loader is hidden after
                            // the error is shown.
                            handlerContext.displayLoadingError(error)
                            handlerContext.hideFullScreenLoading()
                        }
                        is ProxyCallback -> {
                            // A proxy screen exists only to forward the action, so it hides its
                            // loading state and finishes after reporting the error.
                            handlerContext.displayLoadingError(error)
                            handlerContext.hideLoadingAndFinish()
                        }
                        else -> {
                            // On other screens sourceAction decides the outcome: 0 shows the error
                            // where the user is, -1 falls back to the main screen, and any other
                            // value leaves the error unreported.
                            if (userAction.sourceAction == 0) {
                                handlerContext.displayLoadingError(error)
                            } else if (userAction.sourceAction == -1) {
                                fallbackAction(error, handlerContext)
                            }
                        }
                    }
                }))
    }

    /**
     * Opens product creation only after the current user is available; the intent is built first
     * and released by the user stream.
     */
    internal fun getMyUserAndAddProduct(handlerContext: BaseActivity, action: CreateProductAction) {
        val tag = "usr_load"
        // Without an auth type on the action, the flow is treated as authorized.
        val type = action.authType ?: AuthType.AUTHORIZED

        val intent = CreateProductIntent()
        intent.withAuthType(type)

        // Zipping a single-item Flowable with the user stream makes it emit exactly once, when the
        // first user arrives, and passes on the prepared intent while ignoring the user value; the
        // callback given to getUserObservable shows the loader.
        val observable = Flowable.just<CreateProductIntent>(intent)
            .zipWith(accountManager.getUserObservable { handlerContext.showFullScreenLoading() },
                BiFunction<CreateProductIntent, LocalUser, YIntent> { i, _ -> i })

        val disposable = observable.transform(schedulersFactory)
            .subscribe(
                { yIntent ->
                    handlerContext.clearDisposable(tag)
                    // Success and error both clear the tag and hide the loader before acting, so
                    // the loader is removed whatever the outcome.
                    handlerContext.hideFullScreenLoading()
                    yIntent.execute(handlerContext)
                },
                { error ->
                    handlerContext.clearDisposable(tag)
                    handlerContext.hideFullScreenLoading()
                    handlerContext.displayError(error)
                })

        // The disposable is stored under the same "usr_load" tag that
        // getMyUserAndOpenCallsSettings uses, so both user-wait flows share that slot on the
        // activity.
        handlerContext.addDisposable(tag, disposable)
    }

    /**
     * Waits for the current user in the same way as getMyUserAndAddProduct, then opens calls
     * settings with only the source screen set.
     */
    internal fun getMyUserAndOpenCallsSettings(handlerContext: BaseActivity, sourceScreen: SourceScreen) {
        val tag = "usr_load"
        val disposable = accountManager.getUserObservable { handlerContext.showFullScreenLoading() }
            .transform(schedulersFactory)
            .subscribe(
                {
                    handlerContext.clearDisposable(tag)
                    handlerContext.hideFullScreenLoading()
                    CallsSettingsIntent(null, null, sourceScreen).execute(handlerContext)
                },
                { error ->
                    handlerContext.clearDisposable(tag)
                    handlerContext.hideFullScreenLoading()
                    handlerContext.displayError(error)
                }
            )
        handlerContext.addDisposable(tag, disposable)
    }

    /**
     * Copies every extra of the current activity's intent into the popup, so the popup reads its
     * content from the same extras the current screen was launched with.
     */
    private fun openInfoPopup(handlerContext: BaseActivity) {
        handlerContext.startActivity(Intent(handlerContext, PopupActivity::class.java)
            .putExtras(handlerContext.intent))
    }

    /**
     * Runs the work only for an authorised account; otherwise it opens login carrying the same
     * action and skips the work here.
     */
    private fun authOrDo(handlerContext: BaseActivity, action: YAction, function: () -> Unit) {
        if (accountManager.isAuthorised())
            function.invoke()
        else {
            val loginIntent = LoginIntent()
            loginIntent.withAction(action)
            loginIntent.execute(handlerContext)
        }
    }

    /**
     * Reports a push open for the action: raw push params take precedence, and a notification
     * group id is used only when no params are present.
     */
    private fun sendActionAnalytics(action: YAction) {
        try {
            if (action.hasPushParams()) {
                // The params string is parsed as JSON; malformed text throws a JSONException,
                // which the catch below logs.
                pushAnalytics.open(JSONObject(action.pushParamsAndClear))
            } else if (action.hasPushGroupId()) {
                pushAnalytics.open(
                        nGrouper.getGroupPushParametersAndClear(action.pushGroupIdAndClear))
            }
        } catch (e: Exception) {
            // Analytics failures are only logged, so handle() always goes on to dispatch the
            // action.
            Timber.e(e)
        }
    }

    /**
     * Dispatches on the concrete action type and its id; ids with no branch and non-Y actions
     * other than LoginAction are ignored without any message.
     */
    fun handle(activity: BaseActivity, action: Action) {
        if (action !is YAction) {
            // A LoginAction opens the login screen carrying its post-login action and source
            // screen, without going through analytics.
            if (action is LoginAction) {
                val intent = LoginIntent()
                intent.withAction(action.postLoginAction)
                intent.withSourceScreen(action.sourceScreen)
                intent.execute(activity)
            }
        } else {

            sendActionAnalytics(action)

            when (action.id){
                // Id 0 only makes sure the main screen is open; the work lambda is empty, so on
                // the main screen nothing further happens.
                0 -> openMainOrDo(activity, action) {}

                1 -> authOrDo(activity, action) { getMyUserAndAddProduct(activity, action as CreateProductAction) }

                2 -> authOrDo(activity, action) { loadAndShowEmailData(activity, action as EmailEditAction) }

                3 -> {

                    (action as ProductAction).let {
                        try {
                            val productEntity = it.productEntity
                            // A product with no type or no owner is treated as incomplete and is
                            // loaded by id; a complete one launches its own intent without a
                            // network call. A null entity throws at the !! and ends in the catch
                            // below.
                            if (productEntity!!.type.isNullOrEmpty() || productEntity.owner == null) {
                                loadAndShowProduct(activity, productEntity.id, it.referrerCode, (action as YAction).action)
                            } else {
                                (action as YAction).executeIntent(activity)
                            }
                        } catch (e: Exception) {
                            // Any failure while opening the product is logged with the action's
                            // id, entity and referrer, and the user gets a toast and the default
                            // main-screen action instead.
                            Timber.e(IllegalStateException(e.message.toString()),
                                    "action = $action" +
                                            ", id = ${it.id}" +
                                            ", pe = ${it.productEntity}" +
                                            ", referrer = ${it.referrerCode}")
                            activity.showToast(activity.getString(R.string.product_can_not_be_displayed))
                            openMainOrDo(activity, YActionBuilder().defaultAction().build()) {}
                        }
                    }

                }

                6 -> loadAndShowUser(activity, action as UserAction)

                // On the main screen the action itself is sent as a route event; elsewhere the
                // main screen is opened carrying the action.
                10 -> openMainOrDo(activity, action) {
                    routingSubject.onNext(RouteEvent.Action(action))
                }

                11 -> authOrDo(activity, action) { getMyUserAndOpenCallsSettings(activity, (action as CallsSettingsAction).sourceScreen) }

                // An anonymous-profile request opens the profile without login; every other
                // profile request needs an authorised account first.
                13 -> {
                    val profileAction = action as MyProfileAction
                    if (profileAction.showAnonProfile) {
                        openProfile(activity, profileAction)
                    } else {
                        authOrDo(activity, action) { openProfile(activity, profileAction) }
                    }
                }

                18 -> openInfoPopup(activity)

                19 -> {

                    val userId = (action as SubscribeUserAction).userId
                    // Blank ids and the signed-in user's own id are skipped, so no one is
                    // subscribed to an empty id or to themselves.
                    if (!userId.isBlank() && !accountManager.isCurrentUser(userId)) {
                        subscribeUser(activity, userId)
                    }
                }

                22 -> {

                    (action as WebViewAction).let {
                        // Example: referrer code 14 gives key 4 to the web view, and any other
                        // referrer gives 0.
                        val anotherUrlWay = if (it.referrerCode == 14) 4 else 0

                        val intent = WebViewIntent()
                        intent.withURL(it.url)
                        intent.withKeyFrom(anotherUrlWay)
                        intent.withTitle(it.title)
                        intent.execute(activity)
                    }

                }

                25 -> loadAndShowOrder(activity, action as OrderAction)

                // Opens dispute history with the dispute, its order and a marker string telling
                // the screen it was opened from a push.
                26 -> activity.startActivity(Intent(activity, DisputeHistoryActivity::class.java)
                    .putExtra("dispute_extra_key", (action as DisputeHistoryAction).dispute)
                    .putExtra("order_entity_extra_key", (action as DisputeHistoryAction).order)
                    .putExtra("DisputeHistoryActivityFromKey", "from_push")
                )

                // The filter is applied only once the main screen is showing; an action without a
                // filter does nothing there.
                31 -> openMainOrDo(activity, action) {
                    (action as FilterProductsAction).filter?.let { handleFilterChange(it) }
                }

                // These ids share one rule: require login, then let the action launch its own
                // intent.
                32, 33, 37, 38, 41, 44, 59 -> authOrDo(activity, action) { action.executeIntent(activity) }

                39 -> {
                    // This branch requires a signed-in user; with none it throws rather than
                    // building a chat without an owner id.
                    val user = accountManager.user ?: throw IllegalStateException("user must be authorized by this time")
                    val productEntity = (action as AuthChatAmRuAction).productEntity
                    // The chat entity is derived from the product and the current user's id, so
                    // the chat is opened as that user.
                    val chatEntity = LegacyModelsConverter.convert(productEntity, user.id)

                    // The product screen is started before the chat, so the chat appears on top
                    // with the product beneath it in the back stack.
                    ProductIntent().run {
                        force()
                        withProductEntity(productEntity)
                        withType(productEntity.type)
                        withProductId(productEntity.id)
                        withAction(action)
                        execute(activity)
                    }

                    ChatIntent.newBuilder().apply {
                        setChatEntity(chatEntity)
                        // Category and subcategory are copied from the converted chat's product,
                        // matching the entity handed to the chat.
                        setCategoryId(chatEntity.product.category)
                        setSubcategoryId(chatEntity.product.subcategory)
                    }.build().execute(activity)
                }

                42 -> {
                    val intent = PopupIntent()
                    intent.withAction(action)
                    intent.execute(activity)
                }

                43 -> FiscalDetailIntent((action as FiscalDetailAction).fiscalUrl,
                        (action as FiscalDetailAction).source).execute(activity)

                46 -> {
                    val promocodeAction = action as PromocodeAction
                    val intent = PromocodeIntent()
                    // The nested action goes into the promocode screen along with the promocode
                    // and source screen.
                    intent.withAction(action.action)
                    intent.withSourceScreen(promocodeAction.sourceScreen)
                    intent.withPromocode(promocodeAction.promocode)
                    intent.execute(activity)
                }

                50 -> CreateProductPromoIntent((action as CreateProductPromoAction).type).execute(activity)

                51 -> RecommendedProductsIntent().execute(activity)

                52 -> activity.openSafeBrowser((action as BrowserAction).url)

                53 -> {
                    startP2pCall(activity, action as P2pAction)
                }

                54 -> {
                    openChatFromP2p(activity, action as ChatFromP2pAction)
                }

                56 -> activity.startActivity(Intent(activity, ExternalPromocodesActivity::class.java))

                57 -> {
                    val createStoryAction = action as CreateStoryAction
                    // A screen that holds story previews handles creation itself: the feed is
                    // scrolled via a route event and creation is flagged on that screen; any other
                    // screen opens the main screen with the action.
                    if (activity is StoryPreviewsHolder) {
                        routingSubject.onNext(RouteEvent.OpenFeedAndScrollImmediately())
                        activity.setNeedOpenCreation(true, activity)
                    } else {
                        val intent = CasaIntent()
                        intent.witAction(action)
                        intent.execute(activity)
                    }
                }

                58 -> PromocionesIntent((action as PromocionesAction).sourceScreen).execute(activity)

                60 -> {
                    val startRecognitionAction = action as RecognizeAction
                    // On the main screen recognition starts through a route event; from elsewhere
                    // the main screen is opened carrying the action.
                    if (activity is CasaActivity) {
                        routingSubject.onNext(RouteEvent.StartRecognition())
                    } else {
                        val casaIntent = CasaIntent()
                        casaIntent.witAction(action)
                        casaIntent.execute(activity)
                    }
                }

                61 -> {
                    buyProductFromChat(activity, action as BuyFromChatAction)
                }
            }
        }
    }

    /**
     * Subscribes to a user and shows a confirmation dialog only for an authorised account's first
     * subscription; repeat subscriptions succeed without a dialog.
     */
    private fun subscribeUser(activity: BaseActivity, userId: String) {
        activity.addDisposable(
                subscribeInteractor.subscribe(
                        userId,
                Consumer<SubscribeResult> { result ->
                    if(accountManager.isAuthorised() && result.isFirstSubscribe) {
                        activity.provideAlertBuilder().run {
                            setTitle(R.string.you_are_subscribed_title)
                            setMessage(R.string.you_are_subscribed_description)
                            setPositiveButton(R.string.ok) { _, _ -> }
                            show()
                        }
                    }
                }, Consumer<Throwable> { activity.displayError(it) }))
    }

    /**
     * The work runs only when the caller is already the main screen; from any other screen the
     * main screen is opened with the action and the lambda is not called.
     */
    internal fun openMainOrDo(activity: BaseActivity, action: YAction, function: () -> Unit) {
        if (activity is CasaActivity) {
            function.invoke()
        } else {
            CasaIntent().run {
                witAction(action)
                execute(activity)
            }
        }
    }

    internal fun openProfile(activity: BaseActivity, action: MyProfileAction) {
        profileInteractor.showProfile(activity, action)
    }

    /**
     * Sends the user to the main screen with the default action; the error is shown only if the
     * caller already is the main screen, since openMainOrDo skips the lambda otherwise.
     */
    private fun fallbackAction(throwable: Throwable, activity: BaseActivity) {
        openMainOrDo(activity, YActionBuilder().defaultAction().build()) {
            activity.displayError(throwable)
        }
    }

    private fun startP2pCall(baseActivity: BaseActivity, action: P2pAction) {
        authOrDo(baseActivity, action) {
            action.executeIntent(baseActivity)
        }
    }

    /**
     * Looks up the chat for the action's product id and opens it; results are handled in
     * doOnSuccess and doOnError, and the empty subscribe callbacks only start the stream.
     */
    private fun openChatFromP2p(baseActivity: BaseActivity, action: ChatFromP2pAction) {
        val tag = "chat_from_p2p"
        val disposable = chatRepository.getChatByProductId(action.productId)
            .transform(schedulersFactory)
            .doOnSubscribe { baseActivity.showFullScreenLoading() }
            .doOnSuccess { chat ->
                baseActivity.clearDisposable(tag)
                baseActivity.hideFullScreenLoading()
                ChatIntent.newBuilder().apply {
                    setChatEntity(chat)
                }.build().execute(baseActivity)
            }
            .doOnError { error ->
                baseActivity.clearDisposable(tag)
                baseActivity.hideFullScreenLoading()
                baseActivity.displayError(error)
            }
            .subscribe({}, {})
        // Stored under its own tag, which the success and error paths clear.
        baseActivity.addDisposable(tag, disposable)
    }

    /**
     * Starts a purchase from a chat with empty analytics ids, delegating to the full overload that
     * the retry dialog also calls.
     */
    private fun buyProductFromChat(
        baseActivity: BaseActivity,
        buyFromChatAction: BuyFromChatAction
    ) {
        buyProductFromChat(
            baseActivity = baseActivity,
            analyticsIds = JSONObject(),
            productEntity = buyFromChatAction.productEntity,
            bargainId = buyFromChatAction.bargainId
        )
    }

    private fun buyProductFromChat(
        baseActivity: BaseActivity,
        analyticsIds: JSONObject,
        productEntity: ProductEntity,
        bargainId: String?) {

        val tag = "buy_product"
        // The product's promotion type is turned into an Int and checked to decide whether the
        // payment is for a promoted item.
        val isPromoted: Boolean = productEntity.promotionType.toInt().isPromotedType()

        // The payment manager is obtained through a Provider on each purchase rather than held as
        // a field.
        productPaymentManager.get()
            .pay(productEntity, bargainId, analyticsIds, isPromoted)
            .transform(schedulersFactory)
            .doOnSubscribe { baseActivity.showFullScreenLoading() }
            .doOnSuccess {
                baseActivity.clearDisposable(tag)
                baseActivity.hideFullScreenLoading()
            }
            .doOnError { e ->
                if (baseActivity.isAlive()) {
                    // Errors are processed only while the activity is alive, so no loader update
                    // or dialog is attempted on a screen that is being torn down.
                    baseActivity.clearDisposable(tag)
                    baseActivity.hideFullScreenLoading()
                    onPayError(baseActivity, analyticsIds, productEntity.id, e, bargainId)
                }
            }.subscribe({}, {})
            .let { baseActivity.addDisposable(tag, it) }
    }

    /**
     * A price-changed error reloads the product and asks the user to confirm the new price; any
     * other payment error is just displayed.
     */
    private fun onPayError(baseActivity: BaseActivity, analyticsIds: JSONObject, productId: String, throwable: Throwable, bargainId: String?) {

        if (NetworkConstants.ResponseCodes.isPriceChangedError(throwable)) {
            val tag = "load_product"
            // цена изменилась, нужно перезагрузить продукт с сервера
            productsRepository.getProduct(productId)
                .transform(schedulersFactory)
                .doOnSubscribe {
                    baseActivity.showFullScreenLoading()
                }
                .doOnSuccess { productEntity ->
                    if (baseActivity.isAlive()) {
                        // The dialog is shown only while the activity is alive, as a dialog needs
                        // a live window.
                        baseActivity.clearDisposable(tag)
                        baseActivity.hideFullScreenLoading()
                        // показываем диалог
                        showPayApproveDialog(baseActivity, analyticsIds, productEntity, throwable, bargainId)
                    }
                }
                .doOnError { error ->
                    baseActivity.clearDisposable(tag)
                    baseActivity.hideFullScreenLoading()
                    baseActivity.displayError(error)
                }
                .subscribe({}, {})
                .let {
                    baseActivity.addDisposable(tag, it)
                }
        } else {
            baseActivity.displayError(throwable)
        }
    }

    /**
     * Precondition: throwable must be a ServerDetailException, as the cast below assumes, since
     * the dialog title and message come from it.
     */
    private fun showPayApproveDialog(
            baseActivity: BaseActivity,
            analyticsIds: JSONObject,
            productEntity: ProductEntity,
            throwable: Throwable?,
            bargainId: String?) {

        // параметры из респонзов
        val error = throwable as ServerDetailException
        val ruble = baseActivity.getString(R.string.roubles_short)
        // Ruble symbols in the server's title and message are replaced with the localized short
        // ruble string.
        val title = TypeFormatter.replaceCompatRubleSymbol(ruble, error.title)
        val message = TypeFormatter.replaceCompatRubleSymbol(ruble, error.message)

        AlertDialog.Builder(baseActivity, R.style.YAlertDialog)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
                .setPositiveButton(R.string.buy) { dialogInterface, _ ->
                    // покупка уже с актуальной ценой
                    buyProductFromChat(baseActivity, analyticsIds, productEntity, bargainId)
                    // Buying again can fail on price once more, which runs onPayError and shows
                    // this dialog again, so the user can confirm repeatedly until the price holds
                    // or they cancel.
                    dialogInterface.dismiss()
                }.show()
    }
}
