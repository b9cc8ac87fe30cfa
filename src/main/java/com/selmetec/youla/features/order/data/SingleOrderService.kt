/*
 * Keeps one order in memory, runs the order screen's server actions against it, and reads and
 * watches the stored copy in the content provider. init must come first, because it sets the id
 * used by database queries and the cached order that every action reads through Single.just. Most
 * actions hand the cached order and a small JSON of ids and prices to a caller-supplied callback,
 * then call the matching OrderApi method. dbOrderObservable registers a ContentObserver on the
 * order URI, and localReload or any change notified on that URI reaches it. mapAndSave is a
 * top-level helper that parses and stores one order.
 */
package com.selmetec.youla.features.order.data

import android.content.ContentResolver
import com.selmetec.youla.data.model.ext.getCv
import com.selmetec.youla.data.model.ext.save
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import android.database.ContentObserver
import android.text.TextUtils
import com.selmetec.youla.analytics.PressLastPayScreen
import com.selmetec.youla.base.database.api.model.Order
import com.selmetec.youla.base.database.api.model.Product
import com.selmetec.youla.base.database.api.model.User
import com.selmetec.youla.base.database.api.utils.OPERATOR
import com.selmetec.youla.base.database.api.utils.Selection
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.data.model.ConfirmResponse
import com.selmetec.youla.data.model.ext.createOrderEntity
import com.selmetec.youla.data.model.ext.createProductEntity
import com.selmetec.youla.data.model.ext.createUserEntity
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.selmetec.youla.delivery.api.model.DeliveryTrackingInfo
import com.selmetec.youla.features.counter.data.ResetCountersRepository
import com.selmetec.youla.features.disput.data.DisputeSettings
import com.selmetec.youla.messenger.db.dao.MessengerDao
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.Single
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Parses one order, saves its product with the seller JSON added as owner, attaches the chat and
 * writes the order row with -1 as the getCv argument. A missing chat key throws JSONException, and
 * so do missing product or seller keys when a product was parsed.
 */
@Throws(JSONException::class)
fun mapAndSave(orderObj: JSONObject, localType : String, gson: Gson, contentResolver: ContentResolver): OrderEntity {
    val order: OrderEntity = gson.fromJson(orderObj.toString(), OrderEntity::class.java)
    //save product
    order.product?.apply {
        val productJsonObject = orderObj.getJSONObject("product").apply {
            put("owner", orderObj.getJSONObject("seller"))
        }
        save(contentResolver, productJsonObject.toString(), order.id)
    }
    val chatEntity = gson.fromJson(orderObj.getString("chat"), ChatEntity::class.java)
    order.chatEntity = chatEntity
    order.chatId = chatEntity.id
    // with(OrderDao) brings the companion extension save into scope, which needs exactly one local
    // type argument.
    with(OrderDao) {
        order.save(contentResolver, order.getCv(-1), localType)
    }
    // local_type is already in the saved row; setting it here makes the returned entity match.
    order.local_type = localType
    return order
}

