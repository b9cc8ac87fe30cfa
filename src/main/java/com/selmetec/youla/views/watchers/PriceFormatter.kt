/*
 * Turns raw price input into display text. It removes non-breaking spaces and takes the leading
 * match of up to ten digits with an optional dot and up to two decimals. If the match starts with
 * 0, the integer part becomes a single 0. The integer digits are then grouped in threes with
 * non-breaking spaces, and the suffix is added. Input with no usable leading match gives an empty
 * string.
 */
package com.selmetec.youla.views.watchers

import java.util.regex.Pattern

class PriceFormatter(private val suffix: String = EMPTY_STR) {

    fun formatPrice(text: String): String {
        // Separators from an earlier pass are removed first, so formatting text that is already
        // formatted gives the same result.
        val cPrice = text.replace(SPACE_SPLITTER.toRegex(), EMPTY_STR)
        val matcher = PRICE_PATTERN.matcher(cPrice)

        if (matcher.find()) {
            var naturalPriceStr = matcher.group(0)

            var zero = "0"
            if (naturalPriceStr?.startsWith(zero) == true) {
                naturalPriceStr = when (naturalPriceStr.contains(DOT_SPLITTER)) {
                    true -> zero + naturalPriceStr.substring(naturalPriceStr.indexOf(DOT_SPLITTER))
                    else -> zero
                }
            }

            if (naturalPriceStr?.isEmpty() == false) {
                return formatWithSpaces(naturalPriceStr)
            }
        }
        return EMPTY_STR
    }

    private fun formatWithSpaces(res: String): String {
        var natPrice = res
        val containsDot = natPrice.contains(DOT_SPLITTER)
        if (natPrice.startsWith(DOT_SPLITTER)) {
            natPrice = "0$natPrice"
        }

        val integerPart = when (containsDot) {
            true -> natPrice.substring(0, natPrice.indexOf(DOT_SPLITTER))
            else -> natPrice
        }

        // Grouping only happens for four or more digits, because the length divided by 3 must be
        // above 1. For example, "1234567" gives 2.33, and so 2 plus one blocks.
        var blocksCount: Float = integerPart.length.toFloat() / 3
        if (blocksCount > 1) {
            var tempRes = splitIntoBlocks(blocksCount.toInt(), integerPart.length, integerPart)
            natPrice = joinBlocks(tempRes, containsDot, natPrice).toString()
        }
        return "$natPrice$suffix"
    }

    /**
     * Cuts the string from the right into chunks of three, with index 0 holding the lowest digits.
     * If the length divides by three, the last chunk is empty; for "123456" it gives "456", "123",
     * "".
     */
    private fun splitIntoBlocks(blockCount: Int, pureLength: Int, naturalPriceStr: String): Array<String?> {
        val tempRes = arrayOfNulls<String>(blockCount + 1)
        for (i in tempRes.indices) {
            val fromIndex = pureLength - (i + 1) * 3
            val toIndex = pureLength - i * 3
            tempRes[i] = naturalPriceStr.substring(when {
                fromIndex > -1 -> fromIndex
                else -> 0
            }, toIndex)
        }
        return tempRes
    }

    /**
     * Works from the highest block down. The isNotEmpty check means an empty top block adds no
     * leading separator, so "123456" becomes "123 456". The dot and decimals are added back from
     * res.
     */
    private fun joinBlocks(tempRes: Array<String?>, containsDot: Boolean, res: String): StringBuilder {
        val sb = StringBuilder(EMPTY_STR)
        for (i in tempRes.size downTo 1) {
            if (sb.isNotEmpty()) {
                sb.append(SPACE_SPLITTER)
            }
            sb.append(tempRes[i - 1])
        }
        if (containsDot) {
            sb.append(res.substring(res.indexOf(DOT_SPLITTER), res.length))
        }
        return sb
    }

    companion object {
        /**
         * Because of the ^ anchor, only a prefix can match. Both groups are optional, so find
         * succeeds even with an empty match, such as on input starting with a letter.
         */
        private val PRICE_PATTERN = Pattern.compile("^([0-9]{1,10}+)?(\\.[0-9]{0,2})?")
        const val SPACE_SPLITTER: String = "\u00A0"
        const val DOT_SPLITTER: String = "."
        const val EMPTY_STR: String = ""
    }
}
