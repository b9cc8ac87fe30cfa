/*
 * Holds the preference keys for the anonymous token and its expiry time.
 */
package com.vk.superapp.sessionmanagment.impl.data.source

object AnonymousPrefsConstants {
    const val KEY_ANONYMOUS_TOKEN = "anonym_token"
    const val KEY_ANONYMOUS_TOKEN_EXPIRE = "anonym_token_expire_time"
}
