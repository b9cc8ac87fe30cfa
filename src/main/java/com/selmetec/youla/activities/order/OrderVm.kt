/*
 * Acts as the view model for a single order screen. It keeps the current order in
 * SingleOrderService's cache and builds an OrderState from that order, the delivery options the
 * buyer may switch to, and the user's bank cards. Results and errors leave through three
 * PublishSubjects: screen state, UI events, and route events. Most other methods return Rx sources
 * for the screen to subscribe to, and they attach analytics as side effects. initModel must run
 * before anything else, because getCurrentOrder, order and isChinaOrder all read the service cache
 * it fills.
 */
package com.selmetec.youla.activities.order

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.R
import com.selmetec.youla.YAppRouter
import com.selmetec.youla.actions.localUserActionBuilderFromId
import com.selmetec.youla.activities.DisputeHistoryActivity
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.analitycs.AnalyticsManager
import com.selmetec.youla.analitycs.OrderAnalytics
import com.selmetec.youla.analitycs.PressLastPayScreen
import com.selmetec.youla.analitycs.toAJson
import com.selmetec.youla.bottom_sheets.order.OrderBottomSheetItem
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.geo.data.model.GeoObject
import com.selmetec.youla.intent.ChooseDeliveryPointIntent
import com.selmetec.youla.intent.OrderExtraAnalyticsParams
import com.selmetec.youla.intent.OrderPayIntent
import com.selmetec.youla.intent.WebViewIntent
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.models.ConfirmResponse
import com.selmetec.youla.models.DisputeSettings
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.RouteEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.bank_cards.UserCard
import com.selmetec.youla.models.bank_cards.toLegacyUserCards
import com.selmetec.youla.models.delivery.Delivery
import com.selmetec.youla.models.delivery.DeliveryPoint
import com.selmetec.youla.models.delivery.DeliveryTrackingInfo
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity
import com.selmetec.youla.models.order.OrderState
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.features.user_cards.data.Params
import com.selmetec.youla.services.DeliveryService
import com.selmetec.youla.services.SingleOrderService
import com.selmetec.youla.services.UserService
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.ReviewHelper
import com.selmetec.youla.utils.SupportHelper
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.YExecutors
import com.selmetec.youla.utils.ktx.putIfNonBlank
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import org.json.JSONObject

/**
 * The dependencies are constructor-injected. fabric turns loaded data into OrderState, error
 * states and cancel-reason rows, and appRouter runs navigation actions such as opening a user
 * profile.
 */
