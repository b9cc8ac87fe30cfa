/*
 * Maps a delivery-address JSON object from Gson into a DeliveryEntity. Every text field is
 * optional and is read through getNullable. The nested location is converted into an org.json
 * JSONObject and passed with ExtendedLocation.DEFAULT_INSTANCE to fromDeliveryJSON. The class
 * keeps no state between calls.
 */
package com.selmetec.youla.features.user.data.serializers

import com.selmetec.youla.base.utils.ktx.getNullable
import com.selmetec.youla.data.model.entity.DeliveryEntity
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.utils.ktx.fromDeliveryJSON
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.json.JSONObject
import java.lang.reflect.Type

class DeliveryEntityDeserializer : JsonDeserializer<DeliveryEntity> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): DeliveryEntity {
        val deliveryDataJson = json.asJsonObject

        // A missing key and an explicit JSON null both give null. Any other location must be an
        // object, because getAsJsonObject casts it. Its text is parsed again because
        // fromDeliveryJSON takes an org.json JSONObject.
        val locationJson = if (deliveryDataJson.has("location") && !deliveryDataJson["location"].isJsonNull) {
            JSONObject(deliveryDataJson.getAsJsonObject("location").toString())
        } else {
            null
        }

        // Each value goes through asString, so a numeric field such as 5 arrives as the string
        // "5", while a nested object in any of these keys makes asString throw.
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
        // locationJson may be null here, and what comes back in that case is decided by
        // fromDeliveryJSON rather than by this method.
        val location = ExtendedLocation.DEFAULT_INSTANCE.fromDeliveryJSON(locationJson)

        return DeliveryEntity(
            firstName = firstName,
            lastName = lastName,
            middleName = middleName,
            phone = phone,
            addressStreet = addressStreet,
            addressRoom = addressRoom,
            addressBuilding = addressBuilding,
            cityId = cityId,
            cityName = cityName,
            countryName = countryName,
            zipCode = zipCode,
            addressFull = addressFull,
            extendedLocation = location
        )
    }
}
