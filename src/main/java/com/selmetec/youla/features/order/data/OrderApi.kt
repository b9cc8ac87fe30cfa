/*
 * Builds HTTP requests for order actions and hands them to RequestManager, which returns each
 * result as an RxJava Single. Every URL starts from apiUrlProvider.value and the order id, usually
 * followed by a role segment. That segment is either taken from the order's isSellOrder flag
 * through getOrderRole or fixed to the side that performs the action. Most calls pass the "data"
 * key so RequestManager yields a typed model. loadFullOrder and getOrders instead take the raw
 * body and parse it with JSONObject here.
 */
package com.selmetec.youla.features.order.data

import android.content.ContentResolver
import com.selmetec.youla.data.model.ConfirmResponse
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.delivery.api.model.DeliveryTrackingInfo
import com.selmetec.youla.features.disput.data.DisputeSettings
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.delete
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.network.utils.toUrl
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject

class OrderApi @Inject constructor(
		private val apiUrlProvider: ApiUrlProvider,
		private val gson: Gson,
        private val requestManager: RequestManager,
        private val contentResolver: ContentResolver
){

    /**
     * The order id goes in as the order_id query parameter rather than in the path.
     */
    fun loadDisputeSettingsByOrder(orderEntity: OrderEntity): Single<DisputeSettings>{
        val request = get(toUrl(apiUrlProvider.value + "dispute/settings", mapOf("order_id" to orderEntity.id)))
        return requestManager.executeSingle(request, object : TypeToken<DisputeSettings>() {}, "data")
    }

    fun sendMoney(orderEntity: OrderEntity): Single<OrderEntity>{
        // The role follows the order's own side, so one call serves buyer and seller; for example,
        // id 42 on a sell order gives order/42/seller/send_money.
        val url = (apiUrlProvider.value + "order/" + orderEntity.id + "/${getOrderRole(orderEntity)}/send_money").toHttpUrl()
        val request = url.newBuilder().build().put()
        return requestManager.executeSingle(request, object : TypeToken<OrderEntity>() {}, "data")
    }

    fun prolongOrderTime(orderEntity: OrderEntity): Single<OrderEntity>{
        // Always uses the buyer path, whatever isSellOrder holds.
        val url = (apiUrlProvider.value + "order/" + orderEntity.id + "/buyer/prolong").toHttpUrl()
        val request = url.newBuilder().build().put()
        return requestManager.executeSingle(request, object : TypeToken<OrderEntity>() {}, "data")
    }

	fun performPayment(orderEntity: OrderEntity): Single<OrderEntity>{
		val url = (apiUrlProvider.value + "order/" + orderEntity.id + "/buyer/paid").toHttpUrl()
		// This is the only action here sent as POST; like the PUT actions it carries no body and
		// is decoded as OrderEntity.
		val request = url.newBuilder().build().post()
		return requestManager.executeSingle(request, object : TypeToken<OrderEntity>() {}, "data")
	}

	fun loadDeliveryTrackingInfo(orderEntity: OrderEntity): Single<DeliveryTrackingInfo> {
		val url = (apiUrlProvider.value + "order/" + orderEntity.id + "/${getOrderRole(orderEntity)}/tracking").toHttpUrl()
		val request = get(url.newBuilder().build())
		return requestManager.executeSingle(request, object : TypeToken<DeliveryTrackingInfo>() {}, "data")
	}

	fun cancelConfirm(orderEntity: OrderEntity): Single<ConfirmResponse> {
		// Always targets the seller path and is decoded as ConfirmResponse, not OrderEntity.
		val url = (apiUrlProvider.value + "orders/" + orderEntity.id + "/seller/cancel/confirm").toHttpUrl()
		val request = get(url.newBuilder().build())
		return requestManager.executeSingle(request, object : TypeToken<ConfirmResponse>() {}, "data")
	}

	fun cancel(orderEntity: OrderEntity, reason: Int? = null): Single<OrderEntity> {
		val url = (apiUrlProvider.value + "order/" + orderEntity.id + "/${getOrderRole(orderEntity)}/cancel").toHttpUrl()
		// putOpt skips a null value, so with no reason the DELETE body is {}; a reason of 3 gives
		// {"cancel_reason":3}.
		val requestJson: String = JSONObject().apply {
			putOpt("cancel_reason", reason)
		}.toString()

		val request = url.newBuilder().build().delete(requestJson)
		return requestManager.executeSingle(request, object : TypeToken<OrderEntity>() {}, "data")
	}

	fun acceptTransfer(orderEntity: OrderEntity): Single<OrderEntity> {
		val url = (apiUrlProvider.value + "order/" + orderEntity.id + "/seller/transfer").toHttpUrl()
		val request = url.newBuilder().build().put()
		return requestManager.executeSingle(request, object : TypeToken<OrderEntity>() {}, "data")
	}

    fun acceptReceive(orderEntity: OrderEntity): Single<OrderEntity> {
        val url = (apiUrlProvider.value + "order/" + orderEntity.id + "/buyer/confirm").toHttpUrl()
        val request = url.newBuilder().build().put()
        return requestManager.executeSingle(request, object : TypeToken<OrderEntity>() {}, "data")
    }

	fun accept(orderEntity: OrderEntity): Single<OrderEntity> {
		val url = (apiUrlProvider.value + "order/" + orderEntity.id + "/seller/confirm").toHttpUrl()
		val request = url.newBuilder().build().put()
		return requestManager.executeSingle(request, object : TypeToken<OrderEntity>() {}, "data")
	}

	@JvmOverloads
	fun loadFullOrder(order: OrderEntity, searchId: String? = null, userId: String? = null): Single<OrderEntity> {
		return loadFullOrder(order.id, order.isSellOrder, searchId, userId)
	}

	fun loadFullOrder(orderId: String, isSellOrder: Boolean, searchId: String? = null, userId: String? = null): Single<OrderEntity> {
		val url = if (isSellOrder) (apiUrlProvider.value + "order/" + orderId + "/seller").toHttpUrl() else (apiUrlProvider.value + "order/" + orderId + "/buyer").toHttpUrl()
		val builder: HttpUrl.Builder = url.newBuilder()
		// A null or blank searchId adds nothing; the value is added as already encoded, so the
		// builder does not escape it.
		if(searchId?.isNotBlank() == true){
			builder.addEncodedQueryParameter("search_id", searchId)
		}
		val request = get(builder.build())
		val orderTypeFallback = if(isSellOrder) "sell" else "buy"

		return requestManager.executeSingleRaw(request).map {
			val jsonObject = JSONObject(it)
			// With a userId, the role comes from the response: a data.seller.id equal to it means
			// sell, anything else means buy. Without a userId, isSellOrder decides. A missing data
			// or seller object throws inside map and reaches the subscriber as an error.
			val orderType = if (userId != null) {
				if (jsonObject.getJSONObject("data").getJSONObject("seller").getString("id") == userId) "sell"
				else "buy"
			} else {
				orderTypeFallback
			}

			// mapAndSave receives the data object, the chosen type and both injected helpers;
			// whatever it returns is what the Single emits.
			mapAndSave(jsonObject.getJSONObject("data"), orderType, gson, contentResolver)
		}
	}

	/**
	 * Unlike the typed calls, this emits the whole parsed response rather than only its data part.
	 */
	fun getOrders(request: GetOrdersRequest): Single<JSONObject> {
		val params = mapOf(
				"page" to request.page.toString(),
				"limit" to request.pageLimit.toString()
		)
		// For example, a seller request for page 2 with limit 20 gives path orders/sell, with
		// page=2 and limit=20 as parameters.
		val path = apiUrlProvider.value + "orders/" + getRequestOrderType(request)

		val okhttpRequest = get(toUrl(path, params))

		return requestManager.executeSingleRaw(okhttpRequest).map(::parseJson)
	}

	private fun parseJson(it: String) = JSONObject(it)

	private fun getRequestOrderType(request: GetOrdersRequest): String {
		return if(request.isSeller) "sell" else "buy"
	}

	/**
	 * Shared by sendMoney, loadDeliveryTrackingInfo and cancel; the other actions hard-code their
	 * side.
	 */
	private fun getOrderRole(orderEntity: OrderEntity): String {
		return if(orderEntity.isSellOrder) "seller" else "buyer"
	}
}
