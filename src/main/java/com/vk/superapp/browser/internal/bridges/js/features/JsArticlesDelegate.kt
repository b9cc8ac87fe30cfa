/*
 * Handles the JS call to open an article. It first checks the call with the bridge and reads a url
 * from the JSON data. It then fetches articles by that link through superappApi and asks the
 * presenter's view to open them. Any failure in parsing, fetching or opening is reported to the
 * page as a failed OPEN_ARTICLE event. Both subscriptions are disposed with the view's lifecycle.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.api.dto.article.WebArticle
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.utils.disposeOnDestroyOf
import com.vk.superapp.core.errors.VkAppsErrors

import org.json.JSONObject

//Article
internal open class JsArticlesDelegate(protected open val bridge: JsVkBrowserCoreBridge) {

    fun delegateVKWebAppOpenArticle(data: String?) {
        if (!bridge.onJsApiCalled(JsApiMethodType.OPEN_ARTICLE, data)) return
        try {
            // A null data throws on !!, and a missing url throws in getString; both land in the
            // catch below.
            val json = JSONObject(data!!)
            loadArticleByLink(json.getString("url"))
        } catch (t: Exception) {
            bridge.sendEventFailed(JsApiMethodType.OPEN_ARTICLE, t)
        }
    }

    //openArticle
    private fun loadArticleByLink(link: String) {
        superappApi.article.sendArticleGetByLink(link)
                .subscribe({ articles ->
                    showArticles(articles)
                }
                ) { throwable -> bridge.sendEventFailed(JsApiMethodType.OPEN_ARTICLE, throwable) }
                .disposeOnDestroyOf(bridge.presenter?.view)
    }

    private fun showArticles(articles: List<WebArticle>) {
        // If presenter or view is null, nothing is opened and neither a success nor a failure
        // event is sent.
        bridge.presenter?.view?.openArticle(articles)
                ?.subscribe(
                        {
                            bridge.sendEventSuccess(
                                JsApiMethodType.OPEN_ARTICLE,
                                BaseWebBridge.createSuccessData()
                            )
                        },
                        {
                            bridge.sendEventFailed(
                                JsApiMethodType.OPEN_ARTICLE, VkAppsErrors.Client.INVALID_PARAMS
                            )
                        }
                )?.disposeOnDestroyOf(bridge.presenter?.view)
    }
    //endOpenArticle
}
