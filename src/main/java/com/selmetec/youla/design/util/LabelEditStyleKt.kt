package com.selmetec.youla.design.util

/**
 * Выполняет преобразование сырого значения [Int] в определённый стиль [LabelEditStyle].
 *
 * @return тип [LabelEditStyle]
 */
fun Int.toLabelEditStyle(): LabelEditStyle = when(this) {
    // Any value other than 1 or 2 throws IllegalStateException.
    1 -> LabelEditStyle.REGULAR
    2 -> LabelEditStyle.INVERSE
    else -> throw IllegalStateException("Unknown edit style")
}
