/*
 * Small string helpers: Base64 decoding into UTF-8 text, and truncation to a maximum length.
 */
package ru.pelraro.libverify.platform.utils

import android.util.Base64
import java.nio.charset.StandardCharsets

object StringUtils {
    fun String.decodeBase64(): String {
        val b = Base64.decode(this, Base64.DEFAULT)
        return String(b, StandardCharsets.UTF_8)
    }

    fun limitString(string: String, length: Int): String {
        // For example, limitString("abcdef", 4) gives "abcd", while a shorter string is returned
        // unchanged. A negative length throws from substring.
        return if (string.length <= length) string else string.substring(0, length)
    }
}
