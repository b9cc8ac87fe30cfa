// Stand-in for the OK API client's connection settings (ru.ok.android.api.core.ApiConfig): endpoints, application, user and session.
package ru.ok.android.api.core

import android.net.Uri

data class ApiConfig(
    val uris: Map<String, Uri> = emptyMap(),
    val applicationKey: String? = null,
    val userId: String? = null,
    val authToken: String? = null,
    val sessionKey: String? = null,
    val sessionSecret: String? = null,
) {
    /** The endpoint stored under [key], or null when none is. */
    fun getUri(key: String): Uri? = uris[key]

    fun withUser(userId: String?, authToken: String?): ApiConfig = copy(userId = userId, authToken = authToken)

    fun withSession(sessionKey: String, sessionSecret: String): ApiConfig =
        copy(sessionKey = sessionKey, sessionSecret = sessionSecret)

    fun withoutSession(): ApiConfig = copy(sessionKey = null, sessionSecret = null)

    companion object {
        @JvmField
        val DEFAULT = ApiConfig()
    }
}
