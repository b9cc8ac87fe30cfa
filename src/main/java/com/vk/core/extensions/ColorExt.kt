package com.vk.core.extensions

import android.graphics.Color

/** Expands shorthand hex colors (RGB, ARGB, with or without '#') to the full form and uppercases the result. */
private fun String.normalizeHexColor(): String {
    val hasPrefix = this[0] == '#'
    // Shorthand doubles each digit: "#abc" becomes "#AABBCC" and "f0a4" becomes "#FF00AA44". An
    // empty string throws at this[0].
    val isShorthand = hasPrefix && (length == 4 || length == 5) || !hasPrefix && (length == 3 || length == 4)
    return if (isShorthand) {
        "#${substring(if (hasPrefix) 1 else 0).map { it.toString().repeat(2) }.joinToString("")}"
    } else {
        this
    }.uppercase()
}
/**
 * Throws IllegalArgumentException if the normalized string is not a valid color.
 */
fun getColorFromString(color: String): Int = Color.parseColor(color.normalizeHexColor())

fun parseColor(value: String, defValue: Int): Int =
    try {
        Color.parseColor(value)
    } catch (e: Exception) {
        defValue
    }

/** Returns null if the string is null, blank or cannot be parsed as a color. */
fun parseColorNullable(hex: String?): Int? {
    if (hex.isNullOrBlank()) return null
    return try {
        Color.parseColor(hex)
    } catch (_: IllegalArgumentException) {
        null
    }
}
