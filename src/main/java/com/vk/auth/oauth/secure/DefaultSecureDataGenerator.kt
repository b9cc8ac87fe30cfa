/*
 * Produces one-time OAuth PKCE data: a state from hashing 64 random bytes, a fresh random code
 * verifier, and its SHA-256 challenge marked S256. The hash function is injectable and defaults to
 * Sha256Helper.
 */
package com.vk.auth.oauth.secure

import com.vk.auth.oauth.secure.helper.Sha256Helper
import com.vk.auth.oauth.secure.helper.toBase64Pkce
import java.security.SecureRandom

class DefaultSecureDataGenerator constructor(
    private val sha256: (input: ByteArray) -> ByteArray = Sha256Helper()::hash
) : SecureDataGenerator {

    override fun generate(): SecureData {
        val secureRandom = SecureRandom()
        val randomBytes = ByteArray(64)

        secureRandom.nextBytes(randomBytes)
        val state = toBase64Pkce(sha256.invoke(randomBytes))

        // Refills the same buffer, so the verifier comes from new random bytes, not those behind
        // state.
        secureRandom.nextBytes(randomBytes)
        // 64 bytes encode to 86 unpadded URL-safe characters, which falls inside the 43 to 128
        // range checked below.
        var codeVerifier = toBase64Pkce(randomBytes)
        // The code verifier must be between 43 and 128 characters long
        check(codeVerifier.length >= 43) { "Code verifier is too short." }
        if (codeVerifier.length > 128) {
            codeVerifier = codeVerifier.substring(0, 128)
        }

        val codeChallenge = toBase64Pkce(sha256.invoke(codeVerifier.toByteArray(Charsets.ISO_8859_1)))
        return SecureData(state, codeVerifier, codeChallenge, "S256")
    }

}
