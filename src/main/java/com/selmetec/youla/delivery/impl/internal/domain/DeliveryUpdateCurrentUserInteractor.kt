/*
 * Saves a recipient's address or contact details into the current user's settings. Each update
 * builds a JSONObject of fields, nests it under a "delivery" key, and emits the user that the user
 * service returns after updating.
 */
package com.selmetec.youla.delivery.impl.internal.domain

import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.delivery.impl.internal.domain.model.RecipientAddress
import com.selmetec.youla.delivery.impl.internal.domain.model.RecipientInfo
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.utils.ktx.toJson
import io.reactivex.Single
import org.json.JSONObject
import javax.inject.Inject

internal class DeliveryUpdateCurrentUserInteractor @Inject constructor(
    private val userService: UserServiceProvider,
) {
    private fun buildAddressJson(address: RecipientAddress): JSONObject {
        return JSONObject().apply {
            // putOpt skips null values, so missing fields are left out of the JSON instead of
            // being sent as null.
            putOpt("location", address.location.toJson(false))
            putOpt("address_building", address.building.value)
            putOpt("address_room", address.room.value)
            putOpt("address_full", address.full)
            putOpt("city_name", address.city)
            putOpt("address_street", address.street)
            putOpt("zip_code", address.zipCode.value)
        }
    }

    private fun buildRecipientInfoJson(recipientInfo: RecipientInfo): JSONObject {
        return JSONObject().apply {
            putOpt("first_name", recipientInfo.firstName.value)
            putOpt("last_name", recipientInfo.lastName.value)
            putOpt("middle_name", recipientInfo.middleName.value)
            // The phone is normalised to a leading plus before it is stored.
            putOpt("phone", addPlusIfNeeded(recipientInfo.phone.value))
        }
    }

    /**
     * An empty string stays empty, "+123" is kept as is, and "123" becomes "+123".
     */
    fun addPlusIfNeeded(input: String): String {
        return when {
            input.isEmpty() -> input
            input.startsWith("+") -> input
            else -> "+${input}"
        }
    }

    fun updateUserAddress(address: RecipientAddress): Single<UserEntity> {
        // fromCallable builds the JSON at subscription time, so an exception thrown while building
        // reaches the subscriber as an error.
        return Single.fromCallable {
            val addressJson = buildAddressJson(address)

            val rootUserSettings = JSONObject()
            rootUserSettings.putOpt("delivery", addressJson)

            rootUserSettings
        }.flatMap {
            userService.updateCurrentUserSettings(it)
        }
    }

    /**
     * Uses the same "delivery" key as updateUserAddress, but fills it with name and phone fields
     * instead of address fields.
     */
    fun updateUserInfo(recipientInfo: RecipientInfo): Single<UserEntity> {
        return Single.fromCallable {
            val recipientInfoJson = buildRecipientInfoJson(recipientInfo)

            val rootUserSettings = JSONObject()
            rootUserSettings.putOpt("delivery", recipientInfoJson)

            rootUserSettings
        }.flatMap {
            userService.updateCurrentUserSettings(it)
        }
    }
}