class SingleOrderService @Inject constructor(
    private val networkApi: OrderApi,
    private val api: OrderApi,
    private val executors: YExecutors,
    private val contentResolver: ContentResolver,
    private val messengerDao: MessengerDao,
    private val resetCountersRepository: ResetCountersRepository
) {
    /**
     * Set by init and used as the only selection argument in publishDbOrder.
     */
    private var orderId: String? = null
    private val idSelection = "id = ?"
    /**
     * Holds the order that all actions read; it is replaced by init, by loadOrder on success and
     * by checkAndUpdateCache.
     */
    internal val cachedOrder = AtomicReference<OrderEntity>()

    private val orderUri = Order.URI.ORDER.buildContentUri()

    fun init(initOrder: OrderEntity) {
        orderId = initOrder.id
        cachedOrder.set(initOrder)
    }

    val cached: OrderEntity
        get() = cachedOrder.get()

    /**
     * Single.just rejects null, so reading this before init throws NullPointerException when the
     * action is called.
     */
    val cachedValue: Single<OrderEntity>
        get() = Single.just(cachedOrder.get())

    val pressLastPayOrderAnalyticsParams: JSONObject
        get() = buildPressLastPayJson(cachedOrder.get())

    // Reads the current order from the database together with its users, product and chat
    internal fun publishDbOrder(
        publishFun: (OrderEntity, Boolean) -> Unit
    ) {
        // Only the first row matching orderId is read; when none exists publishFun is never
        // called.
        contentResolver.query(orderUri, null, idSelection, arrayOf(orderId), null)?.use {
            if (it.moveToFirst()) {
                val orderEntity = it.createOrderEntity()
                orderEntity.seller = loadUserEntity(orderEntity.seller, contentResolver)
                orderEntity.buyer = loadUserEntity(orderEntity.buyer, contentResolver)
                orderEntity.product = loadProductEntity(orderEntity, contentResolver)
                val chatId = orderEntity.chatId
                orderEntity.chatEntity = chatId?.let { messengerDao.getChat(it) }
                // Tells the caller whether a product row with the order's product id was found.
                val hasFullProductInfo = orderEntity.product != null
                publishFun.invoke(orderEntity, hasFullProductInfo)
                return@use
            }
        }
    }

    private fun loadProductEntity(
        orderEntity: OrderEntity,
        contentResolver: ContentResolver
    ): ProductEntity? {
        // Returns null when no product row has that id or the query returns no cursor.
        var productEntity: ProductEntity? = null
        val selection = Selection()
        selection.addCondition(
            "id", OPERATOR.EQUAL,
            orderEntity.product.id
        )
        contentResolver.query(
            Product.URI.PRODUCT_LIST.buildContentUri(), null,
            selection.selection(), selection.selectionArgs(), null
        )?.let {
            if (it.moveToFirst()) {
                productEntity =
                    it.createProductEntity()
            }
            it.close()
        }
        return productEntity
    }

    private fun loadUserEntity(
        userEntity: LegacyUserEntity?,
        contentResolver: ContentResolver
    ): LegacyUserEntity {
        // Never returns null: a missing user, an empty id or an absent row gives a blank
        // LegacyUserEntity.
        var loadedEntity = LegacyUserEntity()
        if (userEntity != null && !TextUtils.isEmpty(userEntity.id)) {
            val selection = Selection()
                .addCondition(
                    "id",
                    OPERATOR.EQUAL,
                    userEntity.id
                )
            contentResolver.query(
                User.URI.USER.buildContentUri(), null,
                selection.selection(), selection.selectionArgs(), null
            )?.let {
                if (it.moveToFirst()) {
                    loadedEntity = it.createUserEntity()
                }
                it.close()
            }
        }
        return loadedEntity
    }

    /**
     * The callback gets the cached order and a JSON holding only order_id before the accept
     * request is sent; doOnEvent also fires on error with a null order, which the let skips.
     */
    fun accept(action: (OrderEntity, JSONObject) -> Unit): Single<OrderEntity> =
        cachedValue
            .doOnEvent { orderEntity, throwable ->
                orderEntity?.let {
                    buildOrderJson(orderEntity).let {
                        action.invoke(orderEntity, it)
                    }
                }
            }
            .flatMap { api.accept(it) }

    /**
     * Same flow as accept, ending in acceptTransfer.
     */
    fun acceptTransfer(action: (OrderEntity, JSONObject) -> Unit): Single<OrderEntity> =
        cachedValue
            .doOnEvent { orderEntity, throwable ->
                orderEntity?.let {
                    buildOrderJson(orderEntity).let {
                        action.invoke(orderEntity, it)
                    }
                }
            }.flatMap { api.acceptTransfer(it) }

    /**
     * Unlike accept, the callback gets the payment JSON with discount and prices.
     */
    fun acceptReceive(action: (OrderEntity, JSONObject) -> Unit): Single<OrderEntity> =
        cachedValue
            .doOnEvent { orderEntity, throwable ->
                orderEntity?.let {
                    buildPaymentJson(orderEntity, true).let {
                        action.invoke(orderEntity, it)
                    }
                }
            }
            .flatMap { api.acceptReceive(it) }

    fun prolongOrderTime(analyticsAction: (OrderEntity, JSONObject) -> Unit): Single<OrderEntity> =
        cachedValue
            .doOnEvent { orderEntity, throwable ->
                orderEntity?.let {
                    buildPaymentJson(orderEntity, true).let {
                        analyticsAction.invoke(orderEntity, it)
                    }
                }
            }
            .flatMap { api.prolongOrderTime(it) }

    fun cancel(analyticsAction: (OrderEntity, JSONObject) -> Unit): Single<OrderEntity> =
        cachedValue
            .doOnEvent { orderEntity, throwable ->
                orderEntity?.let {
                    buildOrderJson(orderEntity).let {
                        analyticsAction.invoke(orderEntity, it)
                    }
                }
            }
            .flatMap { api.cancel(it) }

    /**
     * No callback; the cached order goes straight to cancelConfirm.
     */
    fun cancelConfirm(): Single<ConfirmResponse> =
        cachedValue
            .flatMap { api.cancelConfirm(it) }

    fun performPayment(action: (OrderEntity, JSONObject) -> Unit): Single<OrderEntity> =
        cachedValue
            .doOnEvent { orderEntity, throwable ->
                orderEntity?.let {
                    buildOrderJson(it).let { json ->
                        action.invoke(orderEntity, json)
                    }
                }
            }
            .flatMap { api.performPayment(it) }

    fun sendMoney(action: (OrderEntity, JSONObject) -> Unit): Single<OrderEntity> =
        cachedValue
            .doOnEvent { orderEntity, throwable ->
                orderEntity?.let {
                    buildOrderJson(it).let { json ->
                        action.invoke(orderEntity, json)
                    }
                }
            }
            .flatMap { api.sendMoney(it) }

    /**
     * Uses networkApi and replaces the cached order only on success, so a failure keeps the old
     * one.
     */
    fun loadOrder(): Single<OrderEntity> =
        networkApi.loadFullOrder(cachedOrder.get())
            .doOnEvent { orderEntity, throwable ->
                orderEntity?.let { cachedOrder.set(it) }
            }

    /**
     * Both cachedValue reads happen when this method is called, so the pair holds the order cached
     * at that moment, not one loaded later.
     */
    fun loadDeliveryTrackingInfo(
        analyticsAction: (OrderEntity, JSONObject) -> Unit
    ): Single<Pair<OrderEntity, DeliveryTrackingInfo>> =
        cachedValue
            .doOnEvent { orderEntity, throwable ->
                orderEntity?.let {
                    analyticsAction.invoke(it, buildPaymentJson(it, true))
                }
            }
            .flatMap { api.loadDeliveryTrackingInfo(it) }
            .zipWith(cachedValue) { info, order -> order to info }

    /**
     * Same pairing as loadDeliveryTrackingInfo, with dispute settings in place of tracking info.
     */
    fun loadDisputeSettingsByOrder(
        action: (OrderEntity, JSONObject) -> Unit
    ): Single<Pair<OrderEntity, DisputeSettings>> =
        cachedValue
            .doOnEvent { order, _ ->
                order?.let {
                    action.invoke(it, buildPaymentJson(it, true))
                }
            }
            .flatMap { api.loadDisputeSettingsByOrder(it) }
            .zipWith(cachedValue) { settings, order -> order to settings }

    /**
     * Notifies observers of the order URI without changing data, which wakes the observer
     * registered by subscribeDbOrderChanges.
     */
    fun localReload() {
        contentResolver.notifyChange(orderUri, null)
    }

    fun checkAndUpdateCache(order: OrderEntity?) {
        // An order without local_type or product is ignored, so a partial entity never replaces
        // the cache.
        if (order != null && !order.local_type.isNullOrEmpty() && order.product != null) {
            cachedOrder.set(order)
        }
    }

    /**
     * putOpt skips null values, so a null id yields an empty object.
     */
    private fun buildOrderJson(orderEntity: OrderEntity) = JSONObject().apply {
        putOpt("order_id", orderEntity.id)
    }


    private fun buildPaymentJson(
        orderEntity: OrderEntity,
        isNeedDiscount: Boolean
    ) = JSONObject().apply {
        // The discount counts as active only when it was requested and is above zero: discount 0
        // with isNeedDiscount true gives false, and discount 15 gives true.
        val discountActivated = isNeedDiscount
            && orderEntity.product.discount > 0
        putOpt("order_id", orderEntity.id)
        putOpt("is_discount_activated", discountActivated)
        putOpt("discount", orderEntity.product.discount)
        putOpt("price", orderEntity.product.price)
        putOpt(
            "price_after_discount",
            orderEntity.product.discountedPrice
        )
    }

    private fun buildPressLastPayJson(orderEntity: OrderEntity): JSONObject {
        return JSONObject().apply {
            putOpt("order_id", orderEntity.id)
            putOpt("product_id", orderEntity.product.id)
            putOpt("screen_type", PressLastPayScreen.ORDER.source)
        }
    }

    /**
     * Uses the cached order's id and sell flag, so calling this before init throws.
     */
    fun resetCounter(): Completable {
        val orderEntity = cachedOrder.get()
        val resetCounterCompletable: Completable = resetCountersRepository.resetOrderSeller(
            orderEntity.id, orderEntity.isSellOrder
        )
        return resetCounterCompletable
    }

    /**
     * Created once per service; each subscriber runs subscribeDbOrderChanges with its own
     * observer, and LATEST keeps only the newest undelivered order.
     */
    val dbOrderObservable: Flowable<OrderEntity> by lazy {
        Flowable.create<OrderEntity>(
            { subscribeDbOrderChanges(it) },
            BackpressureStrategy.LATEST
        )
    }

    private fun subscribeDbOrderChanges(e: FlowableEmitter<OrderEntity>) {
        val handler = executors.mainHandler
        // Observer callbacks are posted to the main handler, and notifications for child URIs are
        // included.
        val dbOrderObserver: ContentObserver = DbOrderObserver(this, e, handler)
        contentResolver.registerContentObserver(orderUri, true, dbOrderObserver)
        // Disposing the subscription unregisters this observer.
        e.setCancellable { unregisterDbObserver(dbOrderObserver) }
        // Notifies the order URI right after registration, so the new observer fires at once
        // without waiting for a write.
        localReload()
    }

    private fun unregisterDbObserver(dbOrderObserver: ContentObserver) {
        contentResolver.unregisterContentObserver(dbOrderObserver)
    }
}
