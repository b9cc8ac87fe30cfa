/*
 * Converts a user-settings JSON object from Gson into a SettingsEntity. Eight notification and
 * visibility flags fall back to false when getNullable yields null, while vk_work_send_vacancy
 * stays nullable. The nested location is converted into org.json form and passed with
 * ExtendedLocation.DEFAULT_INSTANCE to fromUserSettingsJSON.
 */
package com.selmetec.youla.features.user.data.serializers

import com.selmetec.youla.base.utils.ktx.getNullable
import com.selmetec.youla.data.model.entity.SettingsEntity
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.utils.ktx.fromUserSettingsJSON
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.json.JSONObject
import java.lang.reflect.Type

class SettingsEntityDeserializer : JsonDeserializer<SettingsEntity> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ): SettingsEntity {
        val settingsJson = json.asJsonObject

        // A missing or JSON-null location becomes null. An object is serialized and parsed again
        // so that fromUserSettingsJSON receives an org.json JSONObject. A non-object value makes
        // getAsJsonObject throw.
        val locationJson = if (settingsJson.has("location") && !settingsJson["location"].isJsonNull) {
            JSONObject(settingsJson.getAsJsonObject("location").toString())
        } else {
            null
        }

        // For a non-boolean value, asBoolean parses the value's text. The string "true" gives
        // true, while "yes" or a numeric 1 both read as false without an error.
        val displayChat = settingsJson.getNullable("display_chat")?.asBoolean ?: false
        val displayPhone = settingsJson.getNullable("display_phone")?.asBoolean ?: false
        val productStatusPushEnabled = settingsJson.getNullable("product_status_push_enabled")?.asBoolean ?: false
        val messagesPushEnabled = settingsJson.getNullable("messages_push_enabled")?.asBoolean ?: false
        val buyerInterestNotificationEnabled = settingsJson.getNullable("buyer_interest_notification_enabled")?.asBoolean ?: false
        val favoritePushEnabled = settingsJson.getNullable("favorite_push_enabled")?.asBoolean ?: false
        val subscriptionPushEnabled = settingsJson.getNullable("subscription_push_enabled")?.asBoolean ?: false
        val importantSmsEnabled = settingsJson.getNullable("important_sms_enabled")?.asBoolean ?: false
        // Kept null when absent, unlike the flags above.
        val vkWorkSendVacancy = settingsJson.getNullable("vk_work_send_vacancy")?.asBoolean
        val location = ExtendedLocation.DEFAULT_INSTANCE.fromUserSettingsJSON(locationJson)

        // The JSON key buyer_interest_notification_enabled feeds the interestPushEnabled
        // parameter, so its name differs on each side of the mapping.
        return SettingsEntity(
            displayChat = displayChat,
            displayPhone = displayPhone,
            extendedLocation = location,
            productStatusPushEnabled = productStatusPushEnabled,
            messagesPushEnabled = messagesPushEnabled,
            interestPushEnabled = buyerInterestNotificationEnabled,
            favoritePushEnabled = favoritePushEnabled,
            subscriptionPushEnabled = subscriptionPushEnabled,
            importantSmsEnabled = importantSmsEnabled,
            vkWorkSendVacancy = vkWorkSendVacancy
        )
    }
}
