/*
 * Models the states an auth code can report; only Approved carries data (token, user, lifetime in
 * seconds, extra session tokens), while the other four states are singletons.
 */
package com.vk.superapp.qr.web2app.data

import com.vk.api.generated.auth.dto.AuthGetAuthCodeStatusUserSessionDto
import com.vk.dto.common.id.UserId
import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
sealed interface AuthCodeStatus {
    @InternalVkSdkApi
    data object Created : AuthCodeStatus
    
    @InternalVkSdkApi
    data object Opened : AuthCodeStatus
    
    @InternalVkSdkApi
    data object Expired : AuthCodeStatus
    
    /**
     * Not a data class, so two instances with equal fields are not equal and have no generated
     * toString.
     */
    @InternalVkSdkApi
    class Approved(
        val accessToken: String,
        val userId: UserId, 
        val expiresInSec: Int, 
        val utilityTokens: List<AuthGetAuthCodeStatusUserSessionDto>
    ): AuthCodeStatus
    
    @InternalVkSdkApi
    data object Declined : AuthCodeStatus
}