class OrderVm @Inject constructor(
    private val application: Application,
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val accountManager: YAccountManager,
    private val userService: UserService,
    private val orderService: SingleOrderService,
    private val deliveryService: DeliveryService,
    private val executors: YExecutors,
    private val analytics: OrderAnalytics,
    private val fabric: OrderScreenFabric,
    private val appRouter: YAppRouter

) : ViewModel() {

    //FIELDS LOGIC
    private val supportHelperRef = AtomicReference<SupportHelper>()
    /**
     * This is set only from the IS_PROMOTED key in the saved state and written back in save. It
     * stays null when the key is absent, and then addPromotionParams adds nothing.
     */
    private val isPromotedValue = AtomicReference<Boolean>()
    /**
     * getFeedSource reads this and turns null into an empty string. The value goes into pay
     * intents and into the source_screen analytics field through putIfNonBlank.
     */
    private var feedSource = AtomicReference<String>()
    /**
     * This is read from IS_NEW_ORDER in initModel and defaults to false. close() resets it, so its
     * new-order branch runs at most once per initModel.
     */
    var isNewOrder = false
        private set
    /**
     * onBindCard raises this flag and the next getCards call clears it, so only one card request
     * after a bind is delayed.
     */
    private var isWaitingBindCard = false

    //CASH
    private val availableDeliveryListRef = AtomicReference<List<Delivery>>()
    /**
     * Every loadData call overwrites this, even when loadData gets null by default. A reload
     * triggered by setDefaultCard therefore drops the chosen delivery.
     */
    private var choosedDelivery: Delivery? = null
    /**
     * This is true once the delivery bottom sheet has been handled. save and initModel carry it
     * across recreation, so a restored screen does not auto-open the sheet again.
     */
    private var deliveryBottomSheet: Boolean = false

    //UI
    private val uiState = PublishSubject.create<OrderState>()
    /**
     * PublishSubjects do not replay, so a subscriber that attaches after an emission misses it.
     * cachedState keeps the last state for the error path.
     */
    private val yUIEvent = PublishSubject.create<YUIEvent>()
    /**
     * loadData sends Close here when the very first load fails and there is no earlier state to
     * fall back on.
     */
    private val routeEvents = PublishSubject.create<RouteEvent>()

    //INFRA
    private val compositeDisposable = CompositeDisposablesMap()
    /**
     * This holds the last OrderState that loaded successfully. If a later loadData fails, the
     * error state is built from it instead of closing the screen.
     */
    private var cachedState: OrderState? = null
    /**
     * The default Params are used for one-shot card lookups in the payment flows. The cache =
     * false variant is used by getCards so that a newly bound card shows up.
     */
    private val emptyCardsParams = Params()
    private val nonCachedCardsParams = Params(cache = false)
    /**
     * Both keys name the subscriptions held in compositeDisposable, which onCleared clears
     * together.
     */
    private val LOAD_DATA_KEY = "LOAD_DATA_KEY"
    private val SET_DEFAULT_CARD_KEY = "SET_DEFAULT_CARD_KEY"

    /**
     * The buyer may change the delivery only while the order has STATUS_CREATED; see the private
     * isDeliveryChangeAllowed.
     */
    private val deliveryStatusSet: Set<Int> by lazy { setOf(OrderEntity.STATUS_CREATED) }

    /**
     * getOrderProductWithSeller reports membership in this set as its third element, so it is true
     * for created and accepted orders.
     */
    private val cancelStatusSet: Set<Int> by lazy { setOf(OrderEntity.STATUS_CREATED, OrderEntity.STATUS_ACCEPTED) }

    /**
     * This takes the first user emitted by userChanges. firstOrError makes the Single fail if the
     * stream completes without emitting.
     */
    private fun getUserSingle(): Single<LocalUser> = accountManager.userChanges().firstOrError()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clearAll()
    }

    fun getChoosedDelivery(): Delivery? = choosedDelivery

    fun setChoosedDelivery(delivery: Delivery?) {
        choosedDelivery = delivery
    }

    fun getYUIEvents(): Observable<YUIEvent> = yUIEvent

    fun getUIState(): Observable<OrderState> = uiState

    fun getRouteEvents(): Observable<RouteEvent> = routeEvents

    /**
     * The call stores the delivery first, because the zip combiner reads getChoosedDelivery when
     * it builds the state.
     */
    @JvmOverloads
    fun loadData(delivery: Delivery? = null) {
        setChoosedDelivery(delivery)
        // The order and its delivery list load in sequence, then zip with the card list. zip emits
        // once both arrive, so a pending 2-second card delay from getCards holds back the whole
        // state.
        compositeDisposable.put(LOAD_DATA_KEY, getCurrentOrder()
                .flatMap { loadOrderDeliveryData() }
                .toObservable()
                .zipWith(
                        getCards(),
                        BiFunction<Pair<OrderEntity, List<Delivery>>, List<UserCard>, OrderState> { orderDelivery, cards ->
                            fabric.createOrderState(orderDelivery, cards, getChoosedDelivery())
                        }
                )
                .transform(schedulersFactory)
                .subscribe(
                        {
                            // The state is cached before it is published, so a failure on the next
                            // reload can reuse it.
                            cachedState = it
                            updateUIState(it)
                            updateYUIEvent(YUIEvent.Loading(false))
                            // Passing false means the sheet opens automatically only if it has not
                            // already been shown.
                            showDeliveryBottomSheet(false)
                        },
                        {
                            updateYUIEvent(YUIEvent.Loading(false))
                            // The first failure with no cached state closes the screen. Later
                            // failures show an error built on the last good state.
                            if (cachedState != null) {
                                updateUIState(fabric.createErrorState(cachedState!!, it))
                            } else {
                                postRouteEvent(RouteEvent.Close())
                            }
                        }
                ))
    }

    /**
     * The alert message comes from the cached order, not from a fresh network load.
     */
    fun getOrderAlertMessage(): Single<String> = orderService.getCachedValue().map { it.alertMessage }

    fun reloadOrder(): Single<OrderEntity> = orderService.loadOrder()

    fun cancelOrderConfirm(): Single<ConfirmResponse> = orderService.cancelConfirm()

    /**
     * The service gets only the reason id. The callback gets the whole pair for analytics; for
     * example, the pair (3, "Changed mind") sends 3 to cancel and both values to
     * cancelReasonClick.
     */
    @JvmOverloads
    fun cancelOrder(reasonPair: Pair<Int, String>? = null): Single<OrderEntity> = orderService.cancel(reasonPair?.first) { order, json ->
        order ?: return@cancel
        // Seller and buyer cancellations go to separate analytics events, and each is tagged with
        // the order status mapped by getOrderStatus.
        if (order.isSellOrder()) {
            AnalyticsManager.ActionOrderPage.sellerCancel(json)
            AnalyticsManager.CancelledOrders.cancelledBySeller(AnalyticsManager.getOrderStatus(order.status))
        } else {
            AnalyticsManager.ActionOrderPage.buyerCancel(json)
            AnalyticsManager.CancelledOrders.cancelledByBuyer(AnalyticsManager.getOrderStatus(order.status))
        }

        if (reasonPair != null) {
            analytics.cancelReasonClick(order, reasonPair)
        }
    }

    /**
     * zip makes both calls succeed or the whole call fails. The user-update result is discarded
     * and only the cancelled order is emitted.
     */
    fun cancelOrderWithUpdateUserObservable(): Single<OrderEntity> =
            cancelOrder().zipWith(userService.updateCurrentUser(), BiFunction<OrderEntity, Any, OrderEntity> { order, _ -> order })

    /**
     * The current user and order are combined, and the delivery is changed using the user's
     * delivery city and the optional point. The card list is then fetched in parallel, but only
     * the updated order goes into the pay intent.
     */
    fun changeDeliveryUpdateAndPay(delivery: Delivery, deliveryPoint: DeliveryPoint?): Single<OrderPayIntent> =
            getUserSingle()
                    .zipWith(getCurrentOrder(), BiFunction<LocalUser, OrderEntity, Pair<LocalUser, OrderEntity>> { user, order -> Pair(user, order) })
                    .flatMap { deliveryService.changeDelivery(it.second, delivery, it.first.deliveryCity, deliveryPoint) }
                    .zipWith(
                            accountManager.cardRepository.getCards(emptyCardsParams).map { it.toLegacyUserCards() },
                            BiFunction<OrderEntity, List<UserCard>, OrderPayIntent> { order, _ ->
                                OrderPayIntent().apply {
                                    fromOrder()
                                    setOrder(order)
                                    // The intent is always marked ORDER, while the analytics event
                                    // below reports a courier or pickup screen.
                                    screenType(PressLastPayScreen.ORDER)
                                    feedSource(getFeedSource())
                                }
                            }
                    )
                    .doOnEvent { it, _ ->
                        it?.let {
                            val order = it.order
                            val delivery = order.delivery
                            // A courier-pickup delivery reports DELIVERY_COURIER; every other
                            // delivery reports DELIVERY_PICKUP.
                            val screen = if (delivery.isCourierPickup) PressLastPayScreen.DELIVERY_COURIER else PressLastPayScreen.DELIVERY_PICKUP
                            AnalyticsManager.SafePay.pressLastPay(
                                    JSONObject().apply {
                                        put("order_id", order.id)
                                        put("product_id", order.product.id)
                                        put("screen_type", screen.source)
                                        putIfNonBlank("source_screen", getFeedSource())
                                    }
                            )
                        }
                    }

    /**
     * The cached order is read synchronously through the order property, so this fails if
     * initModel has not run. The URL points at the card-binding page.
     */
    fun addNewCard(): Single<WebViewIntent> {
        val intent = WebViewIntent()
        intent.withURL(YRequestManager.getUrl("payment/bind_card", null))
        intent.withOrderStatus(order.status)
        intent.withSourceScreen(SourceScreen.ORDER)

        return Single.just(intent)
    }

    /**
     * The BiConsumer runs on both success and error, so the screen reloads either way. Because
     * loadData gets no argument, the chosen delivery is cleared.
     */
    fun setDefaultCard(cardId: String) {
        compositeDisposable.put(SET_DEFAULT_CARD_KEY, accountManager.getCardRepository().setDefault(Params(cardId, true))
                .transform(schedulersFactory)
                .subscribe { _, _ ->
                    loadData()
                })
    }


    /**
     * saveChanges runs inside the zip combiner, so it fires only when the user and the order both
     * resolve. The updated order is then dropped by ignoreElement.
     */
    fun changeDelivery(delivery: Delivery): Completable {
        return Single.zip(
                Single.just(delivery),
                getUserSingle(),
                getCurrentOrder(),
                Function3<Delivery, LocalUser, OrderEntity, Triple<Delivery, GeoObject, OrderEntity>> { delivery, user, order ->
                    analytics.saveChanges(order)
                    return@Function3 Triple(delivery, user.deliveryCity, order)
                }
        ).flatMap {
            deliveryService.changeDelivery(it.third, it.first, it.second)
        }
                .ignoreElement()
    }

    /**
     * The BiConsumer does nothing. The pair is reversed into ReviewHelper's activity-then-order
     * argument order.
     */
    fun getReviewIntent(a: Activity): Single<Intent> = getActivityOrderPair(a, BiConsumer<OrderEntity, Throwable> { _, _ -> })
            .map { ReviewHelper().prepareOrderIntent(it.second, it.first) }

    /**
     * doOnEvent fires pressLastPay on both success and error of the order lookup. The cards are
     * fetched in parallel and returned alongside the intent.
     */
    fun getPaymentIntent(): Single<Pair<OrderPayIntent, List<UserCard>>> =
            getCurrentOrder()
                    .doOnEvent { _, _ ->
                        AnalyticsManager.SafePay.pressLastPay(
                                orderService.getPressLastPayOrderAnalyticsParams().putIfNonBlank("source_screen", getFeedSource())
                        )
                    }
                    .zipWith(
                            accountManager.cardRepository.getCards(emptyCardsParams).map { it.toLegacyUserCards() },
                            BiFunction<OrderEntity, List<UserCard>, Pair<OrderPayIntent, List<UserCard>>> { order, cards ->
                                val intent = OrderPayIntent()
                                intent.setOrder(order)
                                // hold() is applied here and not in changeDeliveryUpdateAndPay.
                                intent.hold()
                                // For China product types, a protected-transaction title is added
                                // to the intent.
                                if (isChinaOrder) {
                                    intent.withTitleRes(R.string.transaction_is_protected)
                                }
                                intent.fromOrder()
                                intent.screenType(PressLastPayScreen.ORDER)
                                intent.feedSource(getFeedSource())
                                Pair(intent, cards)
                            }
                    )

    /**
     * The extra carries the order's dispute object to DisputeHistoryActivity.
     */
    fun getOpenDisputeIntent(a: Activity): Single<Intent> = getActivityOrderPair(a, BiConsumer<OrderEntity, Throwable> { _, _ -> })
            .map { Intent(it.second, DisputeHistoryActivity::class.java).putExtra("dispute_extra_key", it.first.dispute) }

    /**
     * These wrappers pass empty callbacks, so the service's analytics hook does nothing for them.
     */
    fun prolongOrder(): Single<OrderEntity> = orderService.prolongOrderTime { _, _ -> }

    fun acceptTransferOrder(): Single<OrderEntity> = orderService.acceptTransfer { _, _ -> }

    fun acceptReceiveOrder(): Single<OrderEntity> = orderService.acceptReceive { _, _ -> }

    fun resetOrderCounter(): Completable = orderService.resetCounter()

    /**
     * Loading(true) is emitted at call time, before anyone subscribes. The database stream is read
     * on the work executor and delivered on the main executor.
     */
    fun orderObservable(): Flowable<OrderEntity> {
        updateYUIEvent(YUIEvent.Loading(true))
        return orderService.dbOrderObservable
                .subscribeOn(executors.work())
                .map {
                    // An order without a product or a product location is replaced by the cached
                    // copy, and a background reload is started, so the stream keeps showing the
                    // last usable order.
                    if (it.product == null || it.product.location == null) {
                        val cached = orderService.getCached()
                        reloadInvalidOrder()
                        return@map cached
                    }
                    return@map it
                }
                .observeOn(executors.main())
    }

    /**
     * The callback skips analytics when either the order or the JSON is null. Otherwise it adds
     * is_promoted and product_id before reporting.
     */
    fun openDisputeReasons(): Single<Pair<OrderEntity, DisputeSettings>> = orderService.loadDisputeSettingsByOrder { order, json ->
        if (order == null || json == null) return@loadDisputeSettingsByOrder
        AnalyticsManager.ActionOrderPage.pressOpenDispute(json.addPromotionParams().putOpt("product_id", order.product?.id))
    }

    fun trySendMoney(): Single<OrderEntity> = orderService.sendMoney { _, _ -> }

    fun performPayment(): Single<OrderEntity> = orderService.performPayment { _, _ -> }

    /**
     * These keys are read back in initModel. IS_PROMOTED is written only when a value was ever
     * set.
     */
    fun save(state: Bundle) {
        state.putParcelable("order_entity_extra_key", orderService.getCached())
        state.putBoolean("key_delivery_bottom_sheet", deliveryBottomSheet)
        isPromotedValue.get()?.let { state.putBoolean(YIntent.ExtraKeys.IS_PROMOTED, it) }
    }

    /**
     * This reports analytics only; the actual change goes through changeDelivery or
     * changeDeliveryUpdateAndPay.
     */
    fun onChangeDelivery() {
        analytics.changeClick(orderService.getCached())
    }

    fun loadDeliveryTrackingInfo(): Single<Pair<OrderEntity, DeliveryTrackingInfo>> =
            orderService.loadDeliveryTrackingInfo { _, _ -> }

    /**
     * The first user emission is paired with the cached order.
     */
    fun getConfirmAcceptOrderParams(): Single<Pair<LocalUser, OrderEntity>> =
            accountManager.getUserObservable { true }.firstOrError()
                    .zipWith(
                            getCurrentOrder(),
                            BiFunction<LocalUser, OrderEntity, Pair<LocalUser, OrderEntity>> { user, order -> Pair(user, order) }
                    )

    fun acceptOrder(): Single<OrderEntity> = orderService.accept { _, _ -> }

    /**
     * The analytics event fires as soon as this is called, not on subscription. The Maybe
     * completes empty when the user has no delivery city.
     */
    fun prepareDeliveryPointsIntent(): Maybe<ChooseDeliveryPointIntent> {
        AnalyticsManager.ActionOrderPage.pressPointList()
        return accountManager.getUserObservable { true }.firstOrError()
                .filter { it.deliveryCity != null }
                .map { it.deliveryCity }
                .zipWith(
                        getCurrentOrder().map { it.delivery }.toMaybe(),
                        BiFunction<GeoObject, Delivery, ChooseDeliveryPointIntent> { city, delivery ->
                            ChooseDeliveryPointIntent(city, delivery)
                        }
                )
    }

    /**
     * Delivery-mode analytics fire only on success, because the order is null on error. The result
     * pairs the requested delivery with the user's delivery city.
     */
    fun isDeliveryChangeAllowed(delivery: Delivery): Single<Pair<Delivery, GeoObject>> =
            getCurrentOrder()
                    .doOnEvent { order, _ ->
                        order?.let {
                            AnalyticsManager.SafePay.pressDeliveryMode(getDeliveryClickParams(order, delivery))
                        }
                    }
                    .flatMap { accountManager.getUserObservable { true }.firstOrError() }
                    .map { it.deliveryCity }
                    .map { Pair(delivery, it) }

    /**
     * The service cache is filled first, so every later lookup finds an order. Then promotion,
     * new-order, feed-source and bottom-sheet flags are restored from the bundle.
     */
    fun initModel(orderEntity: OrderEntity, supportHelper: SupportHelper, savedState: Bundle, isFirstInit: Boolean) {
        orderService.init(orderEntity)
        supportHelperRef.set(supportHelper)
        if (savedState.containsKey(YIntent.ExtraKeys.IS_PROMOTED)) {
            isPromotedValue.set(savedState.getBoolean(YIntent.ExtraKeys.IS_PROMOTED))
        }
        isNewOrder = savedState.getBoolean(YIntent.ExtraKeys.IS_NEW_ORDER, false)
        if (savedState.containsKey(YIntent.ExtraKeys.FEED_SOURCE)) {
            feedSource.set(savedState.getString(YIntent.ExtraKeys.FEED_SOURCE))
        }
        val savedOrder = savedState.getParcelable<OrderEntity>("order_entity_extra_key")
        deliveryBottomSheet = savedState.getBoolean("key_delivery_bottom_sheet", false)
        // On first init the order-details analytics are sent using the saved order. On re-creation
        // the service cache is checked against the saved order instead.
        if (isFirstInit) {
            if (savedState.containsKey(YIntent.ExtraKeys.EXTRA_ANALYTICS_PARAMS)) {
                savedState.getParcelable<OrderExtraAnalyticsParams>(YIntent.ExtraKeys.EXTRA_ANALYTICS_PARAMS)?.let {
                    AnalyticsManager.SafePay.orderDetailsShow(it.getAnalyticsJson(savedOrder!!))
                }
            }
        } else {
            orderService.checkAndUpdateCache(savedOrder)
        }
    }

    fun localReloadOrder() {
        orderService.localReload()
    }

    /**
     * For an order that is not new, this completes at once. For a new one, it clears the flag and
     * waits for the order and user id before completing.
     */
    fun close(): Completable {
        return if (!isNewOrder) {
            Completable.fromAction {}
        } else {
            isNewOrder = false
            getCurrentOrder()
                    .zipWith(
                            accountManager.getUserObservable { true }.firstOrError().map { it.id },
                            BiFunction<OrderEntity, String, Pair<OrderEntity, String>> { order, userId -> Pair(order, userId) }
                    )
                    .flatMapCompletable { Completable.fromAction {} }
        }
    }

    /**
     * For orders that are not from China, an empty list is passed to the mapper instead of a
     * network call.
     */
    fun loadCancelReasons(): Single<List<YAdapterItem.TextContainer>> {
        val reasons = if (isChinaOrder) orderService.loadCancelReasons() else Single.just(emptyList())
        return reasons.transform(schedulersFactory).map { fabric.mapCancelReasons(it.toMutableList()) }
    }

    /**
     * The caller owns the returned Disposable. A failed lookup skips the analytics.
     */
    fun onCancelClick(): Disposable = getCurrentOrder().subscribe { o, _ -> o?.let { analytics.cancelClick(it) } }

    /**
     * The Maybe is empty when the order has no seller. The seller entity is built with only its id
     * filled in.
     */
    fun getOrderProductWithSeller(): Maybe<Triple<UserEntity, ProductEntity, Boolean>> =
            getCurrentOrder()
                    .filter { it.seller != null }
                    .doOnEvent { _, _ -> }
                    .map {
                        val seller = UserEntity()
                        seller.id = it.seller!!.id
                        Triple(seller, it.product, it.status in cancelStatusSet)
                    }

    fun onBindCard() {
        isWaitingBindCard = true
    }

    fun openUser(id: String) {
        appRouter.handleAction(localUserActionBuilderFromId(id).build())
    }

    fun showDeliveries() {
        showDeliveryBottomSheet(true)
    }

    /**
     * These three helpers push into the subjects; whichever thread calls onNext is the thread that
     * delivers to observers.
     */
    private fun updateYUIEvent(event: YUIEvent) {
        yUIEvent.onNext(event)
    }

    private fun updateUIState(state: OrderState) {
        uiState.onNext(state)
    }

    private fun postRouteEvent(routeEvent: RouteEvent) {
        routeEvents.onNext(routeEvent)
    }

    /**
     * The order is paired with the activity so that callers can build intents. onEvent sees the
     * order lookup's outcome before the pairing.
     */
    private fun getActivityOrderPair(a: Activity, onEvent: BiConsumer<OrderEntity, Throwable>): Single<Pair<OrderEntity, Activity>> =
            getCurrentOrder().doOnEvent(onEvent).zipWith(
                    Single.just(a),
                    BiFunction<OrderEntity, Activity, Pair<OrderEntity, Activity>> { order, activity -> Pair(order, activity) }
            )

    /**
     * The delivery list is fetched once per view model and kept in availableDeliveryListRef, so
     * later reloads reuse it. When a change is not allowed, an empty list is returned and nothing
     * is cached.
     */
    private fun loadOrderDeliveryData(): Single<Pair<OrderEntity, List<Delivery>>> =
            getCurrentOrder().map {
                val delivery = if (isDeliveryChangeAllowed(it)) {
                    // loadDeliveryList runs synchronously inside map. If it throws, the Single
                    // fails and loadData takes its error path.
                    val list = availableDeliveryListRef.get() ?: loadDeliveryList(it)
                    availableDeliveryListRef.set(list)
                    Pair(it, list)
                } else {
                    Pair(it, listOf<Delivery>())
                }
                delivery
            }

    /**
     * This adds delivery_mode_id, taken from delivery.mode, to the order's base analytics fields.
     */
    private fun getDeliveryClickParams(order: OrderEntity, delivery: Delivery): JSONObject =
            order.toAJson(NetworkConstants.AnalyticsParamsArrays.ORDER_BASE).put("delivery_mode_id", delivery.mode)

    private fun getFeedSource() = feedSource.get() ?: ""

    /**
     * This starts a fresh network load on a background executor and ignores both its result and
     * its errors.
     */
    private fun reloadInvalidOrder() {
        executors.doWork { orderService.loadOrder().subscribe({}, {}) }
    }

    private fun getCurrentOrder(): Single<OrderEntity> = orderService.getCachedValue()

    /**
     * The product must be present and have a non-empty id before the list is requested.
     */
    private fun loadDeliveryList(order: OrderEntity): List<Delivery> {
        if (order.product == null || order.product.id.isNullOrEmpty()) {
            throw IllegalArgumentException("Order must contains valid product")
        }
        return deliveryService.loadDeliveryListForOrder(order)
    }

    //указываются при открытии спора, если ключ существует на момент делания реквеста
    private fun JSONObject.addPromotionParams() = apply {
        isPromotedValue.get()?.let { put("is_promoted", it) }
    }

    /**
     * This is a synchronous read of the cached order.
     */
    val order: OrderEntity
        get() = orderService.getCached()

    /**
     * This decides the China-specific pay title and whether cancel reasons are loaded.
     */
    private val isChinaOrder: Boolean
        get() {
            val order = orderService.getCached()
            return Product.TYPE.isChina(order.product.type)
        }

    /**
     * This is true only when the order buyer's id equals accountManager.userId and the status is
     * in deliveryStatusSet.
     */
    private fun isDeliveryChangeAllowed(order: OrderEntity): Boolean {
        return order.buyer?.id == accountManager.userId &&
                deliveryStatusSet.contains(order.status)
    }

    /**
     * For example, after onBindCard the timer waits 2 seconds and then fetches the non-cached
     * cards. A second call runs with a delay of 0.
     */
    private fun getCards(): Observable<List<UserCard>> {
        // after a card bind the cards are requested with a 2 second delay
        val currentDelay = if (isWaitingBindCard) {
            // The flag is cleared when the timer is built, not when the cards arrive.
            isWaitingBindCard = false
            2L
        } else {
            0L
        }
        return Observable.timer(currentDelay, TimeUnit.SECONDS)
                .flatMap {
                    accountManager.cardRepository.getCards(nonCachedCardsParams).map { it.toLegacyUserCards() }.toObservable()
                }
    }

    /**
     * Nothing happens until a delivery list is cached. Without force, the sheet is offered at most
     * once; force comes from showDeliveries.
     */
    private fun showDeliveryBottomSheet(force: Boolean) {
        availableDeliveryListRef.get()?.let {
            if (deliveryBottomSheet && !force) return
            // The flag is set even for an empty list, so an empty list also stops later non-forced
            // attempts.
            deliveryBottomSheet = true

            if (it.isEmpty()) return

            // Each Delivery becomes a sheet row with its sale flag, a type icon, a formatted
            // price, a name and a period. The raw list is passed along too.
            updateYUIEvent(YUIEvent.OrderOpenDeliveryBottomSheet(
                    it.map {
                        OrderBottomSheetItem(
                                it.isSale,
                                getDeliveryIconDrawable(it.type)!!,
                                TypeFormatter.formatCost(application, it.price.toDouble()),
                                it.name,
                                it.period
                        )
                    },
                    it))
        }
    }

    /**
     * The bb_pickup and self_pickup types get their own icons, and every other type falls back to
     * the delivery-on icon.
     */
    private fun getDeliveryIconDrawable(deliveryType: String): Drawable? {
        return when (deliveryType) {
            "bb_pickup" -> resourceProvider.getDrawable(R.drawable.ic_delivery_point)
            "self_pickup" -> resourceProvider.getDrawable(R.drawable.ic_delivery_off_gray)
            else -> resourceProvider.getDrawable(R.drawable.ic_delivery_on_gray)
        }
    }
}
