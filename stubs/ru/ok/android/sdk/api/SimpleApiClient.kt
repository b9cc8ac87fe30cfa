// Stand-in for the maker's API SDK's simple client (ru.ok.android.sdk.api.SimpleApiClient): only its session-expired mark.
package ru.ok.android.sdk.api

class SimpleApiClient {
    @Volatile
    var isSessionExpired: Boolean = false
        private set

    /** The next request has to open a new session. */
    fun markSessionExpired() {
        isSessionExpired = true
    }
}
