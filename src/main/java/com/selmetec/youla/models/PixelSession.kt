/*
 * Collects tracking URL lists per product id, held in two concurrent maps, one for click URLs and
 * one for show URLs. Entries come from product JSON, from a ProductEntity, from explicit lists, or
 * from merging another session. Each write replaces any earlier list for the same id instead of
 * appending to it. Lookups return null for unknown ids.
 */
package com.selmetec.youla.models

import com.selmetec.youla.models.entity.ProductEntity
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class PixelSession {

    // k -> v : [ product_id : url_list]
    val clicks = ConcurrentHashMap<String, List<String>>()
    val shows = ConcurrentHashMap<String, List<String>>()


    fun addClicks(inClicks: Map<String, List<String>>) = clicks.putAll(inClicks)
    fun addShows(inShows: Map<String, List<String>>) = shows.putAll(inShows)

    fun getClicksForProduct(productId: String) = clicks[productId]
    fun getShowForProduct(productId: String) = shows[productId]

    fun addAll(inSession: PixelSession) {
        addClicks(inSession.clicks)
        addShows(inSession.shows)
    }


    fun fillUpFromProductJson(jsonObj: JSONObject) {
        // getString throws JSONException when id is absent, before either map is written.
        val id = jsonObj.getString("id")
        jsonObj.optJSONArray("show_urls")?.let {
            // An empty array gives IntRange(0, -1), which maps to an empty list that still
            // replaces the entry.
            val list = IntRange(0, it.length() - 1).map { idx ->
                it.optString(idx)
            }
            shows[id] = list
        }

        jsonObj.optJSONArray("click_urls")?.let {
            val list = IntRange(0, it.length() - 1).map { idx ->
                it.optString(idx)
            }
            clicks[id] = list
        }
    }

    fun fillUpFromProductJson(p: ProductEntity) {
        // A null list stores nothing; an empty one replaces the entry, as in the JSON variant.
        p.showUrls?.let { shows[p.id] = it }
        p.clickUrls?.let { clicks[p.id] = it }
    }

    fun isEmpty() = clicks.isEmpty() && shows.isEmpty()

    /**
     * Returns this so that calls can be chained.
     */
    fun fillUp(id: String, clickUrls: List<String>?, showUrls: List<String>?): PixelSession {
        clickUrls?.let { clicks[id] = it }
        showUrls?.let { shows[id] = it }
        return this
    }

}
