// Stand-in for the OK API SDK's API configuration: application key, named endpoints and session (ru.ok.android.sdk.api.config.SdkApiConfig).
package ru.ok.android.sdk.api.config

import android.net.Uri

data class SdkApiConfig(
    val appKey: String? = null,
    val uris: Map<String, Uri> = emptyMap(),
    val sessionKey: String? = null,
    val sessionSecret: String? = null
) {
    fun withApplication(appKey: String?) = copy(appKey = appKey)
    fun withUri(name: String, uri: Uri) = copy(uris = uris + (name to uri))
    fun withSession(sessionKey: String?, sessionSecret: String?) = copy(sessionKey = sessionKey, sessionSecret = sessionSecret)
    fun getUri(name: String): Uri? = uris[name]

    companion object {
        @JvmField
        val EMPTY = SdkApiConfig()
    }
}
