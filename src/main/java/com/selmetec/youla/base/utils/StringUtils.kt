@file:JvmName("StringUtils")

package com.selmetec.youla.base.utils

/**
 * Applies to nullable receivers, and null counts as empty.
 */
fun CharSequence?.isEmpty(): Boolean = this == null || this.length == 0

/**
 * Возвращает список годов для диапазона [min;max].
 * */
fun getYears(min: Long, max: Long): List<String> {
    return mutableListOf<String>().apply {
        // Inclusive on both ends, and the list is empty when min > max.
        for (year in min..max) {
            add(year.toString())
        }
    }
}

/**
 * 1) Если в mask нет символов '*', то в результате будет просто строка mask.
 * 2) Если символов '*' в mask больше, чем символов в textWithoutMask, то лишние '*' отбрасываются.
 * 3) Возвращает null, если textWithoutMask равен null или пуст, и textWithoutMask, если mask равна null или пуста.
 *
 * Например,
 * 1) "pre - *** - **** - suf" for "11111" becomes "pre - 111 - 11 - suf"
 * 2) "pre - suf" for "1" becomes "pre - suf"
 * 3) "pre - suf" for null becomes null
 *
 * @param textWithoutMask текст, который нужно замаскировать
 * @param mask строка-маска
 * @return строка с заполнеными символами
 */
fun maskText(textWithoutMask: String?, mask: String?): String? {
    if (textWithoutMask.isNullOrEmpty()) {
        return null
    }
    if (mask.isNullOrEmpty()) {
        return textWithoutMask
    }
    val sb = StringBuilder()
    // Index into textWithoutMask, advanced only on '*'.
    var maskPointer = 0
    for (ch in mask) {
        if (ch == '*') {
            // Extra '*' are dropped, and text beyond the '*' count is cut off, e.g. mask "**" for
            // "12345" gives "12".
            if (maskPointer < textWithoutMask.length) {
                sb.append(textWithoutMask[maskPointer])
                maskPointer++
            }
        } else {
            sb.append(ch)
        }
    }
    return sb.toString()
}
