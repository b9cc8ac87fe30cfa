package com.selmetec.youla.social.subscribe

import android.content.Intent
import android.net.Uri
import org.json.JSONObject

/** описание информации, необходимой для подписки на какой-либо ресурс
 *
 * @type - вид ресурса, на который будет произведена подписка (vk, etc...)
 * @url - ссылка для подписки на запрашиваемый ресурс с помощью браузера
 * @appUri - ссылка для подписки с помощью установленного приложения
 * @pkg - package_id для поиска установленного приложения, соответствующего ресурсу
 * **/
data class SubscribeData(
        val type: String,
        val pkg: String,
        val appUri: String?,
        val url: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toJson ignore it.
     */
    var socialUserId: String? = null

    fun toIntent(): Intent {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // Pinning the package restricts the intent to that app; url is used when appUri is null.
        intent.setPackage(pkg)
        intent.data = Uri.parse(appUri ?: url)
        return intent
    }

    fun toBrowserIntent(): Intent {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        return intent
    }

    fun toJson(): JSONObject =
            JSONObject().apply {
                put("type", type)
                put("package_id", pkg)
                if (appUri != null)
                    put("app_uri", appUri)
                put("link", url)
            }

    /**
     * Throws JSONException if type, package_id or link is missing; an absent app_uri gives a null
     * appUri.
     */
    constructor(json: JSONObject) : this(
            json.getString("type"),
            json.getString("package_id"),
            json.optString("app_uri", null),
            json.getString("link")
    )

}
