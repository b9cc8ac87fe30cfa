/*
 * Builds an anonymous "database.getCities" request for one country and turns the reply's "items"
 * array into a list of WebCity. Optional filters are sent only when they are non-null. The count
 * parameter defaults to 100, so it is sent unless the caller passes null.
 */
package com.vk.superapp.api.internal.requests.identity

import com.vk.superapp.api.dto.identity.WebCity
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class DatabaseGetCities(
    private val countryId: Int,
    private val regionId: Int? = null,
    private val q: String? = null,
    private val needAll: Boolean? = null,
    private val offset: Int? = null,
    private val count: Int? = 100
) : WebApiRequest<List<WebCity>>("database.getCities") {

    init {
        addParam("country_id", countryId)
        regionId?.let { addParam("region_id", it) }
        q?.let { addParam("q", it) }
        // need_all goes out as an integer flag: true sends 1, false sends 0, and null leaves the
        // parameter out.
        needAll?.let { addParam("need_all", if (it) 1 else 0) }
        offset?.let { addParam("offset", it) }
        count?.let { addParam("count", it) }
        setAnonymous(true)
    }

    override fun parse(responseJson: JSONObject): List<WebCity> {
        // These getters throw JSONException when "response" or "items" is missing, so the parse
        // fails instead of yielding an empty list.
        val items = responseJson.getJSONObject("response").getJSONArray("items")
        val cities = if (items != null) {
            // The list is sized to the array length, but it can end up shorter because entries
            // that are not objects are dropped.
            val result = ArrayList<WebCity>(items.length())
            for (i in 0 until items.length()) {
                // entries that are not objects are skipped
                val item = items.optJSONObject(i)
                if (item != null) {
                    result.add(WebCity.parse(item))
                }
            }
            result
        } else {
            null
        }
        return cities ?: emptyList()
    }
}
