/*
 * Supplies load settings for a plain web page described by VkUiData.Page, with no mini app
 * attached. The vk-ui flag, headers, url, query appending, app id and ban state are read live from
 * the page data. App-specific values are fixed: no app, not a favorite, not a game, no dialog and
 * an unknown entry point.
 */
package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.browser.internal.data.UrlFragment
import com.vk.superapp.browser.internal.delegates.data.VkUiData
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint

internal class VkUiPageDataProvider(
    override val data: VkUiData.Page
) : VkUiDataProvider {

    override val isVkUi: Boolean
        get() = data.isVkUi

    /**
     * A null app makes the interface's default isInternal return true for every page.
     */
    override val app: WebApiApplication?
        get() = null

    override val isFavorite: Boolean
        get() = false

    override val isHtmlGame: Boolean
        get() = false

    override var location: UrlFragment? = null

    override val appId: Long
        get() = data.appId

    override val dialogId: Long?
        get() = null

    override val httpHeaders: Map<String, String>
        get() = data.headers

    /**
     * Gives an empty string when the page has no urlToLoad, while urlToLoad itself stays null.
     */
    override val linkToLoad: String
        get() = data.urlToLoad.orEmpty()

    override val shouldAppendVkUiQueries: Boolean
        get() = data.shouldAppendVkUiQueries

    override val urlToLoad: String?
        get() = data.urlToLoad

    /**
     * Starts null, unlike the app provider, which seeds it from the app.
     */
    override var webViewUrl: String? = null

    override val entryPoint: MiniAppEntryPoint = MiniAppEntryPoint.UNKNOWN

    override val isUserBanned: Boolean
        get() = data.isUserBanned
}
