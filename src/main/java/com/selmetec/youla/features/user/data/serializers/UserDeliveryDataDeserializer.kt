/*
 * Reads the same delivery keys as DeliveryEntityDeserializer, in the same way, but fills the
 * legacy UserDeliveryData. Text fields are optional strings from getNullable. The nested location
 * is converted into org.json form and passed with ExtendedLocation.DEFAULT_INSTANCE to
 * fromDeliveryJSON.
 */
package com.selmetec.youla.features.user.data.serializers

import com.selmetec.youla.base.utils.ktx.getNullable
import com.selmetec.youla.data.model.user.legacy.UserDeliveryData
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.utils.ktx.fromDeliveryJSON
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.json.JSONObject
import java.lang.reflect.Type

class UserDeliveryDataDeserializer : JsonDeserializer<UserDeliveryData> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): UserDeliveryData {
        val deliveryDataJson = json.asJsonObject

        // A missing or JSON-null location gives null. Any other value must be a Gson object, and
        // its serialized text is parsed again because fromDeliveryJSON takes an org.json
        // JSONObject.
        val locationJson = if (deliveryDataJson.has("location") && !deliveryDataJson["location"].isJsonNull) {
            JSONObject(deliveryDataJson.getAsJsonObject("location").toString())
        } else {
            null
        }

        // asString turns numbers into text, so a zip_code of 101000 arrives as "101000", while a
        // nested object under any of these keys makes asString throw.
        val firstName = deliveryDataJson.getNullable("first_name")?.asString
        val lastName = deliveryDataJson.getNullable("last_name")?.asString
        val middleName = deliveryDataJson.getNullable("middle_name")?.asString
        val phone = deliveryDataJson.getNullable("phone")?.asString
        val addressStreet = deliveryDataJson.getNullable("address_street")?.asString
        val addressRoom = deliveryDataJson.getNullable("address_room")?.asString
        val addressBuilding = deliveryDataJson.getNullable("address_building")?.asString
        val cityId = deliveryDataJson.getNullable("city_id")?.asString
        val cityName = deliveryDataJson.getNullable("city_name")?.asString
        val countryName = deliveryDataJson.getNullable("country_name")?.asString
        val zipCode = deliveryDataJson.getNullable("zip_code")?.asString
        val addressFull = deliveryDataJson.getNullable("address_full")?.asString
        val location = ExtendedLocation.DEFAULT_INSTANCE.fromDeliveryJSON(locationJson)

        // Here address_full maps to fullAddress and the parsed location maps to location, whereas
        // DeliveryEntity uses addressFull and extendedLocation for the same values.
        return UserDeliveryData(
            firstName = firstName,
            lastName = lastName,
            middleName = middleName,
            phone = phone,
            addressStreet = addressStreet,
            addressRoom = addressRoom,
            addressBuilding = addressBuilding,
            cityId = cityId,
            cityName = cityName,
            zipCode = zipCode,
            fullAddress = addressFull,
            location = location,
            countryName = countryName
        )
    }
}
