/*
 * Builds hyphen-joined session keys from ordered parts.
 */
@file:JvmName("PixelSessionKt")

package com.selmetec.youla.models

/**
 * @param keys - should be order specific
 */
fun buildSessionKey(keys: Array<String?>): String {
    val sessionKey = StringBuilder()
    for (spec in keys) {
        // A separator is added only once text exists, so [null, "a", null, "b"] gives "a--b".
        if (sessionKey.isNotEmpty()) sessionKey.append("-")
        if (!spec.isNullOrEmpty()) sessionKey.append(spec)
    }
    return sessionKey.toString()
}

fun buildCarouselSessionKey(prefix: String, carouselId: String) = buildSessionKey(arrayOf<String?>(prefix, carouselId))
