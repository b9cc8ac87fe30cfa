/*
 * Turns a deep-link string into a JSONObject describing a screen and its arguments. load parses
 * the URI, pairs it with its query parameter names, and sends it to one builder per endpoint. Each
 * builder checks which parameter names are present to pick a "screen" value and copy the needed
 * parameters. Every step runs inside one Single, so parsing or loader errors reach the subscriber
 * as an error.
 */
package com.selmetec.youla.loader

import android.net.Uri

import com.selmetec.youla.network.YAccountManager

import io.reactivex.Single

import org.json.JSONObject

class MtDeepLinkLoader(private val accountManager: YAccountManager,
                       private val shortUrlLoader: ShortUrlLoader) {

    // common keys
    private val idKey = "id"

    // dispute keys
    private val disputeIdKey = "dispute_id"
    private val orderIdKey = "order_id"

    private val typeKey = "type"

    private val sectionKey = "section"

    private val urlKey = "url"

    private val filterKey = "filter"

    private val promocode ="promo_code"

    fun load(mtLinkStr: String): Single<JSONObject> {
        return Single.just(mtLinkStr)
                .map { mtLinkStr-> Uri.parse(mtLinkStr) }
                .map { Pair(it, it.queryParameterNames) }
                .map {
                    // An unknown endpoint yields an empty object with no "screen" key. The
                    // extension function at the bottom of the file lists the same eight endpoints.
                    when (it.first.getEndpoint()) {
                        "create" -> this.prepareCreateJSONByParams(it)
                        "product" -> prepareProductJSONByParams(it)
                        "chat" -> prepareChatJSONByParams(it)
                        "feed" -> prepareFeedJSONByParams(it)
                        "user" -> prepareUserJSONByParams(it)
                        "popup" -> preparePopupJSONByParams(it)
                        "favorite" -> prepareFavoriteJSONByParams(it)
                        "webview" -> prepareWebViewJSONByParams(it)
                        else -> JSONObject()
                    }
                }
    }

    private fun preparePopupJSONByParams(params: Pair<Uri, Set<String>>) : JSONObject{
        val json = JSONObject()
        // The link's id parameter is stored under "popup", not under an id key.
        json.put("popup", params.first.getQueryParameter(idKey))
        json.put("product_id", params.first.getQueryParameter("product_id"))
        return json
    }

    private fun prepareWebViewJSONByParams(params: Pair<Uri, Set<String>>) : JSONObject{
        val json = JSONObject()
        json.put("screen", 14)
        json.put("title", params.first.getQueryParameter("title"))
        json.put("url", params.first.getQueryParameter("url"))
        return json
    }

    private fun prepareUserJSONByParams(params: Pair<Uri, Set<String>>): JSONObject {
        val json = JSONObject()
        // The checks run in order: id first, then section, then url, and finally a bare link. So a
        // link carrying both id and section is treated as a user link.
        if (params.second.contains(idKey)) {
            val userId = params.first.getQueryParameter(idKey)

            accountManager.user
                    ?.let {
                        // The id matches the signed-in user, so the result is only {"screen":8}
                        // and no user_id is added. For example, id=42 while the account user has
                        // id 42 gives this result.
                        if (it.id != null && it.id == userId) {
                            json.put("screen", 8)
                            return json
                        }
                    }
            json.put("screen", 10)
            json.put("user_id", userId)
        } else if (params.second.contains(sectionKey))
            // A section value outside the listed ones leaves the object empty.
            putSection(json, params.first)
        else if (params.second.contains(urlKey)){
            json.put("screen", 25)
            json.put("fiscal_url", params.first.getQueryParameter(urlKey))
        }
        else json.put("screen", 8)
        return json
    }

    private fun prepareChatJSONByParams(params: Pair<Uri, Set<String>>): JSONObject {
        val json = JSONObject()
        json.put("screen", 2)
        return json
    }

    private fun prepareFavoriteJSONByParams(params: Pair<Uri, Set<String>>): JSONObject {
        val json = JSONObject()
        json.put("screen", 6)
        json.put("tab_id", params.first.getQueryParameter("tab"))
        return json
    }

    private fun prepareCreateJSONByParams(params: Pair<Uri, Set<String>>): JSONObject {
        val json = JSONObject()
        json.put("screen", 3)
        return json
    }

    private fun prepareProductJSONByParams(params: Pair<Uri, Set<String>>): JSONObject {
        val json = JSONObject()
        // Order decides ties. With dispute_id, order_id and type all present, screen 18 wins even
        // if id is also present, and dispute_id itself is not copied.
        if (params.second.contains(disputeIdKey) &&
                params.second.contains(orderIdKey) &&
                params.second.contains(typeKey)) {
            json.put("screen", 18)
            json.put("order_id", params.first.getQueryParameter(orderIdKey))
            json.put("user_type", params.first.getQueryParameter(typeKey))
        } else if (params.second.contains(orderIdKey) &&
                params.second.contains(typeKey) &&
                params.second.contains(idKey)) {
            json.put("screen", 17)
            json.put("order_id", params.first.getQueryParameter(orderIdKey))
            json.put("product_id", params.first.getQueryParameter(idKey))
            json.put("user_type", params.first.getQueryParameter(typeKey))
        } else if (params.second.contains(idKey)) {
            json.put("screen", 7)
            json.put("product_id", params.first.getQueryParameter(idKey))
        }
        // A product link with none of these parameter sets returns an empty object.
        return json
    }

    private fun prepareFeedJSONByParams(params: Pair<Uri, Set<String>>): JSONObject {
        val json =
                if (params.second.contains(filterKey))
                    // The filter is loaded synchronously on whatever thread the Single runs on.
                    // The screen key is then added to the object this call returns.
                    shortUrlLoader.loadFilter(params.first.getQueryParameter(filterKey))
                else
                    JSONObject()

        json.put("screen", 4)
        return json
    }

    private fun putSection(json: JSONObject, uri: Uri) {

        when(uri.getQueryParameter(sectionKey)) {
            "delivery" -> json.put("screen", 15)
            "payment" -> json.put("screen", 16)
            "settings" -> json.put("screen", 12)
            "history" -> json.put("screen", 23)
            "email" ->  json.put("screen", 21)
            "discount" -> json.put("screen", 24)
            "packs" ->  json.put("screen", 20)
            "short_name" -> json.put("screen", 31)
            "promocode" -> {
                json.put("screen", 27)
                // A missing promo_code parameter is stored as a single space.
                json.put("promo_code", uri.getQueryParameter(promocode) ?: " ")
            }
        }
    }

}

/**
 * Must stay in step with the endpoints handled in load.
 */
fun Uri.supportedEndpoint() = getEndpoint() in listOf("create", "product", "chat", "feed", "user", "popup", "favorite", "webview")
