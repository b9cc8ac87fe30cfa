/*
 * Carries the four strings one generate call produces for a single authorization request.
 */
package com.vk.auth.oauth.secure

class SecureData(
    val state: String = "",
    val codeVerifier: String = "",
    val codeChallenge: String = "",
    val codeChallengeMethod: String = ""
)
