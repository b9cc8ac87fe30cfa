/*
 * Calls the backend's delivery endpoints and turns their JSON replies into models. Each method
 * builds a URL with YRequestManager.getUrl and a request from the shared requestBuilder, then runs
 * it with executeRequest. It reads the body as JSON and throws ServerDetailException built from
 * that JSON when the status is not successful. Otherwise it parses the "data" field with the
 * manager's Gson. The Sync and list-loading methods block the calling thread, while changeDelivery
 * and getPoints wrap the same steps in a Single that runs only when subscribed.
 */
package com.selmetec.youla.services

import android.content.ContentResolver
import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.geo.data.model.GeoObject
import com.selmetec.youla.models.delivery.Delivery
import com.selmetec.youla.models.delivery.DeliveryPoint
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.network.YParams
import com.selmetec.youla.network.YRequestManager
import com.google.android.gms.maps.model.LatLng
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.RequestBody
import org.json.JSONObject

class DeliveryService @Inject constructor(
        private val rManager: YRequestManager,
        private val accManager: YAccountManager,
        private val contentResolver: ContentResolver
) {

    fun loadDeliveryListForOrder(order: OrderEntity): List<Delivery> {
        // If the account has no user, delivery or city id, the request is still sent, with an
        // empty string as city_id.
        return loadDeliveryListForOrderByCityId(
                order.id,
                accManager.user?.delivery?.cityId ?: ""
        )
    }

    private fun loadDeliveryListForOrderByCityId(orderId: String, cityId: String): List<Delivery> {
        val params = YParams().apply {
            add("city_id", cityId)
        }
        val url = YRequestManager.getUrl("orders/$orderId/delivery/cost", params)
        val request = rManager.requestBuilder.url(url).build()
        // use closes the response even when parsing or the status check throws. The body is read
        // before the status check so that error replies also give their JSON to
        // ServerDetailException. A body that is not JSON makes JSONObject throw instead.
        rManager.executeRequest(request).use { response ->
            val string = response.body!!.string()
            val json = JSONObject(string)
            if (!response.isSuccessful) throw ServerDetailException(json)
            // The anonymous TypeToken keeps the generic List<Delivery> type, so Gson builds
            // Delivery elements rather than untyped maps.
            return rManager.gson.fromJson(json.getJSONArray("data").toString(), object : TypeToken<List<Delivery>>() {}.type)
        }
    }

    fun changeDelivery(order: OrderEntity, delivery: Delivery, geoObject: GeoObject? = null, deliveryPoint: DeliveryPoint? = null): Single<OrderEntity> {
        // Only the order is captured now; URL building and the network call in the map steps run
        // on each subscription, on the subscriber's thread.
        return Single.just(order)
                .map {
                    val url = YRequestManager.getUrl("/orders/" + it.id + "/delivery", null)
                    val json = JSONObject().apply {
                        put("delivery_type", delivery.type)
                        // The city and point keys are added only when those arguments are given,
                        // so changeDelivery(order, delivery) posts just delivery_type.
                        geoObject?.run {
                            put("delivery_city", id)
                        }
                        deliveryPoint?.run {
                            put("delivery_point", id)
                        }

                    }.toString()
                    val body = RequestBody.create(NetworkConstants.MEDIA_TYPE, json)
                    val request = rManager.requestBuilder.url(url).post(body).build()
                    // The order travels with the request so the next step can pass its local_type
                    // to mapAndSave.
                    it to request
                }.map { (order, request) ->
                    rManager.executeRequest(request).use {
                        val string = it.body!!.string()
                        val json = JSONObject(string)
                        if (!it.isSuccessful) throw ServerDetailException(json)
                        // The OrderEntity returned by mapAndSave becomes the Single's success
                        // value; any exception thrown above becomes its error.
                        mapAndSave(json.getJSONObject("data"), order.local_type, rManager.gson, contentResolver)
                    }
                }
    }

    fun loadDeliveryListForProductByCityIdSync(productId: String, cityId: String): List<Delivery> {
        val url = YRequestManager.getUrl(
                "/delivery/cost",
                YParams().apply {
                    add("city_id", cityId)
                    // Both ids go as query parameters, unlike the order variant, which puts its id
                    // in the path.
                    add("product_id", productId)
                }
        )
        val request = rManager.requestBuilder.url(url).build()
        rManager.executeRequest(request).use {
            val json = JSONObject(it.body!!.string())
            if (!it.isSuccessful) throw ServerDetailException(json)
            return rManager.gson.fromJson(json.getJSONArray("data").toString(), object : TypeToken<List<Delivery>>() {}.type)
        }
    }

    fun getPoints(deliveryType: String, params: YParams): Single<List<DeliveryPoint>> {
        // fromCallable delays the request until subscription and delivers thrown exceptions
        // through onError.
        return Single.fromCallable {
            // For example, deliveryType "courier" gives "/delivery/courier/points"; params are
            // appended as the query.
            val url = String.format("/delivery/%s/points", deliveryType)
            val request = rManager.requestBuilder.url(YRequestManager.getUrl(url, params)).build()
            rManager.executeRequest(request).use {
                val json = JSONObject(it.body!!.string())
                if (!it.isSuccessful) throw ServerDetailException(json)
                rManager.gson.fromJson<List<DeliveryPoint>>(json.getJSONArray("data").toString(), object: TypeToken<List<DeliveryPoint>>() {}.type)
            }
        }
    }

    fun getCityByLocationSync(latLng: LatLng): GeoObject {
        val params = YParams().apply {
            // Coordinates are sent as Double.toString text, e.g. 55.75 becomes "55.75".
            add("city_lat", latLng.latitude.toString())
            add("city_long", latLng.longitude.toString())
        }
        val url = YRequestManager.getUrl("/delivery/city/courier", params)
        val request = rManager.requestBuilder.url(url).build()

        rManager.executeRequest(request).use {
            val json = JSONObject(it.body!!.string())
            if (!it.isSuccessful) throw ServerDetailException(json)

            // Here "data" is a single object, so it is read with getJSONObject and parsed straight
            // into a GeoObject.
            return rManager.gson.fromJson(json.getJSONObject("data").toString(), GeoObject::class.java)
        }
    }

}
