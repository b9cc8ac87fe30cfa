package ru.albenix.amru.utils.phoneformatting

import android.telephony.PhoneNumberUtils

/**
 * Корректировщик для удаления спец. символа
 */
class DeletingSpecialSymbolsCorrecter {

    private var correctedPosition = 0

    /**
     * Возвращает исправленную строку для форматирования, если был удален спец. символ.
     * После вызова этой функции нужно обязательно получить позицию форматирования,
     * используя функцию [getCorrectedPosition]
     * Если спец. символ был удален, иправленная строка - это строка до удаленного спец. символа
     * + строка после спец. символа
     */
    fun correct(source: String, curIndex: Int): String {
        val deletedSpecialSymbolPosition = curIndex
        val leftNearestDigitPosition = getLeftNearestDigitPosition(source, deletedSpecialSymbolPosition)
        val rightNearestDigitPosition = getRightNearestDigitPosition(source, deletedSpecialSymbolPosition)
        // Here the position is the index of the nearest left digit, so that digit is cut together
        // with the symbols. With no left digit, the position is 0.
        correctedPosition = leftNearestDigitPosition + 1
        return source.substring(0, correctedPosition) + source.substring(rightNearestDigitPosition)
    }

    /**
     * This is only valid after correct() has run.
     */
    fun getCorrectedPosition() = correctedPosition

    /**
     * Возвращает позицию перед цифрой, которая находится левее всех рассматриваемых спец. символов,
     * так что эта цифра удаляется вместе со спец. символами.
     * Возвращает -1, если цифры слева не нашлось
     */
    private fun getLeftNearestDigitPosition(source: String, startIndex: Int): Int {
        var i = startIndex - 1
        while (true) {
            // An index past the end just keeps moving left. At -1 the loop stops, returning -1.
            if (i < source.length && (i <= -1 || PhoneNumberUtils.isISODigit(source[i]))) {
                return if (i > -1) i - 1 else -1
            }
            i--
        }
    }

    /**
     * Возвращает позицию цифры, которая находится правее всех рассматриваемых спец. символов.
     * Возвращает позицию в конце строки, если цифры справа не нашлось
     */
    private fun getRightNearestDigitPosition(source: String, startIndex: Int): Int {
        var nearestDigitPosition = source.length
        for (i in startIndex until source.length) {
            if (PhoneNumberUtils.isISODigit(source[i])) {
                nearestDigitPosition = i
                break
            }
        }
        return nearestDigitPosition
    }
}
