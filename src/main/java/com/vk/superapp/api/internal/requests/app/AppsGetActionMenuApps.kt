/*
 * Loads an app's action menu: a title plus the apps listed under "items", each parsed from its
 * nested "app" object.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.ActionMenuApps
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

internal class AppsGetActionMenuApps(
    appId: Int
) : WebApiRequest<ActionMenuApps>("apps.getActionMenuApps") {
    init {
        param("app_id", appId)
    }

    override fun parse(responseJson: JSONObject): ActionMenuApps {
        val response = responseJson.getJSONObject("response")
        // getJSONArray throws when "items" is missing or not an array, which fails the whole
        // parse.
        val appsJsonArray = response.getJSONArray("items")
        return ActionMenuApps(
            title = response.optString("title", ""),
            apps = appsJsonArray?.let { array ->
                (0 until array.length()).mapNotNull {
                    // Entries that are not objects are skipped, but an object without "app"
                    // throws; for example, items [1, {"app":{...}}] yields one app.
                    val jsonObject = array.optJSONObject(it) ?: return@mapNotNull null
                    WebApiApplication.CREATOR.parse(jsonObject.getJSONObject("app"))
                }
            }.orEmpty()
        )
    }
}
