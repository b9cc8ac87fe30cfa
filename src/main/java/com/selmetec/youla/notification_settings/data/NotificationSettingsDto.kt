/*
 * Gson maps the settings response into a banner with a title and description, a mutable list of
 * switch flags and a disclaimer string, each bound to its JSON key by @SerializedName.
 */
package com.selmetec.youla.notification_settings.data

import com.google.gson.annotations.SerializedName

class NotificationSettingsDto(
    @SerializedName("notification_banner") val banner: Banner,
    @SerializedName("switcher") val flags: MutableList<Flag>,
    @SerializedName("disclaimer_text") val disclaimer: String
) {
    class Banner(
        @SerializedName("description") val description: String,
        @SerializedName("title") val title: String
    )

    /**
     * One switch entry: order is kept as received, and nothing here sorts by it.
     */
    class Flag(
        @SerializedName("is_enabled") val isEnabled : Boolean,
        @SerializedName("phone_auth_required") val phoneAuthRequired: Boolean,
        @SerializedName("order") val order: Int,
        @SerializedName("description") val description: String,
        @SerializedName("key") val key: String,
        @SerializedName("title") val title: String
    )
}
