/*
 * Pairs edit styles with integer codes; converting any code except 1 or 2 throws
 * IllegalStateException.
 */
package com.selmetec.youla.design.util.ktx

enum class LabelEditStyle(val value: Int) {
    REGULAR(1),
    INVERSE(2)
}

internal fun Int.toLabelEditStyle(): LabelEditStyle = when (this) {
    1 -> LabelEditStyle.REGULAR
    2 -> LabelEditStyle.INVERSE
    else -> error("Unknown edit style")
}
