/*
 * Keeps one order in memory and runs the server actions on it (tracking, cancel, prolong, accept,
 * pay, send money, dispute settings, cancel reasons) as RxJava Singles. Each chain starts from a
 * Single of the cached order and may pass an analytics payload to a callback. It then builds a
 * request from rManager, executes it, throws ServerDetailException on a non-success status and
 * parses the "data" field. Actions that change the order pass that data through mapAndSave and put
 * the saved result in the cache. init must come first, because it sets both the cache these chains
 * read and the id that dbOrderObservable uses to reread the order, with its users, product and
 * chat, from the content provider.
 */
package com.selmetec.youla.services

import android.content.ContentResolver
import android.database.ContentObserver
import android.text.TextUtils
import com.selmetec.youla.analitycs.PressLastPayScreen
import com.selmetec.youla.database.OPERATOR
import com.selmetec.youla.database.Selection
import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.Order
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.database.models.User
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.messenger.db.dao.MessengerDao
import com.selmetec.youla.models.ConfirmResponse
import com.selmetec.youla.models.Dispute
import com.selmetec.youla.models.DisputeSettings
import com.selmetec.youla.models.OrderCancelReason
import com.selmetec.youla.models.delivery.DeliveryTrackingInfo
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity
import com.selmetec.youla.data.model.ext.createUserEntity
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.repository.ResetCountersRepository
import com.selmetec.youla.utils.YExecutors
import com.google.gson.reflect.TypeToken
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.google.gson.Gson
import org.json.JSONException

/**
 * State lives in initOrderId and cached, so an instance tracks a single order at a time;
 * networkApi is used only by loadOrder and resetCountersRepository only by resetCounter.
 */
