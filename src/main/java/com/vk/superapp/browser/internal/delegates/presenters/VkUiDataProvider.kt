/*
 * Declares what a browser presenter reads to load either a mini app or a plain web page. It is
 * implemented once for app data and once for page data. Only location and webViewUrl are writable
 * here.
 */
package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.browser.internal.data.UrlFragment
import com.vk.superapp.browser.internal.delegates.data.VkUiData
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint

interface VkUiDataProvider {

    val data: VkUiData

    val isVkUi: Boolean

    /**
     * With no app, the page counts as internal.
     */
    val isInternal: Boolean
        get() = app?.isInternalVkUi ?: true

    val isFavorite: Boolean

    val isHtmlGame: Boolean

    val httpHeaders: Map<String, String>?

    val urlToLoad: String?

    val appId: Long

    val app: WebApiApplication?

    val dialogId: Long?

    var location: UrlFragment?

    val linkToLoad: String

    val shouldAppendVkUiQueries: Boolean

    var webViewUrl: String?

    val entryPoint: MiniAppEntryPoint

    val isUserBanned: Boolean
}
