/*
 * Implements DeliveryService mostly by forwarding to DeliveryApi, adding DTO-to-domain mapping and
 * a one-entry cache of delivery methods. getDeliveryMethods fills that cache under a (productId,
 * cityId) key, while deliveryMethodsCached returns whatever entry was stored last, whatever its
 * key. validateCityByLocation reuses getCityByLocation synchronously to decide whether a user's
 * saved courier city still resolves on the server. Apart from that cache the class keeps no state,
 * so other calls can run in any order.
 */
package com.selmetec.youla.delivery.impl.internal.domain

import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.delivery.api.DeliveryService
import com.selmetec.youla.delivery.api.model.DeliveryCourierService
import com.selmetec.youla.delivery.api.model.DeliveryDataHolder
import com.selmetec.youla.delivery.api.model.DeliveryMethod
import com.selmetec.youla.delivery.api.model.DeliveryPoint
import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import com.selmetec.youla.delivery.api.model.LegacyDeliveryPoint
import com.selmetec.youla.delivery.impl.internal.data.DeliveryApi
import com.selmetec.youla.delivery.impl.internal.domain.mapper.DeliveryPointMapper
import com.selmetec.youla.delivery.impl.internal.domain.mapper.map as toDeliveryMethod
import com.selmetec.youla.delivery.impl.internal.domain.mapper.map as toCourierService
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.location.geo.api.data.GeoObject
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.utils.ktx.toLocation
import io.reactivex.Single
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

internal class DeliveryServiceImpl @Inject constructor(
    private val api: DeliveryApi,
    private val deliveryPointMapper: DeliveryPointMapper,
) : DeliveryService {
    /**
     * Holds the most recently loaded list. It stays null until a load succeeds.
     */
    private val cachedDeliveryMethodsEntry = AtomicReference<Pair<Pair<String, String>, List<DeliveryMethod>>>()

    override fun getDeliveryMethods(productId: String, cityId: String): Single<List<DeliveryMethod>> {
        // defer reads the cache at subscription time. While it holds no list for this productId and
        // cityId, every subscription calls the API.
        return Single.defer {
            val key = productId to cityId
            // takeIf rejects an entry stored for another pair: with (p1, c1) cached, a request for
            // (p1, c2) goes to the API and the new result replaces the entry, so only one pair is
            // cached at a time.
            val cached = cachedDeliveryMethodsEntry.get()?.takeIf { it.first == key }?.second
            if (cached != null) {
                Single.just(cached)
            } else {
                // DTOs that the mapper turns into null are dropped, and the list is stored only on
                // success, so a failed load keeps the previous entry.
                api
                    .loadDeliveryMethods(productId, cityId)
                    .map { it.mapNotNull { deliveryMethodDto -> deliveryMethodDto.toDeliveryMethod() } }
                    .doOnSuccess { cachedDeliveryMethodsEntry.set(key to it) }
            }
        }
    }

    /**
     * Returns the last successfully loaded list even if it belongs to another product or city, and
     * an empty list before any load succeeds.
     */
    override val deliveryMethodsCached: List<DeliveryMethod> get() {
        return cachedDeliveryMethodsEntry.get()?.second.orEmpty()
    }

    override fun getDeliveryPoints(
        productId: String,
        isDirectionDelivery: Boolean,
        service: DeliveryServiceType?,
        location: Location,
        pointId: String?,
    ): Single<List<DeliveryPoint>> {
        // Each point is mapped one to one, so the result keeps the API's order and size.
        return api.getDeliveryPoints(productId, isDirectionDelivery, service, location, pointId)
            .map { list ->
                list.map { deliveryPointMapper.map(it) }
            }
    }

    override fun loadCourierServices(
        productId: String,
        extendedLocation: ExtendedLocation,
    ): Single<List<DeliveryCourierService>> {
        // Only the first courier in the server's order gets true as the boolean argument: three
        // services map with true, false, false, and an empty list stays empty.
        return api.loadCourierServices(productId, extendedLocation).map {
            it.mapIndexed { index, deliveryCourierDto ->
                deliveryCourierDto.toCourierService(index == 0)
            }
        }
    }

    override fun loadDeliveryListForOrder(order: OrderEntity): Single<List<Delivery>> {
        val id = order.id
        // A buyer with no delivery data or no city id yields an empty city id, which is still sent
        // to the API.
        val cityId = order.buyer?.delivery?.cityId.orEmpty()
        return loadOrderDeliveries(id, cityId)
    }

    private fun loadOrderDeliveries(orderId: String, cityId: String): Single<List<Delivery>> {
        return api.loadDeliveryListForOrderByCityId(orderId, cityId)
    }

    override fun loadDeliveryListForProductByCityId(productId: String, cityId: String): Single<List<Delivery>> {
        return api.loadDeliveryListForProductByCityId(productId, cityId)
    }

    override fun changeDelivery(
        orderId: String,
        deliveryType: String,
        deliveryCityId: String?,
        deliveryPointId: String?,
        serviceType: DeliveryServiceType?,
        tariffCode: String?,
    ): Single<OrderEntity> {
        return api.changeDelivery(
            orderId = orderId,
            deliveryType = deliveryType,
            deliveryCityId = deliveryCityId,
            deliveryPointId = deliveryPointId,
            serviceType = serviceType,
            tariffCode = tariffCode,
        )
    }

    /**
     * Emits the user unchanged, paired with true unless the user has a delivery city id,
     * initialType is "courier", an extended location exists and the city lookup throws
     * ServerDetailException, in which case the flag is false.
     */
    override fun validateCityByLocation(userEntity: UserEntity, deliveryDataHolder: DeliveryDataHolder): Single<Pair<UserEntity, Boolean>> {
        return Single
            .fromCallable {
                var userHasProperLocation = true
                try {
                    if (userEntity.delivery?.cityId != null && deliveryDataHolder.initialType == "courier") {
                        val extendedLocation = userEntity.delivery?.extendedLocation
                        if (extendedLocation != null) {
                            // blockingGet runs the lookup synchronously on the subscribing thread
                            // and its result is ignored; only whether it throws matters, and
                            // exceptions other than ServerDetailException fail the Single.
                            getCityByLocation(extendedLocation.toLocation()).blockingGet()
                        }
                    }
                } catch (serverException: ServerDetailException) {
                    userHasProperLocation = false
                }
                Pair(userEntity, userHasProperLocation)
            }
    }

    override fun getPoints(deliveryType: String, params: HashMap<String, String>): Single<List<LegacyDeliveryPoint>> {
        return api.getPoints(deliveryType, params)
    }

    override fun getCityByLocation(latLng: Location): Single<GeoObject> {
        return api.getCityByLocation(latLng)
    }
}
