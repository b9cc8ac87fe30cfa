/*
 * Keeps the delivery state for one flow: the chosen Delivery, the user's editable
 * UserDeliveryData, an optional LegacyDeliveryPoint, and the product id and order it belongs to.
 * The secondary constructor rebuilds it from a Bundle and save writes it back under the same keys,
 * so the two must stay in step. update(location, ...) fills the address from a picked location.
 * For the bb_courier type with a product id, it also swaps in the delivery of the same mode from a
 * fresh list. createDeliveryJson then exports chosen address fields under their JSON names.
 */
package com.selmetec.youla.delivery.api.model

import android.os.Bundle

import com.selmetec.youla.data.model.IDeliveryProps
import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.data.model.user.legacy.UserDeliveryData
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.utils.ktx.toJson
import com.selmetec.youla.utils.ktx.toLocation

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Bundle keys shared by the Bundle constructor and save; renaming one on only one side breaks
 * restoring saved state.
 */
private const val Y_EXTRA_KEY_CAN_GO_BACK = "y_extra_key_can_go_back"
private const val Y_EXTRA_KEY_VIEW_TYPE = "y_extra_key_view_type"
private const val KEY_USER_DELIVERY_DATA = "key_user_delivery_data"
/**
 * Used only by getBundle; the constructor reads KEY_USER_DELIVERY_DATA instead.
 */
private const val USER_DELIVERY_DATA_KEY = "user_delivery_data_key"
private const val DELIVERY_POINT_EXTRA_KEY = "delivery_point_extra_key"
private const val Y_EXTRA_KEY_PRID = "y_extra_key_prid"
private const val KEY_DELIVERY = "key_delivery"
private const val ORDER_ENTITY_EXTRA_KEY = "order_entity_extra_key"

/**
 * Delivery type that turns on both the location check and the same-mode delivery swap.
 */
private const val DELIVERY_TYPE_BB_COURIER = "bb_courier"

/**
 * JSON names accepted by createDeliveryJson; getValueByKey maps each one to a single
 * UserDeliveryData value.
 */
private const val CITY_NAME_KEY = "city_name"
private const val ADDRESS_BUILDING_KEY = "address_building"
private const val ADDRESS_ROOM_KEY = "address_room"
private const val ADDRESS_STREET_KEY = "address_street"
private const val ADDRESS_FULL_KEY = "address_full"
private const val FIRST_NAME_KEY = "first_name"
private const val LAST_NAME_KEY = "last_name"
private const val MIDDLE_NAME_KEY = "middle_name"
private const val PHONE_KEY = "phone"
private const val ZIP_CODE_KEY = "zip_code"
private const val COUNTRY_NAME_KEY = "country_name"
private const val LOCATION_KEY = "location"

