/*
 * Builds UserDeliveryData in the same way DeliveryEntityDeserializer builds a DeliveryEntity,
 * reading the same twelve string keys and the nested location. The arguments go in a different
 * order to match this constructor: address_building follows address_full, and country_name comes
 * last, after the location. The location is converted from the default location through
 * fromDeliveryJSON and toEntityLocation.
 */
package com.selmetec.youla.serializers.user

import com.selmetec.youla.models.delivery.UserDeliveryData
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.location.common.data.model.toCommonLocation
import com.selmetec.youla.location.common.data.model.toEntityLocation
import com.selmetec.youla.utils.ktx.fromDeliveryJSON
import com.selmetec.youla.utils.ktx.getNullable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.json.JSONObject
import java.lang.reflect.Type

class UserDeliveryDataDeserializer : JsonDeserializer<UserDeliveryData> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): UserDeliveryData {
        // The return at the constructor call leaves deserialize directly from inside the inline
        // run blocks, so the blocks' own values are unused.
        json.run {
            asJsonObject.run {
                var locationJson: JSONObject? = null
                // getAsJsonObject throws ClassCastException when location holds a string or
                // number, so only an object or JSON null is accepted there.
                if (has("location") && !get("location").isJsonNull) {
                    locationJson = JSONObject(asJsonObject.getAsJsonObject("location").toString())
                }

                // Positional arguments: swapping two string keys would still compile but store
                // values in the wrong fields, for example city_name ending up in the city_id slot.
                return UserDeliveryData(
                        getNullable("first_name")?.asString,
                        getNullable("last_name")?.asString,
                        getNullable("middle_name")?.asString,
                        getNullable("phone")?.asString,
                        getNullable("address_street")?.asString,
                        getNullable("address_room")?.asString,
                        getNullable("city_id")?.asString,
                        getNullable("city_name")?.asString,
                        getNullable("zip_code")?.asString,
                        getNullable("address_full")?.asString,
                        getNullable("address_building")?.asString,
                        ExtendedLocation.DEFAULT_INSTANCE.toCommonLocation().fromDeliveryJSON(locationJson).toEntityLocation(),
                        getNullable("country_name")?.asString
                )
            }
        }
    }
}
