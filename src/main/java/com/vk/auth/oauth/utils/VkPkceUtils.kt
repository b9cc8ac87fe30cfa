/*
 * Produces PKCE values. A code verifier is generated from a SecureRandom, the challenge is derived
 * by hashing that verifier with SHA-256, and the method name S256 is sent alongside it.
 */
package com.vk.auth.oauth.utils

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

object VkPkceUtils {

    fun getCodeChallengeMethod(): String = "S256"

    fun generateRandomCodeVerifier(entropySource: SecureRandom): String {
        // Thirty-two random bytes encode to a 43-character URL-safe string with no padding or line
        // breaks.
        val randomBytes = ByteArray(32)
        entropySource.nextBytes(randomBytes)
        return Base64.encodeToString(randomBytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    fun deriveCodeVerifierChallenge(codeVerifier: String): String {
        try {
            val messageDigest = MessageDigest.getInstance("SHA-256")
            // The verifier is hashed as ISO-8859-1 bytes, and its Base64 characters are ASCII, so
            // each character becomes exactly one byte.
            messageDigest.update(codeVerifier.toByteArray(charset("ISO_8859_1")))
            val digestBytes = messageDigest.digest()
            return Base64.encodeToString(digestBytes,
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        } catch (e: NoSuchAlgorithmException) {
            // Without SHA-256 the plain verifier is used as the challenge
            return codeVerifier
        } catch (e: UnsupportedEncodingException) {
            throw IllegalStateException("ISO_8859_1 encoding not supported", e)
        }
    }
}
