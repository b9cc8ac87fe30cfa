/*
 * Declares a session that exposes its access token and user data and can serialize itself to a
 * JSONObject.
 */
package com.vk.superapp.sessionmanagment.api.domain

import org.json.JSONObject

interface LongLiveSession {
    val token: AccessToken
    val userData: UserData
    fun toJsonObject(): JSONObject
}
