/*
 * Builds and recognizes passport account URLs. Recognition takes the text after the last "#/" and
 * matches it against the page values of VkPassportPage. Building targets an https URL on the given
 * host with path account/, an optional only_page, and query parameters copied from another URL.
 */
package com.vk.auth.utils

import android.net.Uri

object VkPassportHelper {

    @JvmStatic
    fun getPassportCategory(uri: Uri): VkPassportPage? {
        // For example, a URL ending in #/security yields security. Without "#/" the whole URL is
        // compared, so it matches only if some page equals the full string.
        val page = uri.toString().substringAfterLast("#/")
        return VkPassportPage.values().firstOrNull { it.page == page }
    }

    @JvmStatic
    fun isPassportCategory(uri: Uri): Boolean {
        return getPassportCategory(uri) != null
    }

    @JvmStatic
    fun getPassportUrl(
        vkUiHost: String,
        onlyPage: String? = null,
        urlFrom: String? = null
    ): String {
        return getPassportUriBuilder(
            vkUiHost = vkUiHost,
            onlyPage = onlyPage,
            urlFrom = urlFrom
        ).build().toString()
    }

    @JvmStatic
    fun getPassportUriBuilder(
        vkUiHost: String,
        onlyPage: String? = null,
        urlFrom: String? = null
    ): Uri.Builder {
        val builder = Uri.Builder()
            .scheme("https")
            .authority(vkUiHost)
            .appendEncodedPath("account/")

        onlyPage?.let {
            builder.appendQueryParameter("only_page", onlyPage)
        }

        if (urlFrom != null) {
            val uri = Uri.parse(urlFrom)
            // Each distinct parameter name except act is copied once with its first value, so
            // repeated parameters lose their later values.
            uri.queryParameterNames.forEach { key ->
                if (key == "act") return@forEach
                builder.appendQueryParameter(key, uri.getQueryParameter(key))
            }
        }
        return builder
    }
}
