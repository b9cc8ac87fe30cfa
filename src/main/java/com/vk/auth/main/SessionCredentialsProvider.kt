/*
 * Supplies API credentials by converting every authorized session to an access token, rebuilding
 * the list on each call; it is empty without sessions.
 */
package com.vk.auth.main

import com.vk.api.sdk.auth.VKAccessToken
import com.vk.api.sdk.auth.VkApiCredentialsProvider
import com.vk.auth.multiaccount.asVkAccessToken
import com.vk.superapp.sessionmanagment.api.domain.Session

class SessionCredentialsProvider internal constructor() : VkApiCredentialsProvider {
    override fun getCredentials(): List<VKAccessToken> {
        return VkClientAuthLib.sessionReadOnlyRepository.authorizedSessions.map { it.asVkAccessToken() }
    }
}
