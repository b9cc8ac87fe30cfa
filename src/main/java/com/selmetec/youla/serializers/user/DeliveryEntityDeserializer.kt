/*
 * Turns a Gson JSON object into a DeliveryEntity. It reads twelve optional string fields by key
 * and passes them in constructor order. The nested location object is copied into an org.json
 * JSONObject, and fromDeliveryJSON applies it to the default location. That default location has
 * first been converted with toCommonLocation. toEntityLocation then turns the result back into the
 * entity's location type.
 */
package com.selmetec.youla.serializers.user

import com.selmetec.youla.models.entity.DeliveryEntity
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

class DeliveryEntityDeserializer : JsonDeserializer<DeliveryEntity> {

    /**
     * asJsonObject throws when the element is not a JSON object, so a top-level null or array
     * fails the whole parse rather than yielding an empty entity.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): DeliveryEntity = json.run {
        asJsonObject.run {
            var locationJson: JSONObject? = null
            // A missing key and an explicit JSON null both leave locationJson null; a location
            // that is present but not an object makes getAsJsonObject throw.
            if (has("location") && !get("location").isJsonNull) {
                locationJson = JSONObject(asJsonObject.getAsJsonObject("location").toString())
            }
            // Arguments are positional, so their order must match the DeliveryEntity constructor;
            // wherever getNullable returns null, that field receives null.
            DeliveryEntity(
                    getNullable("first_name")?.asString,
                    getNullable("last_name")?.asString,
                    getNullable("middle_name")?.asString,
                    getNullable("phone")?.asString,
                    getNullable("address_street")?.asString,
                    getNullable("address_room")?.asString,
                    getNullable("address_building")?.asString,
                    getNullable("city_id")?.asString,
                    getNullable("city_name")?.asString,
                    getNullable("country_name")?.asString,
                    getNullable("zip_code")?.asString,
                    getNullable("address_full")?.asString,
                    ExtendedLocation.DEFAULT_INSTANCE.toCommonLocation().fromDeliveryJSON(locationJson).toEntityLocation()
            )
        }
    }
}
