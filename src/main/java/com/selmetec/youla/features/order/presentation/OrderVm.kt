/*
 * Drives an order screen: it pushes OrderState values, UI events and route events through three
 * PublishSubjects and turns user actions into Rx calls on SingleOrderService, DeliveryService and
 * UserCardRepository. initModel seeds orderService with the order, and many methods then read the
 * service's cached order rather than holding their own copy. loadData joins that order, a count of
 * deliveries or delivery methods, and the user's cards into one OrderState built by fabric, then
 * may open the delivery sheet once. The cdekEnabled flag, read once at construction, chooses
 * between the DeliveryMethod path and the older cached Delivery list path. Long-lived
 * subscriptions are kept in a keyed disposables map that onCleared clears.
 */
package com.selmetec.youla.features.order.presentation

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analytics.PressLastPayScreen
import com.selmetec.youla.analytics.SafePayAnalytics
import com.selmetec.youla.analytics.toAJson
import com.selmetec.youla.appactions.localUserActionBuilderFromId
import com.selmetec.youla.base.utils.ktx.putIfNonBlank
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.ConfirmResponse
import com.selmetec.youla.data.model.bank_cards.UserCard
import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.selmetec.youla.delivery.api.ChooseDeliveryMethodMapper
import com.selmetec.youla.delivery.api.DeliveryAnalytics
import com.selmetec.youla.delivery.api.DeliveryService
import com.selmetec.youla.delivery.api.model.DeliveryMethod
import com.selmetec.youla.delivery.api.model.DeliveryMethodType
import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import com.selmetec.youla.delivery.api.model.DeliveryTrackingInfo
import com.selmetec.youla.delivery.api.model.OrderBottomSheetItem
import com.selmetec.youla.delivery.impl.intent.ChooseDeliveryPointIntent
import com.selmetec.youla.delivery.impl.intent.ChooseDeliveryPointIntentOld
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.features.disput.data.DisputeSettings
import com.selmetec.youla.features.disput.presentation.history.DisputeHistoryActivity
import com.selmetec.youla.features.order.data.SingleOrderService
import com.selmetec.youla.features.order.domain.ActionOrderPageAnalytics
import com.selmetec.youla.features.order.domain.OrderAnalytics
import com.selmetec.youla.features.order.domain.OrderExtraAnalyticsParams
import com.selmetec.youla.features.user_cards.data.Params
import com.selmetec.youla.features.user_cards.data.UserCardRepository
import com.selmetec.youla.location.geo.api.data.GeoObject
import com.selmetec.youla.main.navigation.YAppRouter
import com.selmetec.youla.main.navigation.YRouteEvent
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.presentation.model.AlertException
import com.selmetec.youla.review.getAddReviewIntent
import com.selmetec.youla.review.presentation.AddReviewInitData
import com.selmetec.youla.review.presentation.AddReviewMode
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.ktx.deliveryCityId
import com.selmetec.youla.utils.rx.CompositeDisposablesMap
import com.selmetec.youla.webview.WebViewIntent
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

