/*
 * Stores the anonymous token in preferences under the store name PREFERENCE_ANONYMOUS_TOKEN and a
 * private key. Whether the token is used is fixed when the manager is constructed.
 */
package com.vk.superapp.core.api

import com.vk.core.preference.Preference

class SuperappAnonymTokenManager(private val anonymTokenEnabled: Boolean) : AnonymTokenManager {

    override fun provide() = Preference.getString(PREFERENCE_ANONYMOUS_TOKEN, PREFERENCE_ANONYMOUS_TOKEN_KEY)

    override fun isTokenUsed() = anonymTokenEnabled

    override fun update(anonymToken: String) {
        Preference.set(PREFERENCE_ANONYMOUS_TOKEN, PREFERENCE_ANONYMOUS_TOKEN_KEY, anonymToken)
    }

    companion object {
        const val PREFERENCE_ANONYMOUS_TOKEN = "vk_anonymous_token_prefs"
        private const val PREFERENCE_ANONYMOUS_TOKEN_KEY = "vk_anonymous_token"
    }
}
