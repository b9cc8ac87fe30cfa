/*
 * Fetches the groups list for an app and turns every entry of response.items into an
 * AppsGroupsContainer, keeping server order.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AppsGroupsContainer
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class AppsGetGroupsList(appId: Int) : WebApiRequest<List<AppsGroupsContainer>>("apps.getGroupsList") {

    init {
        param("app_id", appId)
    }

    override fun parse(responseJson: JSONObject): List<AppsGroupsContainer> {
        val items = responseJson.getJSONObject("response").getJSONArray("items")
        // Capacity is preset to the array length; a non-object entry makes getJSONObject throw,
        // failing the whole parse.
        return buildList(items.length()) {
            var counter = 0
            while (counter < items.length()) {
                val ageRestrictionsContainer = items.getJSONObject(counter).let(AppsGroupsContainer::parse)
                add(ageRestrictionsContainer)
                counter++
            }
        }
    }
}