class SingleOrderService @Inject constructor(private val networkApi: OrderApi,
                                                      private val rManager: YRequestManager,
                                                      private val executors: YExecutors,
                                                      private val contentResolver: ContentResolver,
                                                      private val messengerDao: MessengerDao,
                                                      private val resetCountersRepository: ResetCountersRepository) {

    /**
     * Set only by init and bound as the single argument of oSelection in loadOrderFromDb; it stays
     * null until init runs.
     */
    private var initOrderId: String? = null
    private val oSelection = "id = ?"

    /**
     * Built lazily on first use and reused for every parse in loadDeliveryTrackingInfo.
     */
    private val dTIType by lazy { object : TypeToken<DeliveryTrackingInfo?>() {}.type}

    /**
     * Later cache writes never touch initOrderId, so database reads keep targeting the order given
     * here even when the cache holds a newer copy.
     */
    fun init(initOrder: OrderEntity) {
        initOrderId = initOrder.id
        cached.set(initOrder)
    }

    fun checkAndUpdateCache(o: OrderEntity?) {
        // A null order, an empty or null local_type, or a missing product leaves the cache
        // unchanged; e.g. an order with local_type "buy" but no product is ignored.
        o?.let {
            if (!it.local_type.isNullOrEmpty() && it.product != null) cached.set(o)
        }
    }

    /**
     * Both getCachedValue calls read the cache when this method is called, not on subscription, so
     * the paired order is the one cached at call time. doOnEvent also fires on error with a null
     * order, which the let skips.
     */
    fun loadDeliveryTrackingInfo(analyticsAction: (OrderEntity?, JSONObject?) -> Unit):
            Single<Pair<OrderEntity, DeliveryTrackingInfo>> =
            getCachedValue().doOnEvent { order, _ ->
                order?.let { analyticsAction(order, order.toDiscountedAnalyticsJson(true)) }
            }.map {
                rManager.requestBuilder.apply {
                    url(YRequestManager.getUrl(Order.URI.DELIVERY_TRACKING_INFO(it), null))
                }.build()
            }.map {
                // use closes the response once the body string is read; the error check comes
                // before reading "data", so a failed status surfaces as ServerDetailException
                // carrying the parsed error body.
                rManager.executeRequest(it).use {
                    val responseJson = JSONObject(it.body?.string())
                    if (!it.isSuccessful) throw ServerDetailException(responseJson)
                    rManager.gson.fromJson<DeliveryTrackingInfo>(responseJson.getJSONObject("data").toString(), dTIType)
                }
            }.zipWith(getCachedValue(), BiFunction { trackingInfo, o -> Pair(o, trackingInfo) })

    /**
     * Only reads the confirmation data for a cancel; neither the cache nor the database changes
     * here.
     */
    fun cancelConfirm(): Single<ConfirmResponse> =
            getCachedValue().map {
                rManager.requestBuilder.apply {
                    url(YRequestManager.getUrl(Order.URI.CANCEL_ORDER_CONFIRM(it), null))
                }.build()
            }.map {
                rManager.executeRequest(it).use {
                    val responseJson = JSONObject(it.body?.string())
                    if (!it.isSuccessful) throw ServerDetailException(responseJson)
                    val dataString = responseJson.getJSONObject("data").toString()
                    rManager.gson.fromJson(dataString, ConfirmResponse::class.java)
                }
            }

    fun cancel(reason: Int?, analyticsAction: (OrderEntity?, JSONObject?) -> Unit): Single<OrderEntity> =
            getCachedValue().doOnEvent { order, _ ->
                order?.let { analyticsAction(order, order.toAnalyticsJson()) }
            }.map {
                // putOpt skips a null value, so a null reason sends "{}" while reason 3 sends
                // {"cancel_reason":3}.
                val jsonObject = JSONObject().apply {
                    putOpt("cancel_reason", reason)
                }
                // The pair carries the cached order's local_type, so the saved order keeps the
                // same side; the prolong, accept and payment calls instead fix it to "buy" or
                // "sell".
                Pair(rManager.requestBuilder.apply {
                    url(YRequestManager.getUrl(Order.URI.CANCEL_ORDER(it), null))
                    delete(jsonObject.toString().toRequestBody(NetworkConstants.MEDIA_TYPE))
                }.build(), it.local_type)
            }.map { p ->
                rManager.executeRequest(p.first).use {
                    val jsonObject = JSONObject(it.body?.string())
                    if (!it.isSuccessful) throw ServerDetailException(jsonObject)
                    // The saved order replaces the cached one, so later actions in this service
                    // start from the server's updated state.
                    return@map mapAndSave(jsonObject.getJSONObject("data"), p.second, rManager.gson, contentResolver).apply {
                        cached.set(this)
                    }
                }
            }

    fun prolongOrderTime(analyticsAction: (OrderEntity?, JSONObject?) -> Unit): Single<OrderEntity> =
            getCachedValue().doOnEvent { order, _ ->
                order?.let { analyticsAction(order, order.toDiscountedAnalyticsJson(true)) }
            }.map {
                // PUT with an empty body; the order is saved with local type "buy".
                Pair(rManager.requestBuilder.apply {
                    url(YRequestManager.getUrl(Order.URI.PROLONG_TIME(it.id), null))
                    put("".toRequestBody(NetworkConstants.MEDIA_TYPE))
                }.build(), "buy")
            }.map { p ->
                rManager.executeRequest(p.first).use {
                    val jsonObject = JSONObject(it.body?.string())
                    if (!it.isSuccessful) throw ServerDetailException(jsonObject)
                    return@map mapAndSave(jsonObject.getJSONObject("data"), p.second, rManager.gson, contentResolver).also {
                        cached.set(it)
                    }
                }
            }

    fun acceptTransfer(action: (OrderEntity?, JSONObject?) -> Unit):Single<OrderEntity> =
            getCachedValue().doOnEvent { order, _ ->
                order?.let { action(it, order.toAnalyticsJson()) }
            }.map {
                // The order is saved with local type "sell", the seller's side, unlike
                // acceptReceive and performPayment.
                Pair(rManager.requestBuilder.apply {
                    url(YRequestManager.getUrl(Order.URI.ACCEPT_TRANSFER(it.id), null))
                    put("".toRequestBody(NetworkConstants.MEDIA_TYPE))
                }.build(), "sell")
            }.map { p ->
                with(rManager.executeRequest(p.first)) {
                    use {
                        val jsonObject = JSONObject(body?.string())
                        if (!isSuccessful) throw ServerDetailException(jsonObject)
                        mapAndSave(jsonObject.getJSONObject("data"), p.second, rManager.gson, contentResolver).also {
                            cached.set(it)
                        }
                    }
                }
            }

    fun acceptReceive(action: (OrderEntity?, JSONObject?) -> Unit): Single<OrderEntity> =
            getCachedValue().doOnEvent { order, _ ->
                order?.let { action(order, order.toDiscountedAnalyticsJson(true)) }
            }.map {
                Pair(rManager.requestBuilder.apply {
                    url(YRequestManager.getUrl(Order.URI.ACCEPT_RECEIVE(it.id), null))
                    put("".toRequestBody(NetworkConstants.MEDIA_TYPE))
                }.build(), "buy")
            }.map { p ->
                with(rManager.executeRequest(p.first)) {
                    use {
                        val jsonObject = JSONObject(body?.string())
                        if (!isSuccessful) throw ServerDetailException(jsonObject)
                        mapAndSave(jsonObject.getJSONObject("data"), p.second, rManager.gson, contentResolver).also {
                            cached.set(it)
                        }
                    }
                }
            }

    /**
     * The dispute settings are looked up by the order id sent as the "order_id" parameter, and the
     * result is paired with the order cached when this method was called.
     */
    fun loadDisputeSettingsByOrder(action: (OrderEntity?, JSONObject?) -> Unit): Single<Pair<OrderEntity, DisputeSettings>> =
            getCachedValue().doOnEvent { order, _ ->
                order?.let { action(order, order.toDiscountedAnalyticsJson(true)) }
            }.map {
                YParams().apply { add("order_id", it.id) }
            }.map {
                rManager.requestBuilder.apply {
                    url(YRequestManager.getUrl(Dispute.URI.DISPUTE_SETTINGS, it))
                }.build()
            }.map {
                rManager.executeRequest(it).use {
                    val responseJson = JSONObject(it.body?.string())
                    if (!it.isSuccessful) throw ServerDetailException(responseJson)
                    rManager.gson.fromJson(responseJson.getJSONObject("data").toString(), DisputeSettings::class.java)
                }
            }.zipWith(getCachedValue(), BiFunction { disputeSettings, o -> Pair(o, disputeSettings) })

    /**
     * The only action here sent as POST; the result is saved as "buy".
     */
    fun performPayment(action: (OrderEntity?, JSONObject?)-> Unit):Single<OrderEntity> =
            getCachedValue().doOnEvent { order, _ ->
                order?.let { action(order, order.toAnalyticsJson()) }
            }.map {
                Pair(rManager.requestBuilder.apply {
                    url(YRequestManager.getUrl(Order.URI.PAID_ORDER(it.id), null))
                    post("".toRequestBody(NetworkConstants.MEDIA_TYPE))
                }.build(), "buy")
            }.map { p ->
                with(rManager.executeRequest(p.first)) {
                    use {
                        val jsonObject = JSONObject(body?.string())
                        if (!isSuccessful) throw ServerDetailException(jsonObject)
                        mapAndSave(jsonObject.getJSONObject("data"), p.second, rManager.gson, contentResolver).also {
                            cached.set(it)
                        }
                    }
                }
            }

    /**
     * Saved as "sell"; like the other state-changing actions, the cache is replaced only after a
     * successful save.
     */
    fun accept(action: (OrderEntity?, JSONObject?)-> Unit): Single<OrderEntity> =
            getCachedValue().doOnEvent { order, _ ->
                order?.let { action(order, order.toAnalyticsJson()) }
            }.map {
                Pair(rManager.requestBuilder.apply {
                    url(YRequestManager.getUrl(Order.URI.ACCEPT_ORDER(it.id), null))
                    put("".toRequestBody(NetworkConstants.MEDIA_TYPE))
                }.build(), "sell")
            }.map { p ->
                with(rManager.executeRequest(p.first)) {
                    use {
                        val jsonObject = JSONObject(body?.string())
                        if (!isSuccessful) throw ServerDetailException(jsonObject)
                        mapAndSave(jsonObject.getJSONObject("data"), p.second, rManager.gson, contentResolver).also {
                            cached.set(it)
                        }
                    }
                }
            }

    /**
     * As in cancel, the URI is built from the whole cached order and its local_type is kept for
     * the save.
     */
    fun sendMoney(action: (OrderEntity?, JSONObject?)-> Unit): Single<OrderEntity> =
            getCachedValue().doOnEvent { order, _ ->
                order?.let { action(order, order.toAnalyticsJson()) }
            }.map {
                Pair(rManager.requestBuilder.apply {
                    url(YRequestManager.getUrl(Order.URI.TRY_SEND_MONEY(it), null))
                    put("".toRequestBody(NetworkConstants.MEDIA_TYPE))
                }.build(), it.local_type)
            }.map { p ->
                with(rManager.executeRequest(p.first)) {
                    use {
                        val jsonObject = JSONObject(body?.string())
                        if (!isSuccessful) throw ServerDetailException(jsonObject)
                        mapAndSave(jsonObject.getJSONObject("data"), p.second, rManager.gson, contentResolver).also {
                            cached.set(it)
                        }
                    }
                }
            }

    /**
     * Notifies observers of orderUri; an active dbOrderObservable reacts by rereading the order
     * from the database.
     */
    fun localReload() {
        contentResolver.notifyChange(orderUri, null)
    }

    /**
     * On error doOnEvent gets a null entity, so the cache keeps its previous value; on success the
     * loaded order replaces it.
     */
    fun loadOrder(): Single<OrderEntity> =
            networkApi.loadFullOrder(cached.get()).doOnEvent { entity, _ ->
                entity?.let { cached.set(it) }
            }

    /**
     * Reads the cache synchronously when called, not when the Completable is subscribed;
     * isSellOrder selects which side's counter is reset.
     */
    fun resetCounter(): Completable {
        val entity = cached.get()
        val id = entity.id
        return resetCountersRepository.resetOrderSeller(id, entity.isSellOrder)
    }

    /**
     * Single.just captures the current value at the moment of this call.
     */
    fun getCachedValue() = Single.just(cached.get())

    fun getCached() = cached.get()

    /**
     * Looks the product up by the id of the order's product; returns null when the query returns
     * no cursor or no row, and closes any cursor it gets.
     */
    private fun loadProduct(entity: OrderEntity, resolver: ContentResolver): ProductEntity? {
        val selection = Selection()
        selection.addCondition("id", OPERATOR.EQUAL, entity.product.id)
        return (resolver.query(YContentProvider.buildUri(Product.URI.PRODUCT_LIST), null,
                selection.selection(),
                selection.selectionArgs(), null)?.run {
            var productEntity: ProductEntity? = null
            if (moveToFirst()) productEntity = ProductEntity(this)
            close()
            productEntity
        })
    }

    /**
     * The argument is never returned: the result is either the stored copy for its id or a new
     * empty UserEntity, the latter when the input is null, has an empty id, or has no row.
     */
    private fun loadUser(userEntity: UserEntity?, resolver: ContentResolver): UserEntity {
        var user = UserEntity()
        if (userEntity != null && !TextUtils.isEmpty(userEntity.id)) {
            val selection = Selection()
            selection.addCondition("id", OPERATOR.EQUAL, userEntity.id)
            resolver.query(YContentProvider.buildUri(User.URI.USER), null,
                    selection.selection(),
                    selection.selectionArgs(), null)?.run {
                if (moveToFirst()) user = createUserEntity()
                close()
            }
        }
        return user
    }

    /**
     * Analytics payload for the last pay button, tagged with the order screen as its source.
     */
    fun getPressLastPayOrderAnalyticsParams(): JSONObject =
            cached.get().addPressButtonParams()

    private fun OrderEntity.addPressButtonParams() = JSONObject().apply {
        putOpt("order_id", id)
        putOpt("product_id", product.id)
        putOpt("screen_type", PressLastPayScreen.ORDER.source)
    }

    private fun OrderEntity.toAnalyticsJson() = JSONObject().apply {
        putOpt("order_id", id)
    }

    /**
     * is_discount_activated is true only when showDiscount is set and the discount is positive;
     * e.g. a discount of 0 gives false even with showDiscount true. All callers here pass true.
     */
    private fun OrderEntity.toDiscountedAnalyticsJson(showDiscount: Boolean) = JSONObject().apply {
        putOpt("order_id", id)
        putOpt("is_discount_activated", showDiscount && product.discount > 0)
        putOpt("discount", product.discount)
        putOpt("price", product.price)
        putOpt("price_after_discount", product.discountedPrice)
    }

    private val cancelReasonType by lazy { object : TypeToken<List<OrderCancelReason>>() {}.type }

    /**
     * Unlike the other calls, "data" is read as an array here and parsed into a list through
     * cancelReasonType.
     */
    fun loadCancelReasons(): Single<List<OrderCancelReason>> =
            getCachedValue().map { YRequestManager.getUrl("orders/${it.id}/cancel_reasons", null) }
                    .map {
                        rManager.requestBuilder.apply {
                            url(it)
                        }.build()
                    }
                    .map {
                        rManager.executeRequest(it)
                                .use {
                                    with (JSONObject(it.body!!.string())) {
                                        if (!it.isSuccessful) throw ServerDetailException(this)
                                        rManager.gson.fromJson<List<OrderCancelReason>>(
                                            getJSONArray("data").toString(),
                                            cancelReasonType)
                                    }
                                }
                    }

    /**
     * Shared between the Rx chains and the content observer, so reads and writes go through the
     * AtomicReference; it holds null until init or checkAndUpdateCache stores an order.
     */
    internal val cached = AtomicReference<OrderEntity>()

    internal val orderUri = YContentProvider.buildUri(Order.URI.ORDER)

    /**
     * The lazy delegate keeps one Flowable per service, but the create block runs for each
     * subscriber, registering a separate observer. Callbacks run on executors.mainHandler, so each
     * database reload runs on that handler's thread. The observer also watches URIs under
     * orderUri, and LATEST keeps only the newest order for a slow subscriber.
     */
    val dbOrderObservable: Flowable<OrderEntity> by lazy {
        Flowable.create<OrderEntity>({
            val observer = object : ContentObserver(executors.mainHandler) {
                override fun onChange(selfChange: Boolean) {
                    // Emits only while the subscription is active; the cache is updated only when
                    // the product was found, since the analytics helpers read product fields.
                    loadOrderFromDb { entity, needToUpdateCache ->
                        if (!it.isCancelled) it.onNext(entity)
                        if (needToUpdateCache) cached.set(entity)
                    }
                }
            }
            contentResolver.registerContentObserver(orderUri, true, observer)
            // Cancelling or disposing the subscription unregisters this observer, so no reloads
            // continue after that.
            it.setCancellable { contentResolver.unregisterContentObserver(observer) }
            // Triggers the first onChange right after registration, so a subscriber gets the
            // stored order without waiting for an outside change.
            localReload()
        }, BackpressureStrategy.LATEST)
    }

    internal fun loadOrderFromDb(publishFun: (OrderEntity, Boolean) -> Unit) {
        // Reads only the first matching row; with no row publishFun is never called and nothing is
        // emitted; use closes the cursor.
        contentResolver.query(orderUri, null, oSelection, arrayOf(initOrderId), null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val entity = OrderEntity(cursor)
                entity.seller = loadUser(entity.seller, contentResolver)
                entity.buyer = loadUser(entity.buyer, contentResolver)
                // May be null when the product row is missing, which makes the second publishFun
                // argument false.
                entity.product = loadProduct(entity, contentResolver)
                // The chat is fetched from messengerDao only when the order has a chat id.
                entity.chatEntity = entity.chatId?.let { messengerDao.getChat(it) }
                publishFun(entity, entity.product != null)
            }
        }
    }
}

