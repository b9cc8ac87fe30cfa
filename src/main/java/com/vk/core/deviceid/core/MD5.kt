/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as lowercase hex. convert is
 * synchronized because every call reuses one lazily created StringBuilder.
 */
package com.vk.core.deviceid.core

import java.security.MessageDigest

object MD5 {
    private val HEX_DIGITS =
        charArrayOf(
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'a',
            'b',
            'c',
            'd',
            'e',
            'f'
        )
    private val builder: Lazy<StringBuilder> = lazy(initializer = { createBuilder() })

    private fun createBuilder(): StringBuilder =
        StringBuilder()

    @JvmStatic
    private fun appendHexBytes(bytes: ByteArray) {
        for (byte in bytes) {
            // High nibble first; masking with 0xf0 drops the sign extension from toInt, so byte
            // 0x3C yields '3' then 'c'.
            builder.value.append(HEX_DIGITS[(byte.toInt() and 0xf0) shr 4])
            builder.value.append(HEX_DIGITS[byte.toInt() and 0x0f])
        }
    }

    @JvmStatic
    @Synchronized
    fun convert(instanceId: String): String {
        try {
            val md = MessageDigest.getInstance("MD5")
            val bytes = md.digest(instanceId.toByteArray(charset("UTF-8")))
            // The builder is shared across calls, so it must be cleared before each digest is
            // appended.
            builder.value.setLength(0)
            appendHexBytes(bytes)
            return builder.value.toString()
        } catch (ignore: Exception) {
            // Any failure yields an empty string instead of throwing.
            return ""
        }
    }
}
