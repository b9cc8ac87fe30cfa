/*
 * Supplies load settings for a mini app described by VkUiData.App. Most values are read live from
 * data, so assigning new data changes them. linkToLoad prefers the app's shareUrl with the current
 * location as its fragment. Without a shareUrl it builds an app page address on the VK host from
 * the app id and community id. Headers, vk-ui query appending and the vk-ui flag are always off.
 */
package com.vk.superapp.browser.internal.delegates.presenters

import android.net.Uri
import com.vk.api.sdk.VKHost
import com.vk.external.miniapp.net.app.WebApiApplication
import com.vk.superapp.browser.internal.data.UrlFragment
import com.vk.superapp.browser.internal.delegates.data.VkUiData
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint

internal class VkUiAppDataProvider(
    override var data: VkUiData.App
) : VkUiDataProvider {

    override val appId: Long
        get() = data.app.id

    override var location: UrlFragment? = null

    override val linkToLoad: String
        get() {
            val application: WebApiApplication = data.app

            val url = when (application.shareUrl) {
                null -> null
                else -> location?.value
                    ?.takeIf(String::isNotBlank)
                    ?.let { fragment ->
                        Uri.parse(application.shareUrl).buildUpon()
                            .apply { fragment(fragment) }
                            .build().toString()
                    } ?: application.shareUrl
            }

            return url ?: run {
                // A community id of 42 adds "_42", so app 7 gives "/app7_42". Zero adds nothing,
                // giving "/app7".
                val groupId = if (application.communityId != 0L) {
                    "_${application.communityId}"
                } else ""

                location?.value
                    ?.takeIf(String::isNotBlank)
                    ?.let { fragment ->
                        "https://${VKHost.getHost()}/app${application.id}$groupId#$fragment"
                    } ?: "https://${VKHost.getHost()}/app${application.id}$groupId"
            }
        }

    override val urlToLoad: String?
        get() = data.urlToLoad

    override val shouldAppendVkUiQueries: Boolean
        get() = false

    override val isVkUi: Boolean
        get() = false

    override val httpHeaders: Map<String, String>?
        get() = null

    override val app: WebApiApplication?
        get() = data.app

    /**
     * Copied once from the app at construction, so later changes to data do not update it.
     */
    override var webViewUrl: String? = data.app.webViewUrl

    override val dialogId: Long?
        get() = data.dialogId

    override val entryPoint get() = data.entryPoint

    override val isFavorite get() = data.app.isFavorite

    override val isHtmlGame get() = data.app.isHtmlGame

    override val isUserBanned: Boolean
        get() = data.isUserBanned
}
