/*
 * Turns a deep-link string into a JSONObject that names the screen to open, as a number under
 * "screen", and its arguments. parse wraps the string in a Single and parses it as a Uri. It pairs
 * the Uri with its query parameter names and dispatches on the host, read through getEndpoint, to
 * one prepare method per endpoint. Hosts it doesn't know give an empty object. User and story
 * links share putSection, which maps a section name to a screen. Feed links with a filter call
 * ShortUrlLoader inside the map step, so that request runs on whatever thread subscribes.
 */
package com.selmetec.youla.loader

import android.net.Uri
import com.selmetec.youla.network.YAccountManager
import io.reactivex.Single
import org.json.JSONObject

class DeepLinkParser(
    private val accountManager: YAccountManager,
    private val shortUrlLoader: ShortUrlLoader
) {

    /**
     * Names of the query parameters read from incoming links.
     */
    private val idKey = "id"
    private val disputeIdKey = "dispute_id"
    private val orderIdKey = "order_id"
    private val typeKey = "type"
    private val sectionKey = "section"
    private val urlKey = "url"
    private val filterKey = "filter"
    private val promocode = "promo_code"

    fun parse(mtLinkStr: String): Single<JSONObject> {
        return Single
                .just(mtLinkStr)
                .map { Uri.parse(it) }
                .map { Pair(it, it.queryParameterNames) }
                .map { params ->
                    when (params.first.getEndpoint()) {
                        "create" -> prepareCreateJSONByParams(params)
                        "product" -> prepareProductJSONByParams(params)
                        "chat" -> prepareChatJSONByParams(params)
                        "feed" -> prepareFeedJSONByParams(params)
                        "user" -> prepareUserJSONByParams(params)
                        "popup" -> preparePopupJSONByParams(params)
                        "story" -> prepareStoryJSONByParams(params)
                        "recognition" -> prepareRecognitionJSONByParams(params)
                        "favorite" -> prepareFavoriteJSONByParams(params)
                        "webview" -> prepareWebViewJSONByParams(params)
                        else -> JSONObject()
                    }
                }
    }

    /**
     * A missing query parameter comes back as null, and org.json's put with a null value removes
     * the key. So an absent parameter is left out of the result here and in every other put of
     * getQueryParameter below.
     */
    private fun preparePopupJSONByParams(params: Pair<Uri, MutableSet<String>>): JSONObject {
        return JSONObject().apply {
            put("popup", params.first.getQueryParameter(idKey))
            put("product_id", params.first.getQueryParameter("product_id"))
        }
    }

    private fun prepareWebViewJSONByParams(params: Pair<Uri, MutableSet<String>>): JSONObject {
        return JSONObject().apply {
            put("screen", 14)
            put("title", params.first.getQueryParameter("title"))
            put("url", params.first.getQueryParameter("url"))
        }
    }

    /**
     * Checks id first, then section, then url, so a link that has both id and section is handled
     * only by the id branch. An id equal to the signed-in user's id gives screen 8; any other id
     * gives screen 10, including when no user is signed in.
     */
    private fun prepareUserJSONByParams(params: Pair<Uri, MutableSet<String>>): JSONObject {
        val res = JSONObject()
        when {
            params.second.contains(idKey) ->
                params.first.getQueryParameter(idKey).let { userId ->
                    if (userId != null && userId == accountManager.getUser()?.id) {
                        res.put("screen", 8)
                    } else {
                        res.apply {
                            put("screen", 10)
                            put("user_id", userId)
                        }
                    }
                }
            // An unknown or missing section value puts nothing, which leaves the object empty.
            params.second.contains(sectionKey) -> putSection(res, params.first)
            params.second.contains(urlKey) -> res.apply {
                put("screen", 25)
                put("fiscal_url", params.first.getQueryParameter(urlKey))
            }
            else -> res.put("screen", 8)
        }
        return res
    }

    private fun prepareChatJSONByParams(params: Pair<Uri, MutableSet<String>>): JSONObject {
        return JSONObject().apply {
            put("screen", 2)
        }
    }

    /**
     * A story link without a section parameter, or with an unknown one, yields an empty object.
     */
    private fun prepareStoryJSONByParams(params: Pair<Uri, MutableSet<String>>): JSONObject {
        return JSONObject().apply {
            if (params.second.contains(sectionKey)) {
                putSection(this, params.first)
            }
        }
    }

    private fun prepareFavoriteJSONByParams(params: Pair<Uri, MutableSet<String>>): JSONObject {
        return JSONObject().apply {
            put("screen", 6)
            put("tab_id", params.first.getQueryParameter("tab"))
        }
    }

    private fun prepareCreateJSONByParams(params: Pair<Uri, MutableSet<String>>): JSONObject {
        return JSONObject().apply {
            put("screen", 3)
        }
    }

    private fun prepareRecognitionJSONByParams(params: Pair<Uri, MutableSet<String>>): JSONObject {
        return JSONObject().apply {
            put("screen", 35)
        }
    }

    /**
     * Branches are tried most specific first. dispute_id, order_id and type give screen 18 even
     * when id is also present, and the dispute_id value is only tested, not copied. order_id, type
     * and id give 17, and id alone gives 7. Any other mix, such as order_id without type, returns
     * an empty object.
     */
    private fun prepareProductJSONByParams(params: Pair<Uri, MutableSet<String>>): JSONObject {
        val res = JSONObject()
        when {
            params.second.contains(disputeIdKey) && params.second.contains(orderIdKey)
                && params.second.contains(typeKey) ->
                res.apply {
                    put("screen", 18)
                    put("order_id", params.first.getQueryParameter(orderIdKey))
                    put("user_type", params.first.getQueryParameter(typeKey))
                }
            params.second.contains(orderIdKey) && params.second.contains(typeKey)
                && params.second.contains(idKey) ->
                res.apply {
                    put("screen", 17)
                    put("order_id", params.first.getQueryParameter(orderIdKey))
                    put("product_id", params.first.getQueryParameter(idKey))
                    put("user_type", params.first.getQueryParameter(typeKey))
                }
            params.second.contains(idKey) -> res.apply {
                put("screen", 7)
                put("product_id", params.first.getQueryParameter(idKey))
            }
        }

        return res
    }

    /**
     * The contains check ensures the filter value is non-null before it reaches loadFilter.
     * loadFilter returns the data object, or an empty one on any failure, and screen 4 is added to
     * whatever comes back. So a feed link always yields at least {"screen":4}.
     */
    private fun prepareFeedJSONByParams(params: Pair<Uri, MutableSet<String>>): JSONObject {
        val res = if (params.second.contains(filterKey)) {
            shortUrlLoader.loadFilter(
                params.first
                    .getQueryParameter(filterKey)
            )
        } else {
            JSONObject()
        }
        res.put("screen", 4)
        return res
    }

    /**
     * Sets the screen for a known section value and leaves json untouched for any other value,
     * including a missing section.
     */
    private fun putSection(json: JSONObject, uri: Uri) {
        when (uri.getQueryParameter(sectionKey)) {
            "email" -> json.put("screen", 21)
            "packs" -> json.put("screen", 20)
            "history" -> json.put("screen", 23)
            "payment" -> json.put("screen", 16)
            "discount" -> json.put("screen", 24)
            "delivery" -> json.put("screen", 15)
            "promocode" -> {
                json.put("screen", 27)
                // Falls back to a single space when promo_code is absent, so the key stays
                // present; put with null would drop it.
                val promoValue = uri.getQueryParameter(promocode) ?: " "
                json.put("promo_code", promoValue)
            }
            "settings" -> json.put("screen", 12)
            "short_name" -> json.put("screen", 31)
            "create_story" -> json.put("screen", 33)
            "promo_code_list" -> json.put("screen", 34)
        }
    }
}
