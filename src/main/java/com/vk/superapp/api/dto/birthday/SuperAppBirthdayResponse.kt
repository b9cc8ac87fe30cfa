/*
 * Parses the top-level birthday payload and hands nested objects to the image, application, button
 * and coupon parsers. Only the title is required.
 */
package com.vk.superapp.api.dto.birthday

import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.external.miniapp.net.app.WebImage
import org.json.JSONObject

data class SuperAppBirthdayResponse(
    val title: String,
    val image: WebImage?,
    val subtitle: String?,
    val backgroungLottieUrl: String?,
    val app: WebApiApplication?,
    val button: SuperAppBirthdayButton?,
    val coupons: List<SuperAppBirthdayItem>?,
) {
    companion object {
        fun parse(json: JSONObject): SuperAppBirthdayResponse {
            // Coupons stay null when the array is absent. Entries that are not objects are
            // skipped, so [obj, 5, obj] yields two items.
            val coupons = json.optJSONArray("coupons")?.let { array ->
                (0 until array.length()).mapNotNull { array.optJSONObject(it)?.let(SuperAppBirthdayItem::parse) }
            }
            return SuperAppBirthdayResponse(
                title = json.getString("title"),
                image = json.optJSONArray("image")?.let(WebImage.CREATOR::parse),
                subtitle = json.optString("subtitle").ifEmpty { null },
                backgroungLottieUrl = json.optString("background_lottie_url").ifEmpty { null },
                app = json.optJSONObject("app")?.let(WebApiApplication.CREATOR::parse),
                button = json.optJSONObject("button")?.let(SuperAppBirthdayButton::parse),
                coupons = coupons,
            )
        }
    }
}
