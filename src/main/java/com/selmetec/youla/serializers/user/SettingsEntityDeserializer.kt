/*
 * Builds a SettingsEntity from a Gson JSON object. It reads eight boolean flags, each falling back
 * to false, and one location. As in the delivery deserializers, the location is copied into an
 * org.json JSONObject and applied to the default location through fromUserSettingsJSON.
 */
package com.selmetec.youla.serializers.user

import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.location.common.data.model.toCommonLocation
import com.selmetec.youla.location.common.data.model.toEntityLocation
import com.selmetec.youla.models.entity.SettingsEntity
import com.selmetec.youla.utils.ktx.fromUserSettingsJSON
import com.selmetec.youla.utils.ktx.getNullable
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.json.JSONObject
import java.lang.reflect.Type

class SettingsEntityDeserializer : JsonDeserializer<SettingsEntity> {

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext): SettingsEntity {
        return json.run {
            asJsonObject.run {
                // Re-serialising the Gson object to text and parsing it again moves the location
                // from Gson to org.json; the value is null when the key is absent or holds JSON
                // null.
                val locationJson =
                        if (has("location") && !get("location").isJsonNull) JSONObject(asJsonObject.getAsJsonObject("location").toString())
                        else null
                // Each flag defaults to false when getNullable yields null, so an empty object {}
                // turns every flag off; the location argument sits third, between display_phone
                // and the push flags.
                SettingsEntity(
                        getNullable("display_chat")?.asBoolean ?: false,
                        getNullable("display_phone")?.asBoolean ?: false,
                        ExtendedLocation.DEFAULT_INSTANCE.toCommonLocation().fromUserSettingsJSON(locationJson).toEntityLocation(),
                        getNullable("product_status_push_enabled")?.asBoolean ?: false,
                        getNullable("messages_push_enabled")?.asBoolean ?: false,
                        getNullable("buyer_interest_notification_enabled")?.asBoolean ?: false,
                        getNullable("favorite_push_enabled")?.asBoolean ?: false,
                        getNullable("subscription_push_enabled")?.asBoolean ?: false,
                        getNullable("important_sms_enabled")?.asBoolean ?: false
                )
            }
        }
    }
}
