/*
 * Contract for delivery data around orders and products: pick points, courier services and
 * delivery methods for a product in a city, a city resolved from coordinates, and changing an
 * order's delivery. Every call returns an RxJava Single except deliveryMethodsCached, which is
 * read synchronously.
 */
package com.selmetec.youla.delivery.api

import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.delivery.api.model.DeliveryCourierService
import com.selmetec.youla.delivery.api.model.DeliveryDataHolder
import com.selmetec.youla.delivery.api.model.DeliveryMethod
import com.selmetec.youla.delivery.api.model.DeliveryPoint
import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import com.selmetec.youla.delivery.api.model.LegacyDeliveryPoint
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.location.geo.api.data.GeoObject
import io.reactivex.Single

interface DeliveryService {
    fun getPoints(
        deliveryType: String,
        params: HashMap<String, String>
    ): Single<List<LegacyDeliveryPoint>>

    /**
     * deliveryCityId and deliveryPointId default to null, but serviceType and tariffCode have no
     * defaults, so callers must pass them, even as null. Emits an OrderEntity.
     */
    fun changeDelivery(
        orderId: String,
        deliveryType: String,
        deliveryCityId: String? = null,
        deliveryPointId: String? = null,
        serviceType: DeliveryServiceType?,
        tariffCode: String?,
    ): Single<OrderEntity>

    fun loadDeliveryListForOrder(order: OrderEntity): Single<List<Delivery>>

    fun loadDeliveryListForProductByCityId(productId: String, cityId: String): Single<List<Delivery>>

    fun getDeliveryMethods(
        productId: String,
        cityId: String
    ): Single<List<DeliveryMethod>>

    fun loadCourierServices(
        productId: String,
        extendedLocation: ExtendedLocation
    ): Single<List<DeliveryCourierService>>

    fun getCityByLocation(
        latLng: Location
    ): Single<GeoObject>

    /**
     * Emits the given user paired with a Boolean result computed against the delivery data holder.
     */
    fun validateCityByLocation(userEntity: UserEntity, deliveryDataHolder: DeliveryDataHolder): Single<Pair<UserEntity, Boolean>>

    /**
     * Synchronous property with no parameters, unlike getDeliveryMethods, which takes a product
     * and city.
     */
    val deliveryMethodsCached: List<DeliveryMethod>

    /**
     * Unlike getPoints, which takes a raw type string and a parameter map, this takes typed
     * arguments and emits DeliveryPoint rather than LegacyDeliveryPoint. pointId defaults to null.
     */
    fun getDeliveryPoints(
        productId: String,
        isDirectionDelivery: Boolean,
        service: DeliveryServiceType?,
        location: Location,
        pointId: String? = null
    ): Single<List<DeliveryPoint>>
}