class DeliveryDataHolder private constructor(
    private val canGoBack: Boolean,
    val initialType: String?,
    private val userDeliveryData: UserDeliveryData,
    private val deliveryPoint: LegacyDeliveryPoint?,
    val productId: String?,
    delivery: Delivery?,
    val order: OrderEntity?
) {
    /**
     * Replaced only by update(location, ...) when a delivery with the same mode is found.
     */
    var delivery: Delivery? = delivery
        private set
    private var deliveries: ArrayList<Delivery>? = null
    /**
     * Becomes true once update(location, ...) completes; it is not written by save, so a holder
     * restored from a Bundle starts false again.
     */
    private var locationChecked: Boolean = false

    /**
     * Missing entries fall back to canGoBack = true and a new empty UserDeliveryData; all other
     * values may come back null.
     */
    constructor(
        bundle: Bundle
    ) : this(
        bundle.getBoolean(Y_EXTRA_KEY_CAN_GO_BACK, true),
        bundle.getString(Y_EXTRA_KEY_VIEW_TYPE),
        bundle.getParcelable(KEY_USER_DELIVERY_DATA) ?: UserDeliveryData(),
        bundle.getParcelable(DELIVERY_POINT_EXTRA_KEY),
        bundle.getString(Y_EXTRA_KEY_PRID),
        bundle.getParcelable(KEY_DELIVERY),
        bundle.getParcelable(ORDER_ENTITY_EXTRA_KEY)
    )

    fun getGoBack(): Boolean = canGoBack

    /**
     * Takes the delivery data from the given user entity rather than the held userDeliveryData;
     * the delivery point is added only when present.
     */
    fun getBundle(userEntity: UserEntity): Bundle = Bundle().apply {
        putParcelable(USER_DELIVERY_DATA_KEY, userEntity.delivery)
        putParcelable(KEY_DELIVERY, delivery)
        deliveryPoint?.let { deliveryPoint ->
            putParcelable(DELIVERY_POINT_EXTRA_KEY, deliveryPoint)
        }
    }

    /**
     * If getRequiredDeliveryListUpdate is true, the delivery with the same mode is chosen first.
     * When none matches, the thrown exception is only logged, and the address fields and
     * locationChecked stay unchanged. For example, with current mode A and a list holding modes B
     * and C, nothing changes.
     */
    fun update(location: ExtendedLocation, newDelivery: List<Delivery>) {
        try {
            if (getRequiredDeliveryListUpdate()) {
                // delivery is non-null here, because getRequiredDeliveryListUpdate needs its type
                // to equal bb_courier.
                val sameModeDelivery = newDelivery.firstOrNull { it.mode == delivery!!.mode }
                    ?: throw Exception("No available delivery with same mode: ${delivery!!.mode}")
                delivery = sameModeDelivery
                deliveries = ArrayList(newDelivery)
            }
            userDeliveryData.fullAddress = location.description
            userDeliveryData.location = location
            userDeliveryData.cityId = location.cityId
            userDeliveryData.cityName = location.locality
            userDeliveryData.addressBuilding = location.details?.streetNumber ?: ""
            userDeliveryData.countryName = location.details?.country ?: ""
            // The room is always cleared, while a missing street number, country or route becomes
            // an empty string.
            userDeliveryData.addressRoom = ""
            userDeliveryData.addressStreet = location.details?.route ?: ""
            locationChecked = true
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Lets callers edit the held UserDeliveryData in place.
     */
    fun update(updateFunction: (UserDeliveryData) -> Unit) = updateFunction(userDeliveryData)

    /**
     * Writes every key the Bundle constructor reads; deliveries and locationChecked are not kept.
     */
    fun save(bundle: Bundle) {
        bundle.run {
            putBoolean(Y_EXTRA_KEY_CAN_GO_BACK, canGoBack)
            putParcelable(KEY_USER_DELIVERY_DATA, userDeliveryData)
            putParcelable(KEY_DELIVERY, delivery)
            putParcelable(DELIVERY_POINT_EXTRA_KEY, deliveryPoint)
            putParcelable(ORDER_ENTITY_EXTRA_KEY, order)
            putString(Y_EXTRA_KEY_PRID, productId)
            putString(Y_EXTRA_KEY_VIEW_TYPE, initialType)
        }
    }

    /**
     * Returns the held instance itself, so later updates show through it.
     */
    fun deliveryProps(): IDeliveryProps = userDeliveryData

    fun hasDelivery(): Boolean = delivery != null

    @Throws(JSONException::class)
    fun createDeliveryJson(keys: Set<String>): JSONObject =
        JSONObject().apply {
            // putOpt skips null values, so unknown keys and unset fields are left out; for keys
            // {phone, foo} with a phone set, only phone appears.
            for (key in keys) {
                putOpt(key, getValueByKey(key))
            }
        }

    @Throws(JSONException::class)
    private fun getValueByKey(key: String): Any? {
        return when (key) {
            CITY_NAME_KEY -> userDeliveryData.cityName
            ADDRESS_BUILDING_KEY -> userDeliveryData.addressBuilding
            ADDRESS_ROOM_KEY -> userDeliveryData.addressRoom
            ADDRESS_STREET_KEY -> userDeliveryData.addressStreet
            ADDRESS_FULL_KEY -> userDeliveryData.fullAddress
            FIRST_NAME_KEY -> userDeliveryData.firstName
            LAST_NAME_KEY -> userDeliveryData.lastName
            MIDDLE_NAME_KEY -> userDeliveryData.middleName
            PHONE_KEY -> userDeliveryData.phone
            ZIP_CODE_KEY -> userDeliveryData.zipCode
            COUNTRY_NAME_KEY -> userDeliveryData.countryName
            // Nested JSON built from the stored location, or null when none is set.
            LOCATION_KEY -> userDeliveryData.location?.toJson(false)
            else -> null
        }
    }

    /**
     * True only for bb_courier deliveries, and only until update(location, ...) succeeds.
     */
    fun getRequiredLocationCheck(): Boolean {
        return !locationChecked &&
                delivery?.type == DELIVERY_TYPE_BB_COURIER
    }

    /**
     * Also needs a non-empty productId, so a null or empty productId gives false even for
     * bb_courier.
     */
    fun getRequiredDeliveryListUpdate(): Boolean {
        return delivery?.type == DELIVERY_TYPE_BB_COURIER &&
                !productId.isNullOrEmpty()
    }

    /**
     * Falls back to 0.0, 0.0 when no location is stored.
     */
    fun getLatLng(): Location {
        return userDeliveryData.location
            ?.toLocation()
            ?: Location(0.0, 0.0)
    }

    fun getPrice(): Int? {
        return delivery?.price
    }

    /**
     * An empty city id is treated the same as a missing one.
     */
    val cityIdOrNull
        get() = userDeliveryData.cityId?.takeIf { it.isNotEmpty() }
}
