/*
 * Turns a colour string into an Android colour int by first expanding short hex forms and then
 * handing the result to Color.parseColor, which throws IllegalArgumentException for strings it
 * cannot parse.
 */
package com.vk.superapp.api.internal

import android.annotation.SuppressLint
import android.graphics.Color

import java.util.Locale

// Expands short hex forms (RGB, ARGB, #RGB, #ARGB) by doubling each digit and upper-cases the result
@SuppressLint("ComplexCondition")
private fun normalizeHexColor(color: String): String {
    // An empty string fails here on color[0] before any parsing.
    val startIndex = if (color[0] == '#') 1 else 0
    val isHexWithPrefix = startIndex != 0 && (color.length == 4 || color.length == 5)
    val isHexShort = startIndex == 0 && (color.length == 3 || color.length == 4)

    // Example: "#f0a" has a prefix and length 4, so each digit after '#' is doubled to give
    // "#ff00aa", which is then upper-cased to "#FF00AA"; "12345678" matches neither rule and
    // passes through unchanged.
    val normalized = if (isHexWithPrefix || isHexShort) {
        "#" + buildString {
            for (i in startIndex until color.length) {
                append(color[i]).append(color[i])
            }
        }
    } else {
        color
    }
    return normalized.uppercase(Locale.ROOT)
}

fun getColorFromString(color: String): Int {
    val hexColor = normalizeHexColor(color)
    return Color.parseColor(hexColor)
}