/**
 * Parses the order, saves its product and the order itself through the content resolver, then
 * returns the parsed object with chat and local_type attached. JSONException propagates when
 * "product", "seller" or "chat" is missing where read.
 */
@Throws(JSONException::class)
fun mapAndSave(
    orderObj: JSONObject,
    localType: String,
    gson: Gson,
    contentResolver: ContentResolver
): OrderEntity {
    val order: OrderEntity = gson.fromJson(orderObj.toString(), OrderEntity::class.java)
    order.product?.let {
        val productObj = orderObj.getJSONObject("product")
        // The seller object is copied into the product JSON as "owner" before saving, so the
        // stored product carries its owner; this read happens only when the order has a product.
        productObj.put("owner", orderObj.getJSONObject("seller"))
        it.save(contentResolver, 0, productObj.toString(), order.id)
    }
    // getString returns the "chat" value's text, which Gson parses back into a ChatEntity.
    val chat = gson.fromJson(orderObj.getString("chat"), ChatEntity::class.java)
    order.chatEntity = chat
    // chatEntity and chatId are set before order.save, so both are on the object when it is saved.
    order.chatId = chat.id
    order.save(contentResolver, -1, localType)
    // local_type is also set on the returned object so that callers and checkAndUpdateCache see
    // the side that was just saved.
    order.local_type = localType
    return order
}