class OrderVm @Inject constructor(
    private val application: Application,
    private val resourceProvider: ResourceProvider,
    private val schedulersFactory: SchedulersFactory,
    private val cardRepository: UserCardRepository,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val userService: UserServiceProvider,
    private val orderService: SingleOrderService,
    private val deliveryService: DeliveryService,
    private val executors: YExecutors,
    private val analytics: OrderAnalytics,
    private val fabric: OrderScreenFabric,
    private val appRouter: YAppRouter,
    private val safePayAnalytics: SafePayAnalytics,
    private val actionOrderPageAnalytics: ActionOrderPageAnalytics,
    private val apiUrlProvider: ApiUrlProvider,
    private val chooseDeliveryMethodMapper: ChooseDeliveryMethodMapper,
    private val abConfigProvider: AbConfigProvider,
    private val deliveryAnalytics: DeliveryAnalytics
) : ViewModel() {

    /**
     * Set only in initModel from the saved bundle; getFeedSourceTag turns an unset value into an
     * empty string before it reaches pay intents and analytics.
     */
    private val feedSourceTag: AtomicReference<String> = AtomicReference()
    /**
     * Set by onBindCard and consumed by the next fetchCardsObservable call, which clears it at
     * once and builds a delayed, cache-less card request.
     */
    private var cardBindPending = false
    /**
     * Passed to fabric.createOrderState on each load; loadData overwrites it with its argument,
     * and discardDelivery resets it to false before reloading.
     */
    private var deliveryChosen = false
    /**
     * Restored from the saved bundle in initModel; close consumes it, so the other-city pickup
     * check runs at most once per true value.
     */
    private var newOrder = false
    /**
     * Turns true after the first successful state and stays true; error states use it to set
     * isFirstLoad, so an initial failure can be told apart from a refresh failure.
     */
    private var stateLoaded = false
    /**
     * Last successful state, kept so that a later error is emitted as a copy of it carrying the
     * throwable instead of as an empty state.
     */
    private var orderState: OrderState? = null

    /**
     * Delivery list for the non-cdek path, set only by fetchDeliveriesForOrder on its first
     * successful load and then reused by later loads, by showDeliveriesInternal and by
     * discardDelivery.
     */
    private val cachedDeliveries = AtomicReference<List<Delivery>>()
    /**
     * Saved and restored through the bundle, so the automatic sheet after loadData is not shown
     * again after recreation; showDeliveries ignores it.
     */
    private var deliverySheetShown = false

    /**
     * PublishSubjects keep no last value, so a subscriber that attaches after loadData has emitted
     * does not receive that state.
     */
    private val stateSubject: PublishSubject<OrderState> = PublishSubject.create()
    private val eventSubject: PublishSubject<UIEvent> = PublishSubject.create()
    private val routeSubject = PublishSubject.create<YRouteEvent>()
    /**
     * Entries are stored under fixed keys: loadDataKey, setDefaultCardKey, "discardDelivery" and
     * "reloadOrderInBackground".
     */
    private val disposables = CompositeDisposablesMap()

    /**
     * allCardsParams keeps the Params defaults and feeds the two pay flows; defaultCardsParams
     * turns withSbp off and feeds the card list used by loadData.
     */
    private val allCardsParams = Params()
    private val defaultCardsParams = Params(withSbp = false)

    private val loadDataKey = "LOAD_DATA_KEY"
    private val setDefaultCardKey = "SET_DEFAULT_CARD_KEY"

    /**
     * Read once from the cached AB config when the ViewModel is built, so this instance keeps one
     * delivery path for its whole life.
     */
    private val cdekEnabled = abConfigProvider
        .provideAbTestConfigCached()
        .tests
        .deliveryTypeCdekEnabled

    val uIState: Observable<OrderState>
        get() = stateSubject

    val yUIEvents: Observable<UIEvent>
        get() = eventSubject

    val routeEvents: Observable<YRouteEvent>
        get() = routeSubject

    /**
     * Synchronous read of orderService.cached, unlike the Single-based getCachedOrderSingle used
     * by most flows here.
     */
    fun getOrder(): OrderEntity {
        return orderService.cached
    }

    /**
     * Zips the current user with the cached order; if either Single fails, the pair is never
     * emitted and the result errors.
     */
    fun getConfirmAcceptOrderParams(): Single<Pair<UserEntity, OrderEntity>> {
        return currentUserInfoProvider.getUserSingle()
            .zipWith(getCachedOrderSingle(), BiFunction<UserEntity, OrderEntity, Pair<UserEntity, OrderEntity>> { user, order ->
                Pair(user, order)
            })
    }

    /**
     * The callback receives the order and an analytics JSONObject and adds product_id before
     * reporting the dispute press; putOpt leaves the key out when the id is null.
     */
    fun openDisputeReasons(): Single<Pair<OrderEntity, DisputeSettings>> {
        return orderService.loadDisputeSettingsByOrder { order, params ->
            actionOrderPageAnalytics.pressOpenDispute(params.putOpt("product_id", order.product?.id))
        }
    }

    /**
     * Accept, acceptTransfer, sendMoney and performPayment pass empty callbacks, so they report no
     * page analytics from here.
     */
    fun acceptOrder(): Single<OrderEntity> {
        return orderService.accept { _, _ -> }
    }

    fun acceptTransferOrder(): Single<OrderEntity> {
        return orderService.acceptTransfer { _, _ -> }
    }

    /**
     * Builds the card-binding page URL as the API base plus payment/bind_card and tags it with the
     * current order status; onBindCard is the separate hook that makes the next card fetch wait
     * and skip the cache.
     */
    fun addNewCard(): Single<WebViewIntent> {
        return Single.just(
            WebViewIntent()
                .withURL(apiUrlProvider.value + "payment/bind_card")
                .withOrderStatus(getOrder().status)
                .withSourceScreen(Source(Source.Screen.ORDER))
        )
    }

    /**
     * Runs the cancel and the current-user refresh together; the result is the cancelled order,
     * and a failure in either fails the whole Single.
     */
    fun cancelOrderWithUpdateUserObservable(): Single<OrderEntity> {
        return Single.zip<OrderEntity, UserEntity, OrderEntity>(
            cancelOrder(),
            userService.updateCurrentUser(),
            BiFunction { orderEntity, _ -> orderEntity }
        )
    }

    /**
     * The callback hands the service's response object to the confirmReceive analytics event.
     */
    fun acceptReceiveOrder(): Single<OrderEntity> {
        return orderService.acceptReceive { _, orderResponse ->
            actionOrderPageAnalytics.confirmReceive(orderResponse)
        }
    }

    fun cancelOrderConfirm(): Single<ConfirmResponse> {
        return orderService.cancelConfirm()
    }

    /**
     * Without a reason pair only the seller or buyer cancel event is sent; with one,
     * cancelReasonClick is sent as well.
     */
    @JvmOverloads
    fun cancelOrder(reasonPair: Pair<Int?, String?>? = null): Single<OrderEntity> {
        return orderService.cancel { orderEntity, jsonObject ->
            if (orderEntity.isSellOrder())
                actionOrderPageAnalytics.sellerCancel(jsonObject)
            else
                actionOrderPageAnalytics.buyerCancel(jsonObject)

            reasonPair?.let {
                analytics.cancelReasonClick(orderEntity, reasonPair)
            }
        }
    }

    /**
     * Returns an already completing Completable when the order is not new; otherwise it checks the
     * order against the user's city and may end with an alert error.
     */
    fun close(): Completable {
        if (!newOrder) {
            return Completable.fromAction {}
        }
        // Cleared when close is called rather than on subscription, so a second close does nothing
        // even if the first result was never subscribed.
        newOrder = false
        // A new self-pickup order for a product from another city ends with an alert
        return orderService.cachedValue
            .zipWith<String, Boolean>(
                currentUserInfoProvider.getUserSingle().map<String>(Function { user ->
                    user.deliveryCityId ?: user.settings?.extendedLocation?.cityId ?: ""
                }),
                BiFunction { orderEntity, userCityId ->
                    (orderEntity.status == 2001 || orderEntity.status == 3001) &&
                        userCityId.isNotEmpty() &&
                        orderEntity.delivery.type == "self_pickup" &&
                        orderEntity.product.location.cityId != userCityId
                })
            .flatMapCompletable { isOtherCityPickup ->
                if (isOtherCityPickup) {
                    // Thrown inside flatMapCompletable, so it reaches the subscriber as onError
                    // carrying both string resources. A user city comes from deliveryCityId, then
                    // the extended location city, else empty; for example, a self_pickup order
                    // with status 2001 whose product city differs from a non-empty user city
                    // errors here, while an empty user city never does.
                    throw AlertException(
                        R.string.product_from_othere_city,
                        R.string.prouct_from_othre_city_msg
                    )
                } else {
                    return@flatMapCompletable Completable.fromAction { }
                }
            }
    }

    fun isNewOrder() = newOrder

    /**
     * Writes the cached order and the sheet flag under the same keys that initModel reads back.
     */
    fun save(state: Bundle) {
        state.putParcelable("order_entity_extra_key", orderService.cached)
        state.putBoolean("key_delivery_bottom_sheet", deliverySheetShown)
    }

    /**
     * Emits Loading(true) as soon as it is called, before anyone subscribes; Loading(false) is
     * sent later by loadData's success or error handler.
     */
    fun orderObservable(): Flowable<OrderEntity> {
        eventSubject.onNext(LegacyYUIEvent.Loading(true))
        // Reads the database order on the work executor and delivers on the main executor.
        return orderService.dbOrderObservable
            .subscribeOn(executors.work())
            .map(Function<OrderEntity, OrderEntity> { orderEntity ->
                if (orderEntity.product != null && orderEntity.product.location != null) {
                    return@Function orderEntity
                } else {
                    val order = orderService.cached
                    reloadOrderInBackground()
                    return@Function order
                }
            })
            .observeOn(executors.main())
    }

    /**
     * Builds the add-review screen for the other party of the order, in ORDER_MODE, with the order
     * screen as source.
     */
    fun getReviewIntent(activity: Activity): Single<Intent> {
        return fetchOrderWithActivity(activity) { _, _ -> }.map(Function { orderAndActivity ->
            val orderEntity = orderAndActivity.first
            val activityLocal = orderAndActivity.second

            // The other party is the buyer for sell orders and the seller otherwise;
            // productOwnerId below is the seller in both cases.
            val buyer = if (orderEntity.isSellOrder()) orderEntity.buyer else orderEntity.seller
            val opponentName = buyer?.name ?: ""
            val opponentImageLink = buyer?.image?.link ?: ""
            // These !! calls throw inside map, so a missing party or seller id ends the Single
            // with an error and no intent is built.
            val opponentUserId = buyer?.id!!
            val userId = orderEntity.seller?.id!!
            val product = orderEntity.product

            getAddReviewIntent(
                activityLocal,
                AddReviewInitData(
                    userName = opponentName,
                    avatar = opponentImageLink,
                    userId = opponentUserId,
                    productOwnerId = userId,
                    product = product,
                    mode = AddReviewMode.ORDER_MODE,
                    sourceScreen = SourceScreen.ORDER.label
                )
            )
        })
    }

    /**
     * Opens the dispute history screen with the order, the order's dispute and the FROM_ORDER
     * marker.
     */
    fun getOpenDisputeIntent(activity: Activity): Single<Intent> {
        return fetchOrderWithActivity(activity) { _, _ -> }.map(Function { orderAndActivity ->
            Intent(orderAndActivity.second, DisputeHistoryActivity::class.java)
                .putExtra("order_entity_extra_key", orderAndActivity.first)
                .putExtra(FROM_ORDER, FROM_ORDER_KEY)
                .putExtra("dispute_extra_key", orderAndActivity.first.dispute)
        })
    }

    /**
     * Sets the chosen card as default, then reloads the screen after success and after failure,
     * because the two-argument subscribe runs on both outcomes.
     */
    fun setDefaultCard(cardId: String) {
        disposables.put(
            setDefaultCardKey,
            cardRepository.setDefault(Params(cardId, true))
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe { _, _ ->
                    loadData()
                }
        )
    }

    /**
     * Forces the delivery sheet even if it was already shown for this screen.
     */
    fun showDeliveries() {
        showDeliveriesInternal(true)
    }

    /**
     * Changes the order's delivery and returns a pay intent for the updated order, sending
     * pressLastPay analytics once the intent is built.
     */
    fun changeDeliveryUpdateAndPay(
        deliveryType: String,
        deliveryPointId: String?,
        serviceType: DeliveryServiceType?,
        tariffCode: String?
    ): Single<OrderPayIntent> {
        // Chain: cached user zipped with cached order, then changeDelivery in the user's delivery
        // city, then zipped with the full card list; only the returned order feeds the intent, but
        // a card load failure still fails the Single.
        return fetchCachedUser()
            .zipWith(
                getCachedOrderSingle(),
                BiFunction<UserEntity, OrderEntity, Pair<UserEntity, OrderEntity>> { a, b -> a to b }
            )
            .flatMap { pair ->
                val user = pair.first
                val order = pair.second
                deliveryService.changeDelivery(
                    order.id,
                    deliveryType,
                    user.deliveryCityId,
                    deliveryPointId,
                    serviceType,
                    tariffCode,
                )
            }
            .zipWith(cardRepository.getCards(allCardsParams), BiFunction { order, _ ->
                OrderPayIntent()
                    .fromOrder()
                    .setOrder(order)
                    .screenType(PressLastPayScreen.ORDER)
                    .feedSource(getFeedSourceTag())
            }).doOnEvent { payIntent, _ ->
                if (payIntent != null) {
                    // doOnEvent also runs on error with a null intent, so analytics are sent only
                    // on success.
                    val order = payIntent.order
                    // A courier-pickup delivery reports DELIVERY_COURIER; any other delivery
                    // reports DELIVERY_PICKUP.
                    val screenType =
                        if (order.delivery.isCourierPickup) PressLastPayScreen.DELIVERY_COURIER else PressLastPayScreen.DELIVERY_PICKUP
                    JSONObject().apply {
                        put("order_id", order.id)
                        put("product_id", order.product.id)
                        put("screen_type", screenType.source)
                        putIfNonBlank("source_screen", getFeedSourceTag())
                    }.also { params ->
                        safePayAnalytics.pressLastPay(params)
                    }
                }
            }
    }

    /**
     * Returns a held pay intent for the cached order together with the user's full card list.
     */
    fun getPaymentIntent(): Single<Pair<OrderPayIntent, List<UserCard>>> {
        return getCachedOrderSingle()
            .doOnEvent { _, _ ->
                val jsonObject = orderService.pressLastPayOrderAnalyticsParams
                safePayAnalytics.pressLastPay(
                    jsonObject.putIfNonBlank(
                        "source_screen",
                        getFeedSourceTag()
                    )
                )
            }
            .zipWith(
                cardRepository.getCards(allCardsParams),
                BiFunction { orderEntity, listCards ->
                    OrderPayIntent().setOrder(orderEntity)
                        .also {
                            // hold() is applied only in this flow, not in
                            // changeDeliveryUpdateAndPay.
                            it.hold()
                        }
                        .fromOrder()
                        .screenType(
                            PressLastPayScreen.ORDER
                        )
                        .feedSource(getFeedSourceTag()) to listCards
                }
            )
    }

    /**
     * Completes empty when the order lacks a product, a seller or either id; otherwise it sets
     * product.owner to the seller before mapping.
     */
    fun getOrderProductWithSeller(): Maybe<Triple<LegacyUserEntity, ProductEntity, Boolean>> {
        return getCachedOrderSingle()
            .filter { orderEntity ->
                orderEntity.product != null && orderEntity.seller != null && orderEntity.product.id != null && orderEntity.seller?.id != null
            }
            .doOnSuccess { orderEntity -> orderEntity.product.owner = orderEntity.seller }
            .map { orderEntity ->
                val user = LegacyUserEntity()
                // The LegacyUserEntity carries only the seller id.
                user.id = orderEntity.seller!!.id
                val product = orderEntity.product
                // The flag is true when the order's status is in fabric.cancelStatusSet.
                val isOrderCanceled = fabric.cancelStatusSet.contains(orderEntity.status)
                Triple(user, product, isOrderCanceled)
            }
    }

    fun getOrderAlertMessage(): Single<String> {
        return orderService.cachedValue.map(Function<OrderEntity, String> { it.alertMessage })
    }

    fun trySendMoney(): Single<OrderEntity> {
        return orderService.sendMoney { _, _ -> }
    }

    /**
     * Like openDisputeReasons, adds product_id to the callback params before reporting the
     * tracking press.
     */
    fun loadDeliveryTrackingInfo(): Single<Pair<OrderEntity, DeliveryTrackingInfo>> {
        return orderService.loadDeliveryTrackingInfo { order, params ->
            actionOrderPageAnalytics.pressDeliveryTracking(params.putOpt("product_id", order.product?.id))
        }
    }

    /**
     * With cdek it switches the order to the SELF_PICKUP method's type if that method is cached;
     * otherwise to the first cached delivery with mode 1. With no match it completes without a
     * request but still resets deliveryChosen and reloads.
     */
    fun discardDelivery() {
        val discardReference = if (cdekEnabled) {
            val deliveryMethods = deliveryService.deliveryMethodsCached
            val selfPickup = deliveryMethods.find { it.type == DeliveryMethodType.SELF_PICKUP }
            if (selfPickup == null) {
                Completable.complete()
            } else {
                discardDeliveryOfType(selfPickup.type.value)
            }
        } else {
            // Precondition: an earlier non-cdek load has filled cachedDeliveries, otherwise
            // get()!! throws here before any Rx chain exists.
            val delivery = if (cachedDeliveries.get()!!.isEmpty()) {
                Completable.complete()
            } else {
                cachedDeliveries
                    .get()
                    .find { it.mode == 1 }
                    ?.let { discardDeliveryOfType(it.type) }
                    ?: Completable.complete()
            }
            delivery
        }
        // Errors are swallowed by the empty handler; deliveryChosen is reset and the screen
        // reloaded only after success.
        disposables.put(
            "discardDelivery",
            discardReference
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({
                    deliveryChosen = false
                    loadData()
                }, { })
        )
    }

    /**
     * Zips the type with the cached user and order, logs saveChanges for the order, then sets that
     * delivery type in the user's delivery city with no point, service or tariff; the updated
     * order is dropped and only completion is kept.
     */
    private fun discardDeliveryOfType(deliveryType: String): Completable =
        Single.zip(
            Single.just(deliveryType),
            fetchCachedUser(),
            getCachedOrderSingle(),
            Function3<String, UserEntity, OrderEntity, Triple<String, String?, OrderEntity>> { type, user, order ->
                analytics.saveChanges(order)
                Triple(type, user.deliveryCityId, order)
            },
        )
            .flatMap {
                val deliveryId = it.first
                val cityId = it.second
                val order = it.third
                deliveryService.changeDelivery(
                    orderId = order.id,
                    deliveryType = deliveryId,
                    deliveryCityId = cityId,
                    serviceType = null,
                    deliveryPointId = null,
                    tariffCode = null,
                )
            }
            .ignoreElement()

    fun performPayment(): Single<OrderEntity> {
        return orderService.performPayment { _, _ ->
        }
    }

    fun localReloadOrder() {
        orderService.localReload()
    }

    fun prepareDeliveryPointsIntent(): Maybe<YIntent> {
        // blockingGet blocks the calling thread until the cached order is available, before the
        // returned Maybe is even subscribed.
        val order: OrderEntity = getCachedOrderSingle().blockingGet()
        // Completes empty when the user has no delivery or the order has none, because a Maybe zip
        // completes empty if either side does.
        return currentUserInfoProvider.getUserSingle()
            .filter { it.delivery != null }
            .map { GeoObject(it.delivery?.cityId ?: "", "") }
            .zipWith(
                Maybe.create { emitter: MaybeEmitter<Delivery> ->
                    if (order.delivery != null) {
                        emitter.onSuccess(order.delivery)
                    } else {
                        emitter.onComplete()
                    }
                },
                BiFunction<GeoObject, Delivery, YIntent> { geo, delivery ->
                    if (cdekEnabled) {
                        // The cdek intent uses only the order; geo and delivery decide only
                        // whether an intent is produced.
                        ChooseDeliveryPointIntent(
                            order.product,
                            order.id,
                            order.service,
                            null,
                            allowChoose = true,
                            goBack = true,
                        )
                    } else {
                        // The older intent carries the order's delivery and the user's delivery
                        // city, with going back and choosing blocked.
                        ChooseDeliveryPointIntentOld()
                            .blockGoBack()
                            .withDelivery(delivery)
                            .withCity(geo)
                            .withOrderId(order.id)
                            .withProductId(order.product.id)
                            .blockChoose()
                    }
                }
            )
    }

    fun prolongOrder(): Single<OrderEntity> {
        return orderService.prolongOrderTime { _, params ->
            actionOrderPageAnalytics.prolong(params)
        }
    }

    private fun getFeedSourceTag(): String {
        return feedSourceTag.get() ?: ""
    }

    /**
     * Emits no yes-or-no value: it logs pressDeliveryMode for the delivery's mode and returns the
     * delivery with the user's city as a GeoObject.
     */
    fun isDeliveryChangeAllowed(delivery: Delivery): Single<Pair<Delivery, GeoObject>> {
        return getCachedOrderSingle()
            .doOnEvent { orderEntity, _ ->
                orderEntity?.let {
                    val analyticsParams = buildOrderAnalyticsJson(
                        orderEntity,
                        delivery.mode
                    )
                    safePayAnalytics.pressDeliveryMode(analyticsParams)
                }
            }
            .flatMap<UserEntity> {
                currentUserInfoProvider.getUserSingle()
            }
            .map(Function { this.buildUserCityGeo(it) })
            .map(Function { geo ->
                Pair(delivery, geo)
            })
    }

    /**
     * Same flow for the DeliveryMethod path: it logs the type's analytics mode and returns only
     * the user's city.
     */
    fun isDeliveryChangeAllowed(type: DeliveryMethodType): Single<GeoObject> {
        return getCachedOrderSingle()
            .doOnEvent { orderEntity, _ ->
                safePayAnalytics.pressDeliveryMode(buildOrderAnalyticsJson(orderEntity!!, type.getAnalyticsMode()))
            }
            .flatMap { currentUserInfoProvider.getUserSingle() }
            .map { buildUserCityGeo(it) }
    }

    /**
     * Takes the first value of the cached user Flowable; if it completes without one, the Single
     * fails with NoSuchElementException.
     */
    private fun fetchCachedUser(): Single<UserEntity> {
        return currentUserInfoProvider.getCachedUserFlowable().firstOrError()
    }

    /**
     * Prefers the user's delivery city id and name and falls back to the extended location; with
     * neither, the id is empty and the name may be null.
     */
    private fun buildUserCityGeo(user: UserEntity): GeoObject {
        return GeoObject(
            id = user.delivery?.cityId ?: user.settings?.extendedLocation?.cityId ?: "",
            rawName = user.delivery?.cityName ?: user.settings?.extendedLocation?.shortDescription
        )
    }

    /**
     * Base order analytics fields plus delivery_mode_id.
     */
    private fun buildOrderAnalyticsJson(order: OrderEntity, mode: Int): JSONObject {
        return order.toAJson(NetworkConstants.AnalyticsParamsArrays.ORDER_BASE).put("delivery_mode_id", mode)
    }

    private fun showDeliveriesInternal(forceShow: Boolean) {
        // The flag is set before the lists are checked, so an empty or missing list still counts
        // as shown and the automatic sheet will not retry.
        if (!deliverySheetShown || forceShow) {
            deliverySheetShown = true
            if (cdekEnabled) {
                val defaultDeliveries = deliveryService.deliveryMethodsCached
                // With cdek nothing is emitted for an empty cached method list.
                if (defaultDeliveries.isNotEmpty()) {
                    eventSubject.onNext(
                        OrderEvent.ShowChooseDeliveryBottomSheet(
                            chooseDeliveryMethodMapper.map(defaultDeliveries)
                        )
                    )
                }
            } else {
                val deliveryList = cachedDeliveries.get()
                // The non-cdek path stops here when deliveries were never loaded or the list is
                // empty.
                if (deliveryList.isNullOrEmpty()) return
                val modifiableDeliveryList = deliveryList.toMutableList()
                // Each delivery becomes a sheet row with an icon for bb_pickup, another for
                // self_pickup and a third for any other type, plus its formatted price; the !!
                // calls throw if a drawable or the formatted cost is null.
                val bottomSheetItems = modifiableDeliveryList
                    .map { delivery ->
                        val icon: Drawable = when (delivery.type) {
                            "bb_pickup" -> resourceProvider.getDrawable(R.drawable.ic_delivery_point)
                            "self_pickup" -> resourceProvider.getDrawable(R.drawable.ic_delivery_off_gray)
                            else -> resourceProvider.getDrawable(R.drawable.ic_delivery_on_gray)
                        }!!

                        OrderBottomSheetItem(
                            delivery.isSale,
                            icon,
                            TypeFormatter.formatCost(application, delivery.price.toDouble())!!,
                            delivery.name,
                            delivery.period
                        )
                    }
                // Rows are sent with the list they came from, in the same order.
                eventSubject.onNext(OrderEvent.OrderOpenDeliveryBottomSheet(bottomSheetItems, modifiableDeliveryList))
            }
        }
    }

    private fun fetchDeliveryMethodsForOrderSingleWith(
        order: OrderEntity,
        user: UserEntity,
    ): Single<List<DeliveryMethod>> {
        // City priority: the buyer's delivery city, then the user's delivery city, each skipped
        // when empty, then the user's extended location city, else "". For example, an empty buyer
        // city and a user delivery city "5" give "5".
        val cityId: String = order.buyer?.delivery?.cityId?.takeIf { it.isNotEmpty() }
            ?: user.delivery?.cityId?.takeIf { it.isNotEmpty() }
            ?: user.settings?.extendedLocation?.cityId
            ?: ""
        return deliveryService.getDeliveryMethods(order.product.id, cityId)
    }

    /**
     * defer reads the cache at subscription time, so a list loaded by an earlier subscription is
     * reused without another request.
     */
    private fun fetchDeliveriesForOrder(order: OrderEntity): Single<List<Delivery>> {
        return Single.defer {
            cachedDeliveries.get()?.let {
                Single.just(it)
            } ?: deliveryService.loadDeliveryListForOrder(order)
                .doOnSuccess { cachedDeliveries.set(it) }
        }
    }

    /**
     * Zips the cached order with the given activity; onEvent sees the order or the error first,
     * and both callers pass empty callbacks.
     */
    private fun fetchOrderWithActivity(
        activity: Activity,
        onEvent: BiConsumer<OrderEntity, Throwable>,
    ): Single<Pair<OrderEntity, Activity>> {
        return getCachedOrderSingle()
            .doOnEvent(onEvent)
            .zipWith(
                Single.just(activity),
                BiFunction<OrderEntity, Activity, Pair<OrderEntity, Activity>> { order, orderActivity ->
                    Pair(order, orderActivity)
                }
            )
    }

    private fun getCachedOrderSingle(): Single<OrderEntity> {
        return orderService.cachedValue
    }

    /**
     * Runs on executors.doWork; both the loaded order and any error are ignored here.
     */
    private fun reloadOrderInBackground() {
        executors.doWork {
            disposables.put("reloadOrderInBackground", orderService.loadOrder().subscribe({}, {}))
        }
    }

    /**
     * After onBindCard it waits BIND_TIMEOUT (2) seconds and requests cards with cache off;
     * otherwise it uses a zero-second timer and defaultCardsParams as they are.
     */
    private fun fetchCardsObservable(): Observable<List<UserCard>> {
        var params = defaultCardsParams
        val syncTime = if (cardBindPending) {
            cardBindPending = false
            params = defaultCardsParams.copy(cache = false)
            BIND_TIMEOUT
        } else {
            0L
        }
        return Observable.timer(syncTime, TimeUnit.SECONDS)
            .flatMap { cardRepository.getCards(params).toObservable() }
    }

    fun onBindCard() {
        cardBindPending = true
    }

    /**
     * Reports the first cached method of the clicked type with its price and description; nothing
     * is sent when no cached method has that type.
     */
    fun onDeliveryMethodClicked(type: DeliveryMethodType) {
        val chosenMethods = deliveryService
            .deliveryMethodsCached
            .filter { it.type == type }
        if (chosenMethods.isEmpty()) return
        deliveryAnalytics.clickDeliveryMethod(
            method = type,
            amount = chosenMethods[0].price,
            deliveryForecast = chosenMethods[0].description,
        )
    }

    /**
     * The caller owns the returned Disposable; it is not added to disposables.
     */
    fun onCancelClick(): Disposable {
        return getCachedOrderSingle()
            .subscribe { order, _ ->
                order?.let { analytics.cancelClick(it) }
            }
    }

    /**
     * Resets the order counter on the work scheduler and completes on main.
     */
    fun resetOrderCounter(): Completable {
        return orderService.resetCounter()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
    }

    /**
     * Deferred, so the cached order is read at subscription. If the current user is not this
     * order's buyer in the required status, the count is 0 and no deliveries load; otherwise it is
     * the number of delivery methods with cdek, or of deliveries without it.
     */
    private fun fetchOrderWithCardCount(): Single<Pair<OrderEntity, Int>> {
        return Single.defer {
            val cached = orderService.cached
            val productId = cached.product?.id
            // require throws inside defer, so a missing product id reaches subscribers as an
            // IllegalArgumentException error.
            require(!productId.isNullOrEmpty()) {
                "Order must contain valid product"
            }

            if (!isBuyerCurrentUser(cached)) {
                return@defer Single.just(cached to 0)
            }

            if (cdekEnabled) {
                currentUserInfoProvider
                    .userSingle
                    .flatMap {
                        fetchDeliveryMethodsForOrderSingleWith(
                            order = cached,
                            user = it,
                        )
                    }
                    .map(OrderCountMapper(cached))
            } else {
                fetchDeliveriesForOrder(cached)
                    .map(OrderCountMapper(cached))
            }
        }
    }

    /**
     * True only when the buyer id matches the current user and the status is 1001.
     */
    private fun isBuyerCurrentUser(entity: OrderEntity): Boolean =
        entity.buyer?.id == currentUserInfoProvider.getUserId() &&
            entity.status == 1001

    override fun onCleared() {
        super.onCleared()
        // Disposes every stored subscription; subscriptions returned to callers are not covered.
        disposables.clearAll()
    }

    /**
     * Unlike localReloadOrder, returns the load so the caller sees its result or error.
     */
    fun reloadOrder(): Single<OrderEntity> {
        return orderService.loadOrder()
    }

    @JvmOverloads
    fun loadData(deliveryChoosed: Boolean = false) {
        // The argument always overwrites the field, so a call with the default value resets
        // deliveryChosen to false.
        this.deliveryChosen = deliveryChoosed

        // The cached order only sequences the call: its value is dropped and
        // fetchOrderWithCardCount reads orderService.cached itself. Zipping with the card
        // observable means the state waits for cards, including the post-bind delay.
        val observeCard = getCachedOrderSingle()
            .flatMap { fetchOrderWithCardCount() }
            .toObservable()
            .zipWith(
                fetchCardsObservable(),
                BiFunction<Pair<OrderEntity, Int>, List<UserCard>, OrderState> { pair, cardList ->
                    fabric.createOrderState(pair.first, pair.second, cardList, deliveryChosen)
                }
            )
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)

        // Stored under loadDataKey, so repeated loads share one slot in the map.
        disposables.put(
            loadDataKey,
            observeCard
                .subscribe({ state ->
                    stateLoaded = true
                    orderState = state
                    stateSubject.onNext(state)
                    eventSubject.onNext(LegacyYUIEvent.Loading(false))
                    // Shows the delivery sheet automatically only if it has not been shown before.
                    showDeliveriesInternal(forceShow = false)
                }, { e ->
                    eventSubject.onNext(LegacyYUIEvent.Loading(false))
                    // Re-emits the last good state with the throwable, or a bare OrderState if
                    // none exists; isFirstLoad is true until some load has succeeded.
                    val state = orderState?.copy(
                        throwable = e,
                        isFirstLoad = !stateLoaded
                    ) ?: OrderState(
                        throwable = e,
                        isFirstLoad = !stateLoaded
                    )
                    stateSubject.onNext(state)
                })
        )
    }

    /**
     * Seeds orderService with the passed order and restores the new-order flag, feed source tag
     * and sheet flag from savedState.
     */
    fun initModel(
        orderEntity: OrderEntity,
        savedState: Bundle,
        isFirstInit: Boolean,
    ) {
        orderService.init(orderEntity)
        newOrder = savedState.getBoolean("y_extra_key_is_new_order", false)
        if (savedState.containsKey("y_extra_key_feed_source_tag")) {
            feedSourceTag.set(savedState.getString("y_extra_key_feed_source_tag"))
        }
        // The bundled order is the one save() wrote; on first init it feeds only analytics, on
        // later inits it goes to checkAndUpdateCache.
        val cachedOrder = savedState.getParcelable<OrderEntity>("order_entity_extra_key")
        deliverySheetShown = savedState.getBoolean("key_delivery_bottom_sheet", false)
        if (isFirstInit) {
            if (savedState.containsKey("y_extra_key_extra_analytics_params")) {
                val extra =
                    savedState.getParcelable<OrderExtraAnalyticsParams>("y_extra_key_extra_analytics_params")
                if (extra != null) {
                    // Assumes that a first init with extra analytics params also carries the order
                    // under order_entity_extra_key; otherwise !! throws.
                    val extraJson = extra.getAnalyticsJson(cachedOrder!!)
                    safePayAnalytics.orderDetailsShow(extraJson)
                }
            }
        } else {
            orderService.checkAndUpdateCache(cachedOrder)
        }
    }

    /**
     * Routes to the user screen for the given id through the app router.
     */
    fun openUser(id: String) {
        appRouter.handleAction(localUserActionBuilderFromId(id).build())
    }

    private companion object {
        const val FROM_ORDER = "DisputeHistoryActivityFromKey"
        const val FROM_ORDER_KEY = "from_order"

        /**
         * Seconds fetchCardsObservable waits after a card bind before requesting cards.
         */
        const val BIND_TIMEOUT = 2L
    }
}
