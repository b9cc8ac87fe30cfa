// Stand-in for the VK API SDK's query string builder (com.vk.api.sdk.internal.QueryStringGenerator, the maker's own SDK), from its callers:
// the call's parameters, the API version and the token as one URL-encoded "k=v&..." string, unsigned; the three forms its callers name.
package com.vk.api.sdk.internal

import java.net.URLEncoder

object QueryStringGenerator {

    fun buildNotSignedQueryString(
        params: Map<String, String>,
        version: String,
        accessToken: String?,
        appId: Int,
        https: Boolean,
        ignoredKeys: List<String>,
    ): String = build(params.filterKeys { it !in ignoredKeys }, version, accessToken)

    /** The token named as the secret it is signed with. */
    fun buildNotSignedQueryString(
        params: Map<String, String>,
        version: String,
        secret: String?,
        appId: Int,
        https: Boolean = false,
    ): String = build(params, version, secret)

    fun buildNotSignedQueryString(
        apiParams: Map<String, String>,
        version: String,
        accessToken: String?,
        appId: Int,
    ): String = build(apiParams, version, accessToken)

    private fun build(params: Map<String, String>, version: String, accessToken: String?): String {
        val all = LinkedHashMap(params)
        all["v"] = version
        if (!accessToken.isNullOrEmpty()) all["access_token"] = accessToken
        return all.entries.joinToString("&") { (key, value) -> "$key=${URLEncoder.encode(value, "UTF-8")}" }
    }
}
