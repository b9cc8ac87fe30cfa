package com.selmetec.youla.repository.fcm

import android.app.Application
import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the push token the messaging service last received; a new token runs every registered
 * update trigger (PushTokenManager sends it to the server then).
 */
class FcmTokenRepository(app: Application) {

    private val preferences = app.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    private val updateTriggers = CopyOnWriteArrayList<() -> Unit>()

    fun getToken(): String? = preferences.getString(KEY_TOKEN, null)

    /**
     * Stores [token]; the triggers run only when it differs from the stored one.
     */
    fun saveToken(token: String) {
        if (token == getToken()) return
        preferences.edit().putString(KEY_TOKEN, token).apply()
        updateTriggers.forEach { it() }
    }

    fun registerUpdateTrigger(trigger: () -> Unit) {
        updateTriggers += trigger
    }

    private companion object {
        const val PREFERENCES_NAME = "fcm_token"
        const val KEY_TOKEN = "token"
    }
}
