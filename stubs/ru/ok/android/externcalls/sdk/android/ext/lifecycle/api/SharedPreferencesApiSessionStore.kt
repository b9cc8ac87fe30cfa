// Stand-in for the calls SDK's API session store in SharedPreferences (ru.ok.android.externcalls.sdk.android.ext.lifecycle.api.SharedPreferencesApiSessionStore).
package ru.ok.android.externcalls.sdk.android.ext.lifecycle.api

import android.content.SharedPreferences
import ru.ok.android.sdk.api.session.ApiSessionStore

class SharedPreferencesApiSessionStore(private val preferences: SharedPreferences) : ApiSessionStore {

    override fun getSessionInfo(): ApiSessionStore.SessionInfo? {
        val key = preferences.getString(KEY, null)
        val secret = preferences.getString(SECRET, null)
        val endpoint = preferences.getString(ENDPOINT, null)
        if (key == null && secret == null && endpoint == null) return null
        return ApiSessionStore.SessionInfo(key, secret, endpoint)
    }

    override fun setSessionInfo(sessionInfo: ApiSessionStore.SessionInfo?) {
        preferences.edit()
            .putString(KEY, sessionInfo?.sessionKey)
            .putString(SECRET, sessionInfo?.sessionSecret)
            .putString(ENDPOINT, sessionInfo?.apiEndpoint)
            .apply()
    }

    private companion object {
        const val KEY = "session_key"
        const val SECRET = "session_secret"
        const val ENDPOINT = "api_endpoint"
    }
}
