/*
 * Rebuilds a phone string from its digits alone into the form +7 (900) 222-11-10 and works out
 * where the cursor should land. format resets formattedPosition, so getFormattedPosition is only
 * meaningful after a format call.
 */
package ru.albenix.amru.utils.phoneformatting

import android.telephony.PhoneNumberUtils

class Formatter {

    private var formattedPosition = 0

    /**
     * @param s входной набор символов
     * @param curIndex курсор
     */
    fun format(s: CharSequence, curIndex: Int): String {
        val builder = StringBuilder()
        formattedPosition = 0
        var index = 0
        for (nextChar in s) {
            // The cursor counts raw input characters, and it is mapped to the length of the output
            // at that point.
            if (index++ == curIndex) {
                rememberPosition(builder)
            }
            if (PhoneNumberUtils.isISODigit(nextChar)) {
                addNewDigit(builder, nextChar)
            }
        }
        if (s.length == curIndex) {
            rememberPosition(builder)
        }
        // When the cursor is at the very start and digits were written, it is moved past the plus
        // sign.
        if (formattedPosition == 0 && builder.isNotEmpty())
            formattedPosition = 1
        return builder.toString()
    }

    private fun rememberPosition(builder: StringBuilder) {
        formattedPosition = builder.length
    }

    private fun addNewDigit(builder: StringBuilder, digit: Char) {
        // After '7' the text is '+7 (' (length 4). The digit added at length 6 closes ') ', and
        // the digits added at lengths 11 and 14 are followed by '-'.
        when (builder.length) {
            0 -> builder.append("+").append(digit).append(" (")
            6 -> builder.append(digit).append(") ")
            11 -> builder.append(digit).append("-")
            14 -> builder.append(digit).append("-")
            else -> builder.append(digit)
        }
    }

    fun getFormattedPosition() = formattedPosition
}
