/*
 * Builds HTTP requests for the delivery and order-delivery endpoints, runs them through
 * RequestManager, and returns each result as an RxJava Single. Every URL starts from
 * apiUrlProvider.value. Most GET methods then add query parameters from a string map through
 * toUrl, changeDelivery posts a JSON body, and getDeliveryCost adds its parameter with OkHttp's
 * URL builder. Each call passes a TypeToken and the key "data" to executeSingle, so the reading of
 * the response is decided there. The class holds no mutable state.
 */
package com.selmetec.youla.delivery.impl.internal.data

import com.selmetec.youla.base.utils.ktx.putIfNonNull
import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import com.selmetec.youla.delivery.api.model.LegacyDeliveryPoint
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.location.geo.api.data.GeoObject
import com.selmetec.youla.network.ApiUrlProvider
import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.toUrl
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import javax.inject.Inject

class DeliveryApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {
    /**
     * Looks up pickup points near a location for a product. service and pointId are optional
     * filters that add their query keys only when present.
     */
    fun getDeliveryPoints(
        productId: String,
        isDirectionDelivery: Boolean,
        service: DeliveryServiceType?,
        location: Location,
        pointId: String?
    ): Single<List<DeliveryPointDto>> {
        val url = apiUrlProvider.value + "delivery/points"
        // Passing isDirectionDelivery = false sends direction=reception, and true sends
        // direction=delivery.
        val direction = if (isDirectionDelivery) "delivery" else "reception"
        return url.toUrl(
            hashMapOf<String, String>().apply {
                put("product_id", productId)
                put("point_lat", location.lat.toString())
                put("point_long", location.lng.toString())
                // Skipped when service is null or when its value is null.
                service?.value?.let { put("service", it) }
                put("direction", direction)
                pointId?.let { put("delivery_point", it) }
            }
        ).get()
            .let {
                // The anonymous TypeToken subclass keeps the generic list type at runtime, which a
                // plain class literal would lose to erasure.
                requestManager.executeSingle(
                    it, object : TypeToken<List<DeliveryPointDto>>() {}, "data"
                )
            }
    }

    /**
     * Coordinates are sent as lat and long here, not as point_lat and point_long as in
     * getDeliveryPoints.
     */
    fun loadCourierServices(
        productId: String,
        extendedLocation: ExtendedLocation
    ): Single<List<DeliveryCourierServiceDto>> {
        val url = apiUrlProvider.value + "delivery/couriers"
        return url.toUrl(
            hashMapOf<String,String>().apply {
                put("product_id", productId)
                put("lat", extendedLocation.lat.toString())
                put("long", extendedLocation.lng.toString())
            }
        ).get()
            .let {
                requestManager.executeSingle(
                    it, object : TypeToken<List<DeliveryCourierServiceDto>>(){}, "data"
                )
            }
    }

    fun loadDeliveryMethods(
        productId: String,
        cityId: String
    ): Single<List<DeliveryMethodDto>> {
        val url = apiUrlProvider.value + "delivery/methods"
        return url.toUrl(
            hashMapOf<String,String>().apply {
                put("product_id", productId)
                put("city_id", cityId)
            }
        ).get()
            .let {
                requestManager.executeSingle(
                    it, object : TypeToken<List<DeliveryMethodDto>>(){}, "data"
                )
            }
    }

    /**
     * Changes an order's delivery with a POST. deliveryCityId and deliveryPointId default to null,
     * so a caller that skips them must pass serviceType and tariffCode by name.
     */
    fun changeDelivery(
        orderId: String,
        deliveryType: String,
        deliveryCityId: String? = null,
        deliveryPointId: String? = null,
        serviceType: DeliveryServiceType?,
        tariffCode: String?
    ): Single<OrderEntity> {
        val url = apiUrlProvider.value + "orders/$orderId/delivery"
        // delivery_type is always sent, while the other four keys appear only for non-null values.
        // For example, a null serviceType leaves delivery_service out of the body.
        val body = JSONObject().apply {
            put("delivery_type", deliveryType)
            putIfNonNull("delivery_city", deliveryCityId)
            putIfNonNull("delivery_point", deliveryPointId)
            putIfNonNull("delivery_service", serviceType?.value)
            putIfNonNull("tariff_code", tariffCode)
        }.toString()
        // toHttpUrl throws IllegalArgumentException if the concatenated string is not a valid HTTP
        // URL. The builder adds nothing here.
        return url.toHttpUrl().newBuilder().build()
            .post(body)
            .let { requestManager.executeSingle(it, object : TypeToken<OrderEntity>() {}, "data") }
    }

    /**
     * Resolves the city for a coordinate pair, sent as city_lat and city_long.
     */
    fun getCityByLocation(latLng: Location): Single<GeoObject> {
        val params = hashMapOf("city_lat" to latLng.lat.toString(), "city_long" to latLng.lng.toString())
        val url = apiUrlProvider.value + "delivery/city/courier"
        return url.toUrl(params)
            .get()
            .let { requestManager.executeSingle(it, object : TypeToken<GeoObject>() {}, "data") }
    }

    fun getDeliveryCost(orderId: String, pointId: String): Single<Delivery> {
        val url = apiUrlProvider.value + "orders/" + orderId + "/delivery/point_cost"
        // addQueryParameter encodes pointId before appending it as point_id.
        val upsUrl = url.toHttpUrl().newBuilder()
            .addQueryParameter("point_id", pointId)
            .build()
        return upsUrl
            .get()
            .let { requestManager.executeSingle(it, object : TypeToken<Delivery>() {}, "data") }
    }

    fun loadDeliveryListForOrderByCityId(orderId: String, cityId: String): Single<List<Delivery>> {
        val params = hashMapOf<String, String>().apply {
            put("city_id", cityId)
        }
        // format applies only to the literal, because a method call binds tighter than +. For
        // example, orderId "42" yields the base plus "orders/42/delivery/cost".
        val url = apiUrlProvider.value + "orders/%s/delivery/cost".format(orderId)
        return url.toUrl(params)
            .get()
            .let { requestManager.executeSingle(it, object : TypeToken<List<Delivery>>() {}, "data") }
    }

    /**
     * Same cost lookup as the order variant, but keyed by product, with product_id added to the
     * query.
     */
    fun loadDeliveryListForProductByCityId(productId: String, cityId: String): Single<List<Delivery>> {
        val url = apiUrlProvider.value + "delivery/cost"
        val params = hashMapOf<String, String>().apply {
            put("city_id", cityId)
            put("product_id", productId)
        }
        return url.toUrl(params)
            .get()
            .let { requestManager.executeSingle(it, object : TypeToken<List<Delivery>>() {}, "data") }
    }

    /**
     * deliveryType is inserted into the path as given, and the caller's params map forms the whole
     * query.
     */
    fun getPoints(deliveryType: String, params: HashMap<String, String>): Single<List<LegacyDeliveryPoint>> {
        val url = apiUrlProvider.value + "delivery/$deliveryType/points"
        return url.toUrl(params)
            .get()
            .let { requestManager.executeSingle(it, object : TypeToken<List<LegacyDeliveryPoint>>() {}, "data") }
    }
}
