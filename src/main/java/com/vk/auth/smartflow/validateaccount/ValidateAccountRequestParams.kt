package com.vk.auth.smartflow.validateaccount

import com.vk.silentauthbylogin.domain.ExchangeTokenForSilentLogin

/**
 * What a validate-account request sends: the login, whether a password is forced, the libverify
 * support, the sat and trusted hashes for the login, and the exchange tokens for a silent login.
 */
data class ValidateAccountRequestParams(
    val login: String,
    val forcePassword: Boolean = false,
    val isLibverifySupported: Boolean = false,
    val superAppToken: String? = null,
    val trustedHash: String? = null,
    val trustedHashes: List<String>? = null,
    val exchangeTokens: List<ExchangeTokenForSilentLogin> = emptyList(),
    val maxMessengerVerificationAvailable: Boolean = false,
    val sid: String? = null,
)
