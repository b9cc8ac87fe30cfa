// Stand-in for the maker's SuperApp SDK article request group (superappApi.article), from its caller (JsArticlesDelegate): the articles
// a link points to, asked with articles.getByLink (answer: count and items, as the tree's ArticlesGetByLinkResponse reads it) and read
// into the tree's WebArticle (id, owner id, URL).
package com.vk.superapp.api.contract

import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.article.WebArticle
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.api.internal.extensions.toUiObservable
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

open class SuperappArticleApi {

    open fun sendArticleGetByLink(link: String): Observable<List<WebArticle>> =
        object : WebApiRequest<List<WebArticle>>("articles.getByLink") {
            init {
                param("links", link)
            }

            override fun parse(responseJson: JSONObject): List<WebArticle> {
                val items = responseJson.optJSONObject("response")?.optJSONArray("items") ?: return emptyList()
                return List(items.length()) {
                    val item = items.getJSONObject(it)
                    WebArticle(item.optLong("id"), item.optLong("owner_id"), item.optString("url"))
                }
            }
        }.toUiObservable(SuperappApiCore.apiManager)
}
