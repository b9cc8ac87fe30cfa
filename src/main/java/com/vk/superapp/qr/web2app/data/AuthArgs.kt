/*
 * Bundles an auth code with what its approval yields: access token, lifetime in seconds, user ID
 * and extra session tokens.
 */
package com.vk.superapp.qr.web2app.data

import com.vk.api.generated.auth.dto.AuthGetAuthCodeStatusUserSessionDto
import com.vk.dto.common.id.UserId
import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
class AuthArgs(
    val authCode: String,
    val accessToken: String,
    val expiresInSec: Int,
    val userId: UserId,
    val utilityTokens: List<AuthGetAuthCodeStatusUserSessionDto>
)
