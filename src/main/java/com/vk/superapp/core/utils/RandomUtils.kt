package com.vk.superapp.core.utils

import android.util.Base64
import java.security.SecureRandom

/**
 * Produces a random Base64 string from `entropy` SecureRandom bytes, URL-safe, unpadded and on one
 * line, so the default 32 bytes give 43 characters.
 */
object RandomUtils {
    fun base64String(entropy: Int = 32): String {
        val bytes = ByteArray(entropy)
        val random = SecureRandom()
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
}
