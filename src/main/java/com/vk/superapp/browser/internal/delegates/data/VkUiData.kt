package com.vk.superapp.browser.internal.delegates.data

import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint

/**
 * What a browser screen shows: a mini app, or a plain page by URL.
 */
sealed class VkUiData {

    abstract val urlToLoad: String?

    abstract val isUserBanned: Boolean

    /**
     * Whether the screen state may be kept in the apps cache.
     */
    abstract val canCache: Boolean

    class App(
        val app: WebApiApplication,
        override val urlToLoad: String? = null,
        val dialogId: Long? = null,
        val entryPoint: MiniAppEntryPoint = MiniAppEntryPoint.UNKNOWN,
        override val isUserBanned: Boolean = false
    ) : VkUiData() {
        override val canCache: Boolean
            get() = app.canCache
    }

    class Page(
        val appId: Long,
        override val urlToLoad: String?,
        val isVkUi: Boolean = true,
        val headers: Map<String, String> = emptyMap(),
        val shouldAppendVkUiQueries: Boolean = true,
        override val isUserBanned: Boolean = false,
        override val canCache: Boolean = false
    ) : VkUiData()
}
