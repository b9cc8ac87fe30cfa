package ru.ok.android.webrtc.utils

import androidx.annotation.ColorInt

object ColorUtils {

    /**
     * @param color 32-bit ARGB color
     * @return hex string, e.g. e0124ec4
     */
    fun colorToHex(@ColorInt color: Int): String {
        // A negative Int, meaning alpha of 0x80 or more, becomes unsigned, e.g. -1 gives ffffffff.
        val value = (color.toLong() and 0xFFFFFFFFL).toString(16) // color without sign
        // Zero alpha gives six digits, e.g. 0xFF gives 0000ff; any nonzero alpha gives eight.
        val digitsCount = if (value.length > 6) 8 else 6          // minimum 6 digits
        return value.padStart(digitsCount, '0')
    }
}
