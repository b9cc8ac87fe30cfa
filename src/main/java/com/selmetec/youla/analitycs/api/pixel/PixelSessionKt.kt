/*
 * Joins key parts with hyphens into session keys, including carousel session keys.
 */
@file:JvmName("PixelSessionKt")

package com.selmetec.youla.analitycs.api.pixel

fun buildCarouselSessionKey(
    prefix: String,
    carouselId: String
): String {
    return buildSessionKey(prefix, carouselId)
}

fun buildSessionKey(vararg keys: String?): String {
    val stringBuilder = StringBuilder()
    keys.forEach {
        // Null or empty parts add no text but still get a hyphen once text exists, so ("a", null,
        // "b") gives "a--b" while (null, "a") gives "a".
        if (stringBuilder.isNotEmpty()) stringBuilder.append("-")
        if (!it.isNullOrEmpty()) stringBuilder.append(it)
    }
    return stringBuilder.toString()
}
