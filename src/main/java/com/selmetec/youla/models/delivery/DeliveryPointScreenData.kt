/*
 * Holds the state of a delivery-point screen: the points, the user's chosen point, the city, the
 * order and flags. Helpers read the point list: the city name comes from its first entry, and the
 * nearest point is the first one flagged. The marker stream turns every point into a map marker,
 * paired with a flag saying whether it is the chosen one.
 */
package com.selmetec.youla.models.delivery

import com.selmetec.youla.geo.data.model.GeoObject
import com.selmetec.youla.map.MarkerCreator
import com.selmetec.youla.models.entity.OrderEntity
import com.selmetec.youla.utils.ktx.toLatLng
import com.androidmapsextensions.MarkerOptions
import io.reactivex.Observable

data class DeliveryPointScreenData(
        // пвз выбранный пользователем
        val chosenPoint: DeliveryPoint?,
        val delivery: Delivery,
        val city: GeoObject,
        val allowChoose: Boolean,
        val productId: String?,
        val isSearchMode: Boolean = false,
        val deliveryPointList: List<DeliveryPoint>,
        private val markerCreator: MarkerCreator,
        val orderId: String,
        val order: OrderEntity?,
        val isListUpdated: Boolean = false
) {
    /**
     * Gives an empty string when the list is empty or the first point's city name is null.
     */
    fun getCityName(): String = deliveryPointList.firstOrNull()?.cityName ?: ""

    fun getNearest(): DeliveryPoint? = deliveryPointList.firstOrNull { it.isNearest }

    /**
     * Преобразовать в набор маркеров для карты, вместе с флагом - выбранный маркер или нет
     */
    fun asMarkersObservable(): Observable<Pair<MarkerOptions, Boolean>> {
        return Observable.fromIterable(deliveryPointList)
                .map {
                    // The marker stores its point as data, and the Boolean is true where the
                    // point's id equals the chosen point's id.
                    return@map markerCreator.createMarker(it.location.toLatLng()).also { marker ->
                        marker.data(it)
                    } to (it.id == chosenPoint?.id)
                }
    }

    /**
     * Fixed text replaces the data-class output, so no field values are printed.
     */
    override fun toString(): String {
        return "DeliveryPointScreenData"
    }
}
